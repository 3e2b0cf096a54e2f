package com.evvabex.jobmanagement.credential;

/**
 * Maps each field group to the class attribute value applied to its wrapping div.
 */
public enum CredentialStyle {
    /*
     * For each fieldgroup we will wrap the fields in a div. These enumerations
     * are the name of the class attribute that can be referenced in methods
     * that modify the module
     */

    CREDENTIAL_FORM("credential-form"),
    SERVER_FIELD("server-field"),
    LOGIN_FIELD("login-field");


    /**
     * Values must match the class names used wherever these divs are styled or looked up.
     */
    private final String name;

    private CredentialStyle(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
