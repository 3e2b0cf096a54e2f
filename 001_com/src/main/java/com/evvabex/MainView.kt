/*
 * Builds the signed-in application shell, with a top bar above a body that pairs a sidebar with a
 * content panel driven by a Vaadin Navigator. The panel, navigator, sidebar and inbox bell are
 * created at construction, but nothing is laid out until createLayout is called. That call also
 * starts UI polling to refresh the bell and registers the default view. The sidebar's
 * isAiAssistantConfigured flag decides three things: which view is the default, whether the setup
 * dialog opens right away, and where a logo click leads.
 */
package com.evvabex

import com.evvabex.assistant.AiAssistantView
import com.evvabex.components.InboxBell
import com.evvabex.components.SidebarNavigation
import com.evvabex.system.ServerManagementView
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.styled
import com.vaadin.server.ThemeResource
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Component
import com.vaadin.ui.CssLayout
import com.vaadin.ui.Embedded
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Panel
import com.vaadin.ui.SingleComponentContainer
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.navigator.Navigator
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox
import java.util.Locale

class MainView : VerticalLayout() {
    /**
     * Keep this order: navigator is built around content and sidebar is built around navigator, so
     * each initializer needs the one above it.
     */
    private val content: Panel = createContent()
    private val navigator: Navigator = createNavigator(content)
    private val sidebar: SidebarNavigation = SidebarNavigation(navigator)
    private val inboxBell: InboxBell = InboxBell()

    /**
     * Needs a current UI, since it sets that UI's poll interval. It removes any existing children
     * before adding the top bar and then the body, so the top bar ends up first.
     */
    fun createLayout() {
        setSizeFull()
        removeAllComponents()
        setMargin(false)
        setSpacing(false)

        val topBar = createTopBar()
        addComponent(topBar)

        // Poll the system-inbox bell so new messages show up without
        // requiring a page refresh.
        val ui = UI.getCurrent()
        // The interval applies to the whole UI: every 30 000 ms the browser makes a round-trip,
        // and each round-trip runs the poll listener, which refreshes the bell.
        ui.pollInterval = BELL_POLL_MS
        ui.addPollListener { inboxBell.refresh() }
        // One immediate refresh, so the bell is correct before the first poll arrives 30 seconds
        // later.
        inboxBell.refresh()

        // Left sidebar + content panel
        val body = HorizontalLayout()
        body.setSizeFull()
        body.setMargin(false)
        body.setSpacing(false)
        body.addStyleName("intouch-body")

        body.addComponent(sidebar)
        body.addComponent(content)
        // Expand ratio 1 gives all remaining width to the content panel, while the sidebar keeps
        // only the width it needs.
        body.setExpandRatio(content, 1.0f)

        addComponent(body)
        // The body takes all the height left below the fixed 56px top bar.
        setExpandRatio(body, 1.0f)

        // Done after the panel is placed, so the empty view name resolves to a view shown inside
        // that panel.
        registerDefaultView()

        // With no provider configured, the welcome dialog opens every time the layout is built.
        if (!sidebar.isAiAssistantConfigured) {
            showAiSetupModal()
        }
    }

    /**
     * Stacks three HTML-mode labels in a 520px column, so their bold text, bullets and links
     * render as markup. It then shows them in an info MessageBox with a single OK button. The logo
     * click handler calls this method again.
     */
    private fun showAiSetupModal() {
        val body = VerticalLayout().apply {
            setSpacing(true)
            setMargin(false)
            setWidth("520px")
        }
        body.addComponent(Label(
            "To start chatting with the AI Assistant, select the <b>AI Assistant</b> tab " +
            "and supply the AI provider, the provider-specific API key, and the " +
            "provider-specific model to use, then click Apply.",
            ContentMode.HTML
        ))
        body.addComponent(Label(
            "<b>Don't have an API key yet?</b> We recommend <b>Groq</b> &mdash; free, no " +
            "credit card required. Sign up at " +
            "<a href=\"https://console.groq.com/\" target=\"_blank\" rel=\"noopener\">https://console.groq.com/</a>, " +
            "create an API key, and paste it into the API Key field on the AI Assistant tab.",
            ContentMode.HTML
        ))
        body.addComponent(Label(
            "Prefer a different provider? You can pick any of these and supply that " +
            "provider's key instead:<br/>" +
            "&bull; <a href=\"https://console.anthropic.com/settings/keys\" target=\"_blank\" rel=\"noopener\">Anthropic Claude</a><br/>" +
            "&bull; <a href=\"https://platform.openai.com/api-keys\" target=\"_blank\" rel=\"noopener\">OpenAI</a><br/>" +
            "&bull; <a href=\"https://aistudio.google.com/app/apikey\" target=\"_blank\" rel=\"noopener\">Google Gemini</a><br/>" +
            "&bull; <a href=\"https://console.mistral.ai/api-keys/\" target=\"_blank\" rel=\"noopener\">Mistral</a><br/>" +
            "&bull; <a href=\"https://platform.deepseek.com/api_keys\" target=\"_blank\" rel=\"noopener\">DeepSeek</a><br/>" +
            "&bull; <a href=\"https://console.x.ai/\" target=\"_blank\" rel=\"noopener\">xAI Grok</a><br/>" +
            "&bull; <a href=\"https://huggingface.co/settings/tokens\" target=\"_blank\" rel=\"noopener\">Hugging Face</a><br/>" +
            "&bull; <a href=\"https://ollama.com/\" target=\"_blank\" rel=\"noopener\">Ollama</a> (free, runs locally; no API key needed)",
            ContentMode.HTML
        ))

        // The box returned by showCustomized is handed to styled from the utils package after it
        // is shown.
        val box = MessageBox.showCustomized(
            Icon.INFO,
            "Welcome — let's set up your AI Assistant",
            body,
            ButtonId.OK
        )
        styled(box)
    }

    private fun createNavigator(content: Panel): Navigator {
        // Views are swapped inside the content panel only, and any view name with no registered
        // view lands on ErrorView.
        val navigator = Navigator(UI.getCurrent(), content as SingleComponentContainer?)
        navigator.setErrorView(ErrorView::class.java)
        return navigator
    }

    /**
     * Checked only when this runs, so a provider configured later does not change the default view
     * registered here.
     */
    private fun registerDefaultView() {
        if (sidebar.isAiAssistantConfigured) {
            navigator.addView("", AiAssistantView::class.java)
        } else {
            navigator.addView("", ServerManagementView::class.java)
        }
    }

    private fun createContent(): Panel {
        val content = Panel()
        content.setSizeFull()
        // Setting styleName replaces every existing class, so it must come before addStyleName
        // adds "light"; reversed, "light" would be lost.
        content.styleName = InTouchTheme.VIEW_CONTENT_STYLE
        content.addStyleName("light")
        return content
    }
    /**
     * Renders the InTouch app logo, application title, and current edition
     * at the top of the window. Clicking the icon opens the AI Assistant, or,
     * if no provider is configured yet, the management view together with the
     * setup dialog. Help button on the right opens the app-wide help
     * window, next to the inbox bell; the publisher's sign-out button follows.
     */
    private fun createTopBar(): Component {
        val layout = HorizontalLayout().apply {
            setHeight("56px")
        }

        // Loaded from the icons folder of the active theme and shown at a fixed 48px square.
        val logoImg = Embedded(null, ThemeResource("icons/logo_intouch.png")).apply {
            setWidth("48px")
            setHeight("48px")
            addStyleName("topbar-icon")
            description = "AI Assistant — create jobs, run tasks, manage credentials, and more using natural language"
        }

        // The image sits inside a CssLayout so the whole wrapper reacts to clicks through a layout
        // click listener.
        val logoWrap = CssLayout(logoImg).apply {
            addStyleName("topbar-clickable")
            addStyleName("topbar-logo-wrap")
            addLayoutClickListener { _ ->
                if (sidebar.isAiAssistantConfigured) {
                    navigator.navigateTo("ai assistant")
                } else {
                    // Lowercasing gives "management". The setup dialog is then opened on top of
                    // that view, so the user sees where to go next.
                    navigator.navigateTo("Management".lowercase(Locale.getDefault()))
                    showAiSetupModal()
                }
            }
        }

        // The fallback "Personal" covers both a missing license and a license whose edition is
        // null.
        val licenseDTO = InTouchUI.getCurrent().licenseDTO
        val edition = licenseDTO?.edition ?: "Personal"
        // Rendered as HTML: the brand on the first line and the italic edition line under it, for
        // example "Personal Edition".
        val title = Label(
            "<span class='topbar-brand'>InTouch <span class='topbar-ai'>AI</span></span><br/>" +
                "<span class='topbar-edition'><i>" + edition + " Edition</i></span>"
        ).apply {
            contentMode = ContentMode.HTML
            addStyleName("topbar-title")
            // With an undefined size the label stays at its text width and leaves free space to
            // the spacer.
            setSizeUndefined()
        }

        layout.addComponent(logoWrap)
        layout.setComponentAlignment(logoWrap, Alignment.MIDDLE_LEFT)
        layout.addComponent(title)
        layout.setComponentAlignment(title, Alignment.MIDDLE_LEFT)

        // This empty label has expand ratio 1 and soaks up all the free width, which pushes the
        // bell, help button and publisher view to the right edge.
        val spacer = Label()
        layout.addComponent(spacer)
        layout.setExpandRatio(spacer, 1f)

        layout.addComponent(inboxBell)
        layout.setComponentAlignment(inboxBell, Alignment.MIDDLE_RIGHT)

        val helpButton = ButtonFactory.createHelpButton().apply {
            addClickListener { _ -> InTouchUI.getCurrent().showHelpWindowForProperty("main_help") }
            addStyleName("topbar-help")
        }
        layout.addComponent(helpButton)
        layout.setComponentAlignment(helpButton, Alignment.MIDDLE_RIGHT)

        // Each call to createTopBar builds a new PublisherView and adds it as the last, right-most
        // item.
        val publisherView = PublisherView()
        layout.addComponent(publisherView)
        layout.setComponentAlignment(publisherView, Alignment.MIDDLE_RIGHT)

        layout.setWidth("100%")
        layout.setSpacing(true)
        layout.styleName = InTouchTheme.TOPBAR_STYLE
        return layout
    }

    companion object {
        // System-inbox bell polling cadence in milliseconds.
        const val BELL_POLL_MS = 30_000
    }
}
