/*
 * Type token for a list of strings; its internal constructor limits creation to this module.
 */
package com.evvabex.rest.clients.jobmanagement

import com.fasterxml.jackson.core.type.TypeReference

class TaskFieldOptionsTypeReference internal constructor() : TypeReference<List<String>>()
