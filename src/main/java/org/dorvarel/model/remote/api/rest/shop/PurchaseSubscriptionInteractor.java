/*
 * Submits a subscription purchase through BettingApi.makeSubscriptionPurchase and expects a
 * Boolean back. It takes a String argument and a purchase token read from the bundle. getLifetime
 * is 0.
 */
package org.dorvarel.model.remote.api.rest.shop;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;

import retrofit2.Call;

@Singleton
public class PurchaseSubscriptionInteractor extends BaseBettingInteractor<Boolean, String> {

    @Inject
    public PurchaseSubscriptionInteractor(Context appContext) {
        super(appContext);
    }


    @Override
    protected Call<Boolean> makeCall(BettingApi api, String aLong, Bundle nextUrlBundle, String authRequestHeader) {
        // The bundle must be non-null, or getString throws. A missing "token" key yields null,
        // which is passed on. The store name is a fixed literal, and the String parameter aLong
        // goes in as the third argument.
        return api.makeSubscriptionPurchase(authRequestHeader, "google", aLong, nextUrlBundle.getString("token"));
    }

    @Override
    public long getLifetime(String aLong, Bundle nextUrlBundle) {
        return 0;
    }
}
