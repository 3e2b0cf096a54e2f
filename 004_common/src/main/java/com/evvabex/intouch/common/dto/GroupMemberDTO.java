/*
 * Links one member to a group: the group's id and type name and the member's id and name, each
 * with a get/set pair.
 */
package com.evvabex.intouch.common.dto;

import io.micronaut.core.annotation.Introspected;
import io.swagger.v3.oas.annotations.media.Schema;

@Introspected
@Schema(name = "GroupMemberDTO")
public class GroupMemberDTO {
    private int groupId = 0;
    private String groupTypeName = "";
    /**
     * Defaults are 0 and empty strings, so an unset member id reads as 0 rather than null.
     */
    private int memberId = 0;
    private String memberName = "";

    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public String getGroupTypeName() { return groupTypeName; }
    public void setGroupTypeName(String groupTypeName) { this.groupTypeName = groupTypeName; }
    public int getMemberId() { return memberId; }
    public void setMemberId(int memberId) { this.memberId = memberId; }
    public String getMemberName() { return memberName; }
    public void setMemberName(String memberName) { this.memberName = memberName; }
}
