/*
 * Holds the JSON property names, REST path fragments, authentication scheme names, header keys,
 * HTTP methods and message formats used to talk to a TM1 server. Keeping them in an interface's
 * companion object lets callers write TM1Constants.NAME without an instance, and const makes each
 * a compile-time value.
 */
package com.evvabex.jobmanagement.model.TM1

import java.net.HttpURLConnection

interface TM1Constants {
    companion object {
        // JSON Tags
        const val JSON_CONNECTION: String = "Connection"
        const val JSON_AUTHENTICATION_MODE: String = "AuthenticationMode"
        const val JSON_HTTPS: String = "Https"
        const val JSON_PORT: String = "Port"
        const val JSON_NAMESPACE: String = "Namespace"
        const val JSON_SERVER: String = "Server"
        const val JSON_LOGIN: String = "Login"
        const val JSON_PASSWORD: String = "Password"
        const val JSON_CLIENT_CAM_URI: String = "ClientCamUri"
        const val JSON_OPERATION: String = "Operation"
        const val JSON_RUN_OPERATION: String = "Run"
        const val JSON_OBJECTS: String = "Objects"
        const val JSON_OBJECT_TYPE: String = "ObjectType"
        const val JSON_OBJECT: String = "Object"
        const val JSON_CHORE: String = "Chore"
        const val JSON_PROCESS: String = "Process"
        const val JSON_PARAMETERS: String = "Parameters"
        const val JSON_PARAMETER: String = "Parameter"
        const val JSON_NAME: String = "Name"
        const val JSON_VALUE: String = "Value"
        const val JSON_DEFAULT_VALUE: String = "DefaultValue"
        const val JSON_NEW_VALUE: String = "NewValue"
        const val JSON_PROMPT: String = "Prompt"
        /**
         * Lowercase "value" holds array items, unlike JSON_VALUE "Value"; JSON keys are
         * case-sensitive, so the two are not interchangeable.
         */
        const val JSON_ARRAY_ITEMS: String = "value"
        const val JSON_HAS_SECURITY_ACCESS: String = "HasSecurityAccess"
        const val JSON_TASKS: String = "Tasks"
        const val JSON_STEP: String = "Step"
        const val JSON_TYPE: String = "Type"
        /**
         * TM1ProcessParameter starts its type as this String value.
         */
        const val JSON_TYPE_STRING: String = "String"
        const val JSON_TYPE_NUMERIC: String = "Numeric"
        const val JSON_ID: String = "ID"

        // HTTP Tags
        const val TM1_API_FRAGMENT: String = "/api/v1"
        const val HTTPS: String = "https://"
        const val HTTP: String = "http://"
        const val AUTHORIZATION_HEADER_KEY: String = "Authorization"
        const val CAM_NAMESPACE_AUTHENTICATION: String = "CAMNamespace"
        const val CAM_PASSPORT_AUTHENTICATION: String = "CAMPassport"
        const val BASIC_AUTHENTICATION: String = "Basic"
        const val NEGOTIATE_AUTHENTICATION: String = "Negotiate"
        const val REALM: String = "TM1"
        const val AUTHENTICATION_HEADER_RESPONSE_KEY: String = "WWW-Authenticate"
        const val COOKIE_REQUEST_HEADER_KEY: String = "Cookie"
        const val COOKIE_RESPONSE_HEADER_KEY: String = "Set-Cookie"
        const val LOGOUT_TAG: String = "/api/logout"
        /**
         * The backslash stops Kotlin from treating $value as a string template, so the literal
         * "$value" reaches the URL.
         */
        const val VERSION_TAG: String = "/Configuration/ProductVersion/\$value"
        const val PROCESSES_TAG: String = "/Processes"
        const val CHORES_TAG: String = "/Chores"
        const val EXECUTE_TAG: String = "/tm1.Execute"
        const val CONFIGURATION_TAG: String = "/Configuration"
        /**
         * Escaped dollars give literal $expand and $select, returning each task with its Process
         * narrowed to the Name field.
         */
        const val CHORE_TASKS_TAG: String = "/Tasks?\$expand=Process(\$select=Name)"
        const val ACTIVE_SESSION_TAG: String = "/ActiveSession"
        const val SESSIONS_TAG: String = "/Sessions"
        const val CLOSE_TAG: String = "/tm1.Close"

        /**
         * Taken from HttpURLConnection, which gives 401; const is allowed because that field is
         * itself a compile-time constant.
         */
        const val REST_UNAUTHORIZED: Int = HttpURLConnection.HTTP_UNAUTHORIZED
        const val REST_GET_REQUEST: String = "GET"
        const val REST_POST_REQUEST: String = "POST"

        /**
         * Expects an Int for %d when passed to String.format; a non-integer argument throws
         * IllegalFormatConversionException.
         */
        const val FAILURE_RESPONSE_CODE: String = "TM1 failure response code received. Code: %d"
        const val FAILURE_RESPONSE_MSG: String = "TM1 message: %s"

        const val CAM_PASSPORT_COOKIE_RESPONSE_HEADER_KEY: String = "cam_passport"
        /**
         * Evaluates to 11, the length of "CAMPassport", and follows that constant if it changes.
         */
        const val CAM_PASSPORT_AUTHENTICATION_LENGTH: Int = CAM_PASSPORT_AUTHENTICATION.length
    }
}
