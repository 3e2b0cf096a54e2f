/*
 * Manages a publisher's inbox folders in bis_intouch_folder and files messages into them. Each
 * folder row stores its parent id and a path such as "/3/8/"; subtrees are selected with path LIKE
 * prefix queries, and depth is the number of slashes. Create, rename and move check the name, the
 * depth and clashes under the same parent before writing. Every read and write is limited to the
 * calling publisher's rows, and folder id 0 means the inbox root.
 */
package com.evvabex.intouch.rest.services.intouch_message

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.common.dto.FolderDTO
import com.evvabex.intouch.common.dto.FolderTreeNodeDTO
import com.evvabex.intouch.engine.database.Dal
import jakarta.inject.Singleton
import java.sql.PreparedStatement

/**
 * A publisher's inbox folders (bis_intouch_folder), nested up to MAX_DEPTH levels; each folder keeps
 * its materialized path "/id/.../id/". Codes: -1 invalid name, cycle or depth, -5 not found,
 * -20 name taken at that level, -30 folder not empty, -7 repository error.
 */
@Singleton
class IntouchFolderService {

    fun listMine(pb: PublisherBean): Pair<Int, Map<String, Any>?> {
        // An empty prefix makes LIKE '%' match every folder of the publisher.
        val (rc, folders) = folders(pb.id, "")
        if (rc != 0) return rc to null
        // The counts are grouped by folderid, including 0 for messages that are in no folder.
        val (countRc, counts) = Dal.query("inbox counts", "SELECT folderid, COUNT(*) total, " +
                "SUM(CASE WHEN readat IS NULL THEN 1 ELSE 0 END) unread FROM bis_intouch_message WHERE publisherid = ? " +
                "GROUP BY folderid", { it.setInt(1, pb.id) }) { Triple(it.getLong(1), it.getInt(2), it.getInt(3)) }
        if (countRc != 0) return countRc to null
        // A folder with no messages gets an unread count of 0.
        val unread = counts!!.associate { it.first to it.third }
        folders!!.forEach { it.unreadCount = unread[it.id] ?: 0 }
        // The tree is built by recursion from parent 0, and children keep the name order of
        // folders().
        fun tree(parent: Long): List<FolderTreeNodeDTO> = folders.filter { it.parentId == parent }.map { f ->
            FolderTreeNodeDTO().apply { id = f.id; name = f.name; unreadCount = f.unreadCount; children = tree(f.id) }
        }
        // The row for folderid 0 holds the counts of messages outside every folder.
        val root = counts.firstOrNull { it.first == 0L }
        return 0 to mapOf("items" to folders, "tree" to tree(0),
            "root" to mapOf("messageCount" to (root?.second ?: 0), "unreadCount" to (root?.third ?: 0)))
    }

    fun create(pb: PublisherBean, name: String, parentId: Long): Pair<Int, FolderDTO?> {
        if (!validName(name)) return -1 to null
        // Parent 0 means top level with path "/". Any other parent must belong to the publisher,
        // otherwise -5.
        val parentPath = if (parentId == 0L) "/" else folder(pb.id, parentId)?.materializedPath ?: return -5 to null
        // depth("/3/7/") is 2, so with MAX_DEPTH 5 a new folder can sit at most at depth 5.
        if (depth(parentPath) >= MAX_DEPTH) return -1 to null
        if (named(pb.id, parentId, name, 0)) return -20 to null
        var dal: Dal? = null
        val id = try {
            dal = Dal("INSERT INTO bis_intouch_folder (publisherid, parentid, name) VALUES (?, ?, ?)", true)
            dal.prepared.setInt(1, pb.id); dal.prepared.setLong(2, parentId); dal.prepared.setString(3, name)
            dal.prepared.executeUpdate()
            dal.lastInsertId
        } catch (ex: Exception) {
            // A failed insert gives -7 and writes no path.
            return -7 to null
        } finally {
            Dal.closeQuietly(dal)
        }
        // The path holds the new folder's own id, so it can only be set after the insert. Example:
        // parent "/3/" and new id 8 give "/3/8/".
        val rc = update("UPDATE bis_intouch_folder SET path = ? WHERE idx = ?") { it.setString(1, "$parentPath$id/"); it.setLong(2, id) }
        return rc to folder(pb.id, id)
    }

    fun rename(pb: PublisherBean, id: Long, name: String): Int {
        if (!validName(name)) return -1
        val folder = folder(pb.id, id) ?: return -5
        // named() leaves out the folder itself, so renaming a folder to its current name passes.
        if (named(pb.id, folder.parentId, name, id)) return -20
        return update("UPDATE bis_intouch_folder SET name = ? WHERE idx = ?") { it.setString(1, name); it.setLong(2, id) }
    }

    fun move(pb: PublisherBean, id: Long, newParentId: Long): Int {
        val folder = folder(pb.id, id) ?: return -5
        val parentPath = if (newParentId == 0L) "/" else folder(pb.id, newParentId)?.materializedPath ?: return -5
        // Moving a folder under itself or one of its descendants is refused. Example: folder "/3/"
        // cannot go under "/3/7/".
        if (parentPath.startsWith(folder.materializedPath)) return -1
        val subtree = folders(pb.id, folder.materializedPath).second ?: return -7
        // height counts the levels of the subtree, the folder included. Example: folder "/3/"
        // (depth 1) whose deepest descendant is "/3/7/9/" (depth 3) has height 3; under a parent
        // at depth 1 it reaches depth 4.
        val height = subtree.maxOf { depth(it.materializedPath) } - depth(folder.materializedPath) + 1
        if (depth(parentPath) + height > MAX_DEPTH) return -1
        if (named(pb.id, newParentId, folder.name, id)) return -20
        // The parent id is updated first and the paths second; the subtree's paths are still the
        // old ones until the second update.
        val rc = update("UPDATE bis_intouch_folder SET parentid = ? WHERE idx = ?") { it.setLong(1, newParentId); it.setLong(2, id) }
        if (rc != 0) return rc
        // SUBSTR is 1-based, so it keeps what follows the old prefix. Example: moving "/3/7/"
        // under "/4/" turns "/3/7/9/" into "/4/7/" + "9/" = "/4/7/9/", and the folder itself into
        // "/4/7/".
        return update("UPDATE bis_intouch_folder SET path = CAST(? AS VARCHAR(2048)) || SUBSTR(path, ?) " +
                "WHERE publisherid = ? AND path LIKE ?") {
            it.setString(1, "$parentPath$id/"); it.setInt(2, folder.materializedPath.length + 1)
            it.setInt(3, pb.id); it.setString(4, folder.materializedPath + "%")
        }
    }

    /** A recursive delete files the messages of the folder and its subfolders back to the inbox root. */
    fun delete(pb: PublisherBean, id: Long, recursive: Boolean): Int {
        val folder = folder(pb.id, id) ?: return -5
        val subtree = "SELECT idx FROM bis_intouch_folder WHERE publisherid = ? AND path LIKE ?"
        // bind fills the publisher id and the path prefix into the two placeholders that start at
        // first.
        val bind = { ps: PreparedStatement, first: Int -> ps.setInt(first, pb.id); ps.setString(first + 1, folder.materializedPath + "%") }
        if (!recursive) {
            // The query returns two rows, the subfolder count and the message count; either one
            // above zero gives -30.
            val (rc, rows) = Dal.query("folder content", "SELECT COUNT(*) FROM bis_intouch_folder WHERE parentid = ? " +
                    "UNION ALL SELECT COUNT(*) FROM bis_intouch_message WHERE folderid = ?",
                { it.setLong(1, id); it.setLong(2, id) }) { it.getInt(1) }
            if (rc != 0) return rc
            if (rows!!.sum() > 0) return -30
        }
        // Messages are moved to the root before their folders are deleted, and the subquery covers
        // the folder and all its descendants.
        val rc = update("UPDATE bis_intouch_message SET folderid = 0 WHERE folderid IN ($subtree)") { bind(it, 1) }
        if (rc != 0) return rc
        return update("DELETE FROM bis_intouch_folder WHERE publisherid = ? AND path LIKE ?") { bind(it, 1) }
    }

    fun moveMessages(pb: PublisherBean, ids: List<Long>, folderId: Long): Int {
        // Folder 0 is the inbox root and has no row to check.
        if (folderId != 0L && folder(pb.id, folderId) == null) return -5
        // Every id must be one of the publisher's messages, and repeated ids count once. A
        // repository error (null) also gives -5.
        if (ownMessages(pb.id, ids)?.size != ids.distinct().size) return -5
        // Placeholders 1 and 2 are the folder and the publisher, so the message ids start at 3.
        return update("UPDATE bis_intouch_message SET folderid = ? WHERE publisherid = ? AND idx IN (${marks(ids)})") { ps ->
            ps.setLong(1, folderId); ps.setInt(2, pb.id); ids.forEachIndexed { i, id -> ps.setLong(i + 3, id) }
        }
    }

    /** The publisher's folder, null when there is none. */
    fun folder(publisherId: Int, id: Long): FolderDTO? =
        Dal.single(query(publisherId, "AND idx = ?") { it.setLong(2, id) }).second

    /** The messages among ids that belong to the publisher; null on a repository error. */
    fun ownMessages(publisherId: Int, ids: List<Long>): List<Long>? {
        if (ids.isEmpty()) return emptyList()
        // The publisher takes placeholder 1, so the ids start at 2.
        return Dal.query("messages", "SELECT idx FROM bis_intouch_message WHERE publisherid = ? AND idx IN (${marks(ids)})",
            { ps -> ps.setInt(1, publisherId); ids.forEachIndexed { i, id -> ps.setLong(i + 2, id) } }) { it.getLong(1) }.second
    }

    /** The publisher's folders whose path starts with pathPrefix ("" for all), by name. */
    private fun folders(publisherId: Int, pathPrefix: String) =
        query(publisherId, "AND path LIKE ? ORDER BY name") { it.setString(2, "$pathPrefix%") }

    /**
     * The where fragment is appended after "publisherid = ?", so bind numbers its placeholders
     * from 2.
     */
    private fun query(publisherId: Int, where: String, bind: (PreparedStatement) -> Unit) =
        Dal.query("folders", "SELECT idx, parentid, name, path FROM bis_intouch_folder WHERE publisherid = ? $where",
            { it.setInt(1, publisherId); bind(it) }) { rs ->
            FolderDTO().apply { id = rs.getLong(1); parentId = rs.getLong(2); name = rs.getString(3); materializedPath = rs.getString(4) }
        }

    /** Whether another folder than exceptId already has the name under parentId. */
    private fun named(publisherId: Int, parentId: Long, name: String, exceptId: Long): Boolean =
        query(publisherId, "AND parentid = ? AND name = ? AND idx <> ?") {
            // When the query fails, the result is null and counts as taken, so the caller refuses
            // with -20.
            it.setLong(2, parentId); it.setString(3, name); it.setLong(4, exceptId)
        }.second?.isNotEmpty() ?: true

    /** An update that may change no row (a batch of none, or nothing to re-file) counts as done. */
    private fun update(sql: String, bind: (PreparedStatement) -> Unit): Int =
        Dal.update("inbox", sql, bind).let { if (it == -5) 0 else it }

    /**
     * A valid name is 1 to 128 characters, not blank, and has no '/'.
     */
    private fun validName(name: String) = name.isNotBlank() && name.length <= 128 && !name.contains('/')

    /**
     * "/" has depth 0, "/3/" depth 1, and "/3/8/" depth 2.
     */
    private fun depth(path: String) = path.count { it == '/' } - 1

    companion object {
        const val MAX_DEPTH = 5

        /**
         * Three ids give "?, ?, ?".
         */
        fun marks(ids: List<*>) = ids.joinToString(", ") { "?" }
    }
}
