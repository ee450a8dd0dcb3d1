/*
 * Builds the settings screen and handles its actions: push toggles, profile photo, display name,
 * language, country, referral code, and navigation to favorites, notifications, balance history,
 * account deletion and sign-out. Server changes go through injected interactors. Their results
 * come back to listener fields or, for the referral code, to the fragment itself as
 * OnFetchedListener. Photo, name and referral requests show one shared progress dialog that the
 * matching result handler hides. Injection runs in onCreate and must come before onCreateView,
 * which reads the user profile to set the checkboxes and hide the invite entry.
 */
package org.dorvarel.ui.fragment.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.bus.SignOutMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.ChangeNameInteractor;
import org.dorvarel.model.remote.api.rest.user.InviteCodeInteractor;
import org.dorvarel.model.remote.api.rest.user.MyInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.SendSetPushInteractor;
import org.dorvarel.model.remote.api.rest.user.changephoto.ChangeProfilePhotoInteractor;
import org.dorvarel.model.remote.api.rest.user.changephoto.model.ChangePhotoModel;
import org.dorvarel.model.remote.entity.user.referrals.ReferralResponse;
import org.dorvarel.services.LocaleService;
import org.dorvarel.services.storage.LocalPreferencesService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.dialogs.ChangeCountryDialog;
import org.dorvarel.ui.dialogs.ChangeLanguageDialog;
import org.dorvarel.ui.dialogs.InfoDialog;
import org.dorvarel.ui.dialogs.InputDialog;
import org.dorvarel.ui.dialogs.OnDialogButtonClickListener;
import org.dorvarel.ui.dialogs.ProgressDialog;
import org.dorvarel.ui.dialogs.VisualEffectsConfigDialog;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.favorite.FavoriteLeaguesFragment;
import org.dorvarel.ui.fragment.favorite.FavoriteSportsFragment;
import org.dorvarel.ui.fragment.favorite.FavoriteTeamsFragment;
import org.dorvarel.ui.fragment.tutorial.OddsDialog;
import org.dorvarel.ui.notifications.NotificationsFragment;
import org.dorvarel.utils.FragmentTransactionHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * Receives the results of InviteCodeInteractor requests started from the referral dialog; see
 * onFetched below.
 */
public class SettingsFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<ReferralResponse, String> {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
     * camera capture (2) from a gallery pick (1).
     */
    private static final int CAMERA_REQUEST = 2;
    private static final int GALLERY_REQUEST = 1;
    @BindView(R.id.enterInviteCode) View enterInviteCode;
    @BindView(R.id.myFavoriteTeams) RelativeLayout myFavoriteTeams;
    @BindView(R.id.betPush) CheckBox betPush;
    @BindView(R.id.changeProfilePhoto) RelativeLayout changePhoto;
    @BindView(R.id.matchPush) CheckBox matchPush;
    @Inject UserService userService;
    @Inject ChangeProfilePhotoInteractor changeProfilePhotoInteractor;
    @Inject InviteCodeInteractor inviteCodeInteractor;
    @Inject MyInfoInteractor myInfoInteractor;
    @Inject SendSetPushInteractor sendSetPushInteractor;
    @Inject ChangeNameInteractor changeNameInteractor;
    @Inject LocalPreferencesService localPreferencesService;
    /**
     * Tracks at most one progress dialog; showProgress replaces it, and hideProgress dismisses it
     * and sets the field to null.
     */
    private ProgressDialog progressDialog;
    /**
     * Created in onViewCreated. It builds the camera intent and keeps the photo path that
     * onActivityResult later compresses.
     */
    private PhotoProcessor photoProcessor;

    /**
     * The argument bundle stays empty; this fragment reads no arguments and gets its data from
     * injected services.
     */
    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();

        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must exist before the photo chooser is used, since both building the camera intent and
        // handling the result go through it.
        photoProcessor = new PhotoProcessor(getActivity().getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, sets the title to the settings label and
        // marks no tab menu item.
        updateMenuBars(getString(R.string.action_settings), TabMenuItem.NONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }


    @OnClick(R.id.oddsformat) public void onOddsFormatClick() {
        new OddsDialog.Builder(getContext()).setAllowBetAmountConfiguration(true).build().show();
    }

    /**
     * Holds the open referral dialog so that a new one can replace it and a successful response
     * can dismiss it.
     */
    private ReferralCodeDialog referralCodeDialog;

    /**
     * Handles the result of a profile photo upload. On success the spinner stays up 3000 ms
     * longer, then general profile info is invalidated and synced again. On failure the spinner is
     * hidden at once, and the error toast shows only if the fragment is still active.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ChangePhotoModel, String> profilePhotoChangedListener = new BaseCachedSharedInteractor.OnFetchedListener<ChangePhotoModel, String>() {
        @Override
        public void onFetched(final FetchedResponseMessage<ChangePhotoModel, String> responseMessage) {
            if (responseMessage.getStat() == FetchStat.SUCCESS && isActive()) {
                Toast.makeText(getActivity(), R.string.changes_applied, Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        hideProgress();
                        userService.invalidate(UserService.InfoKind.GENERAL);
                        userService.syncProfile(UserService.InfoKind.GENERAL);
                    }
                }, 3000);
            } else {
                if(isActive())
                Toast.makeText(getActivity(), R.string.invalid_server_response, Toast.LENGTH_SHORT).show();
                hideProgress();
            }
        }
    };

    @OnClick(R.id.betPush) public void betPushClick() {
        // The model is updated before the request, so matchPushClick, which reads the bet flag
        // from the model, sends the current value; every request carries both flags.
        userService.getShortProfile().getUserModel().setBetPush(betPush.isChecked());
        updatePushes(userService.getShortProfile().getUserModel().isMatchPush(), betPush.isChecked());
    }

    @OnClick(R.id.matchPush) public void matchPushClick() {
        // Mirrors betPushClick: the match flag is stored first and the bet flag comes from the
        // model.
        userService.getShortProfile().getUserModel().setMatchPush(matchPush.isChecked());
        updatePushes(matchPush.isChecked(), userService.getShortProfile().getUserModel().isBetPush());
    }

    @OnClick(R.id.changeCountry) public void changeCountry() {
        new ChangeCountryDialog(getActivity()).show();
    }

    /**
     * Sends both push flags in one bundle under the keys "match" and "bet". No listener is passed,
     * so no code here reacts to the reply.
     */
    private void updatePushes(boolean match, boolean bet) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("match", match);
        bundle.putBoolean("bet", bet);
        sendSetPushInteractor.load(null, null, bundle);
    }

    private void showProgress() {
        // Dismisses any earlier dialog first so the field tracks only the spinner now on screen.
        // Exceptions are printed and ignored.
        try {
            if(progressDialog != null) progressDialog.dismiss();
            progressDialog = ProgressDialog.showDialog(getActivity());
        }catch (Exception e) {e.printStackTrace();}
    }

    private void hideProgress() {
        try {
            if(progressDialog != null) progressDialog.dismiss();
        }catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Cleared in finally, even when dismiss throws, so later calls do nothing until
            // showProgress runs again.
            progressDialog = null;
        }
    }



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        bindView(view);
        // For unregistered users the checkboxes keep their layout defaults and the invite entry
        // stays visible.
        if(userService.isRegistered()) {
            // A nonzero invitedBy means a code was already applied, so the entry for typing one is
            // hidden.
            if(userService.getShortProfile().getUserModel().getInvitedBy() != 0) {
                Log.d("INVITES", "INVITEDBY = "+userService.getShortProfile().getUserModel().getInvitedBy());
                enterInviteCode.setVisibility(View.GONE);
            }
            betPush.setChecked(userService.getShortProfile().getUserModel().isBetPush());
            matchPush.setChecked(userService.getShortProfile().getUserModel().isMatchPush());
        }
        return view;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For either request code, any resultCode other than RESULT_OK, such as a cancelled
        // capture, is ignored.
        if (requestCode == CAMERA_REQUEST) {
                if (resultCode == Activity.RESULT_OK) {
                    showProgress();
                    // Compresses the image at the path the processor chose when it built the
                    // camera intent. A null compressed path counts as failure, and no upload is
                    // started.
                    String compressedImagePath = photoProcessor.getCompressedImagePath(photoProcessor.getCurrentPhotoPath());
                    if(compressedImagePath == null) {
                        hideProgress();
                        Toast.makeText(getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The upload result arrives in profilePhotoChangedListener, which hides the
                    // spinner.
                    changeProfilePhotoInteractor.load(profilePhotoChangedListener, compressedImagePath);
                }
        }
        else if (requestCode == GALLERY_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                    Log.d("PHOTOTEST", "GALLERY REQUEST "+resultCode);
                    // The picked image comes back as a content URI. It is loaded as a bitmap
                    // through the content resolver, then compressed to a file for upload.
                    Uri filePath = data.getData();
                    showProgress();
                    try {
                            String compressedImagePath = photoProcessor.getCompressedImagePath(MediaStore
                                    .Images.Media.getBitmap(getActivity().getContentResolver(), filePath));
                            if(compressedImagePath == null) {
                                hideProgress();
                                Toast.makeText(getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            changeProfilePhotoInteractor.load(profilePhotoChangedListener, compressedImagePath);
                    } catch (IOException e) {
                        hideProgress();
                        Toast.makeText(getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
                        Log.i("TAG", "Some exception " + e);
                    }
            }
        }
    }



    @OnClick(R.id.deleteAccount) public void onDeleteAccountClick() {
        // Only posts a navigation request on the default EventBus; a subscriber to NavigateMessage
        // performs the switch.
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.DELETE_ACCOUNT, null));
    }

    @OnClick(R.id.balanceHistory) public void onBalanceHistoryClick() {
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.BALANCE_HISTORY, null));
    }

    @OnClick(R.id.logout) public void logoutClick() {
        // Sign-out is likewise only announced on the bus.
        EventBus.getDefault().post(new SignOutMessage());
    }

    @OnClick(R.id.changeProfilePhoto) public void changePhoto() {
        // Offers camera, gallery or cancel, and each button dismisses the chooser before acting.
        new InfoDialog.Builder(getActivity())
                .title(getString(R.string.lay_photo_name))
                .secondButtonColor(InfoDialog.ButtonColor.GREEN)
                .firstButtonTitle(getString(R.string.take_photo_from_camera))
                .secondButtonTitle(getString(R.string.take_photo_from_gallery))
                .thirdButtonTitle(getString(R.string.cancel))
                .onFirstButtonClick(new OnDialogButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        Intent cameraIntent = photoProcessor.getCameraIntent();
                        // The capture result arrives in onActivityResult under CAMERA_REQUEST.
                        startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    }
                })
                .onSecondButtonClick(new OnDialogButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_REQUEST);
                    }
                })
                .onThirdButtonClick(new OnDialogButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build().show();
    }
    @OnClick(R.id.visualEffects) public void configureVisualEffects() {
        new VisualEffectsConfigDialog(getActivity()).show();
    }

    @OnClick(R.id.changeLanguage) public void changeLanguage() {
        new ChangeLanguageDialog(getActivity(), new ChangeLanguageDialog.OnLanguageSelected() {
            @Override public void onLanguageSelected(String code) {
                // The dialog may report a choice after the fragment is no longer active; such a
                // choice is ignored.
                if(!isActive())return;
                LocaleService.setLanguage(getActivity(), code);
                // Recreating the activity reloads its resources in the newly set language.
                getActivity().recreate();
            }
        }).show();
    }

    @OnClick(R.id.changeName) public void changeName() {
        new InputDialog.Builder(getActivity())
                .setTitle(getString(R.string.change_display_name))
                .setDesc(getString(R.string.change_name_desc))
                .setInputListener(new InputDialog.InputListener() {
                    @Override public void textEntered(InputDialog dialog, final String name) {
                        if(!isActive())return;
                        // Checks run in order. A name under 3 characters, such as "Jo", gets the
                        // too-short toast. Otherwise the whole name must be 3 to 20 digits, Latin
                        // or Cyrillic letters, spaces or German umlauts, so "Jo!" or a
                        // 21-character name gets the invalid toast. Only a name that passes both
                        // checks closes the dialog and is sent.
                        if (name == null || name.length() < 3) {
                            Toast.makeText(getActivity(), R.string.name_short, Toast.LENGTH_SHORT).show();
                        }
                        else if(!name.matches("^[0-9A-Za-z А-Яа-яäöüÄÖÜ]{3,20}")) {
                            Toast.makeText(getActivity(), R.string.name_invalid, Toast.LENGTH_SHORT).show();
                        }
                        else {
                            dialog.dismiss();
                            showProgress();
                            // The spinner started here is hidden in nameChangedListener.
                            changeNameInteractor.load(nameChangedListener, name);
                        }
                    }

                    // Nothing to undo, because no request or spinner starts before a name is
                    // accepted.
                    @Override public void canceled() {

                    }
                })
                .build()
                .show();

    }


    /**
     * Handles the result of a name change; on success general profile info is invalidated and
     * synced again so the new name is reloaded.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, String> nameChangedListener = new BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, String>() {
        @Override
        public void onFetched(final FetchedResponseMessage<ResponseBody, String> responseMessage) {
            // The spinner is always hidden. If the fragment is inactive, the method returns
            // before anything else runs.
            hideProgress();
            if(!isActive())return;
            // Any failure status shows the invalid-name toast, whatever the server's reason.
            if(responseMessage.getStat() != FetchStat.SUCCESS) {
                Toast.makeText(getActivity(), R.string.name_invalid, Toast.LENGTH_SHORT).show();
            }
            else {
                userService.invalidate(UserService.InfoKind.GENERAL);
                userService.syncProfile(UserService.InfoKind.GENERAL);
                Toast.makeText(getActivity(), R.string.changes_applied, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @OnClick(R.id.enterInviteCode) public void onEnterInviteCodeClick() {
        // Keeps only one referral dialog: an older one is dismissed before the new one replaces
        // it.
        if(referralCodeDialog != null) {
            referralCodeDialog.dismiss();
            referralCodeDialog = null;
        }
        referralCodeDialog = new ReferralCodeDialog(getActivity(), new ReferralCodeDialog.CodeListener() {
            @Override public boolean isValid(ReferralCodeDialog dialog, String code) {
                // The user's own code is checked first, so it gets the not-your-code message even
                // if it is short. Otherwise a null or short code is rejected: "abc" (3 characters)
                // fails and "abcd" passes.
                if(code != null && code.equals(userService.getShortProfile().getUserModel().getReferralCode())) {
                    Toast.makeText(getActivity(), R.string.not_your_code, Toast.LENGTH_SHORT).show();
                    return false;
                }
                if(code == null || code.length() <= 3) {
                    Toast.makeText(getActivity(), R.string.invalid_referral_code, Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            }

           @Override public void codeEntered(ReferralCodeDialog dialog, String code) {
                showProgress();
                // The fragment itself receives the result in onFetched; the dialog stays open
                // until then.
                inviteCodeInteractor.load(SettingsFragment.this, code);
            }
        });
        referralCodeDialog.show();
    }

    /**
     * If the fragment is inactive, only the spinner is hidden and the dialog reference is dropped.
     */
    @Override public void onFetched(FetchedResponseMessage<ReferralResponse, String> responseMessage) {
        if(!isActive()) {
            hideProgress();
            referralCodeDialog = null;
            return;
        }
        hideProgress();
        // On failure the message defaults to the generic error, then the meta code chooses between
        // "used on this device" and invalid code. With no model the code stays INVALID_CODE, so
        // the invalid-code text shows. If reading the meta code throws, the generic error is kept.
        // The dialog stays open in all these cases.
        if(responseMessage.getStat() != FetchStat.SUCCESS) {
            int stringId = R.string.error;
            try {
                int code = InviteCodeInteractor.INVALID_CODE;
                if(responseMessage.getModel() != null) code = responseMessage.getModel().getMetaModel().getCode();
                if(code == InviteCodeInteractor.DEVICE_USED) {
                    stringId = R.string.code_used_on_device;
                }
                else {
                    stringId = R.string.invalid_referral_code;
                }
            }catch (Exception e){}
            Toast.makeText(getActivity(), stringId, Toast.LENGTH_SHORT).show();
        }
        else {
            // Success closes the dialog and hides the invite entry so no second code can be typed
            // on this screen.
            if(referralCodeDialog != null) {
                referralCodeDialog.dismiss();
                referralCodeDialog = null;
            }
            enterInviteCode.setVisibility(View.GONE);
            // Marks cached user info stale so the next load fetches from the server; the progress,
            // which holds the bonus, is invalidated and synced so the new balance shows.
            myInfoInteractor.invalidate(true);
            userService.invalidate(UserService.InfoKind.PROGRESS);
            userService.syncProfile(UserService.InfoKind.PROGRESS);
            Log.d("MONEY", "MONEY GET = "+responseMessage.getModel().getMoneyGet());
            // Shows the reward amount from the response and closes on either button.
            InfoDialog infoDialog = new InfoDialog.Builder(getActivity())
                    .allowDismiss(true)
                    .title(getString(R.string.code_accepted)).desc(getString(R.string.code_accepted_desc))
                    .money(responseMessage.getModel().getMoneyGet())
                    .dismissOnFirstButtonClick(true)
                    .dismissOnSecondButtonClick(true)
                    .build();
            infoDialog.show();
        }
    }

    @OnClick(R.id.myFavoriteTeams) public void onMyFavoriteTeamsClick() {
        // Each favorites or notifications screen opens through FragmentTransactionHelper with a
        // new fragment instance.
        FragmentTransactionHelper.with(getFragmentManager()).commit(new FavoriteTeamsFragment(), getActivity());
    }

    @OnClick(R.id.myFavoriteLeagues) public void onMyFavoriteLeaguesClick() {
        FragmentTransactionHelper.with(getFragmentManager()).commit(new FavoriteLeaguesFragment(), getActivity());
    }

    @OnClick(R.id.myFavoriteSports) public void onMyFavoriteSportsClick() {
        FragmentTransactionHelper.with(getFragmentManager()).commit(new FavoriteSportsFragment(), getActivity());
    }

    @OnClick(R.id.matchNotifications) public void onMatchNotificationsClick() {
        FragmentTransactionHelper.with(getFragmentManager()).commit(NotificationsFragment.newInstance(), getActivity());
    }

}
