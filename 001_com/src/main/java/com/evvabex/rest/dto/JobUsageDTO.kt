/*
 * Mutable record of one job, with its jobset and project ids and names, returned in lists by
 * IConnectorPluginRestClient.getUsages.
 */
package com.evvabex.rest.dto

class JobUsageDTO {
    var jobId: Int = 0
    var jobName: String = ""
    var jobsetId: Int = 0
    var jobsetName: String = ""
    var projectId: Int = 0
    var projectName: String = ""
    var fqnName: String = ""
    var taskCount: Int = 0
    var yamlOnly: Boolean = false
}
