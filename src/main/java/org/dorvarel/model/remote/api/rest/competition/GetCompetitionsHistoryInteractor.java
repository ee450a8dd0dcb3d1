/*
 * Fetches competition history for one id from the betting API as an injected singleton on
 * BaseBettingInteractor. makeCall sends the token, the caller's id and a short language code.
 * getHash combines the signed-in user's id with that id. getLifetime reports a fixed 60000 for
 * every request.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionsHistoryResponse;
import org.dorvarel.services.user.UserService;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class GetCompetitionsHistoryInteractor extends BaseBettingInteractor<ResponseModel<CompetitionsHistoryResponse>, String> {

    /**
     * 60000 is returned for every id, which is larger than the zero used for active competitions.
     */
    private static final int LIFE_TIME = 60000;
    private final UserService userService;

    @Inject
    public GetCompetitionsHistoryInteractor(Context context, UserService userService) {
        super(context);
        this.userService = userService;
    }

    @Override
    protected Call<ResponseModel<CompetitionsHistoryResponse>> makeCall(BettingApi bettingApi, String id, Bundle params, String token) {
        // The id goes between the token and the language code in this argument order, which is how
        // getCompetitionsHistory's parameters are laid out.
        return bettingApi.getCompetitionsHistory(token, id, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public int getHash(String id, Bundle params) {
        // The user id and the requested id are both hashed. The same user asking for two different
        // ids gets two hashes, and two users asking for one id also differ.
        return HashCoder.hashCode(userService.getShortProfile().getUserModel().getId(), id);
    }

    @Override
    public long getLifetime(String id, Bundle params) {
        return LIFE_TIME;
    }
}
