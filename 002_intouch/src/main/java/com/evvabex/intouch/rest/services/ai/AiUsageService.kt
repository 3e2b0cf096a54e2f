package com.evvabex.intouch.rest.services.ai

import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.database.Dal
import java.sql.Timestamp
import java.time.LocalDate
import org.slf4j.LoggerFactory

/**
 * AI usage analytics over the tokens that the assistant and the AI task tools record
 * (bis_ai_usage). Dates are yyyy-MM-dd, both ends of a range included. Codes: 0 success, -1 a
 * date that does not parse, -7 repository error, -22 edition (Department and Enterprise only).
 */
object AiUsageService {

    private val log = LoggerFactory.getLogger(AiUsageService::class.java)

    /**
     * The range is half-open: created at or after the first bound and before the second.
     */
    private const val SUMS = "SUM(inputtokens) inp, SUM(outputtokens) outp, COUNT(*) cnt, SUM(estimatedcost) cost FROM bis_ai_usage WHERE created >= ? AND created < ?"

    private fun checkEdition(): Int? {
        if (!ServerLicense.isPersonal() && !ServerLicense.isTeam()) return null
        log.debug("AiUsageService: FEATURE_DISABLED (requires Department+ edition)")
        return -22
    }

    /** Records one AI call; under every edition, as the assistant and the task tools run there too. */
    fun record(provider: String, model: String, project: String, inputTokens: Int, outputTokens: Int, estimatedCost: Double = 0.0): Int =
        Dal.update("AI usage", "INSERT INTO bis_ai_usage (provider, model, project, inputtokens, outputtokens, estimatedcost) VALUES (?, ?, ?, ?, ?, ?)") {
            it.setString(1, provider); it.setString(2, model); it.setString(3, project)
            it.setInt(4, inputTokens); it.setInt(5, outputTokens); it.setDouble(6, estimatedCost)
        }

    /**
     * On an edition failure the code comes with an empty list.
     */
    fun summaryByProvider(fromDate: String, toDate: String) = checkEdition()?.let { it to emptyList() } ?: summary("provider", fromDate, toDate)

    fun summaryByModel(fromDate: String, toDate: String) = checkEdition()?.let { it to emptyList() } ?: summary("model", fromDate, toDate)

    fun summaryByProject(fromDate: String, toDate: String) = checkEdition()?.let { it to emptyList() } ?: summary("project", fromDate, toDate)

    fun summaryTotal(fromDate: String, toDate: String): Pair<Int, Map<String, Any>?> {
        checkEdition()?.let { return it to null }
        val (rc, rows) = summary(null, fromDate, toDate)
        // Without GROUP BY the query yields a single row, even for an empty range. getLong and
        // getDouble read SQL NULL sums as 0, so such a range gives zeros.
        return rc to rows.firstOrNull()?.minus("name")
    }

    /** Deletes the usage recorded before the day olderThan. */
    fun purge(olderThan: String): Int {
        checkEdition()?.let { return it }
        val day = parse(olderThan) ?: return -1
        val rc = Dal.update("AI usage", "DELETE FROM bis_ai_usage WHERE created < ?") { it.setTimestamp(1, Timestamp.valueOf(day.atStartOfDay())) }
        // -5 from Dal.update is reported as success here; other codes pass through.
        return if (rc == -5) 0 else rc
    }

    /** Sums per value of column (one row for all when null): name, tokens, requestCount, estimatedCost. */
    internal fun summary(column: String?, fromDate: String, toDate: String): Pair<Int, List<Map<String, Any>>> {
        val from = parse(fromDate) ?: return -1 to emptyList()
        val to = parse(toDate) ?: return -1 to emptyList()
        // column goes into the SQL text as it stands. The callers in this object pass only
        // provider, model or project.
        val sql = if (column == null) "SELECT '' name, $SUMS" else "SELECT $column name, $SUMS GROUP BY $column ORDER BY $column"
        val (rc, rows) = Dal.query("AI usage", sql, {
            // The end day is widened to the start of the next day, so the whole of toDate counts.
            // A fromDate after toDate is not refused; the range then holds nothing.
            it.setTimestamp(1, Timestamp.valueOf(from.atStartOfDay())); it.setTimestamp(2, Timestamp.valueOf(to.plusDays(1).atStartOfDay()))
        }) { rs ->
            val inp = rs.getLong("inp"); val outp = rs.getLong("outp")
            mapOf("name" to (rs.getString("name") ?: ""), "inputTokens" to inp, "outputTokens" to outp, "totalTokens" to inp + outp,
                "requestCount" to rs.getInt("cnt"), "estimatedCost" to rs.getDouble("cost"))
        }
        return rc to (rows ?: emptyList())
    }

    /**
     * Input is trimmed; anything LocalDate.parse rejects gives null, which callers turn into -1.
     */
    private fun parse(date: String): LocalDate? = try { LocalDate.parse(date.trim()) } catch (e: Exception) { null }
}
