/*
 * Shows a non-modal Vaadin chat window that sends each typed question to the assistant service and
 * streams the reply into a new message bubble. The layout is built once in init. onSend adds the
 * user's bubble, disables the input, adds an assistant bubble with a typing indicator, then starts
 * a worker thread that handles askStream events and applies every UI change through ui.access.
 * While a reply streams, the poll interval is 200 ms so the browser picks up these changes;
 * afterwards it goes back to 30000 ms. The disabled input field marks that a reply is still in
 * progress.
 */
package com.evvabex.assistant

import com.evvabex.rest.ApiConfig
import com.evvabex.rest.services.server.AssistantApiService
import com.vaadin.event.ShortcutAction
import com.vaadin.event.ShortcutListener
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CssLayout
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Panel
import com.vaadin.ui.TextArea
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window

class AiAssistantWindow : Window("InTouch AI Assistant") {

    private val messagesLayout = CssLayout()
    private val messagesPanel = Panel()
    private val inputField = TextArea()
    private val sendButton = Button("Send")
    /**
     * Set from the companion constant and not changed after construction.
     */
    private val credentialName: String = DEFAULT_CREDENTIAL_NAME

    init {
        // The layout and its size must exist before center() so the window is placed using its
        // final dimensions.
        createLayout()
        center()
    }

    private fun createLayout() {
        isClosable = true
        isModal = false
        isResizable = true
        isDraggable = true
        setWidth("520px")
        setHeight("620px")
        addStyleName("ai-assistant-window")

        val root = VerticalLayout().apply {
            setSizeFull()
            setMargin(true)
            setSpacing(true)
        }

        // Messages area
        messagesLayout.addStyleName("ai-assistant-messages")
        messagesLayout.setWidth("100%")
        messagesPanel.content = messagesLayout
        messagesPanel.setSizeFull()
        messagesPanel.addStyleName("ai-assistant-messages-panel")
        root.addComponent(messagesPanel)
        // Ratio 1 gives the messages panel all the height the input row leaves, so only the panel
        // grows when the window is resized.
        root.setExpandRatio(messagesPanel, 1f)

        // Input area
        val inputRow = HorizontalLayout().apply {
            setWidth("100%")
            setSpacing(true)
        }

        inputField.setWidth("100%")
        inputField.rows = 2
        inputField.inputPrompt = "Ask a question..."
        inputField.addStyleName("ai-assistant-input")
        // The CTRL modifier means only Ctrl+Enter sends, so a plain Enter still adds a newline in
        // the two-row text area.
        inputField.addShortcutListener(object : ShortcutListener(
            "Send", null, ShortcutAction.KeyCode.ENTER, *intArrayOf(ShortcutAction.ModifierKey.CTRL)
        ) {
            override fun handleAction(sender: Any?, target: Any?) {
                onSend()
            }
        })

        sendButton.addStyleName("ai-assistant-send")
        sendButton.addClickListener { onSend() }

        inputRow.addComponent(inputField)
        inputRow.addComponent(sendButton)
        inputRow.setExpandRatio(inputField, 1f)
        inputRow.setComponentAlignment(sendButton, com.vaadin.ui.Alignment.BOTTOM_RIGHT)

        root.addComponent(inputRow)
        content = root

        // Welcome message
        addAssistantMessage("Hello! I'm the InTouch AI Assistant. Ask me anything about your automation server.")
    }

    private fun onSend() {
        // A null value counts as empty, so blank or whitespace-only input sends nothing.
        val question = (inputField.value)?.trim() ?: ""
        if (question.isEmpty()) return

        inputField.value = ""
        addUserMessage(question)

        // Keeping both controls disabled blocks a second question while one streams; the
        // end-of-stream check below reads inputField.isEnabled to see whether the reply was
        // already finished.
        inputField.isEnabled = false
        sendButton.isEnabled = false

        // Add message bubble for streaming response
        val bubble = CssLayout()
        bubble.addStyleName("ai-message ai-message-assistant")
        val streamLabel = Label("", ContentMode.HTML)
        streamLabel.setWidth("100%")
        bubble.addComponent(streamLabel)
        messagesLayout.addComponent(bubble)

        // Add "thinking" indicator
        val typingLabel = Label("<span class='ai-typing-indicator'>● ● ●</span>", ContentMode.HTML)
        typingLabel.setWidth("100%")
        bubble.addComponent(typingLabel)
        scrollToBottom()

        // Captured here on the request thread, because the worker thread has no current UI of its
        // own and must reach the session through this reference.
        val ui = UI.getCurrent()
        val service = ApiConfig.restService.assistantService
        // Changes made through ui.access reach the browser only on the client's next round trip,
        // so a short poll makes streamed tokens show up quickly.
        ui.pollInterval = 200

        Thread {
            val accumulated = StringBuilder()
            try {
                service.askStream(question) { event ->
                    when (event.type) {
                        "token" -> {
                            // The full text is re-rendered on every token, so markdown such as a
                            // code block changes from plain text to formatted once its closing
                            // marker arrives.
                            accumulated.append(event.text)
                            ui.access {
                                streamLabel.value = formatMarkdown(accumulated.toString())
                                scrollToBottom()
                            }
                        }
                        "tool_start" -> {
                            ui.access {
                                // The tool name is escaped because it goes straight into an
                                // HTML-mode label.
                                typingLabel.value = "<span class='ai-typing-indicator'>Running ${escapeHtml(event.name)}...</span>"
                            }
                        }
                        "tool_end" -> {
                            ui.access {
                                typingLabel.value = "<span class='ai-typing-indicator'>● ● ●</span>"
                            }
                        }
                        "error" -> {
                            // A blank line separates the error from any earlier text, e.g. "Hi"
                            // plus error "timeout" gives "Hi\n\nError: timeout"; with no text yet
                            // it is just "Error: timeout".
                            accumulated.append(if (accumulated.isEmpty()) "Error: ${event.text}" else "\n\nError: ${event.text}")
                            ui.access {
                                streamLabel.value = formatMarkdown(accumulated.toString())
                                scrollToBottom()
                            }
                        }
                        "done" -> {
                            // If we got no streaming tokens, use the done event answer
                            if (accumulated.isEmpty()) {
                                // Used only when no tokens arrived; a missing or empty answer
                                // leaves accumulated empty, which shows as "No response".
                                val answer = event.data["answer"]?.toString() ?: ""
                                if (answer.isNotEmpty()) {
                                    accumulated.append(answer)
                                }
                            }
                            ui.access {
                                bubble.removeComponent(typingLabel)
                                streamLabel.value = formatMarkdown(if (accumulated.isNotEmpty()) accumulated.toString() else "No response")
                                inputField.isEnabled = true
                                sendButton.isEnabled = true
                                inputField.focus()
                                scrollToBottom()
                                // Polls every 30 seconds once the reply is complete.
                                ui.pollInterval = 30000
                            }
                        }
                    }
                }
                // Finish up if the stream ended without a "done" event
                ui.access {
                    if (!inputField.isEnabled) {
                        bubble.removeComponent(typingLabel)
                        streamLabel.value = formatMarkdown(if (accumulated.isNotEmpty()) accumulated.toString() else "No response")
                        inputField.isEnabled = true
                        sendButton.isEnabled = true
                        inputField.focus()
                        scrollToBottom()
                        ui.pollInterval = 30000
                    }
                }
            } catch (e: Exception) {
                // Whatever text streamed before the failure stays, with the error appended; with
                // no text, a missing exception message falls back to a fixed sentence.
                ui.access {
                    bubble.removeComponent(typingLabel)
                    streamLabel.value = formatMarkdown(
                        if (accumulated.isEmpty()) {
                            "Error: ${e.message ?: "Unable to reach the assistant"}"
                        } else {
                            "${accumulated}\n\nError: ${e.message}"
                        }
                    )
                    inputField.isEnabled = true
                    sendButton.isEnabled = true
                    inputField.focus()
                    scrollToBottom()
                    ui.pollInterval = 30000
                }
            }
        }.start()
    }

    private fun addUserMessage(text: String) {
        val bubble = CssLayout()
        bubble.addStyleName("ai-message ai-message-user")
        // User text is only escaped, not run through formatMarkdown, so asterisks and backticks
        // typed by the user appear as written.
        val label = Label(escapeHtml(text), ContentMode.HTML)
        label.setWidth("100%")
        bubble.addComponent(label)
        messagesLayout.addComponent(bubble)
        scrollToBottom()
    }

    private fun addAssistantMessage(text: String) {
        val bubble = CssLayout()
        bubble.addStyleName("ai-message ai-message-assistant")
        val label = Label(formatMarkdown(text), ContentMode.HTML)
        label.setWidth("100%")
        bubble.addComponent(label)
        messagesLayout.addComponent(bubble)
        scrollToBottom()
    }

    private fun scrollToBottom() {
        // A value past any content height, so the panel scrolls to its end.
        messagesPanel.scrollTop = Int.MAX_VALUE
    }

    private fun escapeHtml(text: String): String {
        // "&" must be replaced first; otherwise the "&" in the later "&lt;" and "&gt;" would be
        // escaped again, e.g. "a<b" would become "a&amp;lt;b" instead of "a&lt;b".
        return text
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\n", "<br/>")
    }

    /** Simple markdown-to-HTML converter for assistant responses */
    private fun formatMarkdown(text: String): String {
        // Escaping first makes any < or > in the answer show as text, so only the tags added below
        // act as markup.
        var html = escapeHtml(text)
        // Code blocks
        html = html.replace(Regex("```(.*?)```", RegexOption.DOT_MATCHES_ALL)) {
            "<pre class=\"ai-code-block\">${it.groupValues[1].trimStart()}</pre>"
        }
        // Inline code
        html = html.replace(Regex("`([^`]+)`")) {
            "<code class=\"ai-inline-code\">${it.groupValues[1]}</code>"
        }
        // Bold
        html = html.replace(Regex("\\*\\*(.+?)\\*\\*")) {
            "<strong>${it.groupValues[1]}</strong>"
        }
        // Italic
        html = html.replace(Regex("(?<!\\*)\\*([^*]+)\\*(?!\\*)")) {
            "<em>${it.groupValues[1]}</em>"
        }
        return html
    }

    companion object {
        /**
         * The value stored in credentialName for every window.
         */
        private const val DEFAULT_CREDENTIAL_NAME = "anthropic"
    }
}
