/*
 * Gson fills lists of favourite sports, teams and leagues, and the class derives id lists from
 * them to answer membership checks. Each isFavourite method calls the matching id getter, which
 * builds its list on first use and then returns that cached list. Later changes to the model lists
 * do not reach the cache, while edits callers make to a returned id list do.
 */
package org.dorvarel.model.remote.entity.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.model.remote.entity.leagues.LeaguesDataModel;
import org.dorvarel.model.remote.entity.sports.SportsDataModel;
import org.dorvarel.model.remote.entity.teams.TeamsDataModel;

public class UserFavouritesInfoModel {

    @SerializedName("favourite_sports")
    private List<SportsDataModel> favouriteSports;

    @SerializedName("favourite_teams")
    private List<TeamsDataModel> favouriteTeams;

    @SerializedName("favourite_leagues")
    private List<LeaguesDataModel> favouriteLeagues;

    /**
     * Built from the lists on first read and then kept, so callers' edits of the returned lists
     * stay visible.
     */
    private transient List<Integer> favouriteSportsIds;
    /**
     * Transient like the sports ids, so Gson skips it; getFavouriteTeamsIds fills it once.
     */
    private transient List<Integer> favouriteTeamsIds;
    private transient List<Integer> favouriteLeaguesIds;

    public List<SportsDataModel> getFavouriteSports() {
        return favouriteSports;
    }

    public List<TeamsDataModel> getFavouriteTeams() {
        return favouriteTeams;
    }

    public List<LeaguesDataModel> getFavouriteLeagues() {
        return favouriteLeagues;
    }

    /**
     * Builds the list only once. A null favouriteSports gives an empty list, and sports with ids 1
     * and 4 give [1, 4]; later calls return that same list.
     */
    public List<Integer> getFavouriteSportsIds() {
        if (favouriteSportsIds == null) {
            favouriteSportsIds = new ArrayList<>();
            if (favouriteSports != null) {
                for (SportsDataModel sport : favouriteSports) {
                    // A sport whose id was missing in the JSON adds null here.
                    favouriteSportsIds.add(sport.getId());
                }
            }
        }
        return favouriteSportsIds;
    }

    public List<Integer> getFavouriteTeamsIds() {
        if (favouriteTeamsIds == null) {
            favouriteTeamsIds = new ArrayList<>();
            if (favouriteTeams != null) {
                for (TeamsDataModel team : favouriteTeams) {
                    favouriteTeamsIds.add(team.getId());
                }
            }
        }
        return favouriteTeamsIds;
    }

    public List<Integer> getFavouriteLeaguesIds() {
        if (favouriteLeaguesIds == null) {
            favouriteLeaguesIds = new ArrayList<>();
            if (favouriteLeagues != null) {
                for (LeaguesDataModel league : favouriteLeagues) {
                    favouriteLeaguesIds.add(league.getId());
                }
            }
        }
        return favouriteLeaguesIds;
    }

    /**
     * The int is boxed and contains compares with equals, so with cached ids [1, 4] a call with 4
     * returns true.
     */
    public boolean isFavouriteSport(int sportId) {
        return getFavouriteSportsIds().contains(sportId);
    }

    public boolean isFavouriteTeam(int teamId) {
        return getFavouriteTeamsIds().contains(teamId);
    }

    public boolean isFavouriteLeague(int leagueId) {
        return getFavouriteLeaguesIds().contains(leagueId);
    }
}
