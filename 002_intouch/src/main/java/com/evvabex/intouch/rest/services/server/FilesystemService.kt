/*
 * Lists one directory of the server's filesystem for a root admin. The result is a code plus a map
 * of the current path, its parent, the filtered and sorted entries, and the filesystem roots. With
 * no path it starts from the first usable home directory, and it returns an empty listing when no
 * candidate qualifies.
 */
package com.evvabex.intouch.rest.services.server

import com.evvabex.intouch.common.beans.PublisherBean
import jakarta.inject.Singleton
import java.io.File
import org.slf4j.LoggerFactory

/**
 * Read-only listing of the server's filesystem for root admins. Result codes: 0 success,
 * -1 not a directory, -5 path not found, -6 not a root admin.
 */
@Singleton
class FilesystemService {

    fun listDirectory(caller: PublisherBean, path: String?, showHidden: Boolean, extensionFilter: String?,
                      directoriesOnly: Boolean): Pair<Int, Map<String, Any?>?> {
        if (!caller.isRootAdmin) return -6 to null
        // Roots are collected before any path check, so the empty-home answer can still offer
        // them.
        val roots = File.listRoots().map { it.absolutePath }
        val dir = if (path == null) homeDirectory() else File(path)
        // Reached only when no path was given and no home candidate is a readable directory; this
        // still counts as success.
        if (dir == null) {
            return 0 to mapOf("currentPath" to "", "parentPath" to null, "entries" to emptyList<Any>(), "roots" to roots)
        }
        if (!dir.exists()) return -5 to null
        if (!dir.isDirectory) return -1 to null
        // Extensions may be given as "csv,txt" or ".csv, .txt" and match case-insensitively.
        val extensions = extensionFilter?.split(",")?.map { it.trim().removePrefix(".").lowercase() }?.filter { it.isNotEmpty() }
        // listFiles gives null on an I/O error, which is treated as an empty directory. Non-hidden
        // directories always pass the extension filter; with directoriesOnly set, files are
        // dropped whatever the filter. Directories sort first, then names case-insensitively, e.g.
        // src, Docs and a.txt list as Docs, src, a.txt.
        val entries = (dir.listFiles() ?: emptyArray())
            .filter { showHidden || !it.isHidden }
            .filter { it.isDirectory || (!directoriesOnly && (extensions.isNullOrEmpty() || it.extension.lowercase() in extensions)) }
            .sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
            .map {
                mapOf("name" to it.name, "path" to it.absolutePath, "isDirectory" to it.isDirectory,
                    "size" to (if (it.isDirectory) 0L else it.length()), "lastModified" to it.lastModified(),
                    "readable" to it.canRead(), "writable" to it.canWrite())
            }
        log.debug("listDirectory: path={} entries={}", dir.absolutePath, entries.size)
        // parentPath is null at a filesystem root, because the absolute file has no parent there.
        return 0 to mapOf("currentPath" to dir.absolutePath, "parentPath" to dir.absoluteFile.parent,
            "entries" to entries, "roots" to roots)
    }

    /** ESS_ES_HOME, then INTOUCH_HOME, then user.dir: the first that is a readable directory. */
    private fun homeDirectory(): File? =
        listOf(System.getProperty("ESS_ES_HOME"), System.getenv("INTOUCH_HOME"), System.getProperty("user.dir"))
            .filterNotNull()
            .map { File(it) }
            .firstOrNull { it.isDirectory && it.canRead() }

    companion object {
        private val log = LoggerFactory.getLogger(FilesystemService::class.java)
    }
}
