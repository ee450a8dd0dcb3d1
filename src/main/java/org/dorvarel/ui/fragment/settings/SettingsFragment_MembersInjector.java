/*
 * Fills the seven @Inject fields of a SettingsFragment from one Provider per field. The providers
 * are set once, through the constructor or through create, which only calls the constructor. On
 * every call, injectMembers asks each provider for a value and assigns it through the matching
 * static inject method. Those methods write the fields directly, which works because the fields
 * are package-private and this class is in the same package. Each can also be called alone to set
 * a single field.
 */
package org.dorvarel.ui.fragment.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.dorvarel.model.remote.api.rest.user.ChangeNameInteractor;
import org.dorvarel.model.remote.api.rest.user.InviteCodeInteractor;
import org.dorvarel.model.remote.api.rest.user.MyInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.SendSetPushInteractor;
import org.dorvarel.model.remote.api.rest.user.changephoto.ChangeProfilePhotoInteractor;
import org.dorvarel.services.storage.LocalPreferencesService;
import org.dorvarel.services.user.UserService;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Kept for the injector's whole life; each value it returns goes into the fragment field of the
   * same type.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<ChangeProfilePhotoInteractor> changeProfilePhotoInteractorProvider;

  private final Provider<InviteCodeInteractor> inviteCodeInteractorProvider;

  private final Provider<MyInfoInteractor> myInfoInteractorProvider;

  private final Provider<SendSetPushInteractor> sendSetPushInteractorProvider;

  private final Provider<ChangeNameInteractor> changeNameInteractorProvider;

  private final Provider<LocalPreferencesService> localPreferencesServiceProvider;

  public SettingsFragment_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<ChangeProfilePhotoInteractor> changeProfilePhotoInteractorProvider,
      Provider<InviteCodeInteractor> inviteCodeInteractorProvider,
      Provider<MyInfoInteractor> myInfoInteractorProvider,
      Provider<SendSetPushInteractor> sendSetPushInteractorProvider,
      Provider<ChangeNameInteractor> changeNameInteractorProvider,
      Provider<LocalPreferencesService> localPreferencesServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.changeProfilePhotoInteractorProvider = changeProfilePhotoInteractorProvider;
    this.inviteCodeInteractorProvider = inviteCodeInteractorProvider;
    this.myInfoInteractorProvider = myInfoInteractorProvider;
    this.sendSetPushInteractorProvider = sendSetPushInteractorProvider;
    this.changeNameInteractorProvider = changeNameInteractorProvider;
    this.localPreferencesServiceProvider = localPreferencesServiceProvider;
  }

  /**
   * Takes the same providers in the same order as the constructor and returns the injector as a
   * MembersInjector.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<UserService> userServiceProvider,
      Provider<ChangeProfilePhotoInteractor> changeProfilePhotoInteractorProvider,
      Provider<InviteCodeInteractor> inviteCodeInteractorProvider,
      Provider<MyInfoInteractor> myInfoInteractorProvider,
      Provider<SendSetPushInteractor> sendSetPushInteractorProvider,
      Provider<ChangeNameInteractor> changeNameInteractorProvider,
      Provider<LocalPreferencesService> localPreferencesServiceProvider) {
    return new SettingsFragment_MembersInjector(userServiceProvider,
        changeProfilePhotoInteractorProvider,
        inviteCodeInteractorProvider,
        myInfoInteractorProvider,
        sendSetPushInteractorProvider,
        changeNameInteractorProvider,
        localPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are filled in declaration order, and each provider's get() runs once per injected
    // fragment. Whether two fragments share an object therefore depends on what each provider
    // returns.
    injectUserService(instance, userServiceProvider.get());
    injectChangeProfilePhotoInteractor(instance, changeProfilePhotoInteractorProvider.get());
    injectInviteCodeInteractor(instance, inviteCodeInteractorProvider.get());
    injectMyInfoInteractor(instance, myInfoInteractorProvider.get());
    injectSendSetPushInteractor(instance, sendSetPushInteractorProvider.get());
    injectChangeNameInteractor(instance, changeNameInteractorProvider.get());
    injectLocalPreferencesService(instance, localPreferencesServiceProvider.get());
  }

  /**
   * Each static inject method sets one field directly with no checks, so it can place any given
   * service into a fragment without the other six.
   */
  public static void injectUserService(SettingsFragment instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectChangeProfilePhotoInteractor(SettingsFragment instance,
      ChangeProfilePhotoInteractor changeProfilePhotoInteractor) {
    instance.changeProfilePhotoInteractor = changeProfilePhotoInteractor;
  }

  public static void injectInviteCodeInteractor(SettingsFragment instance,
      InviteCodeInteractor inviteCodeInteractor) {
    instance.inviteCodeInteractor = inviteCodeInteractor;
  }

  public static void injectMyInfoInteractor(SettingsFragment instance,
      MyInfoInteractor myInfoInteractor) {
    instance.myInfoInteractor = myInfoInteractor;
  }

  public static void injectSendSetPushInteractor(SettingsFragment instance,
      SendSetPushInteractor sendSetPushInteractor) {
    instance.sendSetPushInteractor = sendSetPushInteractor;
  }

  public static void injectChangeNameInteractor(SettingsFragment instance,
      ChangeNameInteractor changeNameInteractor) {
    instance.changeNameInteractor = changeNameInteractor;
  }

  public static void injectLocalPreferencesService(SettingsFragment instance,
      LocalPreferencesService localPreferencesService) {
    instance.localPreferencesService = localPreferencesService;
  }
}
