package org.dorvarel.ui.fragment.search.model;

/**
 * A row of the search result list; its type picks the row's layout.
 */
public interface SearchItemHolder {

    SearchResultItemType getType();
}
