/*
 * Stores string settings as key/value rows in VAULT_CONFIG. getValue reads the first matching row,
 * or null, and setValue uses it to choose between UPDATE and INSERT, so the read and the write run
 * on two separate connections.
 */
package com.tornerel.repository

import jakarta.inject.Singleton

@Singleton
class VaultConfigRepository(private val db: DatabaseFactory) {

    fun getValue(key: String): String? {
        db.connection().use { conn ->
            conn.prepareStatement("SELECT configValue FROM VAULT_CONFIG WHERE configKey = ?").use { ps ->
                ps.setString(1, key)
                val rs = ps.executeQuery()
                val result = if (rs.next()) rs.getString("configValue") else null
                rs.close()
                return result
            }
        }
    }

    fun setValue(key: String, value: String) {
        // A null here, meaning either no row or a NULL configValue, leads to an INSERT.
        val existing = getValue(key)
        db.connection().use { conn ->
            if (existing != null) {
                conn.prepareStatement("UPDATE VAULT_CONFIG SET configValue = ? WHERE configKey = ?").use { ps ->
                    ps.setString(1, value)
                    ps.setString(2, key)
                    // The UPDATE rewrites every row with this key.
                    ps.executeUpdate()
                }
            } else {
                conn.prepareStatement("INSERT INTO VAULT_CONFIG (configKey, configValue) VALUES (?, ?)").use { ps ->
                    ps.setString(1, key)
                    ps.setString(2, value)
                    ps.executeUpdate()
                }
            }
        }
    }
}
