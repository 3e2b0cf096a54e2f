/*
 * Shows a modal window where the user ticks credentials in a filterable multi-select table and
 * picks rights for them in an AbstractRightsForm, then hands both to the owning RolesView. The
 * caller fills the table with setCredentials. A value-change listener on the table shows the Apply
 * and Done buttons only while at least one row is selected. Apply sends the selection and rights
 * to the panel, resets the rights form and drops those rows so the user can keep assigning. Done
 * sends them and closes, while Cancel and the window close listener only call the panel's
 * closeSelector.
 */
package com.evvabex.access.components

import com.evvabex.access.RolesView
import com.evvabex.intouch.common.dto.CredentialDTO
import com.evvabex.jobmanagement.credential.CredentialProperty
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.Property
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Notification
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window
import java.io.Serializable
import org.tepi.filtertable.FilterTable

class SelectCredentialsWindow(panel: RolesView): Window("Select Credentials") {
    var panel = panel
    var credentialContainer: BeanItemContainer<CredentialDTO> = BeanItemContainer(CredentialDTO::class.java)
    var credentialsTable: FilterTable? = null

    private var btnDone: Button? = null
    private var btnApply:Button? = null

    /**
     * Sort key used when setCredentials re-sorts the container; the first ordering entry makes it
     * ascending by name.
     */
    var properties = arrayOf<Any>("name")
    var ordering = booleanArrayOf(true, false)
    /**
     * The init block hides the execute, cascade and create options on this form, so only the
     * remaining rights can be chosen.
     */
    private val rights: AbstractRightsForm = AbstractRightsForm()

    /**
     * Options are hidden before createLayout adds the form to the content. createLayout must run
     * here because setCredentials and remove dereference credentialsTable with !!.
     */
    init {
        rights.showExecute(false)
        rights.showCascade(false)
        rights.showCreate(false)
        createLayout()
        center()
    }

    /**
     * Replaces the whole list rather than merging. Clearing the table value afterwards fires the
     * value-change listener, which hides Apply and Done until the user selects again.
     */
    fun setCredentials(credentials: List<CredentialDTO>) {
        credentialContainer.removeAllItems()
        credentialContainer.addAll(credentials)
        credentialContainer.sort(properties, ordering)
        credentialsTable!!.value = null
    }

    /**
     * Removes only the given beans and leaves the rest of the list in place. Clearing the
     * selection also hides the action buttons through the value-change listener.
     */
    fun remove(credentials: List<CredentialDTO>) {
        for (credential: CredentialDTO? in credentials) {
            credentialContainer.removeItem(credential)
        }
        credentialsTable!!.value = null
    }


    /**
     * The table is multi-select, so its value is a Set. The rows are copied into a new list so the
     * caller's list does not change when rows are later removed from the container.
     */
    private fun getSelected(): List<CredentialDTO> {
        val credentials: MutableList<CredentialDTO> = ArrayList<CredentialDTO>()

        val values = credentialsTable!!.value as Set<CredentialDTO>
        val valueIterator: Iterator<CredentialDTO> = values.iterator()
        while (valueIterator.hasNext()) {
            val credential: CredentialDTO = valueIterator.next()
            credentials.add(credential)
        }

        return credentials
    }

    private fun removeSelected() {
        val values = credentialsTable!!.value as Set<CredentialDTO>
        val valueIterator: Iterator<CredentialDTO> = values.iterator()
        while (valueIterator.hasNext()) {
            val credential: CredentialDTO = valueIterator.next()
            credentialContainer.removeItem(credential)
        }

        credentialsTable!!.value = null
    }



    private fun createButtons(): Component? {
        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)


        btnApply = ButtonFactory.createApplyLinkButton()
        btnApply!!.setDescription("Apply selection and continue")
        btnApply!!.setVisible(false)
        btnApply!!.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {
                // Nothing is sent until the rights form reports its options set, so a selection
                // without rights only produces a warning.
                if (rights.optionsSet()) {
                    panel.credentialsSelected(getSelected(), rights.rights)
                    rights.resetOptions()
                    // getSelected is read again here, before the selection is cleared, so it still
                    // returns the same rows that were just passed to the panel.
                    remove(getSelected())
                    showDoneButton(false)
                } else {
                    Notification.show("You need to select rights", Notification.Type.WARNING_MESSAGE)
                }
            }

        })


        btnDone = ButtonFactory.createDoneLinkButton()
        btnDone!!.setDescription("Apply selection and exit")
        btnDone!!.setVisible(false)
        btnDone!!.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {
                // Done follows the same rights check as Apply but closes the window instead of
                // removing rows.
                if (rights.optionsSet()) {
                    panel.credentialsSelected(getSelected(), rights.rights)
                    panel.closeSelector(this@SelectCredentialsWindow)
                    close()
                } else {
                    Notification.show("You need to select rights", Notification.Type.WARNING_MESSAGE)
                }
            }

        })

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.setDescription("Ignore selections and exit")
        btnCancel.addClickListener(object : Button.ClickListener, Serializable {
            override fun buttonClick(clickEvent: Button.ClickEvent?) {
                panel.closeSelector(this@SelectCredentialsWindow)
                close()
            }

        })


        hlButtons.addComponents(btnApply!!, btnDone!!, btnCancel)
        return hlButtons
    }

    /**
     * Apply and Done always change visibility together, so both show or both hide.
     */
    private fun showDoneButton(value: Boolean){
        btnDone!!.setVisible(value)
        btnApply!!.setVisible(value)
    }

    fun createLayout() {
        credentialsTable = TableFactory.createTable()

        credentialsTable!!.containerDataSource = credentialContainer

        credentialsTable!!.isSelectable = true
        credentialsTable!!.isMultiSelect = true
        credentialsTable!!.setMultiSelectMode(
            MultiSelectMode.SIMPLE
        )
        // Sets the table's own sort to name ascending, matching the order setCredentials applies
        // to the container.
        credentialsTable!!.setSortContainerPropertyId(CredentialProperty.Name.getId())
        credentialsTable!!.setSortAscending(true)
        credentialsTable!!.pageLength = 20
        credentialsTable!!.setSizeFull()

        credentialsTable!!.isFilterBarVisible = true
        credentialsTable!!.sort(
            arrayOf<String?>(CredentialProperty.Name.getId()), booleanArrayOf(
                true
            )
        )

        // The first column has an empty header in setColumnHeaders. The other columns come from
        // CredentialProperty ids and are given the headers in the same order.
        credentialsTable!!.setVisibleColumns("selectColumn",
            CredentialProperty.Name.getId(),
            CredentialProperty.TypeName.getId(),
            CredentialProperty.Server.getId(),
            CredentialProperty.Login.getId(),
            CredentialProperty.GroupName.getId()
        )

        credentialsTable!!.setColumnHeaders("",
            "Name",
            "Type",
            "Server",
            "Login",
            "Group"
        )

        credentialsTable!!.addValueChangeListener(object : Property.ValueChangeListener, Serializable {
            override fun valueChange(event: Property.ValueChangeEvent?) {
                // For example, ticking two rows gives a set of size 2, which shows the buttons.
                // Unticking both gives an empty set and hides them. A null value after a reset
                // also hides them.
                if (credentialsTable!!.value == null) {
                    showDoneButton(false)
                } else {
                    val selected: Set<*> = credentialsTable!!.value as Set<CredentialDTO>
                    if (selected.size > 0) {
                        showDoneButton(true)
                    } else {
                        showDoneButton(false)
                    }
                }
            }
        })

        val buttons = createButtons()

        setClosable(true)
        setModal(true)
        setResizable(true)
        setHeight(WINDOW_HEIGHT)
        setWidth(WINDOW_WIDTH)
        // Closing with the window's own close control still tells the panel, so it sees
        // closeSelector however the window is dismissed.
        addCloseListener(object : Window.CloseListener, Serializable {
            override fun windowClose(pE: Window.CloseEvent?) {
                panel.closeSelector(this@SelectCredentialsWindow)
            }
        })


        val content = VerticalLayout()
        content.setSpacing(true)
        content.setSizeFull()
        content.setMargin(true)
        content.addComponents(rights, credentialsTable, buttons)
        content.setComponentAlignment(rights, Alignment.TOP_CENTER)
        content.setComponentAlignment(credentialsTable, Alignment.MIDDLE_LEFT)
        content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)
        // The three ratios add up to 1.0, giving most of the vertical space to the table. The
        // rights form and the button row keep small fixed shares.
        content.setExpandRatio(rights, 0.1f)
        content.setExpandRatio(credentialsTable, 0.85f)
        content.setExpandRatio(buttons, 0.05f)

        setContent(content)
    }

    /**
     * Fixed pixel size for the window. It is applied in createLayout, even though the window is
     * also set resizable.
     */
    companion object {
        private const val WINDOW_HEIGHT: String = "400px"
        private const val WINDOW_WIDTH: String = "500px"
    }
}
