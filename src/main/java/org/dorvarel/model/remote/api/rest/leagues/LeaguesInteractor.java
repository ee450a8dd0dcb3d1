/*
 * Loads the league list for one sport through BettingApi and hands it to a listener, using a
 * builder-style chain. Callers get an instance from with(context), set the sport id, then call
 * getLeague. The listener can be set before or after getLeague, but it must be in place before the
 * asynchronous response arrives. On a successful response the headers go to Profiler and the body
 * goes to the listener, while error bodies go to errorLog.
 */
package org.dorvarel.model.remote.api.rest.leagues;

import android.content.Context;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseInteractor;
import org.dorvarel.model.remote.entity.leagues.LeaguesModel;
import org.dorvarel.utils.Profiler;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaguesInteractor extends BaseInteractor<BettingApi> {
    /**
     * Each successful with() call overwrites this, so it holds only the most recently created
     * instance.
     */
    private static LeaguesInteractor instance;

    /**
     * getLeague reads this when it builds the request, so it must be set first; it defaults to 0.
     */
    private int sportsId;
    private OnLeagueListener onLeagueListener;

    public static LeaguesInteractor with(Context context) {
        try {
            instance = LeaguesInteractor.class.newInstance();
            instance.setContext(context);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return instance;
    }

    public LeaguesInteractor setSportsId(int sportsId) {
        this.sportsId = sportsId;
        return this;
    }

    public LeaguesInteractor getLeague() {
        Call<LeaguesModel> leagueModel = mRetrofitService
                .getLeague(sportsId, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
        // enqueue returns at once, and the callbacks run later, after this method has already
        // returned.
        leagueModel.enqueue(new Callback<LeaguesModel>() {
            @Override
            public void onResponse(Call<LeaguesModel> call, final Response<LeaguesModel> response) {
                if (response.isSuccessful()) {
                    Profiler.showHeaders(getContext(), response.headers());
                    onLeagueListener.onLeagueList(response.body());
                } else {
                    errorLog(getContext(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<LeaguesModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
        // Returns this object, the one that issued the request.
        return this;
    }

    @Override
    public Class<BettingApi> getApi() {
        return BettingApi.class;
    }

    public LeaguesInteractor setOnLeagueListener(OnLeagueListener onLeagueListener) {
        this.onLeagueListener = onLeagueListener;
        return this;
    }


    public interface OnLeagueListener {
        void onLeagueList(LeaguesModel response);
    }

}
