/*
 * Requests the matches of one championship, identified by sid, taking the match type, bet format
 * and filter from the args Bundle. getHash requires all three keys and combines them with the sid
 * and the device language. getLifetime gives live requests the shorter lifetime.
 */
package org.dorvarel.model.remote.api.rest.matches;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.local.entity.BetPresentation;
import org.dorvarel.model.remote.api.MatchType;
import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.championship.specific.MatchesForLeagueModel;
import org.dorvarel.ui.FilterController;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class SpecificChampionshipInteractor extends BaseBettingInteractor<MatchesForLeagueModel, Integer> {
    private final static long LIFETIME = 60 * 1000;
    /**
     * The value is 5 × 60000 = 300000, used for every type other than MatchType.LIVE.
     */
    private final static long LIFETIME_FUTURE = LIFETIME * 5;

    @Inject
    public SpecificChampionshipInteractor(Context context) {
        super(context);
    }

    @Override
    public Call<MatchesForLeagueModel> makeCall(BettingApi bettingApi, Integer sid, Bundle args, String token) {
        // The "bets" entry must hold a BetPresentation and the "filter" entry a
        // FilterController.MatchesFilter, or the casts fail. Only the bet format name and the
        // filter shortcut reach the API.
        return bettingApi.getSpecificChampionship(sid,
                String.valueOf(args.get("type")),
                ((BetPresentation) args.get("bets")).getBetFormatName(),
                ((FilterController.MatchesFilter) args.get("filter")).getShortcut(),
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public void invalidate(Integer id) {

    }

    @Override
    public long getLifetime(Integer id, Bundle args) {
        return args.get("type").equals(MatchType.LIVE) ? LIFETIME : LIFETIME_FUTURE;
    }

    @Override
    public int getHash(Integer sid, Bundle parameters) {

        // Each missing key raises IllegalArgumentException, whereas ChampionshipInteractor raises
        // NullPointerException in the same case.
        if (parameters.get("type") == null)
            throw new IllegalArgumentException("No type provided for request in ChampionshipInteractor");
        if (parameters.get("filter") == null)
            throw new IllegalArgumentException("No filter provided for request in ChampionshipInteractor");
        if (parameters.get("bets") == null)
            throw new IllegalArgumentException("No bet format for request in ChampionshipInteractor");
        // For example, the same sid and filter with a different bet format give a different key,
        // so each format hashes separately.
        return HashCoder.hashCode(sid, parameters.get("type"), parameters.get("filter"), parameters.get("bets"), Locale.getDefault().getLanguage());
    }


}
