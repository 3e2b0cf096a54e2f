/*
 * Gathers one service object per REST area behind a single entry point, and builds each of them
 * from the same base URL and session id. All the listed services are created eagerly, in
 * declaration order, when a RestService is constructed. Each one is kept in a read-only property.
 * Callers reach a backend operation by choosing the property for its area and calling the method
 * there, for example accessService.logout().
 */
package com.evvabex.rest.services

import com.evvabex.rest.services.access.AccessApiService
import com.evvabex.rest.services.access.PublisherApiService
import com.evvabex.rest.services.access.RoleApiService
import com.evvabex.rest.services.access.SubscriberApiService
import com.evvabex.rest.services.audit.JobActivityApiService
import com.evvabex.rest.services.automation.AiTriggerApiService
import com.evvabex.rest.services.automation.AlertApiService
import com.evvabex.rest.services.automation.OneshotApiService
import com.evvabex.rest.services.automation.ScheduleApiService
import com.evvabex.rest.services.automation.TriggerFileApiService
import com.evvabex.rest.services.connector.ConnectorPluginApiService
import com.evvabex.rest.services.credential.CredentialApiService
import com.evvabex.rest.services.etl.ImportExportApiService
import com.evvabex.rest.services.group.GroupApiService
import com.evvabex.rest.services.intouch_folder.IntouchFolderApiService
import com.evvabex.rest.services.intouch_message.IntouchMessageApiService
import com.evvabex.rest.services.jobmanagement.JobApiService
import com.evvabex.rest.services.jobmanagement.JobsetApiService
import com.evvabex.rest.services.jobmanagement.ProjectApiService
import com.evvabex.rest.services.server.AiUsageApiService
import com.evvabex.rest.services.server.AssistantApiService
import com.evvabex.rest.services.server.ConfigurationApiService
import com.evvabex.rest.services.server.FilesystemApiService
import com.evvabex.rest.services.server.PromptTemplateApiService
import com.evvabex.rest.services.server.RuntimeEnvApiService
import com.evvabex.rest.services.server.ServerApiService
import com.evvabex.rest.services.skill.SkillApiService
import com.evvabex.rest.services.yamljob.YamlJobApiService

/**
 * Neither constructor parameter is stored on this class; both are only handed to each service, and
 * the properties are val, so using another base URL or session means building a new RestService.
 */
class RestService(baseUrl: String, sessionId: String) {

    /**
     * AccessApiService keeps this session id and answers every call with code -1 when it is blank.
     */
    val accessService = AccessApiService(baseUrl, sessionId)
    val aiUsageService = AiUsageApiService(baseUrl, sessionId)
    val assistantService = AssistantApiService(baseUrl, sessionId)
    val aiTriggerService = AiTriggerApiService(baseUrl, sessionId)
    val alertService = AlertApiService(baseUrl, sessionId)
    val configurationService = ConfigurationApiService(baseUrl, sessionId)
    val filesystemService = FilesystemApiService(baseUrl, sessionId)
    val credentialService = CredentialApiService(baseUrl, sessionId)
    val connectorPluginService = ConnectorPluginApiService(baseUrl, sessionId)
    val groupService = GroupApiService(baseUrl, sessionId)
    val importExportService = ImportExportApiService(baseUrl, sessionId)
    val intouchFolderService = IntouchFolderApiService(baseUrl, sessionId)
    val intouchMessageService = IntouchMessageApiService(baseUrl, sessionId)
    val jobActivityService = JobActivityApiService(baseUrl, sessionId)
    val jobService = JobApiService(baseUrl, sessionId)
    val jobsetService = JobsetApiService(baseUrl, sessionId)
    val oneshotService = OneshotApiService(baseUrl, sessionId)
    val projectService = ProjectApiService(baseUrl, sessionId)
    val promptTemplateService = PromptTemplateApiService(baseUrl, sessionId)
    val publisherService = PublisherApiService(baseUrl, sessionId)
    val roleService = RoleApiService(baseUrl, sessionId)
    val scheduleService = ScheduleApiService(baseUrl, sessionId)
    val serverService = ServerApiService(baseUrl, sessionId)
    val skillService = SkillApiService(baseUrl, sessionId)
    val subscriberService = SubscriberApiService(baseUrl, sessionId)
    val runtimeEnvService = RuntimeEnvApiService(baseUrl, sessionId)
    val triggerFileService = TriggerFileApiService(baseUrl, sessionId)
    val yamlJobService = YamlJobApiService(baseUrl, sessionId)
}
