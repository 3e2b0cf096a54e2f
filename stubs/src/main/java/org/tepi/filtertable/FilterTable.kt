// Stand-in for the FilterTable add-on (org.tepi.filtertable.FilterTable), which no registry serves:
// a CustomTable (Vaadin 7's Table) that keeps the filter-bar flag.
package org.tepi.filtertable

import com.vaadin.ui.CustomTable
import com.vaadin.ui.Table

open class FilterTable : CustomTable() {
    /** Set as a property (`isFilterBarVisible = x`) or through [setFilterBarVisible]. */
    @set:JvmName("setFilterBarVisibleProperty")
    var isFilterBarVisible: Boolean = false

    /**
     * Only the flag changes here: unlike FilterTable, no row of filter fields is shown or hidden.
     */
    fun setFilterBarVisible(visible: Boolean) {
        isFilterBarVisible = visible
    }

    /** Off holds back re-rendering of the rows; turned on, the table renders its rows again. */
    var refreshingEnabled: Boolean = true
        set(value) {
            field = value
            if (value) enableContentRefreshing(true) else disableContentRefreshing()
        }

    /** The table's drag mode in CustomTable's terms. */
    var dragMode: CustomTable.TableDragMode
        @JvmName("getCustomDragMode") get() = CustomTable.TableDragMode.valueOf(getDragMode().name)
        @JvmName("setCustomDragMode") set(value) = setDragMode(Table.TableDragMode.valueOf(value.name))
}
