package com.evvabex.intouch.engine.automation.triggerfile

import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.automation.triggerfile.DBTriggerFile
import com.evvabex.intouch.engine.logging.Activity
import com.evvabex.intouch.engine.messaging.AlertSender
import com.evvabex.intouch.engine.threading.InTouchThread
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import java.sql.Timestamp
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class TriggerFile(name: String, settleTime: Int, lastChange: Long) : FileChangeSubject, Comparable<TriggerFile?> {
    var lastChange: Long = 0
    var id = 0
    var objectType = 0
    var delay = 0
    private var jobcount = 0
    var groupId = 0
    var ownerId = 0
    private var rightsMask = 0
    var state = 0
    var name = ""
    private var ownerName = ""
    var groupName = ""
    private var rights = ""
    private var tsFile: Timestamp? = null
    var file: File? = null
        private set
    var jobs = IntArray(10)
        private set
    var folderChange: FolderChange? = null
        /**
         * Set only by isFolderChanged, when it finds a difference. The baseline poll resets it to
         * null.
         */
        private set // non-null after isFolderChanged() returns true for a folder trigger

    private var folderChangeDetectedAt = 0L // System.currentTimeMillis() of the most recent folder change

    private val observers = CopyOnWriteArrayList<TriggerFileObserver>()

    @JvmField
    var activity = Activity()

    init {
        this.name = name
        file = File(name)
        delay = settleTime
        // Zero means no stored change time, so the file's own modified time is used and the file
        // does not count as changed at startup.
        this.lastChange = if (lastChange == 0L) lastModified() else lastChange
        fetchJobs()
    }

    val isDirectory: Boolean
        get() = file?.isDirectory ?: false

    fun setLastChange(isodate: String) {
        lastChange = DateTime(isodate).millis
    }

    /**
     * Job keys are deduplicated through hasJob. The array doubles when full, so jobcount is always
     * at most jobs.size.
     */
    fun attachJobObserver(key: Int) {
        if (!hasJob(key)) {
            if (jobcount == jobs.size)
                growArrays()

            jobs[jobcount]=key
            jobcount++

            attach(TriggerFileObserver(key))
        }
    }

    /*
		Update local list of jobs to match the contents of bis_eventfile table for this trigger file.
	*/
    private fun fetchJobs(): Int {
        var count = 0
        try {
            val dal = Dal("SELECT job.idx, ef.idx FROM bis_job job INNER JOIN bis_link link ON job.idx = link.memberid AND membertype = 1 INNER JOIN bis_eventfile ef ON link.parentid = ef.idx and parenttype = 15 WHERE ef.eventobj = ?")
            dal.prepared.setString(1, name)
            with(dal.prepared.executeQuery()) {
                while (next()) {
                    attachJobObserver(getInt(1))
                    // Each row joins one job to the same event file, so the event file index from
                    // the first row becomes this trigger's id.
                    if (id == 0)
                        id = getInt(2)
                }
                close()
            }
            dal.close()
        } catch (ex: Exception) {
            log.error("Failed to fetch jobs for " + file!!.absolutePath + " trigger file. " + ex.message)
        }

        // count is never incremented, so this always returns 0.
        return count
    }

    /**
     * Get index of job instance in jobs array.
     * @param jobKey the key of the job
     * @return int index of job in this object's jobs array
     */
    private fun getIndex(jobKey: Int): Int {
        var loc = -1

        // Scans the whole array, including unused slots that hold 0.
        for (i in jobs.indices) {
            if (jobs[i] == jobKey) {
                loc = i
                break
            }
        }

        return loc
    }

    /**
     * Determines if this TriggerFile object is associated with a specified job.
     * @param jobKey the key of the job
     * @return TRUE if the given job is associated with this object
     */
    fun hasJob(jobKey: Int): Boolean {
        return getIndex(jobKey) != -1
    }

    /*
		Determine if trigger file has changes by comparing last modified datetime with the stored last change datetime.
	*/
    val isChanged: Boolean
        get() {
            if (!file!!.exists())
                return false

            if (file!!.isDirectory)
                return isFolderChanged

            var changed = false
            // Both sides are truncated to whole seconds, so a change inside the same second as
            // lastChange is not seen. touch() takes in the change, so it is reported once.
            if (difference() != 0L) {
                changed = true
                touch()
            }

            return changed
        }

    override fun attach(observer: TriggerFileObserver) {
        if (!observers.contains(observer))
            observers.add(observer)
    }

    override fun detach(observer: TriggerFileObserver) { observers.remove(observer) }

    override fun changeNotification() {
        // When InTouchThread.state is 1 the change is dropped. lastChange is left as it was, and
        // no triggers, alerts or observers run.
        if (InTouchThread.state == 1)
            return

        activity.activity.clear()

        // Assign the date/time that this change was detected,
        lastChange = lastModified()

        // Update the trigger time in the database for trigger file
        setTriggers()

        // Send alerts for the trigger file change
        try { AlertSender.sendAlertsForTriggerFile(id, name) }
        catch (e: Exception) { log.error("TriggerFile '$name' alert sending failed: ${e.message}") }

        // Every observer must be a FileChangeObserver, or the cast throws. Each observer's
        // activity is cleared before its callback and then merged into this trigger's activity.
        observers.forEach {
            val fco = it as FileChangeObserver
            fco.activity.activity.clear()
            fco.fileChanged(this)
            activity.putAll(fco.activity.activity)
        }
    }

    /*
		Double the size of the primary jobs array. This is called when the array is full.
	*/
    private fun growArrays() {
        val tmpj = IntArray(jobs.size * 2)
        System.arraycopy(jobs, 0, tmpj, 0, jobs.size)
        jobs = tmpj
    }

    /*
		Determines whether there is a difference with the last_change timestamp and the actual last modified datestamp on disk.
	*/
    fun done(): Boolean {
        return difference() != 0L
    }

    /*
		Determine the number of milliseconds between the last_change datetime and the actual modified datetime on disk.
	*/
    fun difference(): Long {
        return lastModified() - lastChange
    }

    /*
		Number of whole seconds since the last detected change.
	*/
    fun secondsElapsed(): Long {
        // For directory triggers, use the time the folder change was detected.
        return if (isDirectory && folderChangeDetectedAt > 0) {
            (System.currentTimeMillis() - folderChangeDetectedAt) / 1000
        } else {
            // Now is truncated to whole seconds to match lastChange. Example: now 12:00:05.900 and
            // lastChange 12:00:02.000 gives 3 seconds.
            val dtNow = DateTime(Calendar.getInstance().time)
            (dtNow.millis / 1000 * 1000 - lastChange) / 1000
        }
    }

    /*
		Property accessor for setting the last_change datetime to the current system file datetime.
	*/
    fun touch() {
        lastChange = lastModified()
    }

    /**
     * Whole-second precision keeps comparisons steady on file systems that store coarser times.
     * Example: 1700000000999 becomes 1700000000000.
     */
    private fun lastModified() = file!!.lastModified() / 1000 * 1000   // Truncate milliseconds

    /*
		setTriggers
			- Notifies the database that "events" occured at the last_change datetime.
    */
    fun setTriggers() = DBTriggerFile.setTriggers(id, Date(lastChange))

    override fun compareTo(other: TriggerFile?): Int {
        // This gives 0 only for equal ids and 1 otherwise, so it can tell equal from not equal but
        // gives no ordering.
        return other?.let{ (if (id == other.id) 0 else 1) } ?: -1
    }

    /**
     * Hash and equality depend only on id, which fetchJobs may assign after construction. A change
     * of id while the object is in a hash set breaks lookup.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + id
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true

        if (obj == null)
            return false

        if (obj is TriggerFile) {
            if (id != obj.id)
                return false
        } else
            return false

        return true
    }

    // -----------------------------------------------------------------------
    // Directory trigger support
    // -----------------------------------------------------------------------

    private val isFolderChanged: Boolean
        get() {
            val currentSnapshot = buildCurrentSnapshot()
            val storedSnapshot = folderSnapshots[name]

            // The first poll for a folder only stores a baseline, so files already present never
            // fire the trigger.
            if (storedSnapshot == null) {
                // First poll: store baseline and do not fire.
                folderSnapshots[name] = currentSnapshot
                folderChange = null
                log.info("Folder trigger '$name': baseline snapshot stored (${currentSnapshot.size} files)")
                return false
            }

            val newFiles = mutableListOf<String>()
            val deletedFiles = mutableListOf<String>()
            val modifiedFiles = mutableListOf<String>()

            for ((fileName, mtime) in currentSnapshot) {
                val oldMtime = storedSnapshot[fileName]
                when {
                    oldMtime == null      -> newFiles.add(fileName)
                    oldMtime != mtime     -> modifiedFiles.add(fileName)
                }
            }
            for (fileName in storedSnapshot.keys) {
                if (fileName !in currentSnapshot) deletedFiles.add(fileName)
            }

            // When nothing differs, the stored snapshot and folderChange stay as they were.
            if (newFiles.isEmpty() && deletedFiles.isEmpty() && modifiedFiles.isEmpty()) return false

            // Update snapshot and expose details
            folderSnapshots[name] = currentSnapshot
            folderChange = FolderChange(
                newFiles     = newFiles.sorted(),
                deletedFiles = deletedFiles.sorted(),
                modifiedFiles = modifiedFiles.sorted()
            )
            folderChangeDetectedAt = System.currentTimeMillis()
            log.info("Folder trigger '$name': ${newFiles.size} new, ${deletedFiles.size} deleted, ${modifiedFiles.size} modified")
            return true
        }

    private fun buildCurrentSnapshot(): Map<String, Long> {
        // A folder that cannot be listed gives an empty snapshot, so every earlier file shows as
        // deleted.
        val children = file?.listFiles() ?: return emptyMap()
        // Only plain files directly inside the folder are tracked. Subfolders and their contents
        // are ignored.
        return children
            .filter { it.isFile }
            .associate { it.name to (it.lastModified() / 1000 * 1000) }
    }

    companion object {
        var log: Logger = LoggerFactory.getLogger(TriggerFile::class.java)

        // Stores directory snapshots in memory: maps folder trigger name → { filename → lastModifiedMs }
        private val folderSnapshots = ConcurrentHashMap<String, Map<String, Long>>()

        @JvmStatic
        fun clearFolderSnapshots() { folderSnapshots.clear() }

        fun getISOFormattedDate(dt: DateTime): String {
            val fmt = ISODateTimeFormat.dateTime()

            return fmt.print(dt)
        }

        fun getDateFromISOFormat(isodate: String): DateTime {
            val parser = ISODateTimeFormat.dateTimeParser()

            return parser.parseDateTime(isodate)
        }
    }
}
