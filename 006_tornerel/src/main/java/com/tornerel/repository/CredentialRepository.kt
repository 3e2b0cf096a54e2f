/*
 * Reads and writes rows of the CREDENTIALS table, opening a fresh JDBC connection from
 * DatabaseFactory for each call and closing it through use. The two read methods share one SELECT
 * that left-joins CATEGORIES, so each row carries a category name that falls back to 'General'
 * when no category matches, and both turn rows into objects through mapRow. Writes stamp
 * timestamps as text formatted with dtf: an insert sets createdAt and updatedAt to the same
 * moment, while an update refreshes only updatedAt. Every write returns the JDBC update count.
 */
package com.tornerel.repository

import com.tornerel.models.Credential
import jakarta.inject.Singleton
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * All credential CRUD operations.
 */
@Singleton
class CredentialRepository(private val db: DatabaseFactory) {

    /**
     * Produces fixed-width 19-character text, which fits the VARCHAR(24) timestamp columns and
     * sorts in time order when compared as plain strings.
     */
    private val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun allCredentials(): List<Credential> {
        val list = mutableListOf<Credential>()
        db.connection().use { conn ->
            conn.createStatement().use { stmt ->
                val rs = stmt.executeQuery("""
                    SELECT c.id, c.categoryId, c.title, c.username, c.password, c.url, c.notes, c.createdAt, c.updatedAt,
                           COALESCE(cat.name, 'General') AS categoryName
                    FROM CREDENTIALS c LEFT JOIN CATEGORIES cat ON c.categoryId = cat.id
                    ORDER BY c.title
                """)
                // Rows arrive already ordered by title; an empty table yields an empty list.
                while (rs.next()) {
                    list.add(mapRow(rs))
                }
                rs.close()
            }
        }
        return list
    }

    fun credential(id: Int): Credential? {
        db.connection().use { conn ->
            conn.prepareStatement("""
                SELECT c.id, c.categoryId, c.title, c.username, c.password, c.url, c.notes, c.createdAt, c.updatedAt,
                       COALESCE(cat.name, 'General') AS categoryName
                FROM CREDENTIALS c LEFT JOIN CATEGORIES cat ON c.categoryId = cat.id
                WHERE c.id = ?
            """).use { ps ->
                ps.setInt(1, id)
                val rs = ps.executeQuery()
                // id is the primary key, so at most one row can match; null means no credential
                // has this id.
                val cred = if (rs.next()) mapRow(rs) else null
                rs.close()
                return cred
            }
        }
    }

    /**
     * Returns the row count from executeUpdate (1 on success), not the id the database generates
     * for the new row.
     */
    fun addCredential(cred: Credential): Int {
        // Formatted once so that createdAt and updatedAt hold identical text for a new row.
        val now = LocalDateTime.now().format(dtf)
        db.connection().use { conn ->
            conn.prepareStatement("INSERT INTO CREDENTIALS (categoryId, title, username, password, url, notes, createdAt, updatedAt) VALUES (?,?,?,?,?,?,?,?)").use { ps ->
                ps.setInt(1, cred.categoryId)
                ps.setString(2, cred.title)
                ps.setString(3, cred.username)
                ps.setString(4, cred.password)
                ps.setString(5, cred.url)
                ps.setString(6, cred.notes)
                ps.setString(7, now)
                ps.setString(8, now)
                return ps.executeUpdate()
            }
        }
    }

    /**
     * Matches on cred.id and leaves createdAt untouched; returns 0 when no row has that id.
     */
    fun updateCredential(cred: Credential): Int {
        val now = LocalDateTime.now().format(dtf)
        db.connection().use { conn ->
            conn.prepareStatement("UPDATE CREDENTIALS SET categoryId=?, title=?, username=?, password=?, url=?, notes=?, updatedAt=? WHERE id=?").use { ps ->
                ps.setInt(1, cred.categoryId)
                ps.setString(2, cred.title)
                ps.setString(3, cred.username)
                ps.setString(4, cred.password)
                ps.setString(5, cred.url)
                ps.setString(6, cred.notes)
                ps.setString(7, now)
                ps.setInt(8, cred.id)
                return ps.executeUpdate()
            }
        }
    }

    /**
     * Returns 0 when the id does not exist, 1 when a row was removed.
     */
    fun deleteCredential(id: Int): Int {
        db.connection().use { conn ->
            conn.prepareStatement("DELETE FROM CREDENTIALS WHERE id = ?").use { ps ->
                ps.setInt(1, id)
                return ps.executeUpdate()
            }
        }
    }

    /**
     * Nullable text columns become empty strings so callers see no nulls in these fields; getInt
     * yields 0 for a SQL NULL under JDBC.
     */
    private fun mapRow(rs: java.sql.ResultSet): Credential = Credential().apply {
        id = rs.getInt("id")
        categoryId = rs.getInt("categoryId")
        categoryName = rs.getString("categoryName") ?: "General"
        title = rs.getString("title") ?: ""
        username = rs.getString("username") ?: ""
        password = rs.getString("password") ?: ""
        url = rs.getString("url") ?: ""
        notes = rs.getString("notes") ?: ""
        createdAt = rs.getString("createdAt") ?: ""
        updatedAt = rs.getString("updatedAt") ?: ""
    }
}
