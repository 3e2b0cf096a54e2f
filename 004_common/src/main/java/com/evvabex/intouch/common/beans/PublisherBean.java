/*
 * Plain Java bean for a publisher: an id, a name, an active flag and five admin flags, each read
 * and set through its own getter and setter. A new publisher is active and holds no admin role.
 */
package com.evvabex.intouch.common.beans;

import io.micronaut.core.annotation.Introspected;

/**
 * A publisher (user of the console) with the admin roles it holds.
 */
@Introspected
public class PublisherBean {
    private int id;
    private String name = "";
    /**
     * Starts true, unlike the admin flags, so a bean whose active flag is never set counts as
     * active.
     */
    private boolean active = true;
    private boolean rootAdmin;
    private boolean libraryAdmin;
    private boolean projectAdmin;
    private boolean securityAdmin;
    private boolean supportAdmin;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean getActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
    /**
     * For boolean fields, JavaBeans reads both is-getters and get-getters as properties, so these
     * give rootAdmin and the other flags, just as getActive gives active.
     */
    public boolean isRootAdmin() { return rootAdmin; }
    public void setRootAdmin(boolean rootAdmin) { this.rootAdmin = rootAdmin; }
    public boolean isLibraryAdmin() { return libraryAdmin; }
    public void setLibraryAdmin(boolean libraryAdmin) { this.libraryAdmin = libraryAdmin; }
    public boolean isProjectAdmin() { return projectAdmin; }
    public void setProjectAdmin(boolean projectAdmin) { this.projectAdmin = projectAdmin; }
    public boolean isSecurityAdmin() { return securityAdmin; }
    public void setSecurityAdmin(boolean securityAdmin) { this.securityAdmin = securityAdmin; }
    public boolean isSupportAdmin() { return supportAdmin; }
    public void setSupportAdmin(boolean supportAdmin) { this.supportAdmin = supportAdmin; }
}
