/*
 * Wraps any one of seven DTO kinds in a single record with a shared id, display name and type
 * label, so publishers, subscribers, schedules, trigger files, credentials, roles and groups can
 * be listed side by side. Each typed constructor fills only its own DTO field and leaves the other
 * six null, so the non-null field shows which kind a record holds. The empty constructor leaves
 * every field null and memberId at 0.
 */
package com.evvabex.access.model

import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.intouch.common.dto.RoleDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO

class AccessObjectModel {

    var memberId: Int = 0
    var name: String? = null
    var typeName: String? = null
    var publisher: PublisherDTO? = null
    var role: RoleDTO? = null
    var subscriber: SubscriberDTO? = null
    var schedule: ScheduleDTO? = null
    var triggerFile: TriggerFileDTO? = null
    var credential: CredentialDTO? = null
    var group: GroupDTO? = null

    constructor()

    constructor(publisher: PublisherDTO) {
        this.publisher = publisher
        memberId = publisher.id
        name = publisher.name
        typeName = "publisher"
    }

    constructor(subscriber: SubscriberDTO) {
        this.subscriber = subscriber
        memberId = subscriber.id
        name = subscriber.name
        typeName = "subscriber"
    }

    constructor(schedule: ScheduleDTO) {
        this.schedule = schedule
        memberId = schedule.id
        name = schedule.name
        typeName = "schedule"
    }

    constructor(triggerFile: TriggerFileDTO) {
        this.triggerFile = triggerFile
        memberId = triggerFile.id
        name = triggerFile.name
        typeName = "trigger file"
    }

    constructor(credentialDTO: CredentialDTO) {
        this.credential = credentialDTO
        memberId = credentialDTO.id
        name = credentialDTO.name
        // Credentials are labelled "connection", not "credential".
        typeName = "connection"
    }

    constructor(role: RoleDTO) {
        this.role = role
        memberId = role.id
        name = role.name
        typeName = "role"
    }

    constructor(group: GroupDTO) {
        this.group = group
        memberId = group.id
        name = group.name
        // Groups take their label from the DTO itself instead of a fixed string like the other
        // constructors.
        typeName = group.typeName
    }
}
