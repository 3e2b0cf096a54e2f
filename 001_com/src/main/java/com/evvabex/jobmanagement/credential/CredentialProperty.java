/*
 * Names each credential attribute and pairs it with the string id from getId; some ids differ from
 * the constant, such as Owner with "ownerName" and PrivateKeyPath with "pkiAuthenticationFile".
 */
package com.evvabex.jobmanagement.credential;

public enum CredentialProperty {

    Name("name"),
    TypeName("typeName"),
    TypeDisplayName("typeDisplayName"),
    GroupName("groupName"),
    GroupId("groupId"),
    Server("server"),
    Login("login"),
    Owner("ownerName"),
    Rights("rights"),
    Password("password"),
    SSH_FTP("sshFtp"),
    Port("port"),
    Url("url"),
    PkiAuthentication("pkiAuthentication"),
    PrivateKeyPath("pkiAuthenticationFile"),
    PrivateKeyPassword("pkiAuthenticationFilePassword"),
    HostKeys("hostKeys"),
    /** General properties, add above */

    // add below
    Json("json")
    ;

    /**
     * Only assigned in the constructor, so each constant keeps its id.
     */
    private String id;

    private CredentialProperty(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
