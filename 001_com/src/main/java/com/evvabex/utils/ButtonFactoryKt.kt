/*
 * Restyles a MessageBox's buttons to look like ButtonFactory's icon buttons. styled walks every
 * ButtonId. For each button present that iconAndTooltip maps, it swaps the caption for an icon, a
 * tooltip and icon styles.
 */
@file:JvmName("ButtonFactoryKt")

package com.evvabex.utils

import com.vaadin.server.ThemeResource
import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.MessageBox
import kotlin.Pair

fun MessageBox.styled(): MessageBox = apply {
    ButtonId.values().forEach { bid ->
        getButton(bid)?.let { btn ->
            iconAndTooltip(bid)?.let { (res, tip) ->
                btn.icon = ThemeResource(res)
                btn.description = tip
                // The caption is cleared so only the icon shows; its text lives on as the tooltip.
                btn.caption = ""
                btn.styleName = "link"
                btn.addStyleName("icon-button")
                btn.addStyleName("icon-24")
            }
        }
    }
}

/** The same as [MessageBox.styled], for callers that pass the box in. */
@JvmName("styledBox")
fun styled(box: MessageBox): MessageBox = box.styled()

/**
 * Only YES, OK and NO are mapped; null makes styled leave that button unchanged.
 */
private fun iconAndTooltip(bid: ButtonId): Pair<String, String>? = when (bid) {
    ButtonId.YES -> "icons/icons8-done-48.png" to "Yes"
    ButtonId.OK  -> "icons/icons8-done-48.png" to "OK"
    ButtonId.NO  -> "icons/icons8-revert-48.png" to "No"
    else -> null
}
