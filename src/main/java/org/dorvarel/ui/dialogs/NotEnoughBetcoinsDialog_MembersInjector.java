/*
 * Injects a NotEnoughBetcoinsDialog's user service, ticket-price interactor and exchange
 * interactor from providers stored at construction. injectMembers calls get() on each provider at
 * injection time. It passes each result to a static setter that assigns the dialog's
 * package-visible field. The setters can also be used alone to set a single dependency.
 */
package org.dorvarel.ui.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsDirectlyInteractor;
import org.dorvarel.model.remote.api.rest.shop.GetTicketsInsteadOfCoinsInfoInteractor;
import org.dorvarel.services.user.UserService;

public final class NotEnoughBetcoinsDialog_MembersInjector implements MembersInjector<NotEnoughBetcoinsDialog> {
    private final Provider<UserService> userServiceProvider;

    private final Provider<GetTicketsInsteadOfCoinsInfoInteractor> getTicketsInsteadOfCoinsInfoInteractorProvider;

    private final Provider<ExchangeTicketsDirectlyInteractor> exchangeTicketsInteractorProvider;

    /**
     * Only stores the three providers. None is resolved until injectMembers runs.
     */
    public NotEnoughBetcoinsDialog_MembersInjector(Provider<UserService> userServiceProvider,
            Provider<GetTicketsInsteadOfCoinsInfoInteractor> getTicketsInsteadOfCoinsInfoInteractorProvider,
            Provider<ExchangeTicketsDirectlyInteractor> exchangeTicketsInteractorProvider) {
        this.userServiceProvider = userServiceProvider;
        this.getTicketsInsteadOfCoinsInfoInteractorProvider = getTicketsInsteadOfCoinsInfoInteractorProvider;
        this.exchangeTicketsInteractorProvider = exchangeTicketsInteractorProvider;
    }

    /**
     * Forwards its arguments unchanged to the constructor, in the same order.
     */
    public static MembersInjector<NotEnoughBetcoinsDialog> create(
            Provider<UserService> userServiceProvider,
            Provider<GetTicketsInsteadOfCoinsInfoInteractor> getTicketsInsteadOfCoinsInfoInteractorProvider,
            Provider<ExchangeTicketsDirectlyInteractor> exchangeTicketsInteractorProvider) {
        return new NotEnoughBetcoinsDialog_MembersInjector(userServiceProvider,
                getTicketsInsteadOfCoinsInfoInteractorProvider, exchangeTicketsInteractorProvider);
    }

    @Override
    public void injectMembers(NotEnoughBetcoinsDialog instance) {
        injectUserService(instance, userServiceProvider.get());
        injectGetTicketsInsteadOfCoinsInfoInteractor(instance, getTicketsInsteadOfCoinsInfoInteractorProvider.get());
        injectExchangeTicketsInteractor(instance, exchangeTicketsInteractorProvider.get());
    }

    public static void injectUserService(NotEnoughBetcoinsDialog instance, UserService userService) {
        // Direct field assignment, so the dialog's field must stay non-private and keep this name.
        instance.userService = userService;
    }

    public static void injectGetTicketsInsteadOfCoinsInfoInteractor(NotEnoughBetcoinsDialog instance,
            GetTicketsInsteadOfCoinsInfoInteractor getTicketsInsteadOfCoinsInfoInteractor) {
        instance.getTicketsInsteadOfCoinsInfoInteractor = getTicketsInsteadOfCoinsInfoInteractor;
    }

    public static void injectExchangeTicketsInteractor(NotEnoughBetcoinsDialog instance,
            ExchangeTicketsDirectlyInteractor exchangeTicketsInteractor) {
        // The dialog's OK handler uses this field, so it must be set before the user can click.
        instance.exchangeTicketsInteractor = exchangeTicketsInteractor;
    }
}
