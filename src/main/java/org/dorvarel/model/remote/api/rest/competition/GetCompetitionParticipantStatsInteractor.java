/*
 * Fetches a participant's statistics for a competition participation id, with the auth string and
 * a SMALL_2 language. getHash mixes the current user's id into the key alongside the participation
 * id, and getLifetime reports one minute. UserService is read only for the hash, not for the
 * request itself.
 */
package org.dorvarel.model.remote.api.rest.competition;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionMyStatisticsResponse;
import org.dorvarel.services.user.UserService;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class GetCompetitionParticipantStatsInteractor extends BaseBettingInteractor<ResponseModel<CompetitionMyStatisticsResponse>, Integer> {

    /**
     * 60 * 1000 = 60000 milliseconds, one minute.
     */
    private static final int LIFE_TIME = 60 * 1000;

    /**
     * Consulted on each getHash call, so the user id always comes from the profile current at that
     * time.
     */
    private final UserService userService;

    @Inject
    public GetCompetitionParticipantStatsInteractor(Context context, UserService userService) {
        super(context);
        this.userService = userService;
    }

    @Override
    protected Call<ResponseModel<CompetitionMyStatisticsResponse>> makeCall(BettingApi api, Integer id, Bundle params, String auth) {
        return api.getParticipantCompetitionStats(auth, id, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public int getHash(Integer participationId, Bundle params) {
        // A short profile with a user model must be loaded, since nothing here checks for null.
        // For example, user 3 with participation 20 hashes from (3, 20), while another user with
        // participation 20 hashes from different inputs.
        return HashCoder.hashCode(userService.getShortProfile().getUserModel().getId(), participationId);
    }

    @Override
    public long getLifetime(Integer id, Bundle params) {
        return LIFE_TIME;
    }
}
