/*
 * Builds and drives a Vaadin screen for maintaining subscribers, their channels and group
 * memberships, and subscriber groups with their members. The view stays passive: table selections
 * and add, done, cancel, copy, delete and help clicks are passed to SubscribersPresenter, which
 * calls back the public setters and show/hide methods to fill containers, bind edit forms and open
 * panels. Each edit form is a FieldGroup bound to a BeanItem, and each Done button commits that
 * form and then picks add or modify by whether the bean's id is zero. Secondary panels are hidden
 * by pushing a split panel's divider to 100% and locking it. The group side is built only when
 * neither isPersonal() nor isTeam() holds.
 */
package com.evvabex.access

import com.evvabex.access.components.CreateChannelsWindow
import com.evvabex.access.components.SelectGroupsWindow
import com.evvabex.access.components.SelectSubscribersWindow
import com.evvabex.access.model.AccessObjectModel
import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.ChannelDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.SubscriberDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.data.util.converter.Converter
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.ui.AbstractSelect
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.Field
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Notification
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.VerticalSplitPanel
import org.tepi.filtertable.FilterTable
import unnamed.isPersonal
import unnamed.isTeam
import java.util.Locale

/**
 * The view is itself the outermost split panel, and its second slot is left empty.
 */
class SubscribersView : HorizontalSplitPanel(), View {

    /**
     * Property initializers run in textual order before the init block, so the presenter is
     * created while every lateinit component below is still unassigned.
     */
    private val presenter = SubscribersPresenter(this)
    /**
     * The declared initializer writes the backing field directly, so the setter's side effects
     * only run on later assignments. By then fgSubscriber and the panels exist.
     */
    var editableSubscriber : SubscriberDTO = SubscriberDTO()
        set(newSubscriber){
            // The form edits this exact object: committing fgSubscriber writes into newSubscriber,
            // and readBeanFromfgSubscriber hands the same instance back.
            val subBeanItem = BeanItem(newSubscriber)
            // The name captured before any editing is what the Done button compares against to
            // decide whether anything changed.
            originalSubscriberName = (subBeanItem.bean as SubscriberDTO).name
            fgSubscriber.setItemDataSource(subBeanItem)
            // Passing true marks this as an update, which also shows the copy action.
            showSubscriberFields(true)
            // The membership panel is only opened when neither isPersonal() nor isTeam() holds,
            // the same condition under which init builds the group side.
            if (!isPersonal() && !isTeam()) {
                subscriberMembersPanel.updateCaption("Groups for " + newSubscriber.name)
                showSubscriberMembersPanel()
            }
            showSubscriberAddButton(false)
            // The field is assigned last, after the form and panels reflect the new subscriber.
            field = newSubscriber
        }

    /**
     * Set by the editableSubscriber setter. Used by the subscriber Done button so that saving an
     * unchanged name counts as a cancel.
     */
    private var originalSubscriberName: String = ""

    private lateinit var btnAddSubscriber: Button
    private lateinit var btnDoneSubscriber: Button
    private lateinit var btnCancelSubscriber: Button
    private lateinit var btnCopySubscriber: Button
    private lateinit var btnAddChannel: Button
    private lateinit var btnDoneChannel: Button
    private lateinit var btnCancelChannel: Button
    private lateinit var btnAddGroup: Button
    private lateinit var btnDoneGroup: Button
    private lateinit var btnCancelGroup: Button
    private lateinit var btnAddSubscriberMember: Button
    private lateinit var btnAddGroupMember: Button
    private lateinit var description: TextField
    private lateinit var subscriberSelectGroup: ComboBox
    private lateinit var subscriberGroupSelectSubscriber: ComboBox

    private lateinit var subscriberActions: Component
    private lateinit var subscriberFields: Component
    private lateinit var subscriberButtons: Component
    private lateinit var groupFields: Component
    private lateinit var groupButtons: Component
    private lateinit var channelFields: Component
    private lateinit var channelButtons: Component

    private lateinit var subscriberGroupsTable: FilterTable
    private lateinit var subscriberMembersTable: FilterTable
    private lateinit var subscriberGroupMembersTable: FilterTable
    private lateinit var subscribersTable: FilterTable
    private lateinit var channelsTable: FilterTable

    private lateinit var subscriberMembershipsContainer: BeanItemContainer<AccessObjectModel>
    private lateinit var subscriberGroupMembersContainer: BeanItemContainer<AccessObjectModel>
    private lateinit var subscriberGroupContainer: BeanItemContainer<GroupDTO>
    private lateinit var subscriberContainer: BeanItemContainer<SubscriberDTO>
    /**
     * Backs the combo that picks a group to add as a subscriber membership. It is filled by
     * setSubscriberSelector.
     */
    private val  subscriberSelectGroupContainer = BeanItemContainer(GroupDTO::class.java)
    /**
     * Backs the combo that picks a subscriber to add to a group. It is filled by setGroupSelector.
     */
    private val  subscriberGroupSelectSubscriberContainer = BeanItemContainer(SubscriberDTO::class.java)
    private lateinit var channelContainer: BeanItemContainer<ChannelDTO>

    private lateinit var subscribersPanel: PanelLayout
    private lateinit var subscriberGroupsPanel: PanelLayout
    private lateinit var subscriberMembersPanel: PanelLayout
    private lateinit var subscriberGroupMembersPanel: PanelLayout
    private lateinit var channelsPanel: PanelLayout

    /**
     * Assigned once in init. hideSubscriberMembersPanel and showSubscriberMembersPanel move its
     * divider.
     */
    private val leftPanel: VerticalSplitPanel
    /**
     * In personal or team mode this is an empty placeholder that is never added to the layout.
     */
    private val rightPanel: VerticalSplitPanel
    /**
     * Stays null in personal or team mode, in which case init adds leftPanel alone.
     */
    private var dataPanel: HorizontalSplitPanel? = null
    /**
     * Kept so hideChannelsPanel and showChannelsPanel can move the divider between subscribers and
     * channels.
     */
    private lateinit var hsSubscriberAndChannels: HorizontalSplitPanel

    /**
     * Holds the last window opened, so removeSubscribersFromSelector can update it while it is
     * open.
     */
    private var subscribersSelector: SelectSubscribersWindow? = null

    private var groupsSelector: SelectGroupsWindow? = null

    private var createChannelsSelector: CreateChannelsWindow? = null

    /**
     * Bean property ids shared by FieldGroup bindings, visible table columns and combo captions.
     * They must match the DTO and model property names.
     */
    private enum class Property constructor(val id: String) {
        Description("description"), TypeName("typeName"),
        MemberId("memberId"), Address("address"),
        Name("name")
    }

    /**
     * Each FieldGroup binds one edit form. setItemDataSource swaps the bean it edits, and commit
     * writes the field values into that bean.
     */
    private val fgSubscriberGroup: FieldGroup = FieldGroup()
    private val fgChannel: FieldGroup = FieldGroup()
    private val fgSubscriber: FieldGroup = FieldGroup()
    private val fgSubscriberMember: FieldGroup = FieldGroup()
    private val fgSubscriberGroupMember: FieldGroup = FieldGroup()

    /**
     * Builds the subscriber side: subscribers beside channels on top, and subscriber membership
     * underneath. Both dividers start at 100%, so only the subscribers panel shows until a
     * selection opens the others.
     */
    private fun createLeftPanel(): VerticalSplitPanel {
        val subscribersAndChannelsSplitPanel = VerticalSplitPanel()
        val subscribersAndChannels = HorizontalSplitPanel()

        subscribersPanel = createSubscribersPanel()
        subscribersAndChannels.setFirstComponent(subscribersPanel)

        channelsPanel = createChannelsPanel()
        subscribersAndChannels.setSecondComponent(channelsPanel)

        hsSubscriberAndChannels = subscribersAndChannels

        // The channels panel is pushed out of view and the divider is locked until
        // showChannelsPanel unlocks it.
        hsSubscriberAndChannels.setSplitPosition(100F, Sizeable.Unit.PERCENTAGE)
        hsSubscriberAndChannels.isLocked = true

        subscribersAndChannelsSplitPanel.firstComponent = hsSubscriberAndChannels

        subscriberMembersPanel = createSubscriberMembersPanel()
        subscribersAndChannelsSplitPanel.secondComponent = subscriberMembersPanel

        // This divider is left unlocked here. hideSubscriberMembersPanel locks it.
        subscribersAndChannelsSplitPanel.setSplitPosition(100F, Sizeable.Unit.PERCENTAGE)

        // This sizes the view itself, not the split panel being returned.
        setSizeFull()

        return subscribersAndChannelsSplitPanel
    }

    /**
     * Builds the group side: the groups list on top and the members of the selected group
     * underneath, which stays hidden at a 100% divider until showGroupMembersPanel.
     */
    private fun createRightPanel() : VerticalSplitPanel {
        val groupsAndGroupMembersSplitPanel = VerticalSplitPanel()

        subscriberGroupsPanel = createGroupsPanel()
        groupsAndGroupMembersSplitPanel.firstComponent = subscriberGroupsPanel

        subscriberGroupMembersPanel = createGroupMembersPanel()
        groupsAndGroupMembersSplitPanel.secondComponent = subscriberGroupMembersPanel

        groupsAndGroupMembersSplitPanel.setSplitPosition(100F, Sizeable.Unit.PERCENTAGE)

        return groupsAndGroupMembersSplitPanel
    }

    /**
     * Runs after the property initializers above, so the FieldGroups and selector containers
     * already exist when the panels bind to them. The properties and ordering fields, declared
     * further down, are still uninitialized here.
     */
    init {
        leftPanel = createLeftPanel()

        if (!isPersonal() && !isTeam()) {
            rightPanel = createRightPanel()
            dataPanel = HorizontalSplitPanel()
            // On a split panel, addComponent fills the first slot and then the second, so
            // leftPanel goes left and rightPanel goes right.
            dataPanel!!.addComponent(leftPanel)
            dataPanel!!.addComponent(rightPanel)
        } else {
            rightPanel = VerticalSplitPanel()
        }

        addComponent(if (dataPanel == null) leftPanel else dataPanel)
        // Locking the outer divider at 100% shows only the first slot across the full width.
        this.setSplitPosition(100F, Sizeable.Unit.PERCENTAGE)
        this.isLocked = true

        styleName = "subscribers-view"
        setSizeFull()
        setWidth("100%")
    }

    /**
     * The setter runs first and opens the fields and membership panel. The calls after it then
     * close them again, leaving an empty form ready for an add.
     */
    fun resetEditableSubscriber() {
        editableSubscriber = presenter.getSubscriber()
        resetChannels()
        hideSubscriberMembersPanel()
        hideChannelsPanel()
        hideSubscriberFields()
        // If a row was selected, clearing it fires the table's listener, which calls
        // presenter.subscriberDeselected().
        subscribersTable.value = null
        showSubscriberAddButton(true)
    }

    /**
     * Replaces the whole list instead of merging it.
     */
    fun setSubscribers(subscribers: List<SubscriberDTO>) {
        subscriberContainer.removeAllItems()
        // Subscribers that own an intouch channel are not listed
        val realUsers = subscribers.filterNot {
            // The comparison ignores case, so a channel with transport "InTouch" or "INTOUCH" also
            // hides its subscriber.
            it.channels.any { it.transportName.equals("intouch", true) }
        }
        subscriberContainer.addAll(realUsers)
        // Sorts by the shared properties and ordering fields. The first flag, true, sorts name
        // ascending.
        subscriberContainer.sort(properties,  ordering)
    }

    /**
     * Matches on id rather than identity, because the presenter may pass a different instance than
     * the one held in the container. If nothing matches, the current selection is left as it is.
     */
    fun setAsSelected(subscriber: SubscriberDTO) {
        subscriberContainer.itemIds.forEach { sub ->
            if (sub.id == subscriber.id) {
                subscribersTable.value = sub
                // This non-local return leaves setAsSelected itself, since forEach is inline, so
                // the scan stops at the first match.
                return
            }
        }
    }

    /**
     * Binds name and memberId fields to fgSubscriberMember. The group combo's listener fills them
     * through getField when a group is picked.
     */
    private fun createSubscriberMembersPanel(): PanelLayout {
        // This must be created before the panel, because createGroupSelectField's listener looks
        // up the fields bound below.
        subscriberSelectGroup = createGroupSelectField()

        val nameField = createNameField()
        // The integer converter turns the typed text into the model's memberId.
        val subscriberMemberIdField = createIntegerField("memberId")

        fgSubscriberMember.bind(nameField, Property.Name.id)
        fgSubscriberMember.bind(subscriberMemberIdField, Property.MemberId.id)

        nameField.isRequired = true
        subscriberMemberIdField.isRequired = true

        btnAddSubscriberMember = createSubscriberMemberAddButton()

        subscriberMembersTable = createSubscriberMembersTable()

        subscriberMembersPanel = PanelLayout.Builder()
                .caption("Subscriber Membership")
                .headerComponent(btnAddSubscriberMember)
                .headerComponent(TableFactory.getDeleteButton(subscriberMembersTable))
                .table(subscriberMembersTable)
                .build()
        return subscriberMembersPanel
    }

    /**
     * Mirrors createSubscriberMembersPanel for the group side. The fields are bound to
     * fgSubscriberGroupMember, and the subscriber combo's listener fills them.
     */
    private fun createGroupMembersPanel(): PanelLayout {
        subscriberGroupSelectSubscriber = createSubscriberSelectField()

        val nameField = createNameField()
        val subscriberGroupMemberIdField = createIntegerField("memberId")

        fgSubscriberGroupMember.bind(nameField, Property.Name.id)
        fgSubscriberGroupMember.bind(subscriberGroupMemberIdField, Property.MemberId.id)

        nameField.isRequired = true
        subscriberGroupMemberIdField.isRequired = true

        btnAddGroupMember = createGroupMemberAddButton()

        subscriberGroupMembersTable = createGroupMembersTable()

        subscriberGroupMembersPanel = PanelLayout.Builder()
                .caption("Subscriber Group Members")
                .headerComponent(btnAddGroupMember)
                .headerComponent(TableFactory.getDeleteButton(subscriberGroupMembersTable))
                .table(subscriberGroupMembersTable)
                .build()
        return subscriberGroupMembersPanel
    }

    /**
     * Lists the groups from subscriberSelectGroupContainer, each captioned by its name property.
     */
    private fun createGroupSelectField(): ComboBox {
        val field = ComboBox("Name")
        field.containerDataSource = subscriberSelectGroupContainer
        field.setItemCaptionPropertyId(Property.Name.id)
        field.itemCaptionMode = AbstractSelect.ItemCaptionMode.PROPERTY

        // Picking a group copies its name and id into the member form. For example, group id 7
        // "Sales" writes "Sales" and "7", and the converter later parses "7" back to 7. Any other
        // value clears the form.
        field.addValueChangeListener {
            val `object`  = it.property.value
            if (`object` is GroupDTO) {
                (fgSubscriberMember.getField(Property.Name.id) as TextField).value = `object`.name
                (fgSubscriberMember.getField(Property.MemberId.id) as TextField).value = `object`.id.toString()
            }
            else {
                resetEditableSubscriberMember()
            }
        }

        // Null selection is disallowed and the combo is immediate, so each pick reaches the server
        // at once and the listener sees a GroupDTO.
        field.isNullSelectionAllowed = false
        field.isImmediate = true

        return field

    }

    /**
     * Same as createGroupSelectField, but it lists subscribers and fills the group-member form.
     */
    private fun createSubscriberSelectField(): ComboBox {
        val field = ComboBox("Name")
        field.containerDataSource = subscriberGroupSelectSubscriberContainer
        field.setItemCaptionPropertyId(Property.Name.id)
        field.itemCaptionMode = AbstractSelect.ItemCaptionMode.PROPERTY

        field.addValueChangeListener {
            val `object`  = it.property.value
            if (`object` is SubscriberDTO) {
                (fgSubscriberGroupMember.getField(Property.Name.id) as TextField).value = `object`.name
                (fgSubscriberGroupMember.getField(Property.MemberId.id) as TextField).value = `object`.id.toString()
            }
            else {
                resetEditableSubscriberMember()
            }
        }

        field.isNullSelectionAllowed = false
        field.isImmediate = true

        return field
    }

    /**
     * Lists the selected subscriber's memberships, showing name and type for each.
     */
    private fun createSubscriberMembersTable(): FilterTable {

        // The clicked delete button's data is cast to the row's member. A subscriber must be
        // selected in subscribersTable, because the cast to SubscriberDTO does not accept null.
        val subscriberMemberDeleteListener = Button.ClickListener {
            val member = it.button.data as AccessObjectModel
            val subscriber = subscribersTable.value as SubscriberDTO
            presenter.memberWasDeleted(member, subscriber)
        }

        val table: FilterTable = TableFactory.createTableWithDeleteColumn(subscriberMemberDeleteListener)

        subscriberMembershipsContainer = BeanItemContainer(AccessObjectModel::class.java)
        table.containerDataSource = subscriberMembershipsContainer
        table.setVisibleColumns("selectColumn", Property.Name.id, Property.TypeName.id)
        table.setColumnHeaders("", "Name", "Type")
        // Users cannot select rows. The value changes only through setAsSelectedSubscriber.
        table.isSelectable = false

        // When the value is set to null, the listener does nothing.
        table.addValueChangeListener {
            val member = subscriberMembersTable.value as AccessObjectModel? ?: return@addValueChangeListener
            presenter.subscriberMemberWasSelected(member)
        }
        return table
    }

    /**
     * Lists the selected group's members. A group must be selected for the delete listener's
     * non-null cast to succeed.
     */
    private fun createGroupMembersTable(): FilterTable {

        val subscriberGroupMemberDeleteListener = Button.ClickListener {
            val member = it.button.data as AccessObjectModel
            val group = subscriberGroupsTable.value as GroupDTO
            presenter.memberWasDeleted(member, group)
        }

        val table: FilterTable = TableFactory.createTableWithDeleteColumn(subscriberGroupMemberDeleteListener)

        subscriberGroupMembersContainer = BeanItemContainer(AccessObjectModel::class.java)
        table.containerDataSource = subscriberGroupMembersContainer
        table.setVisibleColumns("selectColumn", Property.Name.id, Property.TypeName.id)
        table.setColumnHeaders("", "Name", "Type")
        table.isSelectable = false

        table.addValueChangeListener {
            // A null value, from a cleared selection, stops the listener before it reaches the
            // presenter.
            val member = subscriberGroupMembersTable.value as AccessObjectModel? ?: return@addValueChangeListener
            presenter.subscriberGroupMemberWasSelected(member)
        }
        return table
    }

    /**
     * Asks the presenter to start adding groups to the subscriber currently selected. The cast
     * requires that selection.
     */
    private fun createSubscriberMemberAddButton(): Button {
        val addButton: Button = ButtonFactory.createAddButton()
        addButton.addClickListener { event ->
            val subscriber = subscribersTable.value as SubscriberDTO
            presenter.subscriberGroupsAddRequested(subscriber)
        }
        return addButton
    }

    /**
     * Asks the presenter to start adding subscribers to the group currently selected.
     */
    private fun createGroupMemberAddButton(): Button {
        val addButton: Button = ButtonFactory.createAddButton()
        addButton.addClickListener { event ->
            val group = subscriberGroupsTable.value as GroupDTO
            presenter.groupSubscribersAddRequested(group)
        }
        return addButton
    }

    /**
     * The section must be built before the builder runs, because createSubscribersSection assigns
     * subscriberActions, which is used as a header component here.
     */
    private fun createSubscribersPanel(): PanelLayout {

        btnAddSubscriber = createSubscriberAddButton()
        subscribersTable = createSubscribersTable()
        val section = createSubscribersSection()

        val btnRefresh = ButtonFactory.createRefreshButton()
        btnRefresh.description = "Refresh"

        btnRefresh.addClickListener { event -> presenter.refresh() }

        val subscribersPanel = PanelLayout.Builder()
                .caption("Subscribers")
                .headerComponent(btnAddSubscriber)
                .headerComponent(subscriberActions)
                .headerComponent(btnRefresh)
                .headerComponent(createSubscriberHelpButton())
                .headerComponent(TableFactory.getDeleteButton(subscribersTable))
                .row(section)
                .build()

        return subscribersPanel
    }

    /**
     * Places the subscribers table above the edit form, with Done and Cancel below it. The form
     * starts hidden.
     */
    private fun createSubscribersSection(): VerticalLayout {
        val subscribersSection = VerticalLayout()
        subscribersSection.setSpacing(true)
        subscribersSection.setSizeFull()

        subscriberFields  = createSubscriberCommonFields()
        subscriberActions = createSubscriberActions()

        val hlDoneCancel = HorizontalLayout()
        hlDoneCancel.setSpacing(true)

        // These are created and assigned before hideSubscriberFields, which toggles them along
        // with subscriberActions.
        btnDoneSubscriber = createSubscriberDoneButton()
        btnCancelSubscriber = createSubscriberCancelButton()

        hlDoneCancel.addComponents(btnDoneSubscriber, btnCancelSubscriber)

        hideSubscriberFields()

        val vlForm = VerticalLayout()
        vlForm.setSpacing(true)

        vlForm.addComponents(subscriberFields, hlDoneCancel)

        subscribersSection.addComponents(subscribersTable, vlForm)
        // The table is the only component with a ratio, so it takes all spare height and the form
        // keeps its natural size at the bottom.
        subscribersSection.setExpandRatio(subscribersTable, 80f)
        subscribersSection.setComponentAlignment(vlForm, Alignment.BOTTOM_LEFT)

        return subscribersSection
    }

    private fun createGroupHelpButton() : Component {

        val helpButton = ButtonFactory.createHelpButton()
        helpButton.addClickListener { event -> presenter.subscriberGroupHelpSelected() }
        return helpButton
    }

    private fun createSubscriberHelpButton() : Component {

        val helpButton = ButtonFactory.createHelpButton()
        helpButton.addClickListener { event -> presenter.subscriberHelpSelected() }
        return helpButton
    }

    private fun createSubscriberButtonFields(): Component {
        val subscriberButtons = HorizontalLayout()
        subscriberButtons.setSpacing(true)
        btnDoneSubscriber = createSubscriberDoneButton()
        btnCancelSubscriber = createSubscriberCancelButton()
        btnCopySubscriber = createSubscriberCopyButton()
        subscriberButtons.addComponents(btnCopySubscriber, btnDoneSubscriber, btnCancelSubscriber)
        return subscriberButtons
    }

    /**
     * A single name field, 20 columns wide, bound to the subscriber bean's name property.
     */
    private fun createSubscriberCommonFields(): Component {
        val commonFields = HorizontalLayout()
        commonFields.setSpacing(true)
        val nameField = createNameField()
        nameField.columns = 20
        commonFields.addComponent(nameField)
        fgSubscriber.bind(nameField, Property.Name.id)
        return commonFields
    }

    /**
     * Marked required, so a FieldGroup holding it is only valid when a name is present.
     */
    private fun createNameField() : TextField {
        val nameField = createTextField("Name")
        nameField.isRequired = true
        return nameField
    }

    private fun createTextField(caption: String) : TextField {
        val field = TextField(caption)
        // A null bean value shows as an empty box instead of the text "null".
        field.nullRepresentation = ""
        return field
    }
    private fun createTextField(caption: String, len: Int) : TextField {
        val field = createTextField(caption)
        field.columns = len
        return field
    }

    /**
     * A text field whose converter maps its text to and from an Int model value.
     */
    private fun createIntegerField(caption: String): Field<*> {
        val field = createTextField(caption)
        // Converts between the field's text and an integer model value
        field.setConverter(object : Converter<String, Int> {
            override fun convertToModel(value: String?, targetType: Class<out Int>?, locale: Locale?): Int? =
                    value?.trim()?.toIntOrNull()

            override fun convertToPresentation(value: Int?, targetType: Class<out String>?, locale: Locale?): String? =
                    value?.toString()

            // This is the boxed java.lang.Integer class, so the model side can carry null.
            override fun getModelType(): Class<Int> = Int::class.javaObjectType

            override fun getPresentationType(): Class<String> = String::class.java
        })
        return field
    }

    /**
     * Sort keys shared by setSubscribers and setGroups. Property initializers run in textual
     * order, so these are assigned only after the init block.
     */
    var properties: Array<Any> = arrayOf<Any>("name")
    var ordering: BooleanArray = booleanArrayOf(true, false)

    /**
     * The subscribers list, with a filter bar and one expanding name column.
     */
    private fun createSubscribersTable(): FilterTable {
        val subscriberDeleteListener = Button.ClickListener {
            val subscriber = it.button.data as SubscriberDTO
            presenter.subscriberDeleted(subscriber)
        }

        val table: FilterTable = TableFactory.createTableWithDeleteColumn(subscriberDeleteListener)

        subscriberContainer = BeanItemContainer(SubscriberDTO::class.java)
        table.containerDataSource = subscriberContainer
        setVisibleColumnsTo(table)
        table.isFilterBarVisible = true
        // The container is still empty here, so the page length is 0. Vaadin's table then renders
        // every row instead of paging.
        table.pageLength = table.size()
        table.setSizeFull()

        // Selecting a row opens it through the presenter. Clearing the selection, from the user or
        // from resetEditableSubscriber, reports a deselect.
        table.addValueChangeListener {
            val subscriber = subscribersTable.value as SubscriberDTO?
            if (subscriber != null) {
                presenter.subscriberWasSelected(subscriber)
            } else {
                presenter.subscriberDeselected()
            }
        }
        return table
    }

    private fun createSubscriberAddButton(): Button {
        val addButton: Button = ButtonFactory.createNewButton()
        addButton.addClickListener { presenter.subscriberAddRequested() }
        return addButton
    }

    /**
     * Commits the form and, if it is valid, dispatches to the presenter by the bean's id. Id 0
     * means a new subscriber.
     */
    private fun createSubscriberDoneButton(): Button {
        val doneButton : Button = ButtonFactory.createDoneLinkButton()
        doneButton.addClickListener { event ->

            val subscriber = readBeanFromfgSubscriber()
            // Validity is checked after the commit. A commit that fails leaves the bean untouched
            // and the CommitException only printed, so the warning is what the user sees.
            if (!fgSubscriber.isValid) {
                Notification.show("Name must be supplied", Notification.Type.WARNING_MESSAGE)
                return@addClickListener
            }
            if (subscriber.id != 0) {
                // The comparison is case-sensitive. Renaming "Ann" to "ann" counts as a
                // modification, while saving "Ann" unchanged is handled like a cancel.
                if (!subscriber.name.equals(originalSubscriberName)) {
                    presenter.subscriberWasModified(subscriber)
                }
                else {
                    presenter.subscriberDeselected()
                }
            } else {
                presenter.subscriberWasAdded(subscriber)
            }
        }
        return doneButton
    }

    private fun createSubscriberCancelButton(): Button {
        val cancelButton = ButtonFactory.createCancelLinkButton()
        cancelButton.addClickListener( { presenter.subscriberDeselected() })
        return cancelButton

    }

    /**
     * Opens a new selector window on each call. The reference is kept so its list can be trimmed
     * while it is open.
     */
    fun showSubscribersSelector(subscribers: List<SubscriberDTO>) {
        subscribersSelector = SelectSubscribersWindow(this)
        subscribersSelector!!.setSubscribers(subscribers)
        UI.getCurrent().addWindow(subscribersSelector!!)
    }

    fun removeSubscribersFromSelector(subscribers: List<SubscriberDTO>) {
        if (subscribersSelector != null)
            subscribersSelector!!.removeSubscribers(subscribers)
    }

    /**
     * Called back by the selector window. Requires a group to be selected in
     * subscriberGroupsTable.
     */
    fun selectedSubscribers(subscribers: List<SubscriberDTO>) {
        val group = subscriberGroupsTable.value as GroupDTO
        presenter.groupSubscribersAdded(subscribers, group)
    }

    /**
     * Opens a new group picker and keeps its reference for removeGroupsFromSelector.
     */
    fun showGroupsSelector(groups: List<GroupDTO>) {
        groupsSelector = SelectGroupsWindow(this)
        groupsSelector!!.setGroups(groups)
        UI.getCurrent().addWindow(groupsSelector!!)
    }

    fun removeGroupsFromSelector(groups: List<GroupDTO>) {
        if (groupsSelector != null)
            groupsSelector!!.removeGroups(groups)
    }

    /**
     * Called back by the groups window. The chosen groups are added to the subscriber selected in
     * subscribersTable.
     */
    fun selectedGroups(groups: List<GroupDTO>) {
        val subscriber = subscribersTable.value as SubscriberDTO
        presenter.subscribersGroupsAdded(groups, subscriber)
    }

    /**
     * Opens a window for entering new channels. Its result comes back through selectedChannels.
     */
    fun showChannelSelector() {
        createChannelsSelector = CreateChannelsWindow(this)
        UI.getCurrent().addWindow(createChannelsSelector!!)
    }

    /**
     * Called back by the channels window. The channels are attached to the subscriber selected in
     * subscribersTable.
     */
    fun selectedChannels(channels: List<ChannelDTO>) {
        val subscriber = subscribersTable.value as SubscriberDTO
        presenter.channelsAdded(subscriber, channels)
    }

    private fun setVisibleColumnsTo(table: FilterTable) {
        table.setVisibleColumns("selectColumn", Property.Name.id)
        table.setColumnHeaders("", "Name")
        // The name column takes all remaining width.
        table.setColumnExpandRatio(Property.Name.id, 1f)
    }

    private fun showSubscriberButtonsVisible(visible: Boolean) {
        subscriberButtons.isVisible = visible
    }

    private fun showSubscriberFieldsVisible(visible: Boolean) {
        subscriberFields.isVisible = visible
    }

    private fun  showSubscriberAddButton(value : Boolean) {
        btnAddSubscriber.isVisible = value
    }


    private fun  showGroupAddButton(value : Boolean) {
        btnAddGroup.isVisible = value
    }
    private fun showChannelAddButton(value : Boolean) {
        btnAddChannel.isVisible = value
    }
    /**
     * Holds the copy button. showSubscriberFields displays it only when editing an existing
     * subscriber.
     */
    private fun createSubscriberActions(): Component {
        val subscriberActions = HorizontalLayout()
        subscriberActions.setSpacing(true)
        btnCopySubscriber = createSubscriberCopyButton()
        subscriberActions.addComponents(btnCopySubscriber)
        return subscriberActions
    }

    /**
     * Shows the form with Done and Cancel. The copy action appears only when isUpdate is true.
     */
    fun showSubscriberFields(isUpdate: Boolean) {
        showSubscriberFieldsVisible(true)
        btnDoneSubscriber.isVisible = true
        btnCancelSubscriber.isVisible = true
        subscriberActions.isVisible = isUpdate
    }

    private fun hideSubscriberFields() {
        subscriberActions.isVisible = false
        showSubscriberFieldsVisible(false)
        btnDoneSubscriber.isVisible = false
        btnCancelSubscriber.isVisible = false
    }

    private fun setAddSubscriberMemberVisible() {
        subscriberSelectGroup.isVisible = true
    }

    private fun setAddGroupMemberVisible() {
        subscriberGroupSelectSubscriber.isVisible = true
    }

    /**
     * Commits the form into the bound bean and returns that same bean, which is the object last
     * given to the editableSubscriber setter.
     */
    private fun readBeanFromfgSubscriber(): SubscriberDTO {
        commitSubscriber()
        @Suppress("UNCHECKED_CAST")
        val bitm: BeanItem<SubscriberDTO> = fgSubscriber.itemDataSource as BeanItem<SubscriberDTO>
        return bitm.bean
    }

    private fun commitSubscriber() {
        try {
            fgSubscriber.commit()
        } catch (e: FieldGroup.CommitException) {
            e.printStackTrace()
        }

    }

    /**
     * Binds the group form to newGroup and opens the fields, buttons and members panel. The form
     * writes into newGroup itself.
     */
    fun setEditableGroup(newGroup: GroupDTO){
        val subBeanItem = BeanItem(newGroup)
        fgSubscriberGroup.setItemDataSource(subBeanItem)
        showGroupFieldsVisible(true)
        showGroupMembersPanel()
        showGroupAddButton(false)
    }

    /**
     * Builds an empty group with its type preset from GroupType code 2. The form is bound through
     * setEditableGroup and then hidden again, so the order of these calls matters.
     */
    fun resetEditableGroup() {
        val group = GroupDTO()
        group.typeName = GroupType.fromCode(2).label
        setEditableGroup(group)
        showGroupFieldsVisible(false)
        showGroupButtons(false)
        hideGroupMembersPanel()
        // Clearing the selection fires the groups table listener, which calls
        // presenter.subscriberGroupWasDeselected().
        subscriberGroupsTable.value = null
        showGroupAddButton(true)
    }

    /**
     * Replaces the groups list and sorts it by the shared properties and ordering.
     */
    fun setGroups(groups: List<GroupDTO>) {
        subscriberGroupContainer.removeAllItems()
        subscriberGroupContainer.addAll(groups)
        subscriberGroupContainer.sort(properties,  ordering)
    }

    /**
     * Selects the container's own instance whose id matches. If none matches, the selection is
     * unchanged.
     */
    fun setAsSelected(group: GroupDTO) {
        subscriberGroupContainer.itemIds.forEach { grp ->
            if (grp.id == group.id) {
                subscriberGroupsTable.value = grp
                return
            }
        }
    }

    /**
     * The table, fields and button row are created before the visibility calls, because
     * showGroupButtons touches btnDoneGroup and btnCancelGroup.
     */
    private fun createGroupsPanel() : PanelLayout {

        subscriberGroupsTable = createGroupsTable()
        groupFields = createGroupFields()
        groupButtons = createGroupButtonFields()

        btnAddGroup = createGroupAddButton()

        showGroupFieldsVisible(false)
        showGroupButtons(false)

        val groupsPanel = PanelLayout.Builder()
                .caption("Subscriber Groups")
                .headerComponent(btnAddGroup)
                .headerComponent(createGroupHelpButton())
                .headerComponent(TableFactory.getDeleteButton(subscriberGroupsTable))
                .table(subscriberGroupsTable)
                .row(groupFields)
                .row(groupButtons)
                .build()

        return groupsPanel
    }

    /**
     * Binds a name field (required) and a description field to the group bean.
     */
    private fun createGroupFields(): Component {

        val groupFields = HorizontalLayout()
        groupFields.setSpacing(true)

        val nameField = createNameField()
        nameField.columns = 20
        description = createTextField("Description", 35)

        groupFields.addComponents(nameField, description)

        fgSubscriberGroup.bind(nameField, Property.Name.id)
        fgSubscriberGroup.bind(description, Property.Description.id)

        return groupFields
    }

    private fun setVisibleGroupColumnsTo(table: FilterTable) {
        table.setVisibleColumns("selectColumn",
                Property.Name.id,
                Property.Description.id)
        table.setColumnHeaders("", "Name", "Description")
    }

    /**
     * Delete clicks take the group from the button data. Selection changes are forwarded as select
     * or deselect.
     */
    private fun createGroupsTable(): FilterTable {

        val subscriberDeleteListener = Button.ClickListener {
            val group = it.button.data as GroupDTO
            presenter.subscriberGroupDeleted(group)
        }

        val table: FilterTable = TableFactory.createTableWithDeleteColumn(subscriberDeleteListener)

        subscriberGroupContainer = BeanItemContainer(GroupDTO::class.java)
        table.containerDataSource = subscriberGroupContainer
        setVisibleGroupColumnsTo(table)
        table.isFilterBarVisible = true

        table.addValueChangeListener {
            val selected = it.property.value
            // The event value is only used to test for null. The group itself is read back from
            // the table.
            if (selected != null) {
                val value = subscriberGroupsTable.value as GroupDTO
                presenter.subscriberGroupWasSelected(value)
            }
            else {
                presenter.subscriberGroupWasDeselected()
            }
        }
        return table
    }

    private fun createGroupAddButton(): Button {
        val addButton: Button = ButtonFactory.createAddButton()
        addButton.addClickListener { presenter.subscriberGroupAddRequested() }
        return addButton
    }

    /**
     * Commits the group form and, if it is valid, adds or modifies by id. Unlike the subscriber
     * form, an unchanged existing group is still sent as modified.
     */
    private fun createGroupDoneButton(): Button {
        val doneButton = ButtonFactory.createDoneLinkButton()
        doneButton.addClickListener { event ->

            val group = readBeanFromGroupFields()
            if (!fgSubscriberGroup.isValid) {
                Notification.show("Name must be supplied", Notification.Type.WARNING_MESSAGE)
                return@addClickListener
            }
            if (group.id != 0) {
                presenter.subscriberGroupWasModified(group)
            } else {
                presenter.subscriberGroupWasAdded(group)
            }
        }
        return doneButton
    }

    private fun createGroupCancelButton(): Button {
        val cancelButton = ButtonFactory.createCancelLinkButton()
        cancelButton.addClickListener( { presenter.subscriberGroupWasDeselected() })
        return cancelButton

    }

    /**
     * Toggles the fields and the Done and Cancel buttons together. The surrounding button layout
     * itself stays visible.
     */
    fun showGroupFieldsVisible(visible: Boolean) {
        groupFields.isVisible = visible
        showGroupButtons(visible)
    }

    fun showGroupButtons(visible: Boolean) {
        btnDoneGroup.isVisible = visible
        btnCancelGroup.isVisible = visible
    }

    private fun createGroupButtonFields(): Component {
        val groupLayout = HorizontalLayout()
        groupLayout.setSpacing(true)
        btnDoneGroup = createGroupDoneButton()
        btnCancelGroup = createGroupCancelButton()
        groupLayout.addComponents( btnDoneGroup, btnCancelGroup)
        return groupLayout
    }

    /**
     * Commits into the bound group bean and returns the same instance given to setEditableGroup.
     */
    private fun readBeanFromGroupFields(): GroupDTO {
        commitGroupFields()
        @Suppress("UNCHECKED_CAST")
        val bitm: BeanItem<GroupDTO> = fgSubscriberGroup.itemDataSource as BeanItem<GroupDTO>
        return bitm.bean
    }

    /**
     * A linear scan of the groups container. It returns null when no group has that id.
     */
    fun getGroupFromTable(groupId: Int) : GroupDTO? {
        var group : GroupDTO? = null
        for (grp in subscriberGroupContainer.itemIds) {
            if (grp.id == groupId) {
                group = grp
                break
            }
        }
        return group
    }

    /**
     * A linear scan of the subscribers container for the matching id. It returns null if none
     * matches, including subscribers filtered out by setSubscribers.
     */
    fun getSubscriberFromTable(subscriberId: Int) : SubscriberDTO? {
        var sub : SubscriberDTO? = null
        for (subscriber in subscriberContainer.itemIds) {
            if (subscriber.id == subscriberId) {
                sub = subscriber
                break
            }
        }
        return sub
    }

    /**
     * Copies the selected subscriber through the presenter. The button is only shown in update
     * mode, when a subscriber is selected.
     */
    private fun createSubscriberCopyButton(): Button {
        val cloneButton = ButtonFactory.createCloneIconButton()
        cloneButton.addClickListener({
            val subscriber = subscribersTable.value as SubscriberDTO
            presenter.subscriberCopied(subscriber)
        })
        return cloneButton
    }

    /**
     * A CommitException is only printed. The Done handler's isValid check then decides what the
     * user sees.
     */
    private fun commitGroupFields() {
        try {
            fgSubscriberGroup.commit()
        } catch (e: FieldGroup.CommitException) {
            e.printStackTrace()
        }
    }

    /**
     * The channels list with a hidden address form. setEditableChannel reveals the form, and the
     * add button is hidden while editing.
     */
    private fun createChannelsPanel() : PanelLayout {
        channelsTable = createChannelsTable()
        channelFields = createChannelFields()
        channelButtons = createChannelButtonFields()

        btnAddChannel = createChannelAddButton()

        showChannelFieldsVisible(false)
        showChannelButtonsVisible(false)

        val channelsPanel = PanelLayout.Builder()
                .caption("Channels")
                .headerComponent(btnAddChannel)
                .headerComponent(TableFactory.getDeleteButton(channelsTable))
                .table(channelsTable)
                .row(channelFields)
                .row(channelButtons)
                .build()

        return channelsPanel
    }

    /**
     * A single required address field, 28 columns wide, bound to the channel's address property.
     */
    private fun createChannelFields(): Component {
        val channelFields = HorizontalLayout()
        channelFields.setSpacing(true)
        channelFields.setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
        val address = createTextField("Address", 28)
        address.isRequired = true
        channelFields.addComponent(address)
        fgChannel.bind(address, Property.Address.id)
        return channelFields
    }

    private fun setVisibleChannelColumnsTo(table: FilterTable) {
        table.setVisibleColumns("selectColumn",
                Property.Address.id)
        table.setColumnHeaders("", "Address")
    }

    private fun createChannelsTable(): FilterTable {
        // Deletes against editableSubscriber, the subscriber being edited, rather than against the
        // table selection.
        val channelDeleteListener = Button.ClickListener {
            val channel = it.button.data as ChannelDTO
            presenter.channelDeleted(editableSubscriber, channel)
        }
        val table: FilterTable = TableFactory.createTableWithDeleteColumn(channelDeleteListener)

        channelContainer = BeanItemContainer(ChannelDTO::class.java)
        table.containerDataSource = channelContainer
        setVisibleChannelColumnsTo(table)
        table.isFilterBarVisible = true

        // Selecting a channel opens it through the presenter. Clearing the selection, including
        // from setAsSelected(null) or resetEditableChannel, reports a deselect.
        table.addValueChangeListener {
            val selected = channelsTable.value
            if (selected != null) {
                presenter.channelWasSelected(selected as ChannelDTO)
            }
            else {
                presenter.channelWasDeselected()
            }
        }
        return table
    }

    private fun createChannelButtonFields(): Component {
        val channelLayout = HorizontalLayout()
        channelLayout.setSpacing(true)
        btnDoneChannel = createChannelDoneButton()
        btnCancelChannel = createChannelCancelButton()
        channelLayout.addComponents( btnDoneChannel, btnCancelChannel)
        return channelLayout
    }

    private fun createChannelAddButton(): Button {
        val addButton: Button = ButtonFactory.createAddButton()
        addButton.addClickListener { presenter.channelAddRequested() }
        return addButton
    }

    /**
     * Commits the address into the bound channel, then adds or modifies it for editableSubscriber
     * by whether its id is 0. An empty address only shows a warning.
     */
    private fun createChannelDoneButton(): Button {
        val doneButton: Button = ButtonFactory.createDoneLinkButton()
        doneButton.addClickListener { event ->

            val channel = readBeanFromfgChannel()

            if (fgChannel.isValid) {

                if (channel.id != 0) {
                    presenter.channelWasModified(editableSubscriber, channel)
                } else {
                    presenter.channelWasAdded(editableSubscriber, channel)
                }
            }
            else {
                Notification.show("Address must be supplied", Notification.Type.WARNING_MESSAGE)
            }
        }
        return doneButton
    }

    private fun createChannelCancelButton(): Button {
        val cancelButton = ButtonFactory.createCancelLinkButton()
        cancelButton.addClickListener( { presenter.channelWasDeselected() })
        return cancelButton

    }

    private fun showChannelFieldsVisible(visible: Boolean) {
        channelFields.isVisible = visible
    }
    private fun showChannelButtonsVisible(visible: Boolean) {
        channelButtons.isVisible = visible
    }

    /**
     * Selects the channel with a matching id. A null argument, or no match, falls through and
     * clears the selection.
     */
    fun setAsSelected(channel: ChannelDTO?) {
        if (channel != null) {
            channelContainer.itemIds.forEach { ch ->
                if (ch.id == channel.id) {
                    channelsTable.value = ch
                    return
                }
            }
        }
        channelsTable.value = null
    }

    /**
     * Matches on memberId. Without a match the selection is cleared, which the membership table's
     * listener ignores.
     */
    fun setAsSelectedSubscriber(member: AccessObjectModel?) {
        if (member != null)
            subscriberMembershipsContainer.itemIds.forEach { mbr ->
                if (mbr.memberId == member.memberId) {
                    subscriberMembersTable.value = mbr
                    return
                }
            }
        subscriberMembersTable.value = null
    }

    /**
     * The same as setAsSelectedSubscriber, but for the group-member table.
     */
    fun setAsSelectedGroup(member: AccessObjectModel?) {
        if (member != null) {
            subscriberGroupMembersContainer.itemIds.forEach { mbr ->
                if (mbr.memberId == member.memberId) {
                    subscriberGroupMembersTable.value = mbr
                    return
                }
            }
        }
        subscriberGroupMembersTable.value = null
    }

    /**
     * Refills the group combo. A null list just leaves it empty.
     */
    fun setSubscriberSelector(groups: List<GroupDTO>?) {
        subscriberSelectGroupContainer.removeAllItems()
        if (groups != null) subscriberSelectGroupContainer.addAll(groups)
    }

    /**
     * Refills the subscriber combo used when adding group members. A null list just leaves it
     * empty.
     */
    fun setGroupSelector(subscribers: List<SubscriberDTO>?) {
        subscriberGroupSelectSubscriberContainer.removeAllItems()
        if (subscribers != null) subscriberGroupSelectSubscriberContainer.addAll(subscribers)
    }

    /**
     * Binds the channel form to this bean and switches from add mode to edit mode: form and
     * buttons shown, add button hidden.
     */
    fun setEditableChannel(channel: ChannelDTO){
        val channelBeanItem = BeanItem(channel)
        fgChannel.setItemDataSource(channelBeanItem)
        showChannelFieldsVisible(true)
        showChannelButtonsVisible(true)
        showChannelAddButton(false)
    }

    /**
     * Binds a fresh channel first so the form no longer points at an old bean, then hides the form
     * and restores the add button.
     */
    fun resetEditableChannel() {
        setEditableChannel(ChannelDTO())
        showChannelFieldsVisible(false)
        showChannelButtonsVisible(false)
        channelsTable.value = null
        showChannelAddButton(true)
    }

    /**
     * Replaces the membership rows. Null gives an empty table.
     */
    fun setSubscriberMembers(members: List<AccessObjectModel>?) {
        subscriberMembershipsContainer.removeAllItems()
        if (members != null) subscriberMembershipsContainer.addAll(members)
    }

    fun setGroupMembers(members: List<AccessObjectModel>?) {
        subscriberGroupMembersContainer.removeAllItems()
        if (members != null) subscriberGroupMembersContainer.addAll(members)
    }

    /**
     * Rebinds the member form to an empty model and shows the group combo, so picking a group can
     * fill it again.
     */
    fun resetEditableSubscriberMember() {
        setEditableSubscriberMember(AccessObjectModel())
        setAddSubscriberMemberVisible()
    }

    fun setEditableSubscriberMember(member: AccessObjectModel){
        val memberBeanItem = BeanItem(member)
        fgSubscriberMember.setItemDataSource(memberBeanItem)
    }

    fun setEditableGroupMember(member: AccessObjectModel){
        val memberBeanItem = BeanItem(member)
        fgSubscriberGroupMember.setItemDataSource(memberBeanItem)
    }

    fun resetEditableGroupMember() {
        setEditableGroupMember(AccessObjectModel())
        setAddGroupMemberVisible()
    }

    /**
     * Replaces the channel rows. Null gives an empty list.
     */
    fun setChannels(channels: List<ChannelDTO>?) {
        channelContainer.removeAllItems()
        if (channels != null) channelContainer.addAll(channels)
    }

    fun resetChannels() {
        channelContainer.removeAllItems()
    }

    /**
     * Commits into the bound channel bean and returns that same instance.
     */
    private fun readBeanFromfgChannel(): ChannelDTO {
        commitChannel()
        @Suppress("UNCHECKED_CAST")
        val bitm: BeanItem<ChannelDTO> = fgChannel.itemDataSource as BeanItem<ChannelDTO>
        return bitm.bean
    }

    /**
     * A linear scan of the channels container by id. It returns null if no channel matches.
     */
    fun getChannelFromTable(groupId: Int) : ChannelDTO? {
        var channel : ChannelDTO? = null
        for (ch in channelContainer.itemIds) {
            if (ch.id == groupId) {
                channel = ch
                break
            }
        }
        return channel
    }

    /**
     * Commits the member form, reporting a failed commit as a notification, and returns the bound
     * model.
     */
    private fun readBeanFromfgSubscriberMember(): AccessObjectModel {
        commitSubscriberMember()
        @Suppress("UNCHECKED_CAST") val bitm: BeanItem<AccessObjectModel> = fgSubscriberMember.itemDataSource as BeanItem<AccessObjectModel>
        return bitm.bean
    }

    private fun readBeanFromGroupMemberFields(): AccessObjectModel {
        commitGroupMemberFields()
        @Suppress("UNCHECKED_CAST") val bitm: BeanItem<AccessObjectModel> = fgSubscriberGroupMember.itemDataSource as BeanItem<AccessObjectModel>
        return bitm.bean
    }

    private fun commitSubscriberMember() {
        try {
            fgSubscriberMember.commit()
        } catch (e: FieldGroup.CommitException) {
            Notification.show("Committing subscriber member fields failed - " + e)
        }

    }

    private fun commitGroupMemberFields() {
        try {
            fgSubscriberGroupMember.commit()
        } catch (e: FieldGroup.CommitException) {
            Notification.show("Committing group member fields failed - " + e)
        }
    }

    /**
     * Moves the divider to 100% and locks it, so the user cannot drag the hidden panel back into
     * view.
     */
    fun hideSubscriberMembersPanel() {
        leftPanel.setSplitPosition(100F, Sizeable.Unit.PERCENTAGE)
        subscriberMembersPanel.isVisible = false
        leftPanel.isLocked = true
    }

    fun showSubscriberMembersPanel() {
        // The divider is only moved when it sits at its maximum. A position the user dragged
        // earlier, say 70%, is kept, while 100% becomes 50%.
        if (leftPanel.splitPosition == leftPanel.maxSplitPosition)
            leftPanel.setSplitPosition(50F, Sizeable.Unit.PERCENTAGE)
        subscriberMembersPanel.isVisible = true
        leftPanel.isLocked = false
    }

    /**
     * Pushes the group-member panel out of view and locks the right-hand divider.
     */
    fun hideGroupMembersPanel() {
        rightPanel.setSplitPosition(100F, Sizeable.Unit.PERCENTAGE)
        subscriberGroupMembersPanel.isVisible = false
        rightPanel.isLocked = true
    }

    /**
     * Opens the group-member panel at 50% only when it was fully collapsed, then unlocks the
     * divider.
     */
    fun showGroupMembersPanel() {
        if (rightPanel.splitPosition == rightPanel.maxSplitPosition)
            rightPanel.setSplitPosition(50F, Sizeable.Unit.PERCENTAGE)
        subscriberGroupMembersPanel.isVisible = true
        rightPanel.isLocked = false
    }

    /**
     * Collapses the channels side to the right and locks the divider.
     */
    fun hideChannelsPanel() {
        hsSubscriberAndChannels.setSplitPosition(100F, Sizeable.Unit.PERCENTAGE)
        hsSubscriberAndChannels.isLocked = true
    }

    /**
     * Halves the split only when the channels side is fully collapsed, so a width the user chose
     * is kept. The panel itself is never made invisible, only moved by the divider.
     */
    fun showChannelsPanel() {
        val spos = hsSubscriberAndChannels.splitPosition
        if (spos == hsSubscriberAndChannels.maxSplitPosition)
            hsSubscriberAndChannels.setSplitPosition(50F, Sizeable.Unit.PERCENTAGE)
        hsSubscriberAndChannels.isLocked = false
    }

    private fun commitChannel() {
        try {
            fgChannel.commit()
        } catch (e: FieldGroup.CommitException) {
            e.printStackTrace()
        }

    }

    /**
     * The Navigator calls enter each time this view is navigated to, so the presenter reloads on
     * every visit.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        presenter.viewIsEntered()
    }
}
