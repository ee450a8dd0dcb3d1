/*
 * Dagger factory for GetSavingBetInfoInteractor: create wraps a Context provider, and each get
 * call builds a new interactor from the Context the provider returns at that moment.
 */
package org.dorvarel.model.remote.api.rest.user.bets;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSavingBetInfoInteractor_Factory implements Factory<GetSavingBetInfoInteractor> {
    private final Provider<Context> contextProvider;

    public GetSavingBetInfoInteractor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GetSavingBetInfoInteractor_Factory create(Provider<Context> contextProvider) {
        return new GetSavingBetInfoInteractor_Factory(contextProvider);
    }

    public GetSavingBetInfoInteractor get() {
        return new GetSavingBetInfoInteractor(this.contextProvider.get());
    }
}
