package com.evvabex.system.model

/**
 * One InTouch server from the settings file: its display name, host (controller), port and the
 * URL the console calls. Two entries are the same server when all four match.
 */
data class AutomationServer(
	var name: String = "",
	var controller: String = "",
	var port: String = "",
	var url: String? = null
) {
	/** The name qualified by where the server runs, e.g. "intouch@localhost:2200". */
	val fqn: String
		get() = "$name@$controller:$port"
}
