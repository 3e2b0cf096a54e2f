/*
 * Maps window style constants to the CSS class names applied to components.
 */
package com.evvabex;

public enum WindowStyles {
    MAIN_WINDOW("v-main-window");

    private String name;

    private WindowStyles(String styleName) {
        name = styleName;
    }
    
    public String getName() {
        return this.name;
    }
}
