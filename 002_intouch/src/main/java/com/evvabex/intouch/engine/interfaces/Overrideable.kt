package com.evvabex.intouch.engine.interfaces

import org.json.simple.JSONObject

/** A task whose settings a run may override: true when the tool took the value. */
interface Overrideable {
    /**
     * True when the tool accepted [value] for [property].
     */
    fun setOverride(property: String, value: String): Boolean
    /**
     * True when the tool accepted the overrides in [jo].
     */
    fun setOverrides(jo: JSONObject): Boolean
}
