package com.evvabex.intouch.common.beans

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import io.micronaut.core.annotation.Introspected

/**
 * The rights a role grants on one object, held as flags and packed into one rights code (one bit
 * per right). A code of -1 has every bit set and so grants everything.
 */
@Introspected
@JsonIgnoreProperties(ignoreUnknown = true)
class RoleObjectRightsBean() {
    var hasRead = false
    var hasCreate = false
    var hasUpdate = false
    var hasDelete = false
    var hasExecute = false
    var hasCascade = false
    var hasImportExport = false
    var hasAdmin = false

    constructor(code: Int) : this() {
        hasRead = code and READ != 0
        hasCreate = code and CREATE != 0
        hasUpdate = code and UPDATE != 0
        hasDelete = code and DELETE != 0
        hasExecute = code and EXECUTE != 0
        hasCascade = code and CASCADE != 0
        hasImportExport = code and IMPORT_EXPORT != 0
        hasAdmin = code and ADMIN != 0
    }

    /** All eight flags set gives -1, the same code the full-rights callers pass. */
    @JsonIgnore
    fun getRightsCode(): Int {
        var code = 0
        if (hasRead) code = code or READ
        if (hasCreate) code = code or CREATE
        if (hasUpdate) code = code or UPDATE
        if (hasDelete) code = code or DELETE
        if (hasExecute) code = code or EXECUTE
        if (hasCascade) code = code or CASCADE
        if (hasImportExport) code = code or IMPORT_EXPORT
        if (hasAdmin) code = code or ADMIN
        return if (code == ALL) -1 else code
    }

    /** Short display form, one letter per granted right in the order R C U D X S I A. */
    @get:JsonIgnore
    val rights: String
        get() = buildString {
            if (hasRead) append('R')
            if (hasCreate) append('C')
            if (hasUpdate) append('U')
            if (hasDelete) append('D')
            if (hasExecute) append('X')
            if (hasCascade) append('S')
            if (hasImportExport) append('I')
            if (hasAdmin) append('A')
        }

    companion object {
        const val READ = 1
        const val CREATE = 2
        const val UPDATE = 4
        const val DELETE = 8
        const val EXECUTE = 16
        const val CASCADE = 32
        const val IMPORT_EXPORT = 64
        const val ADMIN = 128
        const val ALL = 255
    }
}
