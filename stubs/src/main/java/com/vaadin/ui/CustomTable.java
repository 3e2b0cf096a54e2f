// Stand-in for the FilterTable add-on's CustomTable (com.vaadin.ui.CustomTable), which no registry
// serves: Vaadin 7's own Table, with a column generator that hands the generated cell a CustomTable.
package com.vaadin.ui;

public class CustomTable extends Table {

    /** Table's column generator, called with the CustomTable as its source. */
    public interface ColumnGenerator extends Table.ColumnGenerator {
        Object generateCell(CustomTable source, Object itemId, Object columnId);

        @Override
        default Object generateCell(Table source, Object itemId, Object columnId) {
            return generateCell((CustomTable) source, itemId, columnId);
        }
    }

    public enum Align {
        LEFT, CENTER, RIGHT
    }

    public enum TableDragMode {
        NONE, ROW, MULTIROW
    }

    public void setColumnAlignment(Object propertyId, Align alignment) {
        super.setColumnAlignment(propertyId, Table.Align.valueOf(alignment.name()));
    }

    public void addGeneratedColumn(Object id, ColumnGenerator generatedColumn) {
        super.addGeneratedColumn(id, generatedColumn);
    }
}
