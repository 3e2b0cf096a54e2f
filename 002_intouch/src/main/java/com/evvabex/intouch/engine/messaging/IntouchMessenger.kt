package com.evvabex.intouch.engine.messaging

import com.evvabex.intouch.engine.core.Server
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import java.io.File
import java.nio.file.Files
import java.sql.Timestamp
import org.slf4j.LoggerFactory

/**
 * Delivery of messages to the InTouch in-app inbox (bis_intouch_message): job notifications, alerts,
 * skill answers and system messages. Attachments are copied into the server's inbox folder
 * (INTOUCH_HOME/inbox/<message id>), so deleting the message removes them with it.
 */
object IntouchMessenger {
    private val log = LoggerFactory.getLogger(IntouchMessenger::class.java)

    /** Puts a message in one publisher's inbox: the new message's id, or -7 when it could not be stored. */
    fun deliverMessage(publisherId: Int, publisherName: String, subject: String, body: String, bodyType: String = "text",
                       severity: String = "info", senderName: String = "InTouch", jobId: Int = 0, jobName: String? = null,
                       attachments: List<File> = emptyList()): Long {
        var dal: Dal? = null
        return try {
            dal = Dal("INSERT INTO bis_intouch_message (publisherid, severity, sendername, subject, body, bodytype, jobid, " +
                    "jobname, sentat) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", true)
            val ps = dal.prepared
            ps.setInt(1, publisherId); ps.setString(2, severity); ps.setString(3, senderName); ps.setString(4, subject)
            ps.setString(5, body); ps.setString(6, bodyType); ps.setInt(7, jobId); ps.setString(8, jobName)
            ps.setTimestamp(9, Timestamp(System.currentTimeMillis()))
            ps.executeUpdate()
            // The new row's id names the attachment folder, so attachments are copied only after
            // the insert.
            val id = dal.lastInsertId
            // A failing attachment lands in the catch, so the call returns -7 after the message
            // row was inserted.
            for (file in attachments) attach(id, file)
            id
        } catch (ex: Exception) {
            log.error("Exception delivering '$subject' to the inbox of $publisherName - ${ex.message}")
            -7L
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /** Returns the number of inboxes the message reached. */
    fun deliverToRootAdmins(subject: String, body: String, severity: String, bodyType: String): Int {
        val admins = DMPublisherManager.getPublishers().second.orEmpty().filter { it.isRootAdmin }
        // Counts only the deliveries that returned an id; an unreadable publisher list gives 0.
        return admins.count { deliverMessage(it.id, it.name, subject, body, bodyType, severity) > 0 }
    }

    private fun attach(messageId: Long, file: File) {
        // With no home set, the path is relative to the working directory. For example, message 42
        // with report.pdf gives <home>/inbox/42/report.pdf.
        val copy = File(File(Server.getHome() ?: ".", "inbox/$messageId"), file.name)
        copy.parentFile.mkdirs()
        // Overwrites, so two attachments with the same file name in one message leave only the
        // later copy.
        file.copyTo(copy, true)
        Dal.update("attachment", "INSERT INTO bis_intouch_attachment (messageid, filename, mimetype, sizebytes, path) " +
                "VALUES (?, ?, ?, ?, ?)") {
            it.setLong(1, messageId); it.setString(2, file.name)
            // The size and path are those of the copy, and an unknown type falls back to
            // application/octet-stream.
            it.setString(3, Files.probeContentType(copy.toPath()) ?: "application/octet-stream")
            it.setLong(4, copy.length()); it.setString(5, copy.absolutePath)
        }
    }
}
