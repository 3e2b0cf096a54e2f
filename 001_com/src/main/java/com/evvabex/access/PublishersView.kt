/*
 * Builds a Vaadin screen for managing publishers and publisher groups, and passes every user
 * action to PublishersPresenter. The presenter answers by calling this view's public setters and
 * show/hide methods. The left split holds the publishers table with an inline edit form and,
 * beneath it, the selected publisher's role/group memberships. The right split is built only when
 * neither isPersonal() nor isTeam() is true; it holds the groups table, its form and the selected
 * group's members. Edits go through buffered FieldGroups bound to BeanItems, so a commit writes
 * into the very DTO given to setEditablePublisher or setEditableGroup, while selectors read the
 * current table selection again when their results come back.
 */
package com.evvabex.access

import com.evvabex.InTouchUI
import com.evvabex.access.components.ChangePasswordComponent
import com.evvabex.access.components.SelectGroupsWindow
import com.evvabex.access.components.SelectPublishersWindow
import com.evvabex.access.components.SelectRolesWindow
import com.evvabex.access.model.AccessObjectModel
import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.PublisherDTO
import com.evvabex.intouch.common.dto.RoleDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.rest.toCreatePublisherDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.MyComboBox
import com.evvabex.utils.TableFactory
import com.vaadin.data.Property.ValueChangeEvent
import com.vaadin.data.Property.ValueChangeListener
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.event.ShortcutAction.KeyCode
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.ui.AbstractSplitPanel
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Notification
import com.vaadin.ui.PasswordField
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.VerticalSplitPanel
import com.vaadin.ui.Window
import org.tepi.filtertable.FilterTable
import org.vaadin.hene.popupbutton.PopupButton
import unnamed.isDepartment
import unnamed.isEnterprise
import unnamed.isPersonal
import unnamed.isTeam

class PublishersView : HorizontalLayout(), View {

    /**
     * Created in a field initializer, so the presenter receives this view before init has built
     * any panel, table or button; anything it touched on the view during its own construction
     * would still be null.
     */
    private val presenter: PublishersPresenter = PublishersPresenter(this)
    private val licenseDTO = InTouchUI.getCurrent().licenseDTO
    /**
     * Read once at construction; in this view it only changes the caption text of the publisher
     * members panel in setEditablePublisher.
     */
    private val rolesEnabled: Boolean = licenseDTO.rolesEnabled
    /**
     * The publisher bound to the publisher form. An id of 0 marks one not yet saved, as
     * publisherSelected and the Done handler both assume. It feeds the ownership filter, the
     * password window and the change-ownership call.
     */
    private var activePublisher: PublisherDTO? = null
    private var btnAddPublisher: Button? = null
    private var btnDonePublisher: Button? = null
    private var btnCancelPublisher: Button? = null
    private var btnCopyPublisher: Button? = null
    private var btnChangePassword: Button? = null
    private var btnAddGroup: Button? = null
    private var btnDoneGroup: Button? = null
    private var btnCancelGroup: Button? = null
    private var isActive: CheckBox? = null
    private var nativeAuthentication: CheckBox? = null
    private var password: PasswordField? = null
    private var confirmPassword: PasswordField? = null
    private var nameField: TextField? = null
    private var description: TextField? = null
    private var publisherOwnershipField: MyComboBox? = null
    private val roleContainer = BeanItemContainer(RoleDTO::class.java)
    private var publisherContainer: BeanItemContainer<PublisherDTO>? = null
    private var groupContainer: BeanItemContainer<GroupDTO>? = null
    private var publisherMembershipsContainer: BeanItemContainer<AccessObjectModel>? = null
    private var groupMembersContainer: BeanItemContainer<AccessObjectModel>? = null
    private var publisherMembersTable: FilterTable? = null
    private var groupMembersTable: FilterTable? = null
    private var groupsTable: FilterTable? = null
    private var publishersTable: FilterTable? = null
    private var publisherMembersPanel: PanelLayout? = null
    private var groupMembersPanel: PanelLayout? = null
    private var publisherGroupsPanel: PanelLayout? = null
    private var publishersPanel: PanelLayout? = null
    private var publisherFields: Component? = null
    private var groupFields: Component? = null
    private var groupButtons: Component? = null
    private var btnAddPublisherMember: PopupButton? = null
    private var btnAddGroupMember: PopupButton? = null
    /**
     * leftPanel is always built and shown. rightPanel always gets a value so the val is assigned,
     * but in personal/team editions it is an empty panel that is never added to the layout, and
     * the group tables, fields and buttons stay null.
     */
    private val leftPanel: VerticalSplitPanel
    private val rightPanel: VerticalSplitPanel
    private var dataPanel: HorizontalSplitPanel? = null
    private var publisherActions: Component? = null
    /**
     * A FieldGroup is buffered by default, so field edits reach the bound bean only on commit().
     * fgPublisherMember and fgGroupMember receive data sources below but have no fields bound to
     * them.
     */
    private val fgPublisherMember = FieldGroup()
    private val fgGroupMember = FieldGroup()
    private val fgGroup = FieldGroup()
    private val fgPublisher = FieldGroup()
    private var passwordWindow: Window? = null
    private var groupsSelector: SelectGroupsWindow? = null
    private var publishersSelector: SelectPublishersWindow? = null
    private var rolesSelector: SelectRolesWindow? = null
    /**
     * Set by the showRolesSelector overloads and read by selectedItems to decide whether chosen
     * roles go to the selected publisher or the selected group; the initial 0 matches neither
     * constant, so selectedItems does nothing before a roles selector has been opened.
     */
    private var addRoleParentType: Int = 0

    /**
     * Sort keys for the publisher and group containers. Only the name property is listed, so only
     * the first ordering flag pairs with it and rows sort by name ascending.
     */
    var properties = arrayOf<Any>(Property.Name.id)
    var ordering = booleanArrayOf(true, false)

    private var readonly = false

    /**
     * Order matters: leftPanel must exist before the root is chosen, and dataPanel stays null in
     * personal/team editions, which makes the elvis expression below fall back to the left panel
     * alone.
     */
    init {
        leftPanel = createLeftPanel()

        // Groups appear only when both edition checks are false; the two halves are then placed
        // side by side with the split at position 70, publishers on the left.
        if (!isPersonal() && !isTeam()) {
            rightPanel = createRightPanel()

            dataPanel = HorizontalSplitPanel()
            dataPanel!!.addComponent(leftPanel)
            dataPanel!!.addComponent(rightPanel)
            dataPanel!!.setSplitPosition(70f)
        } else
            rightPanel = VerticalSplitPanel()

        val root: AbstractSplitPanel = dataPanel ?: leftPanel
        addComponent(root)
        setExpandRatio(root, 1f)
        styleName = "publishers-view"
        setSizeFull()
    }

    /**
     * The publisher members pane starts collapsed: a split at 100 percent gives the whole height
     * to the publishers panel until showPublisherMembersPanel moves the divider.
     */
    private fun createLeftPanel(): VerticalSplitPanel {
        val panel = VerticalSplitPanel()

        publishersPanel = createPublishersPanel()
        panel.firstComponent = publishersPanel

        publisherMembersPanel = createPublisherMembersPanel()
        panel.secondComponent = publisherMembersPanel

        panel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)

        return panel
    }

    /**
     * Mirror of createLeftPanel for groups; the group members pane likewise starts collapsed at
     * 100 percent.
     */
    private fun createRightPanel(): VerticalSplitPanel {
        val panel = VerticalSplitPanel()

        publisherGroupsPanel = createGroupsPanel()
        panel.firstComponent = publisherGroupsPanel

        groupMembersPanel = createGroupMembersPanel()
        panel.secondComponent = groupMembersPanel

        panel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)

        return panel
    }

    /**
     * createPublishersSection must run before the builder because it is what creates
     * publisherActions, which the builder takes as a header component; in the reverse order the
     * header would receive null.
     */
    private fun createPublishersPanel(): PanelLayout {
        btnAddPublisher = createAddPublisherButton()
        publishersTable = createPublishersTable()
        val section = createPublishersSection()

        return PanelLayout.Builder()
                .caption("Publishers")
                .headerComponent(btnAddPublisher)
                .headerComponent(publisherActions)
                .headerComponent(createHelpPublisherButton())
                .headerComponent(TableFactory.getDeleteButton(publishersTable))
                .row(section)
                .build()
    }

    /**
     * The table sits on top and takes the expand ratio, with the publisher form and Done/Cancel
     * pinned to the bottom. hidePublisherFields is called only after the action bar, the field row
     * and both buttons exist, since it dereferences all of them.
     */
    private fun createPublishersSection(): VerticalLayout {
        val layout = VerticalLayout()
        layout.setSpacing(true)
        layout.setSizeFull()

        publisherActions = createPublisherActions()
        publisherFields = createPublisherCommonFields()

        val hlDoneCancel = HorizontalLayout()
        hlDoneCancel.setSpacing(true)
        btnDonePublisher = createPublisherDoneButton()
        btnCancelPublisher = createPublisherCancelButton()
        hlDoneCancel.addComponents(btnDonePublisher, btnCancelPublisher)

        hidePublisherFields()

        val vlForm = VerticalLayout()
        vlForm.setSpacing(true)
        vlForm.addComponents(publisherFields, hlDoneCancel)

        layout.addComponents(publishersTable, vlForm)
        layout.setExpandRatio(publishersTable, 80f)
        layout.setComponentAlignment(vlForm, Alignment.BOTTOM_LEFT)

        return layout
    }

    /**
     * The form row and its buttons are built and hidden at once, so the group form appears only
     * after setEditableGroup makes it visible.
     */
    private fun createGroupsPanel(): PanelLayout {
        groupsTable = createGroupsTable()
        groupFields = createGroupFields()
        groupButtons = createGroupButtons()
        btnAddGroup = createGroupAddButton()

        showGroupFields(false)
        showGroupButtons(false)

        return PanelLayout.Builder()
                .caption("Publisher Groups")
                .headerComponent(btnAddGroup)
                .headerComponent(createGroupHelpButton())
                .headerComponent(TableFactory.getDeleteButton(groupsTable))
                .table(groupsTable)
                .row(groupFields)
                .row(groupButtons)
                .build()
    }

    /**
     * Runs on every navigation to this view; no view state is reset here, only the presenter is
     * notified.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        presenter.viewIsEntered()
    }

    /**
     * Each id is a bean property name, used both as a FieldGroup bind id and as a visible table
     * column id, so the strings must match the getters of the DTOs and AccessObjectModel.
     */
    private enum class Property constructor(val id: String) {
        Name("name"),
        NativeAuthentication("nativeAuthentication"),
        Description("description"),
        TypeName("typeName"),
        Active("active")
    }

    /**
     * Binds a fresh PublisherDTO first, which shows the form and members panel, then hides both;
     * the net effect is an empty bound bean with nothing visible. The add button, hidden by
     * setEditablePublisher, stays hidden here. Setting the table to its null selection id fires
     * the table listener, which reaches presenter.publisherDeselected() when a row had been
     * selected.
     */
    fun resetEditablePublisher() {
        setEditablePublisher(PublisherDTO())
        hidePublisherMembersPanel()
        hidePublisherFields()
        clearForm()
        publishersTable!!.value = publishersTable!!.nullSelectionItemId
    }

    fun showPublisherMembersPanel(caption: String?) {
        publisherMembersPanel!!.updateCaption(caption)
        showPublisherMembersPanel()
    }

    /**
     * Replaces the rows wholesale, sorts again by name and rebuilds the ownership combo from the
     * full list, including any publisher being edited; setEditablePublisher narrows that list
     * afterwards.
     */
    fun setPublishers(Publishers: List<PublisherDTO>) {
        publisherContainer!!.removeAllItems()
        publisherContainer!!.addAll(Publishers)
        publisherContainer!!.sort(properties, ordering)
        setPublisherPanelOwners(Publishers)
    }

    /**
     * A null list simply leaves the role container empty.
     */
    fun setRoles(rolesContainer: List<RoleDTO>?) {
        roleContainer.removeAllItems()
        if (rolesContainer != null) roleContainer.addAll(rolesContainer)
    }

    /**
     * Always opens the form in update mode (showPublisherFields(true)): action bar shown, password
     * boxes hidden, Change Password shown per the bean's native flag. It also opens the members
     * panel and hides the add button.
     */
    fun setEditablePublisher(publisher: PublisherDTO) {
        activePublisher = publisher
        val publisherItem = BeanItem(publisher)
        // The BeanItem wraps this same instance, so a later commit writes straight into publisher,
        // which readBeanFromPublisherFields then returns.
        fgPublisher.itemDataSource = (publisherItem)
        showPublisherFields(true)
        // With rolesEnabled the caption reads "Roles and" followed by "Groups for" and the name;
        // otherwise it reads only "Groups for" and the name.
        val membersPanelCaption = if (rolesEnabled) "Roles and " else ""
        showPublisherMembersPanel("$membersPanelCaption Groups for " + publisher.name)
        // Scrolls the table so this publisher is the first visible row; the selection is not
        // changed.
        publishersTable!!.setCurrentPageFirstItemId(publisher)
        showPublisherAddButton(false)
        // Drops items equal to activePublisher so a publisher is not offered as its own new owner;
        // if the container is null the combo keeps its current items.
        publisherContainer?.itemIds?.let {
            setPublisherPanelOwners(it.filter { owner -> owner != activePublisher })
        }
    }

    /**
     * Matches on id rather than identity, so a DTO that came back from the presenter selects the
     * container's own instance. The assignment fires the table listener and so
     * presenter.publisherWasSelected. An id not in the table leaves the selection unchanged.
     */
    fun setAsSelected(publisher: PublisherDTO) {

        for (itemId in publisherContainer!!.itemIds as List<PublisherDTO>) {
            if (itemId.id == publisher.id) {
                publishersTable!!.value = itemId
                return
            }
        }
    }

    /**
     * Looks rows up by memberId. A null member or no match clears the selection, and the table
     * listener ignores that null value.
     */
    fun setAsSelectedPublisher(member: AccessObjectModel?) {
        if (member != null)
            for (itemId in publisherMembershipsContainer!!.itemIds as List<AccessObjectModel>) {
                if (itemId.memberId == member.memberId) {
                    publisherMembersTable!!.value = itemId
                    return
                }
            }
        publisherMembersTable!!.value = null
    }

    /**
     * Same lookup on the group members table; a non-null match reaches
     * presenter.groupMemberWasSelected through the listener.
     */
    fun setAsSelectedPublisherGroup(member: AccessObjectModel?) {
        if (member != null)
            for (itemId in groupMembersContainer!!.itemIds as List<AccessObjectModel>) {
                if (itemId.memberId == member.memberId) {
                    groupMembersTable!!.value = itemId
                    return
                }
            }
        groupMembersTable!!.value = null
    }

    /**
     * Linear scan by id that returns null when no row has that id; the ownership combo uses it to
     * turn the chosen id back into a DTO.
     */
    fun getPublisherFromTable(publisherId: Int): PublisherDTO? {
        var pub: PublisherDTO? = null
        for (itemId in publisherContainer!!.itemIds as List<PublisherDTO>) {
            if (itemId.id == publisherId) {
                pub = itemId
                break
            }
        }
        return pub
    }

    /**
     * True only for a bound publisher with a non-zero id, i.e. one that has been saved.
     */
    private fun publisherSelected(): Boolean {
        return activePublisher != null && activePublisher!!.id != 0
    }

    /**
     * Name, active and native are bound to fgPublisher. The password boxes are not bound, so their
     * values never reach the bean and the Done handler reads them directly. The native checkbox is
     * created and bound in every edition but placed in the row only for department or enterprise.
     */
    private fun createPublisherCommonFields(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)

        nameField = createNameField()
        row.addComponent(nameField)

        isActive = createActiveCheckBox()
        row.addComponent(isActive)

        nativeAuthentication = createNativeAuthenticationCheckBox()
        if (isDepartment() || isEnterprise())
            row.addComponent(nativeAuthentication)

        password = createPasswordField("Password")
        row.addComponent(password)

        confirmPassword = createPasswordField("Confirm Password")
        row.addComponent(confirmPassword)

        fgPublisher.bind(nameField, Property.Name.id)
        fgPublisher.bind(isActive, Property.Active.id)
        fgPublisher.bind(nativeAuthentication, Property.NativeAuthentication.id)

        return row
    }

    /**
     * Writes to the fields only; with the buffered field group the bean is untouched until the
     * next commit. Setting native to true fires that checkbox's listener when the value changes,
     * which can reveal the password boxes.
     */
    private fun clearForm() {
        nameField!!.value = ""
        isActive!!.value = true
        nativeAuthentication!!.value = true
    }

    /**
     * Copy, Change Password and the ownership combo form one bar whose visibility
     * showPublisherFields, hidePublisherFields and hideActionBar switch as a whole.
     */
    private fun createPublisherActions(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)
        btnCopyPublisher = createPublisherCopyButton()
        btnChangePassword = createPublisherChangePasswordButton()
        publisherOwnershipField = createPublisherOwnershipComboBox()

        row.addComponents(btnCopyPublisher, btnChangePassword, publisherOwnershipField)

        return row
    }

    /**
     * Each call builds a new modal window and overwrites passwordWindow. The component's click
     * listener closes it through hideChangePasswordWindow, and Escape closes it as well.
     */
    fun showChangePasswordWindow() {
        val passwordComponent = ChangePasswordComponent(Button.ClickListener { hideChangePasswordWindow() })
        passwordComponent.setActiveObject(activePublisher)

        passwordWindow = Window().apply {
            content = passwordComponent
            isModal = true
            setCloseShortcut(KeyCode.ESCAPE)
            center()
            isResizable = false
        }

        InTouchUI.getCurrent().addWindow(passwordWindow)
    }

    /**
     * Does nothing when no window is recorded; otherwise removes it from the UI and forgets it, so
     * the next show starts fresh.
     */
    fun hideChangePasswordWindow() {
        if (passwordWindow != null) {
            InTouchUI.getCurrent().removeWindow(passwordWindow)
            passwordWindow = null
        }
    }

    /**
     * Only true changes the UI: add buttons and the action bar are hidden and the tables stop
     * being selectable. Passing false only stores the flag, and whatever was hidden stays hidden.
     * The member delete listeners check the same flag.
     */
    override fun setReadOnly(value: Boolean) {
        readonly = value
        if (readonly) {
            hideAddButtons()
            hideActionBar()
            setTablesNotSelectable()
        }
    }

    /**
     * groupsTable is null in personal/team editions, hence the null-tolerant call.
     */
    private fun setTablesNotSelectable() {
        publishersTable!!.isSelectable = false
        groupsTable?.isSelectable = false
    }

    /**
     * Stores the panel in publisherMembersPanel as well as returning it; createLeftPanel assigns
     * the same instance again.
     */
    private fun createPublisherMembersPanel(): PanelLayout {
        publisherMembersTable = createPublisherMembersTable()
        btnAddPublisherMember = createPublisherMemberAddPopupButton()
        publisherMembersPanel = PanelLayout.Builder()
                .caption("Publisher Role/Group Membership")
                .headerComponent(btnAddPublisherMember)
                .headerComponent(TableFactory.getDeleteButton(publisherMembersTable))
                .table(publisherMembersTable)
                .build()
        return publisherMembersPanel!!
    }

    private fun createGroupMembersPanel(): PanelLayout {
        groupMembersTable = createGroupMembersTable()
        btnAddGroupMember = createGroupMemberAddPopupButton()
        groupMembersPanel = PanelLayout.Builder()
                .caption("Publisher Group Role/Group Membership")
                .headerComponent(btnAddGroupMember)
                .headerComponent(TableFactory.getDeleteButton(groupMembersTable))
                .table(groupMembersTable)
                .build()
        return groupMembersPanel!!
    }

    /**
     * A delete click carries the row's AccessObjectModel in the button data. The owner passed with
     * it is the publisher currently selected in publishersTable, so a publisher must still be
     * selected when a member is deleted.
     */
    private fun createPublisherMembersTable(): FilterTable {
        val publisherMemberDeleteListener = Button.ClickListener { event ->
            if (!readonly) {
                val model = event.button.data as AccessObjectModel
                val value = publishersTable!!.value as PublisherDTO?
                presenter.memberWasDeleted(model, value!!)
            }
        }
        val table = TableFactory.createTableWithDeleteColumn(publisherMemberDeleteListener)

        publisherMembershipsContainer = BeanItemContainer(AccessObjectModel::class.java)
        table.containerDataSource = publisherMembershipsContainer
        table.setVisibleColumns("selectColumn", Property.Name.id, Property.TypeName.id)
        table.setColumnHeaders("", "Name", "Type")
        table.isSelectable = false

        // The members table is not selectable here, and a change to no value is ignored.
        table.addValueChangeListener {
            val value = publisherMembersTable!!.value as AccessObjectModel?
            if (value != null)
                presenter.publisherMemberWasSelected(value)
        }

        return table
    }

    /**
     * Same shape as the publisher members table, but the owner of a deleted member is the group
     * selected in groupsTable.
     */
    private fun createGroupMembersTable(): FilterTable {
        val publisherGroupMemberDeleteListener = Button.ClickListener { event ->
            if (!readonly) {
                val model = event.button.data as AccessObjectModel
                val value = groupsTable!!.value as GroupDTO?
                presenter.memberWasDeleted(model, value!!)
            }
        }
        val table = TableFactory.createTableWithDeleteColumn(publisherGroupMemberDeleteListener)

        groupMembersContainer = BeanItemContainer(AccessObjectModel::class.java)
        table.containerDataSource = groupMembersContainer
        table.setVisibleColumns("selectColumn", Property.Name.id, Property.TypeName.id)
        table.setColumnHeaders("", "Name", "Type")
        table.isSelectable = false
        table.addValueChangeListener {
            val value = groupMembersTable!!.value as AccessObjectModel?
            if (value != null)
                presenter.groupMemberWasSelected(value)
        }

        return table
    }

    /**
     * Null clears the table; rows are not re-sorted and keep the order of the list.
     */
    fun setPublisherMembers(members: List<AccessObjectModel>?) {
        publisherMembershipsContainer!!.removeAllItems()
        if (members != null) publisherMembershipsContainer!!.addAll(members)
    }

    fun setGroupMembers(members: List<AccessObjectModel>?) {
        groupMembersContainer!!.removeAllItems()
        if (members != null) groupMembersContainer!!.addAll(members)
    }

    /**
     * Binds a blank AccessObjectModel to fgPublisherMember; with no fields bound to that group
     * here, this only replaces its data source.
     */
    fun resetEditablePublisherMember() {
        setEditablePublisherMember(AccessObjectModel())
    }

    fun setEditablePublisherMember(member: AccessObjectModel) {
        val memberItem = BeanItem(member)
        fgPublisherMember.itemDataSource = (memberItem)
    }

    /**
     * Popup with two links. Both read the selected publisher at click time and pass it to the
     * presenter, one asking to add groups and one to add roles.
     */
    private fun createPublisherMemberAddPopupButton(): PopupButton {
        val button = ButtonFactory.createAddPopupButton()
        val vl = VerticalLayout()
        val btnAddGroup = ButtonFactory.createLinkButton("Publisher Group")
        btnAddGroup.addClickListener {
            val value = publishersTable!!.value as PublisherDTO?
            presenter.publisherGroupsAddRequested(value!!)
        }
        val btnAddRole = ButtonFactory.createLinkButton("Role")
        btnAddRole.addClickListener {
            val value = publishersTable!!.value as PublisherDTO?
            presenter.roleAddRequested(value!!)
        }
        vl.addComponents(btnAddGroup, btnAddRole)
        button.content = vl
        return button
    }

    /**
     * Group counterpart of the publisher popup: both links read the selected group at click time,
     * one asking to add publishers and one to add roles.
     */
    private fun createGroupMemberAddPopupButton(): PopupButton {
        val button = ButtonFactory.createAddPopupButton()
        val vl = VerticalLayout()
        val btnAddPublisher = ButtonFactory.createLinkButton("Publisher")
        btnAddPublisher.addClickListener {
            val value = groupsTable!!.value as GroupDTO?
            presenter.publisherAddRequested(value!!)
        }
        val btnAddRole = ButtonFactory.createLinkButton("Role")
        btnAddRole.addClickListener {
            val value = groupsTable!!.value as GroupDTO?
            presenter.roleAddRequested(value!!)
        }
        vl.addComponents(btnAddPublisher, btnAddRole)
        button.content = vl
        return button
    }

    /**
     * Same as resetEditablePublisherMember, for fgGroupMember.
     */
    fun resetEditableGroupMember() {
        setEditableGroupMember(AccessObjectModel())
    }

    fun setEditableGroupMember(member: AccessObjectModel) {
        val memberItem = BeanItem(member)
        fgGroupMember.itemDataSource = (memberItem)
    }

    /**
     * Marked required, so FieldGroup.isValid fails while it is empty and both Done handlers stop
     * with a warning.
     */
    private fun createNameField(): TextField {
        val name = createTextField("Name")
        name.isRequired = true
        return name
    }

    /**
     * A null bean value is shown as an empty box rather than the text "null".
     */
    private fun createTextField(caption: String): TextField {
        val field = TextField(caption)
        field.setNullRepresentation("")
        return field
    }

    /**
     * columns sets the visible width of the box in characters.
     */
    private fun createTextField(caption: String, length: Int): TextField {
        val field = createTextField(caption)
        field.columns = length
        return field
    }

    /**
     * Fixed at 100px and required. These boxes are outside fgPublisher, so the required flag only
     * shows an indicator and does not take part in the Done validation.
     */
    private fun createPasswordField(caption: String): PasswordField {
        val field = PasswordField(caption)
        field.setWidth("100px")
        field.setNullRepresentation("")
        field.isRequired = true
        return field
    }

    /**
     * Starts checked, so a new publisher defaults to active unless the bound bean says otherwise.
     */
    private fun createActiveCheckBox(): CheckBox {
        val checkBox = CheckBox("Active")
        checkBox.value = true
        return checkBox
    }

    /**
     * Checking native shows Change Password. For an unsaved publisher it also reveals the password
     * boxes; for a saved one whose bean is already native it shows a hint to save first and then
     * use Change Password. Unchecking hides the password boxes and the button. The listener also
     * runs when a newly bound bean changes the checkbox value.
     */
    private fun createNativeAuthenticationCheckBox(): CheckBox {
        val checkBox = CheckBox("Native")
        checkBox.addValueChangeListener(object : ValueChangeListener {
            override fun valueChange(event: ValueChangeEvent) {
                val setNative = event.property.value as Boolean
                if (setNative) {
                    showChangePasswordButton(true)
                    if (!publisherSelected()) {
                        setPasswordFieldsVisible(true)
                    } else if (activePublisher!!.nativeAuthentication) {
                        Notification.show("Select Save, then select Change Password to set the password", Notification.Type.HUMANIZED_MESSAGE)
                    }
                } else {
                    setPasswordFieldsVisible(false)
                    showChangePasswordButton(false)
                }
            }
        })
        return checkBox
    }

    /**
     * The delete button's data holds the row's PublisherDTO, which is handed to
     * presenter.publisherWasDeleted.
     */
    private fun createPublishersTable(): FilterTable {
        val publisherDeleteListener = Button.ClickListener { event ->
            val publisher = event.button.data as PublisherDTO
            presenter.publisherWasDeleted(publisher)
        }
        val table = TableFactory.createTableWithDeleteColumn(publisherDeleteListener)

        publisherContainer = BeanItemContainer(PublisherDTO::class.java)
        // The container is still empty here; setPublishers sorts again after every fill.
        publisherContainer!!.sort(properties, ordering)

        table.containerDataSource = publisherContainer
        setVisiblePublisherColumnsTo(table)
        table.setFilterBarVisible(true)
        // The container is empty at this point, so pageLength becomes 0, which in Vaadin tables
        // turns paging off and renders every row; setSizeFull then fills the panel.
        table.pageLength = table.size()
        table.setSizeFull()

        // Selection drives the publisher flow: a selected row goes to publisherWasSelected, and
        // clearing the selection goes to publisherDeselected.
        table.addValueChangeListener {
            val pub = publishersTable!!.value
            if (pub != null)
                presenter.publisherWasSelected(pub as PublisherDTO)
            else
                presenter.publisherDeselected()
        }

        return table
    }

    private fun createAddPublisherButton(): Button {
        val button = ButtonFactory.createAddButton()
        button.addClickListener { presenter.publisherAddRequested() }
        return button
    }

    /**
     * Commits the form first so the check uses the checkbox as it stands, not the saved flag. That
     * commit writes every bound field into the bean even if Done is never clicked.
     */
    private fun createPublisherChangePasswordButton(): Button {
        val button = ButtonFactory.createLinkButton("Change Password")
        button.addClickListener {
            val changePasswordPublisher = readBeanFromPublisherFields()
            if (!changePasswordPublisher.nativeAuthentication)
                Notification.show("Publisher authentication mode is not native; password cannot be changed through InTouch", Notification.Type.WARNING_MESSAGE)
            else
                showChangePasswordWindow()
        }
        return button
    }


    /**
     * Stops with a warning while the form is invalid, e.g. an empty name. Otherwise it commits and
     * branches on id: non-zero means an existing publisher and goes to publisherWasModified. Zero
     * builds a create DTO with the raw password and calls publisherWasAdded only if validPassword
     * passes, after which both boxes are cleared. A failed check leaves them filled for
     * correction.
     */
    private fun createPublisherDoneButton(): Button {
        val button = ButtonFactory.createDoneLinkButton()
        button.addClickListener {
            if (!fgPublisher.isValid) {
                Notification.show("Please fill in all required fields correctly", Notification.Type.WARNING_MESSAGE)
                return@addClickListener
            }
            val publisher = readBeanFromPublisherFields()
            if (publisher.id != 0) {
                presenter.publisherWasModified(publisher)
            } else {
                val dto = publisher.toCreatePublisherDTO()
                dto.password = password!!.value as String
                if (validPassword()) {
                    presenter.publisherWasAdded(dto)
                    clearPasswords()
                }
            }
        }
        return button
    }

    private fun createPublisherCancelButton(): Button {
        val button = ButtonFactory.createCancelLinkButton()
        button.addClickListener { presenter.publisherDeselected() }
        return button
    }

    /**
     * Copies the selected row only; with nothing selected the click does nothing.
     */
    private fun createPublisherCopyButton(): Button {
        val button = ButtonFactory.createCloneIconButton()
        button.addClickListener {
            val selected = publishersTable!!.value
            if (selected != null) presenter.publisherWasCopied(selected as PublisherDTO)
        }
        return button
    }

    /**
     * Without native authentication no password is needed and the result is true. Otherwise the
     * trimmed length must be at least 6 and the untrimmed texts must be equal. Example: " abc12 "
     * trims to 5 characters and fails; "abcdef" confirmed as "abcdef" passes; "abcdef" against
     * "abcdeg" shows the mismatch warning. Each failure shows one warning and returns false.
     */
    private fun validPassword(): Boolean {
        var bOk = false
        if (nativeAuthentication!!.value == true) {
            // The trim predicate strips spaces and control characters from both ends before
            // counting.
            if ((password!!.value as String).trim { it <= ' ' }.count() >= 6) {
                bOk = (password!!.value as String).compareTo(confirmPassword!!.value as String) == 0
                if (!bOk) {
                    Notification.show("Password and confirmation do not match", Notification.Type.WARNING_MESSAGE)
                }
            } else
                Notification.show("Password must be at least 6 characters long", Notification.Type.WARNING_MESSAGE)
        } else
            bOk = true

        return bOk
    }

    private fun clearPasswords() {
        password!!.value = ""
        confirmPassword!!.value = ""
    }

    /**
     * The Native column appears in the same editions in which the native checkbox is placed in the
     * form.
     */
    private fun setVisiblePublisherColumnsTo(table: FilterTable) {
        if (!isDepartment() && !isEnterprise()) {
            table.setVisibleColumns("selectColumn", Property.Name.id, Property.Active.id)
            table.setColumnHeaders("", "Name", "Active")
        } else {
            table.setVisibleColumns("selectColumn", Property.Name.id, Property.Active.id, Property.NativeAuthentication.id)
            table.setColumnHeaders("", "Name", "Active", "Native")
        }
    }

    private fun hideChangePasswordButton() {
        btnChangePassword!!.isVisible = false
    }

    private fun showChangePasswordButton(value: Boolean) {
        btnChangePassword!!.isVisible = value
    }

    private fun setPasswordFieldsVisible(visible: Boolean) {
        password!!.isVisible = visible
        confirmPassword!!.isVisible = visible
    }

    /**
     * Commits the buffered fields into the bound bean and returns that same instance; a commit
     * failure is only printed, and the bean is returned anyway.
     */
    private fun readBeanFromPublisherFields(): PublisherDTO {
        commitPublisherFields()
        val itemDataSource = fgPublisher.itemDataSource as BeanItem<PublisherDTO>
        return itemDataSource.bean
    }

    /**
     * Opens a new selector window on every call and keeps it so removePublishersFromSelector can
     * later drop entries from it.
     */
    fun showPublishersSelector(publishers: List<PublisherDTO>) {
        publishersSelector = SelectPublishersWindow(this)
        publishersSelector!!.setPublishers(publishers)
        UI.getCurrent().addWindow(publishersSelector)
    }

    /**
     * Does nothing until a publisher selector has been opened.
     */
    fun removePublishersFromSelector(publishers: List<PublisherDTO>) {
        if (publishersSelector != null)
            publishersSelector!!.removePublishers(publishers)
    }

    /**
     * The target group is read from the groups table at this moment, so it must still be selected;
     * a null selection fails the non-null cast.
     */
    fun selectedPublishers(publishers: List<PublisherDTO>) {
        val group = groupsTable!!.value as GroupDTO
        presenter.groupPublishersAdded(publishers, group)
    }


    fun showGroupsSelector(groups: List<GroupDTO>) {
        groupsSelector = SelectGroupsWindow(this)
        groupsSelector!!.setGroups(groups)
        UI.getCurrent().addWindow(groupsSelector)
    }

    fun removeGroupsFromSelector(groups: List<GroupDTO>) {
        if (groupsSelector != null)
            groupsSelector!!.removeGroups(groups)
    }


    /**
     * The target publisher is read from the publishers table now, so it must still be selected
     * when the chosen groups arrive.
     */
    fun selectedGroups(groups: List<GroupDTO>) {
        val publisher = publishersTable!!.value as PublisherDTO
        presenter.publisherGroupsAdded(groups, publisher)
    }

    /**
     * Sends the chosen roles to whichever kind of parent the last showRolesSelector call recorded,
     * reading that parent from its table selection now.
     */
    fun selectedItems(items: List<RoleDTO>) {
        if (addRoleParentType == PUBLISHER_ROLE_PARENT) {
            val publisher = publishersTable!!.value as PublisherDTO
            presenter.rolesAdded(items, publisher)
        } else if (addRoleParentType == GROUP_ROLE_PARENT) {
            val group = groupsTable!!.value as GroupDTO
            presenter.rolesAdded(items, group)
        }
    }

    /**
     * Needs a roles selector to have been opened; rolesSelector is null before the first
     * showRolesSelector call.
     */
    fun removeRolesFromSelector(roles: List<RoleDTO>) {
        rolesSelector!!.removeItems(roles)
    }

    /**
     * The publisher argument is not used; only the parent kind is recorded, and selectedItems
     * reads the publisher from the table later.
     */
    fun showRolesSelector(_publisher: PublisherDTO, roles: List<RoleDTO>) {
        addRoleParentType = PUBLISHER_ROLE_PARENT
        showRolesSelector(roles)
    }

    /**
     * As above for groups: only GROUP_ROLE_PARENT is recorded.
     */
    fun showRolesSelector(_group: GroupDTO, roles: List<RoleDTO>) {
        addRoleParentType = GROUP_ROLE_PARENT
        showRolesSelector(roles)
    }

    private fun showRolesSelector(roles: List<RoleDTO>) {
        rolesSelector = SelectRolesWindow(this)
        rolesSelector!!.setItems(roles)
        UI.getCurrent().addWindow(rolesSelector)
    }

    /**
     * Commit failures are printed, not raised, so callers always continue with the bean.
     */
    private fun commitPublisherFields() {
        try {
            fgPublisher.commit()
        } catch (e: FieldGroup.CommitException) {
            e.printStackTrace()
        }

    }

    /**
     * Rebuilds the ownership choices. Item 0 with an empty caption is the null selection id,
     * followed by one item per publisher keyed by id and captioned by name. Example: publishers
     * (5, "A") and (9, "B") give items 0 "", 5 "A", 9 "B". The caller's list decides who is
     * offered.
     */
    fun setPublisherPanelOwners(publishers: List<PublisherDTO>) {
        publisherOwnershipField!!.removeAllItems()

        publisherOwnershipField!!.addItem(0)
        publisherOwnershipField!!.setItemCaption(0, "")
        publisherOwnershipField!!.nullSelectionItemId = 0

        for (publisher in publishers) {
            publisherOwnershipField!!.addItem(publisher.id)
            publisherOwnershipField!!.setItemCaption(publisher.id, publisher.name)
        }
    }

    /**
     * Choosing an entry acts at once because the combo is immediate: the chosen publisher becomes
     * the new owner of activePublisher, and then the box is cleared. Text input is off, so only
     * listed ids can be picked. The same handler is stored in cb.listener and also registered as a
     * listener.
     */
    private fun createPublisherOwnershipComboBox(): MyComboBox {
        val cb = MyComboBox()
        cb.caption = "Change ownership to"
        cb.isNullSelectionAllowed = false
        cb.isRequired = false
        cb.isImmediate = true
        cb.isTextInputAllowed = false
        cb.setWidth("50px")
        val changeHandler = ValueChangeListener {
            if (it.property.value != null) {
                // The value is the item id, i.e. a publisher id put in by setPublisherPanelOwners.
                val id = it.property.value as Int
                val newOwner = this@PublishersView.getPublisherFromTable(id)
                presenter.ownershipChanged(activePublisher!!, newOwner!!)
                // Reset the selection without re-triggering this listener
                cb.disableValueChangeListener()
                publisherOwnershipField!!.clear()
                cb.enableValueChangeListener()
            }
        }
        cb.listener = changeHandler
        cb.addValueChangeListener(changeHandler)
        return cb
    }

    /**
     * Shows the form and the members panel and hides the add button; as with publishers, a later
     * commit writes into this same GroupDTO.
     */
    fun setEditableGroup(group: GroupDTO) {
        val item = BeanItem(group)
        fgGroup.itemDataSource = (item)
        showGroupFieldsVisible(true)
        groupMembersPanel!!.updateCaption("Publishers and Roles for " + group.name)
        showGroupMembersPanel()
        showGroupAddButton(false)

    }

    /**
     * Binds a fresh group whose typeName is the label of GroupType code 1, then hides the form,
     * buttons and members panel, clears the selection and brings back the add button. Clearing the
     * selection fires groupWasDeselected through the table listener when a row had been selected.
     */
    fun resetEditableGroup() {
        val group = GroupDTO()
        group.typeName = GroupType.fromCode(1).label
        setEditableGroup(group)
        showGroupFieldsVisible(false)
        showGroupButtons(false)
        hideGroupMembersPanel()
        groupsTable!!.value = groupsTable!!.nullSelectionItemId
        showGroupAddButton(true)
    }

    /**
     * Null empties the table; rows are sorted by name after every fill.
     */
    fun setGroups(groups: List<GroupDTO>?) {
        groupContainer!!.removeAllItems()
        if (groups != null) groupContainer!!.addAll(groups)
        groupContainer!!.sort(properties, ordering)
    }

    private fun setVisibleGroupColumnsTo(table: FilterTable) {
        table.setVisibleColumns("selectColumn", Property.Name.id, Property.Description.id)
        table.setColumnHeaders("", "Name", "Description")
    }

    private fun showPublisherFieldsVisible(visible: Boolean) {
        publisherFields!!.isVisible = visible
    }

    /**
     * With isUpdate true (a saved publisher) the action bar is shown, the password boxes are
     * hidden and Change Password follows the bean's native flag, so activePublisher must already
     * be set. With false (a new publisher) the password boxes are shown, and the action bar and
     * Change Password are hidden.
     */
    fun showPublisherFields(isUpdate: Boolean) {
        showPublisherFieldsVisible(true)
        btnDonePublisher!!.isVisible = true
        btnCancelPublisher!!.isVisible = true
        publisherActions!!.isVisible = isUpdate
        password!!.isVisible = !isUpdate
        confirmPassword!!.isVisible = !isUpdate
        if (isUpdate)
            btnChangePassword!!.isVisible = activePublisher!!.nativeAuthentication
        else
            btnChangePassword!!.isVisible = false
    }

    /**
     * Hides the form row, action bar and Done/Cancel; the password boxes keep their own visibility
     * flags and disappear only with the row.
     */
    private fun hidePublisherFields() {
        publisherActions!!.isVisible = false
        showPublisherFieldsVisible(false)
        btnDonePublisher!!.isVisible = false
        btnCancelPublisher!!.isVisible = false
    }

    /**
     * This name field is a local, separate from the publisher nameField property, so clearForm
     * never touches it; both fields here are bound to fgGroup.
     */
    private fun createGroupFields(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)

        val nameField = createNameField()
        row.addComponent(nameField)

        description = createTextField("Description", 28)
        row.addComponent(description)

        fgGroup.bind(nameField, Property.Name.id)
        fgGroup.bind(description, Property.Description.id)

        return row
    }

    private fun createGroupButtons(): Component {
        val row = HorizontalLayout()
        row.setSpacing(true)

        btnDoneGroup = createGroupDoneButton()
        btnCancelGroup = createGroupCancelButton()
        row.addComponents(btnDoneGroup, btnCancelGroup)

        return row
    }

    /**
     * Selection drives the group flow: a selected row goes to groupWasSelected with the table's
     * value, and clearing the selection goes to groupWasDeselected.
     */
    private fun createGroupsTable(): FilterTable {
        val publisherGroupDeleteListener = Button.ClickListener { event ->
            val group = event.button.data as GroupDTO
            presenter.groupWasDeleted(group)
        }
        val table = TableFactory.createTableWithDeleteColumn(publisherGroupDeleteListener)

        groupContainer = BeanItemContainer(GroupDTO::class.java)

        table.containerDataSource = groupContainer
        setVisibleGroupColumnsTo(table)
        table.setFilterBarVisible(true)

        table.addValueChangeListener {
            val selected = it.property.value
            if (selected != null) {
                val value = groupsTable!!.value as GroupDTO?
                presenter.groupWasSelected(value!!)
            } else {
                presenter.groupWasDeselected()
            }
        }

        return table
    }

    private fun createGroupAddButton(): Button {
        val button = ButtonFactory.createAddButton()
        button.addClickListener { presenter.groupAddRequested() }
        return button
    }

    /**
     * Stops on an invalid form, then commits and routes by id: 0 means a new group and goes to
     * groupWasAdded, any other id to groupWasModified. There is no password step for groups.
     */
    private fun createGroupDoneButton(): Button {
        val button = ButtonFactory.createDoneLinkButton()
        button.addClickListener {
            if (!fgGroup.isValid) {
                Notification.show("Please fill in all required fields correctly", Notification.Type.WARNING_MESSAGE)
                return@addClickListener
            }
            val group = readBeanFromGroupFields()
            if (group.id != 0)
                presenter.groupWasModified(group)
            else
                presenter.groupWasAdded(group)
        }
        return button
    }

    private fun createGroupCancelButton(): Button {
        val button = ButtonFactory.createCancelLinkButton()
        button.addClickListener { presenter.groupWasDeselected() }
        return button
    }

    /**
     * Switches the form row and its Done/Cancel row together.
     */
    fun showGroupFieldsVisible(visible: Boolean) {
        showGroupFields(visible)
        showGroupButtons(visible)
    }

    fun showGroupFields(visible: Boolean) {
        groupFields!!.isVisible = visible
    }

    fun showGroupButtons(visible: Boolean) {
        groupButtons!!.isVisible = visible
    }

    private fun readBeanFromGroupFields(): GroupDTO {
        commitGroupFields()
        val itemDataSource = fgGroup.itemDataSource as BeanItem<GroupDTO>
        return itemDataSource.bean
    }

    /**
     * Linear scan by id over the group container; returns null when no group has that id.
     */
    fun getGroupFromTable(groupId: Int): GroupDTO? {
        var group: GroupDTO? = null
        for (itemId in groupContainer!!.itemIds as List<GroupDTO>) {
            if (itemId.id == groupId) {
                group = itemId
                break
            }
        }
        return group
    }

    /**
     * Moving the split to 100 percent collapses the pane, and locking stops the user from dragging
     * it back; showPublisherMembersPanel undoes both.
     */
    fun hidePublisherMembersPanel() {
        leftPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        publisherMembersPanel!!.isVisible = false
        leftPanel.isLocked = true
    }

    /**
     * Moves the divider only when the pane is fully collapsed, so a position the user dragged to
     * while it was open is kept; from 100 percent it opens at 50.
     */
    fun showPublisherMembersPanel() {
        if (leftPanel.splitPosition == leftPanel.maxSplitPosition)
            leftPanel.setSplitPosition(50f, Sizeable.Unit.PERCENTAGE)
        publisherMembersPanel!!.isVisible = true
        leftPanel.isLocked = false
    }

    /**
     * Group version of the collapse; it needs the right panel to have been built, since it uses
     * groupMembersPanel.
     */
    fun hideGroupMembersPanel() {
        rightPanel.setSplitPosition(100f, Sizeable.Unit.PERCENTAGE)
        groupMembersPanel!!.isVisible = false
        rightPanel.isLocked = true
    }

    /**
     * Like showPublisherMembersPanel: opens at 50 percent only from the collapsed position and
     * unlocks the divider.
     */
    fun showGroupMembersPanel() {
        if (rightPanel.splitPosition == rightPanel.maxSplitPosition)
            rightPanel.setSplitPosition(50f, Sizeable.Unit.PERCENTAGE)
        groupMembersPanel!!.isVisible = true
        rightPanel.isLocked = false
    }

    /**
     * The group add buttons use null-tolerant calls because they are not built in personal/team
     * editions.
     */
    private fun hideAddButtons() {
        btnAddPublisher!!.isVisible = false
        btnAddGroup?.isVisible = false
        btnAddPublisherMember!!.isVisible = false
        btnAddGroupMember?.isVisible = false
    }

    fun showPublisherAddButton(value: Boolean) {
        btnAddPublisher!!.isVisible = value
    }

    private fun showGroupAddButton(value: Boolean) {
        btnAddGroup!!.isVisible = value
    }

    private fun hideActionBar() {
        publisherActions!!.isVisible = false
    }

    private fun commitGroupFields() {
        try {
            fgGroup.commit()
        } catch (e: FieldGroup.CommitException) {
            e.printStackTrace()
        }

    }

    /**
     * Help buttons do nothing themselves; they only notify the presenter.
     */
    private fun createHelpPublisherButton(): Component {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener { presenter.publisherHelpSelected() }
        return button
    }

    private fun createGroupHelpButton(): Component {
        val button = ButtonFactory.createHelpButton()
        button.addClickListener { presenter.publisherGroupHelpSelected() }
        return button
    }

    /**
     * Values for addRoleParentType; the initial 0 matches neither of them.
     */
    companion object {
        private const val PUBLISHER_ROLE_PARENT = 1
        private const val GROUP_ROLE_PARENT = 2
    }
}
