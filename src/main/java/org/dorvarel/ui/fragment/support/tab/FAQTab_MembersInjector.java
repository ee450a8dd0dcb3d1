/*
 * Sets FAQTab's faqInteractor from a Provider. injectMembers takes one value from the provider per
 * call, and the static injectFaqInteractor writes it into the package-private field.
 */
package org.dorvarel.ui.fragment.support.tab;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.support.FAQInteractor;

public final class FAQTab_MembersInjector implements MembersInjector<FAQTab> {
  private final Provider<FAQInteractor> faqInteractorProvider;

  public FAQTab_MembersInjector(Provider<FAQInteractor> faqInteractorProvider) {
    this.faqInteractorProvider = faqInteractorProvider;
  }

  public static MembersInjector<FAQTab> create(Provider<FAQInteractor> faqInteractorProvider) {
    return new FAQTab_MembersInjector(faqInteractorProvider);
  }

  @Override
  public void injectMembers(FAQTab instance) {
    // get() is called again for each tab instance passed in.
    injectFaqInteractor(instance, faqInteractorProvider.get());
  }

  public static void injectFaqInteractor(FAQTab instance, FAQInteractor faqInteractor) {
    instance.faqInteractor = faqInteractor;
  }
}
