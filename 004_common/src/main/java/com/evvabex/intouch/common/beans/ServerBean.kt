package com.evvabex.intouch.common.beans

import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.MessagingPlatformsDTO
import com.evvabex.intouch.common.dto.SmsServerDTO

/**
 * The settings of the running server, set once at start-up from arguments, environment and the
 * repository.
 */
object ServerBean {
    /**
     * A single shared, mutable instance, so every caller in the process sees the same values.
     */
    var adminEmailAddress = ""
    /** native, ldap or mixed */
    var authentication = "native"
    var autostart = false
    var inactivityLimit = 0
    var logRetention = 0
    var schedulePolling = 0
    var timeoutAdmins = false
    var licenseFile = ""
    /**
     * hubUrl has a default, but licenseFile and adminEmailAddress start empty.
     */
    var hubUrl = "https://hub.example"
    var repositoryBean = RepositoryBean()
    var eMailServerBean = EMailServerDTO()
    var smsServerBean = SmsServerDTO()
    var messagingPlatformsBean = MessagingPlatformsDTO()
}
