package org.dorvarel.ui.fragment.search.model;

/**
 * A search tab: a sport id (0 for all sports) and its title.
 */
public class SearchTabsModel {

    private String tabTitle;
    private int id;

    public SearchTabsModel() {
    }

    public SearchTabsModel(String tabTitle, int id) {
        this.tabTitle = tabTitle;
        this.id = id;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
