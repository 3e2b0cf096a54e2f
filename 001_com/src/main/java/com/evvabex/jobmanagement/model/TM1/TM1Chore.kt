/*
 * Keeps a chore's name and its processes in a list where each process's step is its index;
 * addTm1Process inserts there, getProcess reads by index, and parameters merges all processes'
 * parameters.
 */
package com.evvabex.jobmanagement.model.TM1

class TM1Chore {
    var name: String? = null
    var tm1Processes: MutableList<TM1Process> = mutableListOf()

    fun addTm1Processes(list: List<TM1Process>) {
        this.tm1Processes = list.toMutableList()
    }

    fun addTm1Process(process: TM1Process) {
        // The step must lie between 0 and the current size, so adding step 2 to a one-item list
        // throws; inserting shifts later entries up.
        tm1Processes.add(process.step.toInt(), process)
    }

    fun getProcess(step: Int): TM1Process {
        return tm1Processes[step]
    }

    val parameters: Set<TM1ProcessParameter>
        // returns all of the parameters in a Chore by drilling down to the Parameter detail
        get() {
            val parms: MutableSet<TM1ProcessParameter> = HashSet()
            for (tm1Process: TM1Process in tm1Processes) {
                parms.addAll(tm1Process.parameters)
            }
            return parms
        }
}
