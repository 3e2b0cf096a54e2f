/*
 * Holds the display settings of one named view: a set of tables, each with an ordered list of
 * columns that carry a width and a collapse flag. Tables and columns are found by case-insensitive
 * linear scans over their names. TableSettings and ColumnSettings are inner, non-static classes,
 * so they are created through addTable and addColumn on an existing owner. getTables and
 * getColumns return the live collections, so changes made through them alter the stored settings.
 */
package com.evvabex.system.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ViewSettings {
    private String name = "";
    /**
     * addTable does not check names, so callers that must not get a second table with the same
     * name should go through getOrAddTable.
     */
    private Set<TableSettings> tables = new HashSet<>();

    public ViewSettings(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addTable(String name) {
        tables.add(new TableSettings(name));
    }

    public Set<TableSettings> getTables() {
        return tables;
    }

    /**
     * Returns null when no table matches; getTable("JOBS") finds a table added as "jobs".
     */
    public TableSettings getTable(String tablename) {
        TableSettings t = null;

        for (TableSettings tbl : tables) {
            if (tbl.name.equalsIgnoreCase(tablename)) {
                t = tbl;
                break;
            }
        }
        return t;
    }

    /**
     * Looks up first and adds only when absent, then looks up again so the caller gets the
     * instance stored in the set; calling it with "Jobs" after "jobs" returns that same table.
     */
    public TableSettings getOrAddTable(String tablename) {
        TableSettings t = getTable(tablename);
        if (t == null) {
            addTable(tablename);
            t = getTable(tablename);
        }
        return t;
    }

    public void clear() {
        tables.clear();
    }


    public class TableSettings {
        private String name = "";
        private List<ColumnSettings> columns = new ArrayList<>();

        public TableSettings(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * A null name is ignored; an existing name only gets its width replaced and keeps its
         * collapse flag. Example: addColumn("Status", 150, true) then addColumn("status", 200,
         * false) leaves one column "Status" with width 200 and collapse true.
         */
        public void addColumn(String name, Integer width, Boolean collapsed) {
            if (name != null) {
                ColumnSettings c = getColumn(name);
                if (c == null) {
                    columns.add(new ColumnSettings(name, width, collapsed));
                } else {
                    c.setWidth(width);
                }
            }
        }

        public List<ColumnSettings> getColumns() {
            return columns;
        }

        public ColumnSettings getColumn(String columnname) {
            ColumnSettings c = null;
            for (ColumnSettings col : columns) {
                if (col.name.equalsIgnoreCase(columnname)) {
                    c = col;
                    break;
                }
            }
            return c;
        }

        /**
         * Names come back in insertion order because columns is a list.
         */
        public List<String> getColumnNames() {
            List<String> names = new ArrayList<>();
            for (ColumnSettings c : columns) {
                names.add(c.getName());
            }
            return names;
        }

        public void clear() {
            columns.clear();
        }

        public class ColumnSettings {
            private String name = "";
            private Integer width = 100;
            private Boolean collapse = false;

            public String getName() {
                return this.name;
            }

            public void setName(String value) {
                this.name = value;
            }

            public Integer getWidth() {
                return this.width;
            }

            public void setWidth(Integer value) {
                this.width = value;
            }

            public Boolean getCollapse() {
                return this.collapse;
            }

            public void setCollapse(Boolean value) {
                this.collapse = value;
            }

            /**
             * The field defaults of 100 and false are overwritten here by the arguments, even when
             * those are null.
             */
            ColumnSettings(String name, Integer width, Boolean collapse) {
                this.name = name;
                this.width = width;
                this.collapse = collapse;
            }
        }
    }
}
