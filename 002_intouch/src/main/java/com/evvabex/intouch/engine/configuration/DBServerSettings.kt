/*
 * Checks the global configuration held in ServerBean before the engine relies on it: each check
 * reads one sub-bean (repository, email, SMS, Slack) and reports whether its required fields are
 * non-blank and its ports positive. settingsValid combines the checks, logging a warning instead
 * of failing when email is incomplete. getServerBeanBase copies the top-level server fields into a
 * fresh ServerBeanBase. Every method reads shared ServerBean state, so results reflect whatever it
 * holds at call time.
 */
package com.evvabex.intouch.engine.configuration

import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.common.beans.ServerBeanBase
import java.io.File
import org.slf4j.LoggerFactory

object DBServerSettings {
  private val log = LoggerFactory.getLogger(DBServerSettings::class.java)

  fun repositorySettingsValid(): Boolean {
    var returnValue = false
    val repositoryBean = ServerBean.repositoryBean
    // Networked vendors need server, login, password, database and a positive port, so "mysql"
    // with port 0 yields false. The vendor match is case-sensitive, and unknown vendors return
    // false without logging.
    if (listOf("microsoft",
            "ibm", "mysql", "derby").contains(
        repositoryBean.vendor)) {
      if (repositoryBean.server.isNotBlank() && repositoryBean.login.isNotBlank()
          && repositoryBean.password.isNotBlank() && repositoryBean.database.isNotBlank()
          && repositoryBean.port > 0) {
        returnValue = true
      }
    } else if (repositoryBean.vendor == "native") {
      // For "native" the database value is treated as a file path that must already exist on disk.
      if (repositoryBean.database.isNotBlank()) {
        val databaseFile = File(ServerBean.repositoryBean.database)
        if (!databaseFile.exists()) {
          log.error(
              "Native database {} does not exist!", repositoryBean.database
          )
        } else {
          returnValue = true
        }
      } else {
        log.error("Native database was not supplied")
      }
    }
    return returnValue
  }

  /**
   * Returns true if smtp server, email address and a positive port are present, together with
   * authentication, user and password
   *
   */
  fun emailSettingsValid(): Boolean {
    val eMailServerBean = ServerBean.eMailServerBean
    var returnValue = false
    if (eMailServerBean.smtpServer.isNotBlank() && eMailServerBean.emailAddress.isNotBlank()
        && eMailServerBean.smtpPort > 0) {
      // Even with server, address and port present, the result is false unless authentication,
      // user and password are all non-blank.
      returnValue = if (eMailServerBean.authentication.isNotBlank()
          && eMailServerBean.user.isNotBlank() && eMailServerBean.password.isNotBlank()) {
        true
      } else {
        false
      }
    }
    return returnValue
  }

  /**
   * Returns true if apikey and phone number are present
   *
   */
  fun smsSettingsValid(): Boolean {
    val smsServerBean = ServerBean.smsServerBean
    return smsServerBean.apiKey.isNotBlank() && smsServerBean.phoneNumber.isNotBlank()
  }

  fun slackSettingsValid(): Boolean {
    val messagingPlatformsBean = ServerBean.messagingPlatformsBean
    return messagingPlatformsBean.botToken.isNotBlank() && messagingPlatformsBean.channel.isNotBlank()
  }

  fun ldapSettingsValid(): Boolean {
    return true
  }

  fun settingsValid(): Boolean {
    // Incomplete email only logs a warning and never changes the returned value.
    if (!emailSettingsValid()) {
      log.warn(
          "SMTP is not configured — outbound email alerts disabled. " +
          "Admin alerts will be delivered to the InTouch in-app inbox."
      )
    }
    return if (isLdap())
      ldapSettingsValid()
    else
      true
  }

  /**
   * Returns true if system is using LDAP
   *
   */
  fun isLdap(): Boolean {
    // "mixed" and "ldap" match case-insensitively, so "LDAP" also counts.
    return ServerBean.authentication.equals("mixed", ignoreCase = true) || ServerBean.authentication.equals(
        "ldap", ignoreCase = true)
  }

  /**
   * Only these seven top-level fields are copied; none of the repository, email, SMS or messaging
   * sub-beans are included.
   */
  fun getServerBeanBase(): ServerBeanBase {
    val serverBeanBase = ServerBeanBase()
    serverBeanBase.adminEmailAddress=ServerBean.adminEmailAddress
    serverBeanBase.authentication=ServerBean.authentication
    serverBeanBase.autostart=ServerBean.autostart
    serverBeanBase.inactivityLimit= ServerBean.inactivityLimit
    serverBeanBase.logRetention=ServerBean.logRetention
    serverBeanBase.schedulePolling=ServerBean.schedulePolling
    serverBeanBase.timeoutAdmins=ServerBean.timeoutAdmins
    return serverBeanBase
  }
}
