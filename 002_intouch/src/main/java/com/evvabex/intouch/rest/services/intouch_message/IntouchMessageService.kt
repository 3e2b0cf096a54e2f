/*
 * Lists, reads, marks, deletes and exports inbox messages with plain SQL through Dal, and each
 * call returns a status code with its result. The list and count methods share one WHERE clause
 * built by filter, and bind sets its values in placeholder order. SELECT_SUMMARY supplies the
 * columns that summary maps. Reading, attachment download and export check the owner against the
 * publisher, while marks and deletes are limited by publisherid in the SQL or through
 * folders.ownMessages. delete removes attachment files, then attachment rows, then the messages.
 */
package com.evvabex.intouch.rest.services.intouch_message

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.MessageAttachmentDTO
import com.evvabex.intouch.common.dto.MessageDTO
import com.evvabex.intouch.common.dto.MessageSummaryDTO
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.rest.services.intouch_message.IntouchFolderService.Companion.marks
import jakarta.inject.Inject
import jakarta.inject.Singleton
import java.io.File
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.Timestamp
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

/**
 * The messages of a publisher's inbox (bis_intouch_message), as IntouchMessenger delivers them. folderId 0
 * means every folder, -1 the inbox root (unfiled), a folder id that folder (with its subfolders when asked).
 * Times are ISO strings; since/before also take a plain date. Codes: -1 invalid parameter, -5 not found,
 * -6 another publisher's inbox, -7 repository error.
 */
@Singleton
class IntouchMessageService @Inject constructor(private val folders: IntouchFolderService) {

    /**
     * Counts the filtered messages first, then fetches one page of summaries. Both queries use the
     * same where and args, and the page query adds offset and limit as its last two placeholders.
     * Ordering by sentat and then idx keeps messages with equal times in a stable order across
     * pages.
     */
    fun listMine(pb: PublisherBean, unreadOnly: Boolean, severities: String?, since: String?, before: String?, sortDir: String,
                 limit: Int, offset: Int, folderId: Long, includeSubfolders: Boolean): Pair<Int, Map<String, Any>?> {
        val dir = sortDir.uppercase()
        // sortDir is matched case-insensitively and then spliced into ORDER BY as text, so only
        // ASC or DESC may pass; a negative offset is also rejected.
        if (dir != "ASC" && dir != "DESC" || offset < 0) return -1 to null
        val (rc, filter) = filter(pb.id, unreadOnly, severities, since, before, folderId, includeSubfolders)
        if (rc != 0) return rc to null
        val (where, args) = filter!!
        val (totalRc, total) = Dal.single(Dal.query("inbox", "SELECT COUNT(*) FROM bis_intouch_message m $where",
            { bind(it, args) }) { it.getLong(1) })
        if (totalRc != 0) return totalRc to null
        val (listRc, items) = Dal.query("inbox", "$SELECT_SUMMARY $where ORDER BY m.sentat $dir, m.idx $dir " +
                "OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", { bind(it, args + offset + limit) }) { summary(it) }
        // When items is null, the map stays null and the page query's code is returned.
        return listRc to items?.let { mapOf("items" to it, "total" to total!!) }
    }

    fun listByPublisherId(caller: PublisherBean, targetPublisherId: Int, unreadOnly: Boolean, severities: String?,
                          since: String?, before: String?, sortDir: String, limit: Int, offset: Int, folderId: Long,
                          includeSubfolders: Boolean): Pair<Int, Map<String, Any>?> {
        // A publisher may list its own inbox, but any other inbox needs a root administrator. The
        // listing then runs as the target publisher, so filter and the folder checks use that
        // publisher's id.
        if (caller.id != targetPublisherId && !caller.isRootAdmin) return -6 to null
        val (rc, target) = DMPublisherManager.getById(targetPublisherId)
        if (rc != 0) return rc to null
        return listMine(target!!, unreadOnly, severities, since, before, sortDir, limit, offset, folderId, includeSubfolders)
    }

    /** The whole message; reading it marks it read unless peek. */
    fun getById(pb: PublisherBean, id: Long, peek: Boolean): Pair<Int, MessageDTO?> {
        // substring(7) drops the leading "SELECT " of SELECT_SUMMARY, so the owner, body and body
        // type come first and the summary columns follow under their own labels.
        val (rc, row) = Dal.single(Dal.query("message", "SELECT m.publisherid, m.body, m.bodytype, ${SELECT_SUMMARY.substring(7)} " +
                "WHERE m.idx = ?", { it.setLong(1, id) }) { rs -> Triple(rs.getInt(1), render(rs.getString(2) ?: "", rs.getString(3)), summary(rs)) })
        if (rc != 0) return rc to null
        val (owner, body, summary) = row!!
        // Ownership is checked after the fetch, so another publisher's message gives -6 rather
        // than -5.
        if (owner != pb.id) return -6 to null
        // Only the first non-peek read stamps readat; later reads keep the original time.
        if (!peek && summary.readAt == null) {
            val now = Timestamp(System.currentTimeMillis())
            val markRc = Dal.update("message", "UPDATE bis_intouch_message SET readat = ? WHERE idx = ?") { it.setTimestamp(1, now); it.setLong(2, id) }
            if (markRc != 0) return markRc to null
            // The summary is updated in place, so the returned message shows the new read time
            // without a second query.
            summary.readAt = iso(now)
        }
        val (attRc, attachments) = attachments(id)
        if (attRc != 0) return attRc to null
        return 0 to MessageDTO().apply {
            this.id = id; severity = summary.severity; senderName = summary.senderName; subject = summary.subject
            sentAt = summary.sentAt; readAt = summary.readAt; bodyRendered = body; jobId = summary.jobId; jobName = summary.jobName
            // The file paths stay in this class; only the attachment DTOs go out.
            this.attachments = attachments!!.map { it.second }
        }
    }

    fun getUnreadCount(pb: PublisherBean, folderId: Long, includeSubfolders: Boolean): Int {
        // Any filter error, such as a folder that is not the publisher's, gives 0 instead of a
        // code, and so does a query error.
        val (where, args) = filter(pb.id, true, null, null, null, folderId, includeSubfolders).second ?: return 0
        return Dal.query("inbox", "SELECT COUNT(*) FROM bis_intouch_message m $where", { bind(it, args) }) { it.getInt(1) }
            .second?.first() ?: 0
    }

    /** The attachment's file, name and MIME type. */
    fun getAttachmentFile(pb: PublisherBean, messageId: Long, attachmentId: Long): Pair<Int, Triple<File, String, String>?> {
        val (rc, owner) = Dal.single(Dal.query("message", "SELECT publisherid FROM bis_intouch_message WHERE idx = ?",
            { it.setLong(1, messageId) }) { it.getInt(1) })
        if (rc != 0) return rc to null
        if (owner != pb.id) return -6 to null
        // Gives -5 both when no attachment of this message has that id and when the attachment
        // query fails.
        val (path, att) = attachments(messageId).second?.firstOrNull { it.second.id == attachmentId } ?: return -5 to null
        val file = File(path)
        // An attachment whose file is gone from disk also gives -5.
        return if (file.isFile) 0 to Triple(file, att.filename, att.mimeType) else -5 to null
    }

    fun markRead(pb: PublisherBean, ids: List<Long>): Int = mark(pb, ids, Timestamp(System.currentTimeMillis()))

    fun markUnread(pb: PublisherBean, ids: List<Long>): Int = mark(pb, ids, null)

    /**
     * Stamps every unread message of the publisher with the same current time; messages already
     * read keep their time.
     */
    fun markAllRead(pb: PublisherBean): Int =
        done(Dal.update("inbox", "UPDATE bis_intouch_message SET readat = ? WHERE publisherid = ? AND readat IS NULL") {
            it.setTimestamp(1, Timestamp(System.currentTimeMillis())); it.setInt(2, pb.id)
        })

    /**
     * Ownership goes through folders.ownMessages, and a null or empty answer counts as not found.
     */
    fun deleteOne(pb: PublisherBean, id: Long): Int =
        if (folders.ownMessages(pb.id, listOf(id)).isNullOrEmpty()) -5 else delete(listOf(id))

    /** Deletes those of the ids that are in the caller's inbox. */
    fun deleteBatch(pb: PublisherBean, ids: List<Long>): Int {
        if (ids.isEmpty()) return -1
        // Ids outside the caller's inbox are dropped without error. A null from ownMessages is a
        // repository error (-7), and when no ids remain, delete returns 0.
        return delete(folders.ownMessages(pb.id, ids) ?: return -7)
    }

    /**
     * The multiplication is done in Long, so large day counts do not overflow Int; for example, 30
     * days is 2,592,000,000 ms before now.
     */
    fun deleteOlderThanDays(pb: PublisherBean, days: Int): Int =
        deleteSentBefore(pb, Timestamp(System.currentTimeMillis() - days * 86_400_000L))

    fun deleteBefore(pb: PublisherBean, before: String): Int {
        // Returns -1 when before matches none of the forms parseTime accepts.
        return deleteSentBefore(pb, parseTime(before) ?: return -1)
    }

    /** The messages as CSV, one line each after a header; every id must be in the caller's inbox. */
    fun exportCsv(pb: PublisherBean, ids: List<Long>): Pair<Int, String?> {
        if (ids.isEmpty() || ids.size > 1000) return -1 to null
        // The publisherid condition drops foreign ids from the result, and the count check below
        // turns that into -5.
        val (rc, rows) = Dal.query("messages", "SELECT m.body, ${SELECT_SUMMARY.substring(7)} WHERE m.publisherid = ? " +
                "AND m.idx IN (${marks(ids)}) ORDER BY m.sentat, m.idx", { bind(it, listOf(pb.id) + ids) }) { rs ->
            val s = summary(rs)
            listOf(s.id, s.sentAt, s.severity, s.senderName, s.subject, s.readAt ?: "", s.jobName ?: "", rs.getString(1) ?: "")
        }
        if (rc != 0) return rc to null
        // Duplicate ids match one row each, so the row count is compared with the distinct ids;
        // ids 4, 4, 9 need two rows.
        if (rows!!.size != ids.distinct().size) return -5 to null
        // Every field is quoted and inner quotes are doubled, so commas and line breaks in a body
        // stay inside one field. A null readAt or job becomes empty text.
        val csv = (listOf(listOf("id", "sentAt", "severity", "sender", "subject", "readAt", "job", "body")) + rows)
            .joinToString("\r\n", postfix = "\r\n") { row -> row.joinToString(",") { "\"" + it.toString().replace("\"", "\"\"") + "\"" } }
        return 0 to csv
    }

    /**
     * The publisherid condition leaves ids from other inboxes untouched. A null readAt marks
     * messages unread, and bind sends it as a SQL NULL timestamp.
     */
    private fun mark(pb: PublisherBean, ids: List<Long>, readAt: Timestamp?): Int {
        if (ids.isEmpty()) return -1
        return done(Dal.update("inbox", "UPDATE bis_intouch_message SET readat = ? WHERE publisherid = ? AND idx IN (${marks(ids)})") {
            bind(it, listOf(readAt, pb.id) + ids)
        })
    }

    private fun deleteSentBefore(pb: PublisherBean, cutoff: Timestamp): Int {
        val (rc, ids) = Dal.query("inbox", "SELECT idx FROM bis_intouch_message WHERE publisherid = ? AND sentat < ?",
            { it.setInt(1, pb.id); it.setTimestamp(2, cutoff) }) { it.getLong(1) }
        // Deletes in chunks of 1000 ids; 2500 old messages become chunks of 1000, 1000 and 500.
        // The sequence is lazy, so the first failing chunk stops the rest, while earlier chunks
        // stay deleted.
        return if (rc != 0) rc else ids!!.chunked(1000).asSequence().map { delete(it) }.firstOrNull { it != 0 } ?: 0
    }

    /** Deletes the messages with their attachment rows and files. */
    private fun delete(ids: List<Long>): Int {
        // An empty list does nothing, which also keeps the IN lists below from being empty.
        if (ids.isEmpty()) return 0
        // Files go first, because their paths are known only from the attachment rows. The parent
        // directory is removed only when it is left empty, since File.delete does not remove a
        // non-empty directory.
        for (id in ids) attachments(id).second?.forEach { File(it.first).apply { delete(); parentFile?.delete() } }
        // Attachment rows are deleted before the messages they belong to.
        val rc = done(Dal.update("attachments", "DELETE FROM bis_intouch_attachment WHERE messageid IN (${marks(ids)})") { bind(it, ids) })
        return if (rc != 0) rc else done(Dal.update("inbox", "DELETE FROM bis_intouch_message WHERE idx IN (${marks(ids)})") { bind(it, ids) })
    }

    /**
     * Pairs each attachment's stored path with its DTO, in idx order.
     */
    private fun attachments(messageId: Long) =
        Dal.query("attachments", "SELECT idx, filename, mimetype, sizebytes, path FROM bis_intouch_attachment WHERE messageid = ? ORDER BY idx",
            { it.setLong(1, messageId) }) { rs ->
            rs.getString(5) to MessageAttachmentDTO().apply { id = rs.getLong(1); filename = rs.getString(2); mimeType = rs.getString(3); sizeBytes = rs.getLong(4) }
        }

    /** The WHERE clause and its values for the list filters; -1 for a bad value, -5 for a folder not the publisher's. */
    private fun filter(publisherId: Int, unreadOnly: Boolean, severities: String?, since: String?, before: String?,
                       folderId: Long, includeSubfolders: Boolean): Pair<Int, Pair<String, List<Any?>>?> {
        // The clause starts with the publisher condition, so every list and count is limited to
        // one inbox. args grows in the same order as the placeholders are appended.
        val where = StringBuilder("WHERE m.publisherid = ?")
        val args = mutableListOf<Any?>(publisherId)
        if (unreadOnly) where.append(" AND m.readat IS NULL")
        // Severities are comma-separated and compared in lowercase; " Error, ,warn" gives error
        // and warn, with the blank entry dropped.
        val levels = severities?.split(",")?.map { it.trim().lowercase() }?.filter { it.isNotEmpty() }.orEmpty()
        if (levels.isNotEmpty()) where.append(" AND LOWER(m.severity) IN (${marks(levels)})").also { args.addAll(levels) }
        // A since or before value that does not parse ends the filter with -1.
        if (since != null) where.append(" AND m.sentat >= ?").also { args += parseTime(since) ?: return -1 to null }
        if (before != null) where.append(" AND m.sentat < ?").also { args += parseTime(before) ?: return -1 to null }
        when {
            // -1 selects unfiled messages, which are stored with folderid 0; a folderId of 0 adds
            // no folder condition at all.
            folderId == -1L -> where.append(" AND m.folderid = 0")
            folderId > 0 -> {
                // folder returns null for a folder the publisher does not have, which gives -5.
                val folder = folders.folder(publisherId, folderId) ?: return -5 to null
                if (includeSubfolders) {
                    where.append(" AND m.folderid IN (SELECT idx FROM bis_intouch_folder WHERE publisherid = ? AND path LIKE ?)")
                    // The prefix match takes the folder itself and every folder whose path starts
                    // with its path.
                    args.addAll(listOf(publisherId, folder.materializedPath + "%"))
                } else where.append(" AND m.folderid = ?").also { args += folderId }
            }
            // Values below -1 are rejected.
            folderId < -1 -> return -1 to null
        }
        return 0 to (where.toString() to args)
    }

    /**
     * Parameters are 1-based. A null is sent as a TIMESTAMP NULL, which fits the only nullable
     * value passed here, readat in mark.
     */
    private fun bind(ps: PreparedStatement, args: List<Any?>) =
        args.forEachIndexed { i, v -> if (v == null) ps.setNull(i + 1, java.sql.Types.TIMESTAMP) else ps.setObject(i + 1, v) }

    /**
     * Reads columns by label, so any query that uses it must select the SELECT_SUMMARY columns,
     * natt included. sentAt must be non-null, readAt stays null for unread messages, and jobId
     * reads 0 when jobid is NULL, as getInt does.
     */
    private fun summary(rs: ResultSet) = MessageSummaryDTO().apply {
        id = rs.getLong("idx"); severity = rs.getString("severity") ?: ""; senderName = rs.getString("sendername") ?: ""
        subject = rs.getString("subject") ?: ""; sentAt = iso(rs.getTimestamp("sentat"))!!; readAt = iso(rs.getTimestamp("readat"))
        hasAttachments = rs.getInt("natt") > 0; jobId = rs.getInt("jobid"); jobName = rs.getString("jobname")
    }

    /** A message body as HTML: html as it is, markdown rendered, plain text escaped with its line breaks. */
    private fun render(body: String, bodyType: String?): String = when (bodyType?.lowercase()) {
        "html" -> body
        "markdown" -> HtmlRenderer.builder().escapeHtml(true).build().render(Parser.builder().build().parse(body))
        else -> body.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>")
    }

    /**
     * Null passes through; otherwise the time carries the server's zone offset.
     */
    private fun iso(ts: Timestamp?): String? = ts?.toInstant()?.atZone(ZoneId.systemDefault())?.toOffsetDateTime()?.toString()

    /**
     * Tries three forms in order: a plain date taken as local midnight, a date-time with an
     * offset, and a local date-time. Returns null when none of them parses.
     */
    private fun parseTime(s: String): Timestamp? = runCatching { Timestamp.valueOf(LocalDate.parse(s).atStartOfDay()) }
        .recoverCatching { Timestamp.from(OffsetDateTime.parse(s).toInstant()) }
        .recoverCatching { Timestamp.valueOf(LocalDateTime.parse(s)) }.getOrNull()

    /**
     * Treats -5 from Dal.update as success, so marking or deleting rows that match nothing returns
     * 0.
     */
    private fun done(rc: Int) = if (rc == -5) 0 else rc

    companion object {
        /**
         * natt counts each message's attachments. The column list after "SELECT " is reused by
         * getById and exportCsv.
         */
        private const val SELECT_SUMMARY = "SELECT m.idx, m.severity, m.sendername, m.subject, m.sentat, m.readat, m.jobid, m.jobname, " +
                "(SELECT COUNT(*) FROM bis_intouch_attachment a WHERE a.messageid = m.idx) natt FROM bis_intouch_message m"
    }
}
