/*
 * Dagger factory that builds ServerInfoInteractor from a Context provider, either through its
 * constructor or through the static create method.
 */
package org.dorvarel.model.remote.api.rest;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerInfoInteractor_Factory implements Factory<ServerInfoInteractor> {
  private final Provider<Context> contextProvider;

  public ServerInfoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServerInfoInteractor get() {
    return new ServerInfoInteractor(contextProvider.get());
  }

  public static ServerInfoInteractor_Factory create(Provider<Context> contextProvider) {
    return new ServerInfoInteractor_Factory(contextProvider);
  }
}
