/*
 * Plain Java bean for a stored schedule, with one getter and setter per field and a
 * RoleObjectRightsBean for the rights on it. Every field starts non-null: strings empty, dates
 * Date(0), counts 0 and expirationType 1. Rights also travel as an int code: getRightsCode reads
 * it and is left out of JSON, and applyRightsCode swaps in a new rights object built from a code.
 */
package com.evvabex.intouch.common.beans;

import com.fasterxml.jackson.annotation.JsonIgnore;
import io.micronaut.core.annotation.Introspected;
import java.util.Date;

/**
 * A stored schedule. scheduleType is the type code 1 to 7 (day, week, weekday, weekend, month/specific days, month/relative days, custom); expirationType is never 1, date 2, count 3. json holds the settings of the schedule type.
 */
@Introspected
public class ScheduleBean {
    private int id = 0;
    private String name = "";
    private String typeName = "";
    /**
     * enabled and onTimeOnly both start false, so a new schedule stays disabled until it is set.
     */
    private boolean enabled = false;
    private boolean onTimeOnly = false;
    private int scheduleType = 0;
    private String scheduleTypeName = "";
    private int expirationType = 1;
    /**
     * The dates start at Date(0) rather than null, so a fresh bean's getters return no null unless
     * a setter puts one in.
     */
    private Date startDate = new Date(0);
    private Date endDate = new Date(0);
    private Date lastRanDate = new Date(0);
    private Date nextExecutionDate = new Date(0);
    /**
     * Both counters start at 0 and are only stored here; no method compares them.
     */
    private int usageCount = 0;
    private int maxUsageCount = 0;
    private String json = "";
    private String credentialName = "";
    private String skillName = "";
    private String skillInput = "";
    private int groupId = 0;
    private String groupName = "";
    private int ownerId = 0;
    private String ownerName = "";
    /**
     * Starts with every flag off, so getRightsCode gives 0 on a new bean.
     */
    private RoleObjectRightsBean rights = new RoleObjectRightsBean();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    /**
     * getEnabled and isEnabled both read the same field, so either accessor yields the enabled
     * property.
     */
    public boolean getEnabled() { return enabled; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean getOnTimeOnly() { return onTimeOnly; }
    public void setOnTimeOnly(boolean onTimeOnly) { this.onTimeOnly = onTimeOnly; }
    public int getScheduleType() { return scheduleType; }
    public void setScheduleType(int scheduleType) { this.scheduleType = scheduleType; }
    public String getScheduleTypeName() { return scheduleTypeName; }
    public void setScheduleTypeName(String scheduleTypeName) { this.scheduleTypeName = scheduleTypeName; }
    public int getExpirationType() { return expirationType; }
    public void setExpirationType(int expirationType) { this.expirationType = expirationType; }
    public Date getStartDate() { return startDate; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public Date getEndDate() { return endDate; }
    public void setEndDate(Date endDate) { this.endDate = endDate; }
    public Date getLastRanDate() { return lastRanDate; }
    public void setLastRanDate(Date lastRanDate) { this.lastRanDate = lastRanDate; }
    public Date getNextExecutionDate() { return nextExecutionDate; }
    public void setNextExecutionDate(Date nextExecutionDate) { this.nextExecutionDate = nextExecutionDate; }
    public int getUsageCount() { return usageCount; }
    public void setUsageCount(int usageCount) { this.usageCount = usageCount; }
    public int getMaxUsageCount() { return maxUsageCount; }
    public void setMaxUsageCount(int maxUsageCount) { this.maxUsageCount = maxUsageCount; }
    public String getJson() { return json; }
    public void setJson(String json) { this.json = json; }
    public String getCredentialName() { return credentialName; }
    public void setCredentialName(String credentialName) { this.credentialName = credentialName; }
    public String getSkillName() { return skillName; }
    public void setSkillName(String skillName) { this.skillName = skillName; }
    public String getSkillInput() { return skillInput; }
    public void setSkillInput(String skillInput) { this.skillInput = skillInput; }
    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public int getOwnerId() { return ownerId; }
    public void setOwnerId(int ownerId) { this.ownerId = ownerId; }
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String ownerName) { this.ownerName = ownerName; }
    /**
     * Returns the held object itself, so changing its flags changes this schedule's rights and its
     * rights code.
     */
    public RoleObjectRightsBean getRights() { return rights; }
    public void setRights(RoleObjectRightsBean rights) { this.rights = rights; }

    /**
     * JSON carries the rights object instead of this code; full rights read back as -1, as
     * RoleObjectRightsBean computes it.
     */
    @JsonIgnore
    public int getRightsCode() { return rights.getRightsCode(); }

    /** Replaces the rights with those the code grants. */
    public void applyRightsCode(int code) { this.rights = new RoleObjectRightsBean(code); }
}
