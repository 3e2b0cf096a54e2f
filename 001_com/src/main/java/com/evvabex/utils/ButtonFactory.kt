/*
 * Builds preconfigured Vaadin buttons so screens get a shared look from one place. Most icon
 * buttons go through createIconButton, which sets the "link" and "icon-button" styles and the
 * icon. Its tooltip overload adds a description, and most named factories then add "icon-24".
 * Control buttons take a separate path with only the "control-button" style. Every call constructs
 * a new component, so listeners added by one caller never reach another. Members marked @JvmStatic
 * can be called from Java as static methods; the rest need ButtonFactory.INSTANCE there.
 */
package com.evvabex.utils

import com.vaadin.server.Resource
import com.vaadin.server.ThemeResource
import com.vaadin.ui.Button
import org.vaadin.hene.popupbutton.PopupButton

object ButtonFactory {

    @JvmStatic
    fun createLinkButton(caption: String?): Button = Button().apply {
        // Assigning styleName replaces every existing style name, so it must come before
        // addStyleName; swapping the two would drop "phone-button".
        styleName = "link"
        addStyleName("phone-button")
        setCaption(caption)
    }

    @JvmStatic
    fun createIconButton(icon: Resource?): Button = Button().apply {
        // Same order as createLinkButton: the replacing styleName assignment first, then the added
        // "icon-button".
        styleName = "link"
        addStyleName("icon-button")
        setIcon(icon)
    }

    @JvmStatic
    fun createIconButton(icon: Resource?, tooltip: String?): Button =
            createIconButton(icon).apply {
                // Vaadin shows the description as the hover tooltip; a null tooltip is passed
                // straight through.
                description = tooltip
            }

    fun createControlButton(icon: Resource?): Button = Button().apply {
        styleName = "control-button"
        setIcon(icon)
    }

    fun createControlButton(icon: Resource?, tooltip: String?): Button =
            createControlButton(icon).apply {
                description = tooltip
            }

    /**
     * The caption is set after the icon, so this button shows both the reload image and the text
     * "Run", unlike the icon-only factories.
     */
    fun createRunButton(): Button = createControlButton(ThemeResource("icons/reload32.png")).apply {
        setCaption("Run")
    }


    // --------------------------------- icon buttons ---------------------------------------------------------

    @JvmStatic
    fun createHelpButton(): Button = createIconButton(ThemeResource("icons/icons8-help-48.png"), "Help").apply {
        // "icon-24" is added on top of the styles createIconButton set, so the button keeps "link"
        // and "icon-button"; most factories below repeat this pattern.
        addStyleName("icon-24")
    }

    /**
     * No "icon-24" here, so only the "link" and "icon-button" styles apply; the same holds for
     * createVideoHelpButton32 and createRemoveButton.
     */
    fun createHelpButton32(): Button = createIconButton(ThemeResource("icons/info32.png"), "Help")

    fun createVideoHelpButton32(): Button = createIconButton(ThemeResource("icons/video_camera_help32.png"), "How-To Videos")

    @JvmStatic
    fun createRefreshButton(): Button = createIconButton(ThemeResource("icons/icons8-reload-48.png"), "Refresh").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createAddButton(): Button = createIconButton(ThemeResource("icons/icons8-add-50.png"), "Add").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createAddPopupButton(): PopupButton {
        // Built directly rather than through createIconButton, so it gets neither the "link" nor
        // the "icon-button" style.
        val button = PopupButton()
        // The second argument is the icon's alternate text, not a description, so unlike the other
        // add buttons this one has no hover tooltip.
        button.setIcon(ThemeResource("icons/icons8-add-50.png"), "Add")
        button.addStyleName("icon-24")
        return button
    }

    fun createRemoveButton(): Button = createIconButton(ThemeResource("icons/black_circle_minus16.png"), "Remove")

    @JvmStatic
    fun createNewButton(): Button = createIconButton(ThemeResource("icons/icons8-add-50.png"), "New").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createDeleteIconButton(): Button = createIconButton(ThemeResource("icons/icons8-delete-48.png"), "Delete").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createScanIconButton(): Button = createIconButton(ThemeResource("icons/icons8-search-48.png"), "Scan").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createSearchIconButton(): Button = createIconButton(ThemeResource("icons/icons8-search-48.png"), "Search").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createBrowseIconButton(): Button = createIconButton(ThemeResource("icons/folder.png"), "Browse").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createInfoIconButton(): Button = createIconButton(ThemeResource("icons/icons8-info-48.png"), "Info").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createStartIconButton(): Button = createIconButton(ThemeResource("icons/icons8-play-48.png"), "Start").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createStopIconButton(): Button = createIconButton(ThemeResource("icons/icons8-stop-48.png"), "Stop").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createPauseIconButton(): Button = createIconButton(ThemeResource("icons/icons8-pause-48.png"), "Pause").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createResumeIconButton(): Button = createIconButton(ThemeResource("icons/icons8-play-48.png"), "Resume").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createValidateIconButton(): Button = createIconButton(ThemeResource("icons/icons8-validate-48.png"), "Validate").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createSaveIconButton(): Button = createIconButton(ThemeResource("icons/icons8-save-48.png"), "Save").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createExportIconButton(): Button = createIconButton(ThemeResource("icons/icons8-export-48.png"), "Export").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createReloadAllIconButton(): Button = createIconButton(ThemeResource("icons/icons8-up-arrows-48.png"), "Reload All").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createInstallIconButton(): Button = createIconButton(ThemeResource("icons/icons8-software-installer-48.png"), "Install").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createInstallYamlIconButton(): Button = createIconButton(ThemeResource("icons/document_add_24.png"), "Install from YAML").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createEditIconButton(): Button = createIconButton(ThemeResource("icons/icons8-edit-64.png"), "Edit").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createEnableIconButton(): Button = createIconButton(ThemeResource("icons/icons8-enable-toggle-72.png"), "Enable").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createDisableIconButton(): Button = createIconButton(ThemeResource("icons/icons8-disable-toggle-50.png"), "Disable").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createImportIconButton(): Button = createIconButton(ThemeResource("icons/icons8-import-80.png"), "Import").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createCopyIconButton(): Button = createIconButton(ThemeResource("icons/icons8-copy-48.png"), "Copy").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createConvertIconButton(): Button = createIconButton(ThemeResource("icons/icons8-convert-60.png"), "Convert").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createClearIconButton(): Button = createIconButton(ThemeResource("icons/icons8-clear-50.png"), "Clear").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createTestIconButton(): Button = createIconButton(ThemeResource("icons/icons8-test-60.png"), "Test").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createTestRunIconButton(): Button = createIconButton(ThemeResource("icons/icons8-run-command-48.png"), "Test & Run").apply {
        addStyleName("icon-24")
    }

    /**
     * Builds the same button as createCopyIconButton: same image and the same "Copy" tooltip.
     */
    @JvmStatic
    fun createCloneIconButton(): Button = createIconButton(ThemeResource("icons/icons8-copy-48.png"), "Copy").apply {
        addStyleName("icon-24")
    }

    /**
     * Same image as createDeleteIconButton with a "Remove" tooltip. Unlike createRemoveButton, it
     * uses the delete image and adds "icon-24".
     */
    @JvmStatic
    fun createRemoveIconButton(): Button = createIconButton(ThemeResource("icons/icons8-delete-48.png"), "Remove").apply {
        addStyleName("icon-24")
    }

    /**
     * Despite the name, built exactly as createAddButton is: same image, tooltip and styles.
     */
    @JvmStatic
    fun createAddLinkButton(): Button = createIconButton(ThemeResource("icons/icons8-add-50.png"), "Add").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createApplyLinkButton(): Button = createIconButton(ThemeResource("icons/icons8-done-48.png"), "Apply").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createDoneLinkButton(): Button = createIconButton(ThemeResource("icons/icons8-done-48.png"), "Done").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createCancelLinkButton(): Button = createIconButton(ThemeResource("icons/icons8-revert-48.png"), "Cancel").apply {
        addStyleName("icon-24")
    }

    fun createSelectLinkButton(): Button = createIconButton(ThemeResource("icons/icons8-done-48.png"), "Select").apply {
        addStyleName("icon-24")
    }

    @JvmStatic
    fun createDeleteLinkButton(): Button = createIconButton(ThemeResource("icons/icons8-delete-48.png"), "Delete").apply {
        addStyleName("icon-24")
    }

}
