/*
 * Builds a vendor-specific pooled JDBC data source from the repository settings in ServerBean and
 * keeps one shared connection drawn from it. connect picks a factory by the vendor string, stores
 * the resulting data source and opens an auto-commit connection. reconnect later draws a fresh
 * connection from that same data source, so connect must run first. A squawked flag, kept across
 * calls, makes reconnect send one inbox alert when the connection is lost and one when it returns.
 * connect, reconnect and cleanup all take a private lock, while the volatile fields let other
 * threads read the current datasource and connection without taking it.
 */
package com.evvabex.intouch.engine.connections.beans

import com.evvabex.intouch.common.beans.ServerBean
import com.evvabex.intouch.engine.messaging.IntouchMessenger
import com.ibm.db2.jcc.DB2ConnectionPoolDataSource
import com.microsoft.sqlserver.jdbc.SQLServerXADataSource
import com.mysql.cj.jdbc.MysqlConnectionPoolDataSource
import java.sql.Connection
import java.sql.DriverManager
import java.sql.SQLException
import javax.sql.ConnectionPoolDataSource
import org.apache.derby.jdbc.ClientConnectionPoolDataSource
import org.apache.derby.jdbc.EmbeddedConnectionPoolDataSource
import org.slf4j.LoggerFactory

/**
 * Pooled JDBC connector for the InTouch repository
 */
object RepositoryConnection {

    private val log = LoggerFactory.getLogger(RepositoryConnection::class.java)

    private var myds: MysqlConnectionPoolDataSource? = null

    private var db2: DB2ConnectionPoolDataSource? = null

    private var msds: SQLServerXADataSource? = null

    private var derbyds: EmbeddedConnectionPoolDataSource? = null

    private var derbyserverds: ClientConnectionPoolDataSource? = null

    /**
     * Set only inside connect, under the lock. It is null when the vendor string matches no
     * supported engine. reconnect reuses it rather than building a new one.
     */
    @Volatile
    var datasource: ConnectionPoolDataSource? = null
        private set

    /**
     * Replaced by connect and reconnect. reconnect sets it to null first, so readers may see null
     * while a reconnect is running or after one fails.
     */
    @Volatile
    var connection: Connection? = null
        private set
    /**
     * True from the moment a "connection lost" alert goes out until a reconnect succeeds. It keeps
     * repeated failing reconnect attempts from sending more than one alert.
     */
    @Volatile
    private var squawked = false
    private val lock = Any()

    /**
     * Captured from the repository settings when the object is first initialized. cleanup uses it
     * to decide whether to shut down embedded Derby.
     */
    var vendor: String = ServerBean.repositoryBean.vendor

    /**
     * Connects to the database
     *
     * @return true if connect successfull
     */
    fun connect(): Boolean {
        synchronized(lock) {
            var connected = false
            var rb = ServerBean.repositoryBean
            log.info("Connecting to " + rb.vendor + " database engine...")

            // Vendor matching ignores case, so "MySQL" or "IBM" select the MySQL and DB2
            // factories. "native" means embedded Derby and "derby" means the Derby network client.
            // Any other value leaves datasource null, so the block below logs a failure and
            // connect returns false.
            if (rb.vendor.equals("mysql", ignoreCase = true)) {
                datasource = makeMySqlPoolingDataSource()
            } else if (rb.vendor.equals("ibm", ignoreCase = true)) {
                datasource = makeDB2PoolingDataSource()
            } else if (rb.vendor.equals("microsoft", ignoreCase = true)) {
                datasource = makeMsSqlPoolingDataSource()
            } else if (rb.vendor.equals("native", ignoreCase = true)) {
                datasource = makeDerbyEmbeddedPoolingDataSource()
            } else if (rb.vendor.equals("derby", ignoreCase = true)) {
                datasource = makeDerbyPoolingDataSource()
            } else {
                log.error("Unsupported database engine type: " + rb.vendor)
                datasource = null
            }

            try {
                val ds = datasource
                if (ds != null) {
                    // Takes a PooledConnection from the data source and then its logical
                    // Connection. An SQLException here is caught below, leaving connected false
                    // and the connection field unchanged even though datasource has already been
                    // replaced.
                    val conn = ds.pooledConnection.connection
                    // Auto-commit is turned on, so each statement commits on its own.
                    conn.autoCommit = true
                    connection = conn
                    connected = true
                } else {
                    log.error("Failed to obtain a pooled connection!")
                }
            } catch (ex: SQLException) {
                log.error("Exception getting pooled connection - " + ex.message)
            }
            return connected
        }
    }

    /**
     * Sends an important system alert to InTouch root admins through the built-in inbox
     * channel. Failures are logged only.
     *
     * @param subject Message subject line
     * @param body    Message body
     */
    fun msg(subject: String, body: String) {
        try {
            // The severity "critical" and format "text" are passed straight to the messenger, and
            // a return of 0 is taken to mean no admin inbox received the message. Catching
            // Exception keeps a messaging failure from escaping into reconnect, which calls this
            // while holding the lock.
            val delivered = IntouchMessenger.deliverToRootAdmins(subject, body, "critical", "text")
            if (delivered == 0) {
                log.warn("RepositoryConnection.msg: no admin inbox delivery for '$subject'")
            }
        } catch (ex: Exception) {
            log.error("Exception delivering admin alert to inbox - " + ex.message)
        }
    }

    /**
     * Reconnect the pool
     */
    fun reconnect() {
        synchronized(lock) {
            try {
                // Cleared before the attempt, so a failed attempt leaves no old connection visible
                // to readers.
                connection = null
                val ds = datasource
                if (ds == null) {
                    log.error("Cannot reconnect - datasource is null")
                    return
                }
                val conn = ds.pooledConnection.connection
                // Only an open connection is published. A closed one leaves the field null, sends
                // no alert and leaves squawked unchanged.
                if (conn != null && !conn.isClosed) {
                    connection = conn
                    // The recovery alert goes out only if a loss alert went out earlier, so each
                    // loss message is followed by at most one recovery message.
                    if (squawked) {
                        squawked = false
                        msg(
                            "Database connection re-established",
                            ("InTouch has automatically re-established the database connection to "
                                + ServerBean.repositoryBean.server + ".")
                        )
                    }
                }
            } catch (ex: SQLException) {
                log.error("Exception getting pooled database connection - " + ex.message)
                // Only the first failure in a run sends an alert, and later failures just log
                // until a reconnect succeeds and resets the flag. For example, the sequence fail,
                // fail, succeed yields one "lost" message and then one "re-established" message.
                if (!squawked) {
                    squawked = true
                    msg(
                        "Database connection lost",
                        ("Severe error: InTouch lost its database connection to "
                            + ServerBean.repositoryBean.server
                            + ". Reconnect attempts will continue automatically.")
                    )
                }
            }
        }
    }

    /**
     * Cleanup the pool
     */
    fun cleanup() {
        synchronized(lock) {
            // Has no effect when no connection is held, as when it is called before connect or a
            // second time.
            if (connection != null) {
                try {
                    connection!!.close()
                    connection = null
                    // After the connection is closed, embedded Derby is shut down through
                    // DriverManager using a shutdown URL. That call reports the shutdown by
                    // throwing SQLException, which lands in the catch below.
                    if (vendor.equals("native", ignoreCase = true)) {
                        // shutdown embedded derby
                        DriverManager.getConnection("jdbc:derby:;shutdown=true")
                    }
                } catch (ex: SQLException) {
                    // For the embedded engine, states other than the expected one are logged. For
                    // other vendors, any close failure is logged. The exception is never rethrown,
                    // and if close itself throws, the connection field keeps its old value.
                    if (vendor.equals("native", ignoreCase = true)) {
                        // check for normal Derby shutdown
                        if (ex.sqlState != "XJ015") {
                            // unexpected exception
                            log.error("Unexpected Derby shutdown error: " + ex.message)
                        }
                    } else {
                        log.error("Exception cleaning up pooled connection - " + ex.message)
                    }
                }
            }
        }
    }

    /**
     * Returns an instance of the Derby embedded connection pooling datasource
     *
     * @return EmbeddedConnectionPoolDataSource
     */
    private fun makeDerbyEmbeddedPoolingDataSource(): ConnectionPoolDataSource {
        // Embedded Derby needs only a database name, so no server, port or credentials are set.
        val ds = EmbeddedConnectionPoolDataSource()
        ds.setDatabaseName(ServerBean.repositoryBean.database)
        log.info("Database set to " + ServerBean.repositoryBean.database)
        derbyds = ds
        return ds
    }

    /**
     * Returns an instance of the MySQL pooling datasource
     *
     * @return MysqlConnectionPoolDataSource
     */
    private fun makeMySqlPoolingDataSource(): ConnectionPoolDataSource {
        val ds = MysqlConnectionPoolDataSource()
        ds.setServerName(ServerBean.repositoryBean.server)
        ds.setDatabaseName(ServerBean.repositoryBean.database)
        ds.user = ServerBean.repositoryBean.login
        ds.setPassword(ServerBean.repositoryBean.password)
        ds.portNumber = ServerBean.repositoryBean.port
        // Bind the connection session to UTC
        ds.setServerTimezone("UTC")

        // The log line names the server, database and login but leaves out the password. The other
        // network factories log the same fields.
        log.info(
            (ServerBean.repositoryBean.vendor + " server: "
                + ds.serverName + " database: "
                + ds.getDatabaseName() + " login: "
                + ds.user)
        )
        // Besides returning the data source, each factory also keeps it in its own typed field.
        myds = ds
        return ds
    }

    /**
     * Returns an instance of the Derby pooling datasource
     *
     * @return ClientConnectionPoolDataSource
     */
    private fun makeDerbyPoolingDataSource(): ConnectionPoolDataSource {
        val ds = ClientConnectionPoolDataSource()
        ds.setServerName(ServerBean.repositoryBean.server)
        ds.setDatabaseName(ServerBean.repositoryBean.database)
        // Credentials are set only when they are non-empty, so a Derby server without
        // authentication gets no user or password. The MySQL, DB2 and SQL Server factories set
        // both unconditionally.
        if (!ServerBean.repositoryBean.login.isEmpty()) {
            ds.user = ServerBean.repositoryBean.login
        }
        if (!ServerBean.repositoryBean.password.isEmpty()) {
            ds.setPassword(ServerBean.repositoryBean.password)
        }
        ds.portNumber = ServerBean.repositoryBean.port

        log.info(
            (ServerBean.repositoryBean.vendor + " server: "
                + ds.serverName + " database: "
                + ds.getDatabaseName() + " login: "
                + ds.user)
        )
        derbyserverds = ds
        return ds
    }

    /**
     * Returns an instance of the DB2 pooling datasource
     *
     * @return DB2ConnectionPoolDataSource
     */
    private fun makeDB2PoolingDataSource(): ConnectionPoolDataSource {
        val ds = DB2ConnectionPoolDataSource()

        ds.serverName = ServerBean.repositoryBean.server
        ds.databaseName = ServerBean.repositoryBean.database
        ds.user = ServerBean.repositoryBean.login
        ds.setPassword(ServerBean.repositoryBean.password)
        ds.portNumber = ServerBean.repositoryBean.port
        ds.driverType = 4

        // ssl / tls configuration
        if (ServerBean.repositoryBean.ssl) {
            // When SSL is on, a certificate location is also expected. If the location is empty,
            // SSL stays enabled with no location set, only an error is logged, and the data source
            // is still returned.
            ds.setSslConnection(true)
            val sslCertLocation = ServerBean.repositoryBean.sslCertLocation
            if (sslCertLocation.isNotEmpty()) {
                ds.setSslCertLocation(sslCertLocation)
                log.info("DB2 SSL connection set - certificate location is $sslCertLocation")
            } else {
                log.error("DB2 SSL property is true but required sslCertLocation property was not provided in the InTouch settings file")
            }
        }

        log.info(
            (ServerBean.repositoryBean.vendor + " server: "
                + ds.getServerName() + " database: "
                + ds.getDatabaseName() + " login: "
                + ds.user)
        )
        db2 = ds
        return ds
    }

    /**
     * Returns an instance of the MS-SQL pooling dsasource
     *
     * @return SQLServerXADataSource
     */
    private fun makeMsSqlPoolingDataSource(): ConnectionPoolDataSource {
        // SQL Server uses its XA data source, which the driver derives from its connection-pool
        // data source. connect uses it only through the ConnectionPoolDataSource interface.
        val ds = SQLServerXADataSource()

        ds.serverName = ServerBean.repositoryBean.server
        ds.databaseName = ServerBean.repositoryBean.database
        ds.user = ServerBean.repositoryBean.login
        ds.setPassword(ServerBean.repositoryBean.password)
        ds.portNumber = ServerBean.repositoryBean.port

        log.info(
            (ServerBean.repositoryBean.vendor + " server: "
                + ds.serverName + " database: "
                + ds.getDatabaseName() + " login: "
                + ds.user)
        )
        msds = ds
        return ds
    }

}
