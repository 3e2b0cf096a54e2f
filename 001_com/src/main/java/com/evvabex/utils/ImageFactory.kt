/*
 * Makes theme icon resources and Image components from file names under the theme's icons folder.
 * createImage sets a 35px square, which the other builders then resize or unset. The icon choosers
 * map a boolean or an integer code to a file name and throw IllegalArgumentException for codes
 * they do not know.
 */
package com.evvabex.utils

import com.vaadin.server.ThemeResource
import com.vaadin.ui.Image

object ImageFactory {

    @JvmStatic
    fun loadImage(picture: String): ThemeResource {
        return ThemeResource("icons/$picture")
    }

    /**
     * The Image is created without a caption.
     */
    fun createImage(picture: String): Image {
        val image = Image(null, ThemeResource("icons/$picture"))
        image.setWidth("35px")
        image.setHeight("35px")

        return image
    }

    @JvmStatic
    fun createSmallImage(picture: String): Image {
        // Starts from the 35px image and replaces its size with 25px.
        val image = createImage(picture)

        image.setWidth("25px")
        image.setHeight("25px")

        return image
    }

    fun createIconFor(enabled: Boolean): Image {
        val icon = chooseIconFor(enabled)
        val image = createImage(icon)

        // Clearing the size lets the image take its natural dimensions instead of the 35px set by
        // createImage.
        image.setSizeUndefined()

        return image
    }

    fun createIconForJobResult(result: Int): Image {
        val icon = chooseIconForJobResult(result)
        val image = createImage(icon)

        image.setSizeUndefined()

        return image
    }

    fun createIconForJobMessage(result: Int): Image {
        val icon = chooseIconForJobMessage(result)
        val image = createImage(icon)

        image.setSizeUndefined()

        return image
    }

    fun chooseIconFor(enabled: Boolean): String = if (enabled) "grn_alert16.png"
                                                  else                 "disabled16.png"

    /**
     * Accepts 0, 1, 3 and 4; any other code, including 2, throws.
     */
    private fun chooseIconForJobMessage(type: Int): String = when (type) {
        0    -> "grn_check16.png"
        1    -> "yellow_warning16.png"
        3    -> "red_alert16.png"
        4    -> "debug16.png"
        else -> throw IllegalArgumentException("Could not find icon for message type: $type")
    }

    /**
     * Accepts -2 through 2; any other code throws, so callers must pass only these values.
     */
    private fun chooseIconForJobResult(result: Int): String = when (result) {
        -2   -> "question16.png"
        -1   -> "blue_x_16.png"
        0    -> "grn_check16.png"
        1    -> "yellow_warning16.png"
        2    -> "red_alert16.png"
        else -> throw IllegalArgumentException("Couldn't find icon for job result type: $result")
    }
}
