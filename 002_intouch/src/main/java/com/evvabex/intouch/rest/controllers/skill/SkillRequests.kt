/*
 * Mutable JSON bodies: any key the client leaves out keeps its default, which is an empty string
 * for text, null for a hub version and true for dryRun.
 */
package com.evvabex.intouch.rest.controllers.skill

import io.micronaut.core.annotation.Introspected

/** Bodies of the skill calls, as the console sends them. */
@Introspected
class InstallSkillRequest {
    var content = ""
}

@Introspected
class TestSkillRequest {
    var content = ""
    var input = ""
    var dryRun = true
}

@Introspected
class RunSkillRequest {
    var name = ""
    var input = ""
}

@Introspected
class ConvertSkillRequest {
    var name = ""
}

@Introspected
class HubInstallRequest {
    var slug = ""
    var version: String? = null
}

@Introspected
class HubConvertRequest {
    var slug = ""
    var version: String? = null
}
