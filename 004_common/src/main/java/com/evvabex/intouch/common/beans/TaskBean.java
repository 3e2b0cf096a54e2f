/*
 * Plain JavaBean for a stored task: identity and job id, type and settings json, sequence, time
 * limit and run count, runif, the resume task, the credential and runtime environment names, and
 * the owner. Each field has a get/set pair, strings start empty and ints zero, and Micronaut
 * introspection exposes the properties without reflection.
 */
package com.evvabex.intouch.common.beans;

import io.micronaut.core.annotation.Introspected;

/**
 * One task of a job. json holds the settings of the task type named by typeName.
 */
@Introspected
public class TaskBean {
    private int id;
    private int jobId;
    private String name = "";
    private String typeName = "";
    private String displayName = "";
    private String json = "";
    /**
     * sequence, maxTime and runCount are all 0 until set.
     */
    private int sequence;
    private int maxTime;
    private int runCount;
    private String runif = "";
    /**
     * resumeTaskId and resumeTaskName are separate fields; setting one leaves the other unchanged,
     * so a caller that changes the resume task sets both.
     */
    private int resumeTaskId;
    private String resumeTaskName = "";
    /**
     * The flag defaults to false and is independent of credentialName; nothing here clears the
     * name when the flag is turned off.
     */
    private boolean credentialBased;
    private String credentialName = "";
    private String runtimeEnvName = "";
    /**
     * ownerId and ownerName are set separately, the same as the resume task pair; nothing here
     * keeps them in step.
     */
    private int ownerId;
    private String ownerName = "";

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getJobId() { return jobId; }
    public void setJobId(int jobId) { this.jobId = jobId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getJson() { return json; }
    public void setJson(String json) { this.json = json; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
    public int getMaxTime() { return maxTime; }
    public void setMaxTime(int maxTime) { this.maxTime = maxTime; }
    public int getRunCount() { return runCount; }
    public void setRunCount(int runCount) { this.runCount = runCount; }
    public String getRunif() { return runif; }
    public void setRunif(String runif) { this.runif = runif; }
    public int getResumeTaskId() { return resumeTaskId; }
    public void setResumeTaskId(int resumeTaskId) { this.resumeTaskId = resumeTaskId; }
    public String getResumeTaskName() { return resumeTaskName; }
    public void setResumeTaskName(String resumeTaskName) { this.resumeTaskName = resumeTaskName; }
    /**
     * Two getters return the same field, the get form and the JavaBeans is form, so tools that
     * follow either naming convention find the property.
     */
    public boolean getCredentialBased() { return credentialBased; }
    public boolean isCredentialBased() { return credentialBased; }
    public void setCredentialBased(boolean credentialBased) { this.credentialBased = credentialBased; }
    public String getCredentialName() { return credentialName; }
    public void setCredentialName(String credentialName) { this.credentialName = credentialName; }
    public String getRuntimeEnvName() { return runtimeEnvName; }
    public void setRuntimeEnvName(String runtimeEnvName) { this.runtimeEnvName = runtimeEnvName; }
    public int getOwnerId() { return ownerId; }
    public void setOwnerId(int ownerId) { this.ownerId = ownerId; }
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String ownerName) { this.ownerName = ownerName; }
}
