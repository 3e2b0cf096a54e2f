/*
 * Carries one jobset with its project and owner, each as an id plus a display name, and the
 * caller's rights on it, through plain getters and setters that check nothing. It does not
 * override equals or hashCode, unlike JobDTO, so two instances are equal only when they are the
 * same object.
 */
package com.evvabex.intouch.common.dto;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import io.micronaut.core.annotation.Introspected;
import io.swagger.v3.oas.annotations.media.Schema;

@Introspected
@Schema(name = "JobsetDTO")
public class JobsetDTO {
    private int id = 0;
    private String name = "";
    private String description = "";
    private int projectId = 0;
    private String projectName = "";
    private int ownerId = 0;
    private String ownerName = "";
    /**
     * Each instance gets a new rights object. The getter returns it live, and setRights stores the
     * caller's reference as it is.
     */
    private RoleObjectRightsBean rights = new RoleObjectRightsBean();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getProjectId() { return projectId; }
    public void setProjectId(int projectId) { this.projectId = projectId; }
    public String getProjectName() { return projectName; }
    public void setProjectName(String projectName) { this.projectName = projectName; }
    public int getOwnerId() { return ownerId; }
    public void setOwnerId(int ownerId) { this.ownerId = ownerId; }
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String ownerName) { this.ownerName = ownerName; }
    public RoleObjectRightsBean getRights() { return rights; }
    public void setRights(RoleObjectRightsBean rights) { this.rights = rights; }
}
