/*
 * Builds PrivateLeagueHomeController objects with eleven interactors injected. get() calls the
 * no-argument constructor, then sets each interactor field in turn, pulling one value from the
 * matching stored provider. It sets the fields through the static setters of
 * PrivateLeagueHomeController_MembersInjector. The constructor and create take the same eleven
 * providers in the same order, and each provider feeds exactly one field.
 */
package org.dorvarel.ui.fragment.privateleague.controller;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.privateleague.ApprovePrivateClubJoinRequestInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubCurrentRoundMatchesInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubJoinRequestsInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubLeaderboardInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubMemberRoundPicksInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubMemberSeasonSummaryInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubPayoutsInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubRoundsInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.PatchPrivateClubInteractor;
import org.dorvarel.model.remote.api.rest.privateleague.RejectPrivateClubJoinRequestInteractor;

public final class PrivateLeagueHomeController_Factory
    implements Factory<PrivateLeagueHomeController> {
  /**
   * One provider per controller field; each is held for the factory's lifetime and asked again on
   * every get() call.
   */
  private final Provider<GetPrivateClubInteractor> clubInteractorProvider;

  private final Provider<GetPrivateClubLeaderboardInteractor> leaderboardInteractorProvider;

  private final Provider<GetPrivateClubRoundsInteractor> roundsInteractorProvider;

  private final Provider<GetPrivateClubCurrentRoundMatchesInteractor> currentMatchesInteractorProvider;

  private final Provider<GetPrivateClubJoinRequestsInteractor> joinRequestsInteractorProvider;

  private final Provider<ApprovePrivateClubJoinRequestInteractor> approveInteractorProvider;

  private final Provider<RejectPrivateClubJoinRequestInteractor> rejectInteractorProvider;

  private final Provider<PatchPrivateClubInteractor> patchInteractorProvider;

  private final Provider<GetPrivateClubPayoutsInteractor> payoutsInteractorProvider;

  private final Provider<GetPrivateClubMemberRoundPicksInteractor> memberRoundPicksInteractorProvider;

  private final Provider<GetPrivateClubMemberSeasonSummaryInteractor> memberSeasonSummaryInteractorProvider;

  /**
   * Stores the providers as given without calling any of them, so no interactor is made until
   * get() runs.
   */
  public PrivateLeagueHomeController_Factory(
      Provider<GetPrivateClubInteractor> clubInteractorProvider,
      Provider<GetPrivateClubLeaderboardInteractor> leaderboardInteractorProvider,
      Provider<GetPrivateClubRoundsInteractor> roundsInteractorProvider,
      Provider<GetPrivateClubCurrentRoundMatchesInteractor> currentMatchesInteractorProvider,
      Provider<GetPrivateClubJoinRequestsInteractor> joinRequestsInteractorProvider,
      Provider<ApprovePrivateClubJoinRequestInteractor> approveInteractorProvider,
      Provider<RejectPrivateClubJoinRequestInteractor> rejectInteractorProvider,
      Provider<PatchPrivateClubInteractor> patchInteractorProvider,
      Provider<GetPrivateClubPayoutsInteractor> payoutsInteractorProvider,
      Provider<GetPrivateClubMemberRoundPicksInteractor> memberRoundPicksInteractorProvider,
      Provider<GetPrivateClubMemberSeasonSummaryInteractor> memberSeasonSummaryInteractorProvider) {
    this.clubInteractorProvider = clubInteractorProvider;
    this.leaderboardInteractorProvider = leaderboardInteractorProvider;
    this.roundsInteractorProvider = roundsInteractorProvider;
    this.currentMatchesInteractorProvider = currentMatchesInteractorProvider;
    this.joinRequestsInteractorProvider = joinRequestsInteractorProvider;
    this.approveInteractorProvider = approveInteractorProvider;
    this.rejectInteractorProvider = rejectInteractorProvider;
    this.patchInteractorProvider = patchInteractorProvider;
    this.payoutsInteractorProvider = payoutsInteractorProvider;
    this.memberRoundPicksInteractorProvider = memberRoundPicksInteractorProvider;
    this.memberSeasonSummaryInteractorProvider = memberSeasonSummaryInteractorProvider;
  }

  /**
   * Each call yields a new controller and makes eleven provider calls, one per field; whether
   * those interactors are new or shared is up to each provider.
   */
  @Override
  public PrivateLeagueHomeController get() {
    // The controller is constructed before any interactor is set, so its constructor sees none of
    // the eleven fields injected.
    PrivateLeagueHomeController instance = newPrivateLeagueHomeController();
    // Providers are asked strictly in this order, club first and member season summary last. If
    // one throws, the half-filled controller is dropped, because it is never returned.
    PrivateLeagueHomeController_MembersInjector.injectClubInteractor(instance, clubInteractorProvider.get());
    PrivateLeagueHomeController_MembersInjector.injectLeaderboardInteractor(instance, leaderboardInteractorProvider.get());
    PrivateLeagueHomeController_MembersInjector.injectRoundsInteractor(instance, roundsInteractorProvider.get());
    PrivateLeagueHomeController_MembersInjector.injectCurrentMatchesInteractor(instance, currentMatchesInteractorProvider.get());
    PrivateLeagueHomeController_MembersInjector.injectJoinRequestsInteractor(instance, joinRequestsInteractorProvider.get());
    PrivateLeagueHomeController_MembersInjector.injectApproveInteractor(instance, approveInteractorProvider.get());
    PrivateLeagueHomeController_MembersInjector.injectRejectInteractor(instance, rejectInteractorProvider.get());
    // The patch interactor is set after approve and reject, but no setter reads another field, so
    // reordering these lines changes only the order in which providers are asked.
    PrivateLeagueHomeController_MembersInjector.injectPatchInteractor(instance, patchInteractorProvider.get());
    PrivateLeagueHomeController_MembersInjector.injectPayoutsInteractor(instance, payoutsInteractorProvider.get());
    PrivateLeagueHomeController_MembersInjector.injectMemberRoundPicksInteractor(instance, memberRoundPicksInteractorProvider.get());
    PrivateLeagueHomeController_MembersInjector.injectMemberSeasonSummaryInteractor(instance, memberSeasonSummaryInteractorProvider.get());
    // Returned only after all eleven setters have run, so callers never get a partly filled
    // controller from this path.
    return instance;
  }

  /**
   * Static convenience that passes the providers straight to the constructor; it keeps no cache,
   * so two calls give two distinct factories.
   */
  public static PrivateLeagueHomeController_Factory create(
      Provider<GetPrivateClubInteractor> clubInteractorProvider,
      Provider<GetPrivateClubLeaderboardInteractor> leaderboardInteractorProvider,
      Provider<GetPrivateClubRoundsInteractor> roundsInteractorProvider,
      Provider<GetPrivateClubCurrentRoundMatchesInteractor> currentMatchesInteractorProvider,
      Provider<GetPrivateClubJoinRequestsInteractor> joinRequestsInteractorProvider,
      Provider<ApprovePrivateClubJoinRequestInteractor> approveInteractorProvider,
      Provider<RejectPrivateClubJoinRequestInteractor> rejectInteractorProvider,
      Provider<PatchPrivateClubInteractor> patchInteractorProvider,
      Provider<GetPrivateClubPayoutsInteractor> payoutsInteractorProvider,
      Provider<GetPrivateClubMemberRoundPicksInteractor> memberRoundPicksInteractorProvider,
      Provider<GetPrivateClubMemberSeasonSummaryInteractor> memberSeasonSummaryInteractorProvider) {
    // Arguments follow the constructor's parameter order exactly; each has a distinct interactor
    // type, so a swapped pair fails to compile rather than feeding the wrong field.
    return new PrivateLeagueHomeController_Factory(clubInteractorProvider, leaderboardInteractorProvider, roundsInteractorProvider, currentMatchesInteractorProvider, joinRequestsInteractorProvider, approveInteractorProvider, rejectInteractorProvider, patchInteractorProvider, payoutsInteractorProvider, memberRoundPicksInteractorProvider, memberSeasonSummaryInteractorProvider);
  }

  /**
   * Builds the controller with none of the eleven interactors injected. A caller using it directly
   * must then call every inject setter, or
   * PrivateLeagueHomeController_MembersInjector.injectMembers.
   */
  public static PrivateLeagueHomeController newPrivateLeagueHomeController() {
    return new PrivateLeagueHomeController();
  }
}
