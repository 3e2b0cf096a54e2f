/*
 * Groups string constants as companion members, so code reads them as JDEConstants.JSON_STEP
 * without implementing the interface.
 */
package com.evvabex.jobmanagement.model.JDE

// json object definitions for JD Edwards input and output
interface JDEConstants {
    companion object {
        const val JSON_OPERATION = "Operation"
        const val JSON_RUN_OPERATION = "Run"
        const val JSON_OBJECTS = "Objects"
        const val JSON_OBJECT_TYPE = "ObjectType"
        const val JSON_REPORT = "Report"
        const val JSON_BSFN = "Business Function"
        /**
         * These three keys match JDEReportItem's property names exactly.
         */
        const val JSON_REPORT_NAME = "reportName"
        const val JSON_REPORT_VERSION = "reportVersion"
        const val JSON_FIRE_AND_FORGET = "fireAndForget"
        const val JSON_BSFN_NAME = "name"
        /**
         * Unlike the item classes' step property, this key is capitalised.
         */
        const val JSON_STEP = "Step"
    }
}
