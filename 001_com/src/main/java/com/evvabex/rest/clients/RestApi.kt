package com.evvabex.rest.clients

import com.evvabex.rest.clients.access.AccessApiClient
import com.evvabex.rest.clients.credential.CredentialApiClient
import com.evvabex.rest.clients.etl.ImportExportApiClient
import com.evvabex.rest.clients.group.GroupApiClient
import com.evvabex.rest.clients.jobactivity.JobActivityApiClient
import com.evvabex.rest.clients.jobmanagement.JobApiClient
import com.evvabex.rest.clients.jobmanagement.JobsetApiClient
import com.evvabex.rest.clients.jobmanagement.ProjectApiClient
import com.evvabex.rest.clients.publisher.PublisherApiClient
import com.evvabex.rest.clients.role.RoleApiClient
import com.evvabex.rest.clients.schedule.ScheduleApiClient
import com.evvabex.rest.clients.server.ConfigurationApiClient
import com.evvabex.rest.clients.subscriber.SubscriberApiClient
import com.evvabex.rest.clients.triggerfile.TriggerFileApiClient

/**
 * Provides access to all Evvabex REST API clients.
 * Instantiate with the base URL and session ID used for all requests.
 */
@Suppress("unused")
class RestApi(
    baseUrl: String,
    sessionId: String
) {
    /** Client for access management operations */
    val accessClient = AccessApiClient(baseUrl, sessionId)

    /** Client for server configuration operations */
    val configurationClient = ConfigurationApiClient(baseUrl, sessionId)

    /** Client for credential management operations */
    val credentialClient = CredentialApiClient(baseUrl, sessionId)

    /** Client for data import/export operations */
    val importExportClient = ImportExportApiClient(baseUrl, sessionId)

    /** Client for group operations */
    val groupClient = GroupApiClient(baseUrl, sessionId)

    /** Client for job operations */
    val jobClient = JobApiClient(baseUrl, sessionId)

    /** Client for job activity operations */
    val jobActivityClient = JobActivityApiClient(baseUrl, sessionId)

    /** Client for jobset operations */
    val jobsetClient = JobsetApiClient(baseUrl, sessionId)

    /** Client for project operations */
    val projectClient = ProjectApiClient(baseUrl, sessionId)

    /** Client for publisher operations */
    val publisherClient = PublisherApiClient(baseUrl, sessionId)

    /** Client for role operations */
    val roleClient = RoleApiClient(baseUrl, sessionId)

    /** Client for schedule operations */
    val scheduleClient = ScheduleApiClient(baseUrl, sessionId)

    /** Client for subscriber operations */
    val subscriberClient = SubscriberApiClient(baseUrl, sessionId)

    /** Client for trigger file operations */
    val triggerFileClient = TriggerFileApiClient(baseUrl, sessionId)
}
