/*
 * Shared string keys for server setting groups, email comparison modes and authentication modes,
 * plus a SETTINGS list holding the six server keys.
 */
package com.evvabex.interfaces;

import java.util.ArrayList;
import java.util.Arrays;

public interface ISettings {
	String SERVER_BASE = "serverBase";
	String SERVER_LDAP = "serverLdap";
	String SERVER_IAM = "serverIAM";
	String SERVER_EMAIL = "serverEmail";
	String SERVER_SMS = "serverSms";
	String SERVER_MESSAGING_PLATFORMS = "serverMessagingPlatforms";

	String EMAIL_COMPARISON_NONE = "none";
	String EMAIL_COMPARISON_ANY = "any";
	String EMAIL_COMPARISON_STARTS_WITH = "startsWith";
	String EMAIL_COMPARISON_ENDS_WITH = "endsWith";
	String EMAIL_COMPARISON_CONTAINS = "contains";
	String EMAIL_COMPARISON_EQUALS = "equals";

    String NATIVE_AUTHENTICATION = "native";
    String LDAP_AUTHENTICATION = "ldap";
    String MIXED_AUTHENTICATION = "mixed";

	/**
	 * A mutable list shared by every user of the interface, holding the server keys in declaration
	 * order.
	 */
	ArrayList<String> SETTINGS = new ArrayList<String>(Arrays.asList(SERVER_BASE, SERVER_LDAP, SERVER_IAM, SERVER_EMAIL, SERVER_SMS, SERVER_MESSAGING_PLATFORMS));

}
