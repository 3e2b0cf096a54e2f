/*
 * Renders a chat with an AI assistant as a Vaadin view. The view has an icon strip, a collapsible
 * conversation list and a message area with an input row. The list is rebuilt from the
 * `listHistory` result cached in `allSessions`. The search box, the manage-mode checkboxes and the
 * "older than N days" deletion all work on that cached list. Sending a question starts a
 * background thread that consumes `askStream` events and applies each UI change through
 * `ui.access` while client polling is raised to 200 ms. The active chat id is saved in the Vaadin
 * session, so `enter` can reopen the same conversation.
 */
package com.evvabex.assistant

import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.styled
import com.vaadin.event.ShortcutAction.KeyCode
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.server.VaadinSession
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.Component
import com.vaadin.ui.CssLayout
import com.vaadin.ui.CustomComponent
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.NativeButton
import com.vaadin.ui.Notification
import com.vaadin.ui.Panel
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import de.steinwedel.messagebox.MessageBoxListener
import java.util.UUID

class AiAssistantView : CustomComponent(), View {

    /**
     * Holds every message bubble of the shown conversation. It is cleared by the not-configured
     * notice, by starting a new conversation and by loading one.
     */
    private val messagesLayout = CssLayout()
    private val messagesPanel = Panel()
    internal val inputField = TextField()
    /**
     * Its caption is switched to an ellipsis while an answer streams and set back to the up arrow
     * when the stream ends.
     */
    internal val sendButton = ButtonFactory.createLinkButton('\u2191'.toString()).apply { description = "Send" }

    // Sidebar icon strip (always visible)
    private val iconStrip = VerticalLayout()

    // Expanded panel (conversation list)
    private val expandedPanel = VerticalLayout()
    /**
     * Emptied and refilled on every `renderConversations` call, so it never holds rows from an
     * earlier render.
     */
    private val conversationList = VerticalLayout()

    // State
    internal var currentChatSessionId: String? = UUID.randomUUID().toString()
    /**
     * Besides showing or hiding the list, this flag decides whether new, load and
     * server-assigned-id events also refresh the list.
     */
    internal var sidebarExpanded = false
    /**
     * While true, every row gets a checkbox and clicking a title does not open the conversation.
     */
    private var manageMode = false
    /**
     * Chat ids ticked in manage mode. It is emptied whenever manage mode is toggled and after a
     * confirmed bulk delete.
     */
    private val selectedChats = mutableSetOf<String>()

    // UI refs
    private var manageBar: HorizontalLayout? = null
    private var deleteOlderBar: HorizontalLayout? = null
    private var daysField: TextField? = null
    private var searchField: TextField? = null
    /**
     * Last successful `listHistory` result, or empty when the call returned a nonzero code. Search
     * filtering and the days-based deletion read this cache, not the server, so they only see what
     * the last refresh fetched.
     */
    private var allSessions: List<Map<String, Any?>> = emptyList()

    /**
     * Components are added in order: strip, conversation panel, chat area. Only the chat area gets
     * an expand ratio, so it takes all width the other two leave.
     */
    init {
        setSizeFull()

        val root = HorizontalLayout().apply {
            setSizeFull(); setMargin(true); setSpacing(false)
        }

        // Always-visible icon strip
        buildIconStrip()
        root.addComponent(iconStrip)

        // Expanded conversation panel (hidden by default)
        buildExpandedPanel()
        expandedPanel.isVisible = false
        root.addComponent(expandedPanel)

        // Chat area
        val chatArea = createChatArea()
        root.addComponent(chatArea)
        root.setExpandRatio(chatArea, 1f)

        // `createChatArea` has already posted the welcome message, so a fresh view shows it before
        // `enter` runs.
        compositionRoot = root
    }

    /**
     * When no provider is set up, the welcome text is replaced by the setup notice and no saved
     * chat is restored. Otherwise the id saved in the session is reloaded. If no id was saved, the
     * random id set at construction stays active.
     */
    override fun enter(event: ViewChangeListener.ViewChangeEvent) {
        if (!isAiAssistantConfigured()) {
            showNotConfiguredCta()
            return
        }
        val savedId = VaadinSession.getCurrent()?.getAttribute(LAST_CHAT_SESSION_ATTR) as? String
        if (!savedId.isNullOrBlank()) loadConversation(savedId)
    }

    /**
     * Any exception from the configuration lookup counts as "not configured", so a failing call
     * shows the setup notice instead of an error.
     */
    private fun isAiAssistantConfigured(): Boolean =
        try {
            ApiConfig.restService.configurationService.isAiAssistantConfigured()
        } catch (_: Exception) {
            false
        }

    /**
     * Replaces the whole message area with an assistant-styled bubble. Its button navigates to the
     * view registered as "management".
     */
    private fun showNotConfiguredCta() {
        messagesLayout.removeAllComponents()
        val bubble = CssLayout()
        bubble.addStyleName("ai-message ai-message-assistant")
        bubble.addComponent(
            Label(
                "<strong>AI provider needs to be supplied</strong>",
                com.vaadin.shared.ui.label.ContentMode.HTML
            ).apply { setWidth("100%") })
        bubble.addComponent(
            Label(
                "Configure an AI provider (Anthropic, OpenAI, Gemini, or Ollama) in Management → Server Settings → AI Assistant before chatting.",
                com.vaadin.shared.ui.label.ContentMode.HTML
            ).apply { setWidth("100%") })
        val configureBtn = ButtonFactory.createLinkButton("Open Server Settings")
        configureBtn.addClickListener { UI.getCurrent()?.navigator?.navigateTo("management") }
        bubble.addComponent(configureBtn)
        messagesLayout.addComponent(bubble)
        scrollToBottom()
    }

    // --- Icon Strip ---

    private fun buildIconStrip() {
        // The undefined size lets the strip shrink to the width of its four buttons.
        iconStrip.setWidthUndefined(); iconStrip.setHeightUndefined()
        iconStrip.setSpacing(false); iconStrip.setMargin(false)

        // Shows or hides the conversation panel and loads the list when opening.
        val btnToggle = NativeButton("\u2630").apply {
            addStyleName("ai-strip-btn"); description = "Show/hide conversations"
            addClickListener { toggleSidebar() }
        }
        val btnNew = NativeButton("+").apply {
            addStyleName("ai-strip-btn"); description = "New conversation"
            addClickListener { startNewConversation() }
        }
        // The sidebar is opened first so the search field is visible before it takes focus.
        val btnSearch = NativeButton("\u2315").apply {
            addStyleName("ai-strip-btn"); description = "Search conversations"
            addClickListener {
                if (!sidebarExpanded) toggleSidebar()
                searchField?.focus()
            }
        }
        // Opens the sidebar if needed and then flips manage mode. Clicking it while manage mode is
        // on therefore leaves manage mode.
        val btnManage = NativeButton("\u2717").apply {
            addStyleName("ai-strip-btn"); description = "Manage/delete conversations"
            addClickListener {
                if (!sidebarExpanded) toggleSidebar()
                toggleManageMode()
            }
        }
        iconStrip.addComponents(btnToggle, btnNew, btnSearch, btnManage)
    }

    // --- Expanded Panel ---

    private fun buildExpandedPanel() {
        // Fixed width, so the chat area keeps a predictable share of the row.
        expandedPanel.setWidth("260px"); expandedPanel.setHeight("100%")
        expandedPanel.setSpacing(true)
        expandedPanel.addStyleName("ai-conversation-panel")

        // Search field
        searchField = TextField().apply {
            // Immediate mode sends text changes while typing. Each change filters the cached
            // sessions without calling the server.
            inputPrompt = "Search conversations..."; setWidth("100%"); isImmediate = true
            addTextChangeListener { event -> filterConversations(event.text ?: "") }
        }
        expandedPanel.addComponent(searchField)

        // Manage bar (hidden)
        val btnDeleteSelected = ButtonFactory.createDeleteIconButton()
        // Deletes the ticked chats after a confirmation dialog.
        btnDeleteSelected.addClickListener { deleteSelectedChats() }
        val btnDeleteOlder = ButtonFactory.createLinkButton("Older")
        // Only reveals the days input. Nothing is deleted until its confirm button is pressed.
        btnDeleteOlder.addClickListener { showDeleteOlderBar() }
        val btnDoneManage = ButtonFactory.createDoneLinkButton()
        btnDoneManage.addClickListener { toggleManageMode() }

        manageBar = HorizontalLayout().apply {
            setSpacing(true); setWidth("100%")
            addComponents(btnDeleteSelected, btnDeleteOlder, btnDoneManage)
        }
        // Stays hidden until `toggleManageMode` turns manage mode on.
        manageBar!!.isVisible = false
        expandedPanel.addComponent(manageBar)

        // Delete older bar (hidden)
        daysField = TextField().apply { setWidth("30px"); inputPrompt = "#" }
        val btnConfirmOlder = ButtonFactory.createDoneLinkButton()
        btnConfirmOlder.description = "Go"
        // Reads the day count and asks for confirmation before deleting.
        btnConfirmOlder.addClickListener { deleteOlderThan() }
        val btnCancelOlder = ButtonFactory.createCancelLinkButton()
        // Hides the bar without clearing the typed value. `showDeleteOlderBar` clears it on the
        // next open.
        btnCancelOlder.addClickListener { deleteOlderBar!!.isVisible = false }
        deleteOlderBar = HorizontalLayout().apply {
            setSpacing(true); setDefaultComponentAlignment(Alignment.MIDDLE_LEFT)
            addComponents(
                Label(">"),
                daysField!!,
                Label("days"),
                btnConfirmOlder,
                btnCancelOlder
            )
        }
        deleteOlderBar!!.isVisible = false
        expandedPanel.addComponent(deleteOlderBar)

        // Scrollable list
        conversationList.setSpacing(false); conversationList.setWidth("100%")
        // Wrapping the list in a panel makes it scroll. The expand ratio lets it fill the height
        // under the search field and bars.
        val scrollArea = Panel().apply {
            content = conversationList; setSizeFull(); addStyleName("light")
        }
        expandedPanel.addComponent(scrollArea)
        expandedPanel.setExpandRatio(scrollArea, 1f)
    }

    /**
     * Only opening triggers a fetch. Collapsing leaves the rendered list as it was until the next
     * open.
     */
    private fun toggleSidebar() {
        sidebarExpanded = !sidebarExpanded
        expandedPanel.isVisible = sidebarExpanded
        if (sidebarExpanded) {
            refreshConversations()
        }
    }

    /**
     * A return code of 0 is treated as success. Any other code empties the cache, and the list
     * shows "No conversations yet".
     */
    internal fun refreshConversations() {
        val (rc, sessions) = ApiConfig.restService.assistantService.listHistory()
        allSessions = if (rc == 0) sessions else emptyList()
        renderConversations(allSessions)
    }

    /**
     * Case-insensitive substring match on the title only. For example, the query "Rep" keeps a
     * session titled "Weekly report". A blank query restores the full cached list.
     */
    private fun filterConversations(query: String) {
        if (query.isBlank()) { renderConversations(allSessions); return }
        val q = query.lowercase()
        val filtered = allSessions.filter { session ->
            (session["title"]?.toString() ?: "").lowercase().contains(q)
        }
        renderConversations(filtered)
    }

    private fun renderConversations(sessions: List<Map<String, Any?>>) {
        conversationList.removeAllComponents()
        val now = System.currentTimeMillis()
        // Epoch millis modulo one day gives the time since UTC midnight. For example, now = 1000
        // days + 3 h in ms gives todayStart = exactly 1000 days, yesterdayStart = 999 days and
        // weekStart = 993 days.
        val todayStart = now - (now % 86400000)
        val yesterdayStart = todayStart - 86400000
        val weekStart = todayStart - 604800000
        // A header is added each time a row's group differs from the previous row's group.
        // Sessions in time order therefore get one header per group.
        var lastGroup = ""

        for (session in sessions) {
            // Entries with no `chatSessionId` are skipped before any header is added, so they
            // leave no trace in the list.
            val chatId = session["chatSessionId"]?.toString() ?: continue
            // Both a missing and a blank title become "Untitled".
            val title = session["title"]?.toString()?.ifBlank { "Untitled" } ?: "Untitled"
            val count = (session["messageCount"] as? Number)?.toInt() ?: 0
            // A missing or unparsable timestamp becomes 0, which always falls into "Older".
            val timestamp = parseTimestamp(session["lastActivity"]?.toString())
            // The active row is highlighted and, outside manage mode, gets the options menu.
            val isActive = chatId == currentChatSessionId

            val group = when {
                timestamp >= todayStart -> "Today"
                timestamp >= yesterdayStart -> "Yesterday"
                timestamp >= weekStart -> "Previous 7 days"
                else -> "Older"
            }
            if (group != lastGroup) {
                lastGroup = group
                val groupLabel = Label(
                    "<small style='color:#999;font-weight:600'>$group</small>",
                    com.vaadin.shared.ui.label.ContentMode.HTML
                )
                groupLabel.setWidth("100%")
                conversationList.addComponent(groupLabel)
            }

            val row = HorizontalLayout().apply { setWidth("100%"); setSpacing(false) }

            if (manageMode) {
                val cb = CheckBox().apply {
                    // Starting from `selectedChats` keeps ticks across re-renders, such as when
                    // the search text changes.
                    value = chatId in selectedChats
                    addValueChangeListener { e ->
                        if (e.property.value == true) selectedChats.add(chatId) else selectedChats.remove(
                            chatId
                        )
                    }
                }
                row.addComponent(cb); row.setComponentAlignment(cb, Alignment.MIDDLE_LEFT)
            }

            val btn = Button(truncate(title, 35)).apply {
                addStyleName("link"); setWidth("100%"); description = "${escapeHtml(title)} ($count messages)"
                if (isActive) addStyleName("ai-conversation-active")
                // In manage mode a title click does nothing, so ticking rows never switches the
                // shown chat.
                addClickListener { if (!manageMode) loadConversation(chatId) }
            }
            row.addComponent(btn); row.setExpandRatio(btn, 1f)

            // Only the active conversation offers single delete, through this menu.
            if (isActive && !manageMode) {
                val menu = Button("\u2026").apply {
                    addStyleName("link"); setWidth("24px"); description = "Options"
                    addClickListener {
                        // Simple delete on the active conversation
                        MessageBox.showPlain(
                            Icon.QUESTION, "Delete Conversation",
                            "Delete '${truncate(title, 50)}'?",
                            MessageBoxListener { buttonId ->
                                if (buttonId == ButtonId.YES) {
                                    // After the delete, a new conversation replaces the removed
                                    // active one and the list is fetched again.
                                    ApiConfig.restService.assistantService.deleteHistory(chatId)
                                    startNewConversation()
                                    refreshConversations()
                                }
                            }, ButtonId.YES, ButtonId.NO
                        ).styled()
                    }
                }
                row.addComponent(menu); row.setComponentAlignment(menu, Alignment.MIDDLE_RIGHT)
            }

            conversationList.addComponent(row)
        }

        // A count of 0 means no rows and no headers were added. The blank-or-not search text
        // decides between "No conversations yet" and "No matches".
        if (conversationList.componentCount == 0) {
            val query = searchField?.value
            val msg = if (query.isNullOrBlank()) "No conversations yet" else "No matches"
            conversationList.addComponent(
                Label(
                    "<small style='color:#888'>$msg</small>",
                    com.vaadin.shared.ui.label.ContentMode.HTML
                )
            )
        }
    }

    private fun toggleManageMode() {
        // The selection is dropped on every toggle, so ticks never carry over into a later manage
        // session.
        manageMode = !manageMode; selectedChats.clear()
        // The days bar is always hidden here, whichever way the mode flips.
        manageBar!!.isVisible = manageMode; deleteOlderBar!!.isVisible = false
        // Re-renders the list so the checkbox column appears or disappears.
        refreshConversations()
    }

    private fun deleteSelectedChats() {
        if (selectedChats.isEmpty()) {
            // With nothing ticked, the warning is shown and no dialog opens.
            Notification.show("No conversations selected", Notification.Type.WARNING_MESSAGE); return
        }
        MessageBox.showPlain(
            Icon.QUESTION, "Delete Conversations",
            "Delete ${selectedChats.size} selected conversation(s)?",
            MessageBoxListener { buttonId ->
                if (buttonId == ButtonId.YES) {
                    ApiConfig.restService.assistantService.deleteSessions(selectedChats.toList())
                    // When the open chat was among those deleted, a fresh conversation replaces it
                    // in the chat area.
                    if (selectedChats.contains(currentChatSessionId)) startNewConversation()
                    selectedChats.clear(); refreshConversations()
                }
            }, ButtonId.YES, ButtonId.NO
        ).styled()
    }

    private fun showDeleteOlderBar() {
        // The field is emptied each time the bar opens, so an old count is never reused silently.
        deleteOlderBar!!.isVisible = true; daysField!!.value = ""; daysField!!.focus()
    }

    private fun deleteOlderThan() {
        val daysStr = daysField!!.value; val days = daysStr?.toIntOrNull()
        // Only whole numbers of 1 or more pass. "0", "-2", "1.5" and an empty field all show the
        // warning.
        if (days == null || days < 1) {
            Notification.show(
                "Enter a valid number of days",
                Notification.Type.WARNING_MESSAGE
            ); return
        }
        // For example, days = 3 gives cutoff = now − 259 200 000 ms. Sessions whose timestamp
        // could not be parsed count as 0 and are always selected.
        val cutoff = System.currentTimeMillis() - (days.toLong() * 86400000L)
        val toDelete =
            allSessions.filter { parseTimestamp(it["lastActivity"]?.toString()) < cutoff }
                .mapNotNull { it["chatSessionId"]?.toString() }
        // With no matches, an informational notice appears and no dialog opens.
        if (toDelete.isEmpty()) {
            Notification.show(
                "No conversations older than $days days",
                Notification.Type.HUMANIZED_MESSAGE
            ); return
        }
        MessageBox.showPlain(
            Icon.QUESTION, "Delete Old Conversations",
            "Delete ${toDelete.size} conversation(s) older than $days days?",
            MessageBoxListener { buttonId ->
                if (buttonId == ButtonId.YES) {
                    ApiConfig.restService.assistantService.deleteSessions(toDelete)
                    // Same rule as bulk delete: if the open chat is removed, a new one takes its
                    // place.
                    if (toDelete.contains(currentChatSessionId)) startNewConversation()
                    deleteOlderBar!!.isVisible = false
                    refreshConversations()
                }
            }, ButtonId.YES, ButtonId.NO
        ).styled()
    }

    // --- Helpers ---

    private fun truncate(text: String, maxLen: Int): String =
        if (text.length <= maxLen) text else text.take(maxLen - 1) + "\u2026"

    /**
     * Text after the first '.' is dropped before parsing. For example, "…12:30:45.123" is read as
     * "…12:30:45". The pattern is parsed in the JVM default time zone, and any parse failure
     * returns 0. A new formatter is made per call, so no formatter instance is shared.
     */
    private fun parseTimestamp(ts: String?): Long {
        if (ts.isNullOrBlank()) return 0
        return try {
            java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(ts.substringBefore("."))?.time
                ?: 0
        } catch (_: Exception) {
            0
        }
    }

    // --- Chat Area ---

    private fun createChatArea(): Component {
        // The message panel gets expand ratio 1, so the input row keeps its natural height at the
        // bottom.
        val layout = VerticalLayout().apply { setSizeFull(); setSpacing(true) }

        messagesLayout.addStyleName("ai-assistant-messages"); messagesLayout.setWidth("100%")
        messagesPanel.content = messagesLayout; messagesPanel.setSizeFull()
        messagesPanel.addStyleName("ai-assistant-messages-panel")
        layout.addComponent(messagesPanel); layout.setExpandRatio(messagesPanel, 1f)

        val inputRow = HorizontalLayout().apply {
            setWidth("100%"); setSpacing(true)
        }
        inputField.setWidth("100%"); inputField.inputPrompt = "Ask a question..."
        inputField.addStyleName("ai-assistant-input")
        sendButton.addStyleName("ai-assistant-send")
        sendButton.addClickListener { onSend() }
        // Enter clicks the send button, so keyboard sends follow the same `onSend` path.
        sendButton.setClickShortcut(KeyCode.ENTER)
        inputRow.addComponent(inputField); inputRow.addComponent(sendButton)
        inputRow.setExpandRatio(inputField, 1f)
        // Keeps the send button level with the bottom of the input field.
        inputRow.setComponentAlignment(sendButton, Alignment.BOTTOM_RIGHT)
        layout.addComponent(inputRow)

        // Welcome message
        addAssistantMessage("Hi, I'm the InTouch AI Assistant. Tell me what you need. I can create skills and jobs, run tools, build automations, or just answer questions about InTouch.")
        return layout
    }

    // --- New / Load ---

    private fun startNewConversation() {
        // Without a provider, the setup notice is shown and the current id is kept unchanged.
        if (!isAiAssistantConfigured()) {
            showNotConfiguredCta()
            return
        }
        // The id is generated locally. The server may return another one on the first answer, and
        // the "done" handler then adopts it.
        currentChatSessionId = UUID.randomUUID().toString()
        rememberActiveChat(currentChatSessionId)
        messagesLayout.removeAllComponents()
        addAssistantMessage("Hi, I'm the InTouch AI Assistant. Tell me what you need. I can create skills and jobs, run tools, build automations, or just answer questions about InTouch.")
        inputField.focus()
        if (sidebarExpanded) refreshConversations()
    }

    /**
     * The id is stored before the fetch, so it is remembered even when the history call fails. On
     * a nonzero code the message area is left empty.
     */
    private fun loadConversation(chatSessionId: String) {
        currentChatSessionId = chatSessionId
        rememberActiveChat(chatSessionId)
        messagesLayout.removeAllComponents()
        val (rc, messages) = ApiConfig.restService.assistantService.getHistory(chatSessionId)
        if (rc == 0) {
            for (msg in messages) {
                // A missing role counts as "user". Any role other than "user" is drawn as an
                // assistant bubble.
                val role = msg["role"]?.toString() ?: "user"
                val content = msg["content"]?.toString() ?: ""
                if (role == "user") addUserMessage(content) else addAssistantMessage(content)
            }
        }
        inputField.focus()
        if (sidebarExpanded) refreshConversations()
    }

    // --- Send (streaming) ---

    private fun onSend() {
        // Input that is empty after trimming is ignored silently.
        val question = (inputField.value ?: "").trim()
        if (question.isEmpty()) return

        // The check runs before the input is cleared, so the typed question survives when no
        // provider is configured.
        if (!isAiAssistantConfigured()) {
            Notification.show(
                "AI provider needs to be supplied",
                "Configure an AI provider in Management → Server Settings → AI Assistant.",
                Notification.Type.WARNING_MESSAGE
            )
            return
        }

        inputField.value = ""
        addUserMessage(question)
        // The disabled input also serves as a marker: the code after the stream checks it to see
        // whether a "done" event already finished the bubble.
        inputField.setEnabled(false); sendButton.setEnabled(false); sendButton.caption = "\u2026"

        // The answer streams into `streamLabel`. `typingLabel` shows progress and tool names until
        // it is removed at the end.
        val bubble = CssLayout()
        bubble.addStyleName("ai-message ai-message-assistant")
        val streamLabel =
            Label("", com.vaadin.shared.ui.label.ContentMode.HTML).apply { setWidth("100%") }
        bubble.addComponent(streamLabel)
        val typingLabel = Label(
            "<span class='ai-typing-indicator'>\u25cf \u25cf \u25cf</span>",
            com.vaadin.shared.ui.label.ContentMode.HTML
        ).apply { setWidth("100%") }
        bubble.addComponent(typingLabel)
        messagesLayout.addComponent(bubble)
        scrollToBottom()

        // The UI is captured here because `UI.getCurrent()` depends on the request thread and is
        // not available inside the worker thread.
        val ui = UI.getCurrent()
        val service = ApiConfig.restService.assistantService
        // An empty string is passed when no id is set.
        val chatId = currentChatSessionId ?: ""
        // Fast polling lets the browser pick up changes pushed by `ui.access`. Each end path sets
        // it back to 30 000 ms.
        ui.pollInterval = 200

        // `accumulated` gathers all answer text. Each change re-renders the full text through
        // `formatMarkdown`, so markdown split across tokens is formatted once it is complete.
        Thread {
            val accumulated = StringBuilder()
            var toolCount = 0
            try {
                service.askStream(question, chatId) { event ->
                    when (event.type) {
                        "tool_start" -> {
                            // Counts tool starts. This count is used only when the "done" event
                            // carries no `toolCallCount`.
                            toolCount++
                            ui.access {
                                typingLabel.value =
                                    "<span class='ai-typing-indicator'>Running ${escapeHtml(event.name)}...</span>"
                            }
                        }

                        "tool_end" -> {
                            ui.access {
                                typingLabel.value =
                                    "<span class='ai-typing-indicator'>\u25cf \u25cf \u25cf</span>"
                            }
                        }

                        "token" -> {
                            accumulated.append(event.text)
                            ui.access {
                                streamLabel.value = formatMarkdown(accumulated.toString())
                                scrollToBottom()
                            }
                        }

                        "done" -> {
                            // When no tokens arrived, the full `answer` from the done event is
                            // shown instead.
                            if (accumulated.isEmpty()) {
                                val answer = event.data["answer"]?.toString() ?: ""
                                if (answer.isNotEmpty()) accumulated.append(answer)
                            }
                            // A server id that differs from the local one, as on a new chat's
                            // first answer, becomes active. The list is refreshed so the new
                            // conversation appears in it.
                            val returnedSessionId = event.data["chatSessionId"]?.toString()
                            val doneToolCount =
                                (event.data["toolCallCount"] as? Number)?.toInt() ?: toolCount
                            ui.access {
                                bubble.removeComponent(typingLabel)
                                streamLabel.value =
                                    formatMarkdown(accumulated.toString().ifEmpty { "No response" })
                                if (returnedSessionId != null && returnedSessionId != currentChatSessionId) {
                                    currentChatSessionId = returnedSessionId
                                    rememberActiveChat(returnedSessionId)
                                    if (sidebarExpanded) refreshConversations()
                                } else {
                                    rememberActiveChat(currentChatSessionId)
                                }
                                // For example, 1 gives "1 tool call executed" and 3 gives "3 tool
                                // calls executed". A count of 0 adds nothing.
                                if (doneToolCount > 0) addSystemMessage("$doneToolCount tool call${if (doneToolCount > 1) "s" else ""} executed")
                                sendButton.caption = "\u2191"; inputField.setEnabled(true)
                                sendButton.setEnabled(true); inputField.focus()
                                scrollToBottom(); ui.pollInterval = 30000
                            }
                        }

                        "error" -> {
                            // Errors are appended to the text streamed so far, after a blank line
                            // when text exists, and the stream keeps going.
                            accumulated.append(if (accumulated.isEmpty()) "Error: ${event.text}" else "\n\nError: ${event.text}")
                            ui.access {
                                streamLabel.value = formatMarkdown(accumulated.toString())
                                scrollToBottom()
                            }
                        }
                    }
                }
                // Runs after `askStream` returns. If the input is still disabled, no "done" event
                // finished the bubble, so the same cleanup happens here.
                ui.access {
                    if (!inputField.isEnabled) {
                        bubble.removeComponent(typingLabel)
                        streamLabel.value =
                            formatMarkdown(accumulated.toString().ifEmpty { "No response" })
                        sendButton.caption = "\u2191"; inputField.setEnabled(true)
                        sendButton.setEnabled(true); inputField.focus()
                        scrollToBottom(); ui.pollInterval = 30000
                    }
                }
            } catch (e: Exception) {
                // Keeps any partial answer and adds the exception message below it. With no text
                // yet, a generic reason is used when the message is null.
                ui.access {
                    bubble.removeComponent(typingLabel)
                    streamLabel.value = formatMarkdown(
                        if (accumulated.isEmpty()) "Error: ${e.message ?: "Unable to reach the assistant"}"
                        else "$accumulated\n\nError: ${e.message}"
                    )
                    sendButton.caption = "\u2191"; inputField.setEnabled(true)
                    sendButton.setEnabled(true); inputField.focus()
                    scrollToBottom(); ui.pollInterval = 30000
                }
            }
        }.start()
    }

    // --- Messages ---

    private fun addUserMessage(text: String) {
        // User text is only HTML-escaped, so markdown symbols in a question stay literal.
        val bubble = CssLayout()
        bubble.addStyleName("ai-message ai-message-user")
        bubble.addComponent(
            Label(
                escapeHtml(text),
                com.vaadin.shared.ui.label.ContentMode.HTML
            ).apply { setWidth("100%") })
        messagesLayout.addComponent(bubble); scrollToBottom()
    }

    private fun addAssistantMessage(text: String) {
        // Assistant text goes through `formatMarkdown`, which escapes first and then adds
        // formatting tags.
        val bubble = CssLayout()
        bubble.addStyleName("ai-message ai-message-assistant")
        bubble.addComponent(
            Label(
                formatMarkdown(text),
                com.vaadin.shared.ui.label.ContentMode.HTML
            ).apply { setWidth("100%") })
        messagesLayout.addComponent(bubble); scrollToBottom()
    }

    internal fun addSystemMessage(text: String) {
        // A small grey line added without a bubble, used for notes such as the tool-call count.
        val label = Label("<small style='color:#888'>$text</small>", com.vaadin.shared.ui.label.ContentMode.HTML).apply { setWidth("100%") }
        messagesLayout.addComponent(label); scrollToBottom()
    }

    /**
     * A value far beyond the content height moves the panel to its last message.
     */
    internal fun scrollToBottom() { messagesPanel.scrollTop = Int.MAX_VALUE }

    companion object {
        /**
         * Session key under which the active chat id is kept for `enter`.
         */
        private const val LAST_CHAT_SESSION_ATTR = "ai.assistant.last.chat.session.id"
    }

    internal fun rememberActiveChat(chatSessionId: String?) {
        // Setting a null value removes the attribute from the Vaadin session.
        VaadinSession.getCurrent()?.setAttribute(LAST_CHAT_SESSION_ATTR, chatSessionId)
    }

    /**
     * "&" is replaced first so the entities added by later steps are not escaped again. For
     * example, "a<b" + newline + "c" becomes "a&lt;b<br/>c".
     */
    internal fun escapeHtml(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br/>")

    /**
     * Works on escaped text, so the tags added here are the only real markup. Triple-backtick
     * blocks are handled first so the single-backtick pattern cannot consume their fences.
     * Newlines are already `<br/>` at this point, so `trimStart` removes only leading spaces.
     */
    internal fun formatMarkdown(text: String): String {
        var html = escapeHtml(text)
        html = html.replace(Regex("```(.*?)```", RegexOption.DOT_MATCHES_ALL)) {
            "<pre class=\"ai-code-block\">${it.groupValues[1].trimStart()}</pre>"
        }
        html = html.replace(Regex("`([^`]+)`")) { "<code class=\"ai-inline-code\">${it.groupValues[1]}</code>" }
        // For example, "**hi**" becomes "<strong>hi</strong>". Bold is handled before italics so
        // its stars are gone before the single-star pattern runs.
        html = html.replace(Regex("\\*\\*(.+?)\\*\\*")) { "<strong>${it.groupValues[1]}</strong>" }
        // The lookarounds skip stars that touch another star. For example, "*a*" becomes
        // "<em>a</em>", but a stray "**" is left alone.
        html = html.replace(Regex("(?<!\\*)\\*([^*]+)\\*(?!\\*)")) { "<em>${it.groupValues[1]}</em>" }
        return html
    }
}
