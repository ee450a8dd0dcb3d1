/*
 * Subscribes the token to one event and action on a match, reading the event name and action code
 * from a Bundle that travels with the match id. getHash folds those Bundle values into the request
 * key so that different event/action pairs on the same match get different keys. makeCall rejects
 * a Bundle that lacks either value before any call is built.
 */
package org.dorvarel.model.remote.api.rest.subscription;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.subscription.MakeSubscriptionModel;
import org.dorvarel.utils.HashCoder;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class SubscribeToMatchInteractor
        extends BaseBettingInteractor<MakeSubscriptionModel, Integer> {

    @Inject
    public SubscribeToMatchInteractor(Context context) {
        super(context);
    }

    @Override
    public int getHash(Integer request, Bundle b) {
        // Without a Bundle only the match id is hashed, so the request must be non-null on that
        // path. With a Bundle, a missing action reads as 0 and a missing event as null inside the
        // combined hash.
        if (b != null)
            return HashCoder.hashCode(request, b.getString("event"), b.getInt("action"));
        else
            return request.hashCode();
    }

    @Override
    protected Call<MakeSubscriptionModel> makeCall(BettingApi api, Integer matchId, Bundle b, String token) {
        // getInt with a default of 0 makes an absent action and an explicit action of 0 fail
        // alike; for example, a Bundle holding only "event" throws here.
        if (b == null || b.getString("event") == null || b.getInt("action", 0) == 0)
            throw new RuntimeException("Invalid subsciption attempt! Mandatory params are null!");

        return api.subscribeToMatch(token, matchId,
                b.getString("event"),
                b.getInt("action"),
                SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.SMALL_2));
    }

    @Override
    public long getLifetime(Integer request, Bundle b) {
        return 0;
    }

}
