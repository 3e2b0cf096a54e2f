/*
 * Builds and drives a Vaadin screen for editing roles. A roles table sits on the left, and on the
 * right a vertical split holds custom object privileges above role members. Decisions are left to
 * RolesPresenter: each button click, table selection and popup link is forwarded to it, and the
 * presenter calls back into the public set*, show*, reset* and *Selected methods to refill
 * containers, bind beans into the field groups and toggle panels. Picker windows are opened with
 * show*Selector, kept in per-type fields while open, fed with data, trimmed with
 * remove*FromSelector, and report choices back through the *Selected methods. Those methods turn
 * each pick into a RoleObjectDTO or RoleMemberDTO for the role currently selected in the roles
 * table.
 */
package com.evvabex.access

import com.evvabex.access.components.AbstractRightsForm
import com.evvabex.access.components.SelectCredentialsWindow
import com.evvabex.access.components.SelectGroupsWindow
import com.evvabex.access.components.SelectJobsWindow
import com.evvabex.access.components.SelectJobsetsWindow
import com.evvabex.access.components.SelectProjectsWindow
import com.evvabex.access.components.SelectPublishersWindow
import com.evvabex.access.components.SelectSchedulesWindow
import com.evvabex.access.components.SelectTriggerFilesWindow
import com.evvabex.access.model.RightsModel
import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.JobsetDTO
import com.evvabex.intouch.common.dto.ProjectDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.intouch.common.dto.RoleDTO
import com.evvabex.intouch.common.dto.RoleMemberDTO
import com.evvabex.intouch.common.dto.RoleObjectDTO
import com.evvabex.intouch.common.dto.ScheduleDTO
import com.evvabex.intouch.common.dto.TriggerFileDTO
import com.evvabex.rest.toRoleMemberDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.CheckBoxColumnGenerator
import com.evvabex.utils.FormFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Notification
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.VerticalSplitPanel

import org.tepi.filtertable.FilterTable
import org.vaadin.hene.popupbutton.PopupButton

/**
 * Implements View so the navigator calls enter. All layout is built during construction, and the
 * presenter is the only collaborator wired in.
 */
class RolesView : HorizontalLayout(), View {
    /**
     * The presenter receives this view before any field below is initialized, so a view method
     * called from the presenter's constructor would find the tables and containers still null.
     */
    private val presenter = RolesPresenter(this)

    private var btnAddRole: Button? = null
    private var btnDoneRole: Button? = null
    private var btnCancelRole: Button? = null
    private var objectsTable: FilterTable? = null
    private var rolesTable: FilterTable? = null
    private var membersTable: FilterTable? = null
    /**
     * The containers hold the DTOs themselves as item ids. That is why table values are cast
     * straight to DTO types and why the setAsSelected loops iterate item ids as DTO lists.
     */
    private var rolesContainer: BeanItemContainer<RoleDTO>? = null
    private var objectsContainer: BeanItemContainer<RoleObjectDTO>? = null
    private var membersContainer: BeanItemContainer<RoleMemberDTO>? = null
    /**
     * Each field group binds editor fields to a BeanItem wrapping one DTO, and a commit writes the
     * field values into that same DTO instance. In this file only roleFields gets a bound field:
     * the Name text field.
     */
    private val roleFields = FieldGroup()
    private val objectFields = FieldGroup()
    private val memberFields = FieldGroup()
    private var membersPanel: PanelLayout? = null
    private var objectsPanel: PanelLayout? = null
    /**
     * Assigned twice, first inside createRolesPanel and then again from its return value in init;
     * both assignments are the same panel.
     */
    private var rolesPanel: PanelLayout
    private var actionBar: Component? = null
    private var newRoleComponent: Component? = null
    /**
     * This Done/Cancel row is shown and hidden together with the role name row by showRoleFields.
     */
    var hlDoneCancel: HorizontalLayout? = null
    /**
     * Footer row of the objects panel. It holds the rights form with its own Done and Cancel, and
     * is visible only while an object row is being edited.
     */
    var hlRights: HorizontalLayout? = null
    private val rightPanel: VerticalSplitPanel
    private val dataPanel = HorizontalSplitPanel()

    /**
     * Shared rights form. showRightsSelector loads one object's flags into it, and the footer Done
     * button copies them back onto the selected RoleObjectDTO.
     */
    var rights = AbstractRightsForm()
    /**
     * Sort spec used by setObjects and setMembers. The container pairs properties with flags by
     * index, so with the single property "name" only the first flag is used, giving ascending
     * order; the second flag has no property to apply to.
     */
    var properties = arrayOf<Any>("name")
    var ordering = booleanArrayOf(true, false)

    /**
     * Each selector field is non-null only between its show*Selector and closeSelector calls.
     * setProjects, setJobsets, setJobs and the remove*FromSelector methods use that to decide
     * which open window receives data. groupsSelector is shared by both group pickers.
     */
    var jobsSelector: SelectJobsWindow? = null
    var jobsetsSelector: SelectJobsetsWindow? = null
    var projectsSelector: SelectProjectsWindow? = null
    var credentialsSelector: SelectCredentialsWindow? = null
    var schedulesSelector: SelectSchedulesWindow? = null
    var triggerFilesSelector: SelectTriggerFilesWindow? = null
    var publishersSelector: SelectPublishersWindow? = null
    var groupsSelector: SelectGroupsWindow? = null

    init {

        // The order here matters. createRolesPanel fills rolesTable and the role editor rows, and
        // createRightPanel fills the objects and members panels. hideDependentPanels dereferences
        // both panels with !!, so it must run last.
        rolesPanel = createRolesPanel()
        dataPanel.addComponent(rolesPanel)
        rightPanel = createRightPanel()
        dataPanel.addComponent(rightPanel)
        addComponent(dataPanel)

        // Starting state: only the roles panel is visible. It is stretched across the full width,
        // with the splitter locked.
        setSizeFull()
        hideDependentPanels()
    }

    /**
     * The objects panel is on top and the members panel below. The split position is later set to
     * 50% by showDependentPanels, 0% by showDependentMemberPanel (collapsing the objects side) and
     * 100% by hideDependentPanels (collapsing the members side).
     */
    private fun createRightPanel(): VerticalSplitPanel {
        val rightPanel = VerticalSplitPanel()
        rightPanel.setSizeFull()
        rightPanel.setFirstComponent(createObjectsPanel())
        rightPanel.setSecondComponent(createMembersPanel())

        return rightPanel
    }

    private fun createMembersPanel(): Component {
        // The table must exist before the builder runs, because the delete button is created from
        // it.
        membersTable = createMembersTable()
        membersPanel = PanelLayout.Builder()
                .caption("Role Members")
                .headerComponent(createAddMembersPopupButton())
                .headerComponent(createRoleMembersHelpButton())
                .headerComponent(TableFactory.getDeleteButton(membersTable!!))
                .table(membersTable)
                .build()

        return membersPanel!!
    }

    private fun createMembersTable(): FilterTable {
        // The delete column's button carries its row's RoleMemberDTO as data. The owning role is
        // read from the roles table at click time, so a role must be selected or the cast of a
        // null value fails.
        val memberDeleteListener = Button.ClickListener { event -> presenter.memberDeleted(event.button.data as RoleMemberDTO, rolesTable!!.value as RoleDTO) }
        val table = TableFactory.createTableWithDeleteColumn(memberDeleteListener)
        membersContainer = BeanItemContainer(RoleMemberDTO::class.java)
        // Members are listed read-only and rows cannot be picked by clicking; removal goes through
        // the delete column.
        table.isFilterBarVisible = true
        table.containerDataSource = membersContainer
        // Visible ids must match bean property names in RoleMemberDTO. Headers are matched by
        // position, so the blank header belongs to "selectColumn".
        table.setVisibleColumns("selectColumn", RoleMemberProperty.Name.id, RoleMemberProperty.TypeName.id)
        table.setColumnHeaders("", "Publishers and Groups", "Type")
        // The Name column takes all the spare width.
        table.setColumnExpandRatio(RoleMemberProperty.Name.id.toString(), 1.0f)
        table.isSelectable = false
        table.isReadOnly = true

        return table
    }

    private fun createAddMembersPopupButton(): PopupButton {
        val puButton = ButtonFactory.createAddPopupButton()
        val popupLayout = VerticalLayout()
        val addPublishers = ButtonFactory.createLinkButton("Publishers")
        // Each link asks the presenter to start the matching add flow and then closes the popup.
        addPublishers.addClickListener {
            presenter.publisherAddRequested()
            puButton.setPopupVisible(false)
        }
        val addGroups = ButtonFactory.createLinkButton("Publisher Groups")
        addGroups.addClickListener {
            // A fresh, empty GroupDTO is passed on every click.
            presenter.groupAddRequested(GroupDTO())
            puButton.setPopupVisible(false)
        }

        popupLayout.addComponents(addPublishers,
                addGroups)
        puButton.setComponent(popupLayout)
        return puButton
    }

    private fun createObjectsPanel(): Component {
        objectsTable = createObjectsTable()
        // hlRights must be built before the panel builder takes it as the footer. It is hidden at
        // once, so the rights form appears only after an object row is selected.
        hlRights = createRightsSelector()
        hideRightsSelector()

        objectsPanel = PanelLayout.Builder()
                .caption("Custom Role Privileges")
                .headerComponent(createAddObjectsPopupButton())
                .headerComponent(createRoleCustomHelpButton())
                .headerComponent(TableFactory.getDeleteButton(objectsTable!!))
                .table(objectsTable)
                .footerComponent(hlRights)
                .build()

        return objectsPanel!!
    }

    private fun createRightsSelector(): HorizontalLayout {
        val hl = HorizontalLayout()
        hl.setSpacing(true)
        val btnDone = ButtonFactory.createDoneLinkButton()
        // Copies all eight flags from the rights form onto the selected table bean in place, then
        // passes that bean and the selected role to objectWasModified. A flag is copied whether or
        // not its box is visible. With no object selected, the value is not a RoleObjectDTO and
        // nothing happens.
        btnDone.addClickListener {
            val obj = objectsTable!!.value
            if (obj is RoleObjectDTO) {
                obj.setHasCreate(rights.isSetCreate())
                obj.setHasRead(rights.isSetRead())
                obj.setHasUpdate(rights.isSetUpdate())
                obj.setHasDelete(rights.isSetDelete())
                obj.setHasExecute(rights.isSetExecute())
                obj.setHasAdmin(rights.isSetAdmin())
                obj.setHasImportExport(rights.isImportExport())
                obj.setHasCascade(rights.isSetCascade())
                presenter.objectWasModified(obj, rolesTable!!.value as RoleDTO)
            }
        }
        val btnCancel = ButtonFactory.createCancelLinkButton()
        // Cancel leaves the bean untouched and only tells the presenter about the deselection.
        btnCancel.addClickListener { presenter.objectWasDeselected() }
        hl.addComponents(rights, btnDone, btnCancel)
        return hl
    }

    private fun createAddObjectsPopupButton(): PopupButton {
        // The nine links are created in one order but added in another, with credentials first.
        // The order shown to the user follows the addComponents call below.
        val puButton = ButtonFactory.createAddPopupButton()
        val popupLayout = VerticalLayout()
        val addProjects = ButtonFactory.createLinkButton("Projects")
        addProjects.addClickListener {
            presenter.projectAddRequested()
            puButton.setPopupVisible(false)
        }
        val addJobsets = ButtonFactory.createLinkButton("Jobsets")
        addJobsets.addClickListener {
            presenter.jobsetAddRequested()
            puButton.setPopupVisible(false)
        }
        val addJobs = ButtonFactory.createLinkButton("Jobs")
        addJobs.addClickListener {
            presenter.jobAddRequested()
            puButton.setPopupVisible(false)
        }
        val addCredentials = ButtonFactory.createLinkButton("Credentials")
        addCredentials.addClickListener {
            presenter.credentialAddRequested()
            puButton.setPopupVisible(false)
        }
        val addSchedules = ButtonFactory.createLinkButton("Schedules")
        addSchedules.addClickListener {
            presenter.scheduleAddRequested()
            puButton.setPopupVisible(false)
        }
        val addTriggerFiles = ButtonFactory.createLinkButton("Trigger Files")
        addTriggerFiles.addClickListener {
            presenter.triggerFileAddRequested()
            puButton.setPopupVisible(false)
        }
        val addCredentialGroups = ButtonFactory.createLinkButton("Group - Credentials")
        addCredentialGroups.addClickListener {
            presenter.credentialGroupAddRequested()
            puButton.setPopupVisible(false)
        }
        val addScheduleGroups = ButtonFactory.createLinkButton("Group - Schedules")
        addScheduleGroups.addClickListener {
            presenter.scheduleGroupAddRequested()
            puButton.setPopupVisible(false)
        }
        val addTriggFileGroups = ButtonFactory.createLinkButton("Group - Trigger Files")
        addTriggFileGroups.addClickListener {
            presenter.triggerFileGroupAddRequested()
            puButton.setPopupVisible(false)
        }

        popupLayout.addComponents(addCredentials,
                addJobs,
                addJobsets,
                addProjects,
                addSchedules,
                addTriggerFiles,
                addCredentialGroups,
                addScheduleGroups,
                addTriggFileGroups)
        puButton.setComponent(popupLayout)
        return puButton
    }

    private fun createObjectsTable(): FilterTable {
        // Same pattern as the members table: the row bean rides on the delete button, and the
        // owning role is read from the roles table when clicked.
        val objectDeleteListener = Button.ClickListener { event -> presenter.objectDeleted(event.button.data as RoleObjectDTO, rolesTable!!.value as RoleDTO) }
        val table = TableFactory.createTableWithDeleteColumn(objectDeleteListener)
        objectsContainer = BeanItemContainer(RoleObjectDTO::class.java)
        // Each flag column is rendered by a CheckBoxColumnGenerator for the named bean property.
        // The generated column id must equal the id listed in setVisibleColumns below, or the
        // column is not found.
        table.addGeneratedColumn(RoleObjectProperty.HasCreate.id, CheckBoxColumnGenerator(RoleObjectProperty.HasCreate.id))
        table.addGeneratedColumn(RoleObjectProperty.HasRead.id, CheckBoxColumnGenerator(RoleObjectProperty.HasRead.id))
        table.addGeneratedColumn(RoleObjectProperty.HasUpdate.id, CheckBoxColumnGenerator(RoleObjectProperty.HasUpdate.id))
        table.addGeneratedColumn(RoleObjectProperty.HasDelete.id, CheckBoxColumnGenerator(RoleObjectProperty.HasDelete.id))
        table.addGeneratedColumn(RoleObjectProperty.HasExecute.id, CheckBoxColumnGenerator(RoleObjectProperty.HasExecute.id))
        table.addGeneratedColumn(RoleObjectProperty.HasCascade.id, CheckBoxColumnGenerator(RoleObjectProperty.HasCascade.id))
        table.addGeneratedColumn(RoleObjectProperty.HasAdmin.id, CheckBoxColumnGenerator(RoleObjectProperty.HasAdmin.id))
        table.addGeneratedColumn(RoleObjectProperty.HasImportExport.id, CheckBoxColumnGenerator(RoleObjectProperty.HasImportExport.id))
        // Unlike the members table, this one is selectable. Selecting a row drives the rights
        // editor through the value change listener below.
        table.isFilterBarVisible = true
        table.isReadOnly = false
        table.isSelectable = true
        table.containerDataSource = objectsContainer
        table.setVisibleColumns(
                "selectColumn",
                RoleObjectProperty.Name.id,
                RoleObjectProperty.TypeName.id,
                RoleObjectProperty.HasCreate.id,
                RoleObjectProperty.HasRead.id,
                RoleObjectProperty.HasUpdate.id,
                RoleObjectProperty.HasDelete.id,
                RoleObjectProperty.HasExecute.id,
                RoleObjectProperty.HasCascade.id,
                RoleObjectProperty.HasAdmin.id,
                RoleObjectProperty.HasImportExport.id)
        table.setColumnHeaders(
                "",
                "Member Object",
                "Type",
                "Create",
                "Read",
                "Update",
                "Delete",
                "Execute",
                "Cascade",
                "Admin",
                "Import/Export")
        // objectsTable is read when the event fires, by which time createObjectsPanel has assigned
        // it. A row goes to objectWasSelected. A null value goes to objectWasDeselected, whether
        // it comes from a click, resetEditableObject or a setAsSelected miss. The listener fires
        // only when the value actually changes.
        table.addValueChangeListener {
            val roleObject = objectsTable!!.value as RoleObjectDTO?
            if (roleObject != null) {
                presenter.objectWasSelected(roleObject)
            } else {
                presenter.objectWasDeselected()
            }
        }

        return table
    }

    private fun createTextField(caption: String): TextField {
        val field = TextField(caption)
        field.nullRepresentation = ""
        return field
    }

    private fun createRolesPanel(): PanelLayout {
        // Order is required here. rolesTable must exist before createRolesSection wraps it, and
        // actionBar is assigned only inside createRolesSection. If the section were built later,
        // the builder's actionBar!! would throw.
        btnAddRole = createRoleAddButton()
        rolesTable = createRolesTable()
        val section = createRolesSection()

        rolesPanel = PanelLayout.Builder()
                .caption("Roles")
                .headerComponent(btnAddRole!!)
                .headerComponent(actionBar!!)
                .headerComponent(createRoleHelpButton())
                .headerComponent(TableFactory.getDeleteButton(rolesTable!!))
                .row(section)
                .build()

        return rolesPanel
    }

    private fun createRolesSection(): VerticalLayout {
        val layout = VerticalLayout()
        layout.setSpacing(true)
        layout.setSizeFull()
        actionBar = createRoleButtons()
        newRoleComponent = createRoleFields()

        hlDoneCancel = HorizontalLayout()
        hlDoneCancel!!.setSpacing(true)
        btnDoneRole = createRoleDoneButton()
        btnCancelRole = createRoleCancelButton()
        hlDoneCancel!!.addComponents(btnDoneRole!!, btnCancelRole!!)

        // The editor parts start hidden. showRoleFields(false) hides the name row and the
        // Done/Cancel row and also calls showActionBar(false); the next line repeats that last
        // step.
        showRoleFields(false)
        showActionBar(false)

        // The roles table, the name editor row and the Done/Cancel row are stacked into one
        // section form, which becomes the roles panel's only row.
        return FormFactory.createSectionForm(null, rolesTable, newRoleComponent, hlDoneCancel)
    }

    private fun createRoleFields(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        val nameField = createTextField("Name")
        // Marking the field required makes roleFields.isValid false while the name is empty, which
        // the Done button checks before committing.
        nameField.isRequired = true
        nameField.columns = 35

        row.addComponents(nameField)

        // Binds the text field to the "name" property of whichever RoleDTO setEditableRole later
        // wraps.
        roleFields.bind(nameField, RoleProperty.Name.id)

        return row
    }

    private fun createRolesTable(): FilterTable {
        val roleDeleteListener = Button.ClickListener { event -> presenter.roleDeleted(event.button.data as RoleDTO) }
        val table = TableFactory.createTableWithDeleteColumn(roleDeleteListener)
        rolesContainer = BeanItemContainer(RoleDTO::class.java)
        table.isFilterBarVisible = true
        table.containerDataSource = rolesContainer

        // filterColumns returns two parallel arrays: visible column ids at index 0 and headers at
        // index 1. They are applied in that order below.
        val cols = arrayOf<Any>("selectColumn", RoleProperty.Name.id, RoleProperty.TypeName.id, RoleProperty.OwnerName.id)
        val hdrs = arrayOf("", "Name", "Type", "Owner")
        val filtered = TableFactory.filterColumns(cols as Array<Any?>, hdrs)
        table.setVisibleColumns(*filtered[0])
        table.setColumnHeaders(*(filtered[1] as Array<String>))
        table.setColumnExpandRatio(RoleProperty.Name.id, 1.0f)
        // The container was just attached empty, so this sets a page length of 0.
        table.pageLength = table.size()
        table.setSizeFull()
        // Sorts by name, ascending. setRoles reapplies this order after every reload through
        // rolesTable.sort().
        table.setSortContainerPropertyId("name")
        table.isSortAscending = true

        // Role selection drives the presenter the same way object selection does. Clearing the
        // value, as resetRoleSelection does, routes to roleDeselected.
        table.addValueChangeListener {
            val role = rolesTable!!.value as RoleDTO?
            if (role != null) {
                presenter.roleWasSelected(role)
            } else {
                presenter.roleDeselected()
            }
        }

        return table
    }

    private fun createRoleAddButton(): Button {
        val button = ButtonFactory.createAddButton()
        button.addClickListener { presenter.roleAddRequested() }

        return button
    }

    private fun createRoleDoneButton(): Button {
        val button = ButtonFactory.createDoneLinkButton()
        button.addClickListener {
            // Invalid fields stop Done here; the commit failure is reported as a notification and
            // nothing is passed on.
            if (!roleFields.isValid) {
                commitRoleFields()
                return@addClickListener
            }
            // A valid form is committed into the bound bean, and that same RoleDTO instance is
            // passed on.
            val role = readBeanFromRoleFields()
            // An id of 0 marks a role that is not saved yet. For example, a bean with id 0 goes to
            // roleWasAdded and a bean with id 12 goes to roleWasModified.
            if (role.id != 0) {
                presenter.roleWasModified(role)
            } else {
                presenter.roleWasAdded(role)
            }
        }

        return button
    }

    private fun createRoleCancelButton(): Button {
        val button = ButtonFactory.createCancelLinkButton()
        button.addClickListener { presenter.roleDeselected() }

        return button
    }

    private fun createRoleCopyButton(): Button {
        val button = ButtonFactory.createCloneIconButton()
        // Copies the role currently selected in the roles table; the cast fails if no role is
        // selected.
        button.addClickListener { presenter.roleCopied(rolesTable!!.value as RoleDTO) }

        return button
    }

    private fun createRoleButtons(): Component {
        val layout = HorizontalLayout()
        layout.setSpacing(true)
        layout.addComponents(createRoleCopyButton())

        return layout
    }

    /**
     * Entering the view only notifies the presenter; loading the roles is left to it.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        presenter.viewEntered()
    }

    /**
     * Rows are matched by id rather than by instance, so a DTO from the presenter selects the row
     * with the same id already in the container. On a miss the current selection is kept, whereas
     * the member and object overloads clear theirs.
     */
    fun setAsSelected(role: RoleDTO) {
        for (itemId in rolesContainer!!.itemIds as List<RoleDTO>) {
            if (itemId.id == role.id) {
                // Setting the value fires the roles table's listener, so the presenter receives
                // roleWasSelected for the matched row.
                rolesTable!!.value = itemId
                break
            }
        }
    }

    fun setAsSelected(member: RoleMemberDTO) {
        for (itemId in membersContainer!!.itemIds as List<RoleMemberDTO>) {
            if (itemId.id == member.id) {
                membersTable!!.value = itemId
                return
            }
        }
        // A miss clears the members selection. That table has no value listener, so no presenter
        // call follows.
        membersTable!!.value = null
    }

    fun setAsSelected(obj: RoleObjectDTO) {
        for (itemId in objectsContainer!!.itemIds as List<RoleObjectDTO>) {
            // Ids are compared together with typeName, so a job and a project that share id 5 are
            // distinct rows.
            if (itemId.id == obj.id && itemId.typeName == obj.typeName) {
                objectsTable!!.value = itemId
                return
            }
        }
        // A miss clears the selection. If a row was selected before, the listener then calls
        // objectWasDeselected.
        objectsTable!!.value = null
    }

    /**
     * Wraps the given bean so later commits write into it directly. It then shows the name editor
     * and hides the Add button while editing.
     */
    fun setEditableRole(role: RoleDTO) {
        val roleItem = BeanItem(role)
        roleFields.itemDataSource = roleItem
        showRoleFields(true)
        showRoleAddButton(false)
    }

    /**
     * objectFields has no bound field here, so the visible editing happens through the rights form
     * loaded by showRightsSelector.
     */
    fun setEditableObject(obj: RoleObjectDTO) {
        val objectItem = BeanItem(obj)
        objectFields.itemDataSource = objectItem
        showRightsSelector(obj)
    }

    fun setEditableMember(member: RoleMemberDTO) {
        val memberItem = BeanItem(member)
        memberFields.itemDataSource = memberItem
    }

    /**
     * Rebinds the editor to the presenter's current role before hiding it. Clearing the selection
     * then fires roleDeselected through the table listener, if a role was selected.
     */
    fun resetEditableRole() {
        setEditableRole(presenter.getRole())

        showRoleFields(false)
        resetRoleSelection()
        showRoleAddButton(true)
    }

    fun resetEditableObject() {
        // setEditableObject shows the rights row, so hiding it must come afterwards. Setting the
        // table value to null then triggers objectWasDeselected if a row was selected.
        setEditableObject(RoleObjectDTO())
        hideRightsSelector()
        objectsTable!!.value = null
    }

    fun resetRoleSelection() {
        rolesTable!!.value = null
    }

    /**
     * Which boxes appear depends on typeName. "project" and "jobset" show every box. "job" shows
     * Execute and Import/Export but hides Create and Cascade. "connection", "schedule" and
     * "trigger file" hide Execute, Create, Cascade and Import/Export. Any other type shows Create
     * and Cascade only. Admin is always shown.
     */
    private fun showRightsSelector(roleObject: RoleObjectDTO) {
        hlRights!!.isVisible = true
        rights.setCreate(roleObject.hasCreate)
        rights.setRead(roleObject.hasRead)
        rights.setUpdate(roleObject.hasUpdate)
        rights.setDelete(roleObject.hasDelete)
        val executible = roleObject.typeName == "project" || roleObject.typeName == "jobset" || roleObject.typeName == "job"
        rights.showExecute(executible)
        rights.setExecute(roleObject.hasExecute)
        if (roleObject.typeName != "job" && roleObject.typeName != "connection" && roleObject.typeName != "schedule" && roleObject.typeName != "trigger file") {
            rights.showCascade(true)
            rights.setCascade(roleObject.hasCascade)
            rights.showCreate(true)
        } else {
            rights.showCascade(false)
            rights.showCreate(false)
        }
        rights.showAdmin(true)
        rights.setAdmin(roleObject.hasAdmin)
        rights.showImportExport(roleObject.typeName == "project" || roleObject.typeName == "jobset" || roleObject.typeName == "job")
        rights.setImportExport(roleObject.hasImportExport)
    }

    private fun hideRightsSelector() {
        hlRights!!.isVisible = false
    }

    /**
     * Commits first, so the bean holds the current field values. If the commit fails, the
     * notification is shown and the bean is still returned.
     */
    private fun readBeanFromRoleFields(): RoleDTO {
        commitRoleFields()
        val itemDataSource = roleFields.itemDataSource as BeanItem<RoleDTO>
        return itemDataSource.bean
    }

    private fun readBeanFromObjectFields(): RoleMemberDTO {
        commitObjectFields()
        val itemDataSource = objectFields.itemDataSource as BeanItem<RoleMemberDTO>
        return itemDataSource.bean
    }

    private fun readBeanFromMemberFields(): RoleMemberDTO {
        commitMemberFields()
        val itemDataSource = memberFields.itemDataSource as BeanItem<RoleMemberDTO>
        return itemDataSource.bean
    }

    /**
     * Commit failures are shown to the user as a notification and swallowed, so callers continue
     * as if the commit had worked.
     */
    private fun commitRoleFields() {
        try {
            roleFields.commit()
        } catch (e: FieldGroup.CommitException) {
            Notification.show("Committing Role fields failed - $e")
        }
    }

    private fun commitObjectFields() {
        try {
            objectFields.commit()
        } catch (e: FieldGroup.CommitException) {
            Notification.show("Committing Object fields failed - $e")
        }
    }

    private fun commitMemberFields() {
        try {
            memberFields.commit()
        } catch (e: FieldGroup.CommitException) {
            Notification.show("Committing Member fields failed - $e")
        }
    }

    private fun createRoleHelpButton(): Button {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener { presenter.rolesHelpSelected() }

        return button
    }

    private fun createRoleCustomHelpButton(): Button {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener { presenter.rolesCustomHelpSelected() }

        return button
    }

    private fun createRoleMembersHelpButton(): Button {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener { presenter.rolesMembersHelpSelected() }

        return button
    }

    /**
     * Replaces the whole list, and a null list leaves the table empty. sort() reapplies the
     * table's ascending name order to the new items.
     */
    fun setRoles(roles: List<RoleDTO>?) {
        rolesContainer!!.removeAllItems()
        if (roles != null) rolesContainer!!.addAll(roles)
        rolesTable!!.sort()
    }

    /**
     * Same replace-then-sort steps, but the container is sorted directly using properties and
     * ordering.
     */
    fun setObjects(objects: List<RoleObjectDTO>?) {
        objectsContainer!!.removeAllItems()
        if (objects != null) objectsContainer!!.addAll(objects)
        objectsContainer!!.sort(properties, ordering)
    }

    fun setMembers(members: List<RoleMemberDTO>?) {
        membersContainer!!.removeAllItems()
        if (members != null) membersContainer!!.addAll(members)
        membersContainer!!.sort(properties, ordering)
    }

    /**
     * State while a role is selected: roles take 40% of the width and the right side is split
     * evenly, with both splitters unlocked.
     */
    fun showDependentPanels() {
        showObjectsPanel()
        showMembersPanel()
        dataPanel.setSplitPosition(40f, Sizeable.Unit.PERCENTAGE)
        dataPanel.setLocked(false)
        rightPanel.setSplitPosition(50f, Sizeable.Unit.PERCENTAGE)
        rightPanel.setLocked(false)
    }

    /**
     * Locked at 100%, the roles panel fills the width and the members half of the right side
     * collapses. Both dependent panels are also made invisible.
     */
    fun hideDependentPanels() {
        hideObjectsPanel()
        hideMembersPanel()
        dataPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        dataPanel.setLocked(true)
        rightPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        rightPanel.setLocked(true)
    }

    /**
     * Members only: a 0% split gives the right side's full height to the members panel and locks
     * it there. The objects panel keeps whatever visibility it had.
     */
    fun showDependentMemberPanel() {
        showMembersPanel()
        dataPanel.setSplitPosition(40f, Sizeable.Unit.PERCENTAGE)
        dataPanel.setLocked(false)
        rightPanel.setSplitPosition(0f, Sizeable.Unit.PERCENTAGE)
        rightPanel.setLocked(true)
    }

    fun showRoleAddButton(value: Boolean) {
        btnAddRole!!.isVisible = value
    }

    private fun hideObjectsPanel() {
        objectsPanel!!.isVisible = false
    }

    private fun hideMembersPanel() {
        membersPanel!!.isVisible = false
    }

    private fun showObjectsPanel() {
        objectsPanel!!.isVisible = true
    }

    fun hideAddButton() {
        btnAddRole!!.isVisible = false
    }

    private fun showMembersPanel() {
        membersPanel!!.isVisible = true
    }

    /**
     * Throws if no role is selected, because a null value cannot be cast to a non-null RoleDTO.
     * The handlers below that add objects or members depend on this.
     */
    val selectedRole: RoleDTO
        get() = rolesTable!!.value as RoleDTO

    /**
     * Routes the list to the first open picker, checked in the order projects, jobsets, jobs. For
     * example, with only the jobs window open, the list goes to jobsSelector.setProjects.
     */
    fun setProjects(projects: List<ProjectDTO>) {
        if (projectsSelector != null) {
            projectsSelector!!.setProjects(projects)
        } else if (jobsetsSelector != null) {
            jobsetsSelector!!.setProjects(projects)
        } else if (jobsSelector != null) {
            jobsSelector!!.setProjects(projects)
        }
    }

    /**
     * Same routing for jobsets, preferring the jobsets window over the jobs window.
     */
    fun setJobsets(jobsets: List<JobsetDTO>) {
        if (jobsetsSelector != null) {
            jobsetsSelector!!.setJobsets(jobsets)
        } else if (jobsSelector != null) {
            jobsSelector!!.setJobsets(jobsets)
        }
    }

    fun setJobs(jobs: List<JobDTO>) {
        if (jobsSelector != null) {
            jobsSelector!!.setJobs(jobs)
        }
    }

    fun projectSelected(project: ProjectDTO) {
        presenter.projectSelected(project)
    }

    fun jobsetSelected(jobset: JobsetDTO) {
        presenter.jobsetSelected(jobset)
    }

    /**
     * Each picked job becomes a new RoleObjectDTO of type "job" with the same rights copied in.
     * Each one is added to the selected role with its own presenter call, and an empty list sends
     * nothing.
     */
    fun jobsSelected(jobs: List<JobDTO>, rights: RightsModel) {
        if (jobs.size > 0) {
            for (j in jobs) {
                val roleObject = RoleObjectDTO()
                roleObject.objectId = j.id
                roleObject.typeName = "job"
                setRoleObjectRights(roleObject, rights)
                presenter.objectWasAdded(roleObject, selectedRole)
            }
        }
    }

    fun jobsetsSelected(jobsets: List<JobsetDTO>, rights: RightsModel) {
        if (jobsets.size > 0) {
            for (jobset in jobsets) {
                val roleObject = RoleObjectDTO()
                roleObject.objectId = jobset.id
                roleObject.typeName = "jobset"
                setRoleObjectRights(roleObject, rights)
                presenter.objectWasAdded(roleObject, selectedRole)
            }
        }
    }

    fun projectsSelected(projects: List<ProjectDTO>, rights: RightsModel) {
        if (projects.size > 0) {
            for (project in projects) {
                val roleObject = RoleObjectDTO()
                roleObject.objectId = project.id
                roleObject.typeName = "project"
                setRoleObjectRights(roleObject, rights)
                presenter.objectWasAdded(roleObject, selectedRole)
            }
        }
    }

    /**
     * Credentials are stored as objects of type "connection". That is the same string
     * showRightsSelector and removeCredentialsFromSelector test for.
     */
    fun credentialsSelected(credentials: List<CredentialDTO>, rights: RightsModel) {
        if (credentials.size > 0) {
            for (credential in credentials) {
                val roleObject = RoleObjectDTO()
                roleObject.objectId = credential.id
                roleObject.typeName = "connection"
                setRoleObjectRights(roleObject, rights)
                presenter.objectWasAdded(roleObject, selectedRole)
            }
        }
    }

    fun schedulesSelected(schedules: List<ScheduleDTO>, rights: RightsModel) {
        if (schedules.size > 0) {
            for (schedule in schedules) {
                val roleObject = RoleObjectDTO()
                roleObject.objectId = schedule.id
                roleObject.typeName = "schedule"
                setRoleObjectRights(roleObject, rights)
                presenter.objectWasAdded(roleObject, selectedRole)
            }
        }
    }

    fun triggerFilesSelected(triggerFiles: List<TriggerFileDTO>, rights: RightsModel) {
        if (triggerFiles.size > 0) {
            for (triggerFile in triggerFiles) {
                val roleObject = RoleObjectDTO()
                roleObject.objectId = triggerFile.id
                roleObject.typeName = "trigger file"
                setRoleObjectRights(roleObject, rights)
                presenter.objectWasAdded(roleObject, selectedRole)
            }
        }
    }

    /**
     * Group objects take their typeName from the group itself rather than from a fixed string, so
     * the group's own type decides the object's type.
     */
    fun groupsSelected(groups: List<GroupDTO>, rights: RightsModel) {
        if (groups.size > 0) {
            for (group in groups) {
                val roleObject = RoleObjectDTO()
                roleObject.objectId = group.id
                roleObject.typeName = group.typeName
                setRoleObjectRights(roleObject, rights)
                presenter.objectWasAdded(roleObject, selectedRole)
            }
        }
    }

    /**
     * Each publisher is converted by toRoleMemberDTO and added as a member of the selected role,
     * one call per publisher.
     */
    fun publishersSelected(publishers: List<PublisherDTO>) {
        if (publishers.size > 0) {
            for (publisher in publishers) {
                val roleMember = publisher.toRoleMemberDTO()
                presenter.memberWasAdded(roleMember, selectedRole)
            }
        }
    }

    /**
     * Only groups typed "publisher" are accepted, and each is added as a member of type "publisher
     * group". For example, given a "publisher" group and a "schedule" group, only the first is
     * sent.
     */
    fun publisherGroupsSelected(groups: List<GroupDTO>) {
        if (groups.size > 0) {
            for (group in groups) {
                if (group.typeName == "publisher") {
                    presenter.memberWasAdded(group.toRoleMemberDTO("publisher group"), selectedRole)
                }
            }
        }
    }

    /**
     * Each show*Selector method creates a fresh window, stores it in its field, fills it and adds
     * it to the current UI. Opening the same picker again replaces the stored reference with the
     * new window.
     */
    fun showJobsSelector(projects: List<ProjectDTO>) {
        jobsSelector = SelectJobsWindow(this)
        jobsSelector!!.setProjects(projects)
        UI.getCurrent().addWindow(jobsSelector)
    }

    fun showJobsetsSelector(projects: List<ProjectDTO>) {
        jobsetsSelector = SelectJobsetsWindow(this)
        jobsetsSelector!!.setProjects(projects)
        UI.getCurrent().addWindow(jobsetsSelector)
    }

    fun showProjectsSelector(projects: List<ProjectDTO>) {
        projectsSelector = SelectProjectsWindow(this)
        projectsSelector!!.setProjects(projects)
        UI.getCurrent().addWindow(projectsSelector)
    }

    fun showCredentialsSelector(credentials: List<CredentialDTO>) {
        credentialsSelector = SelectCredentialsWindow(this)
        credentialsSelector!!.setCredentials(credentials)
        UI.getCurrent().addWindow(credentialsSelector)
    }

    fun showSchedulesSelector(schedules: List<ScheduleDTO>) {
        schedulesSelector = SelectSchedulesWindow(this)
        schedulesSelector!!.setSchedules(schedules)
        UI.getCurrent().addWindow(schedulesSelector)
    }

    fun showTriggerFilesSelector(triggerFiles: List<TriggerFileDTO>) {
        triggerFilesSelector = SelectTriggerFilesWindow(this)
        triggerFilesSelector!!.setTriggerFiles(triggerFiles)
        UI.getCurrent().addWindow(triggerFilesSelector)
    }

    fun showPublishersSelector(publishers: List<PublisherDTO>) {
        publishersSelector = SelectPublishersWindow(this)
        publishersSelector!!.setPublishers(publishers)
        UI.getCurrent().addWindow(publishersSelector)
    }

    /**
     * Both group pickers store their window in the same groupsSelector field, so the one opened
     * later replaces the earlier reference.
     */
    fun showPublishersGroupsSelector(groups: List<GroupDTO>) {
        groupsSelector = SelectGroupsWindow(this)
        groupsSelector!!.setGroups(groups)
        UI.getCurrent().addWindow(groupsSelector)
    }

    fun showGroupsSelector(groups: List<GroupDTO>) {
        groupsSelector = SelectGroupsWindow(this)
        groupsSelector!!.setGroups(groups)
        UI.getCurrent().addWindow(groupsSelector)
    }

    /**
     * The argument is only checked for null. The window actually removed is the one stored in the
     * field, which is then cleared so the routing methods treat that picker as closed.
     */
    fun closeSelector(o: SelectProjectsWindow?) {
        if (o != null) {
            UI.getCurrent().removeWindow(projectsSelector)
            projectsSelector = null
        }
    }

    fun closeSelector(o: SelectJobsetsWindow?) {
        if (o != null) {
            UI.getCurrent().removeWindow(jobsetsSelector)
            jobsetsSelector = null
        }
    }

    fun closeSelector(o: SelectJobsWindow?) {
        if (o != null) {
            UI.getCurrent().removeWindow(jobsSelector)
            jobsSelector = null
        }
    }

    fun closeSelector(o: SelectCredentialsWindow?) {
        if (o != null) {
            UI.getCurrent().removeWindow(credentialsSelector)
            credentialsSelector = null
        }
    }

    fun closeSelector(o: SelectSchedulesWindow?) {
        if (o != null) {
            UI.getCurrent().removeWindow(schedulesSelector)
            schedulesSelector = null
        }
    }

    fun closeSelector(o: SelectTriggerFilesWindow?) {
        if (o != null) {
            UI.getCurrent().removeWindow(triggerFilesSelector)
            triggerFilesSelector = null
        }
    }

    fun closeSelector(o: SelectPublishersWindow?) {
        if (o != null) {
            UI.getCurrent().removeWindow(publishersSelector)
            publishersSelector = null
        }
    }

    /**
     * Builds minimal ProjectDTOs from the role's "project" objects, with id taken from objectId
     * plus the name, and asks the open projects window to remove them. Does nothing if the window
     * is closed or no object matches.
     */
    fun removeProjectsFromSelector(roleObjects: List<RoleObjectDTO>) {
        if (projectsSelector != null) {
            val projects = ArrayList<ProjectDTO>()
            for (roleObject in roleObjects) {
                if (roleObject.typeName == "project") {
                    val project = ProjectDTO()
                    project.id = roleObject.objectId
                    project.name = roleObject.name
                    projects.add(project)
                }
            }
            if (projects.size > 0) {
                projectsSelector!!.remove(projects)
            }
        }
    }

    /**
     * Same pattern for objects of type "jobset", sent to the jobsets window.
     */
    fun removeJobsetsFromSelector(roleObjects: List<RoleObjectDTO>) {
        if (jobsetsSelector != null) {
            val jobsets = ArrayList<JobsetDTO>()
            for (roleObject in roleObjects) {
                if (roleObject.typeName == "jobset") {
                    val jobset = JobsetDTO()
                    jobset.id = roleObject.objectId
                    jobset.name = roleObject.name
                    jobsets.add(jobset)
                }
            }
            if (jobsets.size > 0) {
                jobsetsSelector!!.remove(jobsets)
            }
        }
    }

    /**
     * Same pattern for objects of type "job", sent to the jobs window.
     */
    fun removeJobsFromSelector(roleObjects: List<RoleObjectDTO>) {
        if (jobsSelector != null) {
            val jobs = ArrayList<JobDTO>()
            for (roleObject in roleObjects) {
                if (roleObject.typeName == "job") {
                    val job = JobDTO()
                    job.id = roleObject.objectId
                    job.name = roleObject.name
                    jobs.add(job)
                }
            }
            if (jobs.size > 0) {
                jobsSelector!!.remove(jobs)
            }
        }
    }

    fun removeCredentialsFromSelector(roleObjects: List<RoleObjectDTO>) {
        if (credentialsSelector != null) {
            val credentials = ArrayList<CredentialDTO>()
            for (roleObject in roleObjects) {
                if (roleObject.typeName == "connection") {
                    val credential = CredentialDTO()
                    credential.id = roleObject.objectId
                    credential.name = roleObject.name
                    credentials.add(credential)
                }
            }
            if (credentials.size > 0) {
                credentialsSelector!!.remove(credentials)
            }
        }
    }

    /**
     * Same pattern for objects of type "schedule".
     */
    fun removeSchedulesFromSelector(roleObjects: List<RoleObjectDTO>) {
        if (schedulesSelector != null) {
            val schedules = ArrayList<ScheduleDTO>()
            for (roleObject in roleObjects) {
                if (roleObject.typeName == "schedule") {
                    val schedule = ScheduleDTO()
                    schedule.id = roleObject.objectId
                    schedule.name = roleObject.name
                    schedules.add(schedule)
                }
            }
            if (schedules.size > 0) {
                schedulesSelector!!.remove(schedules)
            }
        }
    }

    /**
     * Same pattern for objects of type "trigger file".
     */
    fun removeTriggerFilesFromSelector(roleObjects: List<RoleObjectDTO>) {
        if (triggerFilesSelector != null) {
            val triggerFiles = ArrayList<TriggerFileDTO>()
            for (roleObject in roleObjects) {
                if (roleObject.typeName == "trigger file") {
                    val triggerFile = TriggerFileDTO()
                    triggerFile.id = roleObject.objectId
                    triggerFile.name = roleObject.name
                    triggerFiles.add(triggerFile)
                }
            }

            if (triggerFiles.size > 0) {
                triggerFilesSelector!!.remove(triggerFiles)
            }
        }
    }

    /**
     * Unlike the object variants, publishers are matched on the member's own id rather than on an
     * objectId.
     */
    fun removePublishersFromSelector(members: List<RoleMemberDTO>) {
        if (publishersSelector != null) {
            val publishers = ArrayList<PublisherDTO>()
            for (member in members) {
                if (member.typeName == "publisher") {
                    val p = PublisherDTO()
                    p.id = member.id
                    p.name = member.typeName
                    publishers.add(p)
                }
            }
            if (publishers.size > 0) {
                publishersSelector!!.removePublishers(publishers)
            }
        }
    }

    /**
     * Publisher group members are picked out by typeName "publisher group", the type that
     * publisherGroupsSelected gives them.
     */
    fun removePublisherGroupsFromSelector(members: List<RoleMemberDTO>) {
        if (groupsSelector != null) {
            val groups = ArrayList<GroupDTO>()
            for (member in members) {
                if (member.typeName == "publisher group") {
                    val pg = GroupDTO()
                    pg.id = member.id
                    pg.name = member.name
                    groups.add(pg)
                }
            }
            if (groups.size > 0) {
                groupsSelector!!.removeGroups(groups)
            }
        }
    }

    /**
     * Only objects typed "connection", "schedule" or "trigger file" are passed. Each resulting
     * GroupDTO keeps the typeName of its object.
     */
    fun removeGroupsFromSelector(roleObjects: List<RoleObjectDTO>) {
        if (groupsSelector != null) {
            val groups = ArrayList<GroupDTO>()
            for (roleObject in roleObjects) {
                if (roleObject.typeName == "connection" || roleObject.typeName == "schedule" || roleObject.typeName == "trigger file") {
                    val gm = GroupDTO()
                    gm.typeName = roleObject.typeName
                    gm.id = roleObject.objectId
                    gm.name = roleObject.name
                    groups.add(gm)
                }
            }
            if (groups.size > 0) {
                groupsSelector!!.removeGroups(groups)
            }
        }
    }

    /**
     * Showing the editor also moves the main split to 40% and unlocks it. Hiding it leaves the
     * split where it is.
     */
    fun showRoleFields(visible: Boolean) {
        newRoleComponent!!.isVisible = visible
        hlDoneCancel!!.isVisible = visible
        showActionBar(visible)

        if (visible) {
            dataPanel.setSplitPosition(40f, Sizeable.Unit.PERCENTAGE)
            dataPanel.setLocked(false)
        }
    }

    private fun showActionBar(visible: Boolean) {
        actionBar!!.setVisible(visible)
    }

    /**
     * Copies all eight flags from the picker's RightsModel as given, whatever the object type.
     */
    private fun setRoleObjectRights(roleObject: RoleObjectDTO, rights: RightsModel) {
        roleObject.setHasAdmin(rights.isAdmin)
        roleObject.setHasImportExport(rights.isImportExport)
        roleObject.setHasCascade(rights.isCascade)
        roleObject.setHasCreate(rights.isCreate)
        roleObject.setHasRead(rights.isRead)
        roleObject.setHasUpdate(rights.isUpdate)
        roleObject.setHasDelete(rights.isDelete)
        roleObject.setHasExecute(rights.isExecute)
    }

    /**
     * These ids are bean property names, used as container property ids and column ids. Renaming a
     * DTO property means changing its id here too.
     */
    private enum class RoleMemberProperty private constructor(val id: String) {
        Name("name"),
        TypeName("typeName"),
        RoleId("roleId"),
        Id("id")
    }

    private enum class RoleObjectProperty private constructor(val id: String) {
        Name("name"),
        TypeName("typeName"),
        RoleId("roleId"),
        Id("id"),
        ObjectId("objectId"),
        HasAdmin("hasAdmin"),
        HasCascade("hasCascade"),
        HasCreate("hasCreate"),
        HasDelete("hasDelete"),
        HasExecute("hasExecute"),
        HasImportExport("hasImportExport"),
        HasRead("hasRead"),
        HasUpdate("hasUpdate")
    }

    private enum class RoleProperty private constructor(val id: String) {
        Name("name"),
        TypeName("typeName"),
        OwnerName("ownerName"),
        Id("id")
    }
}
