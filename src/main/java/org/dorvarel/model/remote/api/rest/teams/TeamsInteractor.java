/*
 * Fetches the team list for one sport asynchronously and hands the TeamsModel to a listener,
 * outside the Dagger-built BaseBettingInteractor pattern the other interactors here follow.
 * Callers get an instance from with(), register an OnTeamGettingListener, then call getTeams. Only
 * a successful response reaches the listener: HTTP error responses go to errorLog, and transport
 * failures only print their stack trace.
 */
package org.dorvarel.model.remote.api.rest.teams;

import android.content.Context;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseInteractor;
import org.dorvarel.model.remote.entity.teams.TeamsModel;
import org.dorvarel.utils.Profiler;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamsInteractor extends BaseInteractor<BettingApi> {

    /**
     * Must be set before a successful response arrives, since onResponse calls it without a null
     * check.
     */
    private OnTeamGettingListener onTeamGettingListener;

    @Override
    public Class<BettingApi> getApi() {
        return BettingApi.class;
    }

    public static TeamsInteractor with(Context context) {
        try {
            // Creates the instance through the public no-arg constructor, then attaches the
            // Context. If reflection fails, the exception is printed and a RuntimeException is
            // thrown, so null is never returned.
            TeamsInteractor instance = TeamsInteractor.class.newInstance();
            instance.setContext(context);
            return instance;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        throw new RuntimeException("Instance creation failed");
    }


    public TeamsInteractor getTeams(int sportId) {
        // mRetrofitService is inherited, not declared here; the language comes from the SMALL_2
        // group.
        Call<TeamsModel> callEvents = mRetrofitService.getTeams(sportId, SupportedLanguagesManager.getSupportedLanguage(
                SupportedLanguagesManager.LangTypeGroup.SMALL_2));
        callEvents.enqueue(new Callback<TeamsModel>() {
            @Override
            public void onResponse(Call<TeamsModel> call, Response<TeamsModel> response) {
                if (response.isSuccessful()) {
                    // Response headers go to Profiler before the listener sees the body.
                    Profiler.showHeaders(getContext(), response.headers());
                    onTeamGettingListener.successTeamList(response.body());
                } else {
                    // The listener is not told about a non-2xx response; only the error body is
                    // logged.
                    errorLog(getContext(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<TeamsModel> call, Throwable t) {
                // Network or conversion failures are printed and go no further, so the listener
                // never hears of them.
                t.printStackTrace();
            }
        });
        // Returns right after enqueueing, so calls chained after getTeams run before the response
        // arrives.
        return this;
    }

    public TeamsInteractor setOnTeamGettingListener(OnTeamGettingListener listener) {
        // Returns this so that with(), this setter and getTeams can be chained.
        this.onTeamGettingListener = listener;
        return this;
    }

    public interface OnTeamGettingListener {
        /**
         * Called only on a successful response, with the parsed body.
         */
        void successTeamList(TeamsModel eventsModel);
    }

}
