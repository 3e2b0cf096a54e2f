package com.evvabex.jobmanagement.credential.forms;

import com.evvabex.jobmanagement.tasktypeforms.AbstractCredentialForm;
import com.evvabex.jobmanagement.tasktypeforms.schema.SchemaCredentialForm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CredentialFormFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger(CredentialFormFactory.class);

    /**
     * Defaults to authType "credentials" with the labels "Password" and "Login"; use the longer
     * overload for other labels.
     */
    public static AbstractCredentialForm createForm(String type, Boolean isUpdate) {
        return createForm(type, isUpdate, "credentials", "Password", "Login");
    }

    /**
     * Every type goes to SchemaCredentialForm; type is not checked here, so a new type needs no
     * branch in this factory.
     */
    public static AbstractCredentialForm createForm(String type, Boolean isUpdate,
            String authType, String secretLabel, String loginLabel) {
        LOGGER.debug("Creating schema-driven credential form for type: {} authType: {}",
                type, authType);
        return new SchemaCredentialForm(type, isUpdate, authType,
                secretLabel, loginLabel);
    }
}
