/*
 * Declares the remote calls for jobsets: lookup by id, by fully qualified name or by project,
 * insert and update through DTOs, and copy, move or delete. Every method takes the session id
 * first.
 */
package com.evvabex.rest.interfaces.restclients

import com.evvabex.intouch.common.dto.CreateJobsetDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.UpdateJobsetDTO

interface IJobsetRestClient {
    fun getJobsetById(sessionId: String, jobsetId: Int): JobsetDTO
    fun getJobsetByName(sessionId: String, fqnJobset: String): JobsetDTO
    fun getJobsets(sessionId: String): List<JobsetDTO>
    fun getJobsetsByProjectId(sessionId: String, projectId: Int): List<JobsetDTO>
    fun insertJobset(sessionId: String, createJobsetDTO: CreateJobsetDTO)
    fun updateJobset(sessionId: String, updateJobsetDTO: UpdateJobsetDTO)
    /**
     * Copy and move name their target only by dstProjectId and return nothing.
     */
    fun copyJobset(sessionId: String, jobsetId: Int, dstProjectId: Int)
    fun moveJobset(sessionId: String, jobsetId: Int, dstProjectId: Int)
    fun deleteJobset(sessionId: String, jobsetId: Int)
}
