package com.evvabex.intouch.engine.database

import com.evvabex.intouch.engine.connections.beans.RepositoryConnection
import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.SQLException
import java.sql.Statement
import org.slf4j.LoggerFactory

/**
 * Data access wrapper: one prepared statement on the shared repository connection (none for an
 * empty Dal).
 * With returnKeys the statement keeps the generated key of an INSERT, which lastInsertId reads.
 */
class Dal() : AutoCloseable {

    private var statement: PreparedStatement? = null

    constructor(sql: String, returnKeys: Boolean = false) : this() {
        val conn = connection()
        statement = if (returnKeys) {
            conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)
        } else {
            conn.prepareStatement(sql)
        }
    }

    /** The statement; an empty Dal, made without SQL, has none and throws here. */
    @get:JvmName("preparedStatement")
    val prepared: PreparedStatement
        get() = statement ?: throw SQLException("Dal has no statement")

    fun getPrepared(): PreparedStatement? = statement

    /** The generated key of the last INSERT run on this statement, 0 when there is none. */
    val lastInsertId: Long
        get() {
            prepared.generatedKeys.use { rs ->
                return if (rs.next()) rs.getLong(1) else 0L
            }
        }

    override fun close() {
        statement?.close()
    }

    companion object {
        private val log = LoggerFactory.getLogger(Dal::class.java)

        private fun connection(): Connection {
            var conn = RepositoryConnection.connection
            if (conn == null || conn.isClosed) {
                RepositoryConnection.reconnect()
                conn = RepositoryConnection.connection
            }
            return conn ?: throw SQLException("No repository connection")
        }

        fun closeQuietly(dal: Dal?, rs: ResultSet? = null) {
            try {
                rs?.close()
            } catch (ex: SQLException) {
                log.debug("Exception closing result set - " + ex.message)
            }
            try {
                dal?.close()
            } catch (ex: SQLException) {
                log.debug("Exception closing statement - " + ex.message)
            }
        }
    }
}
