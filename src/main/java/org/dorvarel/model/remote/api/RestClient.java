package org.dorvarel.model.remote.api;

import android.content.Context;

import org.dorvarel.model.remote.api.rest.leagues.LeaguesInteractor;
import org.dorvarel.model.remote.api.rest.teams.TeamsInteractor;

/**
 * Acts as Facade for rest clients
 */
public abstract class RestClient {

    /**
     * Creates new TeamsInteractor
     *
     * @param context  specifies for which {@link android.content.Context} the interactor will be
     *                 created
     * @param sportsId id of sports for which teams will be loaded
     * @return interactor loading teams of specified sports
     */

    public static TeamsInteractor getTeams(Context context, int sportsId) {
        // The sportsId is passed straight to getTeams on the interactor obtained for this context,
        // and that result is returned.
        return TeamsInteractor.with(context).getTeams(sportsId);
    }

    /**
     * Creates new LeaguesInteractor
     *
     * @param context  specifies for which {@link android.content.Context} the interactor will be
     *                 created
     * @param sportsId id of sports for which leagues will be loaded
     * @return interactor loading leagues of specified sports
     */

    public static LeaguesInteractor getLeague(Context context, int sportsId) {
        // The sportsId is applied through setSportsId before getLeague in this chain, and
        // getLeague's result is what callers receive.
        return LeaguesInteractor.with(context).setSportsId(sportsId).getLeague();
    }

}
