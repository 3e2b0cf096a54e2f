/*
 * Holds one session's state: its id, token and magicNumber, start and last-activity dates, the
 * publisher's name and id, the server, and five separate admin flags. All fields have plain
 * getters and setters that check nothing, and every String and Date field starts non-null. Nothing
 * here links the flags, so setting rootAdmin to true leaves the other four unchanged.
 */
package com.evvabex.intouch.common.dto;

import io.micronaut.core.annotation.Introspected;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Date;

@Introspected
@Schema(name = "SessionDTO")
public class SessionDTO {
    private int sessionId = 0;
    private String sessionToken = "";
    private long magicNumber = 0L;
    /**
     * Both Date fields start at the epoch instant. Their getters return the stored mutable Date,
     * so a caller that changes it changes the session.
     */
    private Date started = new Date(0);
    private Date lastActivity = new Date(0);
    private String publisher = "";
    private String server = "";
    private int publisherId = 0;
    /**
     * All five admin flags default to false, so a new session holds no admin role until a setter
     * is called.
     */
    private boolean rootAdmin = false;
    private boolean libraryAdmin = false;
    private boolean projectAdmin = false;
    private boolean securityAdmin = false;
    private boolean supportAdmin = false;

    public int getSessionId() { return sessionId; }
    public void setSessionId(int sessionId) { this.sessionId = sessionId; }
    public String getSessionToken() { return sessionToken; }
    public void setSessionToken(String sessionToken) { this.sessionToken = sessionToken; }
    public long getMagicNumber() { return magicNumber; }
    public void setMagicNumber(long magicNumber) { this.magicNumber = magicNumber; }
    public Date getStarted() { return started; }
    public void setStarted(Date started) { this.started = started; }
    public Date getLastActivity() { return lastActivity; }
    public void setLastActivity(Date lastActivity) { this.lastActivity = lastActivity; }
    public String getServer() { return server; }
    public void setServer(String server) { this.server = server; }
    public String getPublisher() { return publisher; }
    public void setPublisher(String publisher) { this.publisher = publisher; }
    public int getPublisherId() { return publisherId; }
    public void setPublisherId(int publisherId) { this.publisherId = publisherId; }
    /**
     * These boolean getters take the get prefix, which bean introspection accepts for booleans,
     * giving properties named rootAdmin and so on.
     */
    public boolean getRootAdmin() { return rootAdmin; }
    public void setRootAdmin(boolean rootAdmin) { this.rootAdmin = rootAdmin; }
    public boolean getLibraryAdmin() { return libraryAdmin; }
    public void setLibraryAdmin(boolean libraryAdmin) { this.libraryAdmin = libraryAdmin; }
    public boolean getProjectAdmin() { return projectAdmin; }
    public void setProjectAdmin(boolean projectAdmin) { this.projectAdmin = projectAdmin; }
    public boolean getSecurityAdmin() { return securityAdmin; }
    public void setSecurityAdmin(boolean securityAdmin) { this.securityAdmin = securityAdmin; }
    public boolean getSupportAdmin() { return supportAdmin; }
    public void setSupportAdmin(boolean supportAdmin) { this.supportAdmin = supportAdmin; }
}
