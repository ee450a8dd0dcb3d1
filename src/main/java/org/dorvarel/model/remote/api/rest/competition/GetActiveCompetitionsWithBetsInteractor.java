/*
 * Fetches one CompetitionType's active competition with the signed-in user's bets over the
 * token-carrying betting API and caches it for a minute; the key is built from the user id and the
 * type.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.domain.CompetitionType;
import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionDataModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

/**
 * The active competition of the given day with the signed-in user's bets in it. Entries are keyed
 * by the current user id and the day.
 */
@Singleton
public class GetActiveCompetitionsWithBetsInteractor extends BaseBettingInteractor<ResponseModel<CompetitionDataModel>, CompetitionType> {

    /**
     * One minute in milliseconds: 60 * 1000 = 60000.
     */
    private static final int LIFE_TIME = 60 * 1000;
    private final UserService userService;

    @Inject
    public GetActiveCompetitionsWithBetsInteractor(Context context, UserService userService) {
        super(context);
        this.userService = userService;
    }

    @Override
    protected Call<ResponseModel<CompetitionDataModel>> makeCall(BettingApi api, CompetitionType type, Bundle params, String auth) {
        // Locale.ROOT keeps the lowercased type name independent of the device locale.
        return api.getActiveCompetitionWithBets(auth, type.name().toLowerCase(Locale.ROOT),
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public int getHash(CompetitionType type, Bundle params) {
        // Unlike the base key, the language code is left out and the user id is put in, so a
        // result cached for one account is not handed to another; invalidate(type) goes through
        // this key too.
        return HashCoder.hashCode(userService.getShortProfile().getUserModel().getId(), type);
    }

    @Override
    public long getLifetime(CompetitionType type, Bundle params) {
        return LIFE_TIME;
    }
}
