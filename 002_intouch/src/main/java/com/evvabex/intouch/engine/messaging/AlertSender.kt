package com.evvabex.intouch.engine.messaging

import com.evvabex.intouch.common.beans.AlertBean
import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.alert.AlertSubscriberManager
import com.evvabex.intouch.engine.database.alert.DMAlertManager
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.database.subscriber.DMSubscriberManager
import jakarta.mail.Authenticator
import jakarta.mail.Message
import jakarta.mail.PasswordAuthentication
import jakarta.mail.Session
import jakarta.mail.Transport
import jakarta.mail.internet.InternetAddress
import jakarta.mail.internet.MimeMessage
import org.slf4j.LoggerFactory
import java.util.Properties

/**
 * Sends alerts and job notifications through subscriber channels: "smtp" by e-mail with the
 * server's e-mail settings, "intouch" to the inbox of the publisher the address names. The alerts of a schedule are its bis_callink targets of type 2; those
 * of a trigger file or AI trigger and the subscribers of an alert are kept by AlertSubscriberManager.
 */
object AlertSender {
    private val log = LoggerFactory.getLogger(AlertSender::class.java)

    /** What a send reached: channels sent and failed, and the transports used. */
    class SendResult(val sent: Int, val failed: Int, val channels: List<String>)

    fun sendAlertsForSchedule(scheduleId: Int, name: String) =
        sendAlerts(ids("SELECT targetid FROM bis_callink WHERE calid = ? AND targettype = 2", scheduleId), "Schedule $name")

    fun sendAlertsForTriggerFile(triggerFileId: Int, name: String) =
        sendAlerts(AlertSubscriberManager.getAlertIdsForTrigger(15, triggerFileId), "Trigger file $name")

    fun sendAlertsForAiTrigger(aiTriggerId: Int, name: String) =
        sendAlerts(AlertSubscriberManager.getAlertIdsForTrigger(16, aiTriggerId), "AI trigger $name")

    /** Sends the alert to every channel of the subscribers. */
    fun sendAlertToSubscribers(alert: AlertBean, subscriberIds: List<Int>, source: String): SendResult {
        var sent = 0
        var failed = 0
        val channels = mutableListOf<String>()
        for (id in subscriberIds) {
            // A subscriber that can't be read is skipped and not counted as failed.
            val subscriber = DMSubscriberManager.getById(id).second ?: continue
            for (channel in subscriber.channels) {
                // A blank subject falls back to the alert name. Each channel counts on its own, so
                // a subscriber with two channels adds two.
                if (send(channel.transportName, channel.address, alert.subject.ifBlank { alert.name }, alert.body)) {
                    sent++
                    channels.add(channel.transportName)
                } else failed++
            }
        }
        log.info("{}: alert {} sent to {} channel(s), {} failed", source, alert.name, sent, failed)
        // The counts are per channel, while channels lists each transport once.
        return SendResult(sent, failed, channels.distinct())
    }

    /** Sends one message by [transport] to [address]; false when it could not be sent. An inbox message carries [severity] and the job. */
    fun send(transport: String, address: String, subject: String, body: String, severity: String = "info", jobId: Int = 0, jobName: String? = null): Boolean = try {
        // Transport names are case-insensitive, and "smtp" and "email" both mean mail. For
        // "intouch", a publisher name that can't be read gives false.
        when (transport.lowercase()) {
            "smtp", "email" -> sendMail(address, subject, body)
            "intouch" -> DMPublisherManager.getByName(address).second?.let { IntouchMessenger.deliverMessage(it.id, it.name, subject, body, severity = severity, jobId = jobId, jobName = jobName) > 0 } ?: false
            else -> {
                log.warn("Transport {} is not available on this server", transport)
                false
            }
        }
    } catch (ex: Exception) {
        // Every failure ends as false and a log line; callers never see an exception.
        log.error("Sending by {} to {} failed - {}", transport, address, ex.message)
        false
    }

    private fun sendMail(to: String, subject: String, body: String): Boolean {
        val mail = ServerBean.eMailServerBean
        // Without an SMTP server configured, nothing is attempted.
        if (mail.smtpServer.isBlank()) return false
        val props = Properties()
        props["mail.smtp.host"] = mail.smtpServer
        props["mail.smtp.port"] = mail.smtpPort.toString()
        // Authentication is used only when a user is set; the authenticator is supplied either
        // way.
        props["mail.smtp.auth"] = mail.user.isNotBlank().toString()
        // "ssl" connects over SSL, while "tls" and "starttls" upgrade the connection. Any other
        // value sends in plain text.
        when (mail.authentication.lowercase()) {
            "ssl" -> props["mail.smtp.ssl.enable"] = "true"
            "tls", "starttls" -> props["mail.smtp.starttls.enable"] = "true"
        }
        val session = Session.getInstance(props, object : Authenticator() {
            override fun getPasswordAuthentication() = PasswordAuthentication(mail.user, mail.password)
        })
        val message = MimeMessage(session)
        message.setFrom(InternetAddress(mail.emailAddress))
        // parse accepts a comma-separated list, so one address may name several recipients; a
        // malformed one throws into send's catch.
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to))
        message.subject = subject
        message.setText(body)
        Transport.send(message)
        return true
    }

    private fun sendAlerts(alertIds: List<Int>, source: String) {
        for (alertId in alertIds) {
            val alert = DMAlertManager.getById(alertId).second ?: continue
            sendAlertToSubscribers(alert, AlertSubscriberManager.getSubscriberIds(alertId), source)
        }
    }

    /**
     * A failed query gives an empty list, so no alerts are sent.
     */
    private fun ids(sql: String, id: Int): List<Int> = Dal.query("schedule alerts", sql, { it.setInt(1, id) }) { it.getInt(1) }.second ?: emptyList()
}
