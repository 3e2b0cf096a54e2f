/*
 * Owns the embedded Derby database that the repositories share. @Context has Micronaut build the
 * bean eagerly at startup, so init runs before any repository query: it creates the CATEGORIES,
 * CREDENTIALS and VAULT_CONFIG tables when they are missing and then seeds categories.
 * connection() hands out a new DriverManager connection on each call, and callers must close it.
 * At shutdown the @PreDestroy hook stops the whole Derby engine. Because existing tables are
 * detected through JDBC metadata, a restart leaves existing data in place.
 */
package com.tornerel.repository

import io.micronaut.context.annotation.Context
import jakarta.annotation.PostConstruct
import jakarta.annotation.PreDestroy
import java.sql.Connection
import java.sql.DriverManager
import java.sql.SQLException
import org.slf4j.LoggerFactory

@Context
class DatabaseFactory {
    private val log = LoggerFactory.getLogger(DatabaseFactory::class.java)
    /**
     * create=true makes Derby create the keyvault_db database on the first connect; the relative
     * name resolves against Derby's system home or the working directory.
     */
    private val dbUrl = "jdbc:derby:keyvault_db;create=true"

    @PostConstruct
    fun init() {
        log.info("Initializing KeyVault Derby embedded database...")
        // One connection serves every step, and CATEGORIES must exist before seedDefaultCategories
        // counts and fills it.
        connection().use { conn ->
            createTableIfNotExists(conn, "CATEGORIES", """
                CREATE TABLE CATEGORIES (
                    id INTEGER NOT NULL GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1),
                    name VARCHAR(128) NOT NULL,
                    icon VARCHAR(32),
                    sortOrder INTEGER DEFAULT 0,
                    PRIMARY KEY (id)
                )
            """)
            // categoryId has no foreign key and defaults to 0, which matches no identity id, so
            // the repository reads use a left join with a 'General' fallback.
            createTableIfNotExists(conn, "CREDENTIALS", """
                CREATE TABLE CREDENTIALS (
                    id INTEGER NOT NULL GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1),
                    categoryId INTEGER NOT NULL DEFAULT 0,
                    title VARCHAR(256) NOT NULL,
                    username VARCHAR(256),
                    password CLOB,
                    url VARCHAR(512),
                    notes CLOB,
                    createdAt VARCHAR(24),
                    updatedAt VARCHAR(24),
                    PRIMARY KEY (id)
                )
            """)
            createTableIfNotExists(conn, "VAULT_CONFIG", """
                CREATE TABLE VAULT_CONFIG (
                    id INTEGER NOT NULL GENERATED ALWAYS AS IDENTITY (START WITH 1, INCREMENT BY 1),
                    configKey VARCHAR(64) NOT NULL,
                    configValue CLOB,
                    PRIMARY KEY (id)
                )
            """)
            seedDefaultCategories(conn)
        }
        log.info("KeyVault database initialized.")
    }

    fun connection(): Connection {
        return DriverManager.getConnection(dbUrl)
    }

    @PreDestroy
    fun shutdown() {
        log.info("Shutting down KeyVault Derby database...")
        try {
            // An empty database name with shutdown=true stops the entire Derby system, and Derby
            // signals a successful stop by throwing.
            DriverManager.getConnection("jdbc:derby:;shutdown=true")
        } catch (ex: SQLException) {
            // XJ015 is Derby's normal result for a successful system shutdown
            if (ex.sqlState != "XJ015") {
                log.error("Unexpected Derby shutdown error: ${ex.message}")
            }
        }
        log.info("Derby shutdown complete.")
    }

    private fun createTableIfNotExists(conn: Connection, tableName: String, ddl: String): Boolean {
        val meta = conn.metaData
        // Derby stores unquoted identifiers in upper case, so tableName must be passed in upper
        // case for this lookup to find the table.
        val rs = meta.getTables(null, null, tableName, arrayOf("TABLE"))
        val exists = rs.next()
        rs.close()
        if (!exists) {
            // trimIndent strips the Kotlin source indentation from the DDL before it is executed;
            // the method returns true only when it created the table.
            conn.createStatement().use { stmt -> stmt.execute(ddl.trimIndent()) }
            log.info("Created table $tableName")
            return true
        }
        return false
    }

    private fun seedDefaultCategories(conn: Connection) {
        val rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM CATEGORIES")
        rs.next()
        val count = rs.getInt(1)
        rs.close()
        // Seeding happens only when the table is empty, so on a fresh database and again on any
        // start after every category has been removed.
        if (count > 0) return

        val categories = listOf(
            "General" to "folder",
            "Email" to "email",
            "Banking" to "bank",
            "Social Media" to "social",
            "Shopping" to "cart",
            "Work" to "briefcase",
            "Development" to "code",
            "Server / SSH" to "server",
            "Wi-Fi / Network" to "wifi",
            "API Keys" to "key"
        )

        val ps = conn.prepareStatement("INSERT INTO CATEGORIES (name, icon, sortOrder) VALUES (?, ?, ?)")
        // sortOrder is the list index, 0 through 9, so General sorts first; in a fresh table the
        // identity column also gives General id 1.
        categories.forEachIndexed { idx, (name, icon) ->
            ps.setString(1, name)
            ps.setString(2, icon)
            ps.setInt(3, idx)
            ps.executeUpdate()
        }
        ps.close()
        log.info("Seeded ${categories.size} default categories")
    }
}
