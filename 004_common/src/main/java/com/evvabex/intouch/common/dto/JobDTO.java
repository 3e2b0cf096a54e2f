/*
 * Carries one job between server and console as a mutable bean: its identity, the jobset and
 * project it belongs to, retry settings, last-run figures, ownership, and the caller's rights on
 * it. Each field has a plain getter and setter that check nothing. Every String and Date field
 * starts non-null, so a freshly built object has no nulls to serialize. Equality and hashing look
 * only at id, so collections treat copies of the same job as one entry.
 */
package com.evvabex.intouch.common.dto;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import io.micronaut.core.annotation.Introspected;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Date;

/**
 * Micronaut builds bean introspection for this class at compile time, so binding and serialization
 * reach these getters and setters without reflection; the schema name fixes how OpenAPI documents
 * the type.
 */
@Introspected
@Schema(name = "JobDTO")
public class JobDTO {
    /**
     * The only field that equals and hashCode read; it stays 0 until a setter assigns a real id.
     */
    private int id = 0;
    private String name = "";
    private String description = "";
    private boolean enabled = false;
    private boolean disableOnFailure = false;
    private int jobTypeCode = 0;
    private String jobTypeName = "";
    private String fqnName = "";
    private String fqnJobsetName = "";
    private int jobsetId = 0;
    private String jobsetName = "";
    private int projectId = 0;
    private String projectName = "";
    private int exclusiveOptionCode = 0;
    private String exclusiveOptionName = "";
    private int failureJobId = 0;
    private String fqnFailureJobName = "";
    private int retryLimit = 0;
    private int retryRate = 0;
    private int retryInterval = 0;
    private int currentRetry = 0;
    private int lastDuration = 0;
    /**
     * Defaults to -2, while every other int field here starts at 0, so a fresh object does not
     * report a result code of 0.
     */
    private int lastResultCode = -2;
    /**
     * Date(0) is the epoch instant, and each Date field gets its own instance. The getters hand
     * back that same mutable object, so changing it through a getter changes this DTO.
     */
    private Date lastRanDate = new Date(0);
    private Date createdDate = new Date(0);
    private Date modifiedDate = new Date(0);
    private int ownerId = 0;
    private String ownerName = "";
    private int modifierId = 0;
    private String modifierName = "";
    private int referenceId = 0;
    private String yamlJobName = "";
    /**
     * Each JobDTO gets its own rights object. setRights stores the given reference without copying
     * it, and it accepts null.
     */
    private RoleObjectRightsBean rights = new RoleObjectRightsBean();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    /**
     * Boolean getters here use the get prefix rather than is; bean tools still resolve them to the
     * properties enabled and disableOnFailure.
     */
    public boolean getEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean getDisableOnFailure() { return disableOnFailure; }
    public void setDisableOnFailure(boolean disableOnFailure) { this.disableOnFailure = disableOnFailure; }
    public int getJobTypeCode() { return jobTypeCode; }
    public void setJobTypeCode(int jobTypeCode) { this.jobTypeCode = jobTypeCode; }
    public String getJobTypeName() { return jobTypeName; }
    public void setJobTypeName(String jobTypeName) { this.jobTypeName = jobTypeName; }
    public String getFqnName() { return fqnName; }
    public void setFqnName(String fqnName) { this.fqnName = fqnName; }
    public String getFqnJobsetName() { return fqnJobsetName; }
    public void setFqnJobsetName(String fqnJobsetName) { this.fqnJobsetName = fqnJobsetName; }
    public int getJobsetId() { return jobsetId; }
    public void setJobsetId(int jobsetId) { this.jobsetId = jobsetId; }
    public String getJobsetName() { return jobsetName; }
    public void setJobsetName(String jobsetName) { this.jobsetName = jobsetName; }
    public int getProjectId() { return projectId; }
    public void setProjectId(int projectId) { this.projectId = projectId; }
    public String getProjectName() { return projectName; }
    public void setProjectName(String projectName) { this.projectName = projectName; }
    public int getExclusiveOptionCode() { return exclusiveOptionCode; }
    public void setExclusiveOptionCode(int exclusiveOptionCode) { this.exclusiveOptionCode = exclusiveOptionCode; }
    public String getExclusiveOptionName() { return exclusiveOptionName; }
    public void setExclusiveOptionName(String exclusiveOptionName) { this.exclusiveOptionName = exclusiveOptionName; }
    public int getFailureJobId() { return failureJobId; }
    public void setFailureJobId(int failureJobId) { this.failureJobId = failureJobId; }
    public String getFqnFailureJobName() { return fqnFailureJobName; }
    public void setFqnFailureJobName(String fqnFailureJobName) { this.fqnFailureJobName = fqnFailureJobName; }
    public int getRetryLimit() { return retryLimit; }
    public void setRetryLimit(int retryLimit) { this.retryLimit = retryLimit; }
    public int getRetryRate() { return retryRate; }
    public void setRetryRate(int retryRate) { this.retryRate = retryRate; }
    public int getRetryInterval() { return retryInterval; }
    public void setRetryInterval(int retryInterval) { this.retryInterval = retryInterval; }
    public int getCurrentRetry() { return currentRetry; }
    public void setCurrentRetry(int currentRetry) { this.currentRetry = currentRetry; }
    public int getLastDuration() { return lastDuration; }
    public void setLastDuration(int lastDuration) { this.lastDuration = lastDuration; }
    public int getLastResultCode() { return lastResultCode; }
    public void setLastResultCode(int lastResultCode) { this.lastResultCode = lastResultCode; }
    public Date getLastRanDate() { return lastRanDate; }
    public void setLastRanDate(Date lastRanDate) { this.lastRanDate = lastRanDate; }
    public Date getCreatedDate() { return createdDate; }
    public void setCreatedDate(Date createdDate) { this.createdDate = createdDate; }
    public Date getModifiedDate() { return modifiedDate; }
    public void setModifiedDate(Date modifiedDate) { this.modifiedDate = modifiedDate; }
    public int getOwnerId() { return ownerId; }
    public void setOwnerId(int ownerId) { this.ownerId = ownerId; }
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String ownerName) { this.ownerName = ownerName; }
    public int getModifierId() { return modifierId; }
    public void setModifierId(int modifierId) { this.modifierId = modifierId; }
    public String getModifierName() { return modifierName; }
    public void setModifierName(String modifierName) { this.modifierName = modifierName; }
    public int getReferenceId() { return referenceId; }
    public void setReferenceId(int referenceId) { this.referenceId = referenceId; }
    public String getYamlJobName() { return yamlJobName; }
    public void setYamlJobName(String yamlJobName) { this.yamlJobName = yamlJobName; }
    public RoleObjectRightsBean getRights() { return rights; }
    public void setRights(RoleObjectRightsBean rights) { this.rights = rights; }

    /**
     * Two JobDTOs are equal when their ids match, whatever their other fields hold. For example,
     * two unsaved jobs both at id 0 are equal, so a HashSet keeps only the first one added. A
     * JobDetailDTO passes the instanceof test, so it equals a plain JobDTO with the same id.
     */
    @Override
    public boolean equals(Object o) { return o instanceof JobDTO && ((JobDTO) o).id == id; }
    /**
     * Hashes only id so that it agrees with equals: id 7 gives Integer.hashCode(7), which is 7,
     * whatever the name or dates hold.
     */
    @Override
    public int hashCode() { return Integer.hashCode(id); }
}
