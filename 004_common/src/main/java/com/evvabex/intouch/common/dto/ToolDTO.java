/*
 * Describes one tool by type name, display name, default json and the credentialBased flag,
 * through getters and setters that check nothing.
 */
package com.evvabex.intouch.common.dto;

import io.micronaut.core.annotation.Introspected;
import io.swagger.v3.oas.annotations.media.Schema;

/**
 * A task type the server offers; credentialBased tells whether its tasks need a credential.
 */
@Introspected
@Schema(name = "ToolDTO")
public class ToolDTO {
    private String typeName = "";
    private String displayName = "";
    /**
     * No initializer, so the field is false by Java's default.
     */
    private boolean credentialBased;
    private String defaultJson = "";

    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getDefaultJson() { return defaultJson; }
    public void setDefaultJson(String defaultJson) { this.defaultJson = defaultJson; }
    /**
     * Both getters return the same field, so tools that look for either getCredentialBased or
     * isCredentialBased read one value, and setCredentialBased changes what both return.
     */
    public boolean getCredentialBased() { return credentialBased; }
    public boolean isCredentialBased() { return credentialBased; }
    public void setCredentialBased(boolean credentialBased) { this.credentialBased = credentialBased; }
}
