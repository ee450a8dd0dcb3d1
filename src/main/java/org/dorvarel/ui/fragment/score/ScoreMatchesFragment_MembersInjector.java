/*
 * Puts the three injected dependencies into a ScoreMatchesFragment. create and the constructor
 * only store the providers. injectMembers asks each provider for a value at the moment it is
 * called and hands the value to a static setter. The setters write the fragment's fields directly,
 * so those fields must stay non-private and in this package. The order is promo service,
 * interactor, then bet list appender.
 */
package org.dorvarel.ui.fragment.score;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.scores.ScoreMatchesInteractor;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.offer.PromoService;

public final class ScoreMatchesFragment_MembersInjector implements MembersInjector<ScoreMatchesFragment> {
  private final Provider<PromoService> promoServiceProvider;

  private final Provider<ScoreMatchesInteractor> scoreMatchesInteractorProvider;

  private final Provider<BetListAppender> betListAppenderProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers runs.
   */
  public ScoreMatchesFragment_MembersInjector(Provider<PromoService> promoServiceProvider,
      Provider<ScoreMatchesInteractor> scoreMatchesInteractorProvider,
      Provider<BetListAppender> betListAppenderProvider) {
    this.promoServiceProvider = promoServiceProvider;
    this.scoreMatchesInteractorProvider = scoreMatchesInteractorProvider;
    this.betListAppenderProvider = betListAppenderProvider;
  }

  public static MembersInjector<ScoreMatchesFragment> create(
      Provider<PromoService> promoServiceProvider,
      Provider<ScoreMatchesInteractor> scoreMatchesInteractorProvider,
      Provider<BetListAppender> betListAppenderProvider) {
    return new ScoreMatchesFragment_MembersInjector(
        promoServiceProvider, scoreMatchesInteractorProvider, betListAppenderProvider);
  }

  @Override
  public void injectMembers(ScoreMatchesFragment instance) {
    // get() runs again on each call, so the provider decides whether the fragment gets a shared
    // instance or a new one.
    injectPromoService(instance, promoServiceProvider.get());
    injectScoreMatchesInteractor(instance, scoreMatchesInteractorProvider.get());
    injectBetListAppender(instance, betListAppenderProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector.
   */
  public static void injectPromoService(
      ScoreMatchesFragment instance, PromoService promoService) {
    instance.promoService = promoService;
  }

  public static void injectScoreMatchesInteractor(
      ScoreMatchesFragment instance, ScoreMatchesInteractor scoreMatchesInteractor) {
    instance.scoreMatchesInteractor = scoreMatchesInteractor;
  }

  public static void injectBetListAppender(
      ScoreMatchesFragment instance, BetListAppender betListAppender) {
    instance.betListAppender = betListAppender;
  }
}
