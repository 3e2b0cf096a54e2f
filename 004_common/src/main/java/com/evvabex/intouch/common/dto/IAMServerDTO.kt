/*
 * Publishes IAMServerBean's properties under the IAMServerDTO schema name and adds none of its
 * own.
 */
package com.evvabex.intouch.common.dto

import com.evvabex.intouch.common.beans.IAMServerBean
import io.micronaut.core.annotation.Introspected
import io.swagger.v3.oas.annotations.media.Schema

@Introspected
@Schema(name = "IAMServerDTO")
open class IAMServerDTO : IAMServerBean()
