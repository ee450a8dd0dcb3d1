/*
 * Dagger factory for BetsListUserInteractor: create wraps a Context provider, and each get call
 * constructs a new interactor from the provider's current Context.
 */
package org.dorvarel.model.remote.api.rest.user.bets;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetsListUserInteractor_Factory implements Factory<BetsListUserInteractor> {
    private final Provider<Context> contextProvider;

    public BetsListUserInteractor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BetsListUserInteractor_Factory create(Provider<Context> contextProvider) {
        return new BetsListUserInteractor_Factory(contextProvider);
    }

    public BetsListUserInteractor get() {
        return new BetsListUserInteractor(this.contextProvider.get());
    }
}
