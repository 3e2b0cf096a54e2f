/*
 * Lists the groups of one type in a filterable table above the members of the selected group. An
 * inline name and description form edits one group. User actions go only to the presenter, which
 * answers through setGroups, setMembers, editGroup and the reset methods. The form is bound
 * through fgGroup to the same instance that editableGroup holds. Done commits the form and reports
 * the group as saved or added, depending on its id.
 */
package com.evvabex.components.group

import com.evvabex.access.model.AccessObjectModel
import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.server.ThemeResource
import com.vaadin.ui.Button
import com.vaadin.ui.CustomComponent
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalSplitPanel
import org.tepi.filtertable.FilterTable

/**
 * Groups of one type (schedule, trigger file, credential, AI trigger) with their members. The list
 * of groups sits above the members of the selected group; the user's actions go to the presenter.
 * New groups are built from groupClass and carry groupTypeName.
 */
class GroupPanel<T : GroupDTO>(
        private val presenter: GroupPresenter<T>,
        private val groupClass: Class<T>,
        private val groupTypeName: String) : CustomComponent() {

    /**
     * Both containers use the beans themselves as items, so the tables show the bean properties
     * named in setVisibleColumns.
     */
    private val groupContainer = BeanItemContainer(groupClass)
    private val membersContainer = BeanItemContainer(AccessObjectModel::class.java)
    /**
     * Unbound until editGroup gives it a BeanItem. resetGroupFields unbinds it again.
     */
    private val fgGroup = FieldGroup()

    private val nameField = TextField("Name").apply {
        setNullRepresentation("")
        isRequired = true
    }
    private val descriptionField = TextField("Description").apply {
        setNullRepresentation("")
        columns = 28
    }
    private val groupFields = HorizontalLayout(nameField, descriptionField).apply { setSpacing(true) }
    private val groupButtons = HorizontalLayout().apply { setSpacing(true) }

    private val groupsTable: FilterTable
    private val membersTable: FilterTable
    private val groupsPanel: PanelLayout
    private val membersPanel: PanelLayout

    /** The group in the form; id 0 marks one not saved yet. */
    private var editableGroup: T? = null

    init {
        // The clicked delete button's data is cast to T and handed to the presenter. The group is
        // removed from the table only if the presenter later calls setGroups.
        groupsTable = TableFactory.createTableWithDeleteColumn(Button.ClickListener { event ->
            @Suppress("UNCHECKED_CAST")
            presenter.groupDeleted(event.button.data as T)
        })
        groupsTable.containerDataSource = groupContainer
        groupsTable.setVisibleColumns(TableFactory.SELECT_COLUMN, GroupProperty.Name.id, GroupProperty.Description.id)
        groupsTable.setColumnHeaders("", "Name", "Description")
        // Fires whenever the selection changes, including the null set by btnAdd and
        // resetEditableGroup, so clearing the selection reaches the presenter as groupDeselected.
        groupsTable.addValueChangeListener {
            @Suppress("UNCHECKED_CAST")
            val selected = groupsTable.value as T?
            if (selected != null) presenter.groupSelected(selected) else presenter.groupDeselected()
        }

        membersTable = TableFactory.createTable()
        membersTable.containerDataSource = membersContainer
        membersTable.setVisibleColumns("name", "typeName")
        membersTable.setColumnHeaders("Name", "Type")

        val btnDone = ButtonFactory.createDoneLinkButton()
        btnDone.addClickListener { saveGroup() }
        val btnCancel = ButtonFactory.createCancelLinkButton()
        // Cancel only notifies the presenter. The form stays visible until resetGroupFields or
        // resetEditableGroup runs.
        btnCancel.addClickListener { presenter.groupDeselected() }
        groupButtons.addComponents(btnDone, btnCancel)
        // The fields are bound by property id, so they edit whichever group editGroup later wraps.
        fgGroup.bind(nameField, GroupProperty.Name.id)
        fgGroup.bind(descriptionField, GroupProperty.Description.id)

        val btnAdd = ButtonFactory.createAddButton()
        btnAdd.addClickListener {
            // Clearing the selection first sends groupDeselected. Any reset the presenter does in
            // answer happens before the new group opens in the form.
            groupsTable.value = null
            editGroup(newGroup())
        }
        val btnAssign = ButtonFactory.createIconButton(ThemeResource("icons/icons8-add-50.png"), "Add selected item to this group")
        // Does nothing when no group is selected.
        btnAssign.addClickListener {
            @Suppress("UNCHECKED_CAST")
            (groupsTable.value as T?)?.let { presenter.groupAssigned(it) }
        }
        val btnHelp = ButtonFactory.createHelpButton()
        btnHelp.addClickListener { presenter.groupHelpSelected() }

        groupsPanel = PanelLayout.Builder()
                .caption("Groups")
                .headerComponent(btnAdd)
                .headerComponent(btnHelp)
                .headerComponent(TableFactory.getDeleteButton(groupsTable))
                .table(groupsTable)
                .row(groupFields)
                .row(groupButtons)
                .build()
        membersPanel = PanelLayout.Builder()
                .caption("Group Members")
                .headerComponent(btnAssign)
                .table(membersTable)
                .build()

        val split = VerticalSplitPanel(groupsPanel, membersPanel)
        split.setSizeFull()
        compositionRoot = split
        setSizeFull()
        // The form starts hidden and unbound.
        resetGroupFields()
    }

    override fun setCaption(caption: String?) {
        // The caption names the kind of object grouped here, e.g. "Schedule" gives "Schedule Groups".
        groupsPanel.updateCaption("$caption Groups")
        membersPanel.updateCaption("$caption Group Members")
    }

    /**
     * Replaces the whole list rather than merging into it.
     */
    fun setGroups(groups: List<T>) {
        groupContainer.removeAllItems()
        groupContainer.addAll(groups)
    }

    fun setMembers(members: List<AccessObjectModel>) {
        membersContainer.removeAllItems()
        membersContainer.addAll(members)
    }

    /**
     * BeanItem wraps this same instance, so a commit writes the typed name and description
     * straight into it.
     */
    fun editGroup(group: T) {
        editableGroup = group
        fgGroup.setItemDataSource(BeanItem(group))
        showGroupFields(true)
    }

    /**
     * Clearing the selection also notifies the presenter through the table listener. The members
     * are then emptied and the form hidden.
     */
    fun resetEditableGroup() {
        editableGroup = null
        groupsTable.value = null
        membersContainer.removeAllItems()
        resetGroupFields()
    }

    fun resetGroupFields() {
        fgGroup.setItemDataSource(null)
        showGroupFields(false)
    }

    private fun showGroupFields(visible: Boolean) {
        groupFields.isVisible = visible
        groupButtons.isVisible = visible
    }

    /**
     * A failed commit, such as an empty required Name, returns silently and leaves the form open.
     * Without an editableGroup nothing happens. A group from newGroup has id 0 and goes to
     * groupAdded, while one with id 12 goes to groupSaved.
     */
    private fun saveGroup() {
        val group = editableGroup ?: return
        try {
            fgGroup.commit()
        } catch (e: FieldGroup.CommitException) {
            return
        }
        if (group.id != 0) presenter.groupSaved(group) else presenter.groupAdded(group)
    }

    /**
     * groupClass needs an accessible no-argument constructor. A missing or inaccessible one, or a
     * throwing one, is rethrown as GroupInstantiationException with the cause.
     */
    private fun newGroup(): T {
        val group = try {
            groupClass.getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            throw GroupInstantiationException("Cannot create a ${groupClass.simpleName}", e)
        }
        group.typeName = groupTypeName
        return group
    }
}
