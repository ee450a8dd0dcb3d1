/*
 * Drives the panel for creating a challenge. It loads the user's profile and a bet, which is
 * either the first betslip entry or the bet inside a prepared private-challenge model. It then
 * shows the stake limits and fee and sends a create request through the injected interactor. init
 * binds the views, builds the BetSliderController and calls refresh, which asks UserService for
 * the profile. When the profile arrives, onProfileFetched stores it and displayStats sets the
 * limits and raises statsDisplayed, which the quick-amount clicks and the submit check depend on.
 * A successful create reloads the profile, clears the bet list, posts BetlistUpdatedMessage and
 * opens a status dialog.
 */
package org.dorvarel.ui.fragment.bets;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.BetlistUpdatedMessage;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.energy.EnergyCreatePublicChallengeInteractor;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.challenge.ChallengeInfoModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeSingleResponseModel;
import org.dorvarel.model.remote.request.CreateChallengeModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.analytics.UserEventTrackingService;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.EraseUiListener;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.dialogs.ChallengeStatusDialog;
import org.dorvarel.ui.dialogs.ShopDialogFragment;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;
import org.dorvarel.utils.Convertor;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.SharedPrefs;
import org.dorvarel.utils.TooltipUtil;
import org.greenrobot.eventbus.EventBus;

public class CreateChallengeController extends BaseBettingController implements UserService.UserInfoListener, BetSliderController.ReturnDisplay {

    /**
     * Passed to the slider together with the limits; the value the slider returns is shown in the
     * prize view through setReturnValue.
     */
    private static final int CHALLENGE_PRIZE_MULTIPLIER = 2;

    @BindView(R.id.maxAmount)
    TextView maxAmount;

    @BindView(R.id.amount)
    EditText amountEditText;

    @BindView(R.id.minAmount)
    TextView minAmount;

    @BindView(R.id.lock_max)
    View lockMax;

    @BindView(R.id.lock_third)
    View lockThird;

    @BindView(R.id.lock_half)
    View lockhalf;

    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @BindView(R.id.fee)
    TextView fee;

    @BindView(R.id.prize)
    TextView prize;

    @BindView(R.id.buyIn)
    TextView buyIn;

    @BindView(R.id.amountContainer)
    View amountContainer;

    @BindView(R.id.feeIcon)
    ImageView feeIcon;

    @BindView(R.id.progress)
    View progress;

    /**
     * Null until the component injects it in the constructor.
     */
    @Inject
    EnergyCreatePublicChallengeInteractor challengeInteractor;

    /**
     * Stays null until the first successful profile fetch; createChallenge, displayFeeHint and
     * displayStats all read it.
     */
    private FullUserProfileModel profileModel;
    private boolean isPrivateChallenge = false;
    /**
     * Becomes true once displayStats has computed the limits; until then the amount shortcuts do
     * nothing and the betslip-mode submit aborts.
     */
    private boolean statsDisplayed = false;
    /**
     * Makes the suggested stake apply once per controller, so a later profile refresh does not
     * overwrite an amount the user chose.
     */
    private boolean betSizeOffered = false;
    private Unbinder unbinder;
    private final ChallengeDisplay challengeDisplay;
    /**
     * Set only in betslip mode from the first betslip entry, so it stays null when a prepared
     * model is used.
     */
    private BetModel bet;
    private BetSliderController betSliderController;
    /**
     * Both limits are 0 before displayStats runs, and getAmount falls back to the minimum for an
     * empty field.
     */
    private int minChallengeAmount;
    private int maxChallengeAmount;
    private TextView publicChallengeButton;
    private TextView privateChallengeButton;
    private EraseUiListener eraseUiListener;
    private CreateChallengeModel privateChallengeModel;
    /**
     * A value of 0 makes displayStats compute its own suggestion; any other value is clamped into
     * the limits.
     */
    private long defaultAmount;
    private int userId;

    @Inject
    BetListAppender betListAppender;
    @Inject
    UserEventTrackingService userEventTrackingService;
    @Inject
    AnalyticsService analyticsService;

    /**
     * Betslip-mode constructor: there is no prepared model, so init wires the public, private and
     * erase buttons.
     */
    public CreateChallengeController(AppCompatActivity activity, UserService userService, DialogCallback fragmentCallback, ChallengeDisplay challengeDisplay, ProgressDisplay progressDisplay, View rootView, EraseUiListener eraseUiListener, long defaultAmount) {
        super(activity, userService, fragmentCallback, progressDisplay, rootView);
        this.challengeDisplay = challengeDisplay;
        this.eraseUiListener = eraseUiListener;
        this.defaultAmount = defaultAmount;
        ((DorvaRelApp) activity.getApplicationContext()).getComponent().inject(this);
    }

    /**
     * Prepared-model constructor: defaultAmount stays 0, and init wires only the single
     * publicButton.
     */
    public CreateChallengeController(AppCompatActivity activity, UserService userService, DialogCallback fragmentCallback, ChallengeDisplay challengeDisplay, ProgressDisplay progressDisplay, View rootView, EraseUiListener eraseUiListener, CreateChallengeModel privateChallengeModel) {
        super(activity, userService, fragmentCallback, progressDisplay, rootView);
        this.challengeDisplay = challengeDisplay;
        this.privateChallengeModel = privateChallengeModel;
        this.eraseUiListener = eraseUiListener;
        ((DorvaRelApp) activity.getApplicationContext()).getComponent().inject(this);
    }

    /**
     * Dereferences the two buttons, which only init's betslip branch assigns, so this must run
     * after init and only in betslip mode.
     */
    public void setPrivateChallenge(boolean isPrivateChallenge, int userId) {
        this.isPrivateChallenge = isPrivateChallenge;
        this.userId = userId;
        if (isPrivateChallenge) {
            privateChallengeButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.create_private_challenge_selector));
            privateChallengeButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            publicChallengeButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.gray_button_selector));
            publicChallengeButton.setTextColor(ContextCompat.getColor(activity, R.color.gray));
        } else {
            publicChallengeButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.create_public_challenge_selector));
            publicChallengeButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            privateChallengeButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.gray_button_selector));
            privateChallengeButton.setTextColor(ContextCompat.getColor(activity, R.color.gray));
        }


    }

    @Override
    public void init() {
        // The mode is chosen by whether a prepared model was passed; the two branches look up
        // different button ids.
        if (privateChallengeModel != null) {
            rootView.findViewById(R.id.publicButton).setOnClickListener(createSimplePrivateChallengeListener);
        } else {
            publicChallengeButton = rootView.findViewById(R.id.publicChallengeButton);
            publicChallengeButton.setOnClickListener(createPublicChallengeClickListener);
            privateChallengeButton = rootView.findViewById(R.id.privateChallengeButton);
            privateChallengeButton.setOnClickListener(createPrivateChallengeClickListener);
            rootView.findViewById(R.id.eraseButton).setOnClickListener(eraseButtonClickListener);
        }

        // Binds the @BindView fields and @OnClick handlers; it must run before the slider is
        // built, because the slider takes the bound amount field and seek bar.
        unbinder = ButterKnife.bind(this, rootView);

        // The slider exists before refresh is called, and displayStats relies on it when the
        // profile callback arrives.
        betSliderController = new BetSliderController(fragmentCallback, this, amountEditText, seekBar);
        refresh();
    }

    public void refresh() {
        // The result comes back asynchronously in onProfileFetched.
        userService.getProfile(this, UserService.InfoKind.PROGRESS, UserService.InfoKind.CHALLENGES);
        BetModel betModel = null;
        if (privateChallengeModel != null) {
            betModel = privateChallengeModel.getBetModel();
        } else {
            List<BetModel> betslip = SharedPrefs.getBetslip(activity);

            // An empty betslip leaves bet as it was and displays nothing.
            if (betslip.size() > 0) {
                betModel = betslip.get(0);
                bet = betModel;
            }
        }
        if (betModel != null)
            challengeDisplay.displayChallenge(betModel);
    }

    @Override
    public void setReturnValue(long value) {
        // ButterKnife's unbind sets the bound views to null, so late slider callbacks are ignored.
        if (buyIn != null && prize != null) {
            buyIn.setText(amountEditText.getText());
            prize.setText(String.valueOf(value));
        }
    }

    @Override
    public void unbind() {
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick(R.id.fee)
    public void feeClick() {
        displayFeeHint();
    }

    @OnClick(R.id.feeIcon)
    public void feeOnClick() {
        displayFeeHint();
    }


    private View.OnClickListener createPublicChallengeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The public path is refused while an opponent is selected.
            if (isPrivateChallenge) {
                Toast.makeText(activity, R.string.only_private_challenge_title, Toast.LENGTH_SHORT).show();
                return;
            }

            if (createChallenge()) return;
            progressDisplay.displayProgress();
            // When createChallenge lets this through in betslip mode, bet is non-null, because the
            // prepared model is absent.
            challengeInteractor.load(onChallengeCreatedListener, CreateChallengeModel.createPublicChallenge(bet.getGrabbedBetId(), getAmount()));
        }
    };

    private View.OnClickListener createPrivateChallengeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isPrivateChallenge) {
                Toast.makeText(activity, R.string.no_opponent_selected, Toast.LENGTH_SHORT).show();
                return;
            }
            if (createChallenge()) return;

            progressDisplay.displayProgress();
            // The model is built from the opponent id and the whole bet, and the stake is set
            // afterwards.
            CreateChallengeModel createChallenge = CreateChallengeModel.createPrivateChallenge(userId, bet);
            createChallenge.setMoneyPlaced(getAmount());
            challengeInteractor.load(onChallengeCreatedListener, createChallenge);
        }
    };

    private View.OnClickListener createSimplePrivateChallengeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (createChallenge() && privateChallengeModel != null) return;

            progressDisplay.displayProgress();
            // Writes the current stake into the shared prepared model, so each tap sends the
            // latest amount.
            privateChallengeModel.setMoneyPlaced(getAmount());
            challengeInteractor.load(onChallengeCreatedListener, privateChallengeModel);
        }
    };

    private View.OnClickListener eraseButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Erasing only acts while an opponent is selected.
            if (!isPrivateChallenge) return;

            eraseUiListener.erase();
        }
    };

    /**
     * Returns true to abort: in betslip mode when there is no bet or the limits have not loaded
     * yet, or when the amount exceeds the balance, which also opens the shop. Prepared-model mode
     * skips the bet check but still aborts until the profile has loaded.
     */
    private boolean createChallenge() {
        // The stake is compared with the whole money balance; the fee is already taken into
        // account in the max limit that displayStats computes.
        if ((bet != null && statsDisplayed) || (privateChallengeModel != null && profileModel != null)) {
            if (getAmount() > profileModel.getUserProgressModel().getMoneyBalance()) {
                Toast.makeText(activity, R.string.not_enough_money, Toast.LENGTH_SHORT).show();
                ShopDialogFragment.newInstance(ShopDialogFragment.Tab.PACKS, true, PurchasePlacement.CHALLENGE_BET_DIALOG).show(activity.getSupportFragmentManager(), null);
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    private BaseCachedSharedInteractor.OnFetchedListener<ChallengeSingleResponseModel, CreateChallengeModel> onChallengeCreatedListener = new BaseCachedSharedInteractor.OnFetchedListener<ChallengeSingleResponseModel, CreateChallengeModel>() {
        @Override
        public void onFetched(FetchedResponseMessage<ChallengeSingleResponseModel, CreateChallengeModel> model) {
            // Results that arrive after the host stopped being active are dropped without touching
            // the views.
            if (!fragmentCallback.isActive()) return;

            progressDisplay.hideProgress();
            if (model.getStat() != FetchStat.SUCCESS) {
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
                return;
            }
            // Invalidates the cache before syncing, so the new balance and challenge list are
            // fetched again.
            userService.invalidate(UserService.InfoKind.PROGRESS, UserService.InfoKind.CHALLENGES);
            userService.syncProfile(UserService.InfoKind.PROGRESS, UserService.InfoKind.CHALLENGES);

            // getId() here is the request model that was sent, and its stake is turned into an int
            // for tracking.
            userEventTrackingService.trackChallengeCreated(Convertor.maxIntFromLong(model.getId().getMoneyPlaced()));

            ((DialogCallback) fragmentCallback).dismiss();
            // Clears the stored bets and announces the change, so bet list views elsewhere
            // refresh.
            betListAppender.clearBets();
            EventBus.getDefault().post(new BetlistUpdatedMessage());

            // The status dialog opens only when the response carries a challenge.
            if (model.getModel() != null && model.getModel().getChallenge() != null) {
                ChallengeStatusDialog.newInstance(model.getModel().getChallenge().getId(), null)
                        .show(activity.getSupportFragmentManager(), null);
            }
        }
    };

    @Override
    public void onProfileFetched(FullUserProfileModel profileModel, Set<UserService.InfoKind> updates, FetchStat stat) {
        // A failed fetch keeps the previous profile and the limits already shown.
        if (stat != FetchStat.SUCCESS) return;
        this.profileModel = profileModel;

        displayStats(profileModel.getChallengeInfoModel());
    }

    private void displayFeeHint() {
        // No hint is shown before the profile has loaded.
        if (profileModel == null) return;
        TooltipUtil.displayToast(activity, activity.getString(R.string.fee_info,
                FormatHelper.floatToFormattedPercents(profileModel.getChallengeInfoModel().getChallengeFee(), true))
        );
    }

    private void displayStats(ChallengeInfoModel challengeInfo) {
        minChallengeAmount = (int) challengeInfo.getMinMoneyPlaced();
        // Example: max placed 5000, balance 1000, fee 0.1 gives min(5000, 900.0) = 900. With a
        // balance of 20 the result is 18, which is lifted to a minimum of 50, so max never falls
        // below min.
        maxChallengeAmount = Math.max((int) Math.min(challengeInfo.getMaxMoneyPlaced(), (profileModel.getUserProgressModel().getMoneyBalance() * (1 - profileModel.getChallengeInfoModel().getChallengeFee()))), minChallengeAmount);
        betSliderController.updateStats(minChallengeAmount, maxChallengeAmount, CHALLENGE_PRIZE_MULTIPLIER);

        minAmount.setText(FormatHelper.getTextFormattedMoney(minChallengeAmount));
        maxAmount.setText(FormatHelper.getTextFormattedMoney(maxChallengeAmount));

        amountEditText.setHint(minAmount.getText());

        // A fee under 1% hides both fee views.
        if (challengeInfo.getChallengeFee() < 0.01f) {
            feeIcon.setVisibility(View.GONE);
            fee.setVisibility(View.GONE);
        } else {
            feeIcon.setVisibility(View.VISIBLE);
            fee.setVisibility(View.VISIBLE);
            fee.setText(FormatHelper.floatToFormattedPercents(challengeInfo.getChallengeFee(), true));
        }

        statsDisplayed = true;

        // The suggestion is applied only the first time and only when the stored preference for
        // default amounts is on.
        if (!betSizeOffered && SharedPrefs.isSelectedDefaultsBetsAmounts(activity)) {
            betSizeOffered = true;
            try {
                minChallengeAmount = (int) challengeInfo.getMinMoneyPlaced();
                // Half of the maximum, rounded down to its leading digit
                int betSize = maxChallengeAmount / 2;
                // Example: max 900 gives betSize 450, which has 3 digits, so 450 % 100 = 50 and
                // the suggestion is 400. A single-digit betSize such as 7 gives 7 % 1 = 0 and is
                // kept as 7.
                int minus = (int) (betSize % Math.pow(10, String.valueOf(betSize).length() - 1));
                long suggestedBetsize;
                // Example with min 50 and max 900: a default of 2000 becomes 900, 20 becomes 50,
                // and 300 stays 300.
                if(defaultAmount==0) {
                    suggestedBetsize = Math.max(betSize - minus, minChallengeAmount);
                }else{
                    if(defaultAmount<minChallengeAmount) {
                        suggestedBetsize = minChallengeAmount;
                    }else if(defaultAmount>maxChallengeAmount){
                        suggestedBetsize = maxChallengeAmount;
                    }else {
                        suggestedBetsize = defaultAmount;
                    }
                }
                betSliderController.setCurrentAmount(suggestedBetsize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.lock_third)
    public void thirdBetClick(){
        if (!statsDisplayed) return;

        // Example: max 900 gives 300. With max 100 and min 50, the result 33 is ignored.
        int bet = maxChallengeAmount / 3;
        if (bet < minChallengeAmount) return;
        betSliderController.setCurrentAmount(bet);
    }

    @OnClick(R.id.lock_half)
    public void halfBetClick(){
        if (!statsDisplayed) return;

        // Integer division rounds down, for example max 901 gives 450.
        int bet = maxChallengeAmount / 2;
        if (bet < minChallengeAmount) return;
        betSliderController.setCurrentAmount(bet);
    }

    @OnClick(R.id.lock_max)
    public void maxBetClick(){
        if (!statsDisplayed) return;

        // After displayStats' clamp this check always holds once stats are shown.
        if (maxChallengeAmount < minChallengeAmount) return;
        betSliderController.setCurrentAmount(maxChallengeAmount);
    }

    @OnClick(R.id.minAmount)
    public void minAmountClick(){
        if (!statsDisplayed) return;
        // Sets the stake directly, with no extra range check.
        betSliderController.setCurrentAmount(minChallengeAmount);
    }

    @OnClick(R.id.maxAmount)
    public void maxAmountClick(){
        if (!statsDisplayed) return;
        betSliderController.setCurrentAmount(maxChallengeAmount);
    }

    /**
     * An empty field gives the minimum, which is 0 before stats load; text that is not a number,
     * or that overflows a long, gives 0.
     */
    private long getAmount() {
        String betString = amountEditText.getText().toString();
        if (betString.length() == 0) return minChallengeAmount;
        try {
            return Long.parseLong(betString);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * onFetched casts fragmentCallback to this type to close the host dialog after a successful
     * create.
     */
    public interface DialogCallback extends BaseBettingController.FragmentCallback {
        void dismiss();
    }

    /**
     * Called by refresh with the bet that is about to be challenged.
     */
    public interface ChallengeDisplay {
        void displayChallenge(BetModel bet);
    }
}
