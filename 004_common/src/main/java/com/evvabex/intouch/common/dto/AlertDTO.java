/*
 * Alert as the API exchanges it: id, name, subject, body and body type, its group and its owner,
 * each a private field with a get/set pair. Strings start empty and ints zero, so a fresh instance
 * holds no nulls. @Schema sets its name in the OpenAPI description.
 */
package com.evvabex.intouch.common.dto;

import io.micronaut.core.annotation.Introspected;
import io.swagger.v3.oas.annotations.media.Schema;

@Introspected
@Schema(name = "AlertDTO")
public class AlertDTO {
    private int id = 0;
    private String name = "";
    private String subject = "";
    private String body = "";
    private String bodyType = "";
    /**
     * groupId and groupName, like ownerId and ownerName, are set independently; updating one
     * member of a pair leaves the other as it was.
     */
    private int groupId = 0;
    private String groupName = "";
    private int ownerId = 0;
    private String ownerName = "";

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getBodyType() { return bodyType; }
    public void setBodyType(String bodyType) { this.bodyType = bodyType; }
    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public int getOwnerId() { return ownerId; }
    public void setOwnerId(int ownerId) { this.ownerId = ownerId; }
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String ownerName) { this.ownerName = ownerName; }
}
