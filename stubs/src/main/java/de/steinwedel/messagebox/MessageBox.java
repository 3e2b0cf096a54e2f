// Stand-in for the MessageBox add-on (de.steinwedel.messagebox), which no registry serves: a modal
// core Vaadin 7 Window with icon, caption, message or component and the given buttons.
package de.steinwedel.messagebox;

import com.vaadin.shared.ui.label.ContentMode;
import com.vaadin.ui.Alignment;
import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

/**
 * Each show method opens a modal, non-resizable, centered window at once in the current UI, with
 * the icon beside the message or component and one button per given id at the bottom right; any
 * button closes the window before calling the listener, when one is given.
 */
public class MessageBox implements Serializable {
    private final Window window = new Window();
    private final Map<ButtonId, Button> buttons = new EnumMap<>(ButtonId.class);

    private MessageBox(Icon icon, String caption, Component content, MessageBoxListener listener, ButtonId... buttonIds) {
        Label glyph = new Label(icon.getGlyph().getHtml(), ContentMode.HTML);
        glyph.setSizeUndefined();
        glyph.addStyleName("huge");
        HorizontalLayout body = new HorizontalLayout(glyph, content);
        body.setSpacing(true);
        body.setComponentAlignment(glyph, Alignment.TOP_CENTER);

        HorizontalLayout buttonBar = new HorizontalLayout();
        buttonBar.setSpacing(true);
        for (ButtonId id : buttonIds) {
            Button button = new Button(id.getCaption(), e -> {
                window.close();
                if (listener != null) {
                    listener.buttonClicked(id);
                }
            });
            buttons.put(id, button);
            buttonBar.addComponent(button);
        }

        VerticalLayout layout = new VerticalLayout(body, buttonBar);
        layout.setMargin(true);
        layout.setSpacing(true);
        layout.setComponentAlignment(buttonBar, Alignment.BOTTOM_RIGHT);
        layout.setSizeUndefined();

        window.setCaption(caption);
        window.setContent(layout);
        window.setModal(true);
        window.setResizable(false);
        window.center();
        UI.getCurrent().addWindow(window);
    }

    public static MessageBox showPlain(Icon icon, String caption, String message, ButtonId... buttonIds) {
        return showPlain(icon, caption, message, null, buttonIds);
    }

    public static MessageBox showPlain(Icon icon, String caption, String message, MessageBoxListener listener,
                                       ButtonId... buttonIds) {
        Label text = new Label(toHtml(message), ContentMode.HTML);
        text.setWidth("28em");
        return new MessageBox(icon, caption, text, listener, buttonIds);
    }

    public static MessageBox showCustomized(Icon icon, String caption, Component content, ButtonId... buttonIds) {
        return new MessageBox(icon, caption, content, null, buttonIds);
    }

    /** The box's button for this id, or null when the box was opened without it. */
    public Button getButton(ButtonId buttonId) {
        return buttons.get(buttonId);
    }

    /** Plain text shown as is: markup characters escaped, line breaks kept. */
    private static String toHtml(String message) {
        if (message == null) {
            return "";
        }
        return message.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\n", "<br/>");
    }
}
