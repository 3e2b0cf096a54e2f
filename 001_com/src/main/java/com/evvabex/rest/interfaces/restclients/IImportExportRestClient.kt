/*
 * Declares calls that write backups and exports to a named file, and that import or restore from
 * one, all within a session.
 */
package com.evvabex.rest.interfaces.restclients

interface IImportExportRestClient {
    fun backup(sessionId: String, file: String)
    fun exportProjectsById(sessionId: String, projectIds: List<Int>, file: String)
    fun exportJobsetsById(sessionId: String, jobsetIds: List<Int>, file: String)
    fun exportJobsById(sessionId: String, jobIds: List<Int>, file: String)
    /**
     * Only the export by name has noop, which defaults to false, so callers may leave it out.
     */
    fun exportProjectByName(sessionId: String, project: String, file: String, noop: Boolean = false)
    /**
     * The only call here that returns data, as an untyped map.
     */
    fun importFile(sessionId: String, file: String): Map<String, Any>
    fun restore(sessionId: String, file: String)
}
