/*
 * Wraps the credential endpoints of a REST server as blocking calls behind ICredentialRestClient.
 * Each method builds an OkHttp Request from baseUrl, a path under /credential and query
 * parameters, with the caller's sessionId passed in on every call. It then hands the request and
 * HttpClientConfig.sharedClient to RestClientHelper.executeRequestWithErrorHandling. The lambda
 * passed there picks a result by status code: reads return the body, either decoded as JSON by the
 * one shared objectMapper or as plain text, and writes accept 204 and return nothing. Any other
 * status goes to ErrorHandler.handleErrorResponse.
 */
package com.evvabex.rest.clients.credential

import com.evvabex.intouch.common.dto.CreateCredentialDTO
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.intouch.common.dto.CredentialTypeDTO
import com.evvabex.intouch.common.dto.EMailServerDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.LdapCredentialDTO
import com.evvabex.intouch.common.dto.TestCredentialDTO
import com.evvabex.intouch.common.dto.UpdateCredentialDTO
import com.evvabex.rest.ApiException
import com.evvabex.rest.ErrorHandler
import com.evvabex.rest.HttpClientConfig
import com.evvabex.rest.RestClientHelper
import com.evvabex.rest.interfaces.restclients.ICredentialRestClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * REST client for the credential endpoints. Every call builds its URL from baseUrl and
 * sends it through HttpClientConfig.sharedClient.
 */
class CredentialApiClient(private val baseUrl: String, _sessionId: String) : ICredentialRestClient {

    /**
     * One mapper serves every call and is set up only at construction. KotlinModule lets Jackson
     * build the Kotlin DTO classes through their constructors. Turning off
     * FAIL_ON_UNKNOWN_PROPERTIES means JSON fields that a DTO lacks are skipped rather than
     * failing the read, so extra fields from the server do not break decoding.
     */
    private val objectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    /**
     * Media type given to every JSON body built here. The bodies with no content (rename, copy,
     * move, test by id) are made without any media type.
     */
    private val jsonMediaType = "application/json".toMediaType()

    /**
     * URLEncoder does form encoding, so its '+' for a space is turned into %20 to suit a path
     * segment, and '/' becomes %2F. For example, "A B/C" becomes "A%20B%2FC".
     */
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8").replace("+", "%20")

    /**
     * Declared for Java callers. No line in this class throws ApiException itself, so it can only
     * come out of RestClientHelper or ErrorHandler.
     */
    @Throws(ApiException::class)
    override fun getCredentials(sessionId: String): List<CredentialDTO> {
        val request = Request.Builder()
            .url("$baseUrl/credential/list?sessionId=$sessionId")
            .get()
            .build()

        // The value of the when is the lambda's result, and the method's return type fixes the
        // type that the reified readValue decodes into, here List<CredentialDTO>. The same
        // inference drives every JSON read below.
        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // A missing body raises IllegalStateException rather than ApiException. A body
                // that is present but empty reaches readValue as "" and fails inside Jackson
                // instead.
                200 -> objectMapper.readValue(response.body?.string() ?: throw IllegalStateException("Empty response body"))
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getCredentialsByGroupId(sessionId: String, groupId: Int): List<CredentialDTO> {
        // groupId is an Int, so it goes into the query as plain decimal digits and needs no
        // encoding.
        val request = Request.Builder()
            .url("$baseUrl/credential/list-by-groupid?sessionId=$sessionId&groupId=$groupId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(response.body?.string() ?: throw IllegalStateException("Empty response body"))
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getCredentialsOfTypeName(sessionId: String, typeName: String): List<CredentialDTO> {
        // Query values use URLEncoder as it is, so a space becomes '+', the form-style space a
        // query string accepts; "My Cred" goes out as "My+Cred".
        val encodedTypeName = URLEncoder.encode(typeName, "UTF-8")
        val request = Request.Builder()
            .url("$baseUrl/credential/list-by-typename?sessionId=$sessionId&typeName=$encodedTypeName")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(response.body?.string() ?: throw IllegalStateException("Empty response body"))
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getCredentialsOfTypeNames(sessionId: String, typeNames: List<String>): List<CredentialDTO> {
        // Names are joined with commas before encoding, so the commas travel as %2C: ["A B", "C"]
        // becomes "A+B%2CC". An empty list sends typeNames with an empty value.
        val encodedTypeNames = URLEncoder.encode(typeNames.joinToString(","), "UTF-8")
        val request = Request.Builder()
            .url("$baseUrl/credential/list-by-typenames?sessionId=$sessionId&typeNames=$encodedTypeNames")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(response.body?.string() ?: throw IllegalStateException("Empty response body"))
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Same shape as the list reads but decodes one CredentialDTO object, so a JSON array in the
     * body fails in readValue instead of being unwrapped.
     */
    @Throws(ApiException::class)
    override fun getCredentialById(sessionId: String, credentialId: Int): CredentialDTO {
        val request = Request.Builder()
            .url("$baseUrl/credential/get-by-id?sessionId=$sessionId&credentialId=$credentialId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(response.body?.string() ?: throw IllegalStateException("Empty response body"))
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getCredentialByName(sessionId: String, name: String): CredentialDTO {
        val encodedName = URLEncoder.encode(name, "UTF-8")
        val request = Request.Builder()
            .url("$baseUrl/credential/get-by-name?sessionId=$sessionId&name=$encodedName")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(response.body?.string() ?: throw IllegalStateException("Empty response body"))
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getCredentialJobs(sessionId: String, credentialId: Int): List<JobDTO> {
        val request = Request.Builder()
            .url("$baseUrl/credential/get-jobs-by-id?sessionId=$sessionId&credentialId=$credentialId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(response.body?.string() ?: throw IllegalStateException("Empty response body"))
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getTM1EncryptedPassword(sessionId: String, credentialName: String): String {
        val encodedCredentialName = URLEncoder.encode(credentialName, "UTF-8")
        val request = Request.Builder()
            .url("$baseUrl/credential/get-tm1-encrypted-secret?sessionId=$sessionId&credentialName=$encodedCredentialName")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // The body is returned as raw text with no JSON decoding, so whatever the server
                // writes, quotes included, becomes the returned String.
                200 -> response.body?.string() ?: throw IllegalStateException("Empty response body")
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun insertCredential(sessionId: String, createCredentialDTO: CreateCredentialDTO) {
        // The whole DTO is serialized by objectMapper, so every property Jackson sees on
        // CreateCredentialDTO goes into the body.
        val jsonBody = objectMapper.writeValueAsString(createCredentialDTO)
        val requestBody = jsonBody.toRequestBody(jsonMediaType)

        // Content-Type is given both by this header and by jsonMediaType on the body; the same
        // pairing appears in the other DTO-based writes.
        val request = Request.Builder()
            .url("$baseUrl/credential/insert?sessionId=$sessionId")
            .post(requestBody)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Only 204 counts as success. A 200 or 201 from the server is handed to
                // ErrorHandler like any other status.
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun updateCredential(sessionId: String, updateCredentialDTO: UpdateCredentialDTO) {
        val jsonBody = objectMapper.writeValueAsString(updateCredentialDTO)
        val requestBody = jsonBody.toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/credential/update?sessionId=$sessionId")
            .put(requestBody)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun renameCredential(sessionId: String, credentialId: Int, newName: String) {
        val encodedNewName = URLEncoder.encode(newName, "UTF-8")
        // OkHttp refuses a PUT or POST built without a body, so an empty one is sent, and all data
        // for the rename rides in the query.
        val requestBody = "".toRequestBody()

        val request = Request.Builder()
            .url("$baseUrl/credential/rename?sessionId=$sessionId&credentialId=$credentialId&newName=$encodedNewName")
            .put(requestBody)
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * The body is built from a one-key map, so it reads {"newSecret": "..."}, with Jackson
     * escaping any quotes or backslashes in the secret. No explicit Content-Type header is added;
     * the type comes only from jsonMediaType on the body.
     */
    @Throws(ApiException::class)
    override fun changeCredentialSecret(sessionId: String, credentialId: Int, newSecret: String) {
        // The new secret goes in a JSON body, so it stays out of the URL and the logs that record it.
        val requestBody = objectMapper.writeValueAsString(mapOf("newSecret" to newSecret)).toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/credential/change-secret?sessionId=$sessionId&credentialId=$credentialId")
            .put(requestBody)
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun copyCredential(sessionId: String, credentialId: Int, groupId: Int) {
        // Copy and move send the same query and the same empty body; they differ only in path and
        // in HTTP method, POST here and PUT for move.
        val requestBody = "".toRequestBody()

        val request = Request.Builder()
            .url("$baseUrl/credential/copy?sessionId=$sessionId&credentialId=$credentialId&groupId=$groupId")
            .post(requestBody)
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun moveCredential(sessionId: String, credentialId: Int, groupId: Int) {
        val requestBody = "".toRequestBody()

        val request = Request.Builder()
            .url("$baseUrl/credential/move?sessionId=$sessionId&credentialId=$credentialId&groupId=$groupId")
            .put(requestBody)
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun deleteCredential(sessionId: String, credentialId: Int) {
        // DELETE carries no body at all, unlike the other writes, which attach an empty or JSON
        // body.
        val request = Request.Builder()
            .url("$baseUrl/credential/delete?sessionId=$sessionId&credentialId=$credentialId")
            .delete()
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun testCredentialById(sessionId: String, credentialId: Int) {
        val requestBody = "".toRequestBody()

        val request = Request.Builder()
            .url("$baseUrl/credential/test-credential-by-id?sessionId=$sessionId&credentialId=$credentialId")
            .post(requestBody)
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Test by id accepts 200 as well as 204, and nothing from a 200 body is read. The
                // LDAP and SMTP tests below accept only 204.
                200, 204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun testCredentialByProperties(sessionId: String, testCredentialDTO: TestCredentialDTO) {
        val jsonBody = objectMapper.writeValueAsString(testCredentialDTO)
        val requestBody = jsonBody.toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/credential/test-credential?sessionId=$sessionId")
            .post(requestBody)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Same 200-or-204 rule as testCredentialById, though the properties are sent as a
                // JSON body instead of an id in the query.
                200, 204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun testLdapCredential(sessionId: String, ldapConnectionBean: LdapCredentialDTO) {
        val jsonBody = objectMapper.writeValueAsString(ldapConnectionBean)
        val requestBody = jsonBody.toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/credential/test-ldap-credential?sessionId=$sessionId")
            .post(requestBody)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Only 204 passes here, so a 200 from this endpoint goes to ErrorHandler.
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun testSmtpCredential(sessionId: String, eMailServerBean: EMailServerDTO) {
        val jsonBody = objectMapper.writeValueAsString(eMailServerBean)
        val requestBody = jsonBody.toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url("$baseUrl/credential/test-smtp-credential?sessionId=$sessionId")
            .post(requestBody)
            .header("Content-Type", "application/json")
            .build()

        RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Same 204-only rule as the LDAP test, with the EMailServerDTO serialized as the
                // body.
                204 -> Unit
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getCredentialTypeNames(sessionId: String): List<String> {
        val request = Request.Builder()
            .url("$baseUrl/credential/list-type-names?sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // The JSON must be an array of strings; readValue infers List<String> from the
                // return type.
                200 -> objectMapper.readValue(response.body?.string() ?: throw IllegalStateException("Empty response body"))
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    /**
     * Decoded into CredentialTypeDTO objects, with unknown fields skipped by the mapper's
     * configuration.
     */
    @Throws(ApiException::class)
    override fun getCredentialTypes(sessionId: String): List<CredentialTypeDTO> {
        val request = Request.Builder()
            .url("$baseUrl/credential/list-types?sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(response.body?.string() ?: throw IllegalStateException("Empty response body"))
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getCredentialSchema(sessionId: String, typeName: String): List<CredentialSchemaFieldDTO> {
        // The three calls that place typeName in the path (schema, default-json, model) go through
        // enc, while query values use URLEncoder alone.
        val request = Request.Builder()
            .url("$baseUrl/credential/schema/${enc(typeName)}?sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                200 -> objectMapper.readValue(response.body?.string() ?: throw IllegalStateException("Empty response body"))
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getCredentialDefaultJson(sessionId: String, typeName: String): String {
        val request = Request.Builder()
            .url("$baseUrl/credential/default-json/${enc(typeName)}?sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Returned as raw text, not decoded, so callers get the JSON document as a String
                // to parse themselves.
                200 -> response.body?.string() ?: throw IllegalStateException("Empty response body")
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }

    @Throws(ApiException::class)
    override fun getCredentialModel(sessionId: String, typeName: String): String {
        val request = Request.Builder()
            .url("$baseUrl/credential/model/${enc(typeName)}?sessionId=$sessionId")
            .get()
            .build()

        return RestClientHelper.executeRequestWithErrorHandling(HttpClientConfig.sharedClient, request) { response ->
            when (response.code) {
                // Same raw-text return as getCredentialDefaultJson; a missing body raises
                // IllegalStateException, and an empty one comes back as "".
                200 -> response.body?.string() ?: throw IllegalStateException("Empty response body")
                else -> ErrorHandler.handleErrorResponse(response)
            }
        }
    }
}
