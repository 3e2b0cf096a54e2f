/*
 * Contract shared by task-type forms for FieldGroup binding, visibility, view mode, help file
 * lookup and clearing.
 */
package com.evvabex.jobmanagement.tasktypeforms

import com.vaadin.data.fieldgroup.FieldGroup

interface TaskForm {
    fun bindFields(fieldGroup: FieldGroup)

    fun unbindFields(fieldGroup: FieldGroup)

    fun setViewMode()

    fun setVisible()

    fun setInvisible()

    fun getHelpFile(): String

    fun clear()
}
