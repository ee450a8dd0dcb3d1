/*
 * Dagger factory for SingleBetlistInteractor: create wraps a Context provider, and each get call
 * builds a new interactor from the Context the provider returns at that moment.
 */
package org.dorvarel.model.remote.api.rest.user.bets;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleBetlistInteractor_Factory implements Factory<SingleBetlistInteractor> {
    private final Provider<Context> contextProvider;

    public SingleBetlistInteractor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SingleBetlistInteractor_Factory create(Provider<Context> contextProvider) {
        return new SingleBetlistInteractor_Factory(contextProvider);
    }

    public SingleBetlistInteractor get() {
        return new SingleBetlistInteractor(this.contextProvider.get());
    }
}
