/*
 * Base fragment that loads the current user's profile once its view exists and passes it to
 * subclasses. The constructor creates a UserServiceAccessor, and onCreate has the application
 * component inject it. onViewCreated then binds the view, calls onViewReady, and posts a profile
 * request for the kinds from getMandatoryUserInfoKinds. When a fetch succeeds, the listener stores
 * the profile for getProfileIfFetched and, if allowed and the fragment is active, calls
 * onUserReady.
 */
package org.dorvarel.ui.fragment;

import android.os.Bundle;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.entity.user.ShortUserProfileModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.services.user.UserServiceAccessor;

public abstract class BaseFragmentWithProfileInfo extends BaseFragment {

  private UserServiceAccessor userServiceAccessor;

  /**
   * Goes through the accessor, which onCreate injects, so call this only after onCreate.
   */
  public ShortUserProfileModel getShortProfile() {
    return userServiceAccessor.getUserService().getShortProfile();
  }

  private FullUserProfileModel fullUserProfileModel;

  /**
   * Returns null until a fetch has ended with SUCCESS.
   */
  public FullUserProfileModel getProfileIfFetched() {
    return fullUserProfileModel;
  }

  public UserService getUserService() {
    return userServiceAccessor.getUserService();
  }

  public BaseFragmentWithProfileInfo() {
    userServiceAccessor = new UserServiceAccessor();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Assumes the application context is a DorvaRelApp. It runs in onCreate, where the fragment is
    // attached to an activity.
    DorvaRelApp app = (DorvaRelApp) getActivity().getApplicationContext();
    app.getComponent().inject(userServiceAccessor);
  }

  protected abstract void onUserReady(FullUserProfileModel profileModel, boolean fetchedNow);

  protected List<UserService.InfoKind> getMandatoryUserInfoKinds() {
    return Arrays.asList(UserService.InfoKind.GENERAL);
  }

  /**
   * Final, so subclasses hook in through onViewReady instead. The profile request is posted, so it
   * runs later on the UI thread, after this method returns.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindView(view);
    onViewReady(view, savedInstanceState);
    List<UserService.InfoKind> mandatoryKinds = getMandatoryUserInfoKinds();
    // With the default kinds, this builds a one-element array holding GENERAL.
    UserService.InfoKind[] kinds =
        mandatoryKinds.toArray(new UserService.InfoKind[mandatoryKinds.size()]);
    view.post(() -> userServiceAccessor.getUserService().getProfile(onUserGot, kinds));
  }

  private final UserService.UserInfoListener onUserGot =
      (profileModel, infoKinds, fetchStat) -> {
        // Any other result is ignored: the stored profile stays as it was and onUserReady is not
        // called.
        if (fetchStat == FetchStat.SUCCESS) {
          fullUserProfileModel = profileModel;
          if (callUserReadyAfterFetch() && isActive()) {
            onUserReady(profileModel, true);
          }
        }
      };

  /**
   * Override to return false if the subclass only reads getProfileIfFetched and wants no
   * onUserReady callback.
   */
  protected boolean callUserReadyAfterFetch() {
    return true;
  }

  protected void onViewReady(View view, Bundle savedInstanceState) {}
}
