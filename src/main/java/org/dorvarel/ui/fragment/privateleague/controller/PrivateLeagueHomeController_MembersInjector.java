/*
 * Injects eleven interactor fields into an already-built PrivateLeagueHomeController.
 * injectMembers pulls one value from each stored provider and hands it to a static setter that
 * writes the matching field directly. PrivateLeagueHomeController_Factory calls these same static
 * setters after constructing a controller, so both paths fill the fields identically. The class
 * holds no state beyond the providers, so one injector can serve any number of controllers.
 */
package org.dorvarel.ui.fragment.privateleague.controller;

import dagger.MembersInjector;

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

public final class PrivateLeagueHomeController_MembersInjector
    implements MembersInjector<PrivateLeagueHomeController> {
  /**
   * Each provider feeds exactly one field and is asked once per injectMembers call.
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
   * Providers are stored without being called; nothing is made until injectMembers runs.
   */
  public PrivateLeagueHomeController_MembersInjector(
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
   * Returns the injector typed as the MembersInjector interface, so callers see only
   * injectMembers; the static setters stay reachable through the class name.
   */
  public static MembersInjector<PrivateLeagueHomeController> create(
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
    return new PrivateLeagueHomeController_MembersInjector(clubInteractorProvider, leaderboardInteractorProvider, roundsInteractorProvider, currentMatchesInteractorProvider, joinRequestsInteractorProvider, approveInteractorProvider, rejectInteractorProvider, patchInteractorProvider, payoutsInteractorProvider, memberRoundPicksInteractorProvider, memberSeasonSummaryInteractorProvider);
  }

  /**
   * Works on a controller that already exists and never constructs one, so it pairs with
   * newPrivateLeagueHomeController.
   */
  @Override
  public void injectMembers(PrivateLeagueHomeController instance) {
    // Fields are set in a fixed order from club to member season summary. A provider that throws
    // stops the sequence, leaving the earlier fields set and the later ones untouched on the
    // caller's controller.
    injectClubInteractor(instance, clubInteractorProvider.get());
    injectLeaderboardInteractor(instance, leaderboardInteractorProvider.get());
    injectRoundsInteractor(instance, roundsInteractorProvider.get());
    injectCurrentMatchesInteractor(instance, currentMatchesInteractorProvider.get());
    injectJoinRequestsInteractor(instance, joinRequestsInteractorProvider.get());
    injectApproveInteractor(instance, approveInteractorProvider.get());
    injectRejectInteractor(instance, rejectInteractorProvider.get());
    injectPatchInteractor(instance, patchInteractorProvider.get());
    injectPayoutsInteractor(instance, payoutsInteractorProvider.get());
    injectMemberRoundPicksInteractor(instance, memberRoundPicksInteractorProvider.get());
    // Calling injectMembers a second time overwrites all eleven fields with whatever the providers
    // return then.
    injectMemberSeasonSummaryInteractor(instance, memberSeasonSummaryInteractorProvider.get());
  }

  /**
   * Each static setter is a single field write with no checks: it overwrites any earlier value and
   * stores null as given.
   */
  public static void injectClubInteractor(PrivateLeagueHomeController instance,
      GetPrivateClubInteractor clubInteractor) {
    // Direct field access requires the controller's field to be visible from this package, so
    // making it private would break this line and the factory.
    instance.clubInteractor = clubInteractor;
  }

  /**
   * Like every setter here it is public and static, so other code can set this one field without
   * touching the other ten.
   */
  public static void injectLeaderboardInteractor(PrivateLeagueHomeController instance,
      GetPrivateClubLeaderboardInteractor leaderboardInteractor) {
    instance.leaderboardInteractor = leaderboardInteractor;
  }

  public static void injectRoundsInteractor(PrivateLeagueHomeController instance,
      GetPrivateClubRoundsInteractor roundsInteractor) {
    instance.roundsInteractor = roundsInteractor;
  }

  public static void injectCurrentMatchesInteractor(PrivateLeagueHomeController instance,
      GetPrivateClubCurrentRoundMatchesInteractor currentMatchesInteractor) {
    // The same plain write as the other setters; it does not consult the rounds interactor set
    // before it, so the setters may run in any order.
    instance.currentMatchesInteractor = currentMatchesInteractor;
  }

  public static void injectJoinRequestsInteractor(PrivateLeagueHomeController instance,
      GetPrivateClubJoinRequestsInteractor joinRequestsInteractor) {
    instance.joinRequestsInteractor = joinRequestsInteractor;
  }

  public static void injectApproveInteractor(PrivateLeagueHomeController instance,
      ApprovePrivateClubJoinRequestInteractor approveInteractor) {
    // Approve and reject are separate fields with separate setters; setting one leaves the other
    // as it was.
    instance.approveInteractor = approveInteractor;
  }

  public static void injectRejectInteractor(PrivateLeagueHomeController instance,
      RejectPrivateClubJoinRequestInteractor rejectInteractor) {
    instance.rejectInteractor = rejectInteractor;
  }

  public static void injectPatchInteractor(PrivateLeagueHomeController instance,
      PatchPrivateClubInteractor patchInteractor) {
    // Only the patch interactor is written; the club interactor field is not touched by this
    // setter.
    instance.patchInteractor = patchInteractor;
  }

  public static void injectPayoutsInteractor(PrivateLeagueHomeController instance,
      GetPrivateClubPayoutsInteractor payoutsInteractor) {
    // The payouts field is replaced outright, with no merge with an existing value.
    instance.payoutsInteractor = payoutsInteractor;
  }

  public static void injectMemberRoundPicksInteractor(PrivateLeagueHomeController instance,
      GetPrivateClubMemberRoundPicksInteractor memberRoundPicksInteractor) {
    instance.memberRoundPicksInteractor = memberRoundPicksInteractor;
  }

  /**
   * The last two setters hold the member interactors; injectMembers calls them after payouts, but
   * nothing here depends on that order.
   */
  public static void injectMemberSeasonSummaryInteractor(PrivateLeagueHomeController instance,
      GetPrivateClubMemberSeasonSummaryInteractor memberSeasonSummaryInteractor) {
    instance.memberSeasonSummaryInteractor = memberSeasonSummaryInteractor;
  }
}
