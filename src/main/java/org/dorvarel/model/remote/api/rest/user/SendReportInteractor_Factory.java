/*
 * Hands Dagger a SendReportInteractor built with a Context from the stored Provider. A new
 * instance is created on every get().
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendReportInteractor_Factory implements Factory<SendReportInteractor> {
  private final Provider<Context> contextProvider;

  public SendReportInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SendReportInteractor get() {
    return new SendReportInteractor(contextProvider.get());
  }

  public static SendReportInteractor_Factory create(Provider<Context> contextProvider) {
    return new SendReportInteractor_Factory(contextProvider);
  }
}
