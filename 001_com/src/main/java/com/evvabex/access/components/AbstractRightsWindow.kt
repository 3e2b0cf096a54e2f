/*
 * Provides a captioned window holding eight rights checkboxes in one horizontal row, for
 * subclasses to extend. The init block creates the boxes, places them in hlOptions and sets that
 * row as the window content. optionsSet and resetOptions walk hlOptions by index instead of
 * keeping a list, so they act on whatever components the row contains.
 */
package com.evvabex.access.components

import com.vaadin.ui.CheckBox
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Window

abstract class AbstractRightsWindow protected constructor(caption: String?) : Window() {
    private val LABEL_CREATE = "Create"
    private val LABEL_READ = "Read"
    private val LABEL_UPDATE = "Update"
    private val LABEL_DELETE = "Delete"
    private val LABEL_EXECUTE = "Execute"
    private val LABEL_ADMIN = "Admin"
    private val LABEL_CASCADE = "Cascade"
    private val LABEL_IMPORT_EXPORT = "Import/Export"

    var ckCreate: CheckBox
    var ckRead: CheckBox
    var ckUpdate: CheckBox
    var ckDelete: CheckBox
    var ckExecute: CheckBox
    var ckAdmin: CheckBox
    var ckImportExport: CheckBox
    var ckCascade: CheckBox
    var hlOptions: HorizontalLayout

    /**
     * Every child of hlOptions is cast to CheckBox, so adding another component type there would
     * make this method and resetOptions throw. Comparing with true also counts a null value as
     * unchecked.
     */
    protected fun optionsSet(): Boolean {
        var anything = false
        for (i in 0 until hlOptions.componentCount) {
            val component = hlOptions.getComponent(i) as CheckBox
            if (component.value == true) {
                anything = true
                break
            }
        }
        return anything
    }

    protected fun resetOptions() {
        for (i in 0 until hlOptions.componentCount) {
            val component = hlOptions.getComponent(i) as CheckBox
            component.value = false
        }
    }

    /**
     * The labels are declared above this block, so their initializers have run before the boxes
     * read them.
     */
    init {
        ckCreate = CheckBox(LABEL_CREATE)
        ckRead = CheckBox(LABEL_READ)
        ckUpdate = CheckBox(LABEL_UPDATE)
        ckDelete = CheckBox(LABEL_DELETE)
        ckExecute = CheckBox(LABEL_EXECUTE)
        ckAdmin = CheckBox(LABEL_ADMIN)
        ckImportExport = CheckBox(LABEL_IMPORT_EXPORT)
        ckCascade = CheckBox(LABEL_CASCADE)

        hlOptions = HorizontalLayout()
        hlOptions.setSpacing(true)
        hlOptions.addComponents(ckCreate, ckRead, ckUpdate, ckDelete, ckExecute, ckAdmin, ckImportExport, ckCascade)

        setCaption(caption)
        setContent(hlOptions)
    }
}
