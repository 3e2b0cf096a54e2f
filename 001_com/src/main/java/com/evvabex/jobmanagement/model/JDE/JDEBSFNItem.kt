/*
 * Mutable holder for a business function entry's step number and name.
 */
package com.evvabex.jobmanagement.model.JDE

class JDEBSFNItem {
    var step: Long = 0
    var name: String = ""
}
