/*
 * Jackson type token that keeps Map<String, Any> when parsing getDependencies responses.
 */
package com.evvabex.rest.clients.yamljob

import com.fasterxml.jackson.core.type.TypeReference

internal class GetDependenciesResultType : TypeReference<Map<String, Any>>()
