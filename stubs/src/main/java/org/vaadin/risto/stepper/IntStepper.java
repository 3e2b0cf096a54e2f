// Stand-in for the Stepper add-on's IntStepper (org.vaadin.risto.stepper), which no registry serves:
// a core Vaadin 7 integer field with up/down buttons whose value stays within min and max.
package org.vaadin.risto.stepper;

import com.vaadin.data.util.converter.Converter;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.CustomField;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.TextField;

/**
 * Typed text, the + and - steps and setValue all end in setValue, which clamps to min and max and
 * writes the result back to the text field; text that is not a number shows the held value again,
 * and changing a bound re-clamps an editable value.
 */
public class IntStepper extends CustomField<Integer> {
    private final TextField text = new TextField();
    private int minValue = Integer.MIN_VALUE;
    private int maxValue = Integer.MAX_VALUE;

    public IntStepper() {
        text.setWidth("100%");
        text.setNullRepresentation("");
        text.setImmediate(true);
        text.addValueChangeListener(e -> {
            String typed = text.getValue() == null ? "" : text.getValue().trim();
            if (typed.isEmpty()) {
                setValue(null);
                return;
            }
            try {
                setValue(Integer.valueOf(typed));
            } catch (NumberFormatException ex) {
                // Not a number: the field shows its value again.
                text.setValue(getValue() == null ? null : getValue().toString());
            }
        });
    }

    public IntStepper(String caption) {
        this();
        setCaption(caption);
    }

    @Override
    protected Component initContent() {
        Button up = new Button("+", e -> step(1));
        Button down = new Button("-", e -> step(-1));
        up.addStyleName("tiny");
        down.addStyleName("tiny");
        HorizontalLayout layout = new HorizontalLayout(text, up, down);
        layout.setWidth("100%");
        layout.setExpandRatio(text, 1f);
        return layout;
    }

    @Override
    public Class<? extends Integer> getType() {
        return Integer.class;
    }

    private void step(int delta) {
        if (!isReadOnly() && isEnabled()) {
            long next = getValue() == null ? Math.max(0, minValue) : (long) getValue() + delta;
            setValue((int) Math.max(minValue, Math.min(maxValue, next)));
        }
    }

    /** A value past min or max is brought to the nearest bound. */
    @Override
    public void setValue(Integer newValue) throws ReadOnlyException, Converter.ConversionException {
        super.setValue(newValue == null ? null : Math.max(minValue, Math.min(maxValue, newValue)));
        text.setValue(getValue() == null ? null : getValue().toString());
    }

    @Override
    protected void setInternalValue(Integer newValue) {
        super.setInternalValue(newValue);
        text.setValue(newValue == null ? null : newValue.toString());
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        super.setReadOnly(readOnly);
        text.setReadOnly(readOnly);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        keepInRange();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        keepInRange();
    }

    private void keepInRange() {
        Integer value = getValue();
        if (value != null && !isReadOnly() && (value < minValue || value > maxValue)) {
            setValue(value);
        }
    }
}
