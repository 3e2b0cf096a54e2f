/*
 * Holds shared constants only, with no logic: string keys for task metadata fields, integer codes
 * for kill state, workflow operations and retry handling, and the names of the task engine types.
 * Engine types have two sets of names: short identifiers and human-readable display labels. The
 * other files use these values to agree on keys and codes, so changing a value here changes it
 * everywhere it is referenced.
 */
package com.evvabex.intouch.common.constants

// DTO keys for task metadata
const val DTO_TASK_JOBID = "jobId"
const val DTO_TASK_CREDENTIAL_BASED = "credentialBased"
const val DTO_TASK_CREDENTIAL_NAME = "credentialName"
const val DTO_TASK_TIME_LIMIT = "timeLimit"
const val DTO_TASK_RESUME_TASK_ID = "resumeTaskId"
const val DTO_TASK_RESUME_TASK_NAME = "resumeTaskName"
const val DTO_TASK_SEQUENCE = "sequence"

// Task processing flags
const val KILL_PENDING: Int = 1
/**
 * Kill state is an integer flag where 1 means pending and 0 means not pending.
 */
const val KILL_NOT_PENDING: Int = 0
/**
 * The four workflow operation codes are the contiguous values 1 to 4. A range check against
 * MIN_WORKFLOW_OP and MAX_WORKFLOW_OP therefore accepts exactly these four, and both bounds must
 * move if a code is added or removed.
 */
const val ENABLE_JOB: Int = 1
const val DISABLE_JOB: Int = 2
const val SUBMIT_JOB: Int = 3
const val SUBMIT_JOB_AND_WAIT: Int = 4
const val MIN_WORKFLOW_OP: Int = 1
const val MAX_WORKFLOW_OP: Int = 4
/**
 * Retry codes use zero and negative values only. These constants give no meaning to positive
 * values.
 */
const val RETRY_NONE = 0
const val RETRY_SELF = -1
const val RETRY_OTHER_TASK = -2

// Task engine type names (short identifiers)
const val TASKNAME_DATAFRAME = "dataframe"
const val TASKNAME_ESSBASE = "essbase"
const val TASKNAME_FILEMANAGEMENT = "filemanagement"
const val TASKNAME_FTP = "ftp"
const val TASKNAME_JDE = "jde"
const val TASKNAME_RUN_PROGRAM = "runprogram"
const val TASKNAME_RUNTIME_ENV = "runtimeenv"
const val TASKNAME_SQL = "sql"
const val TASKNAME_SSH = "ssh"
const val TASKNAME_TM1 = "tm1"
const val TASKNAME_WORKFLOW = "workflow"
const val TASKNAME_ZIP = "zip"
const val TASKNAME_HTTP = "http"
const val TASKNAME_S3 = "s3"
const val TASKNAME_DOCKER = "docker"
const val TASKNAME_ANTHROPIC = "anthropic"
const val TASKNAME_ANTHROPIC_DOCUMENT = "anthropic_document"
const val TASKNAME_ANTHROPIC_TOOLS = "anthropic_tools"
const val TASKNAME_ANTHROPIC_BATCH = "anthropic_batch"
const val TASKNAME_ANTHROPIC_AGENT = "anthropic_agent"
const val TASKNAME_OPENAI = "openai"
const val TASKNAME_GEMINI = "gemini"
const val TASKNAME_OLLAMA = "ollama"
const val TASKNAME_GOOGLE_WORKSPACE = "google_workspace"
const val TASKNAME_MESSAGE = "message"
/**
 * This is the only identifier that contains a hyphen; the others use underscores or no separator.
 */
const val TASKNAME_INTOUCH_SKILL = "intouch-skill"
const val TASKNAME_SLEEP = "sleep"

// Task engine display names
const val TASKDISPLAY_DATAFRAME = "Dataframe"
const val TASKDISPLAY_ESSBASE = "Essbase"
const val TASKDISPLAY_FILEMANAGEMENT = "File management"
const val TASKDISPLAY_FTP = "FTP"
const val TASKDISPLAY_JDE = "JDEdwards"
const val TASKDISPLAY_RUN_PROGRAM = "Executable"
const val TASKDISPLAY_RUNTIME_ENV = "Runtime Environment"
const val TASKDISPLAY_SQL = "SQL"
const val TASKDISPLAY_SSH = "SSH"
const val TASKDISPLAY_TM1 = "TM1"
const val TASKDISPLAY_WORKFLOW = "Workflow"
const val TASKDISPLAY_ZIP = "Zip"
const val TASKDISPLAY_MESSAGE = "Message"
const val TASKDISPLAY_INTOUCH_SKILL = "InTouch Skill"
const val TASKDISPLAY_SLEEP = "Sleep"
