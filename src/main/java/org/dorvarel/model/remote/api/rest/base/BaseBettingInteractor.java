/*
 * Binds the token interactor to BettingApi, so each subclass's call is built on the one Retrofit
 * service kept for that interface and the current base URL.
 */
package org.dorvarel.model.remote.api.rest.base;

import android.content.Context;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;

/**
 * A token interactor over the old betting API.
 */
public abstract class BaseBettingInteractor<T, S> extends BaseTokenInteractor<T, S, BettingApi> {

    public BaseBettingInteractor(Context context) {
        super(context);
    }

    @Override
    public Class<BettingApi> getApi() {
        return BettingApi.class;
    }
}
