/*
 * A modal Vaadin window lists groups for multi-selection and hands the chosen ones back to
 * whichever of three owning views opened it. Callers fill it through setGroups, which sorts the
 * groups and decides from the first group's type whether the rights form is shown. The list's
 * value-change listener shows Done, and Apply only while the rights form is visible, whenever
 * something is selected. Done routes the selection by the first group's type and closes the
 * window. Apply acts only for a roles view: it passes the selection together with the chosen
 * rights, then removes those groups so the window stays open for further picks.
 */
package com.evvabex.access.components

import com.evvabex.access.PublishersView
import com.evvabex.access.RolesView
import com.evvabex.access.SubscribersView
import com.evvabex.intouch.common.dto.GroupDTO
import com.evvabex.intouch.common.enums.GroupType
import com.evvabex.utils.ButtonFactory
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.ListSelect
import com.vaadin.ui.Notification
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window

/**
 * Each secondary constructor sets exactly one panel field; the primary constructor leaves all
 * three null. The init block runs before those constructor bodies, so the layout is built while
 * every panel is still null.
 */
class SelectGroupsWindow() : Window("Select Groups") {

    private enum class GroupProperty(private val id: String) {
        Name("name");
    }

    var subscribersPanel: SubscribersView? = null
    var publishersPanel: PublishersView? = null
    var rolesPanel: RolesView? = null
    /**
     * A BeanItemContainer uses each GroupDTO itself as the item id, so removeItem finds a group by
     * DTO equality.
     */
    var groupsContainer: BeanItemContainer<GroupDTO> = BeanItemContainer(GroupDTO::class.java)
    private var btnApply: Button? = null
    private var btnDone: Button? = null
    private val rights = AbstractRightsForm()
    var list: ListSelect = ListSelect()
    var content: VerticalLayout = VerticalLayout()
    var properties = arrayOf<Any>("name")
    /**
     * Only the first flag pairs with the single sort property, so groups sort ascending by name.
     */
    var ordering = booleanArrayOf(true, false)

    constructor(panel: SubscribersView) : this() {
        this.subscribersPanel = panel
    }

    constructor(panel: PublishersView) : this() {
        this.publishersPanel = panel
    }

    constructor(panel: RolesView) : this() {
        this.rolesPanel = panel
    }

    init {

        this.rights.showExecute(false)
        createLayout()
        center()
        showRights(false)
        // Binding happens after createLayout, so the items that setGroups adds later appear in the
        // list.
        this.list.containerDataSource = this.groupsContainer
    }

    fun setGroups(groups: List<GroupDTO>) {

        // On an empty list the container and the rights visibility stay as they were; only the
        // selection is cleared.
        if (groups.size > 0) {
            val groupZero = groups[0]
            // don't show rights form for publisher and subscriber groups
            val show = !groupZero.typeName.equals(GroupType.fromCode(1).label) && !groupZero.typeName.equals(
                GroupType.fromCode(2).label
            )
            showRights(show)

            this.groupsContainer.removeAllItems()
            this.groupsContainer.addAll(groups)
            this.groupsContainer.sort(properties, ordering)
        }
        // Any existing selection is dropped, and the value-change listener then hides Done and
        // Apply.
        this.list.value = null
    }

    fun removeGroups(groups: List<GroupDTO>) {

        for (groupDTO in groups) {
            this.groupsContainer.removeItem(groupDTO)
        }
        this.list.value = null
    }

    /**
     * The list is in multi-select mode, so its value is a Set; a copy is returned as a list.
     */
    private val selectedGroups: List<*>
        get() {
            val groupDTO = this.list.value as Set<*>
            val groups = ArrayList(groupDTO)

            return groups
        }

    private fun removeSelectedGroups() {

        // Selected groups are taken out of the container, and the selection is cleared, so the
        // same groups cannot be picked again.
        val groupDTO = this.list.value as Set<GroupDTO>
        for (group in groupDTO) {
            this.groupsContainer.removeItem(group)
            this.list.value = null
        }
    }

    fun showRights(value: Boolean) {
        this.rights.isVisible = value
    }

    /**
     * Selected groups are removed from the list, not just deselected.
     */
    fun resetSelection() {
        removeSelectedGroups()
    }

    private fun createButtons(): Component {
        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)

        btnApply = ButtonFactory.createApplyLinkButton()
        btnApply!!.description = "Apply selection and continue"
        btnApply!!.isVisible = false
        btnApply!!.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {

                // For subscriber or publisher owners this button does nothing.
                if (rolesPanel != null) {
                    if (rights.optionsSet()) {
                        rolesPanel!!.groupsSelected(selectedGroups as List<GroupDTO>, rights.rights)
                        rights.resetOptions()
                        // The applied groups leave the list, and the buttons hide until a new
                        // selection is made, while the window stays open.
                        removeSelectedGroups()
                        showDoneButton(false)
                    } else {
                        Notification.show("You need to select rights", Notification.Type.WARNING_MESSAGE)
                    }
                }

            }
        })

        btnDone = ButtonFactory.createDoneLinkButton()
        btnDone!!.description = "Apply selection and exit"
        btnDone!!.isVisible = false
        btnDone!!.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {

                val groups = selectedGroups as List<GroupDTO>

                if (groups.size > 0) {
                    // Only the first group's type decides the target, so a mixed selection goes
                    // wherever its first group goes. Subscriber-type groups assume the window was
                    // opened from a SubscribersView.
                    if (groups[0].typeName == GroupType.fromCode(2).label) {
                        subscribersPanel!!.selectedGroups(groups)
                    } else if (groups[0].typeName == GroupType.fromCode(1).label) {
                        if (publishersPanel != null) {
                            publishersPanel!!.selectedGroups(groups)
                        } else if (rolesPanel != null) {
                            rolesPanel!!.publisherGroupsSelected(groups)
                        }

                    } else {
                        if (rolesPanel != null) {
                            if (rights.optionsSet()) {
                                rolesPanel!!.groupsSelected(groups, rights.rights)
                            } else {
                                Notification.show("You need to select rights", Notification.Type.WARNING_MESSAGE)
                                // Returning here skips close() below.
                                return
                            }

                        }

                    }
                    // The window closes after any non-empty selection, except when the rights
                    // warning above was shown; then it stays open so rights can be chosen.
                    close()
                } else {
                    Notification.show("You have not selected any groups", Notification.Type.WARNING_MESSAGE)
                }

            }
        })

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.description = "Ignore selections and exit"
        btnCancel.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {
                close()
            }
        })

        hlButtons.addComponents(btnApply, btnDone, btnCancel)
        return hlButtons
    }

    private fun showDoneButton(value: Boolean) {
        this.btnDone!!.isVisible = value
        // Apply depends on the rights form too. For example, publisher-type groups hide the rights
        // form, so a selection shows only Done.
        this.btnApply!!.isVisible = value && this.rights.isVisible
    }

    private fun isPubOrSubGoup(group: GroupDTO): Boolean {
        return group.typeName.equals(GroupType.fromCode(1).label) || group.typeName.equals(
                GroupType.fromCode(2).label
        )
    }

    private fun createList(): ListSelect {
        // Null selection plus multi-select lets the user clear or extend the selection, and the
        // listener below reacts to both.
        this.list.isNullSelectionAllowed = true
        this.list.setItemCaptionPropertyId("name")
        this.list.setWidth("100%")
        this.list.setSizeFull()
        this.list.isMultiSelect = true
        this.list.addValueChangeListener {
                val groups = list.value as Set<GroupDTO>

                if (list.value == null) {
                    showDoneButton(false)
                } else {
                    showDoneButton(groups.size > 0)
                }
            }
        return list
    }

    fun createLayout() {

        // The buttons exist before any selection can fire the listener, which dereferences btnDone
        // and btnApply.
        createList()
        val buttons = createButtons()
        this.isClosable = true
        this.isModal = true
        this.isResizable = true

        this.setHeight(WINDOW_HEIGHT)
        this.setWidth(WINDOW_WIDTH)

        this.content.addComponents(this.rights, this.list, buttons)
        this.content.setMargin(true)
        this.content.setSizeFull()
        this.content.setSpacing(false)

        this.content.setComponentAlignment(this.rights, Alignment.TOP_CENTER)
        this.content.setComponentAlignment(this.list, Alignment.TOP_CENTER)
        this.content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)

        // The list takes most of the spare height, with thin bands for the rights form and the
        // buttons.
        this.content.setExpandRatio(this.rights, 0.10f)
        this.content.setExpandRatio(this.list, 0.85f)
        this.content.setExpandRatio(buttons, 0.05f)

        this.setContent(this.content)
    }

    companion object {

        private const val WINDOW_HEIGHT = "400px"
        private const val WINDOW_WIDTH = "500px"
        private const val LIST_WIDTH = "100%"
    }
}
