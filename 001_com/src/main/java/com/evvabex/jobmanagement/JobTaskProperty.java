/*
 * Maps each job task property constant to the string id returned by getId, grouped by the kind of
 * task it applies to. The id is not always derived from the constant name: CONNECTION yields
 * "credentialName", TIMEOUT yields "timeLimit" and FILE_MANAGEMENT_FROM yields
 * "fileManagementFromPath", so code that matches properties should compare against getId rather
 * than name().
 */
package com.evvabex.jobmanagement;

public enum JobTaskProperty {
    /* General Job Properties */
    NAME("name"),
    TYPE("type"),
    JSON("json"),

    /* File Transfer */
    CONNECTION("credentialName"),
    LOCAL_FILE("localFile"),
    REMOTE_FILE("remoteFile"),
    PASSIVE_TRANSFER("passiveTransfer"),
    BINARY_MODE("binaryMode"),

    /* Program Execute */
    PARAMETERS("parameters"),
    PROGRAM("program"),
    PATH("path"),
    GOOD_CODE("goodCode"),
    WARNING_CODE("warningCode"),
    FAILURE_EXPRESSION("failureExpression"),
    OUTPUT_FILE("outputFile"),

    /* FTP Operation Tasktype properties */
    FTP_OPERATION("ftpOperation"),

    /* File Management */
    FILE_MANAGEMENT_OPERATION("fileManagementOperation"),
    FILE_MANAGEMENT_TARGET("fileManagementTarget"),
    FILE_MANAGEMENT_FROM("fileManagementFromPath"),
    FILE_MANAGEMENT_TO("fileManagementToPath"),
    FILE_MANAGEMENT_MUST_EXIST("fileManagementMustExist"),
    FILE_MANAGEMENT_NOT_EMPTY("fileManagementNotEmpty"),
    FILE_MANAGEMENT_APPEND_TIMESTAMP("fileManagementAppendTimestamp"),

    /* Task Type Operations Properties */
    TASK_TYPE_OPERATION("taskTypeOperation"),
    TASK_TYPE_NAME("taskTypeName"),
    PACKAGE_FILE_NAME("packageFileName"),
    PACKAGE_REMOVE_PATH("packageRemovePath"),

    /* Script */
    SCRIPT("script"),

    /* Advanced Options */
    TIMEOUT("timeLimit"),

    /* Sub Workflow Properties */
    WORKFLOW_OPERATION("workflowOperation"),
    WORKFLOW_JOBS("workflowJobs"),

    /* Runtime Environment */
    RUNTIME_ENV_NAME("runtimeEnvName")


    ;
    /**
     * Set once by the constructor and final, so each constant's id cannot change at run time.
     */
    private final String id;

    private JobTaskProperty(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
