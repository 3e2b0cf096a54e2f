// Stand-in for the MessageBox add-on's ButtonId (de.steinwedel.messagebox), which no registry serves.
package de.steinwedel.messagebox;

public enum ButtonId {
    OK("OK"), YES("Yes"), NO("No");

    private final String caption;

    ButtonId(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }
}
