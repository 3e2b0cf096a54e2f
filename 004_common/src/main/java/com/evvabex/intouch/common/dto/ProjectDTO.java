/*
 * Carries one project with its owner's id and name and the caller's rights on it, through plain
 * getters and setters that check nothing.
 */
package com.evvabex.intouch.common.dto;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import io.micronaut.core.annotation.Introspected;
import io.swagger.v3.oas.annotations.media.Schema;

@Introspected
@Schema(name = "ProjectDTO")
public class ProjectDTO {
    private int id = 0;
    private String name = "";
    private String description = "";
    private int ownerId = 0;
    private String ownerName = "";
    /**
     * Each project gets its own rights object. getRights returns it live, so edits made through
     * the getter change this DTO, and setRights stores the passed reference without copying it.
     */
    private RoleObjectRightsBean rights = new RoleObjectRightsBean();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getOwnerId() { return ownerId; }
    public void setOwnerId(int ownerId) { this.ownerId = ownerId; }
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String ownerName) { this.ownerName = ownerName; }
    public RoleObjectRightsBean getRights() { return rights; }
    public void setRights(RoleObjectRightsBean rights) { this.rights = rights; }
}
