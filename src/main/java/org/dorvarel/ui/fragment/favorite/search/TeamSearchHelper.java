/*
 * Turns a successful team search response into FavoriteItemModel rows and delivers them to the
 * search listener. SearchHelper handles text watching, the minimum query length and the
 * availability and success checks before this runs.
 */
package org.dorvarel.ui.fragment.favorite.search;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.model.remote.api.rest.teams.SearchTeamsInteractor;
import org.dorvarel.model.remote.entity.teams.TeamsDataModel;
import org.dorvarel.model.remote.entity.teams.search.SearchTeamModel;
import org.dorvarel.ui.fragment.tutorial.adapter.model.FavoriteItemModel;

public class TeamSearchHelper extends SearchHelper<SearchTeamModel> {

    public TeamSearchHelper(SearchListener searchListener,
                            SearchTeamsInteractor searchTeamsInteractor) {
        super(searchListener, searchTeamsInteractor);
    }


    @Override
    protected void onGotSearchResults(SearchListener searchListener, SearchTeamModel searchTeamModel) {
        // Each team gives one row, in response order, and an empty team list delivers an empty row
        // list.
        List<TeamsDataModel> list = searchTeamModel.getResponse().getTeams();

        List<FavoriteItemModel> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FavoriteItemModel favoriteItemModel = new FavoriteItemModel();
            favoriteItemModel.setItemId(list.get(i).getId());
            favoriteItemModel.setItemName(list.get(i).getName());
            // The team's sport photo becomes the small icon, and the team's own photo becomes the
            // main picture.
            favoriteItemModel.setSubIconUrl(list.get(i).getSport().getPhotoUrl());
            favoriteItemModel.setPictureUrl(list.get(i).getPhotoURL());
            items.add(favoriteItemModel);
        }
        searchListener.searchResults(items);
    }
}
