package com.evvabex.utils;

import com.vaadin.ui.TextArea;

/**
 * UI 컴포넌트 생성 팩토리 클래스
 */
public class UIFactory {

    /**
     * 다줄 텍스트 입력용 TextArea 생성
     * @param caption 라벨
     * @param required 필수 여부
     * @param rows 행 수
     * @param columns 열 수
     * @return 설정된 텍스트아리아
     */
    public static TextArea createTextAreaField(String caption, boolean required, int rows, int columns) {
        TextArea ta = new TextArea(caption);
        // A null property value is shown as an empty box rather than the text "null".
        ta.setNullRepresentation("");
        ta.setRequired(required);
        ta.setRows(rows);
        ta.setColumns(columns);
        return ta;
    }
}
