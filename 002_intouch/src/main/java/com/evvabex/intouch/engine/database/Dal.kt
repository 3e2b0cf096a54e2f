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
        // connection() reconnects first when the shared connection is missing or closed.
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

    /**
     * prepared's JVM getter is renamed so it doesn't clash with this method. Here an empty Dal
     * gives null instead of throwing.
     */
    fun getPrepared(): PreparedStatement? = statement

    /** The generated key of the last INSERT run on this statement, 0 when there is none. */
    val lastInsertId: Long
        get() {
            // A key is only there when the statement was made with returnKeys. use closes the key
            // result set in any case.
            prepared.generatedKeys.use { rs ->
                return if (rs.next()) rs.getLong(1) else 0L
            }
        }

    override fun close() {
        // Only the statement is closed; the shared repository connection stays open for other
        // Dals.
        statement?.close()
    }

    companion object {
        private val log = LoggerFactory.getLogger(Dal::class.java)

        private fun connection(): Connection {
            var conn = RepositoryConnection.connection
            // The connection is reconnected at most once per call; if it is still null after that,
            // SQLException is thrown.
            if (conn == null || conn.isClosed) {
                RepositoryConnection.reconnect()
                conn = RepositoryConnection.connection
            }
            return conn ?: throw SQLException("No repository connection")
        }

        /**
         * Runs an INSERT, UPDATE or DELETE: 0 when it changed a row, -5 when it changed none, -7 on
         * an error, logged as "Exception writing [what]".
         */
        fun update(what: String, sql: String, bind: (PreparedStatement) -> Unit): Int {
            var dal: Dal? = null
            return try {
                dal = Dal(sql)
                bind(dal.prepared)
                // -5 means the statement ran without error, as when a WHERE matched no row.
                if (dal.prepared.executeUpdate() > 0) 0 else -5
            } catch (ex: Exception) {
                log.error("Exception writing $what - ${ex.message}")
                -7
            } finally {
                closeQuietly(dal)
            }
        }

        /** Runs an INSERT that makes one row: 0 and its generated id, or -7 and 0 on an error, logged as "Exception inserting [what]". */
        fun insert(what: String, sql: String, bind: (PreparedStatement) -> Unit): Pair<Int, Int> {
            var dal: Dal? = null
            return try {
                dal = Dal(sql, true)
                bind(dal.prepared)
                dal.prepared.executeUpdate()
                // The code is 0 even when the driver gave no key, in which case the id is 0.
                0 to dal.lastInsertId.toInt()
            } catch (ex: Exception) {
                log.error("Exception inserting $what - ${ex.message}")
                -7 to 0
            } finally {
                closeQuietly(dal)
            }
        }

        /** Runs a query and maps each row: 0 and the rows, or -7 and null on an error, logged as "Exception reading [what]". */
        fun <T> query(what: String, sql: String, bind: (PreparedStatement) -> Unit, row: (ResultSet) -> T): Pair<Int, List<T>?> {
            var dal: Dal? = null
            var rs: ResultSet? = null
            return try {
                dal = Dal(sql)
                bind(dal.prepared)
                rs = dal.prepared.executeQuery()
                val rows = mutableListOf<T>()
                while (rs.next()) rows.add(row(rs))
                // A query that matches no rows gives 0 and an empty list, not -5; single turns
                // that into -5.
                0 to rows
            } catch (ex: Exception) {
                log.error("Exception reading $what - ${ex.message}")
                -7 to null
            } finally {
                closeQuietly(dal, rs)
            }
        }

        /** The first row of a query: -5 when there is none, the query's own code when it failed. */
        fun <T> single(result: Pair<Int, List<T>?>): Pair<Int, T?> =
            if (result.first != 0) result.first to null else result.second!!.firstOrNull()?.let { 0 to it } ?: (-5 to null)

        /**
         * The result set is closed before its statement. Each close failure is only logged at
         * debug, so the second close is still tried.
         */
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
