/*
 * Presents AI triggers in a modal, filterable, multi-select table and hands the chosen ones back
 * to a JobPropertiesPanel. Callers load rows with setAiTriggers and can drop rows with
 * removeAiTriggers, and both of these clear the current selection. The table's value-change
 * listener shows the Done button only while at least one row is selected. Done passes the
 * selection to panel.aiTriggersSelected and then closes the window, while Cancel just closes it.
 * createLayout runs from init and builds the table, the button row and the window content.
 */
package com.evvabex.jobmanagement.components

import com.evvabex.intouch.common.dto.AiTriggerDTO
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.evvabex.utils.styled
import com.vaadin.data.Property
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.shared.ui.MultiSelectMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.Button
import com.vaadin.ui.Component
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.VerticalLayout
import com.vaadin.ui.Window

import de.steinwedel.messagebox.ButtonId
import de.steinwedel.messagebox.Icon
import de.steinwedel.messagebox.MessageBox

import java.io.Serializable

import org.tepi.filtertable.FilterTable

public class SelectAiTriggersWindow(panel: JobPropertiesPanel) : Window("Select AI Triggers") {
    companion object {
        private const val WINDOW_HEIGHT = "500px"
        private const val WINDOW_WIDTH = "800px"
    }

    var panel: JobPropertiesPanel = panel
    /**
     * The item ids of this container are the AiTriggerDTO beans themselves, which is why the
     * table's selection can be read back as a set of DTOs.
     */
    var aiTriggerContainer: BeanItemContainer<AiTriggerDTO> = BeanItemContainer(AiTriggerDTO::class.java)
    var aiTriggersTable = TableFactory.createTable()

    /**
     * Assigned in createButtons; the button starts hidden and is toggled only through
     * showDoneButton.
     */
    var btnDone: Button? = null

    init {
        createLayout()

        center()
    }


    /**
     * Replaces every row, and a null list leaves the table empty. Setting the table value to null
     * drops any earlier selection.
     */
    public fun setAiTriggers(aiTriggers: List<AiTriggerDTO>?) {
        aiTriggerContainer.removeAllItems()
        if (aiTriggers != null) aiTriggerContainer.addAll(aiTriggers)
        aiTriggersTable!!.value = null
    }

    /**
     * Rows are matched by id rather than by instance; for example, passing DTOs with ids 3 and 7
     * removes every row whose id is 3 or 7. Removal walks a separate filtered list instead of the
     * container's live item ids while it deletes.
     */
    public fun removeAiTriggers(aiTriggers: List<AiTriggerDTO>) {
        val ids = aiTriggers.map { it.id }
        aiTriggerContainer.itemIds
                .filter { it.id in ids }
                .toMutableList()
                .forEach { aiTriggerContainer.removeItem(it) }
        aiTriggersTable!!.value = null
    }

    /**
     * In multi-select mode the table value is the set of selected item ids; copying it gives a
     * list, so two ticked rows yield a two-element list.
     */
    private fun getSelectedAiTriggers(): List<AiTriggerDTO> {
        val aiTriggers = ArrayList<AiTriggerDTO>()

        @Suppress("unchecked_cast")
        (aiTriggersTable!!.value as Set<AiTriggerDTO>).forEach { aiTriggers.add(it) }

        return aiTriggers
    }


    private fun createButtons(): Component {
        val hlButtons = HorizontalLayout()
        hlButtons.setSpacing(true)

        btnDone = ButtonFactory.createDoneLinkButton()
        btnDone!!.setDescription("Apply selection and exit")
        btnDone!!.setVisible(false)
        btnDone!!.addClickListener(object : Button.ClickListener {
            override fun buttonClick(clickEvent: Button.ClickEvent) {
                // The empty case is still handled here, showing a warning box and leaving the
                // window open instead of calling the panel.
                if (getSelectedAiTriggers().size > 0) {
                    panel.aiTriggersSelected(getSelectedAiTriggers())
                    close()
                } else {
                    MessageBox.showPlain(Icon.WARN, "Add AI Triggers", "You have not selected any AI triggers.", ButtonId.OK).styled()
                }
            }
        })

        val btnCancel = ButtonFactory.createCancelLinkButton()
        btnCancel.setDescription("Ignore selections and exit")
        btnCancel.addClickListener(object : Button.ClickListener, Serializable {
            override fun buttonClick(clickEvent: com.vaadin.ui.Button.ClickEvent) {
                close()
            }
        })

        hlButtons.addComponents(btnDone, btnCancel)
        return hlButtons
    }

    private fun showDoneButton(value: Boolean) {
        btnDone!!.setVisible(value)
    }

    public fun createLayout() {
        // Replaces the table built by the property initializer, so the container binding and the
        // listener below apply to the table that actually appears on screen.
        aiTriggersTable = TableFactory.createTable()

        aiTriggersTable.setContainerDataSource(aiTriggerContainer)
        aiTriggersTable.setVisibleColumns("selectColumn",  "name")
        aiTriggersTable.setColumnHeaders("", "AI Trigger")
        aiTriggersTable.setSelectable(true)
        aiTriggersTable.setMultiSelect(true)
        aiTriggersTable.setMultiSelectMode(MultiSelectMode.SIMPLE)
        aiTriggersTable.setSortContainerPropertyId("name")
        aiTriggersTable.setSortAscending(true)
        aiTriggersTable.setPageLength(20)
        aiTriggersTable.setSizeFull()
        aiTriggersTable.setFilterBarVisible(true)
        aiTriggersTable.sort(arrayOf("name"), booleanArrayOf(true))

        aiTriggersTable.addValueChangeListener(object : Property.ValueChangeListener {
            override fun valueChange(valueChangeEvent: com.vaadin.data.Property.ValueChangeEvent) {
                showDoneButton(getSelectedAiTriggers().size > 0)
            }
        })

        val buttons = createButtons()

        setClosable(true)
        setModal(true)
        setResizable(true)

        setHeight(WINDOW_HEIGHT)
        setWidth(WINDOW_WIDTH)

        val content = VerticalLayout()
        content.setSpacing(true)
        content.setSizeFull()
        content.setMargin(true)
        content.addComponents(aiTriggersTable, buttons)
        content.setComponentAlignment(buttons, Alignment.BOTTOM_CENTER)
        // These ratios give the table nearly all of the height inside the 500px window, leaving a
        // thin strip at the bottom center for the buttons.
        content.setExpandRatio(aiTriggersTable, 0.95f)
        content.setExpandRatio(buttons, 0.05f)

        setContent(content)
    }
}
