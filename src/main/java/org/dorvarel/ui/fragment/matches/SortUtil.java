/*
 * Both methods make one pass that splits the input into favourites and others, then append the
 * others after the favourites. For example, sports with ids [3, 1, 5, 2] and favourites [5, 1]
 * come out as [1, 5, 3, 2]. The order of favouriteIds plays no part. A null input list gives an
 * empty list, and null favouriteIds give a copy in the input order. The caller's list is never
 * changed; a new list is returned.
 */
package org.dorvarel.ui.fragment.matches;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.model.remote.entity.matches.MatchesSportModel;
import org.dorvarel.model.remote.entity.matches.championship.ChampionshipLeagueModel;

/**
 * Orders sports and leagues for the match lists: the user's favourites first, the rest after,
 * each part in the server's order.
 */
public final class SortUtil {
    private SortUtil() {
    }

    public static List<MatchesSportModel> processSports(List<MatchesSportModel> sports, List<Integer> favouriteIds) {
        List<MatchesSportModel> favourites = new ArrayList<>();
        List<MatchesSportModel> others = new ArrayList<>();
        if (sports != null) {
            for (MatchesSportModel sport : sports) {
                // contains scans the favourite list for every sport, so the cost grows with the
                // product of both sizes.
                if (favouriteIds != null && favouriteIds.contains(sport.getId())) {
                    favourites.add(sport);
                } else {
                    others.add(sport);
                }
            }
        }
        favourites.addAll(others);
        return favourites;
    }

    public static List<ChampionshipLeagueModel> processLeagues(List<ChampionshipLeagueModel> leagues, List<Integer> favouriteIds) {
        List<ChampionshipLeagueModel> favourites = new ArrayList<>();
        List<ChampionshipLeagueModel> others = new ArrayList<>();
        if (leagues != null) {
            for (ChampionshipLeagueModel league : leagues) {
                if (favouriteIds != null && favouriteIds.contains(league.getId())) {
                    favourites.add(league);
                } else {
                    others.add(league);
                }
            }
        }
        favourites.addAll(others);
        return favourites;
    }
}
