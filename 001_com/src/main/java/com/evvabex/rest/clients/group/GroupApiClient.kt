/*
 * Wraps the group REST endpoints behind IGroupRestClient, turning each call into one OkHttp
 * request on HttpClientConfig.sharedClient. Each method builds a URL from baseUrl with sessionId
 * and its ids in the query string, then runs it through
 * RestClientHelper.executeRequestWithErrorHandling. A callback then maps the status code. Reads
 * accept 200 and decode the JSON body with the shared objectMapper. Writes accept 204 and return
 * nothing, and every other status in every method goes to ErrorHandler.handleErrorResponse. Only
 * insertGroup and updateGroup send a JSON body, serialized with the same mapper.
 */
package com.evvabex.rest.clients.group

import com.evvabex.intouch.common.dto.CreateGroupDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.GroupMemberDTO
import com.evvabex.intouch.common.dto.UpdateGroupDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IGroupRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * REST client for group/list operations.
 *
 * GET /group/get-by-id (sessionId, groupId)
 * GET /group/get-by-name-and-typename (sessionId, groupName, typeName)
 * GET /group/get-members-by-id (sessionId, groupId)
 * GET /group/list (sessionId)
 * GET /group/list-by-typename (sessionId, typeName)
 * GET /group/list-members-by-group-type-and-member-id (sessionId, memberTypeName, memberId)
 * POST /group/copy-by-id (sessionId, groupId)
 * DELETE /group/delete-by-id (sessionId, groupId)
 * DELETE /group/delete-member-by-id (sessionId, groupId, memberid)
 * POST /group/copy-member-by-id (sessionId, groupId, memberId, toGroupId)
 * PUT /group/move-member-by-id (sessionId, groupId, memberId, toGroupId)
 * POST /group/insert (sessionId) - Body: CreateGroupDTO
 * POST /group/insert-member-by-id (sessionId, groupId, memberId)
 * PUT /group/update (sessionId) - Body: UpdateGroupDTO
 */
class GroupApiClient(
    private val baseUrl: String,
    _sessionId: String
) : IGroupRestClient {

    /**
     * Shared by every read and by insertGroup and updateGroup for JSON in both directions; the
     * Kotlin module lets Jackson build Kotlin DTO classes through their constructors.
     */
    private val objectMapper = ObjectMapper().apply {
        registerModule(KotlinModule.Builder().build())
        // With this off, fields the server sends that a DTO does not declare are skipped instead
        // of failing the decode, so a response with an extra field still parses.
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    /**
     * Body type for the two calls that send JSON, insertGroup and updateGroup.
     */
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * Form-encodes free-text query values, so "Team A&B" becomes "Team+A%26B" and cannot split
     * into extra parameters; Int ids and sessionId are interpolated as they are.
     */
    private fun urlEncode(value: String): String =
        URLEncoder.encode(value, "UTF-8")

    /**
     * Fetches one group; the 200 branch reads the whole body as text and decodes it as a single
     * GroupDTO.
     */
    @Throws(ApiException::class)
    override fun getGroupById(sessionId: String, groupId: Int): GroupDTO {
        // groupId is an Int, so its text form needs no encoding in the URL.
        val request = Request.Builder()
            .url("$baseUrl/group/get-by-id?sessionId=${sessionId}&groupId=${groupId}")
            .get()
            .build()

        // The helper runs the request on the shared client and hands the response to this lambda,
        // which picks the outcome by status code.
        return RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                // Only 200 counts as success here; any other code, including other 2xx codes, goes
                // to ErrorHandler.
                200 -> {
                    // A null body is raised as IllegalStateException rather than decoded; string()
                    // consumes the body, so it is read exactly once.
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    // The reified readValue decodes straight into GroupDTO without a separate type
                    // argument.
                    objectMapper.readValue<GroupDTO>(body)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Looks up a group by its name together with its type name; both are free text and pass
     * through urlEncode.
     */
    @Throws(ApiException::class)
    override fun getGroupByNameAndTypeName(sessionId: String, groupName: String, typeName: String): GroupDTO {
        // Without encoding, a name containing spaces, '&' or '=' would break the query string into
        // wrong parameters.
        val request = Request.Builder()
            .url("$baseUrl/group/get-by-name-and-typename?sessionId=${sessionId}&groupName=${urlEncode(groupName)}&typeName=${urlEncode(typeName)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                // Same success handling as getGroupById: 200 with a non-null body decoded into one
                // GroupDTO.
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue<GroupDTO>(body)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Returns the members of one group as decoded from the server's JSON array.
     */
    @Throws(ApiException::class)
    override fun getGroupMembers(sessionId: String, groupId: Int): List<GroupMemberDTO> {
        val request = Request.Builder()
            .url("$baseUrl/group/get-members-by-id?sessionId=${sessionId}&groupId=${groupId}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    // The reified List type keeps the element type, so each element is built as
                    // GroupMemberDTO rather than a map; an empty JSON array gives an empty list.
                    objectMapper.readValue<List<GroupMemberDTO>>(body)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Lists groups with only the session id as a query parameter.
     */
    @Throws(ApiException::class)
    override fun getGroups(sessionId: String): List<GroupDTO> {
        val request = Request.Builder()
            .url("$baseUrl/group/list?sessionId=${sessionId}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    // Decodes a JSON array into GroupDTO objects; an empty array yields an empty
                    // list.
                    objectMapper.readValue<List<GroupDTO>>(body)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Same as getGroups, with typeName encoded and added as a filter parameter.
     */
    @Throws(ApiException::class)
    override fun getGroupsByTypeName(sessionId: String, typeName: String): List<GroupDTO> {
        val request = Request.Builder()
            .url("$baseUrl/group/list-by-typename?sessionId=${sessionId}&typeName=${urlEncode(typeName)}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue<List<GroupDTO>>(body)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Returns the groups the server gives for a member type name and member id; the type name is
     * encoded and the Int id inserted as is.
     */
    @Throws(ApiException::class)
    override fun getMemberGroups(sessionId: String, memberTypeName: String, memberId: Int): List<GroupDTO> {
        val request = Request.Builder()
            .url("$baseUrl/group/list-members-by-group-type-and-member-id?sessionId=${sessionId}&memberTypeName=${urlEncode(memberTypeName)}&memberId=${memberId}")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                200 -> {
                    val body = response.body?.string() ?: throw IllegalStateException("Empty response body")
                    objectMapper.readValue<List<GroupDTO>>(body)
                }
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Write calls such as this one return Unit, so success is signalled only by the absence of an
     * exception.
     */
    @Throws(ApiException::class)
    override fun copyGroup(sessionId: String, groupId: Int) {
        // OkHttp's post() needs a body, so an empty one with no media type is sent; all inputs
        // travel in the query string.
        val request = Request.Builder()
            .url("$baseUrl/group/copy-by-id?sessionId=${sessionId}&groupId=${groupId}")
            .post("".toRequestBody(null))
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                // Only 204 is accepted; a 200 or 201 reply would still go to ErrorHandler.
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Deletes a group by id with a bodiless DELETE.
     */
    @Throws(ApiException::class)
    override fun deleteGroup(sessionId: String, groupId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/group/delete-by-id?sessionId=${sessionId}&groupId=${groupId}")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                // Same 204-only rule as the other write calls.
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Removes one member from a group; both ids go in the query string.
     */
    @Throws(ApiException::class)
    override fun deleteGroupMember(sessionId: String, groupId: Int, memberId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/group/delete-member-by-id?sessionId=${sessionId}&groupId=${groupId}&memberid=${memberId}")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Copies a member from groupId into toGroupId through a POST with an empty body.
     */
    @Throws(ApiException::class)
    override fun copyGroupMember(sessionId: String, groupId: Int, memberId: Int, toGroupId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/group/copy-member-by-id?sessionId=${sessionId}&groupId=${groupId}&memberId=${memberId}&toGroupId=${toGroupId}")
            .post("".toRequestBody(null))
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Takes the same parameters as copyGroupMember but sends them as PUT to the move endpoint.
     */
    @Throws(ApiException::class)
    override fun moveGroupMember(sessionId: String, groupId: Int, memberId: Int, toGroupId: Int) {
        // put() also requires a body, hence the empty one.
        val request = Request.Builder()
            .url("$baseUrl/group/move-member-by-id?sessionId=${sessionId}&groupId=${groupId}&memberId=${memberId}&toGroupId=${toGroupId}")
            .put("".toRequestBody(null))
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Creates a group from createGroupDTO; apart from updateGroup this is the only call that sends
     * data in a body.
     */
    @Throws(ApiException::class)
    override fun insertGroup(sessionId: String, createGroupDTO: CreateGroupDTO) {
        // Any serialization error from writeValueAsString is thrown before a request is built or
        // sent.
        val jsonBody = objectMapper.writeValueAsString(createGroupDTO)
        val requestBody = jsonBody.toRequestBody(jsonMediaType)

        // The Content-Type header is set to the same value the body's media type carries.
        val request = Request.Builder()
            .url("$baseUrl/group/insert?sessionId=${sessionId}")
            .post(requestBody)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                // No reply body is read; 204 alone counts as success.
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Adds memberId to groupId through a POST with an empty body.
     */
    @Throws(ApiException::class)
    override fun insertGroupMember(sessionId: String, groupId: Int, memberId: Int) {
        val request = Request.Builder()
            .url("$baseUrl/group/insert-member-by-id?sessionId=${sessionId}&groupId=${groupId}&memberId=${memberId}")
            .post("".toRequestBody(null))
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Sends the whole updateGroupDTO as JSON through PUT; like insertGroup it decodes no reply.
     */
    @Throws(ApiException::class)
    override fun updateGroup(sessionId: String, updateGroupDTO: UpdateGroupDTO) {
        val jsonBody = objectMapper.writeValueAsString(updateGroupDTO)
        val requestBody = jsonBody.toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/group/update?sessionId=${sessionId}")
            .put(requestBody)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(
            client = HttpClientConfig.sharedClient,
            request = request
        ) { response ->
            when (response.code) {
                // Any status other than 204 is passed to ErrorHandler.
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }
}
