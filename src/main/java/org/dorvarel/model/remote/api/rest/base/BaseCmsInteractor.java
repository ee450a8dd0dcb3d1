package org.dorvarel.model.remote.api.rest.base;

import android.content.Context;

import org.dorvarel.model.remote.api.infrastructure.CmsDorvarelApi;

public abstract class BaseCmsInteractor<T, S> extends BaseTokenInteractor<T, S, CmsDorvarelApi> {

    public BaseCmsInteractor(Context context) {
        super(context);
    }

    /**
     * Tells the token base class to use the CmsDorvarelApi interface for subclasses.
     */
    @Override
    public Class<CmsDorvarelApi> getApi() {
        return CmsDorvarelApi.class;
    }

}
