/*
 * Shows AI token usage for a date range as an HTML summary line and a filterable table grouped by
 * provider, model or project. Entering the view resets the dates to the last 30 days and loads at
 * once, and the Load button repeats the load. loadData turns the picked dates into yyyy-MM-dd
 * strings and calls loadSummary, then loadTable. Each asks aiUsageService for a pair of a numeric
 * result code and a payload, and uses the payload only when the code is 0 and the payload is
 * non-null. The nullable component fields are assigned while init builds the layout, so the later
 * !! reads depend on that having run.
 */
package com.evvabex.system

import com.evvabex.components.PanelLayout
import com.evvabex.rest.ApiConfig
import com.evvabex.utils.ButtonFactory
import com.evvabex.utils.TableFactory
import com.vaadin.data.util.BeanItemContainer
import com.vaadin.navigator.View
import com.vaadin.navigator.ViewChangeListener
import com.vaadin.shared.ui.label.ContentMode
import com.vaadin.ui.Alignment
import com.vaadin.ui.ComboBox
import com.vaadin.ui.HorizontalLayout
import com.vaadin.ui.Label
import com.vaadin.ui.Notification
import com.vaadin.ui.PopupDateField
import com.vaadin.ui.VerticalLayout
import org.tepi.filtertable.FilterTable
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AiUsageView : VerticalLayout(), View {

  /**
   * loadTable empties and refills this container on every load, and the table reads its rows from
   * it.
   */
  private val usageContainer = BeanItemContainer<UsageItem>(UsageItem::class.java)
  private var usageTable: FilterTable? = null
  private var fromDate: PopupDateField? = null
  private var toDate: PopupDateField? = null
  private var viewByCombo: ComboBox? = null
  private var summaryLabel: Label? = null
  /**
   * Formats the dates sent to the service; it is separate from the MM-dd-yyyy display format of
   * the pickers.
   */
  private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")

  init {
    createLayout()
  }

  private fun createLayout() {
    // Each create* call also assigns its component field as a side effect, so all of them are set
    // by the end of init.
    val panel = PanelLayout.Builder()
      .caption("AI Usage")
      .headerComponent(createFilterRow())
      .row(createSummaryRow())
      .table(createUsageTable())
      .build()
    addComponent(panel)
    setSizeFull()
  }

  private fun createFilterRow(): HorizontalLayout {
    val layout = HorizontalLayout()
    layout.setSpacing(true)
    layout.setDefaultComponentAlignment(Alignment.BOTTOM_LEFT)

    fromDate = PopupDateField("From").also {
      it.resolution = PopupDateField.RESOLUTION_DAY
      it.dateFormat = "MM-dd-yyyy"
      it.isImmediate = true
    }

    toDate = PopupDateField("To").also {
      it.resolution = PopupDateField.RESOLUTION_DAY
      it.dateFormat = "MM-dd-yyyy"
      // The upper limit is the time this view was built, so later days stay unselectable until it
      // is rebuilt.
      it.rangeEnd = Date()
      it.isImmediate = true
    }

    viewByCombo = ComboBox("View by").apply {
      addItems("Provider", "Model", "Project")
      // A value is always selected, so the String cast in loadTable does not meet null.
      isNullSelectionAllowed = false
      value = "Provider"
      isImmediate = true
      setWidth("120px")
    }

    val loadButton = ButtonFactory.createLinkButton("Load").apply {
      addClickListener { loadData() }
    }

    layout.addComponents(fromDate, toDate, viewByCombo, loadButton)
    return layout
  }

  private fun createSummaryRow(): HorizontalLayout {
    val layout = HorizontalLayout()
    layout.setSpacing(true)
    layout.setWidth("100%")
    summaryLabel = Label("", ContentMode.HTML)
    layout.addComponent(summaryLabel)
    return layout
  }

  private fun createUsageTable(): FilterTable {
    val table = TableFactory.createTable()
    table.containerDataSource = usageContainer
    table.setVisibleColumns(
      "selectColumn", "name", "inputTokens", "outputTokens",
      "totalTokens", "requestCount", "estimatedCost"
    )
    table.setColumnHeaders(
      "", "Name", "Input Tokens", "Output Tokens",
      "Total Tokens", "Requests", "Est. Cost"
    )
    table.isSelectable = false
    table.setSizeFull()
    usageTable = table
    return table
  }

  override fun enter(event: ViewChangeListener.ViewChangeEvent) {
    // Runs on every navigation here, so it overwrites any dates the user picked earlier.
    setDefaultDates()
    loadData()
  }

  private fun setDefaultDates() {
    val today = LocalDate.now()
    val thirtyDaysAgo = today.minusDays(30)

    val calendar = Calendar.getInstance()

    // Calendar months are zero-based, so monthValue 3 becomes month 2. Milliseconds keep their
    // current value, but toLocalDate drops the time anyway.
    calendar.set(thirtyDaysAgo.year, thirtyDaysAgo.monthValue - 1, thirtyDaysAgo.dayOfMonth, 0, 0, 0)
    fromDate!!.setValue(calendar.time)

    calendar.set(today.year, today.monthValue - 1, today.dayOfMonth, 23, 59, 59)
    toDate!!.setValue(calendar.time)
  }

  private fun loadData() {
    val fromDateValue = fromDate!!.value
    val toDateValue = toDate!!.value
    // Either picker is null once the user clears it.
    if (fromDateValue == null || toDateValue == null) {
      Notification.show("Please select From and To dates", Notification.Type.WARNING_MESSAGE)
      return
    }

    // Only the calendar day in the default time zone survives, so the request always covers whole
    // days.
    val from = toLocalDate(fromDateValue)
    val to = toLocalDate(toDateValue)
    val fromStr = from.format(dateFormat)
    val toStr = to.format(dateFormat)

    loadSummary(fromStr, toStr)
    loadTable(fromStr, toStr)
  }

  private fun loadSummary(fromStr: String, toStr: String) {
    val usagePair = ApiConfig.restService.aiUsageService.usageTotal(fromStr, toStr)
    // A result code that is not a Number throws a ClassCastException here.
    val rc1 = (usagePair.first as Number).toInt()
    @Suppress("UNCHECKED_CAST")
    val total = usagePair.second as Map<String, Any>?
    if (rc1 == 0 && total != null) {
      val inputTokens = toLong(total["inputTokens"])
      val outputTokens = toLong(total["outputTokens"])
      val totalTokens = toLong(total["totalTokens"])
      val requestCount = toInt(total["requestCount"])
      val estimatedCost = toDouble(total["estimatedCost"])

      val nf = NumberFormat.getNumberInstance()
      // Counts use the default locale, but cost is always US-dollar formatted: 1234.5 shows as
      // $1,234.50.
      val cf = NumberFormat.getCurrencyInstance(Locale.US)

      summaryLabel!!.value = "<b>Total:</b> ${nf.format(totalTokens)} tokens " +
        "(${nf.format(inputTokens)} in / ${nf.format(outputTokens)} out) | " +
        "${nf.format(requestCount)} requests | ${cf.format(estimatedCost)}"
    } else {
      // A failed or empty response clears the label, so no stale totals stay on screen.
      summaryLabel!!.value = ""
    }
  }

  private fun loadTable(fromStr: String, toStr: String) {
    val viewBy = viewByCombo!!.value as String
    // The else branch gives code 0 with an empty list, which leaves the table empty.
    val usagePair = when (viewBy) {
      "Project" -> ApiConfig.restService.aiUsageService.usageByProject(fromStr, toStr)
      "Model" -> ApiConfig.restService.aiUsageService.usageByModel(fromStr, toStr)
      "Provider" -> ApiConfig.restService.aiUsageService.usageByProvider(fromStr, toStr)
      else -> Pair(0, emptyList<Map<String, Any>>())
    }
    val rc = (usagePair.first as Number).toInt()
    @Suppress("UNCHECKED_CAST")
    val usageList = usagePair.second as List<Map<String, Any>>?

    usageContainer.removeAllItems()

    if (rc == 0 && usageList != null) {
      val items = usageList.map { row ->
        UsageItem(
          name = row["name"]?.toString() ?: "",
          inputTokens = toLong(row["inputTokens"]),
          outputTokens = toLong(row["outputTokens"]),
          totalTokens = toLong(row["totalTokens"]),
          requestCount = toInt(row["requestCount"]),
          estimatedCost = toDouble(row["estimatedCost"])
        )
      }
      usageContainer.addAll(items)
      // false means descending, so the row with the most tokens comes first.
      usageContainer.sort(arrayOf<Any>("totalTokens"), booleanArrayOf(false))
    }
  }

  /**
   * Reads the fields in the default time zone, which matches how setDefaultDates built the values.
   */
  private fun toLocalDate(date: Date): LocalDate {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
  }

  // Accepts numbers or numeric strings; anything else counts as zero.
  private fun toLong(value: Any?): Long = when (value) {
    is Number -> value.toLong()
    is String -> value.toLongOrNull() ?: 0L
    else -> 0L
  }

  /**
   * Works like toLong, except that the string "12.5" gives 0 while the number 12.5 truncates to
   * 12.
   */
  private fun toInt(value: Any?): Int = when (value) {
    is Number -> value.toInt()
    is String -> value.toIntOrNull() ?: 0
    else -> 0
  }

  /**
   * Works like toLong: non-numeric strings and other types give 0.0.
   */
  private fun toDouble(value: Any?): Double = when (value) {
    is Number -> value.toDouble()
    is String -> value.toDoubleOrNull() ?: 0.0
    else -> 0.0
  }
}
