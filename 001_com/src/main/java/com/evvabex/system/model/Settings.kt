package com.evvabex.system.model

import com.evvabex.activity.ActiveJobsView
import com.evvabex.activity.CompleteJobsView
import com.evvabex.jobmanagement.JobsView
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.io.Reader
import java.util.HashSet
import org.jdom2.Document
import org.jdom2.Element
import org.jdom2.JDOMException
import org.jdom2.input.SAXBuilder

/**
 * Holds the intouch ui settings.
 * Locates the settings xml file from the system properties, reads it and makes
 * the data available.
 */
class Settings {
	/**
	 * @return the configured servers
	 */
	val servers: MutableSet<AutomationServer> = HashSet()
	/**
	 * @return A set of the views to be displayed.
	 */
	val views: MutableSet<ViewSettings> = HashSet()

	var doc: Document? = null

	init {
		home = System.getProperty("intouch.home")
		if (home == null) {
			home = System.getenv(HOME_ENVIRONMENT_VARIABLE)
		}
		settings_file = System.getProperty("intouch.settings_file")
		if (settings_file == null) {
			// A set but empty property falls back to the default path, same as an unset one; an
			// unset home gives a path starting with "null".
			settings_file = "" + home + "/config/intouchui_settings.xml"
		} else if (settings_file!!.length == 0) {
			settings_file = "" + home + "/config/intouchui_settings.xml"
		}

		var file: Reader? = null
		try {
			file = FileReader(settings_file)
		} catch (e: FileNotFoundException) {
			val s = FATAL + "Exception opening settings file : " + settings_file
			println(s)
		}

		try {
			// External entities and DTDs are not loaded from the settings file
			val builder = SAXBuilder()
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false)
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
			// If the file could not be opened, file is still null here; the failure surfaces
			// through the catch blocks below, so the constructor never throws for a missing or
			// malformed file and the sets stay empty.
			this.doc = builder.build(file)
			if (this.doc != null) {
				loadServerSettings()
				loadViewSettings()
			} else {
				val s = FATAL + "Exception reading XML from settings file : " + settings_file
				println(s)
			}
		} catch (e: JDOMException) {
			val s = FATAL + e.message + " - Reading settings file : " + settings_file
			println(s)
		} catch (e: IOException) {
			val s = FATAL + e.message + " - opening settings file : " + settings_file
			println(s)
		}
	}

	private fun loadServerSettings() {
		doc?.rootElement?.let { root ->
			root.getChildren(TAG_SERVER)?.filterIsInstance<Element>()
					?.filter { it.name.equals(TAG_SERVER, ignoreCase = true) }
					?.forEach { element ->
						val server = AutomationServer()
						// Each attribute falls back to its default, so an empty server element
						// yields name "intouch" on localhost port 2200.
						server.name = element.getAttributeValue(TAG_NAME, "intouch")
						server.controller = element.getAttributeValue(TAG_HOST, "localhost")
						server.port = element.getAttributeValue(TAG_PORT, "2200")
						server.url = element.getAttributeValue(TAG_URL, "http://localhost:2200")
						// Servers go into a HashSet, so duplicates are removed only as far as
						// AutomationServer defines equality.
						servers.add(server)
					}
		}
	}

	private fun loadViewSettings() {
		// Normally unreachable because the constructor only loads views after a document was
		// built.
		val root = doc?.rootElement ?: run {
			println(FATAL + settings_file + " does not contain root element - xml parsing failed.")
			return
		}

		root.getChild(TAG_VIEWS)?.children?.filterIsInstance<Element>()
				?.filter { it.name.equals(TAG_VIEW, ignoreCase = true) }
				?.forEach { parseViewElement(it) }
	}

	private fun parseViewElement(eView: Element) {
		val viewName = eView.getAttributeValue(TAG_NAME) ?: run {
			println(ERROR + "view name attribute missing")
			return
		}

		// Views are matched ignoring case, so "Active" and "active" share one ViewSettings; a
		// repeated view element adds its tables to the existing entry.
		if (getView(viewName) == null) {
			views.add(ViewSettings(viewName))
		}

		eView.children.filterIsInstance<Element>().forEach { eTable ->
			eTable.getAttributeValue(TAG_NAME) ?.let {
				// Elements are treated as tables by position alone, whatever their tag name.
				parseTableElement(viewName, eTable)
			} ?: println(ERROR + "table name attribute missing")
		}
	}

	private fun parseTableElement(view: String, eTable: Element) {
		require(eTable != null) { "eTable cannot be null" }

		val table = eTable.getAttributeValue(TAG_NAME)
		val validViews = listOf(VIEW_ACTIVE, VIEW_COMPLETED, VIEW_JOBS)
		
		if (!validViews.any { it.equals(view, ignoreCase = true) }) {
			println(ERROR + "unknown view: " + view + " - possible values are: " + validViews.joinToString(", "))
			return
		}

		// Only the jobs table is accepted in any view; other tables are reported and skipped
		// without touching the view.
		if (!table.equals(TABLE_JOBS, ignoreCase = true)) {
			println(ERROR + "table: " + table + " is not used in view: " + view)
			return
		}

		// The non-null assertion holds because parseViewElement adds the view before calling here.
		val viewTable = getView(view)!!.getOrAddTable(table)
		loadTableColumns(viewTable, eTable)

		// Columns are stored before validation, so invalid names are reported but still kept in
		// the table.
		val invalidNames = when {
			view.equals(VIEW_ACTIVE, ignoreCase = true) -> ActiveJobsView.validateColumnNames(viewTable.columnNames)
			view.equals(VIEW_COMPLETED, ignoreCase = true) -> CompleteJobsView.validateColumnNames(viewTable.columnNames)
			view.equals(VIEW_JOBS, ignoreCase = true) -> JobsView.validateColumnNames(viewTable.columnNames)
			else -> null
		}

		invalidNames?.forEach { name ->
			println(ERROR + "view: " + view + " table: " + table + " column: " + name + " is not valid")
		}
	}

	private fun loadTableColumns(table: ViewSettings.TableSettings, eTable: Element) {
		val children = eTable.children
		children.filterIsInstance<Element>().forEach { eColumn ->
			val name = eColumn.getAttributeValue(TAG_NAME) ?: run {
				println(ERROR + "table name attribute missing")
				return@forEach
			}

			// A missing width becomes 0; a present but non-numeric width drops only that column,
			// e.g. width="wide" logs an error and the next column is still read.
			val width = eColumn.getAttributeValue(TAG_WIDTH, "0")
				.toIntOrNull() ?: run {
				println(ERROR + "table width: " + eColumn.getAttributeValue(TAG_WIDTH) + " is not a number")
				return@forEach
			}

			// Any collapse value other than "true" in any case, including a missing attribute,
			// means false.
			val collapse = eColumn.getAttributeValue(TAG_COLLAPSE, TAG_FALSE)
				.equals(TAG_TRUE, ignoreCase = true)

			table.addColumn(name, width, collapse)
		}
	}

	fun getView(name: String?): ViewSettings? {
		return views.find { it.name.equals(name, ignoreCase = true) }
	}

	fun getColumns(view: String?, table: String?): List<ViewSettings.TableSettings.ColumnSettings>? {
		// Throws if the view is not configured; null is returned only when either argument is
		// null.
		return if (view == null || table == null) null else getView(view)!!.getTable(table).columns
	}

	fun getFqnServers(): List<String> {
		return servers.map { it.fqn }
	}

	fun getUrls(): List<String> {
		// Throws if any server has a null url.
		return servers.map { it.url!! }
	}

	companion object {
		/** The name of the java system property used to set the properties file path */
		const val PROPERTIES_PROPERTY = "intouch.properties_file"
		/** The name of the java system property used to set the settings file path */
		const val SETTINGS_PROPERTY = "intouch.settings_file"
		/** The name of the java system property used to set the install home directory path */
		const val HOME_PROPERTY = "intouch.home"
		/** The name of the environment variable used to set the install home directory path */
		const val HOME_ENVIRONMENT_VARIABLE = "INTOUCH_HOME"
		/** The settings xml tag for a url */
		const val TAG_URL = "url"
		/** The settings xml tag for a server */
		const val TAG_SERVER = "server"
		/** The settings xml tag for a name */
		const val TAG_NAME = "name"
		/** The settings xml tag for a server host */
		const val TAG_HOST = "host"
		/** The settings xml tag for a server port */
		const val TAG_PORT = "port"
		/** The name of the active jobs view */
		const val VIEW_ACTIVE = "active"
		/** The name of the completed jobs view */
		const val VIEW_COMPLETED = "completed"
		/** The name of the jobs view */
		const val VIEW_JOBS = "jobs"
		/** The name of the jobs table */
		const val TABLE_JOBS = "jobs"

		private const val TAG_VIEWS = "views"
		private const val TAG_VIEW = "view"
		private const val TAG_TABLE = "table"
		private const val TAG_COLUMN = "column"
		private const val TAG_WIDTH = "width"
		private const val TAG_COLLAPSE = "collapse"
		private const val TAG_TRUE = "true"
		private const val TAG_FALSE = "false"

		private const val ERROR = "ERROR: "
		private const val FATAL = "FATAL: "
		// The intouch installation directory
		private var home: String? = ""
		// The names of the files to be read
		private const val properties_file = ""
		/**
		 * Kept in the companion, so every Settings instance overwrites the same path and home; the
		 * last constructed instance wins.
		 */
		private var settings_file: String? = ""
	}
}
