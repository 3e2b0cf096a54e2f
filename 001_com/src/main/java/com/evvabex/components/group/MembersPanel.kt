/*
 * Lists the groups an item belongs to in a table and offers other groups in a combo box beneath
 * it. Each has its own container, and the setters refill them wholesale.
 */
package com.evvabex.components.group

import com.evvabex.access.model.AccessObjectModel
import com.evvabex.components.PanelLayout
import com.evvabex.utils.TableFactory
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.ui.ComboBox
import com.vaadin.ui.CustomComponent

/**
 * The groups one schedule, trigger file or credential belongs to, with a selector of the groups it
 * could still join. MembersPresenter fills both lists.
 */
class MembersPanel : CustomComponent() {

    private val membersContainer = BeanItemContainer(AccessObjectModel::class.java)
    private val selectorContainer = BeanItemContainer(AccessObjectModel::class.java)

    private val membersTable = TableFactory.createTable().apply {
        containerDataSource = membersContainer
        setVisibleColumns("name", "typeName")
        setColumnHeaders("Name", "Type")
    }
    /**
     * Each entry is captioned by its name property.
     */
    private val selector = ComboBox("Add to group", selectorContainer).apply {
        itemCaptionPropertyId = "name"
    }

    init {
        compositionRoot = PanelLayout.Builder()
                .caption("Group Membership")
                .table(membersTable)
                .row(selector)
                .build()
    }

    /**
     * Replaces the listed memberships entirely.
     */
    fun setMembers(members: List<AccessObjectModel>) {
        membersContainer.removeAllItems()
        membersContainer.addAll(members)
    }

    /**
     * Only clears the selection; the listed members stay.
     */
    fun resetEditableMember() {
        membersTable.value = null
    }

    /**
     * The choice is cleared before the items are swapped, so no entry from the old list stays
     * selected.
     */
    fun setSelector(available: List<AccessObjectModel>) {
        selector.value = null
        selectorContainer.removeAllItems()
        selectorContainer.addAll(available)
    }
}
