/*
 * Checks roles two ways. Over HTTP, each role route answers FORBIDDEN with an edition error under
 * the Personal edition. Directly through DMRoleManager, links are written and read back.
 * getProperties builds a fresh repository before the server starts. The second test never logs in;
 * it relies on toRoleObjectBean and toRoleObjectDTO to map a DTO's type name and rights flags to
 * link codes and back.
 */
package com.evvabex.intouch.http

import com.evvabex.intouch.common.beans.RoleBean
import com.evvabex.intouch.common.dto.CreateRoleDTO
import com.evvabex.intouch.common.dto.RoleObjectDTO
import com.evvabex.intouch.engine.database.role.DMRoleManager
import com.evvabex.intouch.rest.utility.toRoleObjectBean
import com.evvabex.intouch.rest.utility.toRoleObjectDTO
import io.micronaut.http.HttpRequest
import io.micronaut.http.HttpStatus
import io.micronaut.http.client.HttpClient
import io.micronaut.http.client.annotation.Client
import io.micronaut.http.client.exceptions.HttpClientResponseException
import io.micronaut.test.extensions.junit5.annotation.MicronautTest
import io.micronaut.test.support.TestPropertyProvider
import jakarta.inject.Inject
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.assertThrows

/** Roles: refused by their routes under the Personal edition; the role links they write. */
@MicronautTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class RoleTest : TestPropertyProvider {

    @Inject
    @field:Client("/")
    lateinit var client: HttpClient

    /**
     * Runs before the application context starts, so the server opens the new repository.
     */
    override fun getProperties(): MutableMap<String, String> {
        ServerFoundationTest.newRepository()
        return mutableMapOf()
    }

    @Test
    fun `refuses every role call under the Personal edition`() {
        val token = ServerFoundationTest.login(client)
        // Insert, list, rename and object insert must all be refused the same way, whatever ids
        // they carry.
        for (request in listOf<HttpRequest<*>>(
                HttpRequest.POST("/intouch/role/insert?sessionId=$token", CreateRoleDTO().apply { name = "operators" }),
                HttpRequest.GET<Any>("/intouch/role/list?sessionId=$token"),
                HttpRequest.PUT("/intouch/role/update-name?sessionId=$token&roleId=1&newName=ops", ""),
                HttpRequest.POST("/intouch/role/insert-object?sessionId=$token", RoleObjectDTO().apply { roleId = 1; objectId = 1; typeName = "job" }))) {
            // A 403 makes exchange throw; assertThrows hands back the exception so its response
            // can be read.
            val ex = assertThrows<HttpClientResponseException> { client.toBlocking().exchange(request, Any::class.java) }
            assertEquals(HttpStatus.FORBIDDEN, ex.status)
            // The refusal body is a JSON object whose error field names the edition limit.
            assertEquals("Feature is not available in this edition", ex.response.getBody(Map::class.java).get()["error"])
        }
    }

    @Test
    fun `keeps members and object rights in the role links`() {
        // The role is inserted directly, since its routes refuse; the second element of the result
        // is its id.
        val roleId = DMRoleManager.insert(RoleBean().apply { name = "readers"; ownerId = 1 }).second
        val dto = RoleObjectDTO().apply { this.roleId = roleId; objectId = 1; typeName = "project"; hasRead = true; hasExecute = true }
        // The bean carries the type code and rights mask derived from typeName and the has* flags.
        val bean = dto.toRoleObjectBean()
        // addLink returns 0 on success.
        assertEquals(0, DMRoleManager.addLink(roleId, bean.typeCode, bean.objectId, bean.rightsCode))
        // A link with code 50 on id 1 and no rights; getMembers below returns it as member
        // intouch.
        assertEquals(0, DMRoleManager.addLink(roleId, 50, 1, 0))
        // single() shows that getObjects returns the object link but not the member link.
        val stored = DMRoleManager.getObjects(roleId).single().toRoleObjectDTO()
        // The round trip gives project 1 named Default Project with read and execute set and
        // update clear; the booleans are compared as strings.
        assertEquals(listOf("project", "Default Project", "true", "true", "false"),
            listOf(stored.typeName, stored.name, "${stored.hasRead}", "${stored.hasExecute}", "${stored.hasUpdate}"))
        assertEquals(listOf("intouch"), DMRoleManager.getMembers(roleId).map { it.name })
        // Looking up by code 53 and object 1 finds the role through its object link.
        assertEquals(listOf("readers"), DMRoleManager.getLinkedRoles(53, 1).map { it.name })
        // delete returns 0, and the role's member links go with it.
        assertEquals(0, DMRoleManager.delete(roleId))
        assertEquals(emptyList<Any>(), DMRoleManager.getMembers(roleId))
    }
}
