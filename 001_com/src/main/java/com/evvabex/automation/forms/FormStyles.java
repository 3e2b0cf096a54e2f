/*
 * Maps form-related style constants to CSS class names, which callers apply to components through
 * getName.
 */
package com.evvabex.automation.forms;

public enum FormStyles {

    OPTION_GROUP_HORIZONTAL("option-group-horizontal"),
    ACTIVE_TIMEFRAME_POPUP("active-timeframe-popup"),
    DAYS_OF_MONTH("days-of-month"),
    SCHEDULE_FORM("schedule-form"),
    EVERY_STEPPER("every-stepper");

    private String name;

    private FormStyles(String styleName) {
        name = styleName;
    }
    
    public String getName() {
        return this.name;
    }
}
