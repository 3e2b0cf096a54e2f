/*
 * Type token for parsing the jobs-by-ids body into List<JobDTO>.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.JobDTO
import com.fasterxml.jackson.core.type.TypeReference

class JobsByIdsTypeReference : TypeReference<List<JobDTO>>()
