/*
 * Assigns the five @Inject fields of EventFragment from the Providers it was built with. The
 * constructor or create stores the providers. injectMembers then calls get() on each in
 * declaration order and hands each value to a static setter that writes the field directly.
 * Whether get() yields a new or a shared object depends on how each provider is bound elsewhere.
 */
package org.dorvarel.ui.fragment.event;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.local.interactor.LoadEventsInteractor;
import org.dorvarel.model.local.interactor.ReadAllEventsInteractor;
import org.dorvarel.model.local.interactor.ReadEventInteractor;
import org.dorvarel.model.local.interactor.RemoveUserLocalEventsInteractor;
import org.dorvarel.services.user.UserService;

public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {

    /**
     * Providers are held rather than resolved up front, so each injectMembers call obtains its
     * values at injection time.
     */
    private final Provider<LoadEventsInteractor> loadEventsInteractorProvider;

    private final Provider<ReadEventInteractor> readEventInteractorProvider;

    private final Provider<ReadAllEventsInteractor> readAllEventsInteractorProvider;

    private final Provider<RemoveUserLocalEventsInteractor> removeUserLocalEventsInteractorProvider;

    private final Provider<UserService> userServiceProvider;

    public EventFragment_MembersInjector(Provider<LoadEventsInteractor> loadEventsInteractorProvider,
                                         Provider<ReadEventInteractor> readEventInteractorProvider,
                                         Provider<ReadAllEventsInteractor> readAllEventsInteractorProvider,
                                         Provider<RemoveUserLocalEventsInteractor> removeUserLocalEventsInteractorProvider,
                                         Provider<UserService> userServiceProvider) {
        this.loadEventsInteractorProvider = loadEventsInteractorProvider;
        this.readEventInteractorProvider = readEventInteractorProvider;
        this.readAllEventsInteractorProvider = readAllEventsInteractorProvider;
        this.removeUserLocalEventsInteractorProvider = removeUserLocalEventsInteractorProvider;
        this.userServiceProvider = userServiceProvider;
    }

    /**
     * A factory that takes the same parameters, in the same order, as the constructor.
     */
    public static MembersInjector<EventFragment> create(
            Provider<LoadEventsInteractor> loadEventsInteractorProvider,
            Provider<ReadEventInteractor> readEventInteractorProvider,
            Provider<ReadAllEventsInteractor> readAllEventsInteractorProvider,
            Provider<RemoveUserLocalEventsInteractor> removeUserLocalEventsInteractorProvider,
            Provider<UserService> userServiceProvider) {
        return new EventFragment_MembersInjector(
                loadEventsInteractorProvider,
                readEventInteractorProvider,
                readAllEventsInteractorProvider,
                removeUserLocalEventsInteractorProvider,
                userServiceProvider);
    }

    @Override
    public void injectMembers(EventFragment instance) {
        // Each call asks its provider anew, so two injected fragments may or may not share
        // objects, depending on the binding.
        injectLoadEventsInteractor(instance, loadEventsInteractorProvider.get());
        injectReadEventInteractor(instance, readEventInteractorProvider.get());
        injectReadAllEventsInteractor(instance, readAllEventsInteractorProvider.get());
        injectRemoveUserLocalEventsInteractor(instance, removeUserLocalEventsInteractorProvider.get());
        injectUserService(instance, userServiceProvider.get());
    }

    /**
     * The static setters let a single field be set without the other providers, for example by a
     * component that already holds the value.
     */
    public static void injectLoadEventsInteractor(
            EventFragment instance, LoadEventsInteractor loadEventsInteractor) {
        instance.loadEventsInteractor = loadEventsInteractor;
    }

    public static void injectReadEventInteractor(
            EventFragment instance, ReadEventInteractor readEventInteractor) {
        instance.readEventInteractor = readEventInteractor;
    }

    public static void injectReadAllEventsInteractor(
            EventFragment instance, ReadAllEventsInteractor readAllEventsInteractor) {
        instance.readAllEventsInteractor = readAllEventsInteractor;
    }

    public static void injectRemoveUserLocalEventsInteractor(
            EventFragment instance, RemoveUserLocalEventsInteractor removeUserLocalEventsInteractor) {
        instance.removeUserLocalEventsInteractor = removeUserLocalEventsInteractor;
    }

    public static void injectUserService(EventFragment instance, UserService userService) {
        instance.userService = userService;
    }
}
