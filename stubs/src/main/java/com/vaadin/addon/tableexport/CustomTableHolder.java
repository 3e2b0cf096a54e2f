// Stand-in for the Table Export add-on's CustomTableHolder (com.vaadin.addon.tableexport), which no
// registry serves: reads a CustomTable's visible columns, headers and rows for ExcelExport.
package com.vaadin.addon.tableexport;

import com.vaadin.data.Property;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CustomTableHolder implements Serializable {
    private final CustomTable table;

    public CustomTableHolder(CustomTable table) {
        this.table = table;
    }

    /** The visible, not collapsed columns in their shown order. */
    public List<Object> getPropertyIds() {
        List<Object> ids = new ArrayList<>();
        for (Object id : table.getVisibleColumns()) {
            if (!table.isColumnCollapsed(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    public String getColumnHeader(Object propertyId) {
        String header = table.getColumnHeader(propertyId);
        return header == null ? String.valueOf(propertyId) : header;
    }

    /** The rows as the table shows them: the container's ids after its filters and sort. */
    public Collection<?> getItemIds() {
        return table.getItemIds();
    }

    /** The cell's value; a generated cell gives its field's or label's value, else its caption. */
    public Object getValue(Object itemId, Object propertyId) {
        Table.ColumnGenerator generator = table.getColumnGenerator(propertyId);
        if (generator == null) {
            Property<?> property = table.getContainerProperty(itemId, propertyId);
            return property == null ? null : property.getValue();
        }
        Object cell = generator.generateCell(table, itemId, propertyId);
        if (cell instanceof Property) {
            return ((Property<?>) cell).getValue();
        }
        if (cell instanceof Component) {
            return ((Component) cell).getCaption();
        }
        return cell;
    }
}
