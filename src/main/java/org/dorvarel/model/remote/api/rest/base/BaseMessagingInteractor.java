/*
 * Binds the token interactor to MessagingApi; getService then hands makeCall the one Retrofit
 * service kept for that interface and the configured base URL.
 */
package org.dorvarel.model.remote.api.rest.base;

import android.content.Context;

import org.dorvarel.model.remote.api.infrastructure.MessagingApi;

/**
 * A token interactor over the support chat API.
 */
public abstract class BaseMessagingInteractor<T, S> extends BaseTokenInteractor<T, S, MessagingApi> {

    public BaseMessagingInteractor(Context context) {
        super(context);
    }

    @Override
    public Class<MessagingApi> getApi() {
        return MessagingApi.class;
    }
}
