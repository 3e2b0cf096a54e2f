/*
 * Pairs a caption with either a numeric or a string id for use as a selection item, and orders
 * entries by caption ignoring case, both through compareTo and through the static
 * ComboEntryCaptionComparator.
 */
package com.evvabex.utils;

import java.util.Comparator;

public class ComboEntry implements Comparable<ComboEntry>  {

    Integer id;
    String strId = "";
    String caption;

    public ComboEntry(Integer id, String caption) {
        this.id = id;
        this.caption = caption;
    }

    /**
     * This constructor leaves the numeric id unset; the value goes into strId.
     */
    public ComboEntry(String id, String caption) {
        this.strId = id;
        this.caption = caption;
    }

    public int getId() {
        return id;
    };

    public String getStringId() {
        return strId;
    }

    public String getCaption() {
        return caption;
    }


    @Override
    public int compareTo(ComboEntry that) {
        return (this.caption.compareToIgnoreCase(that.caption));
    }

    public static Comparator<ComboEntry> ComboEntryCaptionComparator = new Comparator<ComboEntry>() {
        @Override
        public int compare(ComboEntry ce1, ComboEntry ce2) {
            return ce1.caption.compareToIgnoreCase(ce2.caption);
        }
    };

}
