/*
 * Type token for reading one TaskDTO object, used by TaskResponseHandler.
 */
package com.evvabex.rest.clients.jobmanagement

import com.evvabex.intouch.common.dto.TaskDTO
import com.fasterxml.jackson.core.type.TypeReference

class TaskTypeReference : TypeReference<TaskDTO>()
