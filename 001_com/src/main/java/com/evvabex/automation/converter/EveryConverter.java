/*
 * Formats an Integer model value for display as a String: a number is shown as its decimal text
 * and null as N/A. Vaadin uses getModelType and getPresentationType to pair it with Integer
 * properties and String fields.
 */
package com.evvabex.automation.converter;

import com.vaadin.data.util.converter.Converter;

import java.util.Locale;

public class EveryConverter implements Converter<String, Integer> {

    private static final String NULL_VALUE_REPRESENTATION = "N/A";

    @Override
    public Integer convertToModel(String s, Class<? extends Integer> aClass, Locale locale) throws ConversionException {
        return null;
    }

    @Override
    public String convertToPresentation(Integer value, Class<? extends String> aClass, Locale locale) throws ConversionException {
        String result;
        if (value != null) {
            result = String.valueOf(value);
        } else {
            // For example, 5 is shown as "5" and a missing value as N/A.
            result = NULL_VALUE_REPRESENTATION;
        }
        return result;
    }

    @Override
    public Class<Integer> getModelType() {
        return Integer.class;
    }

    @Override
    public Class<String> getPresentationType() {
        return String.class;
    }
}
