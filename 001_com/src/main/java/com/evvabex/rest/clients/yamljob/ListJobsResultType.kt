/*
 * Jackson type token that keeps List<Map<String, Any>> when parsing listJobs responses.
 */
package com.evvabex.rest.clients.yamljob

import com.fasterxml.jackson.core.type.TypeReference

internal class ListJobsResultType : TypeReference<List<Map<String, Any>>>()
