package com.evvabex.intouch.engine.tasks.workflow

import com.evvabex.intouch.engine.database.Dal
import com.evvabex.intouch.engine.database.job.DMJobManager
import com.evvabex.intouch.engine.database.jobset.DMJobsetManager
import com.evvabex.intouch.engine.fileio.DB_IO
import com.evvabex.intouch.engine.groups.Link
import com.evvabex.intouch.engine.tasks.workflow.beans.LinkBeanBase
import com.evvabex.intouch.engine.utility.getISOFormattedDate
import java.sql.ResultSet
import java.sql.SQLException
import java.sql.Timestamp
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DBLinkBean : LinkBeanBase {

    /**
     * The table-name map lives in the companion object, so filling it once serves every instance.
     */
    constructor() : super() {
        if (tableNames.size == 0) {
            initTableNames()
        }
    }

    /**
     * Populates bean from id of existing bis_link record
     * @param id linkage record identity code
     */
    @Throws(Exception::class)
    constructor(id: Int) : super() {
        try {
            val dal = Dal("SELECT * FROM bis_link WHERE idx = ?")
            dal.prepared.setInt(1, id)
            val rs = dal.prepared.executeQuery()
            // Only the first matching row is loaded. When none matches, the fields keep their
            // defaults, but the member name lookup below still runs on them.
            if (rs.next()) {
                rs2this(rs)
            }
            rs.close()
            dal.close()
            // For job (1) and jobset (54) members this sets a fully qualified name. For other
            // types it reads the name column of the mapped table, or "n/a".
            name = getLinkMemberName(this)
        } catch (ex: Exception) {
            log.error("Exception fetching link by link id - ${ex.message}")
        }
    }

    /**
     * Populates bean from existing bis_link record with supplied parent type, parent id and member id
     * @param parentTypeCode parent member type
     * @param parentId parent id
     * @param memberId member id
     */
    @Throws(Exception::class)
    constructor(parentTypeCode: Int, parentId: Int, memberId: Int) : super() {
        try {
            val dal = Dal("SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ? AND memberid = ?")
            dal.prepared.setInt(1, parentTypeCode)
            dal.prepared.setInt(2, parentId)
            dal.prepared.setInt(3, memberId)
            val rs = dal.prepared.executeQuery()
            // The query does not filter on member type, so if several rows share this parent and
            // member id, only the first one returned is loaded.
            if (rs.next()) {
                rs2this(rs)
            }
            rs.close()
            dal.close()
            name = getLinkMemberName(this)
        } catch (ex: Exception) {
            log.error("Exception fetching link by parent type: $parentTypeCode and parent id: $parentId and member id: $memberId - ${ex.message}")
        }
    }

    /**
     * Populates fields from existing bis_link record, or from the supplied values when no record exists
     * @param parentTypeCode parent member type
     * @param parentId parent id
     * @param memberTypeCode member type
     * @param memberId member id
     */
    @Throws(Exception::class)
    constructor(parentTypeCode: Int, parentId: Int, memberTypeCode: Int, memberId: Int) : super() {
        // isNew stays true even when a matching row is found and loaded, because rs2this does not
        // reset it.
        isNew = true
        try {
            val dal =
                Dal("SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ? AND membertype = ? AND memberid = ?")
            dal.prepared.setInt(1, parentTypeCode)
            dal.prepared.setInt(2, parentId)
            dal.prepared.setInt(3, memberTypeCode)
            dal.prepared.setInt(4, memberId)
            val rs = dal.prepared.executeQuery()
            // When no row matches, the bean keeps the supplied key values, so a later insert() can
            // create the link. Unlike the other constructors, no member name is resolved here.
            if (rs.next()) {
                rs2this(rs)
            } else {
                this.parentTypeCode = parentTypeCode
                this.parentId = parentId
                this.memberTypeCode = memberTypeCode
                this.memberId = memberId
                isNew = true
            }
            rs.close()
            dal.close()
        } catch (ex: Exception) {
            log.error("Exception fetching link parent type: $parentTypeCode and parent id: $parentId and member type: $memberTypeCode and member id: $memberId - ${ex.message}")
        }
    }

    /**
     * Returns all links for a member of specified type
     * @param memberType member base type code
     * @param memberId member map id
     * @return list of links to member with supplied type and id
     */
    fun getMemberLinks(memberType: Int, memberId: Int): List<LinkBeanBase> {
        val links: ArrayList<LinkBeanBase> = ArrayList()
        try {
            val dal = Dal("SELECT * FROM bis_link L WHERE membertype = ? and memberid = ?")
            dal.prepared.setInt(1, memberType)
            dal.prepared.setInt(2, memberId)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val bean = rs2bean(rs)
                links.add(bean)
            }
            rs.close()
            dal.close()
        } catch (ex: Exception) {
            log.error(ex.message)
        }
        return links
    }

    /**
     * Returns all links for members of specified type
     * @param memberType member base type code
     * @return list of member links for member type
     */
    fun getMemberTypeLinks(memberType: Int): List<LinkBeanBase> {
        val links = ArrayList<LinkBeanBase>()
        try {
            val dal = Dal("SELECT * FROM bis_link L WHERE membertype = ?")
            dal.prepared.setInt(1, memberType)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val bean = rs2bean(rs)
                links.add(bean)
            }
            rs.close()
            dal.close()
        } catch (ex: Exception) {
            log.error(ex.message)
        }
        return links
    }

    /**
     * Returns all links for a parent of specified type
     * @param parentType parent base type code
     * @param parentId parent map id
     * @return list of links to parent with supplied type and id
     */
    fun getParentLinks(parentType: Int, parentId: Int): List<LinkBeanBase> {
        val links = ArrayList<LinkBeanBase>()
        try {
            val dal = Dal("SELECT * FROM bis_link L WHERE parenttype = ? and parentid = ?")
            dal.prepared.setInt(1, parentType)
            dal.prepared.setInt(2, parentId)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val bean = rs2bean(rs)
                links.add(bean)
            }
            rs.close()
            dal.close()
        } catch (ex: Exception) {
            log.error(ex.message)
        }
        return links
    }

    /**
     * Returns all links for parents of specified type
     * @param parentType parent base type code
     * @return list of links to parents with supplied type
     */
    fun getParentTypeLinks(parentType: Int): List<LinkBeanBase> {
        val links = ArrayList<LinkBeanBase>()
        try {
            val dal = Dal("SELECT * FROM bis_link L WHERE parenttype = ?")
            dal.prepared.setInt(1, parentType)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val bean = rs2bean(rs)
                links.add(bean)
            }
            rs.close()
            dal.close()
        } catch (ex: Exception) {
            log.error(ex.message)
        }
        return links
    }

    /**
     * Returns set dependent job ids for a workflow task (parent type = 21 and member type == 1)
     * @param parentTaskId task map id (bis_task.idx)
     * @return hashset of job dependent ids for a parent task
     */
    @Throws(Exception::class)
    fun getWorkflowTaskJobIds(parentTaskId: Int): Set<Int> {
        // Parent type 21 with member type 1 selects the job links under a workflow task. Duplicate
        // member ids collapse into one entry in the set.
        val jobIds = HashSet<Int>()
        try {
            val dal =
                Dal("SELECT * FROM bis_link WHERE parenttype = ? and parentid = ? AND membertype = ?")
            dal.prepared.setInt(1, 21)
            dal.prepared.setInt(2, parentTaskId)
            dal.prepared.setInt(3, 1)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                jobIds.add(rs.getInt("memberid"))
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for workflow task job ids - ${ex.message}")
        }
        return jobIds
    }

    /**
     * Returns list of dependent job link beans for a workflow task (parent type = 21 and member type == 1)
     * @param parentTaskId task map id (bis_task.idx)
     * @return list of dependent link beans for a parent task
     */
    @Throws(Exception::class)
    fun getWorkflowTaskJobs(parentTaskId: Int, includeJobNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            val dal =
                Dal("SELECT * FROM bis_link WHERE parenttype = ? and parentid = ? AND membertype = ?")
            dal.prepared.setInt(1, 21)
            dal.prepared.setInt(2, parentTaskId)
            dal.prepared.setInt(3, 1)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val bean = rs2bean(rs)
                // Each name lookup runs one more query per row, so passing false avoids N extra
                // queries.
                if (includeJobNames)   bean.name = getLinkMemberName(bean)
                linkBeans.add(bean)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for workflow task jobs link beans - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Returns set of dependent job ids for a job (parent type = 1 and member type == 1)
     * @param parentJobId job map id (bis_job.idx)
     * @return set of dependent job ids for a parent job
     */
    @Throws(Exception::class)
    fun getExclusiveJobIds(parentJobId: Int): Set<Long> {
        // Ids are read as Long here, unlike getWorkflowTaskJobIds, which returns Int.
        val jobIds = HashSet<Long>()
        try {
            val dal =
                Dal("SELECT * FROM bis_link WHERE parenttype = ? and parentid = ? AND membertype = ?")
            // Parent type 1 with member type 1 selects job-to-job links.
            dal.prepared.setInt(1, 1)
            dal.prepared.setInt(2, parentJobId)
            dal.prepared.setInt(3, 1)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                jobIds.add(rs.getLong("memberid"))
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for exclusive job ids - ${ex.message}")
        }
        return jobIds
    }

    /**
     * Returns list of dependent job link beans for a job (parent type = 1 and member type == 1)
     * @param parentJobId job map id (bis_job.idx)
     * @return list of dependent link beans for a parent job
     */
    @Throws(Exception::class)
    fun getJobExclusiveJobs(parentJobId: Int, includeJobNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            val dal =
                Dal("SELECT * FROM bis_link WHERE parenttype = ? and parentid = ? AND membertype = ?")
            dal.prepared.setInt(1, 1)
            dal.prepared.setInt(2, parentJobId)
            dal.prepared.setInt(3, 1)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val bean = rs2bean(rs)
                if (includeJobNames)   bean.name = getLinkMemberName(bean)
                linkBeans.add(bean)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for job exclusive jobs - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Returns list of  dependent link beans for a role
     * @param roleId role map id 
     * @return list of dependent link beans for a role
     */
    @Throws(Exception::class)
    fun getRoleDependents(roleId: Int, includeJobNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            val dal =
                Dal("SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ?")
            // 30 is the role parent type, and all member types are returned.
            dal.prepared.setInt(1, 30)
            dal.prepared.setInt(2, roleId)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                if (includeJobNames)   beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for role dependents - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Returns list of  dependent link beans for a role where member type code is 50 (user) or 40 (group)
     * @param roleId role map id 
     * @return list of dependent link beans for a role
     */
    @Throws(Exception::class)
    fun getRoleMemberDependents(roleId: Int, includeNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            // The role and member type codes are fixed in the SQL text, not bound as parameters.
            val dal = Dal("SELECT * FROM bis_link WHERE parenttype = 30 AND parentid = ? AND membertype IN (50, 40)")
            dal.prepared.setInt(1, roleId)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                if (includeNames)   beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for role members - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Returns list of  dependent link beans for a role where member type code is not 50 (user) or 40 (group)
     * @param roleId role map id 
     * @return list of dependent link beans for a role
     */
    @Throws(Exception::class)
    fun getRoleObjectDependents(roleId: Int, includeNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            // This is the complement of getRoleMemberDependents for the same role.
            val dal = Dal("SELECT * FROM bis_link WHERE parenttype = 30 AND parentid = ? AND membertype NOT IN (50, 40)")
            dal.prepared.setInt(1, roleId)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                if (includeNames)   beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for role objects - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Returns list of link beans where member type = typeCode
     * @param typeCode member type code
     * @return list of link beans for the member type
     */
    @Throws(Exception::class)
    fun getRoleObjectsByType(typeCode: Int, includeJobNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            val dal =
                Dal("SELECT * FROM bis_link WHERE membertype = ?")
            dal.prepared.setInt(1, typeCode)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                if (includeJobNames)   beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for role objects by type: $typeCode - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Returns dependent link beans for a role where parent type code is 30 (role), member type = typeCode and member id = memberId
     * @param typeCode member type code
     * @param memberId member map id
     * @return list of dependent link beans for a role
     */
    @Throws(Exception::class)
    fun getRoleObjectsByMemberTypeAndMemberId(typeCode: Int, memberId: Int, includeJobNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            // Only links whose parent is a role (type 30) are returned.
            val dal = Dal("SELECT * FROM bis_link WHERE parenttype = 30 AND membertype = ? and memberid = ?")
            dal.prepared.setInt(1, typeCode)
            dal.prepared.setInt(2, memberId)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                if (includeJobNames)   beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for role objects by member type: $typeCode and member id $memberId - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Returns dependent link beans for all roles
     * @return list of dependent link beans for all roles
     */
    fun getRoleDependents(): List<LinkBeanBase> {
        // This returns links for every role, and member names are always resolved.
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            val dal = Dal("SELECT * FROM bis_link WHERE parenttype = ?")
            dal.prepared.setInt(1, 30)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for role dependents - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Returns list of dependent link beans for a calendar (parent type = 14)
     * @param scheduleId schedule calendar map id (bis_calendar.idx)
     * @return list of dependent link beans for a scheduleId
     */
    @Throws(Exception::class)
    fun getScheduleDependents(scheduleId: Int, includeJobNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            val dal = Dal("SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ?")
            // Parent type 14 selects schedule calendar links.
            dal.prepared.setInt(1, 14)
            dal.prepared.setInt(2, scheduleId)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                if (includeJobNames)   beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for schedule dependents - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Returns list of dependent link beans for a trigger file (parent type = 15)
     * @param triggerFileId trigger file map id (bis_eventfile.idx)
     * @return list of dependent link beans for a trigger file
     */
    @Throws(Exception::class)
    fun getTriggerFileDependents(triggerFileId: Int, includeJobNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            val dal =
                Dal("SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ?")
            // Parent type 15 selects trigger file links.
            dal.prepared.setInt(1, 15)
            dal.prepared.setInt(2, triggerFileId)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                if (includeJobNames)   beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for trigger file dependents - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Returns subscriber (member type 51) and group (member type 43) link beans for a job (parent type = 1)
     * @param jobId job map id (bis_job.idx)
     * @return list of subscription link beans for a job
     */
    @Throws(Exception::class)
    fun getJobSubscriptions(jobId: Int, includeJobNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            val dal =
                Dal("SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ? AND membertype = ?")
            dal.prepared.setInt(1, 1)
            dal.prepared.setInt(2, jobId)
            dal.prepared.setInt(3, 51)
            // A single prepared statement serves both queries. Subscriber links (51) are collected
            // first, then parameter 3 is rebound to group links (43) and the statement runs again.
            // As a result, subscribers always come before groups in the returned list.
            var rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                if (includeJobNames)   beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            dal.prepared.setInt(3, 43)
            rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                if (includeJobNames)   beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for job subscriptions - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Returns list of schedule link beans for a job (member type = 1, parent type = 14)
     * @param jobId job map id (bis_job.idx)
     * @return list of schedule link beans for a job
     */
    @Throws(Exception::class)
    fun getJobSchedules(jobId: Int, includeJobNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            val dal =
                Dal("SELECT * FROM bis_link WHERE membertype = ? AND memberid = ? AND parenttype = ?")
            // The job is the member here and the calendar (14) is the parent, the reverse of
            // getJobSubscriptions.
            dal.prepared.setInt(1, 1)
            dal.prepared.setInt(2, jobId)
            dal.prepared.setInt(3, 14)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                if (includeJobNames)   beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for job schedules - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Returns list of trigger file link beans for a job (member type = 1, parent type = 15)
     * @param jobId job map id (bis_job.idx)
     * @return list of trigger file link beans for a job
     */
    @Throws(Exception::class)
    fun getJobTriggerFiles(jobId: Int, includeJobNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            val dal =
                Dal("SELECT * FROM bis_link WHERE membertype = ? AND memberid = ? AND parenttype = ?")
            dal.prepared.setInt(1, 1)
            dal.prepared.setInt(2, jobId)
            dal.prepared.setInt(3, 15)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                if (includeJobNames)   beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for job trigger files - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Deletes all subscriber job links for a subscriber
     * @param subscriberId subscriber map id
     */
    @Throws(Exception::class)
    fun deleteSubscriberJobLinks(subscriberId: Int) {
        try {
            val dal =
                Dal("DELETE FROM bis_link WHERE parenttype = ? AND membertype = ? AND memberid = ?")
            // Only job-parented (1) links of subscriber members (51) are removed.
            dal.prepared.setInt(1, 1)
            dal.prepared.setInt(2, 51)
            dal.prepared.setInt(3, subscriberId)
            dal.prepared.executeUpdate()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception deleting job subscription links for subscriber $subscriberId - ${ex.message}")
        }
    }

    /**
     * Returns list of job subscriber links for a subscriber
     * @param subscriberId subscriber map id
     * @return list of job links for subscriber
     */
    @Throws(Exception::class)
    fun getSubscriberJobLinks(subscriberId: Int, includeJobNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            val dal =
                Dal("SELECT * FROM bis_link WHERE parenttype = ? AND membertype = ? AND memberid = ?")
            dal.prepared.setInt(1, 1)
            dal.prepared.setInt(2, 51)
            dal.prepared.setInt(3, subscriberId)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                if (includeJobNames)   beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for job subscribers - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Returns list of schedule group links for a group
     * @param groupId group map id (bis_group.idx)
     * @return list of schedule group links for group
     */
    @Throws(Exception::class)
    fun getScheduleGroupDependents(groupId: Int): List<LinkBeanBase> {
        // 43 is the schedule group parent type. The codes 40 to 44 below each select one kind of
        // group, and all share bis_group.
        return getGroupDependents(43, groupId)
    }

    /**
     * Returns list of trigger file group links for a group
     * @param groupId group map id (bis_group.idx)
     * @return list of trigger file group links for group
     */
    @Throws(Exception::class)
    fun getTriggerFileGroupDependents(groupId: Int): List<LinkBeanBase> {
        return getGroupDependents(42, groupId)
    }

    /**
     * Returns list of credential group links for a group
     * @param groupId group map id (bis_group.idx)
     * @return list of credential group links for group
     */
    @Throws(Exception::class)
    fun getCredentialGroupDependents(groupId: Int): List<LinkBeanBase> {
        return getGroupDependents(44, groupId)
    }

    /**
     * Returns list of publisher group links for a group
     * @param groupId group map id (bis_group.idx)
     * @return list of publisher group links for group
     */
    @Throws(Exception::class)
    fun getPublisherGroupDependents(groupId: Int): List<LinkBeanBase> {
        return getGroupDependents(40, groupId)
    }

    /**
     * Returns list of subscriber group links for a group
     * @param groupId group map id (bis_group.idx)
     * @return list of subscriber group links for group
     */
    @Throws(Exception::class)
    fun getSubscriberGroupDependents(groupId: Int): List<LinkBeanBase> {
        return getGroupDependents(41, groupId)
    }

    /**
     * Returns list of group links for a group
     * @param parentTypeCode parent type code
     * @param groupId group map id (bis_group.idx)
     * @return list of all group links for group
     */
    @Throws(Exception::class)
    fun getGroupDependents(parentTypeCode: Int, groupId: Int, includeJobNames: Boolean = true): List<LinkBeanBase> {
        val linkBeans = ArrayList<LinkBeanBase>()
        try {
            val dal = Dal("SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ?")
            dal.prepared.setInt(1, parentTypeCode)
            dal.prepared.setInt(2, groupId)
            val rs = dal.prepared.executeQuery()
            while (rs.next()) {
                val beanBase = rs2bean(rs)
                if (includeJobNames)   beanBase.name = getLinkMemberName(beanBase)
                linkBeans.add(beanBase)
            }
            rs.close()
            dal.close()
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching links for group dependents - ${ex.message}")
        }
        return linkBeans
    }

    /**
     * Inserts a new bis_link record
     * @return record id of new link or negative value indicating error
     */
    @Throws(Exception::class)
    fun insert(): Int {
        try {
            var dal: Dal?
            if (parentTypeCode == 15 && memberTypeCode == 1) {
                dal =
                    Dal("INSERT into bis_link (parenttype, parentid, membertype, memberid  , hndmask,  status, statusdate ) values(?,?,?,?,?,?,?)")
                dal.prepared.setInt(6, 0)
                dal.prepared.setTimestamp(7, Timestamp(0))
            } else {
                dal =
                    Dal("INSERT into bis_link (parenttype, parentid, membertype, memberid, hndmask) values(?,?,?,?,?)")
            }
            // The duplicate check runs against the bean's four key fields. exists() returns false
            // when any of them is 0, so a partly filled bean skips the check and is always
            // inserted.
            if (!exists()) {
                dal.prepared.setInt(1, parentTypeCode)
                dal.prepared.setInt(2, parentId)
                dal.prepared.setInt(3, memberTypeCode)
                dal.prepared.setInt(4, memberId)
                dal.prepared.setInt(5, mask)
                dal.prepared.executeUpdate()
                // The new key is read back with a separate last-insert query, not from the
                // statement's generated keys.
                id = DB_IO.getLastInsertId("bis_link")
                dal.close()
            } else {
                // -20 means the same parent/member pair already exists, and no row is written. -40
                // below means the insert threw.
                id = -20
                dal.close()
            }
        } catch (ex: Exception) {
            log.error("Exception inserting link parentType: $parentTypeCode memberType: $memberTypeCode - ${ex.message}")
            id = -40
        }
        return id
    }

    /**
     * Updates an existing bis_link record
     * @return success or failure
     */
    @Throws(Exception::class)
    fun update(): Boolean {
        var bOk = false
        try {
            val dal =
                Dal("UPDATE bis_link SET hndmask = ? WHERE parenttype = ? AND parentid = ? AND membertype = ? AND memberid = ?")
            dal.prepared.setInt(1, mask)
            dal.prepared.setInt(2, parentTypeCode)
            dal.prepared.setInt(3, parentId)
            dal.prepared.setInt(4, memberTypeCode)
            dal.prepared.setInt(5, memberId)
            dal.prepared.executeUpdate()
            bOk = true
            dal.close()
        } catch (ex: Exception) {
            log.error("Exception updating link parentType: $parentTypeCode memberType: $memberTypeCode${ex.message}")
        }
        return bOk
    }

    /**
     * Moves an existing bis_link record's parent id to a new parent
     * @param newParentId new parent id
     * @return success or failure
     */
    @Throws(Exception::class)
    fun move(newParentId: Int): Boolean {
        var bOk = false
        try {
            val dal =
                Dal("UPDATE bis_link SET parentid = ? WHERE parenttype = ? AND parentid = ? AND membertype = ? and memberid = ?")
            dal.prepared.setInt(1, newParentId)
            dal.prepared.setInt(2, parentTypeCode)
            dal.prepared.setInt(3, parentId)
            dal.prepared.setInt(4, memberTypeCode)
            dal.prepared.setInt(5, memberId)
            dal.prepared.executeUpdate()
            bOk = true
            dal.close()
        } catch (ex: Exception) {
            log.error("Exception moving link parentType: $parentTypeCode memberType: $memberTypeCode - ${ex.message}")
        }
        return bOk
    }

    /**
     * Deletes existing bis_link records with the supplied member type and id
     * @param memberTypeCode member type of records to delete
     * @param memberId member id of records to delete
     * @return success or failure
     */
    @Throws(Exception::class)
    fun deleteMember(memberTypeCode: Int, memberId: Int): Boolean {
        var bOk = false
        var dal: Dal? = null
        try {
            dal = Dal("DELETE FROM bis_link WHERE membertype = ? AND memberid = ?")
            dal.prepared.setInt(1, memberTypeCode)
            dal.prepared.setInt(2, memberId)
            dal.prepared.executeUpdate()
            bOk = true
            dal.close()
        } catch (ex: Exception) {
            log.error("Exception deleting member link type: $memberTypeCode id: $memberId - ${ex.message}")
        }
        return bOk
    }

    /**
     * Deletes existing bis_link records with the supplied parent type and id
     * @param parentTypeCode parent type of records to delete
     * @param parentId parent id of records to delete
     * @return success or failure
     */
    @Throws(Exception::class)
    fun deleteParent(parentTypeCode: Int, parentId: Int): Boolean {
        var bOk = false
        var dal: Dal? = null
        try {
            dal = Dal("DELETE FROM bis_link WHERE parenttype = ? AND parentid = ?")
            dal.prepared.setInt(1, parentTypeCode)
            dal.prepared.setInt(2, parentId)
            dal.prepared.executeUpdate()
            bOk = true
            dal.close()
        } catch (ex: Exception) {
            log.error("Exception deleting parent link type: $parentTypeCode id: $parentId - ${ex.message}")
        }
        return bOk
    }

    /**
     * Delete existing bis_link records with the supplied parent type and member type
     * @param parentTypeCode parent type of records to delete
     * @param memberTypeCode member type of records to delete
     * @param memberId id of member records to delete
     * @return success or failure
     */
    @Throws(Exception::class)
    fun deleteMemberForParentType(parentTypeCode: Int, memberTypeCode: Int, memberId: Int): Boolean {
        var bOk = false
        var dal: Dal? = null
        try {
            dal = Dal("DELETE FROM bis_link WHERE parenttype = ? AND  membertype = ? AND memberid = ?")
            dal.prepared.setInt(1, parentTypeCode)
            dal.prepared.setInt(2, memberTypeCode)
            dal.prepared.setInt(3, memberId)
            dal.prepared.executeUpdate()
            bOk = true
            dal.close()
        } catch (ex: Exception) {
            log.error("Exception deleting member for parent link parentType: $parentTypeCode memberType: $memberTypeCode - ${ex.message}")
        }
        return bOk
    }

    /**
     * Delete existing bis_link records with the supplied parent type and member type
     * @param parentTypeCode parent type of records to delete
     * @param parentId id of parent records to delete
     * @param memberTypeCode member type of records to delete
     * @return success or failure
     */
    @Throws(Exception::class)
    fun deleteParentForMemberType(parentTypeCode: Int, parentId: Int, memberTypeCode: Int): Boolean {
        var bOk = false
        var dal: Dal? = null
        try {
            // The placeholder order is parenttype, membertype, parentid, which differs from the
            // parameter order of the method.
            dal = Dal("DELETE FROM bis_link WHERE parenttype = ? AND  membertype = ? AND parentid = ?")
            dal.prepared.setInt(1, parentTypeCode)
            dal.prepared.setInt(2, memberTypeCode)
            dal.prepared.setInt(3, parentId)
            dal.prepared.executeUpdate()
            bOk = true
            dal.close()
        } catch (ex: Exception) {
            log.error("Exception deleting parent for member link parentType: $parentTypeCode memberType: $memberTypeCode - ${ex.message}")
        }
        return bOk
    }

    /**
     * Delete existing bis_link records with the supplied parent type, parent id and member type
     * @param parentTypeCode parent type of records to delete
     * @param parentId id of parent records to delete
     * @param memberTypeCode member type of records to delete
     * @return success or failure
     */
    @Throws(Exception::class)
    fun deleteMembersForParentAndMemberType(parentTypeCode: Int, parentId: Int, memberTypeCode: Int): Boolean {
        var bOk = false
        var dal: Dal? = null
        try {
            // Unlike deleteParentForMemberType, the bindings here follow the parameter order.
            dal = Dal("DELETE FROM bis_link WHERE parenttype = ? AND parentid = ? AND membertype = ?")
            dal.prepared.setInt(1, parentTypeCode)
            dal.prepared.setInt(2, parentId)
            dal.prepared.setInt(3, memberTypeCode)
            dal.prepared.executeUpdate()
            bOk = true
            dal.close()
        } catch (ex: Exception) {
            log.error("Exception deleting members for link parentType: $parentTypeCode memberType: $memberTypeCode - ${ex.message}")
        }
        return bOk
    }

    /**
     * Deletes existing bis_link records matching the parent and member fields of this bean
     * @return success or failure
     */
    @Throws(Exception::class)
    fun delete(): Boolean {
        var bOk = false
        var dal: Dal? = null
        try {
            // The bean's zero fields act as wildcards that choose the delete scope. For example,
            // parentTypeCode=1, parentId=0, memberTypeCode=51, memberId=7 skips the first three
            // branches and reaches the parentId == 0 branch. That deletes every type-1 parent link
            // of member 51/7, whatever the parent id.
            if (parentTypeCode != 0 && parentId != 0 && memberTypeCode != 0 && memberId != 0) {
                dal =
                    Dal("DELETE FROM bis_link WHERE parenttype = ? AND parentid = ? AND membertype = ? AND memberid = ?")
                dal.prepared.setInt(1, parentTypeCode)
                dal.prepared.setInt(2, parentId)
                dal.prepared.setInt(3, memberTypeCode)
                dal.prepared.setInt(4, memberId)
            } else if (parentTypeCode == 0 && parentId == 0) {
                dal = Dal("DELETE FROM bis_link WHERE membertype = ? AND memberid = ?")
                dal.prepared.setInt(1, memberTypeCode)
                dal.prepared.setInt(2, memberId)
            } else if (memberTypeCode == 0 && memberId == 0) {
                dal = Dal("DELETE FROM bis_link WHERE parenttype = ? AND parentid = ?")
                dal.prepared.setInt(1, parentTypeCode)
                dal.prepared.setInt(2, parentId)
            } else if (parentId == 0) {
                dal =
                    Dal("DELETE FROM bis_link WHERE parenttype = ? AND  membertype = ? AND memberid = ?")
                dal.prepared.setInt(1, parentTypeCode)
                dal.prepared.setInt(2, memberTypeCode)
                dal.prepared.setInt(3, memberId)
            } else {
                dal =
                    Dal("DELETE FROM bis_link WHERE parenttype = ? AND  membertype = ? AND parentid = ?")
                dal.prepared.setInt(1, parentTypeCode)
                dal.prepared.setInt(2, memberTypeCode)
                dal.prepared.setInt(3, parentId)
            }
            dal.prepared.executeUpdate()
            // Success here means only that no exception was thrown. A delete that matches no rows
            // still returns true.
            bOk = true
            dal.close()
        } catch (ex: Exception) {
            log.error("Exception deleting link parentType: $parentTypeCode memberType: $memberTypeCode - ${ex.message}")
        }
        return bOk
    }

    /**
     * Checks if link record described by contents of this bean exists in bis_link table
     * @return true if the record exists
     */
    @Throws(Exception::class)
    fun exists(): Boolean {
        var exists = false
        if (parentId != 0 && parentTypeCode != 0 && memberId != 0 && memberTypeCode != 0) {
            try {
                val dal =
                    Dal("SELECT * FROM bis_link WHERE parenttype = ? AND parentid = ? AND membertype = ? AND memberid = ?")
                dal.prepared.setInt(1, parentTypeCode)
                dal.prepared.setInt(2, parentId)
                dal.prepared.setInt(3, memberTypeCode)
                dal.prepared.setInt(4, memberId)
                val rs = dal.prepared.executeQuery()
                if (rs.next()) {
                    exists = true
                }
                rs.close()
                dal.close()
            } catch (ex: java.lang.Exception) {
                log.error("Exception fetching specific link - ${ex.message}")
            }
        }
        return exists
    }

    /**
     * Returns LinkBeanBase type instance for supplied bis_link.idx
     * @param id primary key (bis_link.idx) of LinkBeanBase type instance to return
     * @return Pair where Int value is return code and LinkBeanBase is instance
     */
    fun getById(id: Int): Pair<Int, LinkBeanBase?> {
        return try {
            var bean: LinkBeanBase? = null
            val dal = Dal("SELECT * FROM bis_link WHERE idx = ?")
            dal.prepared.setInt(1, id)
            val rs = dal.prepared.executeQuery()
            if (rs.next()) {
                bean = rs2bean(rs)
            }
            rs.close()
            dal.close()
            // Return codes: 0 with the bean when found, -5 with null when no row has this idx, and
            // -7 with null on an exception.
            if (bean != null)
                Pair(0, bean)
            else
                Pair(-5, null)
        } catch (e: Exception) {
            log.error(e.message)
            Pair(-7, null)
        }
    }

    fun getParentLink(parentType: Int, memberType: Int, memberId: Int):LinkBeanBase {
        // When no row matches, this plain LinkBeanBase comes back with default fields. Only the
        // first matching row is used, and status fields are not read.
        val link = LinkBeanBase()
        try {
            val dal = Dal("SELECT * FROM bis_link WHERE parenttype = ? AND membertype = ? AND memberid = ?")
            dal.prepared.setInt(1, parentType)
            dal.prepared.setInt(2, memberType)
            dal.prepared.setInt(3, memberId)
            val rs = dal.prepared.executeQuery()
            if (rs.next()) {
                link.id = rs.getInt("idx")
                link.parentTypeCode = rs.getInt("parenttype")
                link.parentId = rs.getInt("parentid")
                link.memberTypeCode = rs.getInt("membertype")
                link.memberId = rs.getInt("memberid")
                link.mask = rs.getInt("hndmask")
            }
            rs.close()
            dal.close()
            link.name = getLinkMemberName(link)
        } catch (ex: java.lang.Exception) {
            // Errors from this method are logged through Link's logger, not this class's logger.
            Link.log.error("Exception in getParentId - ${ex.message}")
        }
        return link
    }

    /**
     * Updates existing record statuscode for trigger and job link
     * @param code new status code
     * @return success or failure of update
     */
    @Throws(Exception::class)
    fun setStatusCode_2(code: Int): Boolean {
        var result = false
        try {
            val dal =
                Dal("UPDATE bis_link SET status = ?, statusdate = ? WHERE parenttype = ? AND  parentid = ? AND membertype = ? AND memberid = ?")
            dal.prepared.setInt(1, code)
            // The status date is the current time, so each status change also refreshes
            // statusdate.
            dal.prepared.setTimestamp(2, Timestamp(DateTime.now().millis))
            dal.prepared.setInt(3, parentTypeCode)
            dal.prepared.setInt(4, parentId)
            dal.prepared.setInt(5, memberTypeCode)
            dal.prepared.setInt(6, memberId)
            dal.prepared.executeUpdate()
            dal.close()
            result = true
            // The audit row is written only after the update has succeeded. A failure inside
            // logStatusCodeUpdate is logged there and does not change the result.
            logStatusCodeUpdate(code)
        } catch (ex: java.lang.Exception) {
            log.error("Exception fetching specific link - ${ex.message}")
        }
        return result
    }

    // -------- Private Member Functions ---------

    /**
     * Creates a set holding a new bean from the current record in the provided result set
     * @param rs bis_link recordset
     * @return set with the new LinkBeanBase filled with record information
     */
    @Throws(Exception::class)
    private fun rs2beans(rs: ResultSet?): Set<LinkBeanBase> {
        // Only the current row is converted, so the set holds at most one bean.
        val beans = HashSet<LinkBeanBase>()
        if (rs != null) {
            beans.add(rs2bean(rs))
        }
        return beans
    }

    // create new bean from result set

    @Throws(Exception::class)
    private fun rs2bean(rs: ResultSet?): LinkBeanBase {
        // On a null result set or an SQLException, the returned bean keeps its default field
        // values instead of failing.
        val bean = LinkBeanBase()
        try {
            if (rs != null) {
                bean.id = rs.getInt("idx")
                bean.parentTypeCode = rs.getInt("parenttype")
                bean.parentId = rs.getInt("parentid")
                bean.memberTypeCode = rs.getInt("membertype")
                bean.memberId = rs.getInt("memberid")
                bean.mask = rs.getInt("hndmask")
                bean.statusCode = rs.getInt("status")
                // replaceNull is applied to the timestamp before .time is read, so a row with a
                // null status date still yields a millisecond value. The ISO string is derived
                // from that same value.
                bean.statusDateTime = DB_IO.replaceNull(rs.getTimestamp("statusdate")).time
                bean.statusDateTimeISO = getISOFormattedDate(DateTime(bean.statusDateTime))
            }
        } catch (e: SQLException) {
            log.error("Exception reading DBLinkBean record - ${e.message}")
        }
        return bean
    }

    // create this from result set

    @Throws(Exception::class)
    private fun rs2this(rs: ResultSet?) {
        // This reads whatever row the cursor is on and does not advance it, so callers must call
        // rs.next() first.
        try {
            if (rs != null) {
                id = rs.getInt("idx")
                parentTypeCode = rs.getInt("parenttype")
                parentId = rs.getInt("parentid")
                memberTypeCode = rs.getInt("membertype")
                memberId = rs.getInt("memberid")
                mask = rs.getInt("hndmask")
                statusCode = rs.getInt("status")
                statusDateTime = DB_IO.replaceNull(rs.getTimestamp("statusdate")).time
                statusDateTimeISO = getISOFormattedDate(DateTime(statusDateTime))

            }
        } catch (e: SQLException) {
            log.error("Exception reading DBLinkBean record - ${e.message}")
        }
    }


    /**
     * Fills the shared companion-object map that getMemberName uses to find the table for a member
     * type code. The no-argument constructor and getMemberName call this, and only while the map
     * is empty, so the map is filled on first use whichever constructor built the bean.
     */
    private fun initTableNames() {
        tableNames[40] = "bis_group"
        tableNames[41] = "bis_group"
        tableNames[43] = "bis_group"
        tableNames[42] = "bis_group"
        tableNames[44] = "bis_group"
        tableNames[45] = "bis_group"

        tableNames[50] = "bis_sysuser"
        tableNames[51] = "bis_subscriber"
        tableNames[14] = "bis_calendar"
        tableNames[15] = "bis_eventfile"
        tableNames[53] = "bis_project"
        tableNames[54] = "bis_jobset"
        tableNames[1] = "bis_job"
        tableNames[2] = "bis_task"
        tableNames[22] = "bis_credential"
        tableNames[24] = "bis_runtimeenv"
    }

    @Throws(Exception::class)
    private fun getMemberName(linkBeanBase: LinkBeanBase?): String {
        var name = "n/a"
        // Ids and type codes of 0 or below are treated as unset and skip the lookup.
        if (linkBeanBase != null && linkBeanBase.memberId > 0 && linkBeanBase.memberTypeCode > 0) {
            try {
                // A type code with no mapped table gives an empty name, so no query runs and "n/a"
                // is returned.
                if (tableNames.size == 0) {
                    initTableNames()
                }
                val tableName = tableNames.getOrDefault(linkBeanBase.memberTypeCode, "")
                if (tableName.length > 0) {
                    // trigger files keep their name in the eventobj column
                    val column = if (linkBeanBase.memberTypeCode == 15) "eventobj" else "name"
                    val dal = Dal("SELECT $column FROM $tableName WHERE idx = ?")
                    dal.prepared.setInt(1, linkBeanBase.memberId)
                    val rs = dal.prepared.executeQuery()
                    if (rs.next()) {
                        // The name is cached on the bean as well as returned.
                        name = rs.getString(column)
                        linkBeanBase.name = name
                    }
                    rs.close()
                    dal.close()
                }
            } catch (e: Exception) {
                log.error("Exception - ${e.message}")
            }
        }
        return name
    }

    @Throws(Exception::class)
    private fun getParentName(linkBeanBase: LinkBeanBase?): String {
        var name = "n/a"
        if (linkBeanBase != null && linkBeanBase.parentId > 0 && linkBeanBase.parentTypeCode > 0) {
            try {
                val tableName = tableNames.getOrDefault(linkBeanBase.parentTypeCode, "")
                if (tableName.length > 0) {
                    // Parent names are always read from the name column, with no eventobj special
                    // case.
                    val dal = Dal("SELECT name FROM $tableName WHERE idx = ?")
                    dal.prepared.setInt(1, linkBeanBase.parentId)
                    val rs = dal.prepared.executeQuery()
                    if (rs.next()) {
                        name = rs.getString("name")
                        linkBeanBase.name = name
                    }
                }
            } catch (e: Exception) {
                log.error("Exception - ${e.message}")
            }
        }
        return name
    }

    @Throws(Exception::class)
    private fun getLinkMemberName(linkBean: LinkBeanBase): String {
        // if member is job or jobset then fqn else member name
        if (linkBean.memberTypeCode == 1) {
            linkBean.name = getFQNJob(linkBean.memberId)
        } else if (linkBean.memberTypeCode == 54) {
            linkBean.name = getFQNJobset(linkBean.memberId)
        } else {
            linkBean.name = getMemberName(linkBean)
        }
        return linkBean.name
    }

    // Utility Method to Get FQN for a jobId
    private fun getFQNJob(id: Int): String {
        val tuple = DMJobManager.getFqn(id)
        // getFqn signals success with 0 in the first element. On any other code the job name is an
        // empty string rather than "n/a".
        return if (tuple.first == 0) {
            tuple.second!!
        } else {
            ""
        }
    }

    private fun getFQNJobset(id: Int): String {
        val tuple = DMJobsetManager.getFqn(id)
        // This follows the same 0-means-success rule as getFQNJob; on failure the result is an
        // empty string.
        return if (tuple.first == 0) {
            tuple.second!!
        } else {
            ""
        }
    }

    /**
     * Logs a trigger file status update in bis_processobj
     */
    @Throws(Exception::class)
    private fun logStatusCodeUpdate(code: Int) {
        try {
            val dal1 = Dal(
                "INSERT INTO bis_processobj " +
                        "(started, completed, destobjid, destobjname, objtype, msg, statuscode, parentid) " +
                        "VALUES (?, ?, ?, ?, ?, ?, ?, ?)"
            )
            // Started and completed are both set to the current time, since the status change is
            // logged as a single instant.
            dal1.prepared.setTimestamp(1, Timestamp(DateTime.now().millis))
            dal1.prepared.setTimestamp(2, Timestamp(DateTime.now().millis))
            // The link's parentId, a trigger file id, goes into destobjid, and its memberId, a job
            // id, goes into the parentid column (parameter 8).
            dal1.prepared.setInt(3, parentId)
            // The name is whatever this bean currently holds, which the fetching constructors set
            // to the member's name.
            dal1.prepared.setString(4, name)
            dal1.prepared.setLong(5, 15) // trigger file object type
            val fileId = parentId
            val jobId = memberId
            val time = DateTime.now()
            val msg = "Trigger updated to $code for file id $fileId and job id $jobId by client update at ${
                getISOFormattedDate(
                    time
                )
            }"
            dal1.prepared.setString(6, msg)

            dal1.prepared.setLong(7, code.toLong())
            dal1.prepared.setInt(8, memberId)
            dal1.prepared.execute()
            dal1.prepared.close()
            dal1.close()
        } catch (e: Exception) {
            log.error("Exception fetching link member name - ${e.message}")
        }
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(DBLinkBean::class.java)

        // mapping of link type code to the table that the object is stored in
        private val tableNames: MutableMap<Int, String> = HashMap()
        /**
         * This is separate from the tableNames map and covers more codes: 16, 17 and 46 are mapped
         * here but not in tableNames. Any code not listed here returns an empty string.
         */
        fun getTableName(linkType: Int): String {
            return when (linkType) {
                1 -> "bis_job"
                2 -> "bis_task"
                14 -> "bis_calendar"
                15 -> "bis_eventfile"
                16 -> "bis_ai_trigger"
                17 -> "bis_alert"
                22 -> "bis_credential"
                24 -> "bis_runtimeenv"
                40, 41, 42, 43, 44, 45, 46 -> "bis_group"
                50 -> "bis_sysuser"
                51 -> "bis_subscriber"
                53 -> "bis_project"
                54 -> "bis_jobset"
                else -> ""
            }
        }

        /**
         * Deletes the link record with the supplied id
         * @param id idx of link to delete
         * @return 0 on success, -1 for an invalid id, -5 if not found, -7 on error
         */
        fun deleteLink(id: Int): Int {
            // Return codes: -1 for a non-positive id, -5 when no row has this idx, -7 when the
            // delete throws, and 0 on success.
            if (id <= 0)
                return -1
            if (!exists(id))
                return -5
            try {
                val dal =
                    Dal("DELETE FROM bis_link WHERE idx = ?")
                dal.prepared.setInt(1, id)
                dal.prepared.executeUpdate()
                dal.close()
                return 0
            } catch (ex: java.lang.Exception) {
                log.error("Exception fetching specific link - ${ex.message}")
                return -7
            }
        }

        /**
         * Checks if link record with supplied id exists
         * @param id of desired Link record
         * @return true if the record exists
         */

        fun exists(id: Int): Boolean {
            var exists = false
            // A non-positive id returns false without querying.
            if (id > 0) {
                try {
                    val dal = Dal("SELECT * FROM bis_link WHERE idx = ?")
                    dal.prepared.setInt(1, id)
                    val rs = dal.prepared.executeQuery()
                    if (rs.next()) {
                        exists = true
                    }
                    rs.close()
                    dal.close()
                } catch (ex: Exception) {
                    log.error("Exception fetching specific link - ${ex.message}")
                }
            }
            return exists
        }


        /**
         * Moves currently assigned parent for link to new parent
         * @param id of Link record
         * @param newParentId new parent id
         * @return boolean indicating success or failure
         */
        fun move(id: Int, newParentId: Int): Boolean {
            var bOk = false
            try {
                // This moves the link by its idx, so the caller does not need the parent or member
                // fields.
                val dal =
                    Dal("UPDATE bis_link SET parentid = ? WHERE idx = ?")
                dal.prepared.setInt(1, newParentId)
                dal.prepared.setInt(2, id)
                dal.prepared.executeUpdate()
                bOk = true
                dal.close()
            } catch (ex: java.lang.Exception) {
                log.error("Exception moving link - ${ex.message}")
            }
            return bOk
        }
    }
}
