package com.evvabex.messaging.inbox

import com.evvabex.components.PanelLayout
import com.evvabex.intouch.common.dto.FolderDTO
import com.evvabex.intouch.common.dto.FolderTreeNodeDTO
import com.evvabex.intouch.common.dto.MessageAttachmentDTO
import com.evvabex.intouch.common.dto.MessageSummaryDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.evvabex.utils.styled
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.event.DataBoundTransferable
import com.vaadin.event.Transferable
import com.vaadin.event.dd.DragAndDropEvent
import com.vaadin.event.dd.DropHandler
import com.vaadin.event.dd.acceptcriteria.AcceptAll
import com.vaadin.event.dd.acceptcriteria.AcceptCriterion
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.FileDownloader
import com.vaadin.server.Page
import com.vaadin.server.Sizeable
import com.vaadin.server.StreamResource
import com.vaadin.server.ThemeResource
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.CustomTable
import com.vaadin.ui.DateField
import com.vaadin.ui.FormLayout
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.HorizontalSplitPanel
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.TextArea
import com.vaadin.ui.Tree
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener
import java.io.ByteArrayInputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.tepi.filtertable.FilterTable

// Return code of the folder delete call when the folder still has messages or subfolders.
private const val RC_FOLDER_NOT_EMPTY = -30

class InboxView : HorizontalLayout(), View {

	private val rootSplit = HorizontalSplitPanel()
	private val dataPanel = HorizontalLayout()
	private val container = BeanItemContainer<MessageSummaryDTO>(MessageSummaryDTO::class.java)
	private var table : FilterTable? = null

	// Filters
	private val unreadOnlyToggle = CheckBox("Unread only")
	private val severityCombo = ComboBox("Severity").apply {
		addItems("All", "info", "warn", "error", "critical")
		value = "All"
		isNullSelectionAllowed = false
		setWidth("90px")
	}
	private val sinceField = DateField("Sent since").apply {
		dateFormat = "MM-dd-yyyy"
		setWidth("115px")
	}
	private val beforeField = DateField("Sent before").apply {
		dateFormat = "MM-dd-yyyy"
		setWidth("115px")
	}

	// Subfolder aggregation toggle. Hidden until a folder is selected in the rail;
	// on the Inbox root, checking it lists messages from all folders (folderId 0).
	private val includeSubfoldersToggle = CheckBox("Include subfolders").apply {
		description = "Roll up messages from descendant folders into the listing"
		isVisible = false
	}

	// Detail panel -- FormLayout with per-field captions; subject becomes a
	// read-only TextArea so long values wrap; body is HTML in a Label.
	private val detailFrom = Label("", ContentMode.TEXT).apply {
		caption = "From"
		setSizeUndefined()
	}
	private val detailSent = Label("", ContentMode.TEXT).apply {
		caption = "Sent"
		setSizeUndefined()
	}
	private val detailSeverity = Label("", ContentMode.HTML).apply {
		caption = "Severity"
		setSizeUndefined()
	}
	private val detailJob = Label("", ContentMode.TEXT).apply {
		caption = "Job"
		setSizeUndefined()
	}
	private val detailSubject = TextArea("Subject").apply {
		addStyleName("inbox-detail-subject")
		setWidth("100%")
		rows = 2
		isWordwrap = true
		isReadOnly = true
	}
	private val detailBody = Label("", ContentMode.HTML).apply {
		caption = "Body"
		addStyleName("inbox-detail-body")
		setWidth("100%")
	}
	private val detailAttachments = VerticalLayout().apply {
		addStyleName("inbox-detail-attachments")
		isSpacing = false
		setMargin(false)
	}
	private val detailPanel = FormLayout()
	private var detailPanelComponent: com.vaadin.ui.Component? = null

	private var currentDetailMessageId : Long? = null

	// Guard flag: set to true whenever we're programmatically rebuilding the folder
	// tree so the ValueChangeListener doesn't fire against a half-built tree.
	private var rebuildingFolderTree = false

	// Folder rail
	private val folderTree = Tree()
	private var INBOX_ROOT_ID: Long = 0
	private var folderTreeData : List<FolderTreeNodeDTO> = emptyList()
	private var folderById : Map<Long, FolderDTO> = emptyMap()
	private var rootMessageCount = 0
	private var rootUnreadCount = 0

	// Rail action buttons (created in buildRailActionButtons, visibility toggled
	// in onFolderSelected).
	private var btnRailRename : Button? = null
	private var btnRailMove : Button? = null
	private var btnRailDelete : Button? = null

	// Move messages to folder button on the message-list header.
	private var btnMoveMessages : Button? = null

	// Rail visibility toggle -- the rail starts hidden; the header button
	// toggles it on/off.
	private var btnToggleRail : Button? = null
	/**
	 * Starts true but init immediately calls setRailVisible(false); the toggle button reads this
	 * to flip state.
	 */
	private var railVisible = true
	private val RAIL_WIDTH_PX = 240f

	private val isoDate = SimpleDateFormat("yyyy-MM-dd")

	init {
		setSizeFull()
		setMargin(true)
		isSpacing = true

		// Pre-build the detail panel so we can reference it from the dataPanel
		// composition. It's hidden by default; showDetailPanel()/hideDetailPanel()
		// toggle visibility alongside the row selection.
		detailPanelComponent = createDetailPanel().apply {
			isVisible = false
			setWidth("500px")
		}

		// Data area (everything except the folder rail): listPanel + detailPanel
		// side by side.
		dataPanel.apply {
			setSizeFull()
			isSpacing = false
		}
		val listPanel = createListPanel().apply {
			setSizeFull()
		}
		dataPanel.addComponent(listPanel)
		dataPanel.setExpandRatio(listPanel, 1f)
		dataPanel.addComponent(detailPanelComponent)

		// rootSplit: folder rail as the FIRST child (left), dataPanel as the
		// SECOND child (right), with a pixel-based split position.
		rootSplit.setSizeFull()
		rootSplit.setFirstComponent(createFolderRail())
		rootSplit.setSecondComponent(dataPanel)
		// The split position is fixed in pixels so the rail keeps RAIL_WIDTH_PX (240) however wide
		// the window is.
		rootSplit.setSplitPosition(RAIL_WIDTH_PX, Sizeable.Unit.PIXELS)
		addComponent(rootSplit)
		setExpandRatio(rootSplit, 1f)

		// Start with the rail hidden -- the header button toggles it on.
		// setRailVisible(false) also loads the message list.
		setRailVisible(false)
	}

	/**
	 * Toggle the folder-rail panel in or out of view by zeroing / restoring
	 * rootSplit's split position. The toggle icon flips between collapse-arrow
	 * (when shown) and expand (when hidden).
	 */
	private fun setRailVisible(visible: Boolean) {
		railVisible = visible
		if (visible) {
			rootSplit.firstComponent.isVisible = true
			rootSplit.setSplitPosition(RAIL_WIDTH_PX, Sizeable.Unit.PIXELS)
			rootSplit.isLocked = false
			btnToggleRail?.icon = ThemeResource("icons/icons8-collapse-arrow-50.png")
			btnToggleRail?.description = "Hide folder rail"
		} else {
			rootSplit.firstComponent.isVisible = false
			rootSplit.setSplitPosition(0f, Sizeable.Unit.PIXELS)
			// With position 0 the divider is locked so the hidden rail cannot be dragged back into
			// view.
			rootSplit.isLocked = true   // prevent dragging the divider into view
			btnToggleRail?.icon = ThemeResource("icons/icons8-expand-50.png")
			btnToggleRail?.description = "Show folder rail"
			// Fall back to the Inbox root and reload.
			if (folderTree.containsId(INBOX_ROOT_ID) && folderTree.value != INBOX_ROOT_ID) {
				folderTree.select(INBOX_ROOT_ID)   // triggers loadMessages
			} else {
				loadMessages()
			}
		}
	}

	override fun enter(event : com.vaadin.navigator.ViewChangeListener.ViewChangeEvent) {
		loadFolders()
		loadMessages()
	}

	private fun createFolderRail(): com.vaadin.ui.Component {
		folderTree.isImmediate = true
		folderTree.isSelectable = true
		folderTree.isNullSelectionAllowed = false
		// Drag folders or messages onto folders. NODE mode emits
		// DataBoundTransferables; we dispatch by source-component check
		// (tree-to-tree = folder move, table-to-tree = message move).
		folderTree.dragMode = Tree.TreeDragMode.NODE
		folderTree.dropHandler = FolderDropHandler()
		// Tag unread folders with .inbox-folder-unread. The Inbox root
		// pseudo-node uses rootUnreadCount.
		folderTree.setItemStyleGenerator { _, itemId ->
			val id = itemId as? Long ?: return@setItemStyleGenerator null
			val unread = if (id == INBOX_ROOT_ID) rootUnreadCount else folderById[id]?.unreadCount ?: 0
			if (unread > 0) "inbox-folder-unread" else null
		}
		// The rebuildFolderTree() method selects Inbox (or a folder) programmatically;
		// that fires this listener mid-rebuild and triggers loadMessages() before the
		// tree is fully populated. We skip those events via the rebuildingFolderTree flag.
		folderTree.addValueChangeListener {
			if (!rebuildingFolderTree) onFolderSelected()
		}
		val panel = PanelLayout.Builder()
			.caption("Folders")
			.row(folderTree)
		for (b in buildRailActionButtons()) panel.headerComponent(b)
		return panel.build()
	}

	/**
	 * Builds the 4-button rail action row (+New / Rename / Move / Delete),
	 * passed to PanelLayout.Builder.headerComponent() so they sit on the
	 * title bar alongside the "Folders" caption.
	 *
	 * Rename / Move / Delete are created-but-hidden; onFolderSelected()
	 * toggles their visibility when the user picks a real folder.
	 */
	private fun buildRailActionButtons(): List<com.vaadin.ui.Component> {
		val btnNew = ButtonFactory.createNewButton().apply {
			description = "New folder (or subfolder of the selected folder)"
			addClickListener { onNewFolder() }
		}
		val btnRename = ButtonFactory.createEditIconButton().apply {
			description = "Rename folder"
			isVisible = false
			addClickListener { onRenameFolder() }
		}
		val btnMove = ButtonFactory.createIconButton(ThemeResource("icons/folder.png"), "Move folder").apply {
			addStyleName("icon-24")
			isVisible = false
			addClickListener { onMoveFolder() }
		}
		val btnDelete = ButtonFactory.createDeleteIconButton().apply {
			description = "Delete folder"
			isVisible = false
			addClickListener { onDeleteFolder() }
		}
		btnRailRename = btnRename
		btnRailMove = btnMove
		btnRailDelete = btnDelete
		return listOf(btnNew, btnRename, btnMove, btnDelete)
	}

	private fun loadFolders() {
		val (rc, wrapped) = ApiConfig.restService.intouchFolderService.listMine()
		if (rc == 0 && wrapped != null) {
			folderTreeData = wrapped.tree
			folderById = wrapped.items.associateBy { it.id }
			rootMessageCount = wrapped.root.messageCount
			rootUnreadCount = wrapped.root.unreadCount
		} else {
			folderTreeData = emptyList()
			folderById = emptyMap()
			rootMessageCount = 0
			rootUnreadCount = 0
		}
		rebuildFolderTree()
	}

	/** Rebuilds the rail from the cached folder-tree state + refreshes
	 *  each item's caption with a fresh unread-count badge. Suppresses
	 *  the selection-changed listener during rebuild and on re-select
	 *  so the message list doesn't reload twice for one tree-mutation. */
	private fun rebuildFolderTree() {
		// The selection is captured before removeAllItems clears it; if the folder no longer
		// exists (deleted, or a failed load), the rail falls back to Inbox.
		val previousSelection = (folderTree.value as? Long) ?: INBOX_ROOT_ID
		// Every select and removeAllItems below fires the tree's value listener; with the flag set
		// it skips onFolderSelected, so the list is not reloaded against a half-built tree.
		rebuildingFolderTree = true
		try {
			folderTree.removeAllItems()
			folderTree.addItem(INBOX_ROOT_ID)
			folderTree.setItemCaption(INBOX_ROOT_ID, formatRailCaption("Inbox", rootUnreadCount))
			// The Inbox pseudo-node is a leaf; real folders are added beside it at top level, not
			// under it.
			folderTree.setChildrenAllowed(INBOX_ROOT_ID, false)
			for (root in folderTreeData) addNode(root, null)
			val toSelect = if (folderTree.containsId(previousSelection)) previousSelection else INBOX_ROOT_ID
			folderTree.select(toSelect)
		} finally {
			rebuildingFolderTree = false
		}
	}

	/** Tree caption: "<name>" plain or "<name> (N)" when there are unread rows. */
	private fun formatRailCaption(name: String, unread: Int): String =
		if (unread > 0) "$name ($unread)" else name

	private fun onFolderSelected() {
		val selected = (folderTree.value as? Long) ?: INBOX_ROOT_ID
		val isRealFolder = selected != INBOX_ROOT_ID
		btnRailRename?.isVisible = isRealFolder
		btnRailMove?.isVisible = isRealFolder
		btnRailDelete?.isVisible = isRealFolder
		includeSubfoldersToggle.isVisible = true
		loadMessages()
	}

	private fun onNewFolder() {
		// Parent comes from the currently selected tree node (Inbox = 0).
		var parentId = (folderTree.value as? Long) ?: INBOX_ROOT_ID
		if (parentId == INBOX_ROOT_ID) parentId = 0
		// No folder has id 0 in folderById, so parentName is null when creating at top level.
		val parentName = folderById[parentId]?.name
		FolderEditWindow.openCreate(parentId, parentName) { saved ->
			loadFolders()
			// loadFolders rebuilds the tree first so the saved id exists before it is selected.
			folderTree.select(saved.id)
		}
	}

	private fun onRenameFolder() {
		val id = (folderTree.value as? Long) ?: return
		val folder = folderById[id] ?: return
		FolderEditWindow.openRename(folder) { saved ->
			loadFolders()
			folderTree.select(saved.id)
		}
	}

	private fun onMoveFolder() {
		val id = (folderTree.value as? Long) ?: return
		val folder = folderById[id] ?: return
		FolderPickerWindow.openMoveFolder(folderTreeData, folder.id, folder.materializedPath) { newParent ->
			doMoveFolder(folder.id, newParent)
		}
	}

	/** Rest call + success-flow for move folder. Used by both the rail
	 *  button and the drag-and-drop drop handler. */
	private fun doMoveFolder(folderId: Long, newParentId: Long) {
		val (rc, _) = ApiConfig.restService.intouchFolderService.move(folderId, newParentId)
		if (rc == 0) {
			loadFolders()
			// Reselecting the moved folder after rebuild reloads its messages; on a non-zero rc
			// nothing is refreshed and no message is shown.
			folderTree.select(folderId)
			Notification.show("Folder moved", Notification.Type.TRAY_NOTIFICATION)
		}
	}

	private fun onDeleteFolder() {
		val id = (folderTree.value as? Long) ?: return
		val folder = folderById[id] ?: return
		MessageBox.showPlain(
			Icon.QUESTION,
			"Delete folder",
			"Delete folder \"${folder.name}\"?",
			MessageBoxListener { btn: de.steinwedel.messagebox.ButtonId ->
				if (btn == de.steinwedel.messagebox.ButtonId.YES) attemptDelete(folder, force = false)
			},
			ButtonId.YES, ButtonId.NO
		).styled()
	}

	private fun attemptDelete(folder: FolderDTO, force: Boolean) {
		// Only RC_FOLDER_NOT_EMPTY (-30) and 0 are handled; any other return code is ignored
		// silently.
		when (ApiConfig.restService.intouchFolderService.delete(folder.id, force)) {
			RC_FOLDER_NOT_EMPTY -> {
				MessageBox.showPlain(
					Icon.QUESTION,
					"Folder is not empty",
					"\"${folder.name}\" contains messages or subfolders. Delete it anyway?\n\nMessages will be moved back to the Inbox; subfolders will also be deleted.",
					MessageBoxListener { btn: de.steinwedel.messagebox.ButtonId ->
						if (btn == de.steinwedel.messagebox.ButtonId.YES) attemptDelete(folder, force = true)
					},
					ButtonId.YES, ButtonId.NO
				).styled()
			}
			0 -> {
				// Selecting Inbox before reloading keeps the tree from trying to restore the
				// deleted folder as the previous selection.
				folderTree.select(INBOX_ROOT_ID)
				loadFolders()
				loadMessages()
				Notification.show("Folder deleted", Notification.Type.TRAY_NOTIFICATION)
			}
		}
	}

	private fun createListPanel(): com.vaadin.ui.Component {
		table = TableFactory.createTable().apply {
			containerDataSource = container
			setVisibleColumns("selectColumn", "severity", "senderName", "subject", "sentAt", "hasAttachments", "jobName")
			setColumnHeaders("", "Severity", "Sender", "Subject", "Sent", "\uD83D\uDCCE", "Job")
			// Pin the narrow columns so the wide ones own the elastic ratio.
			setColumnWidth("severity", 80)
			setColumnWidth("sentAt", 150)
			setColumnWidth("hasAttachments", 36)
			setColumnExpandRatio("subject", 2f)   // free space goes to subject
			setColumnExpandRatio("senderName", 1f)
			setColumnExpandRatio("jobName", 1f)
			setSizeFull()
			isSelectable = true
			isImmediate = true
			// Inline filter bar -- lets the user narrow the listing per-column.
			isFilterBarVisible = true
			// Render the detail panel for the selected row.
			addValueChangeListener { onSelectionChanged() }
			// MULTIROW lets the user drag rows onto a folder in the rail.
			dragMode = CustomTable.TableDragMode.MULTIROW
		}
		table!!.addGeneratedColumn("severity") { _, itemId, _ ->
			val m = itemId as MessageSummaryDTO
			// The severity text is escaped because the label renders HTML; the glyph is fixed
			// markup.
			val label = Label(severityGlyph(m.severity) + " " + escapeHtml(m.severity), ContentMode.HTML)
			label
		}
		table!!.addGeneratedColumn("hasAttachments") { _, itemId, _ ->
			val m = itemId as MessageSummaryDTO
			Label(if (m.hasAttachments) "\uD83D\uDCCE" else "", ContentMode.HTML)
		}
		table!!.addGeneratedColumn("sentAt") { _, itemId, _ ->
			Label(formatSentAt((itemId as MessageSummaryDTO).sentAt))
		}

		// Emit .inbox-unread on any cell of an unread row. propertyId is null
		// when styling the row itself (not a cell).
		val t = table!!
		t.setCellStyleGenerator { _, itemId, propertyId ->
			if (propertyId == null) return@setCellStyleGenerator null
			val msg = itemId as? MessageSummaryDTO ?: return@setCellStyleGenerator null
			// A null readAt marks the message unread.
			if (msg.readAt == null) "inbox-unread" else null
		}

		// Inbox needs a custom toolbar + a filter row above the table, so it
		// composes Builder by hand.
		val panel = PanelLayout.Builder()
			.caption("Inbox")
			// Inline filter row above the table.
			.preTableComponent(buildFiltersBar())
			.table(t)
		for (b in buildHeaderActionButtons()) panel.headerComponent(b)
		return panel.build()
	}

	private fun buildHeaderActionButtons(): List<com.vaadin.ui.Component> {
		// Rail-visibility toggle. Icon flips between collapse-arrow (rail
		// visible) and expand (rail hidden) in setRailVisible above.
		val btnToggleRail = ButtonFactory.createIconButton(
			ThemeResource("icons/icons8-collapse-arrow-50.png"),
			"Hide folder rail"
		).apply {
			addStyleName("icon-24")
			addClickListener { setRailVisible(!railVisible) }
		}
		this@InboxView.btnToggleRail = btnToggleRail
		val btnMarkRead = ButtonFactory.createIconButton(ThemeResource("icons/grn_check16.png"), "Mark Read").apply {
			addStyleName("icon-24")
			addClickListener { onMarkRead(true) }
		}
		val btnMarkUnread = ButtonFactory.createIconButton(ThemeResource("icons/letter.png"), "Mark Unread").apply {
			addStyleName("icon-24")
			addClickListener { onMarkRead(false) }
		}
		val btnMarkAllRead = ButtonFactory.createIconButton(ThemeResource("icons/checklist.png"), "Mark All Read").apply {
			addStyleName("icon-24")
			addClickListener { onMarkAllRead() }
		}
		// Move the checked messages to a folder.
		val btnMove = ButtonFactory.createIconButton(ThemeResource("icons/folder.png"), "Move to folder…").apply {
			addStyleName("icon-24")
			addClickListener { onMoveMessagesClicked() }
		}
		this@InboxView.btnMoveMessages = btnMove
		val btnDelete = ButtonFactory.createDeleteIconButton().apply {
			description = "Delete selected"
			addClickListener { onDeleteSelected() }
		}
		val btnExportCsv = ButtonFactory.createExportIconButton().apply {
			description = "Export selected to CSV"
			addClickListener { onExportCsv() }
		}
		val btnRefresh = ButtonFactory.createRefreshButton().apply {
			description = "Refresh"
			addClickListener { loadFolders(); loadMessages() }
		}
		return listOf(btnToggleRail, btnMarkRead, btnMarkUnread, btnMarkAllRead,
					  btnMove, btnDelete, btnExportCsv, btnRefresh)
	}

	private fun buildFiltersBar(): com.vaadin.ui.Component {
		val filterInputs = listOf<Component>(
			unreadOnlyToggle, severityCombo, sinceField, beforeField, includeSubfoldersToggle
		)
		unreadOnlyToggle.addValueChangeListener { loadMessages() }
		severityCombo.addValueChangeListener { loadMessages() }
		sinceField.addValueChangeListener { loadMessages() }
		beforeField.addValueChangeListener { loadMessages() }
		includeSubfoldersToggle.addValueChangeListener { loadMessages() }

		return HorizontalLayout().apply {
			isSpacing = true
			defaultComponentAlignment = Alignment.BOTTOM_LEFT
			addComponents(*filterInputs.toTypedArray())
		}
	}

	private fun createDetailPanel(): com.vaadin.ui.Component {
		// FormLayout gives us per-field captions. ContentMode.TEXT for plain
		// values (sender, sent date), ContentMode.HTML for the body; subject
		// uses a read-only TextArea for wrapping.
		// Compact form: no margin and no spacing around the rows.
		detailPanel.apply {
			setMargin(false)
			isSpacing = false
			addStyleName("inbox-detail-form")
			setWidth("100%")
			addComponents(detailFrom, detailSent, detailSeverity, detailJob,
						  detailSubject, detailBody, detailAttachments)
		}
		clearDetail()
		val panel = PanelLayout.Builder()
			.caption("Message")
			.row(detailPanel)
		return panel.build()
	}

	/**
	 * Value changes on a read-only field are rejected, so the flag is lifted just for the
	 * assignment.
	 */
	private fun setSubjectText(value: String) {
		// Subject is read-only; toggle the read-only flag around the
		// programmatic assignment.
		detailSubject.isReadOnly = false
		detailSubject.value = value
		detailSubject.isReadOnly = true
	}

	private fun clearDetail() {
		detailFrom.value = ""
		detailSent.value = ""
		detailSeverity.value = ""
		detailJob.value = ""
		detailJob.isVisible = false
		setSubjectText("")
		detailBody.value = ""
		detailAttachments.removeAllComponents()
		hideDetailPanel()
		currentDetailMessageId = null
	}

	/**
	 * Decode the currently-selected folder + subfolder toggle into the
	 * (folderId, includeSubfolders) pair the REST endpoint expects.
	 *  - Inbox root + toggle ON  → (0, false) -- "0 = all" aggregation, no extra flag needed
	 *  - Inbox root + toggle OFF → (-1, false) -- sentinel for "Inbox-only"
	 *  - Real folder            → (folderId, toggle)
	 */
	private fun effectiveFolderQuery(): Pair<Long, Boolean> {
		val selected = (folderTree.value as? Long) ?: INBOX_ROOT_ID
		val agg = includeSubfoldersToggle.value
		if (selected == INBOX_ROOT_ID) {
			// Inbox root with the toggle on asks for folderId 0 with includeSubfolders false; the
			// service treats 0 as every folder, so the flag is not needed.
			if (agg) return 0L to false   // aggregate over everything
			// -1 asks for messages in no folder, i.e. those sitting in the Inbox itself.
			return -1L to false           // Inbox only
		}
		// For a real folder the id goes through unchanged and the toggle decides whether
		// descendants are rolled up.
		return selected to agg
	}

	private fun loadMessages() {
		val (folderArg, agg) = effectiveFolderQuery()
		val (rc, payload) = ApiConfig.restService.intouchMessageService.listMine(
			unreadOnly = unreadOnlyToggle.value,
			severities = currentSeverityFilter(),
			since = sinceField.value?.let { isoDate.format(it) },
			before = beforeField.value?.let { isoDate.format(it) },
			limit = 50, offset = 0,
			folderId = folderArg,
			includeSubfolders = agg
		)
		container.removeAllItems()
		// Only the first 50 rows (offset 0) are fetched; on a failed call the list stays empty.
		if (rc == 0 && payload != null) container.addAll(payload.items)
		// Reloading always clears the detail panel, since the previously shown row may no longer
		// be in the container.
		clearDetail()
	}

	private fun currentSeverityFilter(): List<String> {
		// A null or "All" severity means no severity filter, sent as an empty list.
		val v = severityCombo.value as? String ?: return emptyList()
		if (v == "All") return emptyList()
		return listOf(v)
	}

	/** Renders the detail panel for the selected row, or clears it when nothing is selected. */
	private fun onSelectionChanged() {
		val selected = table?.value as? MessageSummaryDTO
		if (selected == null) {
			clearDetail()
			return
		}
		// markAsRead=false: reading is marked via the Mark Read / Mark All Read buttons.
		val (rc, msg) = ApiConfig.restService.intouchMessageService.getById(selected.id, false)
		if (rc != 0 || msg == null) {
			clearDetail()
			return
		}
		val senderDisplay = msg.senderName
		// Blank sender names are shown as "InTouch".
		detailFrom.value = senderDisplay.ifBlank { "InTouch" }
		detailSent.value = formatSentAt(msg.sentAt)
		detailSeverity.value = severityGlyph(msg.severity) + " " + escapeHtml(msg.severity)
		// Job is shown only when set.
		val showJob = msg.jobId > 0 && !msg.jobName.isNullOrBlank()
		detailJob.isVisible = showJob
		if (showJob) detailJob.value = msg.jobName
		setSubjectText(msg.subject)
		detailBody.value = msg.bodyRendered
		renderAttachments(msg.id, msg.attachments)
		showDetailPanel()
		currentDetailMessageId = msg.id

		// If selecting flipped the row from unread to read, refresh the row's
		// readAt + the folder unread counts.
		if (selected.readAt == null) {
			// readAt is set to an empty string rather than left null when the server returns none,
			// so the unread style drops for this row either way.
			selected.readAt = msg.readAt ?: ""
			table?.refreshRowCache()
			// Folder captions carry unread counts, so the rail is rebuilt whenever a row's read
			// state may have changed.
			loadFolders()
		}
	}

	private fun showDetailPanel() { detailPanelComponent?.isVisible = true }

	private fun hideDetailPanel() { detailPanelComponent?.isVisible = false }

	private fun renderAttachments(messageId: Long, attachments: List<MessageAttachmentDTO>) {
		detailAttachments.removeAllComponents()
		if (attachments.isEmpty()) return
		detailAttachments.addComponent(Label("<b>Attachments</b>", ContentMode.HTML))
		for (att in attachments) {
			val row = HorizontalLayout().apply { isSpacing = true }
			val link = Button("\uD83D\uDCCE ${att.filename} (${humanSize(att.sizeBytes)})").apply {
				styleName = "link"
			}
			attachDownloader(link, messageId, att)
			row.addComponent(link)
			detailAttachments.addComponent(row)
		}
	}

	private fun attachDownloader(button: Button, messageId: Long, att: MessageAttachmentDTO) {
		val resource = StreamResource(StreamResource.StreamSource {
			val (rc, dl) = ApiConfig.restService.intouchMessageService.getAttachment(messageId, att.id)
			// A failed attachment fetch yields an empty download rather than an error.
			if (rc == 0 && dl != null) ByteArrayInputStream(dl.bytes)
			else ByteArrayInputStream(ByteArray(0))
		}, att.filename).apply {
			mimeType = att.mimeType
			// cacheTime 0 makes each click fetch the attachment again instead of reusing a cached
			// copy.
			cacheTime = 0
		}
		FileDownloader(resource).extend(button)
	}

	private fun onMarkRead(read: Boolean) {
		val ids = checkedIds()
		if (ids.isEmpty()) {
			Notification.show("Select messages first", Notification.Type.WARNING_MESSAGE)
			return
		}
		val rc = if (read) ApiConfig.restService.intouchMessageService.markRead(ids)
				 else       ApiConfig.restService.intouchMessageService.markUnread(ids)
		if (rc == 0) { loadMessages(); loadFolders() }
	}

	private fun onMarkAllRead() {
		val rc = ApiConfig.restService.intouchMessageService.markAllRead()
		if (rc == 0) { loadMessages(); loadFolders() }
	}

	private fun onMoveMessagesClicked() {
		val ids = checkedIds()
		if (ids.isEmpty()) {
			Notification.show("Select messages first", Notification.Type.WARNING_MESSAGE)
			return
		}
		FolderPickerWindow.openMoveMessages(folderTreeData, ids.size) { target ->
			doMoveMessages(ids, target)
		}
	}

	/** Rest call + success-flow for move messages. Used by both the
	 *  toolbar dialog and the drag-and-drop drop handler. */
	private fun doMoveMessages(ids: List<Long>, folderId: Long) {
		val rc = ApiConfig.restService.intouchFolderService.moveMessages(ids, folderId)
		if (rc == 0) {
			val name = if (folderId == 0L) "Inbox" else (folderById[folderId]?.name ?: "folder")
			Notification.show("Moved ${ids.size} message(s) to $name", Notification.Type.TRAY_NOTIFICATION)
			loadMessages()
			loadFolders()
		}
	}

	private fun onDeleteSelected() {
		val ids = checkedIds()
		if (ids.isEmpty()) {
			Notification.show("Select messages first", Notification.Type.WARNING_MESSAGE)
			return
		}
		if (ApiConfig.restService.intouchMessageService.deleteBatch(ids) == 0) {
			clearDetail()
			loadMessages()
			loadFolders()
		}
	}

	private fun onExportCsv() {
		val ids = checkedIds()
		if (ids.isEmpty()) {
			Notification.show("Select messages first", Notification.Type.WARNING_MESSAGE)
			return
		}
		val (rc, bytes) = ApiConfig.restService.intouchMessageService.exportCsv(ids)
		if (rc == 0 && bytes != null) {
			// The millisecond timestamp gives each export a distinct file name.
			val name = "inbox-${System.currentTimeMillis()}.csv"
			val resource = StreamResource(StreamResource.StreamSource {
				ByteArrayInputStream(bytes)
			}, name).apply {
				mimeType = "text/csv"
				cacheTime = 0
			}
			Page.getCurrent().open(resource, "_blank", false)
		}
	}

	private fun checkedIds(): List<Long> =
		TableFactory.getCheckedItems(table).mapNotNull { (it as? MessageSummaryDTO)?.id }

	private fun formatSentAt(sentAt: String): String {
		if (sentAt.isBlank()) return ""
		return try {
			// Drop fractional seconds + zone suffix, then format in the running UI's locale.
			val cleaned = sentAt.substringBefore('.')
				.substringBefore('+')
				.substringBefore('Z')
				.replace('T', ' ')
			val parsed = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(cleaned)
			// Outside a UI request there is no current UI, so the JVM default locale is used.
			val locale = UI.getCurrent()?.locale ?: Locale.getDefault()
			DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, locale).format(parsed)
		} catch (e: Exception) {
			// Fall back to the raw ISO string minus the seconds-fraction for readability
			sentAt.substringBefore('.').replace('T', ' ')
		}
	}

	/**
	 * Unknown or blank severities fall back to the info glyph.
	 */
	private fun severityGlyph(severity: String): String = when (severity.lowercase(Locale.ROOT)) {
		"warn"     -> "<span style='color:#c89500'>\u26A0</span>"          // ⚠
		"error"    -> "<span style='color:#c0392b'>\u2715</span>"          // ✕
		"critical" -> "<span style='color:#7d0a18; font-weight:bold'>!</span>"
		else       -> "<span style='color:#1e6fbb'>\u24D8</span>"          // ⓘ info
	}

	private fun escapeHtml(s: String): String =
		s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

	private fun humanSize(bytes: Long): String {
		// 1536 bytes gives "1.5 KB"; 1048576 gives "1.0 MB".
		if (bytes < 1024) return "$bytes B"
		val kb = bytes / 1024.0
		if (kb < 1024) return "%.1f KB".format(kb)
		val mb = kb / 1024.0
		if (mb < 1024) return "%.1f MB".format(mb)
		return "%.1f GB".format(mb / 1024.0)
	}

	private fun addNode(node: FolderTreeNodeDTO, parent: Long?) {
		folderTree.addItem(node.id)
		// The caption carries the unread-count badge; lookups go by id.
		folderTree.setItemCaption(node.id, formatRailCaption(node.name, node.unreadCount))
		if (parent != null) folderTree.setParent(node.id, parent)
		// Leaves get no expand arrow; parents are filled recursively before expandItem so the
		// whole tree opens expanded.
		if (node.children.isEmpty()) folderTree.setChildrenAllowed(node.id, false)
		else for (c in node.children) addNode(c, node.id)
		folderTree.expandItem(node.id)
	}

	/**
	 * Drag-and-drop dispatcher. The Tree fires a drop when the user releases the
	 * mouse over it; event.transferable.sourceComponent tells us which component
	 * the drag started from so we can branch on folder-move vs message-move.
	 */
	private inner class FolderDropHandler : DropHandler {
		/**
		 * Every drop is accepted on the client; drop() filters out unsupported sources and
		 * non-folder targets.
		 */
		override fun getAcceptCriterion(): AcceptCriterion = AcceptAll.get()

		override fun drop(event: DragAndDropEvent) {
			val details = event.targetDetails as? Tree.TreeTargetDetails ?: return
			// Drops between items or off any item carry no Long id and are ignored.
			val targetId = details.itemIdOver as? Long ?: return
			val transferable = event.transferable
			when (transferable.sourceComponent) {
				folderTree -> handleFolderDrop(transferable, targetId)
				table      -> handleMessageDrop(transferable, targetId)
				else       -> {}
			}
		}

		private fun handleFolderDrop(t: Transferable, targetId: Long) {
			// Source-side drag was NODE-mode (see createFolderRail), so the
			// transferable is a DataBoundTransferable with itemId = the
			// dragged node's id.
			val sourceId = (extractItemId(t) as? Long) ?: return
			// INBOX_ROOT_ID is 0 and never reassigned here, so the Inbox pseudo-node shares id 0
			// with the "all folders" and "move to Inbox" meaning used by the REST calls.
			if (sourceId == INBOX_ROOT_ID) return  // can't move the Inbox root
			val source = folderById[sourceId] ?: return
			// Dropping a folder onto itself would be a no-op move, so it is skipped without a
			// server call.
			if (targetId == sourceId) return       // dropped onto itself
			if (targetId != INBOX_ROOT_ID) {
				val target = folderById[targetId] ?: return
				// Refuse if target is in source's subtree: its materializedPath
				// starts with the source's path.
				if (target.materializedPath.startsWith(source.materializedPath)) {
					Notification.show("Can't move a folder into one of its own subfolders", Notification.Type.WARNING_MESSAGE)
					return
				}
			}
			// Dropping onto the Inbox pseudo-node makes the folder top-level; the service takes
			// parent 0 for that.
			val newParent = if (targetId == INBOX_ROOT_ID) 0L else targetId
			doMoveFolder(sourceId, newParent)
		}

		private fun handleMessageDrop(t: Transferable, targetId: Long) {
			// The dragged row is the transferable's itemId.
			val target = (extractItemId(t) as? MessageSummaryDTO) ?: return
			// If the user has checked rows, move all of those (matches the
			// "Move to folder" toolbar button). Otherwise move just the dragged row.
			val checked = checkedIds()
			// Checked rows win over the dragged row, so dragging one unchecked row while others
			// are checked moves only the checked ones.
			val ids = if (checked.isNotEmpty()) checked else listOf(target.id)
			// Inbox as drop target maps to folder 0, which doMoveMessages also reports by the name
			// "Inbox".
			val destId = if (targetId == INBOX_ROOT_ID) 0L else targetId
			doMoveMessages(ids, destId)
		}

		// Item id carried by a data-bound drag, or null for any other transferable.
		private fun extractItemId(t: Transferable): Any? =
			if (t is DataBoundTransferable) t.itemId else null
	}
}
