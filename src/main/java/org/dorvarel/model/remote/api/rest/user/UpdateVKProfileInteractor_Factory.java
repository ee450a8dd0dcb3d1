/*
 * Dagger factory for UpdateVKProfileInteractor: create wraps a Context provider, and each get call
 * builds a new interactor from the Context that provider returns at that moment. The factory keeps
 * only the provider and never holds a built instance.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateVKProfileInteractor_Factory implements Factory<UpdateVKProfileInteractor> {
    private final Provider<Context> contextProvider;

    public UpdateVKProfileInteractor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UpdateVKProfileInteractor_Factory create(Provider<Context> contextProvider) {
        return new UpdateVKProfileInteractor_Factory(contextProvider);
    }

    public UpdateVKProfileInteractor get() {
        return new UpdateVKProfileInteractor(this.contextProvider.get());
    }
}
