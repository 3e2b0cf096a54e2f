/*
 * Reads and writes subscribers and their channels. Every subscriber read goes through the private
 * query helper, which loads the subscriber rows and then runs one channel query for each
 * subscriber, so reading n subscribers costs n + 1 queries and fails as a whole if any channel
 * read fails. Channel rows are joined to their subscriber so that each carries the subscriber's
 * name. Writes pass through insertRow and execute, which forward to Dal.insert and Dal.update
 * under the label "subscriber data".
 */
package com.evvabex.intouch.engine.database.subscriber

import com.evvabex.intouch.common.beans.ChannelBean
import com.evvabex.intouch.common.beans.SubscriberBean
import com.evvabex.intouch.engine.database.Dal
import java.sql.PreparedStatement
import org.slf4j.LoggerFactory

/**
 * Subscribers (bis_subscriber) and their channels (bis_channel): a transport and an address.
 * Codes: 0 success, -5 not found, -7 repository error.
 */
object DMSubscriberManager {

    private val log = LoggerFactory.getLogger(DMSubscriberManager::class.java)

    /**
     * Any nonzero code, a read error as well as not found, counts as absent.
     */
    fun exists(id: Int): Boolean = getById(id).first == 0

    fun exists(name: String): Boolean = getByName(name).first == 0

    fun getId(name: String): Pair<Int, Int> {
        // When no bean comes back, the lookup's code is returned with id 0.
        val (rc, bean) = getByName(name)
        return rc to (bean?.id ?: 0)
    }

    fun getById(id: Int): Pair<Int, SubscriberBean?> = Dal.single(query("WHERE idx = ?") { it.setInt(1, id) })

    fun getByName(name: String): Pair<Int, SubscriberBean?> = Dal.single(query("WHERE name = ?") { it.setString(1, name) })

    /** Every subscriber with its channels, ordered by name. */
    fun getSubscribers(): Pair<Int, List<SubscriberBean>?> = query("ORDER BY name") {}

    /**
     * Loads every subscriber with all its channels just to count them; a read failure gives 0.
     */
    fun count(): Int = getSubscribers().second?.size ?: 0

    /** 0 with the new id. */
    fun insert(name: String, ownerId: Int): Pair<Int, Int> =
        insertRow("INSERT INTO bis_subscriber (name, ownerid) VALUES (?, ?)") { it.setString(1, name); it.setInt(2, ownerId) }

    fun rename(id: Int, name: String): Int =
        execute("UPDATE bis_subscriber SET name = ? WHERE idx = ?") { it.setString(1, name); it.setInt(2, id) }

    /** Deletes the subscriber and its channels. */
    fun delete(id: Int): Int {
        // Channels are deleted first. -5 is accepted so that a subscriber with no channels can
        // still be deleted, and any other code stops before the subscriber row is touched.
        val rc = execute("DELETE FROM bis_channel WHERE subid = ?") { it.setInt(1, id) }
        if (rc != 0 && rc != -5) return rc
        return execute("DELETE FROM bis_subscriber WHERE idx = ?") { it.setInt(1, id) }
    }

    fun getChannel(id: Int): Pair<Int, ChannelBean?> {
        val (rc, channels) = channels("c.idx = ?") { it.setInt(1, id) }
        // On a read code of 0 an empty list becomes -5, otherwise the first channel is returned
        // with 0; for example, id 12 with no channel row gives (-5, null).
        return if (rc != 0) rc to null else channels!!.firstOrNull()?.let { 0 to it } ?: (-5 to null)
    }

    /** 0 with the new channel's id. */
    fun insertChannel(subscriberId: Int, channel: ChannelBean): Pair<Int, Int> =
        insertRow("INSERT INTO bis_channel (subid, transport, address, inbound) VALUES (?, ?, ?, ?)") {
            it.setInt(1, subscriberId); it.setString(2, channel.transportName); it.setString(3, channel.address)
            // inbound is stored as 1 or 0 and read back as true only for 1.
            it.setInt(4, if (channel.inboundEnabled) 1 else 0)
        }

    fun updateChannel(channel: ChannelBean): Int =
        execute("UPDATE bis_channel SET transport = ?, address = ?, inbound = ? WHERE idx = ?") {
            it.setString(1, channel.transportName); it.setString(2, channel.address)
            it.setInt(3, if (channel.inboundEnabled) 1 else 0); it.setInt(4, channel.id)
        }

    fun deleteChannel(id: Int): Int = execute("DELETE FROM bis_channel WHERE idx = ?") { it.setInt(1, id) }

    private fun query(where: String, bind: (PreparedStatement) -> Unit): Pair<Int, List<SubscriberBean>?> {
        // where is spliced in as SQL text; the callers in this object pass fixed clauses and bind
        // their values through bind.
        val (readRc, beans) = Dal.query("subscribers", "SELECT idx, name, ownerid FROM bis_subscriber $where", bind) { rs ->
            SubscriberBean().apply { id = rs.getInt("idx"); name = rs.getString("name"); ownerId = rs.getInt("ownerid") }
        }
        if (readRc != 0) return readRc to null
        // Each bean gets its channels ordered by channel id; the first failing channel read
        // discards all beans and returns its code.
        for (bean in beans!!) {
            val (rc, channels) = channels("c.subid = ?") { it.setInt(1, bean.id) }
            if (rc != 0) return rc to null
            bean.channels = channels!!.toMutableList()
        }
        return 0 to beans
    }

    /**
     * where is placed after WHERE, so callers pass a condition on the c or s alias without the
     * keyword.
     */
    private fun channels(where: String, bind: (PreparedStatement) -> Unit): Pair<Int, List<ChannelBean>?> =
        Dal.query("channels", "SELECT c.idx, c.transport, c.address, c.inbound, s.name FROM bis_channel c " +
                "INNER JOIN bis_subscriber s ON s.idx = c.subid WHERE $where ORDER BY c.idx", bind) { rs ->
            ChannelBean().apply {
                id = rs.getInt(1)
                transportName = rs.getString(2) ?: ""
                address = rs.getString(3) ?: ""
                inboundEnabled = rs.getInt(4) == 1
                subscriberName = rs.getString(5)
            }
        }

    private fun insertRow(sql: String, bind: (PreparedStatement) -> Unit): Pair<Int, Int> = Dal.insert("subscriber data", sql, bind)

    private fun execute(sql: String, bind: (PreparedStatement) -> Unit): Int = Dal.update("subscriber data", sql, bind)
}
