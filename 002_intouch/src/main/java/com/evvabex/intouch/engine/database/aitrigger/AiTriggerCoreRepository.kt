/*
 * Stores and reads AI trigger rows in the bis_ai_trigger table, opening one short-lived Dal
 * statement per call. Every method builds its SQL, binds parameters by position, runs the
 * statement, and closes the statement and any ResultSet in finally, so nothing stays open between
 * calls. Failures are caught and logged instead of thrown. Methods that return a code use 0 for
 * success, -5 when no matching row was found and -7 after an exception, while the boolean and list
 * queries fall back to false or an empty list. All reads go through mapToBeans and mapToBean,
 * which turn rows into AiTriggerBean objects.
 */
package com.evvabex.intouch.engine.database.aitrigger

import com.evvabex.intouch.common.beans.AiTriggerBean
import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.fileio.DB_IO
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.sql.ResultSet
import java.sql.Timestamp
import java.util.Date

/**
 * Holds no state beyond its logger, so one instance can serve every caller; DMAiTriggerManager
 * keeps a single one.
 */
class AiTriggerCoreRepository {

    private val log: Logger = LoggerFactory.getLogger(AiTriggerCoreRepository::class.java)

    /**
     * Returns Pair(0, newId) on success and Pair(-7, 0) on any exception. The placeholder numbers
     * must follow the 28-column list in order. usecnt and execlast are not in the list, so insert
     * never sets them.
     */
    fun insert(bean: AiTriggerBean): Pair<Int, Int> {
        var dal: Dal? = null
        try {
            dal = Dal(
                "INSERT INTO bis_ai_trigger (name, description, enabled, scheduletype, increment, startson, execnext, maxusecnt, prompt, promptfile, systemprompt, systempromptfile, provider, model, maxtokens, temperature, apikey, apiserver, apiversion, sessiontoken, baseurl, contextsources, json, ownerid, typename, credentialname, skillname, skillinput) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            )
            dal.prepared.setString(1, bean.name)
            dal.prepared.setString(2, bean.description)
            // Booleans are stored as integers: true becomes 1 and false becomes 0, and mapToBean
            // reads only 1 back as true.
            dal.prepared.setInt(3, if (bean.enabled) 1 else 0)
            dal.prepared.setString(4, bean.scheduleType)
            dal.prepared.setInt(5, bean.increment)
            // Dates are converted through their epoch milliseconds, so millisecond precision is
            // kept in the stored Timestamp.
            dal.prepared.setTimestamp(6, Timestamp(bean.startDate.time))
            dal.prepared.setTimestamp(7, Timestamp(bean.nextExecutionDate.time))
            dal.prepared.setInt(8, bean.maxUsageCount)
            dal.prepared.setString(9, bean.prompt)
            dal.prepared.setString(10, bean.promptFile)
            dal.prepared.setString(11, bean.systemPrompt)
            dal.prepared.setString(12, bean.systemPromptFile)
            dal.prepared.setString(13, bean.provider)
            dal.prepared.setString(14, bean.model)
            dal.prepared.setInt(15, bean.maxTokens)
            dal.prepared.setDouble(16, bean.temperature)
            dal.prepared.setString(17, bean.apiKey)
            dal.prepared.setString(18, bean.apiServer)
            dal.prepared.setString(19, bean.apiVersion)
            dal.prepared.setString(20, bean.sessionToken)
            dal.prepared.setString(21, bean.baseUrl)
            dal.prepared.setString(22, bean.contextSources)
            dal.prepared.setString(23, bean.json)
            dal.prepared.setInt(24, bean.ownerId)
            dal.prepared.setString(25, bean.typeName)
            dal.prepared.setString(26, bean.credentialName)
            dal.prepared.setString(27, bean.skillName)
            dal.prepared.setString(28, bean.skillInput)
            dal.prepared.execute()
            // The new key is looked up by table name after execute, so this call has to follow the
            // insert.
            val newId = DB_IO.getLastInsertId("bis_ai_trigger")
            return Pair(0, newId)
        } catch (ex: Exception) {
            log.error("Exception adding AI trigger - " + ex.message)
            return Pair(-7, 0)
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Overwrites every editable column of the row whose idx equals bean.id, returning 0, or -7 on
     * exception. ownerid is not in the SET list, so the owner written by insert is kept, and
     * usecnt and execlast are left to reschedule. An id that matches no row still returns 0,
     * because the affected-row count is not checked.
     */
    fun update(bean: AiTriggerBean): Int {
        var dal: Dal? = null
        try {
            dal = Dal(
                "UPDATE bis_ai_trigger SET name=?, description=?, enabled=?, scheduletype=?, increment=?, startson=?, execnext=?, maxusecnt=?, prompt=?, promptfile=?, systemprompt=?, systempromptfile=?, provider=?, model=?, maxtokens=?, temperature=?, apikey=?, apiserver=?, apiversion=?, sessiontoken=?, baseurl=?, contextsources=?, json=?, typename=?, credentialname=?, skillname=?, skillinput=? WHERE idx=?"
            )
            dal.prepared.setString(1, bean.name)
            dal.prepared.setString(2, bean.description)
            dal.prepared.setInt(3, if (bean.enabled) 1 else 0)
            dal.prepared.setString(4, bean.scheduleType)
            dal.prepared.setInt(5, bean.increment)
            dal.prepared.setTimestamp(6, Timestamp(bean.startDate.time))
            dal.prepared.setTimestamp(7, Timestamp(bean.nextExecutionDate.time))
            dal.prepared.setInt(8, bean.maxUsageCount)
            dal.prepared.setString(9, bean.prompt)
            dal.prepared.setString(10, bean.promptFile)
            dal.prepared.setString(11, bean.systemPrompt)
            dal.prepared.setString(12, bean.systemPromptFile)
            dal.prepared.setString(13, bean.provider)
            dal.prepared.setString(14, bean.model)
            dal.prepared.setInt(15, bean.maxTokens)
            dal.prepared.setDouble(16, bean.temperature)
            dal.prepared.setString(17, bean.apiKey)
            dal.prepared.setString(18, bean.apiServer)
            dal.prepared.setString(19, bean.apiVersion)
            dal.prepared.setString(20, bean.sessionToken)
            dal.prepared.setString(21, bean.baseUrl)
            dal.prepared.setString(22, bean.contextSources)
            dal.prepared.setString(23, bean.json)
            dal.prepared.setString(24, bean.typeName)
            dal.prepared.setString(25, bean.credentialName)
            dal.prepared.setString(26, bean.skillName)
            dal.prepared.setString(27, bean.skillInput)
            // The WHERE idx placeholder comes last, number 28, after the 27 SET values.
            dal.prepared.setInt(28, bean.id)
            dal.prepared.execute()
            return 0
        } catch (ex: Exception) {
            log.error("Exception updating AI trigger - " + ex.message)
            return -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Returns 0 even when no row had this idx, since only an exception changes the result.
     */
    fun deleteById(id: Int): Int {
        var dal: Dal? = null
        try {
            dal = Dal("DELETE FROM bis_ai_trigger WHERE idx = ?")
            dal.prepared.setInt(1, id)
            dal.prepared.execute()
            return 0
        } catch (ex: Exception) {
            log.error("Exception deleting AI trigger id: $id - ${ex.message}")
            return -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Returns Pair(0, bean) when a row matches, Pair(-5, null) when none does and Pair(-7, null)
     * on exception. Only the first row is read.
     */
    fun fetchById(id: Int): Pair<Int, AiTriggerBean?> {
        var dal: Dal? = null; var rs: ResultSet? = null
        try {
            dal = Dal("SELECT * FROM bis_ai_trigger WHERE idx = ?")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()
            val bean = if (rs.next()) mapToBean(rs) else null
            return if (bean != null) Pair(0, bean) else Pair(-5, null)
        } catch (ex: Exception) {
            log.error("Exception fetching AI trigger id: $id - ${ex.message}")
            return Pair(-7, null)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Rows come back sorted by name. If mapping fails part way, mapToBeans logs the error and
     * returns the beans built so far, so the code is still 0.
     */
    fun fetchAll(): Pair<Int, List<AiTriggerBean>> {
        var dal: Dal? = null
        var rs: ResultSet? = null
        try {
            dal = Dal("SELECT * FROM bis_ai_trigger ORDER BY name")
            rs = dal.prepared.executeQuery()
            return Pair(0, mapToBeans(rs))
        } catch (ex: Exception) {
            log.error("Exception fetching all AI triggers - " + ex.message)
            return Pair(-7, emptyList())
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Selects enabled triggers whose next run time is at or before byWhen. For example, with
     * byWhen at 10:05, triggers due at 10:00 or 10:05 are returned and one due at 10:06 is not.
     * Errors yield an empty list with no code, so a failed lookup looks the same as nothing being
     * due.
     */
    fun fetchTriggersToExecute(byWhen: DateTime): List<AiTriggerBean> {
        var dal: Dal? = null
        var rs:  ResultSet? = null
        try {
            dal = Dal("SELECT * FROM bis_ai_trigger WHERE enabled = 1 AND execnext <= ?")
            // The Joda DateTime is bound through its epoch milliseconds, the same way insert,
            // update and reschedule write execnext.
            dal.prepared.setTimestamp(1, Timestamp(byWhen.millis))
            rs = dal.prepared.executeQuery()
            return mapToBeans(rs)
        } catch (ex: Exception) {
            log.error("Exception getting AI triggers to execute - ${ex.message}")
            return emptyList()
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Records the outcome of a run in one statement: the enabled flag, usage count, last run and
     * next run. The caller supplies all four values, and this method does no counting or date
     * arithmetic itself.
     */
    fun reschedule(
        id:                    Int,
        enabled:               Boolean,
        usageCount:            Int,
        lastRanDate:           Date,
        nextExecutionDate:     Date
    ): Int {
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_ai_trigger SET enabled=?, usecnt=?, execlast=?, execnext=? WHERE idx=?")
            dal.prepared.setInt(1, if (enabled) 1 else 0)
            dal.prepared.setInt(2, usageCount)
            dal.prepared.setTimestamp(3, Timestamp(lastRanDate.time))
            dal.prepared.setTimestamp(4, Timestamp(nextExecutionDate.time))
            dal.prepared.setInt(5, id)
            dal.prepared.execute()
            return 0
        } catch (ex: Exception) {
            log.error("Failed to reschedule AI trigger id: $id - ${ex.message}")
            return -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    fun setEnabled(id: Int, enabled: Boolean): Int {
        var dal: Dal? = null
        try {
            dal = Dal("UPDATE bis_ai_trigger SET enabled=? WHERE idx=?")
            dal.prepared.setInt(1, if (enabled) 1 else 0)
            dal.prepared.setInt(2, id)
            dal.prepared.execute()
            return 0
        } catch (ex: Exception) {
            log.error("Failed to set enabled for AI trigger id: $id - ${ex.message}")
            return -7
        } finally {
            Dal.closeQuietly(dal)
        }
    }

    /**
     * Any exception is reported as false, so a caller cannot tell a failed query from a missing
     * row.
     */
    fun existsById(id: Int): Boolean {
        var dal: Dal? = null; var rs: ResultSet? = null
        try {
            dal = Dal("SELECT idx FROM bis_ai_trigger WHERE idx = ?")
            dal.prepared.setInt(1, id)
            rs = dal.prepared.executeQuery()
            return rs.next()
        } catch (ex: Exception) {
            log.error("Failed to find AI trigger id: $id - ${ex.message}")
            return false
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Compares the name exactly as given. DMAiTriggerManager.insert calls it with the already
     * cleaned name.
     */
    fun existsByName(name: String): Boolean {
        var dal: Dal? = null; var rs: ResultSet? = null
        try {
            dal = Dal("SELECT idx FROM bis_ai_trigger WHERE name = ?")
            dal.prepared.setString(1, name)
            rs = dal.prepared.executeQuery()
            return rs.next()
        } catch (ex: Exception) {
            log.error("Failed to find AI trigger named: $name - ${ex.message}")
            return false
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Returns Pair(0, id) for the first matching row and Pair(-5, 0) when no row matches or the
     * idx read is 0 or less. An exception gives Pair(-7, 0).
     */
    fun getIdByName(name: String): Pair<Int, Int> {
        var dal: Dal? = null; var rs: ResultSet? = null
        try {
            dal = Dal("SELECT idx FROM bis_ai_trigger WHERE name = ?")
            dal.prepared.setString(1, name)
            rs = dal.prepared.executeQuery()
            val id = if (rs.next()) rs.getInt("idx") else 0
            return if (id > 0) Pair(0, id) else Pair(-5, 0)
        } catch (ex: Exception) {
            log.error("Failed to get id for AI trigger $name - ${ex.message}")
            return Pair(-7, 0)
        } finally {
            Dal.closeQuietly(dal, rs)
        }
    }

    /**
     * Reads the current row only, so the caller must already have moved the cursor with rs.next().
     * Text and timestamp columns pass through DB_IO.replaceNull before use. Integer columns read
     * SQL NULL as 0, as JDBC getInt does.
     */
    private fun mapToBean(rs: ResultSet): AiTriggerBean {
        val bean = AiTriggerBean()
        bean.id                 = rs.getInt("idx")
        bean.name               = DB_IO.replaceNull(rs.getString("name"))
        bean.description        = DB_IO.replaceNull(rs.getString("description"))
        // Any stored value other than 1 maps to false, for example 0 or 2.
        bean.enabled            = rs.getInt("enabled") == 1
        bean.scheduleType       = DB_IO.replaceNull(rs.getString("scheduletype"))
        bean.increment          = rs.getInt("increment")
        // The Timestamp is wrapped in a Joda DateTime and turned back into a java.util.Date for
        // the same instant.
        bean.startDate          = DateTime(DB_IO.replaceNull(rs.getTimestamp("startson"))).toDate()
        bean.lastRanDate        = DateTime(DB_IO.replaceNull(rs.getTimestamp("execlast"))).toDate()
        bean.nextExecutionDate  = DateTime(DB_IO.replaceNull(rs.getTimestamp("execnext"))).toDate()
        bean.usageCount         = rs.getInt("usecnt")
        bean.maxUsageCount      = rs.getInt("maxusecnt")
        bean.prompt             = DB_IO.replaceNull(rs.getString("prompt"))
        bean.promptFile         = DB_IO.replaceNull(rs.getString("promptfile"))
        bean.systemPrompt       = DB_IO.replaceNull(rs.getString("systemprompt"))
        bean.systemPromptFile   = DB_IO.replaceNull(rs.getString("systempromptfile"))
        // Provider falls back to "anthropic" when the value is blank after replaceNull, for
        // example only spaces, or when reading the column throws.
        bean.provider           = try { DB_IO.replaceNull(rs.getString("provider")).ifBlank { "anthropic" } } catch (_: Exception) { "anthropic" }
        bean.model              = DB_IO.replaceNull(rs.getString("model"))
        bean.maxTokens          = rs.getInt("maxtokens")
        bean.temperature        = rs.getDouble("temperature")
        bean.apiKey             = DB_IO.replaceNull(rs.getString("apikey"))
        bean.apiServer          = DB_IO.replaceNull(rs.getString("apiserver"))
        bean.apiVersion         = DB_IO.replaceNull(rs.getString("apiversion"))
        bean.sessionToken       = DB_IO.replaceNull(rs.getString("sessiontoken"))
        bean.baseUrl            = DB_IO.replaceNull(rs.getString("baseurl"))
        bean.contextSources     = DB_IO.replaceNull(rs.getString("contextsources"))
        bean.json               = DB_IO.replaceNull(rs.getString("json"))
        bean.ownerId            = rs.getInt("ownerid")
        // These four columns are read inside try so that a failure reading them, such as the
        // column being absent from the result, gives an empty string instead of failing the whole
        // row.
        bean.typeName           = try { DB_IO.replaceNull(rs.getString("typename"))       } catch (_: Exception) { "" }
        bean.credentialName     = try { DB_IO.replaceNull(rs.getString("credentialname")) } catch (_: Exception) { "" }
        bean.skillName          = try { DB_IO.replaceNull(rs.getString("skillname"))      } catch (_: Exception) { "" }
        bean.skillInput         = try { DB_IO.replaceNull(rs.getString("skillinput"))     } catch (_: Exception) { "" }
        return bean
    }

    /**
     * Iterates the cursor from its current position to the end. A failure on any row stops the
     * loop and is logged, and the rows mapped before it are still returned.
     */
    private fun mapToBeans(rs: ResultSet): List<AiTriggerBean> {
        val beans = ArrayList<AiTriggerBean>()
        try {
            while (rs.next()) {
                beans.add(mapToBean(rs))
            }
        } catch (e: Exception) {
            log.error("Exception converting resultset to AI trigger beans - ${e.message}")
        }
        return beans
    }
}
