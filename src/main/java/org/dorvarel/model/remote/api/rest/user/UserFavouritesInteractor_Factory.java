/*
 * Dagger factory for UserFavouritesInteractor: create wraps a Context provider, and each get call
 * builds a new interactor from the Context the provider returns at that moment.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFavouritesInteractor_Factory implements Factory<UserFavouritesInteractor> {
    private final Provider<Context> contextProvider;

    public UserFavouritesInteractor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UserFavouritesInteractor_Factory create(Provider<Context> contextProvider) {
        return new UserFavouritesInteractor_Factory(contextProvider);
    }

    public UserFavouritesInteractor get() {
        return new UserFavouritesInteractor(this.contextProvider.get());
    }
}
