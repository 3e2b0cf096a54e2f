package com.evvabex.intouch.engine.utility

import java.io.File

/**
 * Reads the server log files in INTOUCH_HOME/logs (./logs without INTOUCH_HOME), as logback.xml
 * writes them: the current intouch_server.log and the rolled intouch_server-N.log.
 */
object ServerLogReader {
    private const val CURRENT_LOG = "intouch_server.log"
    /**
     * Only names of this form are listed or opened, so no path separator or ".." ever reaches
     * File.
     */
    private val allowedName = Regex("intouch_server(-\\d+)?\\.log")

    class LogFileInfo(val name: String, val size: Long, val lastModified: Long)

    class LogLine(val number: Long, val text: String)

    /** Lines of one log file, numbered from 1, and the file's line count. */
    class LogSlice(val fileName: String, val totalLines: Long, val lines: List<LogLine>)

    /**
     * Without INTOUCH_HOME the directory is relative to the working directory.
     */
    private fun logDirectory(): File = File(System.getenv("INTOUCH_HOME") ?: ".", "logs")

    /**
     * Sorted as text, so intouch_server-10.log comes before intouch_server-2.log.
     */
    fun listFiles(): List<LogFileInfo> =
        (logDirectory().listFiles() ?: emptyArray())
            .filter { it.isFile && allowedName.matches(it.name) }
            .sortedBy { it.name }
            .map { LogFileInfo(it.name, it.length(), it.lastModified()) }

    /** The log file of that name, the current log for null; null when the name is not a log name or the file is missing. */
    fun resolve(fileName: String?): File? {
        val name = fileName ?: CURRENT_LOG
        if (!allowedName.matches(name)) return null
        return File(logDirectory(), name).takeIf { it.isFile }
    }

    fun tail(file: File, lines: Int): LogSlice {
        // Each call reads the whole file into memory, even when only a few lines are wanted.
        val all = numbered(file)
        // A negative line count throws IllegalArgumentException from takeLast; take in head does
        // the same.
        return LogSlice(file.name, all.size.toLong(), all.takeLast(lines))
    }

    fun head(file: File, lines: Int): LogSlice {
        val all = numbered(file)
        return LogSlice(file.name, all.size.toLong(), all.take(lines))
    }

    /** Lines fromLine to toLine, both included. */
    fun range(file: File, fromLine: Long, toLine: Long): LogSlice {
        val all = numbered(file)
        // fromLine above toLine gives no lines. totalLines is always the whole file's count.
        return LogSlice(file.name, all.size.toLong(), all.filter { it.number in fromLine..toLine })
    }

    /** The lines matching the regular expression; a malformed one throws PatternSyntaxException. */
    fun grep(file: File, pattern: String, ignoreCase: Boolean): LogSlice {
        val regex = if (ignoreCase) Regex(pattern, RegexOption.IGNORE_CASE) else Regex(pattern)
        val all = numbered(file)
        return LogSlice(file.name, all.size.toLong(), all.filter { regex.containsMatchIn(it.text) })
    }

    private fun numbered(file: File): List<LogLine> =
        file.readLines().mapIndexed { index, text -> LogLine(index + 1L, text) }
}
