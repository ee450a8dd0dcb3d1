/*
 * Callbacks a search screen implements for SearchHelper: receiving result rows, toggling the
 * cancel control, reporting availability, and restoring default rows.
 */
package org.dorvarel.ui.fragment.favorite.search;

import java.util.List;

import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.fragment.tutorial.adapter.model.FavoriteItemModel;

public interface SearchListener extends ProgressDisplay {

    void searchResults(List<FavoriteItemModel> items);

    void hideCancel();

    void displayCancel();

    boolean isAvailable();

    void resetToDefaults(List<FavoriteItemModel> favoriteItemModels);
}
