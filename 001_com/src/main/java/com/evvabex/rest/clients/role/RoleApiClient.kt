/*
 * Wraps the role endpoints of a REST service behind IRoleRestClient, sending each call as one
 * OkHttp request through HttpClientConfig.sharedClient. Every method first checks its arguments
 * with require, then builds a URL under baseUrl that carries the session id and the other inputs
 * in the query string. It then passes the request and a response lambda to
 * RestClientHelper.executeRequestWithErrorHandling. Read methods accept only status 200 and parse
 * the body into DTOs with the shared objectMapper, while write methods send either an empty
 * payload or a JSON-serialized DTO and accept only 204. Any other status is handed to
 * ErrorHandler.handleErrorResponse, and the fields are set once at construction, so calls need no
 * particular order.
 */
package com.evvabex.rest.clients.role

import com.evvabex.intouch.common.dto.CreateRoleDTO
import com.evvabex.intouch.common.dto.RoleDTO
import com.evvabex.intouch.common.dto.RoleDetailDTO
import com.evvabex.intouch.common.dto.RoleMemberDTO
import com.evvabex.intouch.common.dto.RoleObjectDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.IRoleRestClient
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class RoleApiClient(_baseUrl: String, _sessionId: String) : IRoleRestClient {

    private val baseUrl: String = _baseUrl

    /**
     * KotlinModule lets Jackson build the Kotlin DTO classes through their constructors, and
     * turning off FAIL_ON_UNKNOWN_PROPERTIES makes extra fields in a server reply get skipped
     * instead of failing the parse; the same mapper also serializes the DTOs sent by the write
     * methods.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * Parsed once and attached to every JSON request body, so the body is sent with an
     * application/json content type.
     */
    private val jsonMediaType: MediaType = "application/json".toMediaType()
    @Throws(UnsupportedEncodingException::class)
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    @Throws(ApiException::class)
    override fun getRoleById(sessionId: String, roleId: Int): RoleDetailDTO {
        // Both checks throw IllegalArgumentException before any request is built, so a blank id or
        // a roleId of 0 or less never reaches the network.
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(roleId >= 1) { "roleId must be >= 1" }

        // roleId is an Int and renders as plain digits, so it needs no URL encoding; roleId 7
        // gives "...&roleId=7".
        val request = Request.Builder()
            .url("$baseUrl/role/get-by-id?sessionId=$sessionId&roleId=$roleId")
            .get()
            .build()

        // Whatever the lambda returns becomes this method's return value, so the success branch
        // must produce a RoleDetailDTO.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 200) {
                // string() reads the whole body into memory; only a missing body hits the elvis
                // branch, while an empty but present body goes on to Jackson, which rejects empty
                // input with its own exception.
                val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                // The anonymous TypeReference subclass carries the full target type to Jackson at
                // runtime.
                objectMapper.readValue(responseBody, object : TypeReference<RoleDetailDTO>() {})
            } else {
                // Every status other than 200 ends up here, including other 2xx codes such as 204.
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getRoleByName(sessionId: String, name: String): RoleDetailDTO {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        // Checked before encoding because URLEncoder would turn a blank name such as "  " into
        // "++" and send it as a valid-looking value.
        require(name.isNotBlank()) { "name cannot be blank" }

        // Form-style encoding keeps reserved characters from breaking the query: "Admin & Ops"
        // becomes "Admin+%26+Ops", so the "&" cannot start a new parameter.
        val encodedName = URLEncoder.encode(name, "UTF-8")
        val request = Request.Builder()
            .url("$baseUrl/role/get-by-name?sessionId=$sessionId&name=$encodedName")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 200) {
                val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(responseBody, object : TypeReference<RoleDetailDTO>() {})
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Lists roles with no filter beyond the session; a server reply of [] comes back as an empty
     * list.
     */
    @Throws(ApiException::class)
    override fun getRoles(sessionId: String): List<RoleDTO> {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }

        val request = Request.Builder()
            .url("$baseUrl/role/list?sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 200) {
                val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                // Without the TypeReference, generic erasure would leave Jackson with a bare List
                // and it would fill it with maps instead of RoleDTO objects.
                objectMapper.readValue(responseBody, object : TypeReference<List<RoleDTO>>() {})
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Fetches the members of one role; the result elements use the same RoleMemberDTO type that
     * insertRoleMember and deleteRoleMember send.
     */
    @Throws(ApiException::class)
    override fun getRoleMembers(sessionId: String, roleId: Int): List<RoleMemberDTO> {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(roleId >= 1) { "roleId must be >= 1" }

        val request = Request.Builder()
            .url("$baseUrl/role/get-members?sessionId=$sessionId&roleId=$roleId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 200) {
                val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(responseBody, object : TypeReference<List<RoleMemberDTO>>() {})
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Fetches the objects attached to one role as RoleObjectDTO, the same type the insert, update
     * and delete object calls take as their body.
     */
    @Throws(ApiException::class)
    override fun getRoleObjects(sessionId: String, roleId: Int): List<RoleObjectDTO> {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(roleId >= 1) { "roleId must be >= 1" }

        val request = Request.Builder()
            .url("$baseUrl/role/get-objects?sessionId=$sessionId&roleId=$roleId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 200) {
                val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(responseBody, object : TypeReference<List<RoleObjectDTO>>() {})
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Filters by project id; the id must be 1 or more, the same lower bound used for every numeric
     * id in this class.
     */
    @Throws(ApiException::class)
    override fun getRolesByProjectId(sessionId: String, projectId: Int): List<RoleDTO> {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(projectId >= 1) { "projectId must be >= 1" }

        val request = Request.Builder()
            .url("$baseUrl/role/list-by-project-id?sessionId=$sessionId&projectId=$projectId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 200) {
                val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(responseBody, object : TypeReference<List<RoleDTO>>() {})
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getRolesByProjectName(sessionId: String, name: String): List<RoleDTO> {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(name.isNotBlank()) { "name cannot be blank" }

        // Same form encoding as getRoleByName, e.g. "Project X" is sent as "Project+X".
        val encodedName = URLEncoder.encode(name, "UTF-8")
        val request = Request.Builder()
            .url("$baseUrl/role/list-by-project-name?sessionId=$sessionId&name=$encodedName")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 200) {
                val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(responseBody, object : TypeReference<List<RoleDTO>>() {})
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Overloaded with the String version below; Kotlin picks between them at compile time from the
     * argument type, so getPublisherRoles(s, 5) hits list-by-publisher-id and getPublisherRoles(s,
     * "5") hits list-by-publisher-name.
     */
    @Throws(ApiException::class)
    override fun getPublisherRoles(sessionId: String, publisherId: Int): List<RoleDTO> {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(publisherId >= 1) { "publisherId must be >= 1" }

        val request = Request.Builder()
            .url("$baseUrl/role/list-by-publisher-id?sessionId=$sessionId&publisherId=$publisherId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 200) {
                val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(responseBody, object : TypeReference<List<RoleDTO>>() {})
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getPublisherRoles(sessionId: String, publisherName: String): List<RoleDTO> {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(publisherName.isNotBlank()) { "publisherName cannot be blank" }

        // The encoded value goes under the parameter name publisherName, not name as in the other
        // by-name calls.
        val encodedPublisherName = URLEncoder.encode(publisherName, "UTF-8")
        val request = Request.Builder()
            .url("$baseUrl/role/list-by-publisher-name?sessionId=$sessionId&publisherName=$encodedPublisherName")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 200) {
                val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(responseBody, object : TypeReference<List<RoleDTO>>() {})
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Filters by group id through list-by-group-id and parses the reply as List<RoleDTO>, the same
     * shape as the other list calls.
     */
    @Throws(ApiException::class)
    override fun getGroupRoles(sessionId: String, groupId: Int): List<RoleDTO> {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(groupId >= 1) { "groupId must be >= 1" }

        val request = Request.Builder()
            .url("$baseUrl/role/list-by-group-id?sessionId=$sessionId&groupId=$groupId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 200) {
                val responseBody = response.body?.string() ?: throw IllegalStateException("Empty response body")
                objectMapper.readValue(responseBody, object : TypeReference<List<RoleDTO>>() {})
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Sends a POST with roleId in the query and no content; success is signalled by status alone
     * and nothing is returned.
     */
    @Throws(ApiException::class)
    override fun copyRole(sessionId: String, roleId: Int) {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(roleId >= 1) { "roleId must be >= 1" }

        // OkHttp rejects a POST built without a body, so an empty string body stands in for "no
        // content".
        val request = Request.Builder()
            .url("$baseUrl/role/copy?sessionId=$sessionId&roleId=$roleId")
            .post("".toRequestBody())
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 204) {
                // The lambda must still yield a value for the helper, and Unit matches this
                // method's return type.
                Unit
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun deleteRole(sessionId: String, roleId: Int) {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(roleId >= 1) { "roleId must be >= 1" }

        // This DELETE carries no body; the role is identified only by roleId in the query string.
        val request = Request.Builder()
            .url("$baseUrl/role/delete?sessionId=$sessionId&roleId=$roleId")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 204) {
                Unit
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun deleteRoleMember(sessionId: String, roleMemberDTO: RoleMemberDTO) {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }

        // The DTO is serialized with the same mapper used for parsing, so its field names on the
        // wire follow the same Jackson mapping as in replies.
        val body = objectMapper.writeValueAsString(roleMemberDTO).toRequestBody(jsonMediaType)

        // A DELETE with a JSON body is used because the member is identified by the whole DTO
        // rather than by a single id in the query.
        val request = Request.Builder()
            .url("$baseUrl/role/delete-member?sessionId=$sessionId")
            .delete(body)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 204) {
                Unit
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun deleteRoleObject(sessionId: String, roleObjectDTO: RoleObjectDTO) {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }

        // The object to remove is identified by its serialized DTO in the body; only sessionId is
        // checked, and the DTO itself gets no require checks before sending.
        val body = objectMapper.writeValueAsString(roleObjectDTO).toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/role/delete-object?sessionId=$sessionId")
            .delete(body)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 204) {
                Unit
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Creates a role from the DTO in a POST body; no created id or object is read back, since
     * success is a bare 204.
     */
    @Throws(ApiException::class)
    override fun insertRole(sessionId: String, createRoleDTO: CreateRoleDTO) {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }

        val body = objectMapper.writeValueAsString(createRoleDTO).toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/role/insert?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 204) {
                Unit
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun insertRoleMember(sessionId: String, roleMemberDTO: RoleMemberDTO) {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }

        // Adds a member by posting the same RoleMemberDTO shape that deleteRoleMember sends to
        // remove it.
        val body = objectMapper.writeValueAsString(roleMemberDTO).toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/role/insert-member?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 204) {
                Unit
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun insertRoleObject(sessionId: String, roleObjectDTO: RoleObjectDTO) {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }

        // Posts the object DTO as JSON to insert-object; status 204 is the only outcome treated as
        // success.
        val body = objectMapper.writeValueAsString(roleObjectDTO).toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/role/insert-object?sessionId=$sessionId")
            .post(body)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 204) {
                Unit
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun updateRoleName(sessionId: String, roleId: Int, newName: String) {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }
        require(roleId >= 1) { "roleId must be >= 1" }
        // All three checks run before the name is encoded, so a blank newName never produces a
        // request.
        require(newName.isNotBlank()) { "newName cannot be blank" }

        // The new name travels in the query string rather than a body; "Team Lead" is sent as
        // "Team+Lead".
        val encodedNewName = URLEncoder.encode(newName, "UTF-8")
        val request = Request.Builder()
            .url("$baseUrl/role/update-name?sessionId=$sessionId&roleId=$roleId&newName=$encodedNewName")
            .put("".toRequestBody())
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 204) {
                Unit
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun updateRoleObject(sessionId: String, roleObjectDTO: RoleObjectDTO) {
        require(sessionId.isNotBlank()) { "sessionId must not be blank" }

        // Unlike updateRoleName, this update sends the whole object as JSON and passes no separate
        // id in the query.
        val body = objectMapper.writeValueAsString(roleObjectDTO).toRequestBody(jsonMediaType)

        // The target path is update-role-object, and only sessionId goes in the query string.
        val request = Request.Builder()
            .url("$baseUrl/role/update-role-object?sessionId=$sessionId")
            .put(body)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            if (response.code == 204) {
                Unit
            } else {
                ErrorHandler.handleErrorResponse(response)
            }
        }
    }
}
