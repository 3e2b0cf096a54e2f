package com.evvabex.jobmanagement.model.TM1

class TM1Server {
    // the TM1 alias
    var name: String? = null
    var adminhost: String? = null

    // the TM1 Server Version aka Product value
    var version: String? = null
    var securityMode: String? = null
    var principalName: String? = null
    var securityPackageName: String? = null

    // the TM1 Server Admin CAMURI value aka the CAM Url
    var serverCamUri: String? = null
    /**
     * Holds any number of client CAM URIs, unlike the single serverCamUri.
     */
    var cliendCamUris: MutableList<String> = mutableListOf()

    var isIntegratedSecurity: Boolean = false
    /**
     * Zero until it is set.
     */
    var httpPort: Long = 0
}
