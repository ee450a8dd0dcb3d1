/*
 * Fetches the FAQ content as a FAQModel in a language from the BIG_9 group. Neither the String
 * request nor the token is read, so calls differ only in the language sent.
 */
package org.dorvarel.model.remote.api.rest.support;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.support.FAQModel;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class FAQInteractor extends BaseBettingInteractor<FAQModel, String> {

    /**
     * Returned by getLifetime; it is half of the 600000 used by the team search and team info
     * interactors.
     */
    private static final long LIFETIME=300000;
    @Inject
    public FAQInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<FAQModel> makeCall(BettingApi api, String request, Bundle b, String token) {
        return api.getFAQ(SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(String request, Bundle b) {
        return LIFETIME;
    }

    @Override
    public void invalidate(String request) {

    }
}
