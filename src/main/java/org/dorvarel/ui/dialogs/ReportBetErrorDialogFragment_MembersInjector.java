/*
 * Fills the createSupportChatInteractor field of a ReportBetErrorDialogFragment from a Provider
 * kept since construction. injectMembers asks the provider for a value on each call and hands it
 * to the static setter, which other code may also call directly with an interactor of its own.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.support.CreateSupportChatInteractor;

public final class ReportBetErrorDialogFragment_MembersInjector implements MembersInjector<ReportBetErrorDialogFragment> {
  private final Provider<CreateSupportChatInteractor> createSupportChatInteractorProvider;

  public ReportBetErrorDialogFragment_MembersInjector(
      Provider<CreateSupportChatInteractor> createSupportChatInteractorProvider) {
    this.createSupportChatInteractorProvider = createSupportChatInteractorProvider;
  }

  public static MembersInjector<ReportBetErrorDialogFragment> create(
      Provider<CreateSupportChatInteractor> createSupportChatInteractorProvider) {
    return new ReportBetErrorDialogFragment_MembersInjector(createSupportChatInteractorProvider);
  }

  @Override
  public void injectMembers(ReportBetErrorDialogFragment instance) {
    // A fresh get() runs on every injection, so whether fragments share one interactor is decided
    // by the provider, not here.
    injectCreateSupportChatInteractor(instance, createSupportChatInteractorProvider.get());
  }

  public static void injectCreateSupportChatInteractor(ReportBetErrorDialogFragment instance,
      CreateSupportChatInteractor createSupportChatInteractor) {
    // Direct field assignment needs the fragment's field to be visible to this package, so it
    // cannot be private.
    instance.createSupportChatInteractor = createSupportChatInteractor;
  }
}
