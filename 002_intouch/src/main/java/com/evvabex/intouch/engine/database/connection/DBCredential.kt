/*
 * Looks up a credential by name in bis_credential and maps only its id and name. exists is true
 * only for code 0.
 */
package com.evvabex.intouch.engine.database.connection

import com.evvabex.intouch.common.beans.CredentialBean
import com.evvabex.intouch.engine.database.Dal
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** bis_credential lookups by name: 0 found, -5 not found, -7 database error. */
object DBCredential {
    private val log: Logger = LoggerFactory.getLogger(DBCredential::class.java)

    fun exists(name: String): Boolean = getByName(name).first == 0

    fun getByName(name: String): Pair<Int, CredentialBean?> {
        return try {
            // use closes the result set and the statement even when an exception is thrown; that
            // exception then becomes -7.
            Dal("SELECT idx, name FROM bis_credential WHERE name = ?").use { dal ->
                dal.prepared.setString(1, name)
                dal.prepared.executeQuery().use { rs ->
                    if (rs.next()) 0 to CredentialBean().apply { id = rs.getInt("idx"); this.name = rs.getString("name") }
                    else -5 to null
                }
            }
        } catch (ex: Exception) {
            log.error("Exception fetching credential $name - ${ex.message}")
            -7 to null
        }
    }
}
