package com.evvabex.intouch.rest.services.jobmanagement

import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.beans.TaskBeanBase
import com.evvabex.intouch.common.dto.UpdateContentDTO
import com.evvabex.intouch.common.dto.UpdateJobBaseDTO
import com.evvabex.intouch.engine.core.ServerControl
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.database.task.DMTaskManager
import com.evvabex.intouch.engine.jobmanagement.OnJob
import com.evvabex.intouch.engine.rbac.jobmanagement.RBJob
import com.evvabex.intouch.engine.tasks.connector.ConnectorDescriptor
import com.evvabex.intouch.engine.tasks.connector.TaskConnectorRegistry
import com.evvabex.intouch.engine.tasks.http.beans.TaskHttpBean
import com.evvabex.intouch.engine.tasks.workflow.beans.TaskWorkflowBean
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.rest.utility.BadParameterException
import com.evvabex.intouch.rest.utility.toContentBean
import com.evvabex.intouch.rest.utility.toJobBean
import com.evvabex.intouch.rest.utility.toUpdateContentDTO
import com.fasterxml.jackson.databind.json.JsonMapper

import jakarta.inject.Singleton
import java.util.Locale

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Singleton
class JobService
{
	private val log: Logger = LoggerFactory.getLogger(JobService::class.java)

	// -------------------------------------------------------------------------
	// Job CRUD
	// -------------------------------------------------------------------------

	fun updateJob(caller: PublisherBean, dto: UpdateJobBaseDTO): Int
	{
		log.debug ("updateJob: id=${dto.id} name='${dto.name}' jobsetId=${dto.jobsetId} caller=${caller.name}")

		// Trimming before isBlank changes nothing; a blank name, a non-positive jobsetId or a
		// negative retry setting all give -1.
		if (dto.name.trim().isBlank() || dto.jobsetId  <= 0 || dto.retryRate < 0 || dto.maximumRetry < 0)
		{
			log.debug ("updateJob: bad parms name='${dto.name}' jobsetId=${dto.jobsetId} retryRate=${dto.retryRate} maximumRetry=${dto.maximumRetry}")
			return -1
		}

		// Both the job being updated and the target jobset must exist before the fqn can be built
		// from the jobset.
		if (!DMJobManager.exists (dto.id) || !DMJobsetManager.exists (dto.jobsetId))
		{
			log.debug ("updateJob: not found id=${dto.id} jobsetId=${dto.jobsetId}")
			return -5
		}

		// The new fully qualified name is the jobset's fqn plus ':' plus the job name, so moving
		// or renaming a job is refused when that name is already taken.
		val fqn = "${DMJobsetManager.getFqn (dto.jobsetId)}:${dto.name}"
		if (DMJobManager.exists (fqn))
		{
			log.debug ("updateJob: job already exists fqn='$fqn'")
			return -20
		}

		// A failureJobId of zero or less means no failure job, so it is only looked up when
		// positive.
		if (dto.failureJobId > 0 && !DMJobManager.exists (dto.failureJobId))
		{
			log.debug ("updateJob: failureJobId=${dto.failureJobId} not found")
			return -5
		}

		// A blank exclusive option is accepted as unset; only a non-blank value must pass
		// isValidExclusiveOption.
		if (dto.exclusiveOptionTypeName.isNotBlank () && !isValidExclusiveOption (dto.exclusiveOptionTypeName))
		{
			log.debug ("updateJob: invalid exclusiveOptionTypeName='${dto.exclusiveOptionTypeName}'")
			return -1
		}

		val jobBean = dto.toJobBean ()
		// The modifier is always the caller, whatever the DTO carries.
		jobBean.modifierId = caller.id
		val rc = RBJob.update (caller, jobBean)
		log.debug ("updateJob: returning rc=$rc")
		return rc
	}

	// -------------------------------------------------------------------------
	// Content CRUD
	// -------------------------------------------------------------------------

	fun updateContents (caller: PublisherBean, jobId: Int, dtos: List<UpdateContentDTO>): Pair<Int, List<UpdateContentDTO>?>
	{
		log.debug ("updateContents: jobId=$jobId count=${dtos.size} caller=${caller.name}")

		return withJob (jobId) { job ->
			val (rc, updated) = RBJob.updateContents (caller, job, dtos.map { it.toContentBean () })
			log.debug ("updateContents: rc=$rc")
			rc to updated?.map { it.toUpdateContentDTO () }
		}
	}

	// -------------------------------------------------------------------------
	// Task support service endpoints
	// -------------------------------------------------------------------------

	fun getTaskDefaultJson (typeName: String, operation: String?): String?
	{
		log.debug ("getTaskDefaultJson: typeName='$typeName' operation='$operation'")
		val mapper: JsonMapper = permissiveMapper
		// Built-in names match case-insensitively through Locale.ROOT, while the registry lookup
		// below uses typeName as given.
		val lowerType = typeName.lowercase (Locale.ROOT)
		// Built-in task types are serialized from a fresh bean; others come from their registered connector
		val simpleInstance: TaskBeanBase? = when (lowerType)
		{
			"workflow" -> TaskWorkflowBean ()
			"http"     -> TaskHttpBean ()
			else       -> null
		}
		if (simpleInstance != null)
		{
			log.debug ("getTaskDefaultJson: matched built-in type '$lowerType'")
			return mapper.writerWithDefaultPrettyPrinter ().writeValueAsString (simpleInstance)
		}
		val connector = TaskConnectorRegistry.getByName (typeName)
		if (connector != null)
		{
			log.debug ("getTaskDefaultJson: found connector for '$typeName'")
			// A blank default from a connector gives null, the same result as an unknown type.
			return connector.defaultJson.ifBlank { null }
		}
		log.debug ("getTaskDefaultJson: no match for typeName='$typeName'")
		return null
	}

	private inline fun <T> withJob (jobId: Int, block: (JobBean) -> Pair<Int, T?>): Pair<Int, T?>
	{
		// A non-positive id is a caller error and is thrown, while a missing job is reported
		// through the -5 return code.
		if (jobId <= 0) throw BadParameterException ("jobId must be a positive integer (got $jobId)")
		if (!DMJobManager.exists (jobId))
		{
			log.debug ("withJob: jobId=$jobId not found")
			return -5 to null
		}
		val (rc, job) = DMJobManager.getById (jobId)
		if (rc != 0)
		{
			log.debug ("withJob: getById failed rc=$rc")
			return rc to null
		}
		// A zero rc from getById is taken to mean the bean is present; the !! turns a null into an
		// exception instead of a silent failure.
		return block (job!!)
	}

	private inline fun withJobInt (jobId: Int, block: (JobBean) -> Int): Int
	{
		// Reuses withJob's checks by passing the job through as the payload; a zero rc with a null
		// job still returns rc, so block only runs with a loaded job.
		val (rc, job) = withJob (jobId) { 0 to it }
		if (rc != 0 || job == null) return rc
		return block (job)
	}

	/**
	 * Ensures [jobId] and [taskId] are positive and exist.
	 * Calls [block] with both beans; returns -1 for bad parameters, -5 when either is not found,
	 * the rc of a failed lookup, or the rc from [block].
	 */
	private inline fun withJobAndTaskInt (jobId: Int, taskId: Int, block: (JobBean, TaskBean) -> Int): Int
	{
		if (jobId <= 0 || taskId <= 0)
		{
			log.debug ("withJobAndTaskInt: bad parms jobId=$jobId taskId=$taskId")
			return -1
		}
		if (!DMJobManager.exists (jobId) || !DMTaskManager.exists (taskId))
		{
			log.debug ("withJobAndTaskInt: not found jobId=$jobId taskId=$taskId")
			return -5
		}
		// Each lookup's non-zero rc is returned as is, so the task is never fetched when the job
		// lookup fails.
		val (rcJ, j) = DMJobManager.getById (jobId);  if (rcJ != 0) return rcJ
		val (rcT, t) = DMTaskManager.getById (taskId); if (rcT != 0) return rcT
		return block (j!!, t!!)
	}

	/** True unless the server is in state -28. */
	private fun serverAccepting (): Boolean =
		ServerControl.server.state != -28

	/**
	 * Validates that [credentialName] is the right credential type for the task type registered
	 * under [taskTypeName].  For registered connectors whose [ConnectorDescriptor.credentialTypeName]
	 * is non-blank and does not match the task type itself, the credential's actual type is fetched
	 * from the DB and compared.  Throws [BadParameterException] on mismatch.
	 */
	private fun validateCredentialTypeForTask (taskTypeName: String, credentialName: String)
	{
		// A blank credential name skips the check, as does an unknown task type or a connector
		// that takes no credential.
		if (credentialName.isBlank()) return
		val connector = TaskConnectorRegistry.getByName (taskTypeName) ?: return
		if (!connector.acceptsCredential) return
		val expectedType = connector.credentialTypeName
		// When the expected credential type is blank or equals the connector's own type name, no
		// lookup is made.
		if (expectedType.isBlank() || expectedType == connector.typeName) return
		val (rc, cred) = DMCredentialManager.getSecureCredentialByName (credentialName)
		if (rc != 0 || cred == null)
			throw BadParameterException ("Credential '$credentialName' not found")
		// Type names are compared ignoring case, so "HTTP" matches "http".
		if (!cred.typeName.equals (expectedType, ignoreCase = true))
			throw BadParameterException (
				"Task type '$taskTypeName' only accepts credentials of type '$expectedType' " +
				"(credential '$credentialName' is type '${cred.typeName}')")
	}

	// -------------------------------------------------------------------------
	// Command handlers
	// -------------------------------------------------------------------------

	/** Fires a job immediately on its own thread. */
	private fun fireupJob (jobBean: JobBean)
	{
		log.debug ("fireupJob: jobId=${jobBean.id} name=${jobBean.name}")
		val thread = OnJob (jobBean.id)
		// Trigger type 0 marks a command-driven run; the thread name gets the suffix "
		// (OnCommand)".
		thread.triggerType = 0
		// jobDetailBean must be filled once OnJob is constructed with the id, or this throws
		// before the thread starts.
		thread.start ("${thread.jobDetailBean!!.name} (OnCommand)")
	}

}
