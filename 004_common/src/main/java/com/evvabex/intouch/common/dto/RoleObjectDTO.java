/*
 * Pairs a role id with an object id and the object's name, and holds eight boolean right flags
 * through getters and setters that check nothing. Only the two strings have initializers. The ids
 * therefore start at 0 and every flag starts false by Java's defaults, so a new instance grants
 * nothing. The boolean getters use the get prefix, which bean introspection resolves to properties
 * named hasRead, hasCreate and so on.
 */
package com.evvabex.intouch.common.dto;

import io.micronaut.core.annotation.Introspected;
import io.swagger.v3.oas.annotations.media.Schema;

/**
 * The rights one role grants on one object, as flags; typeName names the kind of object.
 */
@Introspected
@Schema(name = "RoleObjectDTO")
public class RoleObjectDTO {
    /**
     * No initializer, so Java sets this int field to 0, and an unsaved entry has id 0.
     */
    private int id;
    private int roleId;
    private int objectId;
    private String name = "";
    private String typeName = "";
    /**
     * The flags are set one by one, and none implies another: setting hasAdmin to true leaves
     * hasRead false unless it is set as well.
     */
    private boolean hasRead;
    private boolean hasCreate;
    private boolean hasUpdate;
    private boolean hasDelete;
    private boolean hasExecute;
    private boolean hasCascade;
    private boolean hasImportExport;
    private boolean hasAdmin;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getRoleId() { return roleId; }
    public void setRoleId(int roleId) { this.roleId = roleId; }
    public int getObjectId() { return objectId; }
    public void setObjectId(int objectId) { this.objectId = objectId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public boolean getHasRead() { return hasRead; }
    public void setHasRead(boolean hasRead) { this.hasRead = hasRead; }
    public boolean getHasCreate() { return hasCreate; }
    public void setHasCreate(boolean hasCreate) { this.hasCreate = hasCreate; }
    public boolean getHasUpdate() { return hasUpdate; }
    public void setHasUpdate(boolean hasUpdate) { this.hasUpdate = hasUpdate; }
    public boolean getHasDelete() { return hasDelete; }
    public void setHasDelete(boolean hasDelete) { this.hasDelete = hasDelete; }
    public boolean getHasExecute() { return hasExecute; }
    public void setHasExecute(boolean hasExecute) { this.hasExecute = hasExecute; }
    public boolean getHasCascade() { return hasCascade; }
    public void setHasCascade(boolean hasCascade) { this.hasCascade = hasCascade; }
    public boolean getHasImportExport() { return hasImportExport; }
    public void setHasImportExport(boolean hasImportExport) { this.hasImportExport = hasImportExport; }
    public boolean getHasAdmin() { return hasAdmin; }
    public void setHasAdmin(boolean hasAdmin) { this.hasAdmin = hasAdmin; }
}
