/*
 * Requests the championship list for a sport id through BettingApi.getChampionships, reading the
 * match type and filter from the args Bundle. getHash keys each request on the id, type, filter
 * and device language, and it rejects bundles that lack type or filter. getLifetime picks a
 * shorter lifetime for live matches than for the others.
 */
package org.dorvarel.model.remote.api.rest.matches;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.MatchType;
import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.matches.championship.ChampionshipModel;
import org.dorvarel.ui.FilterController;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class ChampionshipInteractor extends BaseBettingInteractor<ChampionshipModel, Integer> {
    private final static long LIFETIME = 60 * 1000;
    /**
     * The value is 5 × 60000 = 300000, used for every type other than MatchType.LIVE.
     */
    private final static long LIFETIME_FUTURE = LIFETIME * 5;

    @Inject
    public ChampionshipInteractor(Context context) {
        super(context);
    }

    @Override
    public Call<ChampionshipModel> makeCall(BettingApi bettingApi, Integer id, Bundle args, String token) {
        // The "filter" entry must hold a FilterController.MatchesFilter, or the cast fails. The
        // "type" entry is sent as its String.valueOf text. The 0 and 1000 are the same for every
        // request.
        return bettingApi.getChampionships(id,
                String.valueOf(args.get("type")),
                0,
                1000,
                ((FilterController.MatchesFilter) args.get("filter")).getShortcut(),
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.DEFAULT_4));
    }

    @Override
    public void invalidate(Integer id) {

    }

    @Override
    public long getLifetime(Integer id, Bundle args) {
        // Throws if "type" is absent. For example, a type equal to MatchType.LIVE gives 60000, and
        // any other type gives 300000.
        return args.get("type").equals(MatchType.LIVE) ? LIFETIME : LIFETIME_FUTURE;
    }

    @Override
    public int getHash(Integer id, Bundle parameters) {
        if (parameters.get("type") == null)
            throw new NullPointerException("No type provided for request in ChampionshipInteractor");
        if (parameters.get("filter") == null)
            throw new NullPointerException("No filter provided for request in ChampionshipInteractor");
        // The language is part of the key, so switching the device language gives a different hash
        // for the same id, type and filter.
        return HashCoder.hashCode(id, parameters.get("type"), parameters.get("filter"), Locale.getDefault().getLanguage());
    }

}
