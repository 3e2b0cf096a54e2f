/*
 * Checks the shared model against its rules: rights codes and their flags, name cleaning, enum
 * lookups, the string-or-list JSON reader, the Sensitive annotation at runtime and role DTOs read
 * from JSON. Each test builds its own mapper and objects, so no state passes between tests.
 */
package com.evvabex.intouch.common

import com.evvabex.intouch.common.annotations.Sensitive
import com.evvabex.intouch.common.beans.AiAssistantBean
import com.evvabex.intouch.common.beans.RoleObjectBean
import com.evvabex.intouch.common.beans.RoleObjectRightsBean
import com.evvabex.intouch.common.constants.Names
import com.evvabex.intouch.common.dto.CreateRoleDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.intouch.common.enums.ScheduleExpirationType
import com.evvabex.intouch.common.jackson.StringOrListDeserializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SharedModelTest {

    @Test
    fun rightsCodeRoundTripsThroughTheFlags() {
        // READ, UPDATE and CASCADE are OR-ed into one code; the test expects the rights letters
        // "RUS" for exactly this combination.
        val code = RoleObjectRightsBean.READ or RoleObjectRightsBean.UPDATE or RoleObjectRightsBean.CASCADE
        val rights = RoleObjectRightsBean(code)
        assertTrue(rights.hasRead && rights.hasUpdate && rights.hasCascade)
        assertFalse(rights.hasCreate || rights.hasDelete || rights.hasAdmin)
        assertEquals(code, rights.rightsCode)
        assertEquals("RUS", rights.rights)
    }

    @Test
    fun fullRightsCodeGrantsEverythingAndStaysMinusOne() {
        // -1 has every bit set, so each flag reads true, and the code must come back as -1 rather
        // than as a sum of the known flags.
        val bean = RoleObjectBean(-1)
        assertTrue(bean.rights.hasAdmin && bean.rights.hasImportExport && bean.rights.hasExecute)
        assertEquals(-1, bean.rightsCode)
        // Applying 0 afterwards must clear every flag and leave an empty rights string.
        bean.applyRightsCode(0)
        assertEquals(0, bean.getRightsCode())
        assertEquals("", bean.rights.rights)
    }

    @Test
    fun rightsTravelAsFlagsInJson() {
        val mapper = ObjectMapper()
        // Round-trips through JSON; only the resulting code is compared, not the JSON's shape.
        val json = mapper.writeValueAsString(RoleObjectRightsBean(RoleObjectRightsBean.READ or RoleObjectRightsBean.DELETE))
        val back = mapper.readValue(json, RoleObjectRightsBean::class.java)
        assertEquals(RoleObjectRightsBean.READ or RoleObjectRightsBean.DELETE, back.rightsCode)
    }

    @Test
    fun namesAreTrimmedAndBlankOrFqnSeparatorRejected() {
        // Names.clean trims, and returns null for blank input, null, or a name containing ':'.
        assertEquals("Nightly load", Names.clean("  Nightly load "))
        assertNull(Names.clean("   "))
        assertNull(Names.clean("proj:job"))
        assertNull(Names.clean(null))
    }

    @Test
    fun enumLookups() {
        // GroupType.fromCode throws for an unknown code where findByCode returns null;
        // ScheduleExpirationType.fromCode instead falls back to NEVER, as code 0 shows.
        assertEquals("schedule", GroupType.fromCode(4).label)
        assertEquals(GroupType.Schedule, GroupType.fromLabel("schedule"))
        assertNull(GroupType.findByCode(99))
        assertThrows(IllegalArgumentException::class.java) { GroupType.fromCode(99) }
        assertEquals(ScheduleExpirationType.COUNT, ScheduleExpirationType.fromCode(3))
        assertEquals(ScheduleExpirationType.NEVER, ScheduleExpirationType.fromCode(0))
    }

    /**
     * Gives the deserializer a property to attach to through the field annotation.
     */
    class Holder {
        @JsonDeserialize(using = StringOrListDeserializer::class)
        var names: List<String> = emptyList()
    }

    @Test
    fun stringOrListAcceptsBothForms() {
        val mapper = ObjectMapper()
        // The array form trims " b" and drops the empty entry; the string form splits "a, b," and
        // drops the trailing blank; JSON null gives an empty list.
        assertEquals(listOf("a", "b"), mapper.readValue("""{"names":["a"," b ",""]}""", Holder::class.java).names)
        assertEquals(listOf("a", "b"), mapper.readValue("""{"names":"a, b,"}""", Holder::class.java).names)
        assertEquals(emptyList<String>(), mapper.readValue("""{"names":null}""", Holder::class.java).names)
    }

    @Test
    fun sensitiveMarksSecretFieldsAtRuntime() {
        // The annotation is read by reflection on the declared field, so Sensitive must be kept at
        // runtime; apiKey is expected to pair with nothing, an empty pairedWith.
        val secret = AiAssistantBean::class.java.getDeclaredField("awsSecretAccessKey").getAnnotation(Sensitive::class.java)
        assertEquals("awsAccessKeyId", secret.pairedWith)
        val key = AiAssistantBean::class.java.getDeclaredField("apiKey").getAnnotation(Sensitive::class.java)
        assertEquals("", key.pairedWith)
    }

    @Test
    fun roleListsFillFromJsonThoughReadOnly() {
        // Members and objects arrive as nested JSON arrays, and each must land as one typed entry
        // with its id or flag set.
        val dto = ObjectMapper().readValue("""{"name":"ops","members":[{"id":3,"typeName":"publisher"}],"objects":[{"objectId":7,"hasRead":true}]}""", CreateRoleDTO::class.java)
        assertEquals(3, dto.members.single().id)
        assertTrue(dto.objects.single().hasRead)
    }
}
