// Stand-in for the PopupButton add-on (org.vaadin.hene.popupbutton), which no registry serves: a
// core Vaadin 7 Button that shows its component in a small window at the click.
package org.vaadin.hene.popupbutton;

import com.vaadin.ui.Button;
import com.vaadin.ui.Component;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;

/**
 * A click places the popup at the click point, or centers it when both coordinates are zero, then
 * toggles it; it opens only once content is set.
 */
public class PopupButton extends Button {
    private final Window popup = new Window();

    public PopupButton() {
        popup.setClosable(true);
        popup.setResizable(false);
        popup.setDraggable(false);
        popup.addStyleName("popupbutton");
        addClickListener(e -> {
            if (e.getClientX() > 0 || e.getClientY() > 0) {
                popup.setPosition(e.getClientX(), e.getClientY());
            } else {
                popup.center();
            }
            setPopupVisible(!isPopupVisible());
        });
    }

    public Component getContent() {
        return popup.getContent();
    }

    public void setContent(Component content) {
        popup.setContent(content);
    }

    public void setComponent(Component content) {
        setContent(content);
    }

    public boolean isPopupVisible() {
        return popup.isAttached();
    }

    public void setPopupVisible(boolean visible) {
        if (visible && !popup.isAttached() && popup.getContent() != null) {
            UI ui = getUI() != null ? getUI() : UI.getCurrent();
            ui.addWindow(popup);
        } else if (!visible && popup.isAttached()) {
            popup.close();
        }
    }
}
