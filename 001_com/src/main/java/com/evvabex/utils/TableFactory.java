package com.evvabex.utils;

import com.evvabex.InTouchUI;
import com.vaadin.data.Container;
import com.vaadin.data.Property;
import com.vaadin.server.ClientConnector;
import com.vaadin.server.ThemeResource;
import com.vaadin.ui.AbstractComponent;
import com.vaadin.ui.Button;
import com.vaadin.ui.CheckBox;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.Table;
import com.vaadin.ui.UI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.tepi.filtertable.FilterTable;

/**
 * 테이블 생성 팩토리 클래스
 *
 * 사용 예:
 * FilterTable table = TableFactory.createTable();                 // 1) 기본 테이블
 * Button deleteBtn = TableFactory.getDeleteButton(table);          // 2) 일괄 삭제 버튼 참조
 * Set<Object> checked = TableFactory.getCheckedItems(table);       // 3) 선택된 행 Set
 */
public class TableFactory {
    public static final String SELECT_COLUMN = "selectColumn";
    public static final String DELETE_COLUMN = "deleteColumn";
    public static final String TERMINATE_COLUMN = "terminateColumn";
    public static final String EDIT_COLUMN = "editColumn";

    // 숨겨야 할 불필요한 열 정의 (값은 String 타입)
    private static final Set<String> OWNER_MODIFIER_RIGHTS =
            Set.of("ownerName", "modifierName", "rights");

    // 권한관리(4): rights 필드 숨김 (ownerName, modifierName은 유지)
    private static final Set<String> RIGHTS_ONLY = Set.of("rights");

    /**
     * Returns {columns, headers} as two parallel arrays; headers[i] must label columns[i], and
     * headers needs at least columns.length entries. Matching uses columns[i].toString(), so a
     * null column id throws. Example: edition 4 with {"name", "rights", "ownerName"} yields
     * {"name", "ownerName"} and the matching headers.
     */
    public static Object[][] filterColumns(Object[] columns, String[] headers) {
        // 권한관리(4): rights 필드만 숨김 (ownerName, modifierName은 유지)
        // 0: ownerName, modifierName, rights 숨김
        // 그 외: 모든 열 표시
        int editionCode = InTouchUI.getCurrent().getLicenseDTO().getEditionCode();
        Set<String> hidden;
        if (editionCode == 0) {
            hidden = OWNER_MODIFIER_RIGHTS;
        } else if (editionCode == 4) {
            hidden = RIGHTS_ONLY;
        } else {
            hidden = Collections.emptySet();
        }
        // When nothing is hidden, the caller's own arrays are returned rather than copies.
        if (hidden.isEmpty()) return new Object[][]{columns, headers};

        List<Object> filteredCols = new ArrayList<>();
        List<String> filteredHeaders = new ArrayList<>();

        // One pass keeps the surviving columns in their original order, paired with their headers.
        for (int i = 0; i < columns.length; i++) {
            if (!hidden.contains(columns[i].toString())) {
                filteredCols.add(columns[i]);
                filteredHeaders.add(headers[i]);
            }
        }

        // The column array comes back as Object[] and the headers as String[], so callers cast
        // element [1] to String[].
        return new Object[][]{filteredCols.toArray(), filteredHeaders.toArray(new String[0])};
    }

    /** 숫자 컬럼을 오른쪽 정렬로 표시 (테이블이 attach될 때 적용) */
    private static void applyNumericAlignment(CustomTable table) {
        // Alignment waits for attach because the container data source is usually set after the
        // factory returns. The listener runs on every attach, so a table that is reattached is
        // realigned from its current container.
        table.addAttachListener((ClientConnector.AttachListener & Serializable) e -> alignNumericColumns(table));
    }

    private static void applyNumericAlignment(Table table) {
        table.addAttachListener((ClientConnector.AttachListener & Serializable) e -> alignNumericColumns(table));
    }

    private static void alignNumericColumns(CustomTable table) {
        Container container = table.getContainerDataSource();
        // A table attached before it has a container is left unchanged.
        if (container == null) return;
        for (Object propId : container.getContainerPropertyIds()) {
            Class<?> type = container.getType(propId);
            if (isNumericType(type)) {
                // Only property types the container reports as numeric are changed; other columns
                // keep their current alignment.
                table.setColumnAlignment(propId, CustomTable.Align.RIGHT);
            }
        }
    }

    private static void alignNumericColumns(Table table) {
        Container container = table.getContainerDataSource();
        if (container == null) return;
        for (Object propId : container.getContainerPropertyIds()) {
            Class<?> type = container.getType(propId);
            if (isNumericType(type)) {
                table.setColumnAlignment(propId, Table.Align.RIGHT);
            }
        }
    }

    private static boolean isNumericType(Class<?> type) {
        if (type == null) return false;
        // Boxed types and other Number subclasses such as BigDecimal match here. Primitive classes
        // are not Number subclasses, so they are checked one by one below; char and boolean stay
        // left-aligned.
        if (java.lang.Number.class.isAssignableFrom(type)) return true;
        return type == int.class || type == long.class || type == double.class
                || type == float.class || type == short.class || type == byte.class;
    }

    /**
     *  체크박스 선택 컬럼과 일괄 삭제 버튼을 갖춘 기본 테이블 생성
     * @return FilterTable
     */
    public static FilterTable createTable() {
        FilterTable table = new FilterTable();
        table.setImmediate(true);
        table.setSelectable(true);
        applyNumericAlignment(table);

        // LinkedHashSet keeps item ids in the order they were checked, and a repeated check adds
        // nothing.
        Set<Object> checkedItems = new LinkedHashSet<>();
        Button deleteBtn = ButtonFactory.createDeleteLinkButton();
        deleteBtn.setVisible(false);

        // 행 액션 버튼 목록 - 체크 선택 여부에 따라 함께 표시/숨김
        final List<Button> rowActionButtons = new ArrayList<>();
        // The list is shared by reference with the table data, so buttons added later through
        // attachRowActionButton are shown and hidden by the same listener.
        rowActionButtons.add(deleteBtn); // 1st 버튼: deleteBtn (기본)

        table.addGeneratedColumn(SELECT_COLUMN, new CustomTable.ColumnGenerator() {
            @Override
            public Object generateCell(CustomTable source, final Object itemId, Object columnId) {
                CheckBox cb = new CheckBox();
                cb.setData(itemId);
                cb.setImmediate(true);
                cb.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
                    // Every row action button shares one visibility: shown while at least one row
                    // is checked, hidden when none are.
                    if ((boolean) cb.getValue()) checkedItems.add(itemId);
                    else                         checkedItems.remove(itemId);
                    boolean hasChecked = !checkedItems.isEmpty();
                    // This loop covers every registered button, including ones added after the
                    // table was created.
                    for (Button b : rowActionButtons) b.setVisible(hasChecked);
                });
                return cb;
            }
        });
        table.setColumnWidth(SELECT_COLUMN, 36);

        // 구조: new Object[]{ deleteBtn, checkedItems, List<Button> rowActionButtons }
        table.setData(new Object[]{ deleteBtn, checkedItems, rowActionButtons });
        table.setColumnCollapsingAllowed(true);
        table.setColumnReorderingAllowed(true);
        return table;
    }

    /**
     * 선택된 행들 중 가장 마지막 선택 행을 화면 가운데로 스크롤 (브라우저 JS 사용)
     */
    public static void scrollSelectedToTop(FilterTable table) {
        if (table == null) return;
        UI ui = UI.getCurrent();
        if (ui == null) return;
        // The 60 ms timeout lets the client render the new selection before the script searches
        // for it. The last match in document order is scrolled to. The catch falls back to the
        // plain scrollIntoView() call for browsers that reject the options object.
        ui.getPage().getJavaScript().execute(
                "setTimeout(function(){" +
                "  var rows = document.querySelectorAll('.v-table-row.v-selected, .v-table-row-odd.v-selected');" +
                "  if (rows.length > 0) {" +
                "    try { rows[rows.length-1].scrollIntoView({block:'center', behavior:'instant'}); }" +
                "    catch (e) { rows[rows.length-1].scrollIntoView(); }" +
                "  }" +
                "}, 60);"
        );
    }

    /**
     * 테이블에 추가 행 액션 버튼 등록
     * 기본 deleteBtn(idx=0) 이후 idx=1, 2, ... 순서로 등록.
     * 체크 선택 시 등록된 모든 버튼이 함께 표시/숨김 처리됨.
     *
     * 사용 예:
     *   Button myBtn = new Button(...);
     *   myBtn.addClickListener(...);
     *   TableFactory.attachRowActionButton(memberTable, myBtn);  // index 1로 등록
     *
     * @param table  TableFactory로 생성된 테이블
     * @param button 추가할 행 액션 버튼
     */
    public static void attachRowActionButton(AbstractComponent table, Button button) {
        // 구조: new Object[]{ deleteBtn, checkedItems, List<Button> rowActionButtons }
        Object data = table.getData();
        // Tables without the three-element data array are skipped silently, for example ones from
        // createTableWithDeleteColumn, which store a single Button.
        if (!(data instanceof Object[]) || ((Object[]) data).length < 3) return;

        @SuppressWarnings("unchecked")
        List<Button> buttons = (List<Button>) ((Object[]) data)[2];
        // The new button starts hidden even if rows are already checked. It appears on the next
        // checkbox change.
        button.setVisible(false); // 초기 상태로 숨김 - 체크 선택 시 표시됨
        buttons.add(button);
    }

    // 1. Table (Vaadin 기본 Table) 생성
    public static Table createBasicTable() {
        // FilterTable 대신 일반적인 Table 객체 사용
        Table table = new Table();
        table.setImmediate(true);
        table.setSelectable(true);

        // 기존 필터 테이블에서 가져온 기본 설정 추가
        table.setColumnCollapsingAllowed(true);  // 컬럼 펼침/접기 허용
        table.setColumnReorderingAllowed(true);  // 컬럼 순서 변경 허용
        applyNumericAlignment(table);
        return table;
    }

    /**
     * 체크박스 선택 컬럼이 있는 테이블 생성
     * @return FilterTable
     */
    public static FilterTable createTableWithSelectColumn() {
        FilterTable table = new FilterTable();
        table.setImmediate(true);
        table.setSelectable(true);
        applyNumericAlignment(table);

        table.addGeneratedColumn(SELECT_COLUMN, new CustomTable.ColumnGenerator() {
            @Override
            public Object generateCell(CustomTable source, Object itemId, Object columnId) {
                // These checkboxes only carry their item id; nothing here tracks the checked rows,
                // and the table data is left unset.
                CheckBox ckSelected = new CheckBox();
                ckSelected.setData(itemId);
                return ckSelected;
            }
        });
        table.setColumnWidth(SELECT_COLUMN, 36);
        // Column collapsing and reordering are turned off for this variant, unlike the other
        // factories.
        table.setColumnCollapsingAllowed(false);
        table.setColumnReorderingAllowed(false);
        return table;
    }

    // 삭제 버튼 + 체크박스 테이블 생성
    public static FilterTable createTableWithDeleteColumn(Button.ClickListener deleteListener) {
        FilterTable table = new FilterTable();
        table.setImmediate(true);
        table.setSelectable(true);  // 선택 허용 - 다른 테이블과 동일 설정
        applyNumericAlignment(table);

        Set<Object> checkedItems = new LinkedHashSet<>();

        Button deleteBtn = ButtonFactory.createDeleteLinkButton();
        deleteBtn.setVisible(false);

        table.addGeneratedColumn(SELECT_COLUMN, new CustomTable.ColumnGenerator() {
            @Override
            public Object generateCell(CustomTable source, final Object itemId, Object columnId) {
                CheckBox cb = new CheckBox();
                cb.setData(itemId);
                cb.setImmediate(true);
                cb.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
                    if ((boolean) cb.getValue()) checkedItems.add(itemId);
                    else                         checkedItems.remove(itemId);
                    deleteBtn.setVisible(!checkedItems.isEmpty());
                });
                return cb;
            }
        });
        table.setColumnWidth(SELECT_COLUMN, 36);

        deleteBtn.addClickListener((Button.ClickListener & Serializable) e -> {
            // The click handler works on a copy of the checked ids, so changes to checkedItems
            // made while deleteListener runs cannot disturb this loop.
            List<Object> toDelete = new ArrayList<>(checkedItems);
            for (Object item : toDelete) {
                // Each id is passed through a throwaway button, so deleteListener reads the id
                // from getData() just as it would from a per-row button.
                Button proxy = new Button();
                proxy.setData(item);
                deleteListener.buttonClick(new Button.ClickEvent(proxy));
            }
            // After the loop the selection and the button are reset, even if the listener did not
            // delete every item.
            checkedItems.clear();
            deleteBtn.setVisible(false);
        });

        // The data is the Button alone, so getCheckedItems returns a new empty set for this table
        // and attachRowActionButton does nothing.
        table.setData(deleteBtn);
        table.setColumnCollapsingAllowed(true);
        table.setColumnReorderingAllowed(true);
        return table;
    }

    // Table(기본 테이블) 버전 삭제 버튼 + 체크박스
    public static Table createBasicTableWithDeleteColumn(Button.ClickListener deleteListener) {
        Table table = new Table();
        table.setImmediate(true);
        table.setSelectable(true);
        applyNumericAlignment(table);

        Set<Object> checkedItems = new LinkedHashSet<>();

        Button deleteBtn = ButtonFactory.createDeleteLinkButton();
        deleteBtn.setVisible(false);

        table.addGeneratedColumn(SELECT_COLUMN, new Table.ColumnGenerator() {
            @Override
            public Object generateCell(Table source, final Object itemId, Object columnId) {
                CheckBox cb = new CheckBox();
                cb.setData(itemId);
                cb.setImmediate(true);
                cb.addValueChangeListener((Property.ValueChangeListener & Serializable) e -> {
                    if ((boolean) cb.getValue()) checkedItems.add(itemId);
                    else                         checkedItems.remove(itemId);
                    deleteBtn.setVisible(!checkedItems.isEmpty());
                });
                return cb;
            }
        });
        table.setColumnWidth(SELECT_COLUMN, 36);

        deleteBtn.addClickListener((Button.ClickListener & Serializable) e -> {
            // This copy serves the same purpose as in the FilterTable version: the loop is not
            // disturbed if checkedItems changes during a callback.
            List<Object> toDelete = new ArrayList<>(checkedItems);
            for (Object item : toDelete) {
                Button proxy = new Button();
                proxy.setData(item);
                deleteListener.buttonClick(new Button.ClickEvent(proxy));
            }
            checkedItems.clear();
            deleteBtn.setVisible(false);
        });

        // This table stores only the Button in its data, the same layout as the FilterTable
        // variant.
        table.setData(deleteBtn);
        table.setColumnCollapsingAllowed(true);
        table.setColumnReorderingAllowed(true);
        return table;
    }

    /**
     * 테이블 데이터에 저장된 일괄 삭제 버튼 반환
     * @param table TableFactory로 생성된 테이블
     * @return Button (없으면 null)
     */
    public static Button getDeleteButton(AbstractComponent table) {
        // 구조: Button 또는 new Object[]{ deleteBtn, checkedItems, List<Button> rowActionButtons }
        Object data = table.getData();
        // This form comes from the delete-column factories; the Object[] form comes from
        // createTable.
        if (data instanceof Button) return (Button) data;
        // Any Object[] is assumed to follow createTable's layout, with the button at index 0.
        if (data instanceof Object[]) return (Button) ((Object[]) data)[0];
        return null;
    }

    /**
     * 체크된 Item들 Set으로 반환
     * @param table TableFactory로 생성된 테이블
     * @return Set[Object]
     */
    @SuppressWarnings("unchecked")
    public static Set<Object> getCheckedItems(AbstractComponent table) {
        // 구조: new Object[]{ deleteBtn, checkedItems, List<Button> rowActionButtons }
        Object data = table.getData();
        // This returns the live set, so changes made by callers affect what the table tracks. The
        // fallback is a new empty set each time, and nothing keeps it.
        if (data instanceof Object[]) {
            Set<Object> checked = (Set<Object>) ((Object[]) data)[1];
            // Rows reloaded since they were checked are gone from the table; they no longer count.
            if (table instanceof Container) checked.removeIf(id -> !((Container) table).containsId(id));
            return checked;
        }
        return new LinkedHashSet<>();
    }

    public static FilterTable createTableWithTerminateColumn(Button.ClickListener projectDeleteListener) {
        FilterTable table = new FilterTable();
        table.setImmediate(true);
        table.setSelectable(true);  // 선택 허용 - 다른 테이블과 동일 설정
        applyNumericAlignment(table);

        // 중단 버튼 column 추가
        table.addGeneratedColumn(TERMINATE_COLUMN, new CustomTable.ColumnGenerator() {
            @Override
            public Object generateCell(CustomTable source, Object itemId, Object columnId) {
                Button button = new Button();
                button.setIcon(new ThemeResource("icons/halt.png"));
                button.addStyleName("link");
                // The row's item id is stored on the button; projectDeleteListener reads it from
                // the event source's data.
                button.setData(itemId);
                button.addClickListener(projectDeleteListener);
                button.setWidth("24px");
                button.setDescription("Terminate");
                return button;
            }
        });
        // The column width matches the 24px button width so the icon fills the cell.
        table.setColumnWidth(TERMINATE_COLUMN, 24);
        
        // 기존 필터 테이블에서 가져온 기본 설정 추가
        table.setColumnCollapsingAllowed(true);  // 컬럼 펼침/접기 허용
        table.setColumnReorderingAllowed(true);  // 컬럼 순서 변경 허용
        
        return table;
    }

    /**
     * 편집 버튼 컬럼이 있는 FilterTable 생성.
     * editListener를 클릭 핸들러로 사용하며, 버튼 데이터로 itemId가 설정됨.
     */
    public static FilterTable createTableWithEditColumn(Button.ClickListener editListener) {
        FilterTable table = new FilterTable();
        table.setImmediate(true);
        table.setSelectable(true);
        applyNumericAlignment(table);

        table.addGeneratedColumn(EDIT_COLUMN, new CustomTable.ColumnGenerator() {
            @Override
            public Object generateCell(CustomTable source, Object itemId, Object columnId) {
                Button button = new Button();
                button.setIcon(new ThemeResource("icons/edit16.png"));
                button.addStyleName("link");
                // editListener receives the item id through the clicked button's getData().
                button.setData(itemId);
                button.addClickListener(editListener);
                button.setWidth("16px");
                button.setDescription("Edit");
                return button;
            }
        });
        // The column width matches the 16px button width.
        table.setColumnWidth(EDIT_COLUMN, 16);

        table.setColumnCollapsingAllowed(true);
        table.setColumnReorderingAllowed(true);
        return table;
    }

    public static Table createBasicTableWithTerminateColumn(Button.ClickListener projectDeleteListener) {
        Table table = new Table();
        table.setImmediate(true);
        table.setSelectable(true);  // Table 기본 버전에서는 선택 허용
        applyNumericAlignment(table);

        // 중단 버튼 column 추가
        table.addGeneratedColumn(TERMINATE_COLUMN, new Table.ColumnGenerator() {
            @Override
            public Object generateCell(Table source, Object itemId, Object columnId) {
                Button button = new Button();
                button.setIcon(new ThemeResource("icons/halt.png"));
                button.addStyleName("link");
                // As in the FilterTable version, the item id travels on the button data.
                button.setData(itemId);
                button.addClickListener(projectDeleteListener);
                button.setWidth("24px");
                button.setDescription("Terminate");
                return button;
            }
        });
        table.setColumnWidth(TERMINATE_COLUMN, 24);
        
        // 기존 필터 테이블에서 가져온 기본 설정 추가
        table.setColumnCollapsingAllowed(true);  // 컬럼 펼침/접기 허용
        table.setColumnReorderingAllowed(true);  // 컬럼 순서 변경 허용
        
        return table;
    }



}
