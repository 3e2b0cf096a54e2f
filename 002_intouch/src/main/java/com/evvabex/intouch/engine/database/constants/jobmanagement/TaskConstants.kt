package com.evvabex.intouch.engine.database.constants.jobmanagement

/** Task SQL constants. */

internal const val INSERT_TASK = "INSERT INTO bis_task (name, jobid, seq, typename, " +
        "runcnt, maxtime, ownerid, resumetask, dstcred, runtimeenvname, json, runif) " +
        "VALUES(?,?,?,?,?,?,?,?,?,?,?,?)"

/**
 * The placeholder order differs from INSERT_TASK: ownerid is not set here, so resumetask is the
 * 7th parameter, not the 8th, and idx is bound last as the 12th. Binding code copied from the
 * insert would shift every value after maxtime by one.
 */
internal const val UPDATE_TASK = "UPDATE bis_task SET name = ? ,jobid = ? , seq = ?, " +
        "typename = ?, runcnt = ?, maxtime = ?, resumetask = ?, dstcred = ?, " +
        "runtimeenvname = ?, json = ?, runif = ? " +
        "WHERE idx = ?"

/**
 * Only the name changes. The statement does not check for a duplicate name; EXISTS_NAME and
 * EXISTS_NAME_IN_JOB_ID are the lookups for that.
 */
internal const val RENAME_TASK = "UPDATE bis_task SET name = ? WHERE idx = ?"

/**
 * This removes only the one row. Other tasks whose resumetask holds this idx are left unchanged,
 * and the fetch queries below LEFT JOIN on resumetask, so for those tasks resumetaskname comes
 * back null.
 */
internal const val DELETE_TASK = "DELETE FROM bis_task WHERE idx = ? "

/**
 * This sets runcnt to the value passed in rather than adding to it, so when two writers run at
 * once the last write wins.
 */
internal const val UPDATE_COUNT = "UPDATE bis_task SET runcnt = ? WHERE idx = ?"

/**
 * The first parameter is the resume task's idx and the second is the task being changed. Passing
 * an idx that matches no row leaves resumetaskname null in the fetch queries.
 */
internal const val UPDATE_RESUME_TASK_ID = "UPDATE bis_task SET resumetask = ? WHERE idx = ?";

/** Count tasks belonging to a user. */
internal const val COUNT_OWNERSHIP_BY_ID = "SELECT count(*) from bis_task " +
        "WHERE ownerid = ?"

/** Change task ownership from one user to another. */
internal const val CHANGE_OWNERSHIP = "UPDATE bis_task SET ownerid = ? " +
        "WHERE ownerid = ?"

/** Check if a task exists by ID. */
internal const val EXISTS_ID = "SELECT idx from bis_task WHERE idx = ?"

/** Check if a task name is already used. */
internal const val EXISTS_NAME = "SELECT idx from bis_task WHERE name = ?"

/** Check if a task name is already used in the given job. */
internal const val EXISTS_NAME_IN_JOB_ID = "SELECT idx from bis_task " +
        "WHERE name = ? AND jobid = ?"

/** Check if a task ID exists within a given job. */
internal const val EXISTS_ID_IN_JOB_ID = "SELECT idx from bis_task " +
        "WHERE idx = ? AND jobid = ?"

/** Get a task name from a task ID. */
internal const val GET_TASK_NAME_FROM_ID = "SELECT name from bis_task WHERE idx = ?"

/** Fetch a task by ID together with its owner name and resume task name. */
internal const val FETCH_TASK_BY_ID = "SELECT T.*, U.name uname, RT.name resumetaskname " +
        "FROM bis_task T " +
        " INNER JOIN bis_sysuser U ON T.ownerid = U.idx " +
        " LEFT JOIN bis_task RT ON T.resumetask=RT.idx " +
        "WHERE T.idx = ?"

/** Fetch the tasks of a given job, ordered by sequence. */
internal const val FETCH_TASKS = "SELECT T.*, U.name uname, RT.name resumetaskname " +
        "FROM bis_task T " +
        " INNER JOIN bis_sysuser U ON T.ownerid = U.idx " +
        " LEFT JOIN bis_task RT ON T.resumetask = RT.idx " +
        " WHERE T.jobid = ? ORDER BY T.seq"

/** Rename a destination credential in all tasks. */
internal const val RENAME_TASK_DESTINATION_CREDENTIALS = "UPDATE bis_task SET dstcred = ? " +
        "where dstcred = ?"

/** Rename a source credential in all tasks. */
internal const val RENAME_TASK_SOURCE_CREDENTIALS = "UPDATE bis_task SET srccred = ? " +
        "where srccred = ?"

/** Rename a runtime environment in all tasks. */
internal const val RENAME_TASK_RUNTIME_ENV = "UPDATE bis_task SET runtimeenvname = ? " +
        "WHERE runtimeenvname = ?"

/** Count tasks using a destination credential. */
internal const val COUNT_TASKS_BY_CREDENTIAL = "SELECT count(*) FROM bis_task " +
        "WHERE dstcred = ?"

/** Count tasks using a runtime environment. */
internal const val COUNT_TASKS_BY_RUNTIME_ENV = "SELECT count(*) FROM bis_task " +
        "WHERE runtimeenvname = ?"

/** Count tasks of a given type. */
internal const val COUNT_TASKS_BY_TYPE_NAME = "SELECT count(*) FROM bis_task " +
        "WHERE typename = ?"

/** Jobs using a given task type, with project and jobset. */
internal const val FETCH_JOBS_BY_TASK_TYPE_NAME = "SELECT DISTINCT j.idx AS job_id, j.name AS job_name, " +
        "js.idx AS jobset_id, js.name AS jobset_name, " +
        "p.idx AS project_id, p.name AS project_name, " +
        "count(t.idx) AS task_count " +
        "FROM bis_task t " +
        "JOIN bis_job j ON t.jobid = j.idx " +
        "JOIN bis_jobset js ON j.jobsetid = js.idx " +
        "JOIN bis_project p ON js.projectid = p.idx " +
        "WHERE t.typename = ? " +
        "GROUP BY j.idx, j.name, js.idx, js.name, p.idx, p.name " +
        "ORDER BY p.name, js.name, j.name"

/** Return the JSON column for a task ID. */
internal const val GET_TASK_JSON = "SELECT json from bis_task where idx = ?"

/** Jobs with yaml_content containing 'tool:'. */
internal const val FETCH_YAML_JOB_CANDIDATES = "SELECT j.idx AS job_id, j.name AS job_name, " +
        "js.idx AS jobset_id, js.name AS jobset_name, " +
        "p.idx AS project_id, p.name AS project_name, " +
        "j.yaml_content AS yaml_content " +
        "FROM bis_job j " +
        "JOIN bis_jobset js ON j.jobsetid = js.idx " +
        "JOIN bis_project p ON js.projectid = p.idx " +
        "WHERE j.yaml_content IS NOT NULL " +
        "  AND j.yaml_content LIKE '%tool:%' " +
        "ORDER BY p.name, js.name, j.name"

/** Skill tasks with their Project → Jobset → Job context. */
internal const val FETCH_SKILL_REFERENCING_TASKS = "SELECT t.idx as task_id, t.json as task_json, " +
        "j.idx AS job_id, j.name AS job_name, " +
        "js.idx AS jobset_id, js.name AS jobset_name, " +
        "p.idx AS project_id, p.name AS project_name " +
        "FROM bis_task t " +
        "JOIN bis_job j ON t.jobid = j.idx " +
        "JOIN bis_jobset js ON j.jobsetid = js.idx " +
        "JOIN bis_project p ON js.projectid = p.idx " +
        "WHERE t.typename IN ('skill', 'intouch-skill') " +
        "ORDER BY p.name, js.name, j.name, t.seq"
