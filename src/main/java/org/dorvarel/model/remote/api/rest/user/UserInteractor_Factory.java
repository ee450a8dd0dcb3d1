/*
 * Dagger factory for UserInteractor: create wraps a Context provider, and each get call constructs
 * a new interactor from the provider's current Context.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInteractor_Factory implements Factory<UserInteractor> {
    private final Provider<Context> contextProvider;

    public UserInteractor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UserInteractor_Factory create(Provider<Context> contextProvider) {
        return new UserInteractor_Factory(contextProvider);
    }

    public UserInteractor get() {
        return new UserInteractor(this.contextProvider.get());
    }
}
