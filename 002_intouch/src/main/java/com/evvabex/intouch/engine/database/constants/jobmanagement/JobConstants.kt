/*
 * Holds the SQL that job management code runs against bis_job and the tables around it, each as a
 * string with positional ? parameters that callers bind in the order they appear. Most reads join
 * a job to its jobset, its project and its owner and modifier in bis_sysuser. Links to event
 * files, AI triggers, roles and exclusion jobs all go through bis_link, where the job is on the
 * member side with membertype 1. Some SELECTs end without a WHERE clause, and
 * FETCH_JOBS_EXCLUDED_BY_JOB holds only a WHERE clause, so callers append text to form those
 * statements. Owner and modifier are stored in two column pairs, owner/modifiedby and
 * ownerid/modifierid, and each statement reads or writes only the pair it names.
 */
package com.evvabex.intouch.engine.database.constants.jobmanagement

/**
 * Returns one status row for each parenttype 15 link from the given job to a bis_eventfile row, so
 * a job with no such link returns no rows.
 */
const val FETCH_EVENTFILES = "SELECT link.status FROM bis_job job INNER JOIN bis_link link ON job.idx = link.memberid AND membertype = 1 INNER JOIN bis_eventfile ef ON link.parentid = ef.idx and parenttype = 15 WHERE job.idx = ? "

/**
 * Uses the same joins as FETCH_EVENTFILES but also returns the event file's idx, settletime,
 * eventobj and lastchanged beside each link status.
 */
const val FETCH_EVENTFILE_LIST = "SELECT link.status, ef.idx, ef.settletime, ef.eventobj, ef.lastchanged FROM bis_job job INNER JOIN bis_link link ON job.idx = link.memberid AND membertype = 1 INNER JOIN bis_eventfile ef ON link.parentid = ef.idx and parenttype = 15 WHERE job.idx = ? "

const val DISABLE_ON_FAILURE = 0

/**
 * The enabled value is a parameter, so this statement can enable a job as well as disable it; its
 * text is the same as SET_ENABLED_STATUS and SET_JOB_ENABLED_STATUS.
 */
const val JOB_DISABLE_JOB = "UPDATE bis_job SET enabled = ?, modified = ? WHERE idx = ?"

/**
 * Sets status to 0 on every parenttype 15 link for the job at once. The first parameter is the new
 * statusdate and the second is the job idx.
 */
const val RESET_EVENTFILES = "UPDATE bis_link SET status=0, statusdate = ? WHERE membertype=1 AND parenttype=15 AND memberid=?"

/**
 * Writes the modifiedby column, not modifierid, so this change is seen by queries that join on
 * modifiedby, such as FETCH_JOBS.
 */
const val RENAME_JOB = "UPDATE bis_job SET name = ?, modified = ?, modifiedby = ? WHERE idx = ? "

/**
 * Clears modifiedby on every job that names the given user. RESET_MODIFIER does the same for
 * modifierid.
 */
const val RESET_MODIFIED_BY = "UPDATE bis_job SET modifiedby = 0 where modifiedby = ?"

/**
 * Counts on the owner column, while COUNT_OWNED counts on ownerid.
 */
const val JOB_COUNT_OWNERSHIP = "SELECT count(*) FROM bis_job WHERE owner = ?"

/**
 * The jobset is matched by name only, so same-named jobsets in different projects can each produce
 * a row. JOB_EXISTS_BY_FQN adds the project name.
 */
const val JOB_EXISTS_IN_JOBSET = "SELECT j.idx FROM bis_job j INNER JOIN bis_jobset js ON j.jobsetid=js.idx WHERE j.name = ? and js.name = ?"

/**
 * Parameters bind as parentid, parenttype, transfertype, url and org, in that order.
 */
const val INSERT_CONTENT = "INSERT INTO bis_transferq (parentid, parenttype, transfertype, url, org) VALUES (?,?,?,?,?)"

const val UPDATE_CONTENT = "UPDATE bis_transferq SET transfertype = ?, url = ? WHERE idx = ?"

/**
 * Matches on parentid, transfertype and url but not on parenttype, so it removes matching rows
 * whatever their parenttype.
 */
const val DELETE_CONTENT = "DELETE FROM bis_transferq WHERE parentid = ? AND transfertype = ? AND url = ?"

const val INSERT_NOTIFICATION = "INSERT INTO bis_dnlist (jobid, targetid, alrtmask) VALUES (?,?,?)"

/**
 * The nreserve1 column is fixed at 1 here, which marks the publisher rows that
 * FETCH_JOB_PUBLISHER_NOTIFICATIONS reads. INSERT_NOTIFICATION does not set nreserve1.
 */
const val INSERT_PUBLISHER_NOTIFICATION =
    "INSERT INTO bis_dnlist (jobid, targetid, alrtmask, nreserve1) VALUES (?,?,?,1)"

/**
 * Has no nreserve1 filter, so it removes both subscriber and publisher rows for that job and
 * target.
 */
const val DELETE_NOTIFICATION = "DELETE FROM bis_dnlist WHERE jobid = ? AND targetid = ?"

/**
 * Clears failjobid on every job that points to the given job. UPDATE_FAILURE_ID sets the same
 * column for a single job.
 */
const val REMOVE_FAILURE_JOB_DEPENDENCY = "UPDATE bis_job SET failjobid = 0 WHERE failjobid = ?"

const val SET_ENABLED_STATUS = "UPDATE bis_job SET enabled = ?, modified = ? WHERE idx = ?"

const val JOB_UPDATE_COUNT = "UPDATE bis_job SET retrycnt = ? WHERE idx = ?"

const val UPDATE_LAST_RAN = "UPDATE bis_job SET lastran = ? WHERE idx = ?"

/**
 * Writes modifierid, the column that FETCH_JOB_PATH and the role queries join on.
 */
const val UPDATE_MODIFIED = "UPDATE bis_job SET modified = ?, modifierid = ? WHERE idx = ?"

const val UPDATE_MODIFIED_DATE = "UPDATE bis_job SET modified = ? WHERE idx = ?"

/**
 * Same statement as RESET_EVENTFILES.
 */
const val RESET_TRIGGERFILES =
    "UPDATE bis_link SET status=0, statusdate = ? WHERE membertype=1 AND parenttype=15 AND memberid=?"

const val DELETE_JOB = "DELETE FROM bis_job WHERE idx = ? "

const val SET_JOB_ENABLED_STATUS = "UPDATE bis_job SET enabled = ?, modified = ? WHERE idx = ?"

/**
 * Parameters are the new owner, the modifier to record and then the current owner. Every job owned
 * by the current owner moves to the new owner in one statement.
 */
const val CHANGE_OWNERSHIP_ALL_JOBS = "UPDATE bis_job SET ownerid = ?, modifierid = ? WHERE ownerid = ?"

const val MOVE_JOB = "UPDATE bis_job SET jobsetid = ? WHERE idx = ?"

const val COUNT_OWNED = "SELECT count(*) FROM bis_job WHERE ownerid = ?"

/**
 * The inner joins leave out any job whose jobset or project row is missing. DISTINCT removes rows
 * that are repeated exactly.
 */
const val GET_OWNED =
    "SELECT DISTINCT j.idx, j.name jname, js.name jsname, p.name pname FROM bis_job j JOIN bis_jobset js ON js.idx = j.jobsetid JOIN bis_project p ON js.projectid = p.idx WHERE j.ownerid = ?"

const val COUNT_MODIFIED = "SELECT count(*) FROM bis_job WHERE modifierid = ?"

/**
 * Unlike GET_OWNED, this does not select j.idx. Two jobs with the same job, jobset and project
 * names therefore collapse into one row under DISTINCT.
 */
const val GET_MODIFIED =
    "SELECT DISTINCT j.name jname, js.name jsname, p.name pname FROM bis_job j JOIN bis_jobset js ON js.idx = j.jobsetid JOIN bis_project p ON js.projectid = p.idx WHERE j.modifierid = ?"

/**
 * Returns one row for each channel of each subscriber on the job, and a subscriber with no
 * bis_channel row is dropped by the inner join. Only rows with nreserve1 = 0 are read.
 */
const val FETCH_JOB_NOTIFICATIONS_WITH_PROFILES =
    "SELECT bis_dnlist.idx as dnlistid, bis_dnlist.alrtmask, bis_dnlist.targetid as subscriberid, bis_subscriber.name, bis_channel.transport, bis_channel.address FROM bis_dnlist INNER JOIN (bis_subscriber INNER JOIN bis_channel ON bis_subscriber.idx = bis_channel.subid) ON bis_dnlist.targetid = bis_subscriber.idx WHERE bis_dnlist.jobid = ? AND bis_dnlist.nreserve1 = 0"

/**
 * Reads only the nreserve1 = 1 rows, whose targetid is joined to bis_sysuser instead of
 * bis_subscriber.
 */
const val FETCH_JOB_PUBLISHER_NOTIFICATIONS =
    "SELECT bis_dnlist.idx as dnlistid, bis_dnlist.alrtmask, bis_dnlist.targetid as publisherid, bis_sysuser.name as publishername FROM bis_dnlist INNER JOIN bis_sysuser ON bis_dnlist.targetid = bis_sysuser.idx WHERE bis_dnlist.jobid = ? AND bis_dnlist.nreserve1 = 1"

/**
 * Only subscriber rows (nreserve1 = 0) are read here, so publisher rows are left out even when
 * their targetid matches a subscriber idx.
 */
const val FETCH_JOB_SUBCRIPTIONS =
    "SELECT S.name name, S.idx subscriber_idx, DN.idx dnidx, DN.alrtmask alrtmask FROM  bis_subscriber S, bis_dnlist DN WHERE S.idx=DN.targetid AND DN.jobid= ? AND DN.nreserve1 = 0"

const val RESET_MODIFIER = "UPDATE bis_job SET modifierid = 0 WHERE modifierid = ?"

// INDIVIDUAL METHOD QUERIES
const val JOB_EXISTS = "SELECT idx FROM bis_job WHERE name = ? and jobsetid = ?"

const val JOB_EXISTS_BY_ID = "SELECT idx FROM bis_job WHERE idx = ?"

/**
 * Matches the job, jobset and project names together, so a job is identified by all three names.
 */
const val JOB_EXISTS_BY_FQN =
    "SELECT J.idx FROM bis_job J INNER JOIN (bis_jobset JS INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx WHERE J.name = ? AND JS.name = ? AND P.name = ?"

/**
 * Tasks come back in seq order. DELETE_TASKS removes all of a job's tasks by the same jobid.
 */
const val FETCH_JOB_TASKS = "SELECT * FROM bis_task WHERE jobid = ? ORDER BY seq"

const val UPDATE_FAILURE_ID = "UPDATE bis_job SET failjobid = ? WHERE idx = ?"

/**
 * PJ is the parent of a parenttype 1 link whose member is LJ, so this returns the jobs that
 * hold such a link to the given job.
 */
const val ALL_EXCLUSION_JOBS =
    "Select PJ.idx jobid, PJ.name FROM bis_job PJ " +
    " INNER JOIN bis_link link ON link.parentid = PJ.idx AND parenttype = 1 " +
    "INNER JOIN bis_job LJ on LJ.idx = link.memberid AND membertype = 1 " +
    "WHERE LJ.idx = ?"

/**
 * Has no WHERE clause and returns every job unless the caller appends one. A job whose owner is
 * not in bis_sysuser is dropped by the inner join on U, while a missing modifier only leaves mname
 * null.
 */
const val FETCH_JOBS =
    "SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name, " +
    " P.idx project_idx, P.name project_name, M.name mname FROM bis_job J " +
    " INNER JOIN (bis_jobset JS " +
    " INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    " LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx " +
    " INNER JOIN bis_sysuser U ON J.owner = U.idx "

/**
 * Returns only ids and names for the job, its jobset and its project, with no WHERE clause.
 */
const val FETCH_JOB_NAMES =
    "SELECT J.idx idx, J.name job_name, JS.idx jobset_idx, JS.name jobset_name, " +
    " P.idx project_idx, P.name project_name FROM bis_job J " +
    " INNER JOIN (bis_jobset JS " +
    " INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx "

/**
 * The WHERE clause tests P and JS columns, so the rows that the LEFT JOIN keeps without a jobset
 * never match. Only jobs with both a jobset and a project are found.
 */
const val FIND_JOB_ID =
    "SELECT J.idx idx FROM bis_job J " +
    "LEFT JOIN (bis_jobset JS " +
    "INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    "WHERE P.name = ? AND JS.name = ? AND J.name = ?"

/**
 * Same lookup as FIND_JOB_ID, except the project and jobset are matched by idx instead of by name.
 */
const val FIND_JOB_ID_BY_PROJECTID_AND_JOBSETID =
    "SELECT J.idx idx FROM bis_job J " +
    "LEFT JOIN (bis_jobset JS " +
    "INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    "WHERE P.idx = ? AND JS.idx = ? AND J.name = ?"

const val FIND_JOBID_BY_NAME_AND_JOBSETID = "SELECT idx FROM bis_job WHERE jobsetid = ? AND name = ?"

/**
 * Returns the jobsetid under the column name idx, found by matching the project, jobset and job
 * names.
 */
const val FIND_JOBSET_ID_BY_NAME =
    "SELECT J.jobsetid idx FROM bis_job J " +
    "LEFT JOIN (bis_jobset JS " +
    "INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    "WHERE P.name = ? AND JS.name = ? AND J.name = ?"

/**
 * This selects the job's jobsetid under the column name idx.
 */
const val FIND_JOBSET_ID = "SELECT jobsetid idx FROM bis_job WHERE idx = ?"

const val FETCH_JOB_BY_NAME =
    "SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name, " +
    " P.idx project_idx, P.name project_name, M.name mname FROM bis_job J " +
    " INNER JOIN (bis_jobset JS " +
    " INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    " LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx " +
    " INNER JOIN bis_sysuser U ON J.owner = U.idx " +
    " WHERE J.name = ?"

const val FETCH_JOB_BY_ID =
    "SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name, " +
    " P.idx project_idx, P.name project_name, M.name mname FROM bis_job J " +
    " INNER JOIN (bis_jobset JS " +
    " INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    " LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx " +
    " INNER JOIN bis_sysuser U ON J.owner = U.idx " +
    " WHERE J.idx = ?"

/**
 * Uses the same column list and joins as FETCH_JOBS. The refid it matches is the value written by
 * UPDATE_REFID.
 */
const val FETCH_JOB_BY_REFID =
    "SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name, " +
    " P.idx project_idx, P.name project_name, M.name mname FROM bis_job J " +
    " INNER JOIN (bis_jobset JS " +
    " INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    " LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx " +
    " INNER JOIN bis_sysuser U ON J.owner = U.idx " +
    " WHERE J.refid = ?"

/**
 * Holds only a WHERE clause that keeps rows whose idx is the parent of a parenttype 1 link with
 * the given job as member, so it is appended to a SELECT rather than run on its own.
 */
const val FETCH_JOBS_EXCLUDED_BY_JOB = "WHERE idx IN (SELECT parentid FROM bis_link WHERE memberid = ? AND membertype = 1 AND parenttype = 1)"

/**
 * Returns only the names and ids that make up the job's path, for the job whose idx is bound.
 */
const val FETCH_JOB_FQN =
    "SELECT J.idx idx, J.name job_name, JS.idx jobset_idx, JS.name jobset_name, " +
    " P.idx project_idx, P.name project_name FROM bis_job J " +
    " INNER JOIN (bis_jobset JS " +
    " INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    " WHERE J.idx = ?"

/**
 * Returns full job rows, and parameters bind as the job name, then the jobset name, then the
 * project name.
 */
const val FETCH_JOB_FQNS =
    "SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name, " +
    " P.idx project_idx, P.name project_name, M.name mname FROM bis_job J " +
    " INNER JOIN (bis_jobset JS " +
    " INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    " LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx " +
    " INNER JOIN bis_sysuser U ON J.owner = U.idx " +
    " WHERE J.name = ? AND JS.name = ? AND P.name = ?"

/**
 * This uses ownerid and modifierid, where FETCH_JOBS uses owner and modifiedby. The modifier join
 * is a LEFT JOIN, so a job with modifierid 0 is returned with a null mname.
 */
const val FETCH_JOB_PATH =
    "SELECT U.name uname, M.name mname, J.*, JS.idx jobset_idx, JS.name jobset_name, P.idx project_idx, P.name project_name FROM bis_job J " +
    " INNER JOIN (bis_jobset JS INNER JOIN bis_project P ON JS.projectid = P.idx) " +
    " ON J.jobsetid = JS.idx " +
    " INNER JOIN bis_sysuser U ON J.ownerid = U.idx " +
    " LEFT JOIN bis_sysuser M ON J.modifierid = M.idx "

/**
 * Returns the full bis_link and bis_eventfile rows for each parenttype 15 link of the job.
 */
val FETCH_TRIGGERFILE_LIST =
    "SELECT link.*, tf.* FROM bis_job job " +
    " INNER JOIN bis_link link ON job.idx = link.memberid AND membertype = 1 INNER JOIN bis_eventfile tf ON link.parentid = tf.idx AND parenttype = 15 " +
    "WHERE job.idx = ? "

/**
 * Copies one row into bis_processobj for each parenttype 15 link of the job, taking destobjid,
 * statuscode, started and parentid from the link. Parameters bind as completed, objtype, msg and
 * then the job idx.
 */
val LOG_EVENT =
    "INSERT INTO bis_processobj (destobjid, statuscode, started, parentid, completed, objtype, msg) " +
    " SELECT bis_link.parentid, bis_link.status, bis_link.statusdate, bis_link.memberid, ? , ?, ? FROM bis_link " +
    " WHERE bis_link.membertype = 1 AND  bis_link.parenttype = 15 AND bis_link.memberid = ?"

// DB2 variant of LOG_EVENT with explicitly cast parameters
val LOG_EVENT_DB2 =
    "INSERT INTO bis_processobj (destobjid, statuscode, started, parentid, completed, objtype, msg) " +
    " SELECT bis_link.parentid, bis_link.status, bis_link.statusdate, bis_link.memberid, " +
    "cast(? as timestamp), cast(? as int), cast(? as varchar(1024)) FROM bis_link" +
    " WHERE bis_link.membertype = 1 AND bis_link.parenttype = 15 AND bis_link.memberid = ? "

/**
 * Each ? binds to the column in the same position, so name is parameter 1 and job_type_code is
 * parameter 21. The idx column is not listed.
 */
const val INSERT_JOB =
    "INSERT INTO bis_job (name, created, modified, description, jobsetid, enabled," +
    "runmask, maxtry, retryitvl, retryrate, failjobid, owner, laststat, nreserve1, modifiedby, lastduration, lastran, refid, yaml_job_name, yaml_content, job_type_code) " +
    "  VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

/**
 * The job idx is the 16th and last parameter. The owner, created, laststat, lastduration, lastran
 * and refid columns are not set here, so they keep their stored values.
 */
const val UPDATE_JOB =
    "UPDATE bis_job SET name = ?, modified = ?, description = ?, enabled = ?, runmask = ?, " +
    "maxtry = ?, retryitvl = ?, retryrate = ?, failjobid = ?, nreserve1 = ?, jobsetid = ?, modifiedby = ?, yaml_job_name = ?," +
    " yaml_content = ?, job_type_code = ? WHERE idx = ? "

const val DELETE_TASKS = "DELETE FROM bis_task WHERE jobid = ?"

/**
 * Has no WHERE clause, and jobs whose owner is not in bis_sysuser are dropped by the inner join.
 */
const val FETCH_JOB_ITEMS = "SELECT J.idx, J.name, J.owner, U.name uname FROM bis_job J INNER JOIN bis_sysuser U ON J.owner = U.idx "

/**
 * The left joins through parenttype 30 links give one row per role linked to a job, and a job with
 * no role link still returns one row with a null rolename. J.idx is also returned as job_idx.
 */
const val FETCH_ALL_JOBS_WITH_ROLES =
    "SELECT U.name uname, M.name mname, J.*, J.idx job_idx, JS.idx jobset_idx, JS.name jobset_name, " +
    " P.idx project_idx, P.name project_name, br.name rolename FROM bis_job J " +
    " INNER JOIN (bis_jobset JS " +
    " INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    " LEFT JOIN bis_sysuser M ON J.modifierid = M.idx " +
    " INNER JOIN bis_sysuser U ON J.ownerid = U.idx " +
    " LEFT JOIN bis_link blr ON blr.parenttype = 30 AND blr.membertype = 1 AND J.idx = blr.memberid " +
    " LEFT JOIN bis_role br ON blr.parentid = br.idx "

const val FETCH_JOBS_WITH_ROLES_BY_ID =
    "SELECT U.name uname, M.name mname, J.*, J.idx job_idx, JS.idx jobset_idx, JS.name jobset_name, " +
    " P.idx project_idx, P.name project_name, br.name rolename FROM bis_job J " +
    " INNER JOIN (bis_jobset JS " +
    " INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    " LEFT JOIN bis_sysuser M ON J.modifierid = M.idx " +
    " INNER JOIN bis_sysuser U ON J.ownerid = U.idx " +
    " LEFT JOIN bis_link blr ON blr.parenttype = 30 AND blr.membertype = 1 AND J.idx = blr.memberid " +
    " LEFT JOIN bis_role br ON blr.parentid = br.idx " +
    " WHERE J.idx in ()"

/**
 * Returns only parenttype 1 rows for the job, in idx order.
 */
const val FETCH_JOB_CONTENT = "SELECT * FROM bis_transferq WHERE parentid = ? and parenttype = 1 ORDER BY idx"

/**
 * Returns the jobs of one jobset sorted by name, reading the owner from the owner column under the
 * alias ownerid.
 */
const val FETCH_JOBSET_JOBS_BY_ID =
    "SELECT j.idx, j.name, j.description, j.owner ownerid, u.name uname, prj.idx prjidx, prj.name prjname FROM bis_job j " +
    "INNER JOIN bis_sysuser u ON j.owner = u.idx JOIN bis_jobset js ON js.idx = j.jobsetid JOIN bis_project prj ON prj.idx = js.projectid WHERE j.jobsetid = ? order by j.name"

const val FETCH_JOBSET_JOBIDS_BY_ID = "SELECT idx FROM bis_job WHERE jobsetid = ?"

const val FETCH_JOB_BY_NAME_AND_JOBSET_ID =
    "SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name, " +
    " P.idx project_idx, P.name project_name, M.name mname FROM bis_job J " +
    " INNER JOIN (bis_jobset JS " +
    " INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    " LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx " +
    " INNER JOIN bis_sysuser U ON J.owner = U.idx " +
    " WHERE J.name = ? and JS.idx = ? "

const val FETCH_JOBSET_JOBS =
    "SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name, " +
    " P.idx project_idx, P.name project_name, M.name mname FROM bis_job J " +
    " INNER JOIN (bis_jobset JS " +
    " INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    " LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx " +
    " INNER JOIN bis_sysuser U ON J.owner = U.idx " +
    " WHERE J.jobsetid = ?"

const val FETCH_PROJECT_JOBS =
    "SELECT U.name uname, J.*, J.owner ownerid, JS.idx jobset_idx, JS.name jobset_name, " +
    " P.idx project_idx, P.name project_name, M.name mname FROM bis_job J " +
    " INNER JOIN (bis_jobset JS " +
    " INNER JOIN bis_project P ON JS.projectid = P.idx) ON J.jobsetid = JS.idx " +
    " LEFT JOIN bis_sysuser M ON J.modifiedby = M.idx " +
    " INNER JOIN bis_sysuser U ON J.owner = U.idx " +
    " WHERE JS.projectid = ?"

/**
 * Returns one status row for each parenttype 16 link from the job to a bis_ai_trigger row.
 */
const val FETCH_AI_TRIGGERS =
    "SELECT link.status FROM bis_job job " +
    "INNER JOIN bis_link link ON job.idx = link.memberid AND membertype = 1 " +
    "INNER JOIN bis_ai_trigger ait ON link.parentid = ait.idx AND parenttype = 16 " +
    "WHERE job.idx = ? "

const val FETCH_AI_TRIGGER_LIST =
    "SELECT link.status, ait.idx, ait.name " +
    "FROM bis_job job " +
    "INNER JOIN bis_link link ON job.idx = link.memberid AND membertype = 1 " +
    "INNER JOIN bis_ai_trigger ait ON link.parentid = ait.idx AND parenttype = 16 " +
    "WHERE job.idx = ? "

/**
 * Works like RESET_EVENTFILES, but resets the parenttype 16 links instead.
 */
const val RESET_AI_TRIGGERS = "UPDATE bis_link SET status=0, statusdate = ? WHERE membertype=1 AND parenttype=16 AND memberid=?"

/**
 * Runs the opposite way from FETCH_AI_TRIGGER_LIST, returning the jobs linked to one trigger idx.
 * DISTINCT returns a job once even when it holds several links to that trigger.
 */
const val FETCH_JOBS_WITH_AI_TRIGGERS =
    "SELECT DISTINCT job.idx " +
    "FROM bis_job job " +
    "INNER JOIN bis_link link ON job.idx = link.memberid AND link.membertype = 1 AND link.parenttype = 16 " +
    "INNER JOIN bis_ai_trigger ait ON link.parentid = ait.idx " +
    "WHERE ait.idx = ?"

const val UPDATE_REFID = "UPDATE bis_job SET refid = ? WHERE idx = ?"

/**
 * Parameters bind as laststat, lastduration, lastran, currenttry and then the job idx.
 */
const val UPDATE_INLINESTATS = "UPDATE bis_job SET laststat = ?, lastduration = ?, lastran = ?, currenttry = ? WHERE idx = ?"

/**
 * The objtype value is fixed at 1. Parameters bind as started, completed, result, destobjid and
 * destobjname.
 */
const val JOB_DONE = "INSERT INTO bis_processobj (started, completed, result, destobjid, objtype, destobjname) VALUES (?, ?, ?, ?, 1, ?)"

/**
 * Matches the same started, completed, result and destobjid values that JOB_DONE binds, so it
 * finds the idx of that inserted row. Any earlier row with the same four values also matches.
 */
const val GET_REFID = "SELECT idx from bis_processobj WHERE started = ? AND completed = ? AND result = ? AND destobjid = ?"
