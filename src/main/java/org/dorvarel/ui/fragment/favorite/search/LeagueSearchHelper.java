/*
 * Turns a successful league search response into FavoriteItemModel rows and delivers them to the
 * search listener. Text watching, the minimum query length and the success check happen in
 * SearchHelper before this is called.
 */
package org.dorvarel.ui.fragment.favorite.search;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.entity.leagues.LeaguesDataModel;
import org.dorvarel.model.remote.entity.leagues.SearchLeaguesModel;
import org.dorvarel.ui.fragment.tutorial.adapter.model.FavoriteItemModel;

public class LeagueSearchHelper extends SearchHelper<SearchLeaguesModel> {

    public LeagueSearchHelper(SearchListener searchListener,
                              BaseCachedSharedInteractor<SearchLeaguesModel, String, BettingApi> searchLeagueInteractor) {
        super(searchListener, searchLeagueInteractor);
    }

    @Override
    protected void onGotSearchResults(SearchListener searchListener, SearchLeaguesModel searchResults) {
        // An empty league list still produces an empty row list, and that list is delivered to the
        // listener.
        List<LeaguesDataModel> list = searchResults.getResponse().getLeagues();

        List<FavoriteItemModel> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FavoriteItemModel favoriteItemModel = new FavoriteItemModel();
            favoriteItemModel.setItemId(list.get(i).getId());
            favoriteItemModel.setItemName(list.get(i).getName());
            // The league's sport photo becomes the small icon, and the league's own photo becomes
            // the main picture.
            favoriteItemModel.setSubIconUrl(list.get(i).getSport().getPhotoUrl());
            favoriteItemModel.setPictureUrl(list.get(i).getPhotoUrl());
            items.add(favoriteItemModel);
        }
        searchListener.searchResults(items);
    }
}
