/*
 * Checks that loading a licence file holding arbitrary text still returns code 0, but leaves the
 * licence invalid, the edition Personal and roles disabled.
 */
package com.evvabex.intouch.engine.access

import com.evvabex.intouch.common.beans.ServerBean
import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ServerLicenseTest {

    @Test
    fun `a licence file is not accepted and the edition stays Personal`() {
        val file = Files.createTempFile("intouch", ".lic")
        Files.writeString(file, "Enterprise licence for everyone")
        ServerBean.licenseFile = file.toString()
        try {
            val (rc, bean) = ServerLicense.loadLicense()
            assertEquals(0, rc)
            assertFalse(ServerLicense.license.isValid)
            assertTrue(ServerLicense.isPersonal())
            assertFalse(bean.rolesEnabled)
        } finally {
            // The path is held on ServerBean and persists across tests in the same JVM, so it is
            // cleared whatever the assertions do.
            ServerBean.licenseFile = ""
        }
    }
}
