/*
 * Fetches the active competitions for the signed-in user from the betting API as one injected
 * singleton built on BaseBettingInteractor. makeCall receives the API and a token and adds a short
 * language code from SupportedLanguagesManager. getHash ties the request to the current user's id
 * alone. getLifetime reports a fixed lifetime of zero for every request.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionDataModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class GetCompetitionsActiveInteractor extends BaseBettingInteractor<ResponseModel<List<CompetitionDataModel>>, Void> {
    /**
     * Zero is returned for every request. The history interactor returns 60000 and the countries
     * interactor returns 600000.
     */
    private static final int LIFE_TIME = 0;
    private final UserService userService;

    @Inject
    public GetCompetitionsActiveInteractor(Context context, UserService userService) {
        super(context);
        this.userService = userService;
    }

    @Override
    public int getHash(Void id, Bundle params) {
        // Only the user id goes into the hash, because the Void id and the Bundle carry nothing
        // here. Two requests for the same user therefore hash alike, and requests for different
        // users hash apart.
        return HashCoder.hashCode(userService.getShortProfile().getUserModel().getId());
    }

    @Override
    protected Call<ResponseModel<List<CompetitionDataModel>>> makeCall(BettingApi bettingApi, Void id, Bundle params, String token) {
        // The SMALL_2 group selects the same language form that the history and country calls use,
        // so all three endpoints receive matching language codes.
        return bettingApi.getActiveCompetitions(token, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Void id, Bundle params) {
        return LIFE_TIME;
    }
}
