/*
 * Subclass type token that tells Jackson to build a List<TaskDTO>.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.TaskDTO
import com.fasterxml.jackson.core.type.TypeReference

class JobTasksTypeReference : TypeReference<List<TaskDTO>>()
