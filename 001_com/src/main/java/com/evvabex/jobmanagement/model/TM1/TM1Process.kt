/*
 * Base process model holding a name, security flag, step position and a parameter set searched by
 * name ignoring case; update copies only newValue onto a match.
 */
package com.evvabex.jobmanagement.model.TM1

open class TM1Process {
    open var name: String = ""
    var hasSecurityAccess: Boolean = false
    open var step: Long = 0
    
    var parameters: MutableSet<TM1ProcessParameter> = HashSet()
    
    fun getParameter(name: String): TM1ProcessParameter? {
        var parameter: TM1ProcessParameter? = null
        for (param: TM1ProcessParameter in parameters) {
            if (param.name.equals(name, ignoreCase = true)) {
                parameter = param
                break
            }
        }
        return parameter
    }

    fun update(parameter: TM1ProcessParameter) {
        // A stored "YEAR" matches "Year"; unknown names are skipped silently.
        val param: TM1ProcessParameter? = getParameter(parameter.name)
        if (param != null) {
            param.newValue = parameter.newValue
        }
    }
}
