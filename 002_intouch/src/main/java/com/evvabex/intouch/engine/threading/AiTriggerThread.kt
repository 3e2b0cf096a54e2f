package com.evvabex.intouch.engine.threading

import com.evvabex.intouch.common.beans.AiTriggerBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.dto.AiAssistantDTO
import com.evvabex.intouch.engine.automation.schedule.Schedule
import com.evvabex.intouch.engine.database.aitrigger.DMAiTriggerManager
import com.evvabex.intouch.engine.database.connection.DMCredentialManager
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.jobmanagement.OnJob
import com.evvabex.intouch.engine.messaging.AlertSender
import com.evvabex.intouch.engine.utility.incrementDate
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.evvabex.intouch.rest.services.server.AssistantService
import com.evvabex.intouch.rest.services.server.ConfigurationService
import com.evvabex.intouch.rest.services.skill.SkillService
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * The AI trigger thread (AGENT_THREAD): while the engine runs it looks every [POLL_MS] ms for the
 * enabled AI triggers that are due, asks the AI provider of each (its credential, else the server's
 * AI Assistant settings) whether its condition prompt holds, and when it does runs its tool or
 * skill, or else marks it triggered for its jobs and starts those whose AI triggers have all fired,
 * then raises its alerts. Each evaluation counts one use; the trigger is rescheduled and disabled
 * once it reaches its maximum use count.
 */
class AiTriggerThread : InTouchThread() {

    private val log = LoggerFactory.getLogger(AiTriggerThread::class.java)

    init {
        type = AGENT_THREAD
        idle = POLL_MS
    }

    override fun doThreadWork() {
        // Triggers are only evaluated while the thread is running.
        if (state != RUNNING) return
        for (bean in DMAiTriggerManager.getTriggersToExecute(DateTime())) {
            try {
                // The finally block counts the use and reschedules the trigger even when asking or
                // firing throws, so a failing trigger is not evaluated again at the next poll.
                try {
                    if (isTrue(ask(bean))) fire(bean) else log.info("AI trigger {}: condition not met", bean.name)
                } finally {
                    val uses = bean.usageCount + 1
                    // The trigger stays enabled when the maximum is 0 or less, or while uses stay
                    // below it. With a maximum of 3, the third evaluation gives uses = 3 and
                    // disables it.
                    DMAiTriggerManager.reschedule(bean.id, bean.maxUsageCount <= 0 || uses < bean.maxUsageCount, uses, Date(), nextDate(bean).toDate())
                }
            } catch (ex: Exception) {
                log.error("AI trigger ${bean.name} failed - ${ex.message}")
            }
        }
    }

    private fun fire(bean: AiTriggerBean) {
        log.info("AI trigger {} FIRED", bean.name)
        when {
            // A tool wins over a skill, and a skill wins over the trigger's jobs.
            bean.typeName.isNotBlank() -> OnJob().materializeOnTask(TaskBean().apply {
                name = "aitrigger-${bean.typeName.lowercase()}"; typeName = bean.typeName.lowercase(); credentialName = bean.credentialName
                isCredentialBased = bean.credentialName.isNotBlank(); json = ""; sequence = 1; id = 1
            }).second?.execute()
            bean.skillName.isNotBlank() -> SkillService().runSkill(bean.skillName, bean.skillInput)
            else -> for (jobId in DMJobManager.getJobIdsForAiTrigger(bean.id)) {
                // The trigger is marked on every job, even those that cannot start yet.
                DMJobManager.setAiTriggerState(jobId, bean.id, true)
                // A job starts only when all of its AI triggers have fired, and not while the
                // thread is leaving RUNNING.
                if (DMJobManager.countUntriggeredAiTriggers(jobId) > 0 || state != RUNNING) continue
                val job = OnJob(jobId)
                job.start("${job.jobDetailBean!!.name} (OnAiTrigger - ${bean.name})")
                // Reset after the start, so the next run again needs every trigger to fire.
                DMJobManager.resetAiTriggers(jobId)
            }
        }
        // Alerts go out after whichever branch ran; an exception in that branch skips them.
        AlertSender.sendAlertsForAiTrigger(bean.id, bean.name)
    }

    /** The provider's answer to the trigger's condition prompt. */
    private fun ask(bean: AiTriggerBean): String {
        // Server settings are the base. A credential replaces the provider, key and URL, but the
        // model still comes from the trigger or the settings.
        val ai = ConfigurationService().getServerAiAssistantSettings().second ?: AiAssistantDTO()
        if (bean.credentialName.isNotBlank()) {
            val cred = DMCredentialManager.getSecureCredentialByName(bean.credentialName).second
                ?: throw IllegalStateException("credential ${bean.credentialName} not found")
            ai.provider = cred.typeName
            ai.apiKey = cred.secret
            ai.apiUrl = (if ("://" in cred.server) "" else "https://") + cred.server + (if (cred.port > 0 && cred.port != 443) ":${cred.port}" else "")
        }
        val body = mapOf("model" to bean.model.ifBlank { ai.model }, "max_tokens" to bean.maxTokens, "temperature" to bean.temperature,
            "messages" to listOf(mapOf("role" to "system", "content" to (SYSTEM_PROMPT + "\n\n" + bean.systemPrompt).trim()),
                mapOf("role" to "user", "content" to bean.prompt)))
        val conn = URL(AssistantService.chatCompletionsUrl(ai)).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "POST"
            // 30 s to connect and 5 min to read the answer, which blocks this thread.
            conn.connectTimeout = 30000
            conn.readTimeout = 300000
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Authorization", "Bearer ${ai.apiKey}")
            conn.outputStream.use { it.write(permissiveMapper.writeValueAsBytes(body)) }
            // Any status but 200 throws; the evaluation is still counted by the caller's finally.
            if (conn.responseCode != 200) throw IllegalStateException("${ai.provider} returned HTTP ${conn.responseCode}")
            // A missing field gives "", which isTrue reads as false.
            return permissiveMapper.readTree(conn.inputStream).path("choices").path(0).path("message").path("content").asText("")
        } finally {
            conn.disconnect()
        }
    }

    companion object {
        const val POLL_MS = 5000L
        /**
         * isTrue goes by the first true/false/yes/no word: "No, it is true" reads as false, and an
         * answer with none of them reads as false.
         */
        private const val SYSTEM_PROMPT = "Decide whether the user's condition holds. Answer TRUE or FALSE."

        /** The condition holds when the answer's first true/false or yes/no word is true or yes. */
        fun isTrue(answer: String): Boolean =
            Regex("\\b(true|false|yes|no)\\b", RegexOption.IGNORE_CASE).find(answer)?.value?.lowercase() in setOf("true", "yes")

        /** The due date one increment of the schedule type on, or one on from now when that is past already. */
        fun nextDate(bean: AiTriggerBean): DateTime {
            // The increment is at least 1, and the schedule type plus "S" names the interval, for
            // example "minute" becomes MINUTES.
            val step = { dt: DateTime -> incrementDate(dt, bean.increment.coerceAtLeast(1), Schedule.INTERVAL.valueOf(bean.scheduleType.uppercase() + "S")) }
            // Steps once from the stored due date while that lands ahead of now, or else once from
            // now, so a trigger that fell behind does not fire again to catch up. For an hourly
            // trigger due at 10:00 and checked at 13:20, the next date is 14:20.
            return step(DateTime(bean.nextExecutionDate)).takeIf { it.isAfterNow } ?: step(DateTime())
        }
    }
}
