package com.evvabex.intouch.http

import com.evvabex.intouch.engine.database.publisher.DMPublisherManager
import com.evvabex.intouch.engine.rbac.services.access.RBAC
import io.micronaut.http.HttpRequest
import io.micronaut.core.convert.ConversionService
import io.micronaut.http.HttpParameters
import io.micronaut.http.HttpRequestWrapper
import io.micronaut.http.MutableHttpResponse
import io.micronaut.http.annotation.Filter
import io.micronaut.http.filter.HttpServerFilter
import io.micronaut.http.filter.ServerFilterChain
import io.micronaut.http.simple.SimpleHttpParameters
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import org.reactivestreams.Publisher
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Micronaut HTTP server filter that authenticates REST API requests using a publisher
 * API key. Extracts the key from the X-API-Key header (or Authorization: Bearer header),
 * then creates or reuses a session so that controller code reading sessionId from the
 * request parameters works without modification.
 */
@Filter("\${rest.root:/api}/**")
class ApiKeyAuthFilter : HttpServerFilter {

    private val log: Logger = LoggerFactory.getLogger(ApiKeyAuthFilter::class.java)

    /**
     * The instance is published from init so that invalidateApiKey can be reached through the
     * companion. If more than one filter is constructed, the last one wins.
     */
    init {
        instance = this
    }

    // Maps incoming API key value -> active session token
    private val apiKeySessions = ConcurrentHashMap<String, String>()

    companion object {
        @Volatile
        var instance: ApiKeyAuthFilter? = null
    }

    override fun doFilter(request: HttpRequest<*>, chain: ServerFilterChain): Publisher<MutableHttpResponse<*>> {
        // If sessionId already present, skip API key resolution
        val existingSessionId = request.parameters.get("sessionId")
        // A caller-supplied sessionId skips API key lookup entirely, and the request passes on
        // unchanged.
        if (!existingSessionId.isNullOrBlank()) {
            return chain.proceed(request)
        }

        val apiKey = extractApiKey(request)
        // Without a key the request still proceeds, just without a sessionId. This filter never
        // rejects a request itself.
        if (apiKey.isNullOrBlank()) {
            return chain.proceed(request)
        }

        // Check if we already have a session for this API key value
        val cachedToken = apiKeySessions[apiKey]
        // A cached token is reused only while SessionManager still returns its session. touch() is
        // called on each reuse.
        if (cachedToken != null) {
            val session = SessionManager.getSession(cachedToken)
            if (session != null) {
                session.touch()
                return chain.proceed(rewriteWithSession(request, cachedToken))
            }
            // Session no longer exists — re-authenticate below
            apiKeySessions.remove(apiKey)
        }

        // Validate the API key through the publisher manager
        val (rc, publisher) = DMPublisherManager.getByApiKey(apiKey)
        // A nonzero rc or a missing publisher falls through unauthenticated rather than returning
        // an error response.
        if (rc != 0 || publisher == null) {
            log.debug("API key authentication failed: rc={}", rc)
            return chain.proceed(request)
        }

        if (!publisher.active) {
            log.debug("API key authentication failed: publisher '{}' is inactive", publisher.name)
            return chain.proceed(request)
        }

        // Wire up RBAC and create session
        RBAC.setPublisherRights(publisher)
        // RBAC rights for the publisher are set before the session is created and cached under the
        // key.
        val session = SessionManager.addSession(publisher)
        val token = session.toToken()
        apiKeySessions[apiKey] = token

        log.info("API key authenticated publisher '{}', sessionId={}", publisher.name, session.id)
        return chain.proceed(rewriteWithSession(request, token))
    }

    /**
     * Extracts the API key from X-API-Key header or Authorization: Bearer header.
     */
    private fun extractApiKey(request: HttpRequest<*>): String? {
        // X-API-Key header takes priority
        val xApiKey = request.headers.get("X-API-Key")
        if (!xApiKey.isNullOrBlank()) return xApiKey

        // Fall back to Authorization: Bearer <value>
        val auth = request.headers.get("Authorization") ?: return null
        if (auth.startsWith("Bearer ", ignoreCase = true)) {
            // "Bearer " is 7 characters, so "Bearer abc " yields "abc". The prefix match ignores
            // case.
            return auth.substring(7).trim()
        }
        return null
    }

    /**
     * Clones the request with sessionId added as a query parameter so
     * request.parameters.get("sessionId") finds it.
     */
    private fun rewriteWithSession(request: HttpRequest<*>, sessionToken: String): HttpRequest<*> {
        val uri = request.uri
        val query = uri.query
        // For example, /api/x becomes /api/x?sessionId=T, and /api/x?a=1 becomes
        // /api/x?a=1&sessionId=T. The token is appended as is, with no encoding.
        val separator = if (query.isNullOrBlank()) "?" else "&"
        val newUri = URI("$uri${separator}sessionId=$sessionToken")
        // The servlet runtime's request is neither mutable nor reads its parameters from the URI,
        // so a wrapper carries the rewritten URI and the parameters with sessionId added.
        val parameters = SimpleHttpParameters(
            request.parameters.asMap().toMutableMap<CharSequence, List<String>>().apply { put("sessionId", listOf(sessionToken)) },
            ConversionService.SHARED)
        @Suppress("UNCHECKED_CAST")
        return object : HttpRequestWrapper<Any?>(request as HttpRequest<Any?>) {
            override fun getUri(): URI = newUri
            override fun getParameters(): HttpParameters = parameters
        }
    }

    /**
     * Evicts a cached session by API key so on next request it will be re-validated.
     */
    fun invalidateApiKey(apiKey: String) {
        // The cache entry is removed first, so the next request with this key re-validates even if
        // no session is found here.
        val token = apiKeySessions.remove(apiKey) ?: return
        val session = SessionManager.getSession(token)
        if (session != null) {
            SessionManager.removeSession(session.id)
        }
    }
}
