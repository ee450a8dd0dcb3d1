/*
 * Dagger factory for BalanceHistoryInteractor: create wraps a Context provider, and each get call
 * builds a new interactor from the Context the provider returns then.
 */
package org.dorvarel.model.remote.api.rest.user.balance;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceHistoryInteractor_Factory implements Factory<BalanceHistoryInteractor> {
    private final Provider<Context> contextProvider;

    public BalanceHistoryInteractor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BalanceHistoryInteractor_Factory create(Provider<Context> contextProvider) {
        return new BalanceHistoryInteractor_Factory(contextProvider);
    }

    public BalanceHistoryInteractor get() {
        return new BalanceHistoryInteractor(this.contextProvider.get());
    }
}
