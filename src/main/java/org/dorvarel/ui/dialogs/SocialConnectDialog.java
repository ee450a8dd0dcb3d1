/*
 * Offers to upgrade an anonymous account by linking Facebook, VK, Google or an email and password.
 * Each path calls a matching connect*ToAnonymous method on SocialConnectionService with a
 * completion listener. On success the dialog tracks analytics, shows a thank-you toast and calls
 * reloadUserInfo. That call runs UpdateProfileInteractor, refreshes the user's profile parts
 * through UserService, posts UserProfileUpdatedMessage, dismisses the dialog and opens the home
 * screen in a MainActivity. Results from the external sign-in screens return through
 * onActivityResult, which offers them to the VK SDK first and then routes them by request code to
 * Google or Facebook. displayProgress and hideProgress swap the progress view and the buttons, but
 * only while the dialog is active.
 */
package org.dorvarel.ui.dialogs;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.VKServiceActivity;
import com.vk.sdk.api.VKError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.UserProfileUpdatedMessage;
import org.dorvarel.model.domain.CredentialsValidationResult;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.UpdateProfileInteractor;
import org.dorvarel.model.remote.entity.analytics.TrackEventType;
import org.dorvarel.model.remote.entity.signin.SignUpModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.analytics.FirebaseAnalyticsHelper;
import org.dorvarel.services.user.SocialConnectionService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.LoginActivity;
import org.dorvarel.ui.MainActivity;
import org.dorvarel.ui.fragment.home.dialog.SignUpDialog;
import org.dorvarel.ui.fragment.login.LoginFragment;
import org.dorvarel.utils.FormatHelper;
import org.greenrobot.eventbus.EventBus;

public class SocialConnectDialog extends BaseBlurredDialogFragment implements SignUpDialog.OnRegDataEnteredListener {

    /**
     * Request code that onActivityResult uses to recognise the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 884;

    @Inject
    UserService userService;
    @Inject
    SocialConnectionService socialConnectionService;
    @Inject
    UpdateProfileInteractor updateProfileInteractor;
    @Inject
    AnalyticsService analyticsService;

    @BindView(R.id.already)
    TextView alreadyHaveAnAccount;

    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.socialButtons)
    View socialButtons;

    @BindView(R.id.rewardAmount)
    TextView rewardAmount;
    /**
     * Created on the first Facebook click; while it is null, onActivityResult skips the Facebook
     * branch.
     */
    private CallbackManager callbackManager;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Kept so the email callbacks can hide it, dismiss it on success, or show it again on failure.
     */
    private SignUpDialog credentialsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_social_connect;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getContext().getApplicationContext()).getComponent().inject(this);


        // Configure sign-in to request the user's ID, email address, and basic
// profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

// Build a GoogleApiClient with access to the Google Sign-In API and the
// options specified by gso.

        if (mGoogleApiClient == null) {
            // The null check keeps a single client on this instance. The client is built on the
            // application context rather than the dialog's context.
            mGoogleApiClient = new GoogleApiClient.Builder(getContext().getApplicationContext())
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ORing with the current flags adds the underline and keeps any flags already set.
        alreadyHaveAnAccount.setPaintFlags(alreadyHaveAnAccount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The reward is read from remote config once, when the view is created, and formatted as
        // money.
        rewardAmount.setText(FormatHelper.getTextFormattedMoney(FirebaseRemoteConfig.getInstance().getLong("anonymousUpgradeReward")));
    }

    /**
     * Opens the login screen in upgrade mode as an alternative to linking an account here.
     */
    @OnClick(R.id.later)
    public void onLaterClick() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action", LoginFragment.Action.UPGRADE);

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtras(bundle);
        // Started from the activity, so the result goes to the activity's onActivityResult and not
        // to this dialog.
        getActivity().startActivityForResult(intent, 777);
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.email)
    public void onEmailClick() {
        // A new credentials dialog is created on each click and replaces the stored reference.
        credentialsDialog = new SignUpDialog(getActivity(), this);
        this.credentialsDialog.show();
    }

    @OnClick(R.id.facebook)
    public void onFacebookClick() {
        // Any current Facebook session is logged out before a new login starts, so the login flow
        // runs from scratch.
        LoginManager.getInstance().logOut();
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        Log.d("LOGIN", "CLICK!");
        List<String> perms = new ArrayList<>();
        perms.add("email");
        perms.add("public_profile");
        // The login result comes back through onActivityResult, which forwards it to
        // callbackManager; that manager then calls the callback registered below.
        LoginManager.getInstance().logInWithReadPermissions(this, perms);
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("LOGIN", "SUCCESS!");
                // The progress view shows only once Facebook reports success, just before the
                // account link request starts.
                displayProgress();
                socialConnectionService.connectFBToAnonymous(getActivity(), loginResult.getAccessToken(), socialConnectionResultListener);
            }

            @Override
            public void onCancel() {
                hideProgress();
                Log.d("LOGIN", "CANCEL!");
            }

            @Override
            public void onError(FacebookException exception) {
                hideProgress();
                Log.d("LOGIN", "FB ERROR " + exception.toString());
            }
        });
    }

    @OnClick(R.id.vk)
    public void onVkButtonClick() {
        // Launches the VK authorization screen directly. The request code comes from VK's
        // Authorization type, so VKSdk.onActivityResult can recognise the result.
        Intent i = new Intent(getActivity(), VKServiceActivity.class);
        i.putExtra("arg1", "Authorization");
        i.putStringArrayListExtra("arg2", new ArrayList<>(Arrays.asList("offline", "wall", "photos", "email")));
        i.putExtra("arg4", VKSdk.isCustomInitialize());
        startActivityForResult(i, VKServiceActivity.VKServiceType.Authorization.getOuterCode());
    }

    @OnClick(R.id.google)
    public void onGoogleButtonClick() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // RC_SIGN_IN lets onActivityResult pick out this result.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onRegDataEntered(String nickname, String email, String password, String passwordConfirm) {
        // Checks run in order: service validation of email and password, then password
        // confirmation. Only when both pass is the form hidden and the link request started.
        CredentialsValidationResult validationResult = this.socialConnectionService.validateCredentials(email, password);
        if (!validationResult.isSuccess()) {
            Toast.makeText(getActivity(), validationResult.getError(), Toast.LENGTH_SHORT).show();
        } else if (!password.equals(passwordConfirm)) {
            Toast.makeText(getActivity(), R.string.password_do_not_match, Toast.LENGTH_SHORT).show();
        } else {
            // hide() keeps the dialog instance so a failed request can show it again with the
            // entered data.
            credentialsDialog.hide();
            displayProgress();
            socialConnectionService.connectEmailToAnonymous(nickname, email, password, new SocialConnectionService.OnLoginOperationCompletedListener() {
                @Override
                public void onLoginOperationCompleted() {
                    credentialsDialog.dismiss();
                    FirebaseAnalyticsHelper.trackAnonymousLogin(getActivity());
                    analyticsService.sendTrackEvent(TrackEventType.ACCOUNT_UPGRADE);
                    hideProgress();
                    if (isActive()) {
                        Toast.makeText(getActivity(), R.string.thanks, Toast.LENGTH_SHORT).show();
                    }
                    reloadUserInfo();
                }

                @Override
                public void onLoginOperationFailed(String error) {
                    // On failure the form returns so the user can correct the input. The toast
                    // shows the server error, or a generic error when none is given.
                    credentialsDialog.show();
                    hideProgress();
                    if (error != null) {
                        Log.e(getClass().getSimpleName(), "Email connection has failed: " + error);
                    }
                    if (isActive()) {
                        Toast.makeText(getActivity(), error == null ? getString(R.string.error) : error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // super is called first so the fragment's default result handling still runs.
        super.onActivityResult(requestCode, resultCode, intent);

        // VKSdk.onActivityResult returns true when it consumed the result and reports it through
        // this callback; the method then returns without checking the other request codes.
        if (VKSdk.onActivityResult(requestCode, resultCode, intent, new VKCallback<VKAccessToken>() {

            @Override
            public void onResult(VKAccessToken res) {
                socialConnectionService.connectVKToAnonymous(getActivity(), res.email, res.accessToken, socialConnectionResultListener);
            }

            @Override
            public void onError(VKError error) {
                Log.d("LOGINTEST", "VK ERROR");
                if (isActive()) {
                    Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
                }
            }
        })) return;

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            GoogleSignInAccount account = result.getSignInAccount();
            // A null account, for example after a cancelled sign-in, only hides the progress view
            // and stops.
            if (account == null) {
                hideProgress();
                return;
            }
            socialConnectionService.connectGoogleToAnonymous(getActivity(), account, this.socialConnectionResultListener);
        } else {
            // Every remaining request code is handed to Facebook's CallbackManager, if one exists.
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * Runs after the profile update responds. The response status is not checked, so every
     * response leads to the refresh below and to closing through userInfoListener.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<SignUpModel, Void> onProfileUpdated = new BaseCachedSharedInteractor.OnFetchedListener<SignUpModel, Void>() {
        @Override
        public void onFetched(FetchedResponseMessage<SignUpModel, Void> responseMessage) {
            hideProgress();

            UserService.InfoKind[] infoKinds = new UserService.InfoKind[]{
                    UserService.InfoKind.GENERAL,
                    UserService.InfoKind.PROGRESS,
                    UserService.InfoKind.CHALLENGES,
                    UserService.InfoKind.RANKS,
                    UserService.InfoKind.RANKS,
                    UserService.InfoKind.FAVOURITES,
                    UserService.InfoKind.STATS,
            };
            // Invalidation, sync and fetch use the same kinds in this order; the getProfile result
            // is delivered to userInfoListener.
            userService.invalidate(infoKinds);
            userService.syncProfile(infoKinds);
            userService.getProfile(userInfoListener, infoKinds);
        }
    };

    private void reloadUserInfo() {
        displayProgress();
        // The progress view stays visible until onProfileUpdated hides it.
        this.updateProfileInteractor.load(onProfileUpdated, null);
    }

    /**
     * Ignores the model, kinds and status it receives: it always posts the update event and
     * dismisses. It opens the home screen only when the host is a MainActivity.
     */
    private final UserService.UserInfoListener userInfoListener = (UserService.UserInfoListener) (model, infoKinds, stat) -> {
        EventBus.getDefault().post(new UserProfileUpdatedMessage());
        dismiss();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openHomeFragment();
        }
    };

    private void displayProgress() {
        // Does nothing when the dialog is not active, so late callbacks do not touch its views;
        // INVISIBLE keeps the space that the buttons take up in the layout.
        if (!isActive()) return;
        progress.setVisibility(View.VISIBLE);
        socialButtons.setVisibility(View.INVISIBLE);
    }

    private void hideProgress() {
        if (!isActive()) return;
        progress.setVisibility(View.GONE);
        socialButtons.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by the Facebook, VK and Google paths. A failure with a null error only hides the
     * progress view, with no log or toast.
     */
    private final SocialConnectionService.OnLoginOperationCompletedListener socialConnectionResultListener = new SocialConnectionService.OnLoginOperationCompletedListener() {
        @Override
        public void onLoginOperationCompleted() {
            hideProgress();
            FirebaseAnalyticsHelper.trackAnonymousLogin(getActivity());
            analyticsService.sendTrackEvent(TrackEventType.ACCOUNT_UPGRADE);
            if (isActive()) {
                Toast.makeText(getActivity(), R.string.thanks, Toast.LENGTH_SHORT).show();
            }
            reloadUserInfo();
        }

        @Override
        public void onLoginOperationFailed(String error) {
            hideProgress();
            if (error != null) {
                Log.e(this.getClass().getSimpleName(), "Email connection has failed: " + error);
                if (isActive()) {
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
}
