/*
 * Converts between the REST layer's request and response DTOs and the engine's beans, one Kotlin
 * extension function per direction. Most converters first run BeanUtils.copyProperties, which
 * copies every property whose name matches on both sides, then assign by hand the fields whose
 * names differ or that must change between a stored code and a display name. Order matters: a hand
 * assignment made after the copy always wins, while one made before it survives only if the source
 * has no property of the same name. Code and name translation goes through DMGroupManager,
 * JobConverterUtils and ScheduleExpirationType, and the job detail converter passes each nested
 * list through the matching converter further down. A few converters read outside state: the
 * jobset converters look up the project id, and the running job converter reads the current clock.
 */
package com.evvabex.intouch.rest.utility

import com.evvabex.intouch.common.beans.AiTriggerBean
import com.evvabex.intouch.common.beans.AlertBean
import com.evvabex.intouch.common.beans.ChannelBean
import com.evvabex.intouch.common.beans.ContentBean
import com.evvabex.intouch.common.beans.GroupBean
import com.evvabex.intouch.common.beans.JobBean
import com.evvabex.intouch.common.beans.JobDetailBean
import com.evvabex.intouch.common.beans.JobLogMessageBean
import com.evvabex.intouch.common.beans.JobWorkBean
import com.evvabex.intouch.common.beans.JobsetBean
import com.evvabex.intouch.common.beans.NotificationBean
import com.evvabex.intouch.common.beans.ProjectBean
import com.evvabex.intouch.common.beans.RoleBean
import com.evvabex.intouch.common.beans.RoleDetailBean
import com.evvabex.intouch.common.beans.RoleMemberBean
import com.evvabex.intouch.common.beans.RoleObjectBean
import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import com.evvabex.intouch.common.beans.ScheduleBean
import com.evvabex.intouch.common.beans.ServerLicenseBean
import com.evvabex.intouch.common.beans.SessionBean
import com.evvabex.intouch.common.beans.SubscriberBean
import com.evvabex.intouch.common.beans.TaskBean
import com.evvabex.intouch.common.beans.ToolBean
import com.evvabex.intouch.common.beans.TriggerFileBean
import com.evvabex.intouch.common.dto.ActiveJobDTO
import com.evvabex.intouch.common.dto.ActivityMessageDTO
import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.intouch.common.dto.AlertDTO
import com.evvabex.intouch.common.dto.ChannelDTO
import com.evvabex.intouch.common.dto.ContentDTO
import com.evvabex.intouch.common.dto.CreateAiTriggerDTO
import com.evvabex.intouch.common.dto.CreateAlertDTO
import com.evvabex.intouch.common.dto.CreateContentDTO
import com.evvabex.intouch.common.dto.CreateCredentialDTO
import com.evvabex.intouch.common.dto.CreateGroupDTO
import com.evvabex.intouch.common.dto.CreateJobBaseDTO
import com.evvabex.intouch.common.dto.CreateJobsetDTO
import com.evvabex.intouch.common.dto.CreateNotificationDTO
import com.evvabex.intouch.common.dto.CreateProjectDTO
import com.evvabex.intouch.common.dto.CreateRoleDTO
import com.evvabex.intouch.common.dto.CreateScheduleDTO
import com.evvabex.intouch.common.dto.CreateSubscriberDTO
import com.evvabex.intouch.common.dto.CreateTaskDTO
import com.evvabex.intouch.common.dto.CreateTriggerFileDTO
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.GroupMemberDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobDetailDTO
import com.evvabex.intouch.common.dto.JobLogMessageDTO
import com.evvabex.intouch.common.dto.JobWorkDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.LicenseDTO
import com.evvabex.intouch.common.dto.NotificationDTO
import com.evvabex.intouch.common.dto.OnJobDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.RoleDTO
import com.evvabex.intouch.common.dto.RoleDetailDTO
import com.evvabex.intouch.common.dto.RoleMemberDTO
import com.evvabex.intouch.common.dto.RoleObjectDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.SessionDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.dto.TaskDTO
import com.evvabex.intouch.common.dto.ToolDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.intouch.common.dto.UpdateAiTriggerDTO
import com.evvabex.intouch.common.dto.UpdateAlertDTO
import com.evvabex.intouch.common.dto.UpdateContentDTO
import com.evvabex.intouch.common.dto.UpdateCredentialDTO
import com.evvabex.intouch.common.dto.UpdateGroupDTO
import com.evvabex.intouch.common.dto.UpdateJobBaseDTO
import com.evvabex.intouch.common.dto.UpdateJobsetDTO
import com.evvabex.intouch.common.dto.UpdateNotificationDTO
import com.evvabex.intouch.common.dto.UpdateProjectDTO
import com.evvabex.intouch.common.dto.UpdateScheduleDTO
import com.evvabex.intouch.common.dto.UpdateTaskDTO
import com.evvabex.intouch.common.dto.UpdateTriggerFileDTO
import com.evvabex.intouch.common.enums.ScheduleExpirationType
import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.common.beans.ActiveJobBean
import com.evvabex.intouch.engine.common.beans.GroupMemberBean
import com.evvabex.intouch.engine.database.group.DMGroupManager
import com.evvabex.intouch.engine.database.project.DMProjectManager
import com.evvabex.intouch.engine.jobmanagement.OnJob
import com.evvabex.intouch.engine.logging.ActivityMessage
import com.evvabex.intouch.http.Session
import com.evvabex.intouch.rest.services.access.SubscriberService

import java.util.Date

import org.apache.commons.beanutils.BeanUtils
import org.joda.time.DateTime

/**
 * Converts CreateGroupDTO to GroupBean
 */
fun CreateGroupDTO.toGroupBean(): GroupBean {
    // Fields are set one by one rather than bulk-copied, so only name, description and, for a
    // recognised type, the type fields reach the bean.
    val groupBean = GroupBean()
    groupBean.name = name
    groupBean.description = description
    // An unrecognised type name is not rejected here; typeCode and typeName are simply left at the
    // values a new GroupBean starts with, so callers must validate the name before or after
    // conversion.
    if (DMGroupManager.isValidGroupTypeName(typeName)) {
        groupBean.typeCode = DMGroupManager.getTypeCode(typeName)
        groupBean.typeName = typeName
    }
    return groupBean
}

/**
 * Converts UpdateGroupDTO to GroupBean
 */
fun UpdateGroupDTO.toGroupBean(): GroupBean {
    // The update DTO brings no type fields, so the returned bean's type code is whatever a new
    // GroupBean starts with, and only id, name and description carry the change.
    val groupBean = GroupBean()
    groupBean.id = id
    groupBean.name = name
    groupBean.description = description
    return groupBean
}

/**
 * Converts GroupBean to GroupDTO
 */
fun GroupBean.toGroupDTO(): GroupDTO {
    val dto = GroupDTO()
    // The copy may bring across a typeName of its own, but it is replaced on the next step by the
    // name that DMGroupManager derives from typeCode, so the stored code decides what the client
    // sees.
    BeanUtils.copyProperties(dto, this)

    // Set type name from code
    dto.typeName = DMGroupManager.getTypeName(typeCode)

    return dto
}

/**
 * Converts GroupMemberBean to GroupMemberDTO
 */
fun GroupMemberBean.toGroupMemberDTO(): GroupMemberDTO {
    // Mapped by hand because the bean's name becomes memberName and its typeCode becomes a type
    // name, neither of which copyProperties could match by name.
    val dto = GroupMemberDTO()
    dto.groupId = groupId
    dto.groupTypeName = DMGroupManager.getTypeName(typeCode)
    dto.memberName = name
    dto.memberId = memberId
    return dto
}

/**
 * Converts CreateJobBaseDTO to JobBean
 */
fun CreateJobBaseDTO.toJobBean(): JobBean {
    val jobBean = JobBean()
    // Any runtime exception from BeanUtils, such as a failing getter or setter, leaves this
    // function unchanged and reaches the caller.
    BeanUtils.copyProperties(jobBean, this)

    // Convert exclusive option type name to code
    jobBean.exclusiveOption = JobConverterUtils.getExclusiveOptionCode(exclusiveOptionTypeName)

    return jobBean
}

/**
 * Converts JobBean to JobDTO
 */
fun JobBean.toJobDTO(): JobDTO {
    // The renamed fields below (created to createdDate, lastRan to lastRanDate, maximumRetry to
    // retryLimit and so on) have no same-named source property, so the later bulk copy leaves them
    // as set here.
    val dto = JobDTO()
    dto.createdDate = created
    dto.modifiedDate = modified
    dto.exclusiveOptionCode = exclusiveOption
    dto.exclusiveOptionName = JobConverterUtils.getExclusiveOptionName(exclusiveOption)
    dto.fqnFailureJobName = failureJobName
    // The fully qualified names are colon-joined. Project "p1", jobset "s1" and job "j1" give
    // fqnJobsetName "p1:s1" and fqnName "p1:s1:j1" (set after the bulk copy below, which would
    // overwrite it with the bean's own fqnName, left empty by the job lists).
    dto.fqnJobsetName = projectName + ":" + jobsetName
    dto.lastRanDate = lastRan
    dto.lastResultCode = lastResult
    dto.retryLimit = maximumRetry

    // After this copy, fqnJobsetName still holds the value built above, so fqnName can be derived
    // from it together with the job name copied here.
    BeanUtils.copyProperties(dto, this)
    dto.fqnName = dto.fqnJobsetName + ":" + name

    // Derived from jobTypeCode after the copy, so the display name always matches the code and no
    // copied value can replace it.
    dto.jobTypeName = JobBean.jobTypeName(jobTypeCode)

    return dto
}

/**
 * Converts JobDTO to JobBean
 */
fun JobDTO.toJobBean(): JobBean {
    val jobBean = JobBean()
    BeanUtils.copyProperties(jobBean, this)
    return jobBean
}

/**
 * Converts JobDTO to UpdateJobBaseDTO
 */
fun JobDTO.toUpdateJobDTO(): UpdateJobBaseDTO {
    val dto = UpdateJobBaseDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts JobDTO to CreateJobBaseDTO
 */
fun JobDTO.toCreateJobDTO(): CreateJobBaseDTO {
    val dto = CreateJobBaseDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts JobDetailBean to JobDetailDTO
 */
fun JobDetailBean.toJobDetailDTO(): JobDetailDTO {
    // The copy runs first here, so every renamed field and nested list assigned below overrides
    // anything copyProperties set on a property of the same name.
    val dto = JobDetailDTO()
    BeanUtils.copyProperties(dto, this)
    // Each rename pairs a bean property with a differently named DTO property, the same set that
    // toJobDTO maps, so detail and list views report these values the same way.
    dto.createdDate = created
    dto.modifiedDate = modified
    dto.lastRanDate = lastRan
    dto.lastResultCode = lastResult
    dto.retryLimit = maximumRetry
    dto.exclusiveOptionCode = exclusiveOption
    dto.exclusiveOptionName = JobConverterUtils.getExclusiveOptionName(exclusiveOption)

    // Convert nested beans to DTOs
    dto.tasks = taskBeans.map { it.toTaskDTO() }.toMutableList()
    dto.contents = contentBeans.map { it.toContentDTO() }.toMutableList()
    dto.schedules = scheduleBeans.map { it.toScheduleDTO() }.toMutableList()
    dto.triggerFiles = triggerFileBeans.map { it.toTriggerFileDTO() }.toMutableList()
    // Collision jobs go through toJobDTO, so each one gets its colon-joined fqnJobsetName and
    // fqnName as well as its exclusive option name.
    dto.collisionJobs = collisionJobBeans.map { it.toJobDTO() }.toMutableList()

    // As with the lists above, each element is converted in order and an empty bean list yields an
    // empty mutable list, not null.
    dto.notifications = notificationBeans.map { it.toNotificationDTO() }.toMutableList()

    return dto
}

/**
 * Converts JobDetailDTO to JobDetailBean
 */
fun JobDetailDTO.toJobDetailBean(): JobDetailBean {
    val bean = JobDetailBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts SubscriberBean to SubscriberDTO
 */
fun SubscriberBean.toSubscriberDTO(): SubscriberDTO {
    val dto = SubscriberDTO()
    BeanUtils.copyProperties(dto, this)
    // Replaces whatever the copy put in channels with a fresh ArrayList of DTOs built one by one
    // by SubscriberService, keeping the bean's order.
    dto.channels = ArrayList(channels.map { SubscriberService.toChannelDTO(it) })
    return dto
}

/**
 * Converts CreateSubscriberDTO to SubscriberBean
 */
fun CreateSubscriberDTO.toSubscriberBean(): SubscriberBean {
    val bean = SubscriberBean()
    BeanUtils.copyProperties(bean, this)
    // The subscriber's own name is passed with each channel, so every channel bean built here is
    // tied to the subscriber being created.
    bean.channels = channels.map {
        SubscriberService.toChannelBean(it, name)
    }.toMutableList()
    return bean
}

/**
 * Converts NotificationBean to CreateNotificationDTO
 */
fun NotificationBean.toCreateNotificationDTO(): CreateNotificationDTO {
    val dto = CreateNotificationDTO()
    BeanUtils.copyProperties(dto, this)
    // The copy cannot match recipientPublisherId to publisherId by name, so it is carried across
    // by hand; toNotificationBean below does the reverse.
    dto.publisherId = recipientPublisherId
    return dto
}

/**
 * Converts CreateNotificationDTO to NotificationBean
 */
fun CreateNotificationDTO.toNotificationBean(): NotificationBean {
    val bean = NotificationBean()
    BeanUtils.copyProperties(bean, this)

    // Mirrors toCreateNotificationDTO, so a notification sent out and back keeps its publisher id.
    bean.recipientPublisherId = publisherId
    return bean
}

/**
 * Converts NotificationDTO to NotificationBean
 */
fun NotificationDTO.toNotificationBean(): NotificationBean {
    val bean = NotificationBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts NotificationBean to NotificationDTO
 */
fun NotificationBean.toNotificationDTO(): NotificationDTO {
    val dto = NotificationDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts CreateTaskDTO to TaskBean
 */
fun CreateTaskDTO.toTaskBean(): TaskBean {
    val bean = TaskBean()
    BeanUtils.copyProperties(bean, this)

    // Stored lower-cased, so "SQL" and "sql" from a client both become "sql" in the bean.
    bean.typeName = typeName.lowercase()
    // The check is given the DTO's typeName as sent, not the lower-cased copy stored on the line
    // above.
    bean.isCredentialBased = JobConverterUtils.isTaskCredentialBased(typeName)
    bean.maxTime = timeLimit

    return bean
}

/**
 * Converts TaskDTO to TaskBean
 */
fun TaskDTO.toTaskBean(): TaskBean {
    val bean = TaskBean()
    // Set before the copy, so it stays only if TaskDTO has no property named maxTime that the copy
    // would write over it.
    bean.maxTime = timeLimit
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts TaskDTO to CreateTaskDTO
 */
fun TaskDTO.toCreateTaskDTO(jobId: Int): CreateTaskDTO {
    val dto = CreateTaskDTO()
    BeanUtils.copyProperties(dto, this)
    // The jobId argument is applied after the copy, so it overrides any job id the TaskDTO
    // carried; toUpdateTaskDTO below does the same.
    dto.jobId = jobId
    return dto
}

/**
 * Converts TaskDTO to UpdateTaskDTO
 */
fun TaskDTO.toUpdateTaskDTO(jobId: Int): UpdateTaskDTO {
    val dto = UpdateTaskDTO()
    BeanUtils.copyProperties(dto, this)
    dto.jobId = jobId
    return dto
}

/**
 * Converts TaskBean to TaskDTO
 */
fun TaskBean.toTaskDTO(): TaskDTO {
    val dto = TaskDTO()
    BeanUtils.copyProperties(dto, this)
    // Reverses the timeLimit to maxTime rename made by both toTaskBean functions, after the copy
    // so it cannot be overwritten.
    dto.timeLimit = maxTime
    return dto
}

/**
 * Converts CredentialDTO to CreateCredentialDTO
 */
fun CredentialDTO.toCreateCredentialDTO(): CreateCredentialDTO {
    val dto = CreateCredentialDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts CredentialDTO to UpdateCredentialDTO
 */
fun CredentialDTO.toUpdateCredentialDTO(): UpdateCredentialDTO {
    val dto = UpdateCredentialDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts CreateContentDTO to ContentBean
 */
fun CreateContentDTO.toContentBean(): ContentBean {
    val bean = ContentBean()
    // Only uri and the type are set; a new content bean from this path has no id or job id.
    bean.uri = uri
    bean.typeCode = JobConverterUtils.contentTypeName2Code(typeName)
    return bean
}

/**
 * Converts UpdateContentDTO to ContentBean
 */
fun UpdateContentDTO.toContentBean(): ContentBean {
    val bean = ContentBean()
    bean.id = id
    bean.uri = uri
    bean.typeCode = JobConverterUtils.contentTypeName2Code(typeName)
    return bean
}

/**
 * Converts ContentDTO to ContentBean
 */
fun ContentDTO.toContentBean(): ContentBean {
    val bean = ContentBean()
    // The type name is turned into the stored code by JobConverterUtils, the same translation the
    // create and update converters above use.
    bean.jobId = jobId
    bean.uri = uri
    bean.typeCode = JobConverterUtils.contentTypeName2Code(typeName)
    return bean
}

/**
 * Converts ContentDTO to CreateContentDTO
 */
fun ContentDTO.toCreateContentDTO(): CreateContentDTO {
    val dto = CreateContentDTO()
    dto.uri = uri
    dto.typeName = typeName
    return dto
}

/**
 * Converts ContentDTO to UpdateContentDTO
 */
fun ContentDTO.toUpdateContentDTO(): UpdateContentDTO {
    val dto = UpdateContentDTO()
    dto.id = id
    dto.typeName = typeName
    dto.uri = uri
    return dto
}

/**
 * Converts ContentBean to ContentDTO
 */
fun ContentBean.toContentDTO(): ContentDTO {
    val dto = ContentDTO()
    dto.id = id
    dto.uri = uri
    dto.jobId = jobId
    // The stored code is turned back into a type name, the reverse of contentTypeName2Code, so
    // content types round-trip through the REST layer by name.
    dto.typeName = JobConverterUtils.contentTypeCode2Name(typeCode)
    return dto
}

/**
 * Converts ContentBean to UpdateContentDTO
 */
fun ContentBean.toUpdateContentDTO(): UpdateContentDTO {
    val dto = UpdateContentDTO()
    // Relies on the copy alone, so unlike toContentDTO no code-to-name translation of the type
    // takes place here.
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts ContentBean to CreateContentDTO
 */
fun ContentBean.toCreateContentDTO(): CreateContentDTO {
    val dto = CreateContentDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts CreateJobsetDTO to JobsetBean
 */
fun CreateJobsetDTO.toJobsetBean(): JobsetBean {
    val bean = JobsetBean()
    // Names are trimmed on every path into a jobset, so "  nightly " is stored as "nightly".
    bean.name = name.trim()

    // The project is looked up by name and the second element of the pair that getId returns
    // becomes projectId; projectName is kept as given.
    bean.projectId = DMProjectManager.getId(projectName).second
    bean.projectName = projectName
    bean.description = description
    return bean
}

/**
 * Converts UpdateJobsetDTO to JobsetBean
 */
fun UpdateJobsetDTO.toJobsetBean(): JobsetBean {
    val bean = JobsetBean()
    bean.id = id
    bean.name = name.trim()
    bean.projectId = DMProjectManager.getId(projectName).second
    bean.projectName = projectName
    bean.description = description
    return bean
}

/**
 * Converts JobsetDTO to JobsetBean
 */
fun JobsetDTO.toJobsetBean(): JobsetBean {
    val bean = JobsetBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts JobsetDTO to UpdateJobsetDTO
 */
fun JobsetDTO.toUpdateJobsetDTO(): UpdateJobsetDTO {
    val dto = UpdateJobsetDTO()
    dto.id = id
    // Trimming here as well means a name read from a JobsetDTO is cleaned up before it is sent
    // back as an update or create request.
    dto.name = name.trim()
    dto.projectName = projectName
    dto.description = description
    return dto
}

/**
 * Converts JobsetDTO to CreateJobsetDTO
 */
fun JobsetDTO.toCreateJobsetDTO(): CreateJobsetDTO {
    val dto = CreateJobsetDTO()
    dto.name = name.trim()
    dto.projectName = projectName
    dto.description = description
    return dto
}

/**
 * Converts JobsetBean to JobsetDTO
 */
fun JobsetBean.toJobsetDTO(): JobsetDTO {
    val dto = JobsetDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts ChannelDTO to ChannelBean
 */
fun ChannelDTO.toChannelBean(): ChannelBean {
    val bean = ChannelBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts ChannelBean to ChannelDTO
 */
fun ChannelBean.toChannelDTO(): ChannelDTO {
    val dto = ChannelDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts CreateProjectDTO to ProjectBean
 */
fun CreateProjectDTO.toProjectBean(): ProjectBean {
    val bean = ProjectBean()
    // As with jobsets, project names are trimmed on each create and update path, while
    // descriptions pass through unchanged.
    bean.name = name.trim()
    bean.description = description
    return bean
}

/**
 * Converts UpdateProjectDTO to ProjectBean
 */
fun UpdateProjectDTO.toProjectean(): ProjectBean {
    val bean = ProjectBean()
    bean.id = id
    bean.name = name.trim()
    bean.description = description
    return bean
}

/**
 * Converts ProjectDTO to ProjectBean
 */
fun ProjectDTO.toProjectBean(): ProjectBean {
    val bean = ProjectBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts ProjectDTO to CreateProjectDTO
 */
fun ProjectDTO.toCreateProjectDTO(): CreateProjectDTO {
    val dto = CreateProjectDTO()
    dto.name = name.trim()
    dto.description = description
    return dto
}

/**
 * Converts ProjectDTO to UpdateProjectDTO
 */
fun ProjectDTO.toUpdateProjectDTO(): UpdateProjectDTO {
    val dto = UpdateProjectDTO()
    dto.id = id
    dto.name = name.trim()
    dto.description = description
    return dto
}

/**
 * Converts ProjectBean to ProjectDTO
 */
fun ProjectBean.toProjectDTO(): ProjectDTO {
    val dto = ProjectDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts CreateRoleDTO to RoleBean
 */
fun CreateRoleDTO.toRoleBean(): RoleBean {
    // A pure name-for-name copy: any CreateRoleDTO property without a same-named RoleBean property
    // is dropped.
    val bean = RoleBean()
    BeanUtils.copyProperties(bean, this)

    return bean
}

/**
 * Converts RoleBean to RoleDetailBean
 */
fun RoleBean.toRoleDetailBean(): RoleDetailBean {
    val bean = RoleDetailBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts RoleBean to RoleDTO
 */
fun RoleBean.toRoleDTO(): RoleDTO {
    val dto = RoleDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts RoleDetailBean to RoleDetailDTO
 */
fun RoleDetailBean.toRoleDetailDTO(): RoleDetailDTO {
    val dto = RoleDetailDTO()
    BeanUtils.copyProperties(dto, this)

    // Each member goes through toRoleMemberDTO so its type code is turned into a type name, and
    // the results are added in the bean's order to the DTO's members list.
    members.forEach { member ->
        dto.members.add(member.toRoleMemberDTO())
    }

    // Objects go through toRoleObjectDTO, which also flattens each object's rights bean into the
    // DTO.
    objects.forEach { o ->
        dto.objects.add(o.toRoleObjectDTO())
    }

    return dto
}

/**
 * Converts RoleDTO to RoleBean
 */
fun RoleDTO.toRoleBean(): RoleBean {
    val bean = RoleBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts RoleMemberBean to RoleMemberDTO
 */
fun RoleMemberBean.toRoleMemberDTO(): RoleMemberDTO {
    val dto = RoleMemberDTO()
    BeanUtils.copyProperties(dto, this)
    // The copy cannot turn a code into a name, so typeName is filled in afterwards from typeCode;
    // toRoleMemberBean does the reverse.
    dto.typeName = JobConverterUtils.memberCode2Type(typeCode)
    return dto
}

/**
 * Converts RoleMemberDTO to RoleMemberBean
 */
fun RoleMemberDTO.toRoleMemberBean(): RoleMemberBean {
    val bean = RoleMemberBean()
    BeanUtils.copyProperties(bean, this)
    bean.typeCode = JobConverterUtils.memberType2Code(typeName)
    return bean
}

/**
 * Converts RoleObjectDTO to RoleObjectBean
 */
fun RoleObjectDTO.toRoleObjectBean(): RoleObjectBean {
    val bean = RoleObjectBean()
    BeanUtils.copyProperties(bean, this)
    bean.typeCode = JobConverterUtils.objectType2Code(typeName)
    // Inside also, it is the new rights bean and this is still the RoleObjectDTO, so the DTO's
    // flat right fields are copied into the nested rights bean by name.
    bean.rights = RoleObjectRightsBean().also { BeanUtils.copyProperties(it, this) }
    return bean
}

/**
 * Converts RoleObjectBean to RoleObjectDTO
 */
fun RoleObjectBean.toRoleObjectDTO(): RoleObjectDTO {
    val dto = RoleObjectDTO()
    BeanUtils.copyProperties(dto, this)
    // The bean keeps the display name in objectName, the type as a code and the rights as a bean,
    // which copyProperties cannot match, so they are mapped by hand.
    dto.name = objectName
    dto.typeName = JobConverterUtils.objectCode2Type(typeCode)
    // Copying from rights last means a right field that shares a name with a property copied in
    // the first pass ends up with the value from rights.
    BeanUtils.copyProperties(dto, rights)
    return dto
}

/**
 * Converts NotificationBean to SubscriberDTO
 */
fun NotificationBean.toSubscriberDTO(): SubscriberDTO {
    val dto = SubscriberDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts SubscriberDTO to SubscriberBean
 */
fun SubscriberDTO.toSubscriberBean(): SubscriberBean {
    val bean = SubscriberBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts NotificationDTO to UpdateNotificationDTO
 */
fun NotificationDTO.toUpdateSubscriptionDTO(): UpdateNotificationDTO {
    val dto = UpdateNotificationDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts CreateTriggerFileDTO to TriggerFileBean
 */
fun CreateTriggerFileDTO.toTriggerFileBean(): TriggerFileBean {
    val bean = TriggerFileBean()
    // No field is renamed or translated for trigger files on the way in; only properties whose
    // names match are carried.
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts UpdateTriggerFileDTO to TriggerFileBean
 */
fun UpdateTriggerFileDTO.toTriggerFileBean(): TriggerFileBean {
    val bean = TriggerFileBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts NotificationDTO to CreateNotificationDTO
 */
fun NotificationDTO.toCreateNotificationDTO(): CreateNotificationDTO {
    val dto = CreateNotificationDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts TriggerFileDTO to TriggerFileBean
 */
fun TriggerFileDTO.toTriggerFileBean(): TriggerFileBean {
    val bean = TriggerFileBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts TriggerFileDTO to UpdateTriggerFileDTO
 */
fun TriggerFileDTO.toUpdateTriggerFileDTO(): UpdateTriggerFileDTO {
    val dto = UpdateTriggerFileDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts TriggerFileBean to TriggerFileDTO
 */
fun TriggerFileBean.toTriggerFileDTO(): TriggerFileDTO {
    val dto = TriggerFileDTO()
    BeanUtils.copyProperties(dto, this)
    // The bean's lastChangedDate has a different name from the DTO's lastChangeDate, so it is set
    // by hand after the copy.
    dto.lastChangeDate = lastChangedDate
    return dto
}

/**
 * Converts CreateScheduleDTO to ScheduleBean
 */
fun CreateScheduleDTO.toScheduleBean(): ScheduleBean {
    val bean = ScheduleBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts UpdateScheduleDTO to ScheduleBean
 */
fun UpdateScheduleDTO.toScheduleBean(): ScheduleBean {
    val bean = ScheduleBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts ScheduleDTO to ScheduleBean
 */
fun ScheduleDTO.toScheduleBean(): ScheduleBean {
    val bean = ScheduleBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts ScheduleDTO to UpdateScheduleDTO
 */
fun ScheduleDTO.toUpdateScheduleDTO(): UpdateScheduleDTO {
    val dto = UpdateScheduleDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts ScheduleBean to ScheduleDTO
 */
fun ScheduleBean.toScheduleDTO(): ScheduleDTO {
    val dto = ScheduleDTO()
    BeanUtils.copyProperties(dto, this)

    // Set expiration type name from code
    dto.expirationTypeName = ScheduleExpirationType.fromCode(expirationType).label
    return dto
}

/**
 * Converts ActiveJobBean to ActiveJobDTO
 */
fun ActiveJobBean.toActiveJobDTO(): ActiveJobDTO {
    val dto = ActiveJobDTO()
    // Set before the copy, so startDate keeps the bean's startTime only if ActiveJobBean has no
    // property named startDate for the copy to write over it.
    dto.startDate = startTime
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts ActivityMessage to ActivityMessageDTO
 */
fun ActivityMessage.toActivityMessageDTO(): ActivityMessageDTO {
    val dto = ActivityMessageDTO()
    dto.text = text
    dto.taskId = taskId
    dto.severity = severity

    // Convert the timestamp to a Date via DateTime
    val date = DateTime(timestamp).toDate()
    dto.timestamp = date

    return dto
}

/**
 * Converts OnJob to OnJobDTO
 */
fun OnJob.toOnJobDTO(): OnJobDTO {
    val dto = OnJobDTO()
    BeanUtils.copyProperties(dto, this)
    dto.refid = refid
    dto.isKilled = isKilled
    dto.pid = pid
    dto.isKilled = isKilled
    dto.currentStatus = currentStatus
    dto.startTaskNumber = startTaskNumber
    dto.endTaskNumber = endTaskNumber
    dto.taskNumber = taskNumber
    dto.failedTaskId = failedTaskId

    // Calculate duration in minutes
    val time = Date().time
    val startTime = startTime
    // Whole minutes elapsed since the start, rounded down by integer division: a job started
    // 150000 ms ago shows 2, and one started 59999 ms ago shows 0. A null startTime throws a
    // NullPointerException here.
    dto.durationMinutes = ((time - startTime!!.time) / 60000).toInt()

    return dto
}

/**
 * Converts JobLogMessageBean to JobLogMessageDTO
 */
fun JobLogMessageBean.toJobLogMessageDTO(): JobLogMessageDTO {
    val dto = JobLogMessageDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts JobWorkBean to JobWorkDTO
 */
fun JobWorkBean.toJobWorkDTO(): JobWorkDTO {
    val dto = JobWorkDTO()
    BeanUtils.copyProperties(dto, this)
    // The bean's duration goes into durationMinutes unchanged, after the copy so no same-named
    // property can replace it.
    dto.durationMinutes = duration
    return dto
}

/**
 * Converts ToolBean to ToolDTO
 */
fun ToolBean.toToolDTO(): ToolDTO {
    val dto = ToolDTO()
    // Mapped by hand because every name differs: type becomes typeName and credentialBased becomes
    // isCredentialBased.
    dto.typeName = type
    dto.displayName = displayName
    dto.isCredentialBased = credentialBased
    return dto
}

/**
 * Converts CreateAiTriggerDTO to AiTriggerBean
 */
fun CreateAiTriggerDTO.toAiTriggerBean(): AiTriggerBean {
    // AI trigger conversions in both directions are plain copies, so a field reaches the other
    // side only if both classes give it the same name.
    val bean = AiTriggerBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts UpdateAiTriggerDTO to AiTriggerBean
 */
fun UpdateAiTriggerDTO.toAiTriggerBean(): AiTriggerBean {
    val bean = AiTriggerBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts AiTriggerBean to AiTriggerDTO
 */
fun AiTriggerBean.toAiTriggerDTO(): AiTriggerDTO {
    val dto = AiTriggerDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/**
 * Converts CreateAlertDTO to AlertBean
 */
fun CreateAlertDTO.toAlertBean(): AlertBean {
    val bean = AlertBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts UpdateAlertDTO to AlertBean
 */
fun UpdateAlertDTO.toAlertBean(): AlertBean {
    val bean = AlertBean()
    BeanUtils.copyProperties(bean, this)
    return bean
}

/**
 * Converts an AlertBean to AlertDTO
 */
fun AlertBean.toAlertDTO(): AlertDTO {
    // Alerts are likewise converted by name matching alone, with no codes to translate.
    val dto = AlertDTO()
    BeanUtils.copyProperties(dto, this)
    return dto
}

/** The start of the day in the server's time zone. */
fun java.time.LocalDate.toDateTime(): DateTime = DateTime(year, monthValue, dayOfMonth, 0, 0)
