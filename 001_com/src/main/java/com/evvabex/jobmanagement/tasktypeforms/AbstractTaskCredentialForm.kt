/*
 * Base for task forms that pick a stored credential from a combo box backed by a bean container;
 * callers fill the choices with setConnections and bind the selection to the task's connection
 * property through a FieldGroup.
 */
package com.evvabex.jobmanagement.tasktypeforms

import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.jobmanagement.JobTaskProperty
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.ui.ComboBox
import com.vaadin.ui.VerticalLayout

abstract class AbstractTaskCredentialForm : VerticalLayout(), TaskForm {
    /**
     * Declared before credential and the init block so it exists when createConnectionField
     * attaches it as the data source.
     */
    protected var connectionContainer: BeanItemContainer<CredentialDTO> = BeanItemContainer(CredentialDTO::class.java)
    protected var credential: ComboBox
    init {
        credential = createConnectionField()
    }

    fun setConnections(connections: List<CredentialDTO>?) {
        // Replaces all choices; a null list leaves the combo empty.
        this.connectionContainer.removeAllItems()
        connections?.let { this.connectionContainer.addAll(it) }
    }

    fun getCredentialName(): String {
        // Returns an empty string when nothing is selected.
        var name = ""
        if (credential.value != null) {
            name = (credential.value as CredentialDTO).name
        }
        return name
    }

    override fun bindFields(fieldGroup: FieldGroup) {
        fieldGroup.bind(credential, JobTaskProperty.CONNECTION.getId())
    }

    override fun unbindFields(fieldGroup: FieldGroup) {
        fieldGroup.unbind(credential)
    }

    private fun createConnectionField(): ComboBox {
        val comboBox = ComboBox("Credential")
        comboBox.setWidth("200px")
        comboBox.isNullSelectionAllowed = false
        comboBox.isTextInputAllowed = false
        comboBox.containerDataSource = connectionContainer
        comboBox.itemCaptionPropertyId = "name"
        comboBox.isRequired = true
        comboBox.isReadOnly = true
        return comboBox
    }
}
