/*
 * Reads publishers from bis_sysuser. The single-row lookups by id, name and API key all go through
 * fetch, which appends a WHERE clause to the shared column list, binds one value and maps the
 * first matching row with rs2PublisherBean. getPublishers reads every row in name order. exists,
 * getId and getName each reduce a lookup pair to one value.
 */
package com.evvabex.intouch.engine.database.access

import com.evvabex.intouch.common.beans.PublisherBean
import com.evvabex.intouch.engine.database.Dal
import java.sql.PreparedStatement
import java.sql.ResultSet
import org.slf4j.LoggerFactory

/**
 * The publisher table bis_sysuser. Result codes: 0 found, -5 not found, -7 repository error.
 */
object DBPublisher {
    private val log = LoggerFactory.getLogger(DBPublisher::class.java)

    /**
     * Ends with a space so that a WHERE or ORDER BY clause can be appended directly.
     */
    private const val SELECT_PUBLISHER = "SELECT idx, name, rootadmin, libraryadmin, supportadmin, securityadmin, active FROM bis_sysuser "

    fun getById(id: Int): Pair<Int, PublisherBean?> = fetch(SELECT_PUBLISHER + "WHERE idx = ?") { it.setInt(1, id) }

    fun getByName(name: String): Pair<Int, PublisherBean?> = fetch(SELECT_PUBLISHER + "WHERE name = ?") { it.setString(1, name) }

    fun getByApiKey(apiKey: String): Pair<Int, PublisherBean?> = fetch(SELECT_PUBLISHER + "WHERE apikey = ?") { it.setString(1, apiKey) }

    /**
     * False both for a missing publisher (-5) and for a repository error (-7).
     */
    fun exists(id: Int): Boolean = getById(id).first == 0

    /** The id of the publisher with this name. */
    fun getId(name: String): Pair<Int, Int> {
        val (rc, bean) = getByName(name)
        // The id is 0 whenever no bean came back, so callers must check rc to tell a miss from a
        // real id.
        return rc to (bean?.id ?: 0)
    }

    /** The name of the publisher with this id. */
    fun getName(id: Int): Pair<Int, String?> {
        val (rc, bean) = getById(id)
        return rc to bean?.name
    }

    fun getPublishers(): Pair<Int, List<PublisherBean>?> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            dal = Dal(SELECT_PUBLISHER + "ORDER BY name")
            rs = dal.prepared.executeQuery()
            val beans = mutableListOf<PublisherBean>()
            while (rs.next()) beans.add(rs2PublisherBean(rs))
            0 to beans
        } catch (ex: Exception) {
            log.error("Exception reading publishers - " + ex.message)
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    private fun fetch(sql: String, bind: (PreparedStatement) -> Unit): Pair<Int, PublisherBean?> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        return try {
            dal = Dal(sql)
            bind(dal.prepared)
            rs = dal.prepared.executeQuery()
            // Only the first row is mapped; any further matches are ignored.
            if (rs.next()) 0 to rs2PublisherBean(rs) else -5 to null
        } catch (ex: Exception) {
            log.error("Exception reading publisher - " + ex.message)
            -7 to null
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    private fun rs2PublisherBean(rs: ResultSet): PublisherBean {
        val bean = PublisherBean()
        bean.id = rs.getInt("idx")
        bean.name = rs.getString("name")
        // Each admin and active flag is true only for the stored value 1; any other number reads
        // as false.
        bean.isRootAdmin = rs.getInt("rootadmin") == 1
        bean.isLibraryAdmin = rs.getInt("libraryadmin") == 1
        bean.isSupportAdmin = rs.getInt("supportadmin") == 1
        bean.isSecurityAdmin = rs.getInt("securityadmin") == 1
        bean.active = rs.getInt("active") == 1
        return bean
    }

}
