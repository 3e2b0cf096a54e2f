/*
 * Turns the read-side DTOs and the session bean into the separate create, update, test and role
 * DTOs. Each function builds a new target and fills it in one of two ways:
 * BeanUtils.copyProperties copies every same-named property that the receiver can read and the
 * target can write, or the function assigns a fixed set of fields by hand. Some functions then
 * correct the copied values, for example by trimming names, deriving a secret, choosing an
 * authentication type or overriding ids. The functions share no state and can be called in any
 * order.
 */
package com.evvabex.rest

import com.evvabex.intouch.common.beans.SessionBean
import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.ChannelDTO
import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.intouch.common.dto.CreateAiTriggerDTO
import com.evvabex.intouch.common.dto.CreateChannelDTO
import com.evvabex.intouch.common.dto.CreateContentDTO
import com.evvabex.intouch.common.dto.CreateCredentialDTO
import com.evvabex.intouch.common.dto.CreateGroupDTO
import com.evvabex.intouch.common.dto.CreateJobBaseDTO
import com.evvabex.intouch.common.dto.CreateJobsetDTO
import com.evvabex.intouch.common.dto.CreateNotificationDTO
import com.evvabex.intouch.common.dto.CreateProjectDTO
import com.evvabex.intouch.common.dto.CreatePublisherDTO
import com.evvabex.intouch.common.dto.CreateRoleDTO
import com.evvabex.intouch.common.dto.CreateRuntimeEnvDTO
import com.evvabex.intouch.common.dto.CreateScheduleDTO
import com.evvabex.intouch.common.dto.CreateSubscriberDTO
import com.evvabex.intouch.common.dto.CreateTaskDTO
import com.evvabex.intouch.common.dto.CreateTriggerFileDTO
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.intouch.common.dto.RoleDTO
import com.evvabex.intouch.common.dto.RoleDetailDTO
import com.evvabex.intouch.common.dto.RoleMemberDTO
import com.evvabex.intouch.common.dto.RuntimeEnvDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.SessionDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.intouch.common.dto.TestCredentialDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.intouch.common.dto.UpdateAiTriggerDTO
import com.evvabex.intouch.common.dto.UpdateChannelDTO
import com.evvabex.intouch.common.dto.UpdateContentDTO
import com.evvabex.intouch.common.dto.UpdateCredentialDTO
import com.evvabex.intouch.common.dto.UpdateGroupDTO
import com.evvabex.intouch.common.dto.UpdateJobBaseDTO
import com.evvabex.intouch.common.dto.UpdateJobsetDTO
import com.evvabex.intouch.common.dto.UpdateNotificationDTO
import com.evvabex.intouch.common.dto.UpdateProjectDTO
import com.evvabex.intouch.common.dto.UpdatePublisherDTO
import com.evvabex.intouch.common.dto.UpdateRuntimeEnvDTO
import com.evvabex.intouch.common.dto.UpdateScheduleDTO
import com.evvabex.intouch.common.dto.UpdateSubscriberDTO
import com.evvabex.intouch.common.dto.UpdateTaskDTO
import com.evvabex.intouch.common.dto.UpdateTriggerFileDTO

import java.util.Date

import org.apache.commons.beanutils.BeanUtils
import org.joda.time.DateTime

/**
 * After the bulk copy, secret is overwritten with the receiver's password property, so any secret
 * copied by name is replaced; a null or unreadable password becomes an empty string.
 */
fun CredentialDTO.toCreateCredentialDTO(): CreateCredentialDTO {
    val dto = CreateCredentialDTO()
    BeanUtils.copyProperties(dto, this)
    dto.secret = readPasswordOrEmpty(this)
    return dto
}

/**
 * Only the bulk copy runs here, so secret keeps whatever copyProperties found under that name, or
 * the target's default; it is not derived from password.
 */
fun CredentialDTO.toUpdateCredentialDTO(): UpdateCredentialDTO {
    val dto = UpdateCredentialDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Fills the test DTO the same way as the create DTO, so the secret is taken from password with the
 * same empty-string fallback.
 */
fun CredentialDTO.toTestCredentialDTO(): TestCredentialDTO {
    val dto = TestCredentialDTO()
    BeanUtils.copyProperties(dto, this)
    dto.secret = readPasswordOrEmpty(this)
    return dto
}

/**
 * Reads the "password" bean property, falling back to an empty string
 * when it is null or cannot be read.
 */
private fun readPasswordOrEmpty(src: Any): String = try {
    // getProperty returns the value converted to a String, so a non-String password arrives in its
    // string form.
    BeanUtils.getProperty(src, "password") ?: ""
} catch (e: Exception) {
    ""
}

/**
 * Only uri and typeName are carried over, so the new object keeps its default id.
 */
fun ContentDTO.toCreateContentDTO(): CreateContentDTO = CreateContentDTO().also {
    it.uri = this.uri
    it.typeName = this.typeName
}

/**
 * Unlike the create form, this one also carries the id.
 */
fun ContentDTO.toUpdateContentDTO(): UpdateContentDTO = UpdateContentDTO().also {
    it.id = this.id
    it.typeName = this.typeName
    it.uri = this.uri
}

/**
 * The create form carries typeName, but the update form below does not, so the update target keeps
 * its default typeName.
 */
fun GroupDTO.toCreateGroupDTO(): CreateGroupDTO = CreateGroupDTO().also {
    it.name = this.name
    it.description = this.description
    it.typeName = this.typeName
}

fun GroupDTO.toUpdateGroupDTO(): UpdateGroupDTO = UpdateGroupDTO().also {
    it.id = this.id
    it.name = this.name
    it.description = this.description
}

/**
 * Properties that are missing on either side, or that cannot be written on the target, are skipped
 * by the bulk copy rather than reported.
 */
fun JobDTO.toCreateJobDTO(): CreateJobBaseDTO = CreateJobBaseDTO().also {
    BeanUtils.copyProperties(it, this)
}

fun JobDTO.toUpdateJobDTO(): UpdateJobBaseDTO = UpdateJobBaseDTO().also {
    BeanUtils.copyProperties(it, this)
}

/**
 * The name is trimmed, so "  nightly " is sent as "nightly"; a null name from a Java getter would
 * throw NullPointerException at trim().
 */
fun JobsetDTO.toUpdateJobsetDTO(): UpdateJobsetDTO = UpdateJobsetDTO().also {
    it.id = this.id
    it.name = this.name.trim()
    it.projectName = this.projectName
    it.description = this.description
}

fun JobsetDTO.toCreateJobsetDTO(): CreateJobsetDTO = CreateJobsetDTO().also {
    it.name = this.name.trim()
    it.projectName = this.projectName
    it.description = this.description
}

/**
 * Project names are trimmed in both the create and the update form, the same way as jobset names.
 */
fun ProjectDTO.toCreateProjectDTO(): CreateProjectDTO = CreateProjectDTO().also {
    it.name = this.name.trim()
    it.description = this.description
}

fun ProjectDTO.toUpdateProjectDTO(): UpdateProjectDTO = UpdateProjectDTO().also {
    it.id = this.id
    it.name = this.name.trim()
    it.description = this.description
}

fun ScheduleDTO.toUpdateScheduleDTO(): UpdateScheduleDTO = UpdateScheduleDTO().also {
    BeanUtils.copyProperties(it, this)
}

fun ScheduleDTO.toCreateScheduleDTO(): CreateScheduleDTO = CreateScheduleDTO().also {
    BeanUtils.copyProperties(it, this)
}

/**
 * The _sessionBean argument is not read; everything comes from the receiver.
 */
fun SessionBean.toSessionDTO(_sessionBean: SessionBean): SessionDTO = SessionDTO().also {
    BeanUtils.copyProperties(it, this)
    // Joda's DateTime(Object) accepts the types its converters know, such as Date, Calendar or
    // epoch millis, and treats null as the current time. The resulting Date replaces the started
    // value that copyProperties wrote.
    var dtStarted = DateTime(this.started)
    var date: Date = dtStarted.toDate()
    it.started = date
}

fun SubscriberDTO.toUpdateSubscriberDTO(): UpdateSubscriberDTO = UpdateSubscriberDTO().also {
    BeanUtils.copyProperties(it, this)
}

fun SubscriberDTO.toCreateSubscriberDTO(): CreateSubscriberDTO = CreateSubscriberDTO().also {
    BeanUtils.copyProperties(it, this)
}

fun NotificationDTO.toUpdateNotificationDTO(): UpdateNotificationDTO = UpdateNotificationDTO().also {
    BeanUtils.copyProperties(it, this)
    // A positive recipientPublisherId replaces the copied publisherId. For example, 7 gives
    // publisherId 7, while 0 or a negative value leaves the copied publisherId in place.
    if (this.recipientPublisherId > 0) {
        it.publisherId = this.recipientPublisherId
    }
}

fun NotificationDTO.toCreateNotificationDTO(): CreateNotificationDTO = CreateNotificationDTO().also {
    BeanUtils.copyProperties(it, this)
    // The same publisher override as in the update form is applied when creating.
    if (this.recipientPublisherId > 0) {
        it.publisherId = this.recipientPublisherId
    }
}

/**
 * The jobId argument always replaces any jobId that the bulk copy set, so the caller decides which
 * job the task belongs to.
 */
fun TaskDTO.toCreateTaskDTO(jobId: Int): CreateTaskDTO = CreateTaskDTO().also {
    BeanUtils.copyProperties(it, this)
    it.jobId = jobId
}

fun TaskDTO.toUpdateTaskDTO(jobId: Int): UpdateTaskDTO = UpdateTaskDTO().also {
    BeanUtils.copyProperties(it, this)
    it.jobId = jobId
}

fun TriggerFileDTO.toUpdateTriggerFileDTO(): UpdateTriggerFileDTO = UpdateTriggerFileDTO().also {
    BeanUtils.copyProperties(it, this)
}

fun TriggerFileDTO.toCreateTriggerFileDTO(): CreateTriggerFileDTO = CreateTriggerFileDTO().also {
    BeanUtils.copyProperties(it, this)
}

fun PublisherDTO.toCreatePublisherDTO(): CreatePublisherDTO = CreatePublisherDTO().also {
    BeanUtils.copyProperties(it, this)
    // The boolean becomes a type name that overwrites anything copied: true gives "native" and
    // false gives "ldap".
    if (this.nativeAuthentication) {
        it.authenticationTypeName = "native"
    } else {
        it.authenticationTypeName = "ldap"
    }
}

fun PublisherDTO.toUpdatePublisherDTO(): UpdatePublisherDTO = UpdatePublisherDTO().also {
    BeanUtils.copyProperties(it, this)
    // This is the same mapping from the boolean to a type name as in the create form.
    if (this.nativeAuthentication) {
        it.authenticationTypeName = "native"
    } else {
        it.authenticationTypeName = "ldap"
    }
}

/**
 * A publisher is always tagged with the member type "publisher", while a group member takes its
 * type from the caller.
 */
fun PublisherDTO.toRoleMemberDTO(): RoleMemberDTO = RoleMemberDTO().also {
    it.id = this.id
    it.name = this.name
    it.typeName = "publisher"
}

fun GroupDTO.toRoleMemberDTO(typeName: String): RoleMemberDTO = RoleMemberDTO().also {
    it.id = this.id
    it.name = this.name
    it.typeName = typeName
}

fun RoleDTO.toRoleDetailDTO(): RoleDetailDTO = RoleDetailDTO().also {
    BeanUtils.copyProperties(it, this)
}

/**
 * Once the bulk copy is done, the source's members and objects are appended with addAll to
 * whatever collections the target then holds.
 */
fun RoleDetailDTO.toCreateRoleDTO(): CreateRoleDTO = CreateRoleDTO().also {
    BeanUtils.copyProperties(it, this)
    it.members.addAll(this.members)
    it.objects.addAll(this.objects)
}

/**
 * The subscriber name comes from the argument, not from the channel.
 */
fun ChannelDTO.toUpdateChannelDTO(subscriberName: String): UpdateChannelDTO = UpdateChannelDTO().also {
    it.id = this.id
    it.subscriberName = subscriberName
    it.transportName = this.transportName
    it.address = this.address
    it.inboundEnabled = this.inboundEnabled
}

/**
 * The create form carries no id and no subscriber name; only transport, address and the inbound
 * flag are set.
 */
fun ChannelDTO.toCreateChannelDTO(): CreateChannelDTO = CreateChannelDTO().also {
    it.transportName = this.transportName
    it.address = this.address
    it.inboundEnabled = this.inboundEnabled
}

/**
 * Runtime environments, like AI triggers below, are converted purely by the same-name bulk copy.
 */
fun RuntimeEnvDTO.toCreateRuntimeEnvDTO(): CreateRuntimeEnvDTO = CreateRuntimeEnvDTO().also {
    BeanUtils.copyProperties(it, this)
}

fun RuntimeEnvDTO.toUpdateRuntimeEnvDTO(): UpdateRuntimeEnvDTO = UpdateRuntimeEnvDTO().also {
    BeanUtils.copyProperties(it, this)
}

fun AiTriggerDTO.toCreateAiTriggerDTO(): CreateAiTriggerDTO = CreateAiTriggerDTO().also {
    BeanUtils.copyProperties(it, this)
}

fun AiTriggerDTO.toUpdateAiTriggerDTO(): UpdateAiTriggerDTO = UpdateAiTriggerDTO().also {
    BeanUtils.copyProperties(it, this)
}
