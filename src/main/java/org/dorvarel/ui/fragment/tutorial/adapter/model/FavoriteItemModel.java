/*
 * Holds one selectable favorite, either a team or a league, in a single shape: an id, a name, a
 * picture URL and the picture URL of the item's sport. The two constructors copy these values from
 * the team or league model. The no-argument constructor leaves all four at their defaults so that
 * setters can fill them.
 */
package org.dorvarel.ui.fragment.tutorial.adapter.model;

import org.dorvarel.model.remote.entity.leagues.LeaguesDataModel;
import org.dorvarel.model.remote.entity.teams.TeamsDataModel;

public class FavoriteItemModel {

    private int itemId;
    private String itemName;
    private String pictureUrl;
    private String subIconUrl;

    public FavoriteItemModel() {
    }

    public FavoriteItemModel(TeamsDataModel team) {
        itemId = team.getId();
        itemName = team.getName();
        pictureUrl = team.getPhotoURL();
        // Without a sport, subIconUrl stays null; teams supply their picture through getPhotoURL
        // and leagues through getPhotoUrl.
        if (team.getSport() != null)
            subIconUrl = team.getSport().getPhotoUrl();
    }

    public FavoriteItemModel(LeaguesDataModel league) {
        itemId = league.getId();
        itemName = league.getName();
        pictureUrl = league.getPhotoUrl();
        if (league.getSport() != null)
            subIconUrl = league.getSport().getPhotoUrl();
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getSubIconUrl() {
        return subIconUrl;
    }

    public void setSubIconUrl(String subIconUrl) {
        this.subIconUrl = subIconUrl;
    }
}
