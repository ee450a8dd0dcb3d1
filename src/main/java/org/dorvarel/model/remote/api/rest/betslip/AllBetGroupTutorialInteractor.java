/*
 * Fetches the tutorial data for a list of bet groups and keeps each answer for ten minutes per
 * key; loading, sharing and caching come from the inherited interactor, which calls makeCall and
 * asks getLifetime.
 */
package org.dorvarel.model.remote.api.rest.betslip;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.CmsDorvarelApi;
import org.dorvarel.model.remote.api.rest.base.BaseCmsInteractor;
import org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog.BetGroupTutorialDialogDataResponseModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

/**
 * Loads the tutorial pages of bet groups from the CMS. The key is the comma-separated list of
 * group ids, e.g. "3,7".
 */
@Singleton
public class AllBetGroupTutorialInteractor extends BaseCmsInteractor<BetGroupTutorialDialogDataResponseModel, String> {

    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000.
     */
    private static final long LIFETIME = 10 * 60 * 1000L;

    @Inject
    public AllBetGroupTutorialInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<BetGroupTutorialDialogDataResponseModel> makeCall(CmsDorvarelApi api, String ids, Bundle params, String token) {
        // The language sent is picked from the BIG_9 group by SupportedLanguagesManager, not taken
        // from the key.
        return api.getBetGroupTutorials(token, ids, SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(String ids, Bundle params) {
        return LIFETIME;
    }
}
