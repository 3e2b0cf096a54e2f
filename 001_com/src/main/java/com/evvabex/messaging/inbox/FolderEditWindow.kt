/*
 * Modal dialog that creates or renames a folder through the folder REST service. A companion
 * factory builds it and adds it to the current UI; the constructor lays out the name field, a
 * hidden HTML error label and Done/Cancel buttons. Done runs onSubmit, which validates the trimmed
 * name, then calls rename or create by isRename, with targetId being the folder's own id or the
 * parent id. On success it passes the returned DTO to onDone and closes; on any failure it shows
 * the error label and stays open.
 */
package com.evvabex.messaging.inbox

import com.evvabex.intouch.common.dto.FolderDTO
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.TextField
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window

/**
 * One modal window for both create and rename — they share the same shape (a single text
 * field with a name). The factory methods on the companion open the window, which calls
 * back with the persisted DTO on success.
 */
class FolderEditWindow private constructor(
    title: String,
    initialName: String,
    private val isRename: Boolean,
    private val targetId: Long,
    private val onDone: (FolderDTO) -> Unit
) : Window(title) {

    private val nameField = TextField("Name").apply {
        value = initialName
        // Shows a null value as an empty box rather than a null placeholder.
        setNullRepresentation("")
        setWidth("280px")
        // Limits input in the widget only; onSubmit still re-checks the trimmed length before
        // calling the service.
        maxLength = MAX_NAME_LEN
    }

    private val errorLabel = Label("", ContentMode.HTML).apply {
        addStyleName("inbox-folder-form-error")
        isVisible = false
        setWidth("280px")
    }

    init {
        isClosable = true
        isModal = true
        isResizable = false
        center()

        val content = VerticalLayout().apply {
            setMargin(true)
            setSpacing(true)
            addComponents(nameField, errorLabel, buildButtons())
        }
        nameField.focus()
        setContent(content)
    }

    private fun buildButtons(): HorizontalLayout = HorizontalLayout().apply {
        setSpacing(true)
        defaultComponentAlignment = Alignment.MIDDLE_LEFT
        addComponents(
            ButtonFactory.createDoneLinkButton().apply {
                description = if (isRename) "Save" else "Create"
                addClickListener { onSubmit() }
            },
            ButtonFactory.createCancelLinkButton().apply {
                addClickListener { close() }
            }
        )
    }

    private fun onSubmit() {
        // Null becomes empty and surrounding whitespace is dropped, so a name of only spaces fails
        // the empty check below.
        val raw = nameField.value?.trim().orEmpty()
        if (raw.isEmpty()) {
            showError("Name cannot be empty.")
            return
        }
        if (raw.length > MAX_NAME_LEN) {
            showError("Name is too long (max $MAX_NAME_LEN).")
            return
        }
        if (raw.contains('/')) {
            showError("Name cannot contain '/'.")
            return
        }

        // Argument order differs: rename takes the folder id first, while create takes the name
        // first and the parent id second.
        val (rc, dto) = if (isRename) {
            ApiConfig.restService.intouchFolderService.rename(targetId, raw)
        } else {
            ApiConfig.restService.intouchFolderService.create(raw, targetId)
        }

        when {
            // A zero code without a DTO is not treated as success and falls through to the generic
            // error.
            rc == 0 && dto != null -> {
                onDone(dto)
                close()
            }
            // Code -20 gets the duplicate-name message; any other nonzero code shows the generic
            // one.
            rc == -20 -> showError(
                if (isRename) "A sibling folder with that name already exists."
                else "A folder with that name already exists at this level."
            )
            else -> showError("Operation failed. See notification for details.")
        }
    }

    private fun showError(msg: String) {
        errorLabel.value = "<span style='color:#c0392b'>$msg</span>"
        errorLabel.isVisible = true
    }

    companion object {
        private const val MAX_NAME_LEN = 128

        /**
         * Open the create form for a subfolder under `parentId` (0 = top-level). The
         * `parentName` is purely for window-title flavour. `onDone` fires with the new
         * folder DTO.
         */
        fun openCreate(parentId: Long, parentName: String?, onDone: (FolderDTO) -> Unit) {
            // Example: parentId 5 with parentName Work gives New Subfolder under "Work"; parentId
            // 0 or a blank name gives New Folder.
            val title = if (parentId != 0L && !parentName.isNullOrBlank()) "New Subfolder under \"$parentName\""
                        else "New Folder"
            UI.getCurrent().addWindow(FolderEditWindow(title, "", false, parentId, onDone))
        }

        /** Open the rename form for an existing folder. */
        fun openRename(folder: FolderDTO, onDone: (FolderDTO) -> Unit) {
            UI.getCurrent().addWindow(
                FolderEditWindow(
                    title = "Rename \"${folder.name}\"",
                    initialName = folder.name,
                    isRename = true,
                    targetId = folder.id,
                    onDone = onDone
                )
            )
        }
    }
}
