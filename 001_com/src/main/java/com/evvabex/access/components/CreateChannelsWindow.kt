/*
 * Shows a modal window where the user picks a channel type and enters one or more addresses, which
 * become ChannelDTO objects handed to the owning SubscribersView. Channel types come from the
 * server's configured-channels response, with a fixed built-in set as fallback. The selected type
 * sets the help text, the input prompt and whether the SMS consent checkbox shows. On Done, SMS
 * needs the consent box ticked, the text is split into addresses, and selectedChannels is called
 * only when at least one address was parsed. The window closes in every case except missing
 * consent.
 */
package com.evvabex.access.components

import com.evvabex.access.SubscribersView
import com.evvabex.intouch.common.dto.ChannelDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.vaadin.data.Property
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.TextArea
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window

class CreateChannelsWindow(panel: SubscribersView) : Window("Add Channels") {
    var panel: SubscribersView = panel
    /**
     * Holds the last parsed result and is replaced on each Done click.
     */
    var channels: List<ChannelDTO> = ArrayList()

    private val typeSelector = ComboBox("Channel Type")
    private val addressField = TextArea()
    private val addressLabel = Label()
    private val ckSmsConsent = CheckBox("I agree to receive SMS notifications from InTouch Server at this number")
    private val content = VerticalLayout()

    companion object {
        // Captions for the built-in transport codes, used only when the server reports no
        // configured channels.
        private val DISPLAY_NAMES = mapOf(
            "smtp" to "Email",
            "sms" to "SMS",
            "slack" to "Slack",
            "discord" to "Discord",
            "telegram" to "Telegram",
            "whatsapp" to "WhatsApp",
            "teams" to "Microsoft Teams",
            "line" to "LINE"
        )
    }

    init {
        createLayout()
        center()
    }

    private fun parseAddresses(raw: String?, transportName: String): List<ChannelDTO> {
        val result = mutableListOf<ChannelDTO>()
        if (raw.isNullOrBlank()) return result
        val delim = when {
            raw.contains(';') -> ";"
            raw.contains(',') -> ","
            else -> ""
        }
        // Without a delimiter the whole trimmed text is one address, so entries separated by
        // spaces or newlines stay together.
        val list = if (delim.isNotEmpty()) raw.split(delim).map { it.trim() }.filter { it.isNotEmpty() }
        else listOf(raw.trim())
        list.forEach { addr ->
            val channel = ChannelDTO()
            channel.address = addr
            channel.transportName = transportName
            result.add(channel)
        }
        return result
    }

    private fun createButtons(): Component {
        val hlButtons = HorizontalLayout()
        hlButtons.isSpacing = true

        val btnDone = ButtonFactory.createDoneLinkButton()
        btnDone.description = "Apply selection and exit"
        btnDone.addClickListener(Button.ClickListener {
            // A null selection falls back to smtp.
            val transportName = (typeSelector.value as String?) ?: "smtp"
            if (transportName == "sms" && !ckSmsConsent.value) {
                Notification.show(
                    "You must agree to receive SMS notifications before adding an SMS channel.",
                    Notification.Type.WARNING_MESSAGE
                )
                return@ClickListener
            }
            // If parsing yields nothing, the view is not notified, but the window still closes.
            channels = parseAddresses(addressField.value, transportName).toMutableList()
            if (channels.isNotEmpty())
                panel.selectedChannels(channels)
            close()
        })

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.description = "Exit"
        btnCancel.addClickListener(Button.ClickListener {
            close()
        })

        hlButtons.addComponents(btnDone, btnCancel)
        return hlButtons
    }

    private fun updateFormForType(type: String) {
        // Consent is cleared on every type change, so switching away from SMS and back means
        // ticking it again.
        ckSmsConsent.isVisible = type == "sms"
        ckSmsConsent.value = false
        // Types not listed here, such as other codes the server reports, keep the previous label
        // and prompt.
        when (type) {
            "smtp" -> {
                addressLabel.value = "Enter one or more email addresses separated by a comma or semicolon."
                addressField.inputPrompt = "user@example.com"
            }
            "sms" -> {
                addressLabel.value = "Enter one or more phone numbers separated by a comma or semicolon."
                addressField.inputPrompt = "+1234567890"
            }
            "slack" -> {
                addressLabel.value = "Enter one or more Slack channels separated by a comma or semicolon."
                addressField.inputPrompt = "#channel-name"
            }
            "discord" -> {
                addressLabel.value = "Enter a Discord channel identifier (uses the webhook configured in server settings)."
                addressField.inputPrompt = "#general"
            }
            "teams" -> {
                addressLabel.value = "Enter one or more Teams channel identifiers separated by a comma or semicolon."
                addressField.inputPrompt = "channel-id"
            }
            "whatsapp" -> {
                addressLabel.value = "Enter one or more phone numbers (with country code) separated by a comma or semicolon."
                addressField.inputPrompt = "+15551234567"
            }
            "line" -> {
                addressLabel.value = "Enter one or more LINE user or group IDs separated by a comma or semicolon."
                addressField.inputPrompt = "U1234567890abcdef"
            }
            "telegram" -> {
                addressLabel.value = "Enter one or more Telegram chat IDs separated by a comma or semicolon."
                addressField.inputPrompt = "123456789"
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun populateChannelTypes() {
        val response = ApiConfig.restService.configurationService.getConfiguredChannels()
        // A missing or non-list channels entry counts as empty and triggers the fallback.
        val channels = response["channels"] as? List<*>
        if (!channels.isNullOrEmpty()) {
            for (ch in channels as List<Map<*, *>>) {
                // Entries without a string code are skipped, intouch is excluded, and email in any
                // case maps to smtp. So a server entry with code EMAIL and name Mail becomes item
                // smtp with caption Mail, and an entry with no name uses its code as the caption.
                val code = ch["code"] as? String ?: continue
                if (code.equals("intouch", ignoreCase = true)) continue
                val transportName = if (code.equals("email", ignoreCase = true)) "smtp" else code
                val displayName = (ch["name"] as? String) ?: code
                typeSelector.addItem(transportName)
                typeSelector.setItemCaption(transportName, displayName)
            }
        } else {
            // Fall back to the built-in channel types when none are configured
            typeSelector.addItems("smtp", "sms", "slack", "discord", "telegram", "whatsapp", "teams", "line")
            for ((code, name) in DISPLAY_NAMES) {
                typeSelector.setItemCaption(code, name)
            }
        }
    }

    fun createLayout() {
        typeSelector.isTextInputAllowed = false
        typeSelector.isNullSelectionAllowed = false
        populateChannelTypes()
        // The first item is selected and the form is filled directly, since the change listener is
        // attached only below.
        if (typeSelector.itemIds.isNotEmpty()) {
            typeSelector.value = typeSelector.itemIds.first()
            this.updateFormForType(typeSelector.value as String)
        }
        // Immediate mode sends each selection to the server at once, so the listener updates the
        // label, prompt and checkbox without a form submit.
        typeSelector.isImmediate = true
        typeSelector.addValueChangeListener(Property.ValueChangeListener {
            val type = typeSelector.value as? String
            if (type != null) updateFormForType(type)
        })

        addressField.rows = 8
        addressField.columns = 40
        // Matches the checkbox to the initial selection; with no items loaded, the value is null
        // and the box stays hidden.
        ckSmsConsent.isVisible = typeSelector.value == "sms"

        val buttons = createButtons()

        isClosable = true
        isModal = true
        isResizable = false

        content.addComponents(typeSelector, addressLabel, addressField, ckSmsConsent, buttons)
        content.setMargin(true)
        content.isSpacing = true
        content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)
        setContent(this.content)
    }
}
