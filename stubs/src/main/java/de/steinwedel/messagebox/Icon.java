// Stand-in for the MessageBox add-on's Icon (de.steinwedel.messagebox), drawn with Vaadin's own FontAwesome.
package de.steinwedel.messagebox;

import com.vaadin.server.FontAwesome;

public enum Icon {
    QUESTION(FontAwesome.QUESTION_CIRCLE), WARN(FontAwesome.EXCLAMATION_TRIANGLE),
    INFO(FontAwesome.INFO_CIRCLE), ERROR(FontAwesome.TIMES_CIRCLE);

    private final FontAwesome glyph;

    Icon(FontAwesome glyph) {
        this.glyph = glyph;
    }

    public FontAwesome getGlyph() {
        return glyph;
    }
}
