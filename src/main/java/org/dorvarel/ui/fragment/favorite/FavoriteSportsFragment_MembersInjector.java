/*
 * Fills the myInfoInteractor, sportsInteractor and sendFavoriteSportsInteractor fields of a
 * FavoriteSportsFragment from Dagger providers. The providers are captured at construction or
 * through create. Each injectMembers call takes one value from every provider and assigns it
 * through the matching static setter. Those setters write the fragment's package-visible fields
 * directly, and each one can also be called on its own.
 */
package org.dorvarel.ui.fragment.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.sports.SportsInteractor;
import org.dorvarel.model.remote.api.rest.user.MyInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.SendFavoriteSportsInteractor;

public final class FavoriteSportsFragment_MembersInjector
        implements MembersInjector<FavoriteSportsFragment> {
    /**
     * Stored without calling get(), so no interactor is created until injectMembers runs.
     */
    private final Provider<MyInfoInteractor> myInfoInteractorProvider;

    private final Provider<SportsInteractor> sportsInteractorProvider;

    private final Provider<SendFavoriteSportsInteractor> sendFavoriteSportsInteractorProvider;

    public FavoriteSportsFragment_MembersInjector(
            Provider<MyInfoInteractor> myInfoInteractorProvider,
            Provider<SportsInteractor> sportsInteractorProvider,
            Provider<SendFavoriteSportsInteractor> sendFavoriteSportsInteractorProvider) {
        this.myInfoInteractorProvider = myInfoInteractorProvider;
        this.sportsInteractorProvider = sportsInteractorProvider;
        this.sendFavoriteSportsInteractorProvider = sendFavoriteSportsInteractorProvider;
    }

    /**
     * Static factory with the same effect as the constructor, returned as a MembersInjector.
     */
    public static MembersInjector<FavoriteSportsFragment> create(
            Provider<MyInfoInteractor> myInfoInteractorProvider,
            Provider<SportsInteractor> sportsInteractorProvider,
            Provider<SendFavoriteSportsInteractor> sendFavoriteSportsInteractorProvider) {
        return new FavoriteSportsFragment_MembersInjector(
                myInfoInteractorProvider, sportsInteractorProvider, sendFavoriteSportsInteractorProvider);
    }

    @Override
    public void injectMembers(FavoriteSportsFragment instance) {
        // The fields are assigned in this order; a provider that throws leaves the earlier fields
        // set and the later ones untouched.
        injectMyInfoInteractor(instance, myInfoInteractorProvider.get());
        injectSportsInteractor(instance, sportsInteractorProvider.get());
        injectSendFavoriteSportsInteractor(instance, sendFavoriteSportsInteractorProvider.get());
    }

    public static void injectMyInfoInteractor(
            FavoriteSportsFragment instance, MyInfoInteractor myInfoInteractor) {
        // A direct field write, so the field must stay non-private and in this package; the value
        // is not checked for null.
        instance.myInfoInteractor = myInfoInteractor;
    }

    public static void injectSportsInteractor(
            FavoriteSportsFragment instance, SportsInteractor sportsInteractor) {
        instance.sportsInteractor = sportsInteractor;
    }

    public static void injectSendFavoriteSportsInteractor(
            FavoriteSportsFragment instance,
            SendFavoriteSportsInteractor sendFavoriteSportsInteractor) {
        instance.sendFavoriteSportsInteractor = sendFavoriteSportsInteractor;
    }
}
