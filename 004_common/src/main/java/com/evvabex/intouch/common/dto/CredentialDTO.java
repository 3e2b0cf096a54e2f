/*
 * Credential as the API exchanges it: identity, type and its display name, group, connection
 * settings, password, type settings json, owner and role rights. Each field is private with a
 * get/set pair, and the defaults hold no nulls: ints are zero, strings are empty and the rights
 * bean is a fresh one. Micronaut introspection and the OpenAPI schema name expose it to the web
 * layer.
 */
package com.evvabex.intouch.common.dto;

import com.evvabex.intouch.common.beans.RoleObjectRightsBean;
import io.micronaut.core.annotation.Introspected;
import io.swagger.v3.oas.annotations.media.Schema;

@Introspected
@Schema(name = "CredentialDTO")
public class CredentialDTO {
    private int id = 0;
    private String name = "";
    private String typeName = "";
    private String typeDisplayName = "";
    /**
     * groupId and groupName, and likewise ownerId and ownerName, are set separately; nothing here
     * keeps each pair in step.
     */
    private int groupId = 0;
    private String groupName = "";
    private String server = "";
    private int port = 0;
    private String login = "";
    /**
     * The secret is named password here but secret in SecureCredentialBean, so copying between the
     * two by property name does not carry it across.
     */
    private String password = "";
    private String json = "";
    private int ownerId = 0;
    private String ownerName = "";
    /**
     * Each DTO builds its own RoleObjectRightsBean, so getRights returns an object until a caller
     * passes null to setRights.
     */
    private RoleObjectRightsBean rights = new RoleObjectRightsBean();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public String getTypeDisplayName() { return typeDisplayName; }
    public void setTypeDisplayName(String typeDisplayName) { this.typeDisplayName = typeDisplayName; }
    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getServer() { return server; }
    public void setServer(String server) { this.server = server; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getLogin() { return login; }
    public void setLogin(String login) { this.login = login; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getJson() { return json; }
    public void setJson(String json) { this.json = json; }
    public int getOwnerId() { return ownerId; }
    public void setOwnerId(int ownerId) { this.ownerId = ownerId; }
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String ownerName) { this.ownerName = ownerName; }
    public RoleObjectRightsBean getRights() { return rights; }
    public void setRights(RoleObjectRightsBean rights) { this.rights = rights; }
}
