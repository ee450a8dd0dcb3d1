/*
 * Shows a bottom sheet where the user confirms joining a challenge. The serialized
 * FinalAcceptBetForChallengeModel passed to newInstance fills in the players, buy-in, prize and
 * bet right away. A profile request then, on success, sets the fee line and starts a match-details
 * load that replaces the spinner with league, teams and date. Accepting checks energy first, then
 * whether the buy-in plus fee fits the money balance, and opens the shop if it doesn't. A
 * successful accept call refreshes user data, posts ChallengesChangedMessage and replaces this
 * sheet with ChallengeStartedDialog. A purchase reported over EventBus while the sheet is started
 * repeats the profile and match loads.
 */
package org.dorvarel.ui.dialogs;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.ChallengesChangedMessage;
import org.dorvarel.bus.PurchaseSuccessMessage;
import org.dorvarel.model.domain.FinalAcceptBetForChallengeModel;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.energy.EnergyChallengeActInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.analytics.TrackEventType;
import org.dorvarel.model.remote.entity.challenge.ChallengeUserState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.controls.ChallengeBetView;
import org.dorvarel.ui.views.energy.Time;
import org.dorvarel.utils.BottomSheetDialogHelper;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.PicassoHelper;
import org.dorvarel.utils.TooltipUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for both the profile request and the match-details request, so their
 * results arrive in onProfileFetched and onFetched.
 */
public class FinalAcceptChallengeDialog extends BottomSheetDialogFragment implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>, UserService.UserInfoListener {

    /**
     * Injected fields are filled by the app component in onViewCreated and are null before that,
     * so no earlier callback may use them.
     */
    @Inject UserService userService;
    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;
    @Inject
    EnergyChallengeActInteractor challengeActInteractor;
    @Inject
    AnalyticsService analyticsService;

    @BindView(R.id.amount) EditText amount;
    @BindView(R.id.firstUserName) TextView firstUserName;
    @BindView(R.id.secondUserName) TextView secondUserName;
    @BindView(R.id.firstUser) ImageView firstUserPhoto;
    @BindView(R.id.secondUser) ImageView secondUserPhoto;
    @BindView(R.id.sport_icon) ImageView sportIcon;
    @BindView(R.id.itemBetslipLeague) TextView league;
    @BindView(R.id.itemBetslipTeamNames) TextView teamNames;
    @BindView(R.id.dateTime) TextView dateTime;
    @BindView(R.id.progress) View progress;
    @BindView(R.id.buyIn) TextView buyIn;
    @BindView(R.id.secondBet) ChallengeBetView secondBet;
    @BindView(R.id.prize) TextView prize;
    @BindView(R.id.fee) TextView fee;
    @BindView(R.id.feeIcon) ImageView feeIcon;
    /**
     * The host activity, cast in onViewCreated; it shows and hides the spinner around the accept
     * call.
     */
    private ProgressDisplay progressDisplay;
    /**
     * Null until the first successful profile fetch; onConfirmClick and displayFeeHint do nothing
     * while it is null.
     */
    private FullUserProfileModel profileModel;
    private OddType oddType;
    /**
     * Taken from the context in onAttach; the host must implement Time, or the cast throws
     * ClassCastException.
     */
    private Time energyTimeController;
    /**
     * Read back from the "model" argument in onViewCreated and never replaced afterwards.
     */
    private FinalAcceptBetForChallengeModel model;
    private Unbinder unbinder;

    /**
     * Stores the model under the "model" key that onViewCreated reads back; putting it in the
     * arguments lets a fragment recreated by the system get the same data.
     */
    public static FinalAcceptChallengeDialog newInstance(FinalAcceptBetForChallengeModel model) {

        FinalAcceptChallengeDialog fragment = new FinalAcceptChallengeDialog();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        energyTimeController = (Time) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_accept_challenge, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        ((DorvaRelApp) getLifecycleActivity().getApplicationContext()).getComponent().inject(this);
        oddType = userService.getOddType();
        progressDisplay = (ProgressDisplay) getLifecycleActivity();
        model = (FinalAcceptBetForChallengeModel) getArguments().getSerializable("model");
        unbinder = ButterKnife.bind(this, view);
        // The spinner stays until match details arrive in onFetched.
        progress.setVisibility(View.VISIBLE);
        firstUserName.setText(model.getFirstUserName());
        secondUserName.setText(model.getSecondUserName());
        PicassoHelper.with(getLifecycleActivity())
                .setImageUrl(model.getFirstUserPhotoUrl())
                .setImageView(firstUserPhoto)
                .placeholder(R.drawable.user_round_avatar)
                .load();
        PicassoHelper.with(getLifecycleActivity())
                .setImageUrl(model.getSecondUserPhotoUrl())
                .setImageView(secondUserPhoto)
                .placeholder(R.drawable.user_round_avatar)
                .load();
        // The amount field only shows the fixed buy-in and is disabled, so it can't be edited.
        amount
                .setText(String.valueOf(model.getBuyIn()));
        amount.setEnabled(false);
        buyIn.setText(String.valueOf(model.getBuyIn()));
        prize.setText(String.valueOf(model.getPrize()));
        secondBet.setName(model.getBetLabel());
        secondBet.setSection(model.getBetSection());
        secondBet.setCoefficient(model.getGrabbedBetCoef(), oddType);
        secondBet.setState(ChallengeUserState.Pending);
        // The answer comes to onProfileFetched, which starts the match-details load, so the two
        // requests run one after the other.
        userService.getProfile(this, UserService.InfoKind.CHALLENGES, UserService.InfoKind.PROGRESS);
        BottomSheetDialogHelper.ensureDialogViewExpanded(view, (BottomSheetDialog) getDialog());
    }

    @Override
    public void onProfileFetched(FullUserProfileModel model, Set<UserService.InfoKind> changedProperties, FetchStat stat) {

        // Failed fetches, and results that arrive after the fragment is detached, are dropped; the
        // spinner stays visible and profileModel is unchanged.
        if (stat == FetchStat.SUCCESS && isAdded()) {
            this.profileModel = model;
            // Fees below 0.01 count as none: a fee of 0.005 hides the fee text and icon, while
            // 0.05 shows them, with the text formatted as a percentage by FormatHelper.
            if (model.getChallengeInfoModel().getChallengeFee() < 0.01f) {
                feeIcon.setVisibility(View.GONE);
                fee.setVisibility(View.GONE);
            } else {

                feeIcon.setVisibility(View.VISIBLE);
                fee.setVisibility(View.VISIBLE);
                fee
                        .setText(FormatHelper.floatToFormattedPercents(model.getChallengeInfoModel().getChallengeFee(), true));
            }
            // The parameter named model shadows the field, so this.model is needed to take the
            // match id from the dialog's own model.
            matchesDetailsRequestInteractor.load(this, this.model.getMatchId());
        }
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> message) {

        // On failure nothing changes and the spinner keeps showing.
        if (isAdded() && message.getStat() == FetchStat.SUCCESS) {

            MatchDetailsDataModel d = message.getModel().getMatchInfo().getMatch();
            progress.setVisibility(View.GONE);
            teamNames.setVisibility(View.VISIBLE);
            league.setVisibility(View.VISIBLE);
            dateTime.setVisibility(View.VISIBLE);
            sportIcon.setVisibility(View.VISIBLE);
            // Team names are joined as "home - away".
            teamNames
                    .setText(String.format(Locale.getDefault(), "%s - %s", d.getHomeTeam().getName(), d.getAwayTeam().getName()));
            league.setText(d.getLeague().getName());
            Picasso.get().load(d.getSport().getPhotoUrl()).into(sportIcon);
            dateTime.setText(DateHelper.getDateTime(d.getDate()));
        }
    }

    /**
     * Opens the shop on the packs tab with the CHALLENGE_BET_DIALOG placement; a finished purchase
     * comes back through onPurchaseCompleted.
     */
    @OnClick(R.id.add)
    public void buyBetcoins() {

        ShopDialogFragment
                .newInstance(ShopDialogFragment.Tab.PACKS, true, PurchasePlacement.CHALLENGE_BET_DIALOG)
                .show(getLifecycleActivity().getSupportFragmentManager(), null);
    }

    @OnClick(R.id.fee)
    public void onFeeClick() {

        displayFeeHint();
    }

    @OnClick(R.id.feeIcon)
    public void onFeeIconClick() {

        displayFeeHint();
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonClick() {

        dismiss();
    }

    @OnClick(R.id.cancelButton)
    public void onCancelButton() {

        dismiss();
    }

    @OnClick(R.id.acceptButton)
    public void onConfirmClick() {

        // Does nothing until the profile and its challenge info have loaded, so taps made earlier
        // are ignored.
        if (profileModel != null && profileModel.getChallengeInfoModel() != null) {
            // When energy is short and the activity is present, shows NoEnergyInfoDialog with the
            // remaining time from the host's Time controller and stops here.
            if(!userService.checkIfEnoughEnergy() && getLifecycleActivity() != null){
                NoEnergyInfoDialog energyInfoDialog = new NoEnergyInfoDialog(getLifecycleActivity(),
                        NoEnergyInfoDialog.EnergyDialogType.NO_ENERGY, energyTimeController.getRemainedTime());
                energyInfoDialog.show();
                return;
            }
            // Total cost is buy-in times (1 + fee): with a buy-in of 100 and a fee of 0.5 the cost
            // is 150, so a balance of 149 opens the shop, while 150 or more goes on to the accept
            // call.
            if (model.getBuyIn() * (profileModel.getChallengeInfoModel().getChallengeFee() + 1) >
                    userService.getShortProfile().getUserProgressModel().getMoneyBalance()) {

                ShopDialogFragment
                        .newInstance(ShopDialogFragment.Tab.PACKS, true,
                                PurchasePlacement.CHALLENGE_BET_DIALOG)
                        .show(getLifecycleActivity().getSupportFragmentManager(), null);
            } else {
                // The host's spinner covers the request, and onChallengeAccepted hides it again.
                progressDisplay.displayProgress();
                Bundle args = new Bundle();
                // The request sends the "accept" state and the grabbed bet id for the challenge id
                // passed alongside.
                args.putString("state", "accept");
                args.putInt("grabbedBetId", model.getGrabbedBetId());
                challengeActInteractor.load(onChallengeAccepted, model.getChallengeId(), args);
            }
        }
    }

    /**
     * Handles the accept call's result; it is kept apart from onFetched, which already receives
     * the match-details result.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<String, Integer> onChallengeAccepted =
            new BaseCachedSharedInteractor.OnFetchedListener<String, Integer>() {
                @Override
                public void onFetched(FetchedResponseMessage<String, Integer> message) {

                    // The host's progress is hidden even if the dialog is gone; the result itself
                    // is then dropped.
                    progressDisplay.hideProgress();
                    if (!isAdded()) return;
                    // A failed accept shows a short error toast and leaves the sheet open for
                    // another try.
                    if (message.getStat() != FetchStat.SUCCESS) {
                        Toast.makeText(getLifecycleActivity(), R.string.error, Toast.LENGTH_SHORT).show();
                    } else {
                        analyticsService.sendTrackEvent(TrackEventType.CHALLENGE_STARTED);
                        // Reads energy from the short profile now, before the invalidate and sync
                        // below request fresh progress.
                        if (userService.getShortProfile().getUserProgressModel().getCurrentEnergy() == 1) {
                            analyticsService.sendTrackEvent(TrackEventType.ENERGY_SPENT);
                        }
                        // Progress, which holds money and energy, and the challenge list are both
                        // marked stale and re-synced, and other screens are told through
                        // ChallengesChangedMessage.
                        userService.invalidate(UserService.InfoKind.PROGRESS, UserService.InfoKind.CHALLENGES);
                        userService.syncProfile(UserService.InfoKind.PROGRESS, UserService.InfoKind.CHALLENGES);
                        EventBus.getDefault().post(new ChallengesChangedMessage());
                        // This sheet is dismissed first, and the started dialog, given the
                        // response's id, is shown through the activity's fragment manager rather
                        // than this fragment's.
                        dismiss();
                        ChallengeStartedDialog.newInstance(message.getId())
                                .show(getLifecycleActivity().getSupportFragmentManager(), null);
                    }
                }
            };

    @OnClick(R.id.firstUserName)
    public void onFirstUserNameClick() {

        Toast.makeText(getContext(), firstUserName.getText(), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.secondUserName)
    public void onSecondUserNameClick() {

        Toast.makeText(getContext(), secondUserName.getText(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Releases the views bound in onViewCreated; the bound fields are null afterwards.
        unbinder.unbind();
    }

    @Override
    public void onStart() {

        super.onStart();
        // The check keeps registration from happening twice, since EventBus throws when a
        // subscriber that is already registered registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {

        super.onStop();
        // Purchase events are therefore only received between onStart and onStop.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseCompleted(PurchaseSuccessMessage message) {

        // A purchase changes the balance, so the profile and the match data are loaded again.
        refresh();
    }

    private void refresh() {

        // Invalidating the match entry keeps the load chained after the profile fetch from reusing
        // what was loaded before.
        matchesDetailsRequestInteractor.invalidate(model.getMatchId());
        userService.getProfile(this, UserService.InfoKind.CHALLENGES, UserService.InfoKind.PROGRESS);
    }

    private void displayFeeHint() {

        // Ignored until the profile has loaded.
        if (profileModel == null) return;
        String text = FormatHelper.floatToFormattedPercents(profileModel.getChallengeInfoModel().getChallengeFee(), true);
        TooltipUtil.displayToast(getContext(), getString(R.string.fee_info, text));
    }

    /** The host activity, as BaseFragment gives it to the app's fragments. */
    private FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
