package com.evvabex.intouch.common.beans;

import io.micronaut.core.annotation.Introspected;

/**
 * The rights one role grants on one object (job, jobset, project, credential, schedule, trigger
 * file or a group of them); typeCode names the kind of object.
 */
@Introspected
public class RoleObjectBean {
    private int id;
    private int roleId;
    private int objectId;
    private String objectName = "";
    private int typeCode;
    private RoleObjectRightsBean rights = new RoleObjectRightsBean();

    /**
     * The no-argument form starts with no right granted, code 0.
     */
    public RoleObjectBean() {
    }

    /**
     * Builds the rights from a packed code: -1 or 255 grants every right, 0 grants none.
     */
    public RoleObjectBean(int rightsCode) {
        this.rights = new RoleObjectRightsBean(rightsCode);
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getRoleId() { return roleId; }
    public void setRoleId(int roleId) { this.roleId = roleId; }
    public int getObjectId() { return objectId; }
    public void setObjectId(int objectId) { this.objectId = objectId; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }
    public int getTypeCode() { return typeCode; }
    public void setTypeCode(int typeCode) { this.typeCode = typeCode; }
    public RoleObjectRightsBean getRights() { return rights; }
    /**
     * rights must not be null, because getRightsCode reads through it.
     */
    public void setRights(RoleObjectRightsBean rights) { this.rights = rights; }

    /**
     * Returns -1 when all eight rights are set; throws NullPointerException if setRights was given
     * null.
     */
    public int getRightsCode() { return rights.getRightsCode(); }

    /** Replaces the rights with those the code grants. */
    public void applyRightsCode(int code) { this.rights = new RoleObjectRightsBean(code); }
}
