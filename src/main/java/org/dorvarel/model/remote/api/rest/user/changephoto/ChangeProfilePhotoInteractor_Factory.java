/*
 * Supplies ChangeProfilePhotoInteractor instances through dagger's Factory interface. Each get()
 * asks the stored Provider for a Context at that moment and passes it to a new interactor, and
 * create is a static shortcut for the constructor.
 */
package org.dorvarel.model.remote.api.rest.user.changephoto;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeProfilePhotoInteractor_Factory implements Factory<ChangeProfilePhotoInteractor> {
  private final Provider<Context> contextProvider;

  public ChangeProfilePhotoInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangeProfilePhotoInteractor get() {
    return new ChangeProfilePhotoInteractor(contextProvider.get());
  }

  public static ChangeProfilePhotoInteractor_Factory create(Provider<Context> contextProvider) {
    return new ChangeProfilePhotoInteractor_Factory(contextProvider);
  }
}
