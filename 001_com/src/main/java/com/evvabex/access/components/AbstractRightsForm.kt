/*
 * Builds a row of permission checkboxes and keeps a RightsModel in step with them. Each checkbox's
 * value-change listener writes its state into rights, so a change reaches the model whether it
 * comes from the user or from a set method. Checking Admin hides and clears the basic-rights row,
 * and checking Import/Export hides that row while Admin is off. Unchecking restores the row using
 * the remembered show flags. The show methods change only visibility, while the set methods change
 * values and so fire the listeners.
 */
package com.evvabex.access.components

import com.evvabex.access.model.RightsModel
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.CheckBox
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label

class AbstractRightsForm: HorizontalLayout()
{

    /**
     * Property initializers run in textual order, so these labels must stay above the checkboxes
     * that read them.
     */
    private val LABEL_CREATE = "Create"
    private val LABEL_READ = "Read"
    private val LABEL_UPDATE = "Update"
    private val LABEL_DELETE = "Delete"
    private val LABEL_EXECUTE = "Execute"
    private val LABEL_ADMIN = "Admin"
    private val LABEL_IMPORT_EXPORT = "Import/Export"
    private val LABEL_CASCADE = "Cascade"

    var ckCreate: CheckBox = CheckBox(LABEL_CREATE)
    var ckRead: CheckBox = CheckBox(LABEL_READ)
    var ckUpdate: CheckBox = CheckBox(LABEL_UPDATE)
    var ckDelete: CheckBox = CheckBox(LABEL_DELETE)
    var ckExecute: CheckBox = CheckBox(LABEL_EXECUTE)
    var ckAdmin: CheckBox = CheckBox(LABEL_ADMIN)
    var ckImportExport: CheckBox = CheckBox(LABEL_IMPORT_EXPORT)
    var ckCascade: CheckBox = CheckBox(LABEL_CASCADE)

    private val lOR: Label = Label("<b> OR </b>", ContentMode.HTML)

    /**
     * These flags let adminToggle restore the caller's chosen visibility when Admin is unchecked.
     * showImportExport starts false, so init hides Import/Export.
     */
    private var showExecute: Boolean = true
    private var showCreate: Boolean = true
    private var showDelete: Boolean = true
    private var showImportExport: Boolean = false

    /**
     * basicRightObjects is what Admin clears. allRightObjects adds Admin and then Import/Export
     * after the basic boxes, and resetOptions relies on that order.
     */
    private val basicRightObjects: MutableCollection<CheckBox> = mutableListOf()
    private val allRightObjects: MutableCollection<CheckBox> = mutableListOf()

    private val hlBasicRights = HorizontalLayout()
    private val hlAdminRights = HorizontalLayout()

    val rights = RightsModel()

    init {

        showImportExport(showImportExport)

        basicRightObjects.addAll(listOf(ckCreate, ckRead, ckUpdate, ckDelete, ckExecute, ckCascade))
        allRightObjects.addAll(basicRightObjects)
        allRightObjects.add(ckAdmin)
        allRightObjects.add(ckImportExport)

        setSpacing(true)

        // Each listener copies the new box value into the matching RightsModel field, and the cast
        // expects the property to hold a Boolean. The listeners are attached before Read is set to
        // true, so that default reaches rights.isRead.
        ckCreate.addValueChangeListener { valueChangeEvent ->
            val value = valueChangeEvent.property.value as Boolean
            rights.isCreate = value
        }

        ckRead.addValueChangeListener { valueChangeEvent ->
            val value = valueChangeEvent.property.value as Boolean
            rights.isRead = value
        }

        ckUpdate.addValueChangeListener { valueChangeEvent ->
            val value = valueChangeEvent.property.value as Boolean
            rights.isUpdate = value
        }

        ckDelete.addValueChangeListener { valueChangeEvent ->
            val value = valueChangeEvent.property.value as Boolean
            rights.isDelete = value
        }

        ckExecute.addValueChangeListener { valueChangeEvent ->
            val value = valueChangeEvent.property.value as Boolean
            rights.isExecute = value
        }

        // Admin and Import/Export also change which rows are visible, after the model field is
        // updated.
        ckAdmin.addValueChangeListener { valueChangeEvent ->
            val value = valueChangeEvent.property.value as Boolean
            rights.isAdmin = value
            adminToggle(value)
        }
        ckImportExport.addValueChangeListener { valueChangeEvent ->
            val value = valueChangeEvent.property.value as Boolean
            rights.isImportExport = value
            importExportToggle(value)
        }
        ckCascade.addValueChangeListener { valueChangeEvent ->
            val value = valueChangeEvent.property.value as Boolean
            rights.isCascade = value
        }

        // set defaults
        ckRead.setValue(true)

        // createHeader fills hlBasicRights and hlAdminRights, which the toggle methods later show
        // or hide.
        addComponents(createHeader())

    }

    /**
     * The OR label sits in the basic row and shows while either Admin or Import/Export is visible.
     */
    fun showAdmin(value : Boolean){
        ckAdmin.isVisible = value
        lOR.isVisible = ckAdmin.isVisible || ckImportExport.isVisible
    }

    /**
     * The value is also stored, so unchecking Admin keeps Execute hidden if the caller hid it.
     */
    fun showExecute(value: Boolean){
        showExecute = value
        ckExecute.isVisible = value
    }

    /**
     * Nothing is stored here: after Admin is unchecked, Cascade visibility follows showCreate
     * instead.
     */
    fun showCascade(value: Boolean){
        ckCascade.isVisible = value
    }

    /**
     * Unchecking Admin reuses this flag for Cascade visibility as well as Create.
     */
    fun showCreate(value: Boolean){
        showCreate = value
        ckCreate.isVisible = value
    }

    fun showDelete(value: Boolean){
        showDelete = value
        ckDelete.isVisible = value
    }

    fun showImportExport(value: Boolean){
        showImportExport = value
        ckImportExport.isVisible = value
    }

    /**
     * Setting a value fires the box's listener when the value changes, so these setters also
     * update rights and, for Admin, row visibility.
     */
    fun setCreate(value: Boolean){
        ckCreate.value = value
    }

    fun setRead(value: Boolean){
        ckRead.value = value
    }

    fun setUpdate(value: Boolean){
        ckUpdate.value = value
    }

    fun setDelete(value: Boolean){
        ckDelete.value = value
    }

    fun setExecute(value: Boolean){
        ckExecute.value = value
    }

    fun setAdmin(value: Boolean){
        ckAdmin.value = value
    }

    fun setCascade(value: Boolean){
        ckCascade.value = value
    }

    fun isSetCreate(): Boolean = ckCreate.value as Boolean
    fun isSetRead(): Boolean = ckRead.value as Boolean
    fun isSetUpdate(): Boolean = ckUpdate.value as Boolean
    fun isSetDelete(): Boolean = ckDelete.value as Boolean
    fun isSetExecute(): Boolean = ckExecute.value as Boolean
    fun isSetAdmin(): Boolean = ckAdmin.value as Boolean
    fun isImportExport(): Boolean = ckImportExport.value as Boolean
    /**
     * Unlike the other setters, this one also recomputes the OR label from the current visibility.
     */
    fun setImportExport(value: Boolean){
        ckImportExport.value = value
        lOR.isVisible = ckImportExport.isVisible || ckAdmin.isVisible

    }
    fun isSetCascade(): Boolean = ckCascade.value as Boolean

    /**
     * Example: Read is checked and Admin gets checked. The basic row hides, and every basic box is
     * set false, which through their listeners clears rights.isRead too. Unchecking Admin clears
     * the boxes again, restores each box's visibility from the show flags, and makes Cascade
     * visible only if showCreate is true.
     */
    private fun adminToggle(value: Boolean){
        showBasicRights(!value)
        clearBasicRights()
        if (!value) {
            ckCreate.isVisible = showCreate
            ckRead.isVisible = true
            ckUpdate.isVisible = true
            ckDelete.isVisible = true
            ckExecute.isVisible = showExecute
            setCascade(false)
            ckCascade.isVisible = showCreate
        }
    }

    /**
     * While Admin is checked the basic row is already hidden, so an Import/Export change leaves it
     * alone.
     */
    private fun importExportToggle(value: Boolean){
        if (!isSetAdmin())
            showBasicRights(!value)
    }


    /**
     * Visibility comes from the current Admin and Import/Export box values: the row shows only
     * when both are unchecked.
     */
    private fun showBasicRights(value: Boolean){
        hlBasicRights.isVisible = (!isSetAdmin() && !isImportExport())
    }

    /**
     * Each assignment fires that box's listener, so the model fields follow.
     */
    private fun clearBasicRights(){
        for (e: CheckBox in basicRightObjects) e.value = false
    }

    private fun clearAdminRights() {
        ckAdmin.value = false
        ckImportExport.value = false
    }

    /**
     * Returns true at the first checked box among all eight, and false when none is checked.
     */
    fun optionsSet(): Boolean{
        var anything = false
        for (e: CheckBox in allRightObjects){
            if (e.value as Boolean){
                anything = true
                break
            }
        }
        return anything
    }

    /**
     * Trace with Admin and Import/Export checked: the basic boxes go false first. Admin then goes
     * false and calls adminToggle, which keeps the row hidden because Import/Export is still
     * checked. Finally Import/Export goes false, importExportToggle runs, and the row shows again.
     */
    fun resetOptions(){
        for (e: CheckBox in allRightObjects) {
            e.value = false
        }
    }

    /**
     * The OR label is placed in the basic row after Cascade, so it hides whenever that row hides.
     */
    private fun createHeader(): HorizontalLayout{
        val hl = HorizontalLayout()
        hl.setSpacing(true)
        hlBasicRights.setSpacing(true)
        hlBasicRights.addComponents(ckCreate, ckRead, ckUpdate, ckDelete, ckExecute, ckCascade, lOR)
        hlAdminRights.setSpacing(true)
        hlAdminRights.addComponents(ckAdmin, ckImportExport)

        hl.addComponents(hlBasicRights, hlAdminRights)
        return hl
    }


}
