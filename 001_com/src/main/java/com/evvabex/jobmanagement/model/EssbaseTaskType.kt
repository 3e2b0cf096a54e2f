/*
 * Lists the five Essbase task kinds: calculation, report, dimension build, export and load.
 */
package com.evvabex.jobmanagement.model

enum class EssbaseTaskType {
    ESSBASE_CALCULATION,
    ESSBASE_REPORT,
    ESSBASE_DIMENSION_BUILD,
    ESSBASE_EXPORT,
    ESSBASE_LOAD
}
