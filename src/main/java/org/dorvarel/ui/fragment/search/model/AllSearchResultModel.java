/*
 * Mutable holder for the matches, teams and leagues found for one term. Each list setter swaps a
 * null argument for a new empty list, so the list getters never return null and callers can
 * iterate without checks. term has no such guard and is null until it is set.
 */
package org.dorvarel.ui.fragment.search.model;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.model.remote.entity.leagues.LeaguesDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.teams.TeamsDataModel;

/**
 * The matches, teams and leagues found for one term. A part that failed to load stays empty.
 */
public class AllSearchResultModel {

    private String term;

    private List<MatchDetailsDataModel> matches = new ArrayList<>();

    private List<TeamsDataModel> teams = new ArrayList<>();

    private List<LeaguesDataModel> leagues = new ArrayList<>();

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public List<MatchDetailsDataModel> getMatches() {
        return matches;
    }

    public void setMatches(List<MatchDetailsDataModel> matches) {
        // A non-null list is kept as the same object, not copied, so later changes to it by the
        // caller show up here.
        this.matches = matches != null ? matches : new ArrayList<>();
    }

    public List<TeamsDataModel> getTeams() {
        return teams;
    }

    public void setTeams(List<TeamsDataModel> teams) {
        this.teams = teams != null ? teams : new ArrayList<>();
    }

    public List<LeaguesDataModel> getLeagues() {
        return leagues;
    }

    public void setLeagues(List<LeaguesDataModel> leagues) {
        this.leagues = leagues != null ? leagues : new ArrayList<>();
    }
}
