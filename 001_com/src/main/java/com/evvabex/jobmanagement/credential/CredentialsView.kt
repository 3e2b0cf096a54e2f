/*
 * Builds a Vaadin credentials screen: a filterable credential table with a linked-jobs pane below
 * it, and a credential form on the right. When isPersonalOrTeam() is false, a group panel sits
 * under the form. Button clicks and selections are sent to CredentialsPresenter, and public
 * setters such as setCredentials, setGroups, setCredentialTypes and setEditableCredential refill
 * the containers and the form. The form keeps three permanent rows (type, name, group) and
 * rebuilds its server, port, login, secret and schema rows whenever a type is chosen. Schema
 * values go to the credential's json string, and one replaceable FieldGroup binds the other
 * widgets to the bean under edit.
 */
package com.evvabex.jobmanagement.credential

import com.evvabex.InTouchUI
import com.evvabex.access.components.ChangePasswordComponent
import com.evvabex.access.model.AccessObjectModel
import com.evvabex.components.PanelLayout
import com.evvabex.components.group.GroupPanel
import com.evvabex.components.group.GroupPresenter
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.intouch.common.dto.CredentialSchemaFieldDTO
import com.evvabex.intouch.common.dto.CredentialTypeDTO
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.dto.JobDTO
import com.evvabex.intouch.common.dto.TestCredentialDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.rest.ApiConfig
import com.evvabex.rest.toCreateCredentialDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.KeyValueMapField
import com.evvabex.utils.MyComboBox
import com.evvabex.utils.TableFactory
import com.fasterxml.jackson.databind.ObjectMapper
import com.vaadin.data.Property
import com.vaadin.data.fieldgroup.FieldGroup
import com.vaadin.data.util.BeanItem
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.data.util.converter.StringToIntegerConverter
import com.vaadin.event.ShortcutAction
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.Sizeable
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.CustomTable
import com.vaadin.ui.FormLayout
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.PasswordField
import com.vaadin.ui.TextArea
import com.vaadin.ui.TextField
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.VerticalSplitPanel
import com.vaadin.ui.Window
import org.slf4j.LoggerFactory
import org.tepi.filtertable.FilterTable
import unnamed.isPersonal
import unnamed.isPersonalOrTeam
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import kotlin.text.Regex

/**
 * Unchecked casts are suppressed because beans come out of BeanItem<*> and generic container data,
 * and because the presenter is cast to GroupPresenter<GroupDTO>.
 */
@Suppress("UNCHECKED_CAST")
class CredentialsView : HorizontalLayout(), View {
    private val log = LoggerFactory.getLogger(CredentialsView::class.java)
    /**
     * The presenter receives this view at construction. createGroupPanel casts it to
     * GroupPresenter<GroupDTO>, so that cast fails at runtime unless the presenter implements that
     * interface.
     */
    private val presenter = CredentialsPresenter(this)
    /**
     * encodeSchemaJson and decodeSchemaJson use this Jackson mapper for the schema value map and
     * for the JSON text typed into map or list text areas.
     */
    private val mapper = ObjectMapper()

    /**
     * Holds the permanent rows first, then the rows that showCredentialForm appends in order:
     * server, port, login, secret, then schema fields.
     */
    private var formLayout: FormLayout? = null
    /**
     * Maps each schema field name to its rendered widget, in insertion order. Encode, decode and
     * the visibility rules look widgets up by the names in schemaFieldDefs.
     */
    private val schemaFields = LinkedHashMap<String, com.vaadin.ui.AbstractField<*>>()
    /**
     * Holds the schema definitions actually rendered, after base-field names and stamped fields
     * are filtered out. encodeSchemaJson walks this list, so its order sets the key order of the
     * saved json.
     */
    private val schemaFieldDefs = mutableListOf<CredentialSchemaFieldDTO>()

    // Type-specific base fields (server / port / login / secret).
    // Tracked as fields so showCredentialForm/hideForm can rebuild them per type.
    private var serverField: TextField? = null
    private var portField: TextField? = null
    private var loginField: TextField? = null
    private var passwordField: PasswordField? = null

    // Permanent form fields (typeField, nameField, groupField) are added once in
    // createCredentialFields so they don't get caught in the clearDynamicFields sweep.
    // hideForm strips everything else back to this list.
    private val permanentRows = mutableListOf<Component>()
    /**
     * Assigned in init and hidden there at once; it appears only after showLinkedJobsPanel is
     * called.
     */
    private val linkedJobsPanel: PanelLayout
    /**
     * Main split with the credential list on the left and the form on the right. At 100% and
     * locked, the right side is collapsed out of view.
     */
    private val dataPanel = HorizontalSplitPanel()
    private val leftPanel = VerticalSplitPanel()
    private val credentialsPanel: PanelLayout
    private var credentialFormPanel: PanelLayout? = null
    private var groupPanel: GroupPanel<GroupDTO>? = null
    private var actionBar: Component? = null
    private var newCredentialComponent: Component? = null
    private val hlDoneCancel = HorizontalLayout()
    private var testButton: com.vaadin.ui.Button? = null
    private var credentialComponent: VerticalLayout? = null
    private var typeField: ComboBox? = null
    private var groupField: ComboBox? = null
    private var copyToField: ComboBox? = null
    private var moveToField: ComboBox? = null
    private var btnAdd: com.vaadin.ui.Button? = null
    /**
     * Backs the credentials table with the beans themselves as item ids. containsId and removeItem
     * in updateCredential therefore depend on CredentialDTO equality.
     */
    private var credentialsContainer: BeanItemContainer<CredentialDTO>? = null
    private var linkedJobsContainer: BeanItemContainer<JobDTO>? = null
    /**
     * Three separate group containers: this one feeds the Group combo and every getGroup lookup.
     * The copy and move containers can hold a filtered subset without affecting it.
     */
    private val groupsContainer = BeanItemContainer(GroupDTO::class.java)
    private val groupsCopyContainer = BeanItemContainer(GroupDTO::class.java)
    private val groupsMoveContainer = BeanItemContainer(GroupDTO::class.java)
    private var nameField: TextField? = null
    /**
     * A hidden field bound to the GroupId property. The Group combo's listener writes the selected
     * group's id into it as text, so the group reaches the bean only through this field on commit.
     */
    private var groupId: TextField? = null
    /**
     * A hidden field bound to the TypeName property. typeChangeListener and setCredentialTypes
     * write the chosen type into it so that commit stores the type.
     */
    private var typeName: TextField? = null
    private var typeRow: HorizontalLayout? = null
    private var nameRow: HorizontalLayout? = null
    private var groupRow: HorizontalLayout? = null
    private var credentialsTable: FilterTable? = null
    /**
     * The credential currently being edited, handed to the change-password component.
     * resetEditableCredential sets it back to null.
     */
    private var activeCredential: CredentialDTO? = null
    private var passwordWindow: Window? = null
    /**
     * initFieldGroup replaces this object wholesale. Every listener therefore reads fieldGroup at
     * click time instead of holding an earlier instance.
     */
    private var fieldGroup = FieldGroup()
    /**
     * Read only by isToolInstalled for tool names that are not core tools.
     */
    private var toolNames = mutableListOf<String>()

    // Registered on the type combo; detached while its items or value are reset programmatically.
    private val typeChangeListener = Property.ValueChangeListener { event ->
        val selectedTypeName = event.property.value as String?
        log.info("Credential type changed: combo value='{}'", selectedTypeName)
        if (selectedTypeName != null) {
            typeName!!.value = selectedTypeName
            presenter.credentialTypeChanged(selectedTypeName)
        }
    }

    /**
     * Order matters here: the form panel must exist before it goes into the split, and
     * hideLinkedJobsPanel needs linkedJobsPanel already assigned. Setting the main split to 100%
     * and locking it keeps the right side closed until a credential is selected or the form is
     * shown.
     */
    init {
        credentialsPanel = createCredentialsPanel()
        linkedJobsPanel = createLinkedJobsPanel()
        leftPanel.addComponents(credentialsPanel, linkedJobsPanel)
        credentialFormPanel = createCredentialFormPanel()
        // For non-Personal/Team editions, add group panel below credential form
        dataPanel.setSizeFull()
        dataPanel.setFirstComponent(leftPanel)
        if (!isPersonalOrTeam()) {
            groupPanel = createGroupPanel()
            groupPanel!!.caption = "Credential"
            // Vertical split for credential form (top) and group table (bottom)
            val rightSplit = VerticalSplitPanel()
            rightSplit.setSizeFull()
            rightSplit.setFirstComponent(credentialFormPanel)
            rightSplit.setSecondComponent(groupPanel!!)
            // Gives the credential form the top 60% of the right column and the group table the
            // rest.
            rightSplit.setSplitPosition(60F, Sizeable.Unit.PERCENTAGE)
            dataPanel.setSecondComponent(rightSplit)
        } else {
            dataPanel.setSecondComponent(credentialFormPanel)
        }
        dataPanel.setSplitPosition(100F, Sizeable.Unit.PERCENTAGE)
        dataPanel.isLocked = true
        hideLinkedJobsPanel()
        this.addComponent(dataPanel)
        this.setExpandRatio(dataPanel, 1f)
        this.setSizeFull()
    }

    /**
     * The caption comes from GroupType.fromCode(5).label. The unchecked presenter cast is only
     * reached when isPersonalOrTeam() is false.
     */
    private fun createGroupPanel(): GroupPanel<GroupDTO> {
        return GroupPanel(
            presenter as GroupPresenter<GroupDTO>, GroupDTO::class.java,
            GroupType.fromCode(5).label
        )
    }

    private fun createCredentialsPanel(): PanelLayout {
        credentialsTable = createCredentialsTable()
        btnAdd = createAddButton()

        val btnDelete = TableFactory.getDeleteButton(credentialsTable!!)
        // getDeleteButton may return null, hence the safe call. Each checked credential is
        // reported to the presenter one at a time, then the returned collection is cleared and the
        // button hidden. With nothing checked, the click does nothing.
        btnDelete?.addClickListener {
            var selectedItems = TableFactory.getCheckedItems(credentialsTable!!)!!
            if (!selectedItems.isEmpty()) {
                for (item in selectedItems) {
                    presenter.credentialWasDeleted(item as CredentialDTO)
                }
                selectedItems.clear()
                btnDelete.isVisible = false
            }
        }

        val btnRefresh = ButtonFactory.createRefreshButton()
        btnRefresh.description = "Refresh"
        btnRefresh.addClickListener { presenter.refresh() }

        // The order of the header calls sets the button order: add, refresh, help, delete.
        val layout = PanelLayout.Builder()
                .caption("Credentials")
                .headerComponent(btnAdd)
                .headerComponent(btnRefresh)
                .headerComponent(createCredentialHelpButton())
                .headerComponent(btnDelete)
                .table(credentialsTable)
                .build()
        return layout
    }

    private fun createCredentialFormPanel(): PanelLayout {
        // createCredentialFormSection assigns actionBar as a side effect, so it must run before
        // the builder reads actionBar just below.
        credentialComponent = createCredentialFormSection()
        val layout = PanelLayout.Builder()
                .caption("Credential")
                .headerComponent(actionBar)
                .row(credentialComponent)
                .build()
        // Only show form when credential is added/updated
        showCredentialFields(false, false)
        showActionBar(false)
        return layout
    }

    private fun createCredentialFormSection(): VerticalLayout {
        val credentialComponent = VerticalLayout()
        credentialComponent.setSpacing(true)
        credentialComponent.setMargin(true)
        credentialComponent.setSizeFull()
        // Built here rather than in createCredentialFormPanel so the header component exists when
        // that panel's builder runs.
        actionBar = createCredentialButtons()
        newCredentialComponent = createCredentialFields()

        hlDoneCancel.setSpacing(true)
        testButton = createTestButton()
        hlDoneCancel.addComponents(createDoneButton(), createCancelButton(), testButton)
        credentialComponent.addComponents(newCredentialComponent, hlDoneCancel)
        credentialComponent.setComponentAlignment(hlDoneCancel, Alignment.BOTTOM_LEFT)
        return credentialComponent
    }

    /**
     * Creates the permanent rows and the hidden typeName and groupId fields, then records the
     * permanent rows so clearDynamicFields keeps them. clearFieldGroup runs last because its
     * bindings need nameField, typeName and groupId to exist already.
     */
    private fun createCredentialFields(): Component {
        val fieldWidth = "200px"
        val typeFieldWidth = "300px"

        nameField = createNameField()
        nameField!!.setWidth(fieldWidth)
        nameField!!.caption = "Name"
        typeField = createCredentialTypeSelect()
        typeField!!.setWidth(typeFieldWidth)
        typeField!!.caption = "Type"
        typeName = createTypeName() // field to store typeName, not added to the layout.
        groupField = createGroupField()
        groupField!!.setWidth(fieldWidth)
        groupField!!.caption = "Group"
        groupId = TextField()
        // Starts the hidden group id showing its null representation, which initFieldGroup repeats
        // after binding.
        groupId!!.value = groupId!!.nullRepresentation
        formLayout = FormLayout()
        formLayout!!.setMargin(false)
        // Fixed order: typeField, nameField, groupField.
        formLayout!!.addComponents(typeField!!, nameField!!, groupField!!)
        // Remember these three as "permanent" so clearDynamicFields can preserve them.
        permanentRows.clear()
        permanentRows.addAll(listOf(typeField!!, nameField!!, groupField!!))
        typeRow = null
        nameRow = null
        groupRow = null
        clearFieldGroup()
        return formLayout!!
    }

    private fun createTypeName(): TextField {
        return TextField("Type")
    }

    private fun createCredentialButtons(): Component {
        val header = HorizontalLayout()
        header.setSpacing(true)

        val btnChangePassword = createChangePasswordButton()
        val btnCopy = createCopyButton()
        copyToField = createCopyToField()
        moveToField = createMoveToField()
        header.addComponents(btnChangePassword, btnCopy, copyToField, moveToField)

        // Copy To and Move To are built in every case but hidden when isPersonalOrTeam() is true;
        // the Change Secret and clone buttons stay visible.
        if (isPersonalOrTeam()) {
            copyToField!!.isVisible = false
            moveToField!!.isVisible = false
        }

        return header
    }

    private fun createTestButton(): com.vaadin.ui.Button {
        val btnTest = ButtonFactory.createTestIconButton()
        // Commits the FieldGroup first so the bean holds the current form values. A failed commit,
        // such as a blank required field, shows an error notification. An id above zero marks a
        // stored credential; otherwise the unsaved bean is passed through the TestCredentialDTO
        // overload.
        btnTest.addClickListener {
            try {
                fieldGroup.commit()
                val credential = (fieldGroup.getItemDataSource() as BeanItem<CredentialDTO>).bean
                if (credential.id > 0) {
                    presenter.credentialWasTested(credential)
                } else {
                    val testCredential = (fieldGroup.getItemDataSource() as BeanItem<TestCredentialDTO>).bean
                    presenter.credentialWasTested(testCredential)
                }
            } catch (e: FieldGroup.CommitException) {
                Notification.show(e.message, Notification.Type.ERROR_MESSAGE)
            }
        }
        return btnTest
    }

    private fun createChangePasswordButton(): com.vaadin.ui.Button {
        val btnChange = ButtonFactory.createLinkButton("Change Secret")
        btnChange.addClickListener { event -> showChangePasswordWindow() }
        return btnChange
    }

    private fun createCopyButton(): com.vaadin.ui.Button {
        val btnCopy = ButtonFactory.createCloneIconButton()
        // Finds the credential's group by id in groupsContainer and copies only when a matching
        // group is found; otherwise the click does nothing.
        btnCopy.addClickListener {
            val credential = (fieldGroup.getItemDataSource() as BeanItem<*>).bean as CredentialDTO
            val foundGroup: GroupDTO? = getGroup(credential.groupId)
            if (foundGroup != null) {
                presenter.credentialWasCopied(credential, foundGroup)
            }
        }
        return btnCopy
    }

    fun showChangePasswordWindow() {
        // When the callback receives a non-null event, the bean in the FieldGroup is pushed into
        // the table through updateCredential and rebound as a new BeanItem. The window closes
        // after every callback, including one with a null event.
        val passwordComponent = ChangePasswordComponent(Button.ClickListener { event: Button.ClickEvent? ->
            if (event != null) {
                try {
                    val credentialDTO: CredentialDTO = (fieldGroup.getItemDataSource() as BeanItem<*>).bean as CredentialDTO
                    updateCredential(credentialDTO)
                    fieldGroup.setItemDataSource(BeanItem(credentialDTO))
                } catch (e: Exception) {
                }
            }
            hideChangePasswordWindow()
        })
        // Passes activeCredential, which is null unless setEditableCredential ran earlier.
        passwordComponent.setActiveObject(activeCredential)
        passwordWindow = Window()
        passwordWindow!!.setContent(passwordComponent)
        passwordWindow!!.isModal = true
        passwordWindow!!.setCloseShortcut(ShortcutAction.KeyCode.ESCAPE)
        passwordWindow!!.center()
        passwordWindow!!.isResizable = false
        // The window is added to the current UI and tracked in one field, so
        // hideChangePasswordWindow removes only the most recently opened window.
        InTouchUI.getCurrent().addWindow(passwordWindow)
    }

    fun hideChangePasswordWindow() {
        // Does nothing when no window is open, so it can be called more than once.
        if (passwordWindow != null) {
            InTouchUI.getCurrent().removeWindow(passwordWindow)
            passwordWindow = null
        }
    }

    /**
     * Lists groupsCopyContainer by group name with no free text. Picking a group copies the bean
     * currently in the FieldGroup there, then resets the combo value. The same handler is also
     * stored in the combo's listener property.
     */
    private fun createCopyToField(): MyComboBox {
        val copyToGroup = MyComboBox()
        copyToGroup.caption = "Copy To"
        copyToGroup.setNullSelectionAllowed(false)
        copyToGroup.setImmediate(true)
        copyToGroup.setContainerDataSource(groupsCopyContainer)
        copyToGroup.setItemCaptionPropertyId("name")
        copyToGroup.isRequired = false
        copyToGroup.setWidth("200px")
        copyToGroup.setTextInputAllowed(false)
        val changeHandler = Property.ValueChangeListener { event ->
            val selectedGroup = event.property.value as GroupDTO
            val credential = (fieldGroup.getItemDataSource() as BeanItem<*>).bean as CredentialDTO?
            if (credential != null) {
                presenter.credentialWasCopied(credential, selectedGroup)
                copyToField!!.value = ""
            }
        }
        copyToGroup.listener = changeHandler
        copyToGroup.addValueChangeListener(changeHandler)
        return copyToGroup
    }

    /**
     * Works like Copy To but asks the presenter to move the credential. Its value reset is
     * bracketed by disableValueChangeListener and enableValueChangeListener on the combo.
     */
    private fun createMoveToField(): MyComboBox {
        val moveToGroup = MyComboBox()
        moveToGroup.caption = "Move To"
        moveToGroup.setNullSelectionAllowed(false)
        moveToGroup.setImmediate(true)
        moveToGroup.setContainerDataSource(groupsMoveContainer)
        moveToGroup.setItemCaptionPropertyId("name")
        moveToGroup.isRequired = false
        moveToGroup.setWidth("200px")
        moveToGroup.setTextInputAllowed(false)
        val changeHandler = Property.ValueChangeListener { event ->
            val selectedGroup = event.property.value as GroupDTO
            val credential = (fieldGroup.getItemDataSource() as BeanItem<*>).bean as CredentialDTO?
            if (credential != null) {
                presenter.credentialWasMoved(credential, selectedGroup)
                moveToGroup.disableValueChangeListener()
                moveToField!!.value = ""
                moveToGroup.enableValueChangeListener()
            }
        }
        moveToGroup.listener = changeHandler
        moveToGroup.addValueChangeListener(changeHandler)
        return moveToGroup
    }

    private fun createCredentialsTable(): FilterTable {
        // Row delete buttons carry their CredentialDTO in the button's data, so the handler
        // deletes exactly that row's bean.
        val listener = Button.ClickListener { closeEvent ->
            val credentialDTO = (closeEvent!!.button.data as CredentialDTO)
            presenter.credentialWasDeleted(credentialDTO)
        }

        val table = TableFactory.createTableWithDeleteColumn(listener)
        credentialsContainer = BeanItemContainer(CredentialDTO::class.java)
        table.setContainerDataSource(credentialsContainer!!)
        // The Rights column is generated and shows the rights object's rights text as a Label
        // instead of the raw property value.
        table.addGeneratedColumn(CredentialProperty.Rights.id) { source: CustomTable, itemId: Any, columnId: Any ->
            val bi = source.getItem(itemId) as BeanItem<*>
            val rights = (bi.bean as CredentialDTO).rights
            Label(rights.rights)
        }

        // Selecting a row opens the right side at CREDENTIAL_SPLIT_POS (45%) and unlocks it before
        // notifying the presenter. A null selection, including one set by resetSelection,
        // collapses the split to 100%, locks it and reports a deselection.
        table.addValueChangeListener(Property.ValueChangeListener { event ->
            if (event != null) {
                val selectedCredential = event.property.value as CredentialDTO?
                if (selectedCredential != null) {
                    dataPanel.setSplitPosition(CREDENTIAL_SPLIT_POS.toFloat(), Sizeable.Unit.PERCENTAGE)
                    dataPanel.isLocked = false
                    presenter.credentialWasSelected(selectedCredential)
                } else {
                    dataPanel.setSplitPosition(100F, Sizeable.Unit.PERCENTAGE)
                    dataPanel.isLocked = true
                    presenter.credentialWasDeselected()
                }
            }
        })

        // Columns and titles are parallel arrays, so title i labels column i. Group, Owner and
        // Rights appear only when isPersonalOrTeam() is false, giving 8 columns instead of 5.
        val defaultCols: Array<Any>
        val defaultTitles: Array<String>
        if (isPersonalOrTeam()) {
            defaultCols = arrayOf("selectColumn", CredentialProperty.Name.id, CredentialProperty.TypeDisplayName.id, CredentialProperty.Server.id, CredentialProperty.Login.id)
            defaultTitles = arrayOf("", "Name", "Type", "Server", "Login")
        } else {
            defaultCols = arrayOf("selectColumn", CredentialProperty.Name.id, CredentialProperty.TypeDisplayName.id, CredentialProperty.Server.id, CredentialProperty.Login.id,
                    CredentialProperty.GroupName.id, CredentialProperty.Owner.id, CredentialProperty.Rights.id)
            defaultTitles = arrayOf("", "Name", "Type", "Server", "Login", "Group", "Owner", "Rights")
        }
        // filterColumns returns a two-element result holding columns then titles. Each result is
        // copied into an array and spread into the vararg setters.
        val colsAndTitles = TableFactory.filterColumns(defaultCols, defaultTitles)
        val finalCols: Array<Any?> = colsAndTitles[0] as Array<Any?>
        table.setVisibleColumns(*Arrays.copyOf(finalCols, finalCols.size))
        val finalTitles: Array<String> = colsAndTitles[1] as Array<String>
        table.setColumnHeaders(*Arrays.copyOf(finalTitles, finalTitles.size))

        table.setColumnExpandRatio(CredentialProperty.Name.id, 1F)
        table.setFilterBarVisible(true)
        // The container is still empty at this point, so the page length passed here is 0.
        table.setPageLength(table.size())
        table.setSizeFull()
        return table
    }

    private fun createLinkedJobsPanel(): PanelLayout {
        val linkedJobsTable = createLinkedJobsTable()
        val panel = PanelLayout.Builder()
                .caption("Linked Jobs")
                .table(linkedJobsTable)
                .build()
        return panel
    }

    /**
     * Lists jobs only: six rows per page and no row selection.
     */
    private fun createLinkedJobsTable(): FilterTable {
        val table = TableFactory.createTable()
        linkedJobsContainer = BeanItemContainer(JobDTO::class.java)
        table.setContainerDataSource(linkedJobsContainer!!)
        table.setPageLength(6)
        setLinkedJobsVisibleColumnsTo(table)
        table.setSelectable(false)
        return table
    }

    /**
     * Project and Jobset columns appear only when isPersonal() is false. The header list mirrors
     * that, with 3 headers against 5, so both branches must change together.
     */
    private fun setLinkedJobsVisibleColumnsTo(table: FilterTable) {
        val visibleColumns = ArrayList<Any?>()
        visibleColumns.add("selectColumn")
        visibleColumns.add(JobProperty.Name.id)
        if (!isPersonal()) {
            visibleColumns.add(JobProperty.Project.id)
            visibleColumns.add(JobProperty.Jobset.id)
        }
        visibleColumns.add(JobProperty.Owner.id)

        table.setVisibleColumns(*visibleColumns.toTypedArray())
        if (isPersonal()) {
            table.setColumnHeaders("", "Job", "Owner")
        } else {
            table.setColumnHeaders("", "Job", "Project", "Jobset", "Owner")
        }
    }

    private fun showAddButton(value: Boolean) {
        btnAdd!!.isVisible = value
    }

    private fun createAddButton(): com.vaadin.ui.Button {
        val btnAdd = ButtonFactory.createNewButton()
        btnAdd.addClickListener { presenter.credentialAddRequested() }
        return btnAdd
    }

    private fun createDoneButton(): com.vaadin.ui.Button {
        val btnDone = ButtonFactory.createDoneLinkButton()
        // Commit copies the bound fields into the bean; json is rebuilt separately because schema
        // widgets are never bound. A non-zero id means modify. A zero id is an insert: when a
        // group is required and the Group combo still holds its null item, an empty
        // CommitException aborts into the warning branch. Otherwise the bean is converted with
        // toCreateCredentialDTO and added.
        btnDone.addClickListener {
            log.info("Credential save: clicked. combo='{}' hiddenTypeName='{}' nameFieldValue='{}'",
                typeField?.value, typeName?.value, nameField?.value)
            try {
                fieldGroup.commit()
                var credential = (fieldGroup.getItemDataSource() as BeanItem<*>).bean as CredentialDTO
                // This assignment is the only way schema widget values reach the bean.
                credential.json = encodeSchemaJson()
                // This safe cast is null for a plain CredentialDTO bean, so the log then reports a
                // secret length of 0.
                val newCred = credential as? NewCredentialDTO
                log.info("Credential save: commit ok. id={} name='{}' typeName='{}' server='{}' port={} login='{}' jsonLen={} secretLen={} groupId={} groupName='{}'",
                    credential.id, credential.name, credential.typeName, credential.server, credential.port,
                    credential.login, credential.json.length, newCred?.password?.length ?: 0,
                    credential.groupId, credential.groupName)
                if (credential.id != 0) {
                    presenter.credentialWasModified(credential)
                } else {
                    if (!isPersonalOrTeam()) {
                        var selectedGroupId = groupField!!.getValue()
                        if (selectedGroupId == groupField!!.nullSelectionItemId) {
                            log.warn("Credential save: group not selected on non-Personal/Team edition; aborting")
                            throw FieldGroup.CommitException("")
                        }
                    }
                    var credentialDTO = credential.toCreateCredentialDTO()
                    log.info("Credential save: dispatching insert dto.typeName='{}' dto.name='{}' dto.server='{}' dto.port={} dto.jsonLen={} dto.secretLen={} dto.groupName='{}'",
                        credentialDTO.typeName, credentialDTO.name, credentialDTO.server, credentialDTO.port,
                        credentialDTO.json.length, credentialDTO.secret.length, credentialDTO.groupName)
                    presenter.credentialWasAdded(credentialDTO)
                }
            } catch (e: FieldGroup.CommitException) {
                val msg = e.message
                // invalidFields may be null, hence the safe calls; the joined text is used only in
                // the log line.
                val invalid = e.invalidFields?.entries?.joinToString(",") { it.javaClass.simpleName }
                log.warn("Credential save: commit failed — required field(s) blank. cause='{}' invalidFields={}",
                    msg, invalid)
                Notification.show("Specify all required properties", Notification.Type.WARNING_MESSAGE)
            } catch (e: Exception) {
                // ClassCastException / NPE / etc. inside commit handlers, presenter dispatch, or toCreateCredentialDTO().
                log.error("Credential save: unexpected error", e)
                Notification.show("Unexpected error: " + e.message, Notification.Type.ERROR_MESSAGE)
            }
        }
        btnDone.isVisible = true
        return btnDone
    }

    private fun createCancelButton(): com.vaadin.ui.Button {
        val btnCancel = ButtonFactory.createCancelLinkButton()
        // Cancel only notifies the presenter; the form itself is not cleared here.
        btnCancel.addClickListener { presenter.credentialWasDeselected() }
        return btnCancel
    }

    /**
     * Each navigation into this view hands control to the presenter.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        presenter.viewEntered()
    }

    /**
     * Replaces the table contents with the given list, in the order given.
     */
    fun setCredentials(credentials: List<CredentialDTO>) {
        credentialsContainer!!.removeAllItems()
        credentialsContainer!!.addAll(credentials)
    }

    fun setLinkedJobs(linkedJobs: List<JobDTO>) {
        linkedJobsContainer!!.removeAllItems()
        linkedJobsContainer!!.addAll(linkedJobs)
    }

    /**
     * For a bean already in the table, it is removed, re-added and then re-sorted by name
     * ascending so the row reflects the changes. An unknown bean gets id = row count + 1 (with 3
     * rows, id 4), is appended without sorting, and the form is reset.
     */
    fun updateCredential(credential: CredentialDTO) {
        if (credentialsContainer!!.containsId(credential)) {
            credentialsContainer!!.removeItem(credential)
            credentialsContainer!!.addItem(credential)
            credentialsContainer!!.sort(arrayOf(CredentialProperty.Name.id), booleanArrayOf(true))
        } else {
            // adding item without update. e.g. CredentialWasAdded
            credential.id = credentialsContainer!!.size() + 1
            credentialsContainer!!.addItem(credential)
            resetForm()
        }
    }

    /**
     * Clears earlier dynamic rows first, so switching type never stacks rows. The presenter
     * supplies auth type, labels, defaults and the lock flag. For example, "credentials" gives a
     * required server, a required login and a secret. "api_key" gives an optional server and a
     * secret, "key_pair" gives a login and a secret, and "none" gives no login or secret. A port
     * row appears only when the default port is above 0.
     */
    fun showCredentialForm(value: String, isUpdate: Boolean) {
        clearDynamicFields()
        val authType = presenter.getAuthType(value)
        val secretLabel = presenter.getSecretLabel(value)
        val loginLabel = presenter.getLoginLabel(value)
        val defaultServer = presenter.getDefaultServer(value)
        val defaultPort = presenter.getDefaultPort(value)
        val isServerLocked = presenter.isServerLocked(value)

        val fieldWidth = "200px"
        val authnames: List<String> = listOf("credentials", "api_key", "token")
        // The auth type is lowercased before every comparison, so "API_KEY" matches "api_key".
        val needsServer = authnames.any { it == authType.lowercase() }
        val needsPort = defaultPort > 0
        val usernameTypeList: List<String> = listOf("credentials", "key_pair")
        val needsLogin = usernameTypeList.any { it == authType.lowercase() }
        val needsSecret = (authType.lowercase() != "none")

        if (needsServer) {
            serverField = TextField("Server/URL")
            serverField!!.setNullRepresentation("")
            serverField!!.setWidth(fieldWidth)
            val serverRequired = authType.lowercase() == "credentials"
            serverField!!.isRequired = serverRequired
            formLayout!!.addComponent(serverField!!)
            fieldGroup.bind(serverField!!, CredentialProperty.Server.id)
            // A new credential gets the default server pre-filled; on update the value taken from
            // the bound bean stays.
            if (!isUpdate && defaultServer.isNotBlank()) {
                // override default server value only if credential is not an update request.
                serverField!!.value = defaultServer
            }
            // A locked type forces the default server over any stored value and makes the row
            // read-only, even on update.
            if (isServerLocked) {
                if (defaultServer.isNotBlank()) serverField!!.value = defaultServer
                serverField!!.isReadOnly = true
            }
        }

        if (needsPort) {
            portField = TextField("Port")
            portField!!.setNullRepresentation("")
            portField!!.setWidth(fieldWidth)
            // The converter reports the primitive int class as its model type instead of
            // StringToIntegerConverter's own default.
            portField!!.setConverter(object : StringToIntegerConverter() {
                override fun getModelType(): Class<Int> {
                    return Int::class.java
                }
            })
            formLayout!!.addComponent(portField!!)
            fieldGroup.bind(portField!!, CredentialProperty.Port.id)
            // A new credential shows the default port as text, so 22 becomes "22". On update the
            // bound bean's port stays, unless the type is locked.
            if (!isUpdate) {
                portField!!.value = defaultPort.toString()
            }
            if (isServerLocked) {
                portField!!.value = defaultPort.toString()
                portField!!.isReadOnly = true
            }
        }

        if (needsLogin) {
            loginField = TextField(loginLabel)
            loginField!!.setNullRepresentation("")
            loginField!!.setWidth(fieldWidth)
            val loginRequired = authType.lowercase() in listOf("credentials", "key_pair")
            loginField!!.isRequired = loginRequired
            formLayout!!.addComponent(loginField!!)
            fieldGroup.bind(loginField!!, CredentialProperty.Login.id)
        }

        if (needsSecret) {
            passwordField = PasswordField(secretLabel)
            passwordField!!.setNullRepresentation("")
            passwordField!!.setWidth(fieldWidth)
            passwordField!!.isRequired = true
            formLayout!!.addComponent(passwordField!!)
            // The secret is bound only on create. On update it is hidden and unbound, so
            // committing cannot change the stored secret, and its required flag is not checked.
            // Changing it goes through Change Secret.
            if (!isUpdate) {
                fieldGroup.bind(passwordField!!, CredentialProperty.Password.id)
            } else {
                passwordField!!.isVisible = false
            }
        }

        // The schema is fetched on every call. When rc is non-zero or fields is null, only the
        // base rows are shown.
        val (rc, fields) = ApiConfig.restService.credentialService.getCredentialSchema(value)
        if (rc == 0 && fields != null) {
            // Skip schema fields that are already covered by the 4 base fields
            // (server / port / login / password) so they don't render twice.
            val coveredByBase = setOf("server", "port", "login", "password")
            // Read-only stamped fields of this type are not shown either.
            val overrideHidden = readOnlyStampedFieldsFor(value)
            // Base names are compared case-insensitively but stamped names exactly, so "Password"
            // is dropped while a different-cased stamped name would still render.
            schemaFieldDefs.addAll(
                fields.filter {
                    it.name.lowercase() !in coveredByBase && it.name !in overrideHidden
                }
            )
            // Schema rows follow the base rows in schema order. With duplicate names both rows
            // render, but the map keeps only the last widget for that name.
            for (def in schemaFieldDefs) {
                val w = buildSchemaField(def, fieldWidth, value)
                schemaFields[def.name] = w
                formLayout!!.addComponent(w)
            }
            // Wired only after every schema widget exists, because each rule finds its dependency
            // by name in schemaFields.
            wireVisibilityRules()
        }

        // showCredentialFields reveals the rows and opens the right side of the split.
        testButton?.setVisible(true)
        showCredentialFields(true, isUpdate)
    }

    /** Drop every previously rendered dynamic component (base + schema fields). */
    private fun clearDynamicFields() {
        formLayout?.let { fl ->
            // Snapshot first, then remove everything that isn't a permanent row.
            val toRemove = fl.iterator().asSequence().filter { it !in permanentRows }.toList()
            toRemove.forEach { fl.removeComponent(it) }
        }
        // A base field is unbound only if it is still bound; on update the secret never is. Schema
        // widgets were never bound, so dropping the references is enough. The name, typeName and
        // groupId bindings stay in place.
        serverField?.let { if (fieldGroup.fields.contains(it)) fieldGroup.unbind(it) }
        portField?.let { if (fieldGroup.fields.contains(it)) fieldGroup.unbind(it) }
        loginField?.let { if (fieldGroup.fields.contains(it)) fieldGroup.unbind(it) }
        passwordField?.let { if (fieldGroup.fields.contains(it)) fieldGroup.unbind(it) }
        serverField = null
        portField = null
        loginField = null
        passwordField = null
        schemaFields.clear()
        schemaFieldDefs.clear()
    }

    /**
     * Schema field names of the given type that should never be shown as an editable row.
     */
    private fun readOnlyStampedFieldsFor(typeName: String): Set<String> =
        if (typeName == "intouch_publisher")
            /**
             * Only intouch_publisher hides stamped fields; every other type hides none.
             */
            setOf("creatorPublisherId", "creatorPublisherName")
        else
            emptySet()

    /**
     * Picks the widget from the first rule that matches, in this order: boolean type, enum,
     * password format, map type, textarea format or list type, else text field. So an enum whose
     * type is boolean becomes a CheckBox, and a password-format enum becomes a ComboBox. A blank
     * label falls back to camelToLabel on the name.
     */
    private fun buildSchemaField(
        def: CredentialSchemaFieldDTO,
        fieldWidth: String,
        typeName: String
    ): com.vaadin.ui.AbstractField<*> {
        val label = def.label.ifBlank { camelToLabel(def.name) }
        val widget: com.vaadin.ui.AbstractField<*> = when {
            def.type == "boolean" -> com.vaadin.ui.CheckBox(label).apply {
                value = (def.defaultValue as? Boolean) ?: false
            }
            def.enum_ != null -> ComboBox(label).apply {
                isNullSelectionAllowed = false
                isTextInputAllowed = false
                def.enum_!!.forEach { addItem(it) }
                // Uses the default value as text, else the first enum entry, so an empty enum with
                // no default leaves the value null.
                value = def.defaultValue?.toString() ?: def.enum_!!.firstOrNull()
                setWidth(fieldWidth)
            }
            def.format == "password" -> PasswordField(label).apply {
                setNullRepresentation("")
                setWidth(fieldWidth)
            }
            // Blank key or value labels fall back to fixed captions. Map widgets are wider than
            // the other rows.
            def.type == "map" -> KeyValueMapField(
                def.keyLabel.ifBlank { "Key" },
                def.valueLabel.ifBlank { "Value" },
                def.keyLabel.ifBlank { "KEY" },
                def.valueLabel.ifBlank { "value" }
            ).apply {
                caption = label
                setWidth("600px")
            }
            def.format == "textarea" || def.type == "list" -> TextArea(label).apply {
                setNullRepresentation("")
                // A rows value of 0 or less falls back to 4 lines.
                rows = if (def.rows > 0) def.rows else 4
                setWidth(fieldWidth)
            }
            else -> TextField(label).apply {
                setNullRepresentation("")
                value = def.defaultValue?.toString() ?: ""
                setWidth(fieldWidth)
            }
        }
        // Required and description come from the schema regardless of which widget was chosen.
        if (def.required) widget.isRequired = true
        if (!def.description.isNullOrBlank()) widget.description = def.description
        // force immediate so visibility rules fire on selection
        widget.setImmediate(true)
        return widget
    }

    /** Apply each field's `showWhen: "otherField=val1,val2"` rule now and on every change of the field it depends on. */
    private fun wireVisibilityRules() {
        // A rule is skipped when its target or its dependency widget is missing. Matching uses the
        // dependency's toString, so a CheckBox compares as "true" or "false", and a rule like
        // "useProxy=true" shows its target only while the box is ticked.
        for (def in schemaFieldDefs) {
            if (def.showWhen.isBlank()) continue
            val target = schemaFields[def.name] ?: continue
            val (depName, depValues) = parseShowWhen(def.showWhen)
            val depField = schemaFields[depName] ?: continue
            val update: () -> Unit = {
                val cur = depField.value?.toString() ?: ""
                target.isVisible = cur in depValues
            }
            depField.addValueChangeListener { update() }
            // Runs once immediately so visibility matches the defaults. Later value changes,
            // including those from decodeSchemaJson, fire the listener again.
            update()
        }
    }

    /** Parse `"key=v1,v2"` into (key, [v1, v2]). (rule, empty list) if there is no key. */
    private fun parseShowWhen(rule: String): Pair<String, List<String>> {
        val idx = rule.indexOf('=')
        // An index of 0 ("=x") or -1 (no '=') returns the whole rule with no values. Values are
        // trimmed but the key is not, so "mode=a, b" gives ("mode", [a, b]) and "mode =a" gives
        // the key "mode ".
        if (idx <= 0) return rule to emptyList()
        val key = rule.substring(0, idx)
        val values = rule.substring(idx + 1).split(",").map { it.trim() }
        return key to values
    }

    private fun camelToLabel(name: String): String {
        // proxyJumpHost -> "Proxy Jump Host", token -> "Token"
        val spaced = name.replace(Regex("([a-z])([A-Z])"), "$1 $2")
                         .replace('_', ' ')
        // Only the first character is upper-cased, so "proxy_host" becomes "Proxy host" while
        // later words keep their case.
        return if (spaced.isEmpty()) spaced
        else spaced[0].uppercase() + spaced.substring(1)
    }

    /** Build the `json` payload from the current schema fields' values. */
    private fun encodeSchemaJson(): String {
        val map = LinkedHashMap<String, Any?>()
        // Number fields parse as double, so "3.5" gives 3.5 and "abc" gives 0.0. Int and integer
        // fields parse as int, with 0 on failure. Map and list text areas are parsed as JSON:
        // blank becomes [] or {}, and unparseable text is kept as the raw string. Definitions
        // without a widget are skipped.
        for (def in schemaFieldDefs) {
            val w = schemaFields[def.name] ?: continue
            val v: Any? = when (w) {
                is com.vaadin.ui.CheckBox -> w.value
                is ComboBox -> w.value?.toString() ?: ""
                is TextArea -> {
                    val raw = w.value ?: ""
                    when (def.type) {
                        "map", "list" -> if (raw.isBlank()) {
                            if (def.type == "list") emptyList<Any>() else emptyMap<String, Any>()
                        } else try { mapper.readValue(raw, Any::class.java) } catch (_: Exception) { raw }
                        else -> raw
                    }
                }
                is TextField -> {
                    val text = w.value ?: ""
                    when (def.type) {
                        "number" -> text.toDoubleOrNull() ?: 0.0
                        "int", "integer" -> text.toIntOrNull() ?: 0
                        else -> text
                    }
                }
                is PasswordField -> w.value ?: ""
                is KeyValueMapField -> w.value
                else -> null
            }
            map[def.name] = v
        }
        // When serialization fails, the failure is logged and "{}" is returned, so the bean's json
        // is replaced by an empty object.
        return try { mapper.writeValueAsString(map) } catch (e: Exception) {
            log.warn("Encode credential json failed", e); "{}"
        }
    }

    /** Inverse of [encodeSchemaJson] — populate the rendered widgets from a json payload. */
    private fun decodeSchemaJson(json: String) {
        // Keys without a widget are ignored. Map and list text areas get their value re-serialized
        // to JSON text, and a null becomes "{}" even for a list. A parse failure is logged,
        // leaving any widgets already set as they are.
        if (json.isBlank()) return
        try {
            @Suppress("UNCHECKED_CAST")
            val map = mapper.readValue(json, Map::class.java) as Map<String, Any?>
            for ((k, v) in map) {
                val w = schemaFields[k] ?: continue
                when (w) {
                    is com.vaadin.ui.CheckBox -> w.value = (v as? Boolean) ?: false
                    is ComboBox -> w.value = v?.toString()
                    is TextArea -> {
                        val def = schemaFieldDefs.firstOrNull { it.name == k }
                        w.value = when (def?.type) {
                            "map", "list" -> v?.let { mapper.writeValueAsString(it) } ?: "{}"
                            else -> v?.toString() ?: ""
                        }
                    }
                    is TextField -> w.value = v?.toString() ?: ""
                    is PasswordField -> w.value = v?.toString() ?: ""
                    is KeyValueMapField -> (w as com.vaadin.ui.AbstractField<Any?>).value = v
                }
            }
        } catch (e: Exception) { log.warn("Decode credential json failed", e) }
    }

    fun hideLinkedJobsPanel() {
        linkedJobsPanel.isVisible = false
        leftPanel.setSplitPosition(100F, Sizeable.Unit.PERCENTAGE)
        leftPanel.isLocked = true
    }

    fun showLinkedJobsPanel() {
        linkedJobsPanel.isVisible = true
        // Resets to 45% only when the pane sits at its maximum split position, so a position the
        // user dragged to is kept.
        if (leftPanel.splitPosition == leftPanel.maxSplitPosition) {
            leftPanel.setSplitPosition(CREDENTIAL_SPLIT_POS.toFloat(), Sizeable.Unit.PERCENTAGE)
        }
        leftPanel.isLocked = false
    }

    fun updateLinkedJobsCaption(caption: String) {
        linkedJobsPanel.updateCaption("Jobs linked to $caption")
    }

    /**
     * Always builds the form as a new credential, so defaults apply and the secret row is bound.
     */
    fun setCredentialType(value: String) {
        showCredentialForm(value, false)
    }

    /**
     * Setting the null item fires the table's value listener, which collapses the form and reports
     * a deselection to the presenter.
     */
    fun resetSelection() {
        credentialsTable!!.value = credentialsTable!!.nullSelectionItemId
    }

    /**
     * Required group picker over groupsContainer. Each non-null choice writes the group's id as
     * text into the hidden groupId field.
     */
    private fun createGroupField(): ComboBox {
        val group = ComboBox("Group")
        group.setNullSelectionAllowed(false)
        group.isImmediate = true
        group.isRequired = true
        group.setWidth("300px")
        group.setContainerDataSource(groupsContainer)
        group.setItemCaptionPropertyId("name")
        group.setTextInputAllowed(false)

        group.addValueChangeListener { event ->
            val selectedGroup = event.property.value as GroupDTO?
            if (selectedGroup != null) {
                groupId!!.value = selectedGroup.id.toString()
            }
        }
        return group
    }

    private fun createNameField(): TextField {
        val nameField = TextField("Name")
        nameField.setNullRepresentation("")
        nameField.isRequired = true
        return nameField
    }

    /**
     * The group panel exists only when isPersonalOrTeam() is false, hence the null check. All
     * three containers get the full list here.
     */
    fun setGroups(groups: List<GroupDTO>) {
        if (groupPanel != null) {
            groupPanel!!.setGroups(groups)
        }
        groupsContainer.removeAllItems()
        groupsContainer.addAll(groups)
        // Copy To and Move To have their own containers; setEditableCredential
        // later drops the credential's current group from them.
        setCopyGroupsContainer(groups)
        setMoveGroupsContainer(groups)
    }

    fun setCopyGroupsContainer(groups: List<GroupDTO>) {
        groupsCopyContainer.removeAllItems()
        groupsCopyContainer.addAll(groups)
    }

    fun setMoveGroupsContainer(groups: List<GroupDTO>) {
        groupsMoveContainer.removeAllItems()
        groupsMoveContainer.addAll(groups)
    }

    /**
     * The bean is bound before showCredentialForm so the new base rows take its values. json is
     * decoded only after the schema widgets are rebuilt, or it would fill the old ones. Copy To
     * and Move To then leave out the credential's own group: with groups 1, 2, 3 and a credential
     * in 2, they offer 1 and 3.
     */
    fun setEditableCredential(credential: CredentialDTO) {
        activeCredential = credential
        val item = BeanItem(credential)
        fieldGroup.setItemDataSource(item)
        // Rebuild the type-specific fields (server/port/login/secret + schema)
        // for the credential being edited, then decode its json into the widgets.
        showCredentialForm(credential.typeName, true)
        decodeSchemaJson(credential.json)
        passwordField?.isVisible = false
        showCredentialFields(true, true)
        showActionBar(true)
        showAddButton(false)
        val groups = groupsContainer.itemIds                               // all groups
                .filter { group -> group.id != credential.groupId }        // except current
        setCopyGroupsContainer(groups)
        setMoveGroupsContainer(groups)
    }

    /**
     * resetForm removes the dynamic rows first. typeChangeListener is detached while the fresh
     * bean is bound and the type cleared, so the presenter gets no type-change callback. The group
     * combo goes back to its null item and groupId to "0".
     */
    fun resetEditableCredential() {
        activeCredential = null
        resetForm()
        val item = BeanItem(NewCredentialDTO() as CredentialDTO)
        typeField!!.removeValueChangeListener(typeChangeListener)
        fieldGroup.setItemDataSource(item)
        typeField!!.value = typeField!!.nullSelectionItemId
        typeField!!.addValueChangeListener(typeChangeListener)
        typeName!!.value = ""
        groupField!!.value = groupField!!.nullSelectionItemId
        groupId!!.value = "0"
        showAddButton(true)
    }

    private fun hideForm() {
        // Strips rows added by showCredentialForm (+ schema fields). Keeps
        // permanentRows (typeField, nameField, groupField) untouched.
        clearDynamicFields()
    }

    /**
     * Removes the dynamic rows, then hides the form controls and action bar and collapses the
     * split.
     */
    fun resetForm() {
        hideForm()
        showCredentialFields(false, false)
        showActionBar(false)
    }

    /**
     * Discards the current FieldGroup together with any base-field bindings it held.
     */
    private fun clearFieldGroup() {
        initFieldGroup(NewCredentialDTO())
    }

    /** The password property comes from CredentialDTO. */
    class NewCredentialDTO : CredentialDTO()

    /**
     * Binds only name, typeName and groupId to the new FieldGroup. The base fields are bound later
     * by showCredentialForm.
     */
    private fun initFieldGroup(credential: CredentialDTO) {
        fieldGroup = FieldGroup(BeanItem(credential))
        fieldGroup.bind(nameField!!, CredentialProperty.Name.id)
        fieldGroup.bind(typeName!!, CredentialProperty.TypeName.id)
        fieldGroup.bind(groupId!!, CredentialProperty.GroupId.id)
        groupId!!.value = groupId!!.nullRepresentation
    }

    /**
     * Each getGroup overload searches groupsContainer in order and returns the first match, or
     * null when none matches.
     */
    fun getGroup(want: GroupDTO): GroupDTO? {
        var found: GroupDTO? = null
        for (group in groupsContainer.itemIds) {
            if (want.id == group.id) {
                found = group
                break
            }
        }
        return found
    }

    fun getGroup(id: Int): GroupDTO? {
        var found: GroupDTO? = null
        for (group in groupsContainer.itemIds) {
            if (id == group.id) {
                found = group
                break
            }
        }
        return found
    }

    /**
     * Names are compared exactly, so the match is case-sensitive.
     */
    fun getGroup(name: String): GroupDTO? {
        var found: GroupDTO? = null
        for (group in groupsContainer.itemIds) {
            if (name == group.name) {
                found = group
                break
            }
        }
        return found
    }

    /**
     * Items are added only by setCredentialTypes; the dropdown lists up to 20 entries per page.
     */
    fun createCredentialTypeSelect(): ComboBox {
        val typeField = ComboBox("Type")
        typeField.setNullSelectionAllowed(false)
        typeField.setRequired(true)
        typeField.isImmediate = true
        typeField.isTextInputAllowed = false
        typeField.setPageLength(20)

        typeField.addValueChangeListener(typeChangeListener)

        return typeField
    }

    /**
     * The listener is detached while items are rebuilt. 'yaml' and types whose minEdition exceeds
     * the license's edition code are dropped; with edition 2, a type needing 3 is hidden. Types
     * are sorted by typeName then category and captioned "category · displayName". Any value the
     * combo holds afterwards is forwarded by hand, since the listener was off.
     */
    fun setCredentialTypes(types: List<CredentialTypeDTO>) {
        typeField!!.removeValueChangeListener(typeChangeListener)
        typeField!!.removeAllItems()
        // Hide 'yaml' and any type that requires a higher edition than the current license.
        val currentEdition = InTouchUI.getCurrent().licenseDTO.editionCode
        val sorted = types.filter { it.typeName != "yaml" }
            .filter { it.minEdition <= currentEdition }
            .sortedWith(compareBy({ it.typeName }, { it.category }))
        for (type in sorted) {
            typeField!!.addItem(type.typeName)
            typeField!!.setItemCaption(type.typeName, type.category + " · " + type.displayName)
        }
        typeField!!.addValueChangeListener(typeChangeListener)
        // Pass an already selected type on to the type name field and the presenter.
        log.info("Credential types loaded: {} types; combo auto-selected '{}'", typeField!!.containerDataSource.itemIds.size, typeField!!.value)
        val auto = typeField!!.value as? String
        if (auto != null) {
            log.info("Credential types: syncing auto-selected '{}' to hidden TypeName field", auto)
            typeName!!.value = auto
            presenter.credentialTypeChanged(auto)
        }
    }

    /**
     * "ssh" and "telnet" in any case count as installed; any other name must match an entry in
     * toolNames exactly.
     */
    private fun isToolInstalled(toolName: String): Boolean {
        return if (!isCoreTool(toolName)) toolNames.contains(toolName)
        else true // core tools are always installed
    }

    private fun isCoreTool(name: String): Boolean {
        return (name.equals("ssh", ignoreCase = true) ||
                name.equals("telnet", ignoreCase = true))
    }

    fun showActionBar(visible: Boolean) {
        actionBar!!.isVisible = visible
    }

    /**
     * On edit (true, true) the rows show but type and group stay hidden. Group is also hidden
     * whenever isPersonalOrTeam() is true. Showing opens the split at 45%; hiding collapses it to
     * 100% and locks it.
     */
    fun showCredentialFields(visible: Boolean, isUpdate: Boolean) {
        newCredentialComponent!!.isVisible = visible
        hlDoneCancel.isVisible = visible
        // Group and type can't be changed on update.
        groupField!!.isVisible = visible && !isUpdate && !isPersonalOrTeam()
        typeField!!.isVisible = visible && !isUpdate
        if (visible) {
            dataPanel.setSplitPosition(CREDENTIAL_SPLIT_POS.toFloat(), Sizeable.Unit.PERCENTAGE)
            dataPanel.isLocked = false
        } else {
            dataPanel.setSplitPosition(100F, Sizeable.Unit.PERCENTAGE)
            dataPanel.isLocked = true
        }
    }

    /**
     * These group methods do nothing when no group panel was created.
     */
    fun setEditableGroup(group: GroupDTO) {
        groupPanel?.editGroup(group)
    }

    fun resetEditableGroup() {
        groupPanel?.resetEditableGroup()
    }

    fun setGroupMembers(members: List<AccessObjectModel>) {
        groupPanel?.setMembers(members)
    }

    private fun createCredentialHelpButton(): Component {
        val helpButton = ButtonFactory.createHelpButton()
        helpButton.addClickListener { presenter.credentialHelpSelected() }
        return helpButton
    }

    /**
     * Each id is used as a visible column id of the linked-jobs table.
     */
    private enum class JobProperty(val id: String) {
        Name("name"),
        Project("projectName"),
        Jobset("fqnJobsetName"),
        Owner("ownerName");
    }

    companion object {
        // Left pane share in percent while a credential is shown.
        private const val CREDENTIAL_SPLIT_POS = 45
    }
}
