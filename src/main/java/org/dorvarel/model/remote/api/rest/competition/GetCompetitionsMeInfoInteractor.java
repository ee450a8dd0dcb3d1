package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionsMeResponseModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

/**
 * The signed-in user's competitions with their bets. The id is the continuation token of the page
 * to fetch, null for the first; entries are keyed by the current user id and the token.
 */
@Singleton
public class GetCompetitionsMeInfoInteractor extends BaseBettingInteractor<ResponseModel<CompetitionsMeResponseModel>, String> {

    private static final int LIFE_TIME = 60000;
    private final UserService userService;

    @Inject
    public GetCompetitionsMeInfoInteractor(Context context, UserService userService) {
        super(context);
        this.userService = userService;
    }

    @Override
    protected Call<ResponseModel<CompetitionsMeResponseModel>> makeCall(BettingApi bettingApi, String id, Bundle params, String token) {
        return bettingApi.getCompetitionsMeInfo(token, id, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public int getHash(String id, Bundle params) {
        return HashCoder.hashCode(userService.getShortProfile().getUserModel().getId(), id);
    }

    @Override
    public long getLifetime(String id, Bundle params) {
        return LIFE_TIME;
    }
}
