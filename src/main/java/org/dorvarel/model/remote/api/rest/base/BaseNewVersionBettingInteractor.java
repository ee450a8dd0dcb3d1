/*
 * Binds the token interactor to NewVersionBettingApi: createService reuses one Retrofit service
 * for that interface and base URL, which each subclass's makeCall receives with the token.
 */
package org.dorvarel.model.remote.api.rest.base;

import android.content.Context;

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi;

/**
 * A token interactor over the v7 betting API.
 */
public abstract class BaseNewVersionBettingInteractor<T, S> extends BaseTokenInteractor<T, S, NewVersionBettingApi> {

    public BaseNewVersionBettingInteractor(Context context) {
        super(context);
    }

    @Override
    public Class<NewVersionBettingApi> getApi() {
        return NewVersionBettingApi.class;
    }
}
