/*
 * Fills BetsTab's injected fields from three providers, one for each dependency.
 */
package org.dorvarel.ui.fragment.user.bets;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.user.bets.BetsListUserInteractor;
import org.dorvarel.services.user.UserService;

/**
 * The fields it writes are set directly on the instance, so in BetsTab they must stay
 * package-visible and not private.
 */
public final class BetsTab_MembersInjector implements MembersInjector<BetsTab> {
    private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    private final Provider<UserService> userServiceProvider;

    private final Provider<BetsListUserInteractor> betsListUserInteractorProvider;

    public BetsTab_MembersInjector(
            Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
            Provider<UserService> userServiceProvider,
            Provider<BetsListUserInteractor> betsListUserInteractorProvider) {
        this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
        this.userServiceProvider = userServiceProvider;
        this.betsListUserInteractorProvider = betsListUserInteractorProvider;
    }

    /**
     * The static factory returns the same result as calling the constructor with these providers.
     */
    public static MembersInjector<BetsTab> create(
            Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
            Provider<UserService> userServiceProvider,
            Provider<BetsListUserInteractor> betsListUserInteractorProvider) {
        return new BetsTab_MembersInjector(
                firebaseRemoteConfigProvider, userServiceProvider, betsListUserInteractorProvider);
    }

    /**
     * Each call asks every provider for a value again, so what a fragment receives depends on each
     * provider's scoping. The fields are set in this order: remote config, user service, then
     * interactor.
     */
    @Override
    public void injectMembers(BetsTab instance) {
        injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
        injectUserService(instance, userServiceProvider.get());
        injectBetsListUserInteractor(instance, betsListUserInteractorProvider.get());
    }

    /**
     * These static setters let a single field be injected without going through injectMembers.
     */
    public static void injectFirebaseRemoteConfig(
            BetsTab instance, FirebaseRemoteConfig firebaseRemoteConfig) {
        instance.firebaseRemoteConfig = firebaseRemoteConfig;
    }

    public static void injectUserService(
            BetsTab instance, UserService userService) {
        instance.userService = userService;
    }

    public static void injectBetsListUserInteractor(
            BetsTab instance, BetsListUserInteractor betsListUserInteractor) {
        instance.betsListUserInteractor = betsListUserInteractor;
    }
}
