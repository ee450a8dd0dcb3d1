/*
 * Dagger factory for SaveBetInteractor: create wraps a Context provider, and each get call
 * constructs a new interactor from the provider's current Context.
 */
package org.dorvarel.model.remote.api.rest.user.bets;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveBetInteractor_Factory implements Factory<SaveBetInteractor> {
    private final Provider<Context> contextProvider;

    public SaveBetInteractor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SaveBetInteractor_Factory create(Provider<Context> contextProvider) {
        return new SaveBetInteractor_Factory(contextProvider);
    }

    public SaveBetInteractor get() {
        return new SaveBetInteractor(this.contextProvider.get());
    }
}
