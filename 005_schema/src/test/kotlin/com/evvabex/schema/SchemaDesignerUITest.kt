/*
 * Drives SchemaDesignerUI entirely on the server: each test gets a fresh UI, started through its
 * protected init by reflection, and finds components by walking the component tree and matching
 * captions. Helpers click buttons, set fields in the field editor, read the field table's names
 * and steer the file browser dialog; notifications are read from the Page's private list. The
 * tests then check field editing, preview rules, saving and opening in temporary directories, and
 * error reporting.
 */
package com.evvabex.schema

import com.vaadin.server.Page
import com.vaadin.server.VaadinRequest
import com.vaadin.ui.AbstractField
import com.vaadin.ui.Button
import com.vaadin.ui.CheckBox
import com.vaadin.ui.ComboBox
import com.vaadin.ui.Component
import com.vaadin.ui.HasComponents
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.Table
import com.vaadin.ui.UI
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

/** Drives SchemaDesignerUI server-side, through its buttons, forms and the file browser dialog. */
class SchemaDesignerUITest {

    /**
     * A new UI per test, since JUnit makes a new test class instance for each test method.
     */
    private val ui = SchemaDesignerUI()

    @BeforeEach
    fun start() {
        UI.setCurrent(ui)
        // init is protected on UI, so it is called by reflection; the VaadinRequest is a proxy
        // that answers null to every method.
        UI::class.java.getDeclaredMethod("init", VaadinRequest::class.java).apply { isAccessible = true }
            .invoke(ui, java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VaadinRequest::class.java)) { _, _, _ -> null })
    }

    @AfterEach
    fun stop() = UI.setCurrent(null)

    /**
     * Depth-first list of the component and all its descendants, parent first.
     */
    private fun all(c: Component): List<Component> = listOf(c) + ((c as? HasComponents)?.flatMap { all(it) } ?: emptyList())
    private val editor get() = all(ui).filterIsInstance<FieldEditorPanel>().single()
    private val preview get() = all(ui).filterIsInstance<PreviewPanel>().single()
    /**
     * Clicks the first button with this caption under root; first throws NoSuchElementException
     * when none matches.
     */
    private fun click(caption: String, root: Component = ui) =
        all(root).filterIsInstance<Button>().first { it.caption == caption }.click()
    /**
     * Sets the first editor field with this caption, cast to AbstractField<Any> so any value type
     * can go in.
     */
    @Suppress("UNCHECKED_CAST")
    private fun set(caption: String, value: Any) =
        (all(editor).filterIsInstance<AbstractField<*>>().first { it.caption == caption } as AbstractField<Any>).setValue(value)
    /**
     * The name property of every row in the editor's single field table, in item order.
     */
    private fun names(): List<Any?> {
        val table = all(editor).filterIsInstance<Table>().single()
        return table.itemIds.map { table.getContainerProperty(it, "name").value }
    }
    /**
     * Selects the row whose item id is index, so select(1) picks the second field.
     */
    private fun select(index: Int) { all(editor).filterIsInstance<Table>().single().value = index }

    /**
     * Reads Page's private notifications list by reflection; a missing list reads as empty.
     */
    @Suppress("UNCHECKED_CAST")
    private fun notifications(): List<String> = Page::class.java.getDeclaredField("notifications")
        .apply { isAccessible = true }.get(ui.page).let { it as? List<Notification> ?: emptyList() }.map { it.caption }

    /** Points the open file browser at [dir], then picks [name] in its table or types it as a new file name. */
    @Suppress("UNCHECKED_CAST")
    private fun browse(dir: File, name: String, typed: Boolean = false) {
        // Exactly one file browser dialog must be open; single fails otherwise.
        val dialog = ui.windows.filterIsInstance<FileBrowserDialog>().single()
        val path = all(dialog).filterIsInstance<com.vaadin.ui.TextField>().single()
        path.value = dir.path
        // Go lists dir in the dialog's table before a name is picked from it.
        click("Go", dialog)
        // A typed name goes in as a full path; otherwise the row is picked by its index in the
        // table's data list of files.
        if (typed) path.value = File(dir, name).path
        else all(dialog).filterIsInstance<Table>().single().let { t -> t.value = (t.data as List<File>).indexOfFirst { it.name == name } }
        click("Select", dialog)
    }

    /**
     * Each name adds a field, sets its Name in the editor and applies it.
     */
    private fun addNamed(vararg fieldNames: String) = fieldNames.forEach { click("Add Field"); set("Name", it); click("Apply") }

    @Test
    fun `new schema adds, removes and reorders fields`() {
        // After New clears stale, three fields are added and one removed; selecting row 1 and
        // moving it up leaves newField2 before newField1.
        addNamed("stale")
        click("New")
        repeat(3) { click("Add Field") }
        click("Remove")
        select(1)
        click("▲")
        assertEquals(listOf("newField2", "newField1"), names())
    }

    @Test
    fun `applied properties drive the preview's visibility rules and array table`() {
        // Rows 0 to 2 are useProxy, proxyHost and headers, in the order added.
        addNamed("useProxy", "proxyHost", "headers")
        select(0); set("Type", "boolean"); click("Apply")
        select(1); set("Label", "Proxy host"); set("Show When", "useProxy"); set("Group", "Network"); click("Apply")
        select(2); set("Type", "array"); set("Item Schema (JSON)", """{"key":{"type":"string","label":"Key"}}"""); click("Apply")

        // The row holding the Proxy host label stays hidden until the useProxy checkbox is ticked,
        // because Show When names useProxy.
        val hostRow = all(preview).filterIsInstance<Label>().single { "Proxy host" in it.value }.parent
        assertFalse(hostRow.isVisible)
        all(preview).filterIsInstance<CheckBox>().single().value = true
        assertTrue(hostRow.isVisible)
        // The array's item schema becomes the preview table's columns, so column key is headed
        // Key.
        assertEquals("Key", all(preview).filterIsInstance<Table>().single().getColumnHeader("key"))

        // A credential schema renders flat: no group header.
        all(preview).filterIsInstance<ComboBox>().first().value = "Credential Schema"
        assertTrue(all(preview).filterIsInstance<Label>().none { "Network" in it.value })
    }

    @Test
    fun `save, save as and open go through the file browser`(@TempDir dir: File) {
        // other.json exists beforehand so Save As has a file to pick and overwrite.
        File(dir, "other.json").writeText("[]")
        addNamed("host")
        click("Save")
        // The name is typed without an extension and is expected on disk as mine.json.
        browse(dir, "mine", typed = true)
        assertTrue(File(dir, "mine.json").readText().contains("\"host\""))

        addNamed("port")
        click("Save As...")
        browse(dir, "other.json")
        assertTrue(File(dir, "other.json").readText().contains("\"port\""))

        // New then Open reloads mine.json, which holds only host, since port went to other.json.
        click("New")
        click("Open...")
        browse(dir, "mine.json")
        assertEquals(listOf("host"), names())
    }

    @Test
    fun `opening a file that is not a schema reports it and keeps the fields`(@TempDir dir: File) {
        // Valid JSON, but an object rather than a field array, so it cannot be read as a schema.
        File(dir, "settings.json").writeText("""{"title":"not a schema"}""")
        addNamed("kept")
        click("Open...")
        browse(dir, "settings.json")
        // The failure must show as one notification while the existing fields stay; the
        // notification list doubles as the assertion message.
        assertTrue(notifications().single().startsWith("Error loading: Cannot deserialize"), notifications().toString())
        assertEquals(listOf("kept"), names())
    }
}
