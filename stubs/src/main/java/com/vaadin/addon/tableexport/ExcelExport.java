// Stand-in for the Table Export add-on's ExcelExport (com.vaadin.addon.tableexport), which no
// registry serves: writes the table's visible columns and rows to an .xls workbook with Apache POI.
// The caller streams getWorkbook() to the browser.
package com.vaadin.addon.tableexport;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.WorkbookUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ExcelExport implements Serializable {
    private final CustomTableHolder holder;
    private final String sheetName;
    private String reportTitle;
    private boolean displayTotals = true;
    private transient Workbook workbook;

    /** The export file name is the caller's: it names the download it offers. */
    public ExcelExport(CustomTableHolder holder, String sheetName, String reportTitle, String exportFileName) {
        // The export file name is dropped here, while the add-on keeps it as the name of the file
        // its export() sends to the browser; this stub has no export() at all.
        this.holder = holder;
        this.sheetName = sheetName;
        this.reportTitle = reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public void setDisplayTotals(boolean displayTotals) {
        this.displayTotals = displayTotals;
    }

    public Workbook getWorkbook() {
        return workbook;
    }

    /** Builds the workbook: title row, header row, one row per table row, then totals if asked. */
    public void convertTable() {
        workbook = new HSSFWorkbook();
        Sheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(sheetName));
        List<Object> columns = holder.getPropertyIds();

        Font bold = workbook.createFont();
        bold.setBold(true);
        CellStyle boldStyle = workbook.createCellStyle();
        boldStyle.setFont(bold);
        CellStyle dateStyle = workbook.createCellStyle();
        dateStyle.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat("yyyy-mm-dd hh:mm:ss"));

        int rowNum = 0;
        if (reportTitle != null && !reportTitle.isEmpty()) {
            Cell title = sheet.createRow(rowNum++).createCell(0);
            title.setCellValue(reportTitle);
            title.setCellStyle(boldStyle);
            if (columns.size() > 1) {
                sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, columns.size() - 1));
            }
        }

        Row header = sheet.createRow(rowNum++);
        for (int c = 0; c < columns.size(); c++) {
            Cell cell = header.createCell(c);
            cell.setCellValue(holder.getColumnHeader(columns.get(c)));
            cell.setCellStyle(boldStyle);
        }

        double[] totals = new double[columns.size()];
        boolean[] numeric = new boolean[columns.size()];
        for (Object itemId : holder.getItemIds()) {
            Row row = sheet.createRow(rowNum++);
            for (int c = 0; c < columns.size(); c++) {
                Object value = holder.getValue(itemId, columns.get(c));
                if (value == null) {
                    continue;
                }
                Cell cell = row.createCell(c);
                if (value instanceof Number) {
                    double number = ((Number) value).doubleValue();
                    cell.setCellValue(number);
                    totals[c] += number;
                    numeric[c] = true;
                } else if (value instanceof Date) {
                    cell.setCellValue((Date) value);
                    cell.setCellStyle(dateStyle);
                } else if (value instanceof Boolean) {
                    cell.setCellValue((Boolean) value);
                } else {
                    cell.setCellValue(value.toString());
                }
            }
        }

        if (displayTotals) {
            Row row = sheet.createRow(rowNum);
            for (int c = 0; c < columns.size(); c++) {
                if (numeric[c]) {
                    Cell cell = row.createCell(c);
                    cell.setCellValue(totals[c]);
                    cell.setCellStyle(boldStyle);
                }
            }
        }
    }
}
