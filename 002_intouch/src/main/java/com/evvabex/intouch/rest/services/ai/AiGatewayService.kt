package com.evvabex.intouch.rest.services.ai

import com.evvabex.intouch.engine.access.ServerLicense
import com.evvabex.intouch.engine.configuration.DBSettings
import com.evvabex.intouch.engine.utility.permissiveMapper
import com.fasterxml.jackson.core.type.TypeReference
import org.slf4j.LoggerFactory

/**
 * AI gateway: named routes, kept in the server setting "aigatewayroutes", send a request to a
 * provider. A route matches when its model and project are blank or equal (ignoring case) to the
 * request's; the matching route of the highest priority wins. Department and Enterprise only.
 */
object AiGatewayService {

    private val log = LoggerFactory.getLogger(AiGatewayService::class.java)
    private const val SETTING = "aigatewayroutes"

    data class RouteConfig(val name: String = "", val provider: String = "", val model: String = "",
                           val project: String = "", val priority: Int = 0)

    data class RequestContext(val model: String = "", val project: String = "")

    data class RouteResult(val success: Boolean, val provider: String = "", val error: String = "")

    /** Null when the edition has the gateway, otherwise the status code to report. */
    fun checkEdition(): Int? {
        /**
         * Only Personal and Team are refused; every other edition passes.
         */
        if (!ServerLicense.isPersonal() && !ServerLicense.isTeam()) return null
        log.debug("AiGatewayService: FEATURE_DISABLED (requires Department+ edition)")
        return -22
    }

    /**
     * All three calls lock on the object, so add and remove read, change and write the list as one
     * step. An absent setting gives no routes.
     */
    @Synchronized
    fun listRoutes(): List<RouteConfig> =
        DBSettings.get(SETTING)?.let { permissiveMapper.readValue(it, object : TypeReference<List<RouteConfig>>() {}) } ?: emptyList()

    /** Adds the route, replacing one of the same name. */
    @Synchronized
    fun addRoute(config: RouteConfig) = save(listRoutes().filter { it.name != config.name } + config)

    @Synchronized
    fun removeRoute(name: String) = save(listRoutes().filter { it.name != name })

    fun route(ctx: RequestContext): RouteResult {
        // A blank rule matches any value; non-blank rules compare ignoring case.
        val match = { rule: String, value: String -> rule.isBlank() || rule.equals(value, true) }
        // sortedByDescending is stable, so among equal priorities the one stored first wins. route
        // itself does not check the edition.
        val route = listRoutes().sortedByDescending { it.priority }.firstOrNull { match(it.model, ctx.model) && match(it.project, ctx.project) }
            ?: return RouteResult(false, error = "No route matches model '${ctx.model}' and project '${ctx.project}'")
        return RouteResult(true, route.provider)
    }

    private fun save(routes: List<RouteConfig>) = DBSettings.set(SETTING, permissiveMapper.writeValueAsString(routes))
}
