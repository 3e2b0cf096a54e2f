/*
 * Keeps credentials in bis_credential. Reads go through the private query, which joins the owner
 * and the group link, and Dal.single narrows a result to one row. The secure reads then fetch the
 * stored secret separately and decrypt it into a SecureCredentialBean. Writes go through execute,
 * and bindFields fills placeholders 1 to 6 for both insert and update. rename follows the name
 * into bis_task, delete follows the id into bis_link, and setGroup replaces the group link.
 */
package com.evvabex.intouch.engine.database.connection

import com.evvabex.intouch.common.beans.SecureCredentialBean
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.constants.jobmanagement.COUNT_TASKS_BY_CREDENTIAL
import com.evvabex.intouch.engine.database.constants.jobmanagement.RENAME_TASK_DESTINATION_CREDENTIALS
import com.evvabex.intouch.engine.database.constants.jobmanagement.RENAME_TASK_SOURCE_CREDENTIALS
import com.evvabex.intouch.engine.security.Encryption
import java.sql.PreparedStatement
import java.sql.ResultSet
import org.slf4j.LoggerFactory

/**
 * Credentials (bis_credential): where a task connects and with which login; the secret is stored
 * encrypted and only the secure reads hand it out in clear. A credential is in a credential group
 * through a bis_link (44, group, 22, credential); tasks name theirs (bis_task.dstcred/srccred).
 * Codes: 0 success, -5 not found, -7 repository error.
 */
object DMCredentialManager {

    private val log = LoggerFactory.getLogger(DMCredentialManager::class.java)

    /**
     * The LEFT JOINs keep credentials that have no owner or group; a credential in several groups
     * comes back once per group link.
     */
    private const val SELECT_CREDENTIAL = "SELECT c.idx, c.name, c.typename, c.server, c.port, c.login, c.json, " +
            "c.ownerid, u.name uname, g.idx gidx, g.name gname FROM bis_credential c " +
            "LEFT JOIN bis_sysuser u ON u.idx = c.ownerid " +
            "LEFT JOIN bis_link l ON l.parenttype = 44 AND l.membertype = 22 AND l.memberid = c.idx " +
            "LEFT JOIN bis_group g ON g.idx = l.parentid "

    fun exists(name: String): Boolean = getByName(name).first == 0

    fun exists(id: Int): Boolean = getById(id).first == 0

    /** Every credential once, in name order (with its first group). */
    fun getCredentials(): List<CredentialDTO> = (query(SELECT_CREDENTIAL + "ORDER BY c.name") {}.second ?: emptyList()).distinctBy { it.id }

    /**
     * Filtering on g.idx drops rows without a group, so only credentials linked into this group
     * are returned.
     */
    fun getGroupCredentials(groupId: Int): Pair<Int, List<CredentialDTO>?> = query(SELECT_CREDENTIAL + "WHERE g.idx = ? ORDER BY c.name") { it.setInt(1, groupId) }

    /**
     * With several group links, Dal.single keeps the first row, so groupId reflects whichever link
     * the database returns first.
     */
    fun getById(id: Int): Pair<Int, CredentialDTO?> = Dal.single(query(SELECT_CREDENTIAL + "WHERE c.idx = ?") { it.setInt(1, id) })

    fun getByName(name: String): Pair<Int, CredentialDTO?> = Dal.single(query(SELECT_CREDENTIAL + "WHERE c.name = ?") { it.setString(1, name) })

    fun getSecureCredentialById(id: Int): Pair<Int, SecureCredentialBean?> = secure(getById(id))

    fun getSecureCredentialByName(name: String): Pair<Int, SecureCredentialBean?> = secure(getByName(name))

    /** The stored (encrypted) secret. */
    fun getEncryptedSecret(id: Int): Pair<Int, String?> = Dal.single(
        Dal.query("credential secret", "SELECT secret FROM bis_credential WHERE idx = ?", { it.setInt(1, id) }) { it.getString(1) ?: "" })

    /** 0 with the new id; the secret is given in clear and stored encrypted. */
    fun insert(dto: CredentialDTO, secret: String): Pair<Int, Int> {
        return Dal.insert("credential", "INSERT INTO bis_credential (name, typename, server, port, login, json, secret, ownerid) VALUES (?, ?, ?, ?, ?, ?, ?, ?)") {
            bindFields(it, dto)
            // Placeholder 7 gets the encrypted secret; an empty secret is stored as an empty
            // string without calling Encryption.
            it.setString(7, encrypt(secret))
            it.setInt(8, dto.ownerId)
        }
    }

    /** Updates the fields (name, type, server, port, login, json). */
    fun update(dto: CredentialDTO): Int =
        execute("UPDATE bis_credential SET name = ?, typename = ?, server = ?, port = ?, login = ?, json = ? WHERE idx = ?") {
            bindFields(it, dto)
            // The secret and owner are not in this UPDATE; changeSecret is the way to set the
            // secret.
            it.setInt(7, dto.id)
        }

    fun changeSecret(id: Int, secret: String): Int =
        execute("UPDATE bis_credential SET secret = ? WHERE idx = ?") { it.setString(1, encrypt(secret)); it.setInt(2, id) }

    /** Renames the credential and the references of the tasks to it. */
    fun rename(id: Int, from: String, to: String): Int {
        // The credential row is renamed first. Any failure here, including -5 for a missing id,
        // returns before any task is touched.
        val rc = execute("UPDATE bis_credential SET name = ? WHERE idx = ?") { it.setString(1, to); it.setInt(2, id) }
        if (rc != 0) return rc
        for (sql in listOf(RENAME_TASK_DESTINATION_CREDENTIALS, RENAME_TASK_SOURCE_CREDENTIALS)) {
            // Each task statement binds the new name first and the old name second. -5 only means
            // no task named the credential, so only other codes stop the loop.
            val taskRc = execute(sql) { it.setString(1, to); it.setString(2, from) }
            if (taskRc != 0 && taskRc != -5) return taskRc
        }
        return 0
    }

    /** Deletes the credential and its group and role links. */
    fun delete(id: Int): Int {
        // Links are removed only after the credential row was deleted, and the link delete's own
        // code is not returned.
        val rc = execute("DELETE FROM bis_credential WHERE idx = ?") { it.setInt(1, id) }
        if (rc == 0) execute("DELETE FROM bis_link WHERE membertype = 22 AND memberid = ?") { it.setInt(1, id) }
        return rc
    }

    /** Puts the credential into the group, out of any other. */
    fun setGroup(id: Int, groupId: Int): Int {
        // -5 from this delete means the credential had no group, which is not an error. For
        // example, groupId 3 with no prior link gives -5 and then the INSERT, while groupId 0
        // removes any link and returns 0.
        val rc = execute("DELETE FROM bis_link WHERE parenttype = 44 AND membertype = 22 AND memberid = ?") { it.setInt(1, id) }
        if (rc == -7 || groupId <= 0) return if (rc == -7) rc else 0
        return execute("INSERT INTO bis_link (parenttype, parentid, membertype, memberid, hndmask) VALUES (44, ?, 22, ?, 0)") {
            it.setInt(1, groupId); it.setInt(2, id)
        }
    }

    /** The number of tasks that name the credential; -1 on a repository error. */
    fun countTasks(name: String): Int = Dal.single(Dal.query("credential tasks", COUNT_TASKS_BY_CREDENTIAL, { it.setString(1, name) }) { it.getInt(1) })
        .let { if (it.first == 0) it.second!! else -1 }

    /** The ids of the jobs with a task that names the credential. */
    fun getJobIds(name: String): Pair<Int, List<Int>?> =
        Dal.query("credential jobs", "SELECT DISTINCT jobid FROM bis_task WHERE dstcred = ? OR srccred = ?", { it.setString(1, name); it.setString(2, name) }) { it.getInt(1) }

    private fun secure(result: Pair<Int, CredentialDTO?>): Pair<Int, SecureCredentialBean?> {
        // A missing credential passes on the lookup's code, -5 or -7.
        val dto = result.second ?: return result.first to null
        val (rc, secret) = getEncryptedSecret(dto.id)
        // A failed secret read returns its code, and the fields already read are discarded.
        if (rc != 0) return rc to null
        return try {
            0 to SecureCredentialBean().apply {
                id = dto.id
                name = dto.name
                typeName = dto.typeName
                server = dto.server
                port = dto.port
                login = dto.login
                json = dto.json
                // A null or empty stored secret stays empty without decrypting; a decrypt failure
                // is caught below as -7.
                this.secret = if (secret.isNullOrEmpty()) "" else Encryption.decrypt(secret)
            }
        } catch (ex: Exception) {
            log.error("Exception decrypting secret of credential ${dto.name} - ${ex.message}")
            -7 to null
        }
    }

    /**
     * Empty maps to empty, matching the check in secure, so an unset secret reads back as empty.
     */
    private fun encrypt(secret: String): String = if (secret.isEmpty()) "" else Encryption.encrypt(secret)

    private fun bindFields(ps: PreparedStatement, dto: CredentialDTO) {
        ps.setString(1, dto.name)
        ps.setString(2, dto.typeName)
        ps.setString(3, dto.server)
        // The port is bound as an int, the only numeric field of the six.
        ps.setInt(4, dto.port)
        ps.setString(5, dto.login)
        ps.setString(6, dto.json)
    }

    /**
     * Every write logs under the single label "credential", whatever the statement.
     */
    private fun execute(sql: String, bind: (PreparedStatement) -> Unit): Int = Dal.update("credential", sql, bind)

    private fun query(sql: String, bind: (PreparedStatement) -> Unit): Pair<Int, List<CredentialDTO>?> =
        Dal.query("credentials", sql, bind) { rs: ResultSet ->
            CredentialDTO().apply {
                id = rs.getInt("idx")
                name = rs.getString("name")
                // Null text columns become empty strings, except name; port, ownerId and groupId
                // read 0 from SQL NULL, because getInt returns 0 for NULL.
                typeName = rs.getString("typename") ?: ""
                server = rs.getString("server") ?: ""
                port = rs.getInt("port")
                login = rs.getString("login") ?: ""
                json = rs.getString("json") ?: ""
                ownerId = rs.getInt("ownerid")
                ownerName = rs.getString("uname") ?: ""
                groupId = rs.getInt("gidx")
                groupName = rs.getString("gname") ?: ""
            }
        }
}
