package com.evvabex.messaging.inbox

import com.evvabex.intouch.common.dto.FolderTreeNodeDTO
import com.evvabex.utils.ButtonFactory
import com.vaadin.ui.Alignment
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Notification
import com.vaadin.ui.Tree
import com.vaadin.ui.UI
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window

/**
 * Picker for "Move X to..." (folder-to-parent OR messages-to-folder). Two factory methods
 * configure the dialog into the right mode:
 *
 *   - [openMoveFolder] — picking a parent for a folder; the source folder + every
 *     of its descendants are excluded from the tree.
 *   - [openMoveMessages] — picking a destination folder for one or more messages; every
 *     folder is a valid target.
 *
 * In both modes an "Inbox (root)" entry with id 0 appears at the head of the tree.
 * The caller passes the loaded tree + a callback for the chosen target id.
 */
class FolderPickerWindow private constructor(
    title: String,
    confirmTooltip: String,
    private val tree: List<FolderTreeNodeDTO>,
    private val excludedFolderIds: Set<Long>,
    private val onPicked: (Long) -> Unit
) : Window(title) {

    /**
     * Id 0 stands for the inbox root and must not collide with any real folder id in the tree.
     */
    private var ROOT_ID = 0L

    private val folderTree = Tree().apply {
        isImmediate = true
        isSelectable = true
        isNullSelectionAllowed = false
    }

    init {
        isClosable = true
        isModal = true
        isResizable = false
        center()

        populateTree()

        val content = VerticalLayout().apply {
            setMargin(true)
            setSpacing(true)
            setWidth("320px")
            addComponents(folderTree, buildButtons(confirmTooltip))
        }
        setContent(content)
    }

    private fun populateTree() {
        val topLevelId = ROOT_ID
        folderTree.addItem(topLevelId)
        folderTree.setItemCaption(topLevelId, "Inbox (root)")
        // The root entry is shown flat: real folders are added as siblings of it, not as its
        // children.
        folderTree.setChildrenAllowed(topLevelId, false)
        // Preselecting root means a plain confirm moves to the root, and together with
        // isNullSelectionAllowed = false the null check on confirm is not normally hit.
        folderTree.select(topLevelId)

        for (top in tree) {
            addNodeToTree(top, parentId = null)
        }
    }

    private fun buildButtons(confirmTooltip: String): HorizontalLayout = HorizontalLayout().apply {
        setSpacing(true)
        defaultComponentAlignment = Alignment.MIDDLE_LEFT
        addComponents(
            ButtonFactory.createDoneLinkButton().apply {
                description = confirmTooltip
                addClickListener {
                    val picked = folderTree.value
                    if (picked == null) {
                        Notification.show("Pick a destination folder", Notification.Type.WARNING_MESSAGE)
                        return@addClickListener
                    }
                    // Item ids are the Long values added in populateTree and addNodeToTree, so the
                    // cast holds.
                    onPicked(picked as Long)
                    close()
                }
            },
            ButtonFactory.createCancelLinkButton().apply {
                addClickListener { close() }
            }
        )
    }

    private fun addNodeToTree(node: FolderTreeNodeDTO, parentId: Long?) {
        // Excluded folders (the source of a move + its descendants) are skipped entirely
        // together with their subtrees.
        if (node.id in excludedFolderIds) return

        folderTree.addItem(node.id)
        folderTree.setItemCaption(node.id, node.name)
        // Top-level nodes get a null parent and stay at the tree's first level alongside the root
        // entry.
        if (parentId != null) {
            folderTree.setParent(node.id, parentId)
        }
        if (node.children.isEmpty()) {
            folderTree.setChildrenAllowed(node.id, false)
        } else {
            for (child in node.children) addNodeToTree(child, node.id)
        }
        // Every added node is expanded so the full hierarchy is visible without clicking.
        folderTree.expandItem(node.id)
    }

    companion object {
        /**
         * Show the picker for moving a folder. The callback fires once per (confirmed)
         * selection with the chosen target id; cancel / close without selection does
         * nothing.
         */
        fun openMoveFolder(
            tree: List<FolderTreeNodeDTO>,
            sourceFolderId: Long,
            sourceMaterializedPath: String,
            onPicked: (Long) -> Unit
        ) {
            // Exclude the source folder plus every descendant so none of them can be
            // picked as the new parent.
            val excluded = collectExcludedIds(tree, sourceFolderId, sourceMaterializedPath)
            UI.getCurrent().addWindow(
                FolderPickerWindow(
                    title = "Move folder under…",
                    confirmTooltip = "Move",
                    tree = tree,
                    excludedFolderIds = excluded,
                    onPicked = onPicked
                )
            )
        }

        /** Show the picker for moving selected messages to a folder. */
        fun openMoveMessages(
            tree: List<FolderTreeNodeDTO>,
            count: Int,
            onPicked: (Long) -> Unit
        ) {
            UI.getCurrent().addWindow(
                FolderPickerWindow(
                    title = if (count == 1) "Move message to…" else "Move $count messages to…",
                    confirmTooltip = "Move",
                    tree = tree,
                    excludedFolderIds = emptySet(),
                    onPicked = onPicked
                )
            )
        }

        /**
         * Walks the tree recursively, building each node's id path ("/id/id/") and
         * excluding every node whose path starts with the source's materialized path.
         * Source itself plus descendants are the excluded set.
         */
        private fun collectExcludedIds(
            tree: List<FolderTreeNodeDTO>,
            sourceFolderId: Long,
            sourceMaterializedPath: String
        ): Set<Long> {
            // The source id is seeded directly so it is excluded even when the materialized path
            // is blank or does not match.
            val out = mutableSetOf(sourceFolderId)
            fun walk(n: FolderTreeNodeDTO, ancestorPath: String) {
                // Paths are built as "/" plus ids each followed by "/", so for ids 3 then 7 the
                // path is "/3/7/"; the trailing slash keeps "/3/" from matching "/31/".
                val nodePath = "$ancestorPath${n.id}/"
                // A blank source path would match every node, so prefix matching is skipped and
                // only the source id is excluded.
                if (sourceMaterializedPath.isNotBlank() && nodePath.startsWith(sourceMaterializedPath)) {
                    out += n.id
                }
                // Walking continues below excluded nodes so every descendant id is also collected.
                for (c in n.children) walk(c, nodePath)
            }
            for (top in tree) walk(top, "/")
            return out
        }
    }
}
