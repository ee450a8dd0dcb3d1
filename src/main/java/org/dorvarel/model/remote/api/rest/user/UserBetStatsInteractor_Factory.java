/*
 * Dagger factory for UserBetStatsInteractor: create wraps a Context provider, and each get call
 * constructs a new interactor from the provider's current Context, keeping no instance itself.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBetStatsInteractor_Factory implements Factory<UserBetStatsInteractor> {
    private final Provider<Context> contextProvider;

    public UserBetStatsInteractor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UserBetStatsInteractor_Factory create(Provider<Context> contextProvider) {
        return new UserBetStatsInteractor_Factory(contextProvider);
    }

    public UserBetStatsInteractor get() {
        return new UserBetStatsInteractor(this.contextProvider.get());
    }
}
