/*
 * Chore task whose name forwards to the base property, while step keeps its own.
 */
package com.evvabex.jobmanagement.model.TM1

class TM1ProcessTask : TM1Process() {
    override var step: Long = 0
    override var name: String
        get(): String = super.name
        set(name: String) {
            super.name = name
        }
}
