package org.dorvarel.model.remote.api;

import android.os.Bundle;

/**
 * What an interactor tells its listeners: how the request ended, the model (the body, or on
 * INVALID what the interactor made of the error body), the key it was loaded for and the
 * request's params.
 */
public class FetchedResponseMessage<T, S> {
    private final FetchStat stat;
    private final T model;
    private final S id;
    private final Bundle args;

    public FetchedResponseMessage(FetchStat stat, T model, S id, Bundle args) {
        this.stat = stat;
        this.model = model;
        this.id = id;
        this.args = args;
    }

    public FetchStat getStat() {
        return stat;
    }

    public T getModel() {
        return model;
    }

    public S getId() {
        return id;
    }

    public Bundle getArgs() {
        return args;
    }
}
