/*
 * Lets the user set up a challenge on a bet, either open or addressed to one invited user.
 * newInstance packs the optional model as JSON plus an amount into the arguments, and onCreate
 * injects dependencies and unpacks them. The dialog is in private mode when a model exists whose
 * first invited user id is non-zero: a different layout is used, the controller is built from that
 * model and the invitee's details are loaded into the second slot. Otherwise the controller gets
 * the amount, and the invitee can be chosen later through a bus message. onStart builds a new
 * controller and registers on EventBus each time, and onStop unregisters.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.PurchaseSuccessMessage;
import org.dorvarel.bus.UserInfoMessage;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.UserInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.challenge.ChallengeUserState;
import org.dorvarel.model.remote.entity.user.BaseUserModel;
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;
import org.dorvarel.model.remote.request.CreateChallengeModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.EraseUiListener;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.controls.ChallengeBetView;
import org.dorvarel.ui.fragment.bets.CreateChallengeController;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;
import org.dorvarel.ui.fragment.bets.sheet.BettingSheetProvider;
import org.dorvarel.utils.DateHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChallengeCreateDialog extends DialogFragment implements CreateChallengeController.DialogCallback, CreateChallengeController.ChallengeDisplay, BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserDetailsDataModel>, Integer>, EraseUiListener {

    public static final String FRAGMENT_TAG = "challenge";
    @BindView(R.id.itemBetslipTeamNames)
    TextView teamNames;
    @BindView(R.id.datetime)
    TextView dateTime;
    @BindView(R.id.sportIcon)
    ImageView sportIcon;
    @BindView(R.id.league)
    TextView league;
    @BindView(R.id.firstUser)
    ImageView firstUser;
    @BindView(R.id.secondUser)
    ImageView secondUser;
    @BindView(R.id.firstUserName)
    TextView firstUserName;
    @BindView(R.id.secondUserName)
    TextView secondUserName;
    @BindView(R.id.firstBet)
    ChallengeBetView firstBet;
    @BindView(R.id.secondBet)
    TextView secondBet;
    @BindView(R.id.plusIcon)
    View plusIcon;
    @BindView(R.id.buttonsContainer)
    ConstraintLayout buttonsContainer;
    /**
     * Set in onAttach from the hosting activity, which must implement BettingSheetProvider or the
     * cast throws.
     */
    private BettingSheetProvider sheetProvider;
    @Inject
    UserService userService;
    @Inject
    UserInteractor userInteractor;
    private CreateChallengeController challengeController;
    private CreateChallengeModel privateChallengeModel;
    /**
     * Comes from the arguments. newInstance accepts an int and widens it to a long, and 0 is used
     * when the value is absent.
     */
    private long selectedMoneyAmount;
    /**
     * 0 means no invitee has been chosen yet. The field survives stop/start, so onStart reapplies
     * a chosen invitee to the newly built controller.
     */
    private int invitedUserId;

    /**
     * Attached only in private mode, to the cancel button inside buttonsContainer. It closes this
     * dialog and shows the betting sheet again.
     */
    private View.OnClickListener cancelButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ChallengeCreateDialog.this.dismiss();
            sheetProvider.getBettingSheetHolder().show();
        }
    };

    /**
     * The model travels as a JSON string, so it can be rebuilt from the arguments when the
     * fragment is recreated. A null model stores no key, and onCreate then leaves
     * privateChallengeModel null.
     */
    public static ChallengeCreateDialog newInstance(CreateChallengeModel challengeModel, int selectedMoneyAmount){
        Bundle args = new Bundle();
        if(challengeModel!=null) {
            args.putString("model", new Gson().toJson(challengeModel));
        }
        args.putLong("selectedMoneyAmount", selectedMoneyAmount);
        ChallengeCreateDialog fragment = new ChallengeCreateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dismiss() here belongs to this fragment, so whenever the followers dialog invokes this
     * listener, the challenge dialog closes too.
     */
    private DialogInterface.OnDismissListener dismissListener = dialogInterface -> {
        dismiss();
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getContext().getApplicationContext()).getComponent().inject(this);
        String model = getArguments().getString("model");
        if(model!=null){
            privateChallengeModel = new Gson().fromJson(model, CreateChallengeModel.class);
        }
        selectedMoneyAmount = getArguments().getLong("selectedMoneyAmount", 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        sheetProvider = (BettingSheetProvider) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same private-mode test as onStart and onCloseButtonClick. All three must agree,
        // or the layout and the controller set-up will not match.
        if (privateChallengeModel != null && privateChallengeModel.getInvitedUsers()[0] != 0) {
            return inflater.inflate(R.layout.dialog_create_challenge_private, container, false);
        } else {
            return inflater.inflate(R.layout.dialog_create_challenge, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            // Stretches the dialog window to full screen with a transparent background, so the
            // layout draws its own backdrop.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (privateChallengeModel != null && privateChallengeModel.getInvitedUsers()[0] != 0) {
            // The activity must also be an AppCompatActivity and a ProgressDisplay, or these casts
            // throw. This dialog takes part in three roles here: dialog callback, challenge
            // display and erase listener.
            challengeController = new CreateChallengeController((AppCompatActivity) getActivity(), userService, this, this,
                    (ProgressDisplay) getActivity(), getView(), this, privateChallengeModel);
            // The result arrives in onFetched, which fills in the invitee's photo and name.
            userInteractor.load(this, privateChallengeModel.getInvitedUsers()[0]);
            secondUserName.setBackground(null);
            buttonsContainer.findViewById(R.id.cancelButton).setOnClickListener(cancelButtonClickListener);
            plusIcon.setVisibility(View.GONE);
        } else {
            challengeController = new CreateChallengeController((AppCompatActivity) getActivity(), userService, this, this,
                    (ProgressDisplay) getActivity(), getView(), this, selectedMoneyAmount);
            // Shows the "invite" prompt only when no invitee was picked before a restart.
            // Otherwise the label keeps the invitee's name.
            if (invitedUserId == 0)
                secondUserName.setText(getContext().getString(R.string.invite));
        }
        challengeController.init();
        if (invitedUserId != 0)
            challengeController.setPrivateChallenge(true, invitedUserId);
        // The check keeps a second onStart from registering twice.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Called by the controller. It fills the first slot with the current user's profile and the
     * bet, then shows the match header views, which start hidden.
     */
    @Override
    public void displayChallenge(BetModel bet) {
        BaseUserModel userModel = userService.getShortProfile().getUserModel();
        Picasso.get().load(userModel.getPhotoUrl()).into(firstUser);
        firstBet.setState(ChallengeUserState.Pending);
        firstBet.setName(bet.getBet().getBetName());
        firstBet.setSection(bet.getBet().getSubMatch().getName());
        firstBet.setCoefficient(bet.getBet().getGrabbedCoeficient(), userService.getOddType());
        firstUserName.setText(userModel.getName());
        teamNames.setVisibility(TextView.VISIBLE);
        league.setVisibility(TextView.VISIBLE);
        dateTime.setVisibility(TextView.VISIBLE);
        sportIcon.setVisibility(TextView.VISIBLE);
        teamNames.setText(String.format(Locale.getDefault(),  "%s - %s", bet.getMatch().getHomeTeam().getName(), bet.getMatch().getAwayTeam().getName()));
        league.setText(bet.getMatch().getSport().getName());
        Picasso.get().load(bet.getMatch().getSport().getPhotoUrl()).into(sportIcon);
        dateTime.setText(DateHelper.getDateTime(bet.getMatch().getDate()));
    }


    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<UserDetailsDataModel>, Integer> responseMessage) {
        Picasso.get().load(responseMessage.getModel().getResponse().getPhotoUrl()).into(secondUser);
        secondUserName.setText(responseMessage.getModel().getResponse().getName());
    }

    @Override
    public void erase() {
        secondUser.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.user_round_avatar));
        secondUserName.setText(getContext().getString(R.string.invite));
        challengeController.setPrivateChallenge(false, 0);
        invitedUserId = 0;
        secondUserName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dialog_dark_blue_button));
        plusIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }
    @OnClick(R.id.add)
    public void addBetcoinsClick() {
        if (!isActive()) {
            return;
        }
        ShopDialogFragment.newInstance(ShopDialogFragment.Tab.PACKS, true, PurchasePlacement.CHALLENGE_BET_DIALOG).show(getActivity().getSupportFragmentManager(), null);
    }
    @OnClick(R.id.closeButton)
    public void onCloseButtonClick() {
        dismiss();
        // In private mode the betting sheet is not shown again. Only an open challenge goes back
        // to it.
        if (privateChallengeModel == null || privateChallengeModel.getInvitedUsers()[0] == 0) {
            sheetProvider.getBettingSheetHolder().show();
        }
    }
    @OnClick({R.id.secondUser, R.id.secondUserName, R.id.plusIcon})
    public void onInviteUserButtonsClick() {
        if (!isActive()) {
            return;
        }
        UserFollowersDialog userFollowersDialog = new UserFollowersDialog();
        userFollowersDialog.showDialog(getActivity().getSupportFragmentManager(), this.toString(), dismissListener);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideTourMessage(UserInfoMessage userInfoMessage) {
        int id = userInfoMessage.getUserId();
        userInteractor.load(this, id);
        challengeController.setPrivateChallenge(true, id);
        invitedUserId = id;
        plusIcon.setVisibility(View.GONE);
        secondUserName.setBackground(null);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseCompleted(PurchaseSuccessMessage msg) {
        if (challengeController != null)
            challengeController.refresh();
    }

}
