/*
 * Fills the dependency fields of a NewCompetitionMatchesFragment from nine Dagger providers. The
 * providers come in once, through the constructor or the static create factory, and stay in final
 * fields. Each injectMembers call asks every provider for an object and passes it to the matching
 * static inject method, which writes one field on the fragment. The static inject methods are
 * public, so any one of them can also set a single field alone. Nothing here checks for null, and
 * a repeated injection overwrites whatever the fragment already held.
 */
package org.dorvarel.ui.fragment.competitions;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.competition.CompetitionAcceptInteractor;
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionMatchesInteractor;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.utils.sharedPref.CompetitionSharedPrefWrapper;

/**
 * Holds one provider per injected fragment field and calls none of them until injectMembers runs.
 * Whether a fragment gets a shared or a fresh object therefore depends on how each provider is
 * scoped.
 */
public final class NewCompetitionMatchesFragment_MembersInjector
        implements MembersInjector<NewCompetitionMatchesFragment> {
    /**
     * Supplies the GetCompetitionMatchesInteractor that is written to the fragment field
     * getCompetitionsActiveInteractor.
     */
    private final Provider<GetCompetitionMatchesInteractor> getCompetitionsActiveInteractorProvider;

    private final Provider<CompetitionAcceptInteractor> competitionAcceptInteractorProvider;

    private final Provider<UserService> userServiceProvider;

    private final Provider<BillingService> billingServiceProvider;

    private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    private final Provider<SingleShopInteractor> singleShopInteractorProvider;

    private final Provider<AnalyticsService> analyticsServiceProvider;

    private final Provider<CompetitionSharedPrefWrapper> competitionSharedPrefWrapperProvider;

    private final Provider<VideoRewardService> videoRewardServiceProvider;

    /**
     * Only stores the providers as given and calls none of them. A null provider is accepted here
     * and fails later, in injectMembers, with a NullPointerException.
     */
    public NewCompetitionMatchesFragment_MembersInjector(
            Provider<GetCompetitionMatchesInteractor> getCompetitionsActiveInteractorProvider,
            Provider<CompetitionAcceptInteractor> competitionAcceptInteractorProvider,
            Provider<UserService> userServiceProvider,
            Provider<BillingService> billingServiceProvider,
            Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
            Provider<SingleShopInteractor> singleShopInteractorProvider,
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<CompetitionSharedPrefWrapper> competitionSharedPrefWrapperProvider,
            Provider<VideoRewardService> videoRewardServiceProvider) {
        this.getCompetitionsActiveInteractorProvider = getCompetitionsActiveInteractorProvider;
        this.competitionAcceptInteractorProvider = competitionAcceptInteractorProvider;
        this.userServiceProvider = userServiceProvider;
        this.billingServiceProvider = billingServiceProvider;
        this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
        this.singleShopInteractorProvider = singleShopInteractorProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.competitionSharedPrefWrapperProvider = competitionSharedPrefWrapperProvider;
        this.videoRewardServiceProvider = videoRewardServiceProvider;
    }

    /**
     * Passes the nine providers to the constructor in the same order. It returns the
     * MembersInjector interface type, so callers need only the fragment type.
     */
    public static MembersInjector<NewCompetitionMatchesFragment> create(
            Provider<GetCompetitionMatchesInteractor> getCompetitionsActiveInteractorProvider,
            Provider<CompetitionAcceptInteractor> competitionAcceptInteractorProvider,
            Provider<UserService> userServiceProvider,
            Provider<BillingService> billingServiceProvider,
            Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
            Provider<SingleShopInteractor> singleShopInteractorProvider,
            Provider<AnalyticsService> analyticsServiceProvider,
            Provider<CompetitionSharedPrefWrapper> competitionSharedPrefWrapperProvider,
            Provider<VideoRewardService> videoRewardServiceProvider) {
        return new NewCompetitionMatchesFragment_MembersInjector(getCompetitionsActiveInteractorProvider,
                competitionAcceptInteractorProvider, userServiceProvider, billingServiceProvider,
                firebaseRemoteConfigProvider, singleShopInteractorProvider, analyticsServiceProvider,
                competitionSharedPrefWrapperProvider, videoRewardServiceProvider);
    }

    /**
     * Resolves the providers one after another in the listed order. If a provider throws, the
     * fields set before it keep their new values and the fields after it stay as they were.
     */
    @Override
    public void injectMembers(NewCompetitionMatchesFragment instance) {
        injectGetCompetitionsActiveInteractor(instance, getCompetitionsActiveInteractorProvider.get());
        injectCompetitionAcceptInteractor(instance, competitionAcceptInteractorProvider.get());
        injectUserService(instance, userServiceProvider.get());
        injectBillingService(instance, billingServiceProvider.get());
        injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        injectSingleShopInteractor(instance, singleShopInteractorProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
        injectCompetitionSharedPrefWrapper(instance, competitionSharedPrefWrapperProvider.get());
        injectVideoRewardService(instance, videoRewardServiceProvider.get());
    }

    /**
     * Assigns the fragment field directly, without a setter, so the field must be visible from
     * this package.
     */
    public static void injectGetCompetitionsActiveInteractor(
            NewCompetitionMatchesFragment instance, GetCompetitionMatchesInteractor getCompetitionsActiveInteractor) {
        instance.getCompetitionsActiveInteractor = getCompetitionsActiveInteractor;
    }

    public static void injectCompetitionAcceptInteractor(
            NewCompetitionMatchesFragment instance, CompetitionAcceptInteractor competitionAcceptInteractor) {
        instance.competitionAcceptInteractor = competitionAcceptInteractor;
    }

    public static void injectUserService(NewCompetitionMatchesFragment instance, UserService userService) {
        instance.userService = userService;
    }

    public static void injectBillingService(NewCompetitionMatchesFragment instance, BillingService billingService) {
        instance.billingService = billingService;
    }

    /**
     * The remote config object is passed through like any other dependency, with no fetch or
     * activation done here.
     */
    public static void injectFirebaseRemoteConfig(
            NewCompetitionMatchesFragment instance, FirebaseRemoteConfig firebaseRemoteConfig) {
        instance.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    public static void injectSingleShopInteractor(
            NewCompetitionMatchesFragment instance, SingleShopInteractor singleShopInteractor) {
        instance.singleShopInteractor = singleShopInteractor;
    }

    public static void injectAnalyticsService(NewCompetitionMatchesFragment instance, AnalyticsService analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectCompetitionSharedPrefWrapper(
            NewCompetitionMatchesFragment instance, CompetitionSharedPrefWrapper competitionSharedPrefWrapper) {
        instance.competitionSharedPrefWrapper = competitionSharedPrefWrapper;
    }

    /**
     * Last in the injectMembers sequence, so it runs only if all eight earlier providers returned
     * without throwing.
     */
    public static void injectVideoRewardService(
            NewCompetitionMatchesFragment instance, VideoRewardService videoRewardService) {
        instance.videoRewardService = videoRewardService;
    }
}
