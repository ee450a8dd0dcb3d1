package org.dorvarel.ui.fragment.search.model;

/**
 * A row of the recent and trending list: a section title or a search term.
 */
public class RecentItemModel {

    private final String text;
    private final RecentItemType type;

    public RecentItemModel(String text, RecentItemType type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public RecentItemType getType() {
        return type;
    }

    public enum RecentItemType {
        TITLE,
        ITEM
    }
}
