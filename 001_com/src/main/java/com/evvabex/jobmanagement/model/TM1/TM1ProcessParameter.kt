package com.evvabex.jobmanagement.model.TM1

class TM1ProcessParameter : TM1Process() {
    // Check if each of the process variables should instead reference the main TM1Process variables
    var process: String = ""

    /**
     * This override hides the inherited name, so the parameter's own name and the process name
     * (processName) are stored separately.
     */
    override var name: String = ""
    var defaultValue: String = ""
    var newValue: String = ""
    var prompt: String = ""
    var type: String = TM1Constants.JSON_TYPE_STRING
    /**
     * Reads and writes the inherited TM1Process name field, not the overridden name above.
     */
    var processName: String
        get(): String = super.name
        set(value: String) {
            super.name = value
        }
}
