/*
 * Plain JavaBean with one private field and a get/set pair per property, so Micronaut
 * introspection can read and write it without reflection.
 */
package com.evvabex.intouch.common.beans;

import io.micronaut.core.annotation.Introspected;

/**
 * A stored credential as a task reads it: where it connects, the secret, and json with the
 * settings of its credential type.
 */
@Introspected
public class SecureCredentialBean {
    /**
     * An int id, so an unset id reads as 0; there is no separate unset state.
     */
    private int id;
    /**
     * Strings start empty rather than null, so readers can call string methods on a fresh bean;
     * this holds only until a setter is passed null.
     */
    private String name = "";
    private String typeName = "";
    private String server = "";
    /**
     * Port starts at 0 until a real port is set.
     */
    private int port;
    private String login = "";
    private String secret = "";
    private String json = "";

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public String getServer() { return server; }
    public void setServer(String server) { this.server = server; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getLogin() { return login; }
    public void setLogin(String login) { this.login = login; }
    public String getSecret() { return secret; }
    public void setSecret(String secret) { this.secret = secret; }
    public String getJson() { return json; }
    public void setJson(String json) { this.json = json; }
}
