/*
 * Drives the bet slip screen: it loads the saved bet list, fetches the user profile and the
 * server's current coefficients and limits, and lets the user choose a stake and place the slip as
 * a bet or publish it as a tip. After init, a profile fetch leads to calculateOdds, which builds
 * the ids array, and then to a grabbed-bet load whose callback runs applyStats and
 * processBetChanges to refresh limits, locks and changed coefficients. The fields betList, ids,
 * profileModel, betDataModel and totalOdds are shared by the click handlers and the network
 * callbacks. Before touching views, handlers check fragmentCallback.isActive() and, in places,
 * whether the views are still bound. Placing a bet succeeds through processBetPlaced, which clears
 * the slip and shows a confirmation dialog.
 */
package org.dorvarel.ui.fragment.bets;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.BetlistUpdatedMessage;
import org.dorvarel.bus.PurchaseSuccessMessage;
import org.dorvarel.bus.ShowMyBetsTourMessage;
import org.dorvarel.bus.TourCloseMessage;
import org.dorvarel.bus.TourMessage;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.betslip.GrabbedBetInteractor;
import org.dorvarel.model.remote.api.rest.energy.EnergyBetslipInteractor;
import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsInteractor;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.model.remote.api.rest.tips.GetTipsInteractor;
import org.dorvarel.model.remote.api.rest.tips.PlaceTipInteractor;
import org.dorvarel.model.remote.api.rest.user.MyInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.BetsListInteractor;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.betslip.BetListModel;
import org.dorvarel.model.remote.entity.betslip.BetSlipModel;
import org.dorvarel.model.remote.entity.betslip.GrabbedBetDataModel;
import org.dorvarel.model.remote.entity.betslip.GrabbedBetModel;
import org.dorvarel.model.remote.entity.betslip.GrabbedBetResponseModel;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.analytics.FirebaseAnalyticsHelper;
import org.dorvarel.services.analytics.UserEventTrackingService;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.billing.PurchaseCompletedListener;
import org.dorvarel.services.billing.PurchaseFlow;
import org.dorvarel.services.billing.UnlockBetAmountFlow;
import org.dorvarel.services.challenge.ChallengeTourInfoProvider;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.dialogs.BetPlacedDialog;
import org.dorvarel.ui.dialogs.ShopDialogFragment;
import org.dorvarel.ui.fragment.bets.betslip.adapter.BetslipListAdapter;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;
import org.dorvarel.ui.fragment.bets.sheet.BetDisplay;
import org.dorvarel.ui.tour.Tour;
import org.dorvarel.ui.tour.TourHelper;
import org.dorvarel.ui.tour.TourHelperPosition;
import org.dorvarel.ui.tour.TourHelperSign;
import org.dorvarel.utils.Convertor;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.SharedPrefs;
import org.dorvarel.utils.TooltipUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tourguide.tourguide.Overlay;

/**
 * Central controller for the bet slip views; it receives purchase completions, per-item removals
 * from the list adapter, return values from the slider and profile fetch results.
 */
public class BetslipController extends BaseBettingController implements PurchaseCompletedListener, BetslipListAdapter.OnBetslipItemClickListener, BetSliderController.ReturnDisplay, UserService.UserInfoListener, ProgressDisplay {

    @Inject
    GetTipsInteractor getTipsInteractor;

    /**
     * Shows the potential return, coloured by comparison with the user's highscore.
     */
    @BindView(R.id.returnBalance)
    TextView betslipReturn;
    @BindView(R.id.odds)
    TextView betslipOdds;
    @BindView(R.id.amountContainer)
    View amountContainer;
    @BindView(R.id.amount)
    EditText amountEditText;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.minAmount)
    TextView minAmount;
    @BindView(R.id.maxAmount)
    TextView maxAmount;
    /**
     * Lock overlays on the one-third, half and max quick-amount buttons, shown while that share of
     * the balance exceeds the allowed stake.
     */
    @BindView(R.id.lock_third)
    View lockThird;
    @BindView(R.id.lock_half)
    View lockhalf;
    @BindView(R.id.lock_max)
    View lockMax;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.placeBetButton)
    View placeButton;
    @BindView(R.id.tipButton)
    View tipButton;
    @BindView(R.id.highscore)
    TextView highscoreLabel;

    @Inject
    PlaceTipInteractor placeTipInteractor;
    @Inject
    BetListAppender betListAppender;
    @Inject
    EnergyBetslipInteractor betslipInteractor;
    @Inject
    BetsListInteractor betsListInteractor;
    @Inject
    GrabbedBetInteractor grabbedBetInteractor;
    @Inject
    UserEventTrackingService userEventTrackingService;
    @Inject
    MyInfoInteractor myInfoInteractor;
    @Inject
    SingleShopInteractor singleShopInteractor;
    @Inject
    ExchangeTicketsInteractor exchangeTicketsInteractor;
    @Inject
    BillingService billingService;
    @Inject
    FirebaseRemoteConfig firebaseRemoteConfig;
    @Inject
    UserService userService;
    @Inject
    AnalyticsService analyticsService;
    @Inject
    ChallengeTourInfoProvider challengeTourInfoProvider;
    private Unbinder unbinder;
    /**
     * Smallest allowed stake; it is also the fallback when the amount field is empty and the hint
     * shown when it is unfocused.
     */
    public static final int DEFAULT_MIN_BET_SIZE = 100;
    private final BetDisplay betDisplay;
    private final TourHelper tourHelper;
    private BetSliderController betSliderController;
    private boolean betSizeOffered;
    /**
     * Grabbed-bet ids of the current slip, rebuilt by calculateOdds, onPlaceClick and
     * onCreateTipClick; null until one of those runs, and passed to every grabbed-bet reload.
     */
    private long[] ids;
    /**
     * Read once when the class loads, from the remote config singleton rather than the injected
     * instance, so later config changes are not picked up.
     */
    public static final long betLimit = FirebaseRemoteConfig.getInstance().getLong("maxBetLimit");
    /**
     * Server limits for the current slip; null until the first successful grabbed-bet load, and
     * every amount button and placement is ignored while it is null.
     */
    private GrabbedBetDataModel betDataModel;
    /**
     * Product of all bet coefficients, kept for the slider's return calculation.
     */
    private double totalOdds;
    private ArrayList<BetModel> betList;
    /**
     * The user's biggest win, compared with the return value to choose its colour.
     */
    private long highscore;
    private boolean placeAfterRefresh;
    /**
     * Colour resource last applied to the return text; 0 means none has been set yet, which
     * suppresses the animation on the first update.
     */
    private int currentReturnColor;
    private FullUserProfileModel profileModel;
    private final BettingUICallback bettingUICallback;
    private PurchaseFlow unlockBetAmountFlow;
    private final PurchasePlacement purchasePlacement;

    public BetslipController(AppCompatActivity activity, UserService userService, BetDisplay display, FragmentCallback callback, TourHelper tourHelper, ProgressDisplay progressDisplay, BettingUICallback bettingUICallback, View bettingRootLayout, PurchasePlacement purchasePlacement) {
        super(activity, userService, callback, progressDisplay, bettingRootLayout);
        unbinder = ButterKnife.bind(this, bettingRootLayout);
        this.betDisplay = display;
        this.tourHelper = tourHelper;
        ((DorvaRelApp) activity.getApplicationContext()).getComponent().inject(this);
        this.bettingUICallback = bettingUICallback;

        unlockBetAmountFlow = new UnlockBetAmountFlow(activity, billingService, firebaseRemoteConfig, singleShopInteractor, progressDisplay, purchasePlacement, analyticsService, userService);

        this.purchasePlacement = purchasePlacement;

        // The tip button is only for expert users; this uses the constructor argument rather than
        // the field.
        if (!userService.isExpert()) {
            tipButton.setVisibility(View.GONE);
        }
    }

    private BetslipButtonListener betslipButtonListener;

    public interface BetslipButtonListener {
        void onLeftButtonClicked();
    }

    public void setBetslipButtonListener(BetslipButtonListener betslipButtonListener) {
        this.betslipButtonListener = betslipButtonListener;
    }

    /**
     * Must run before any click handler: it creates the slider controller and loads betList from
     * shared preferences, and those handlers assume both exist. Showing progress here hides the
     * bets until the profile and coefficients arrive.
     */
    @Override
    public void init() {
        betSliderController = new BetSliderController(fragmentCallback, this, amountEditText, seekBar);
        betList = SharedPrefs.getBetslip(activity);
        betDisplay.displayBets(betList);
        displayProgress();
        userService.getProfile(this, UserService.InfoKind.GENERAL, UserService.InfoKind.PROGRESS, UserService.InfoKind.STATS);

        // Clears the hint while the field is focused so typing starts from blank, and shows the
        // minimum stake as the hint again when focus leaves.
        amountEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!fragmentCallback.isActive()) {
                return;
            }
            if (hasFocus) {
                amountEditText.setHint("");
            } else {
                amountEditText.setHint(String.valueOf(DEFAULT_MIN_BET_SIZE));
            }
        });
    }

    /**
     * Stores the profile and calls calculateOdds, which also rebuilds ids, before asking the
     * server for fresh coefficients for those ids. On a failed fetch it only hides progress and
     * leaves the bets unchecked.
     */
    @Override
    public void onProfileFetched(FullUserProfileModel fullUserProfileModel, Set<UserService.InfoKind> kinds, FetchStat fetchStat) {
        if (!fragmentCallback.isActive()) {
            return;
        }
        if (fetchStat != FetchStat.SUCCESS) {
            hideProgress();
            return;
        }

        profileModel = fullUserProfileModel;

        calculateOdds();

        // ids stays null when calculateOdds returned early, so no reload is started in that case.
        if (ids != null) {
            grabbedBetInteractor.load(onGrabbetBetFetched, ids);
        }
    }

    /**
     * Nulling the unbinder is what applyStats and calculateOdds test to avoid touching views after
     * they are unbound.
     */
    @Override
    public void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.minAmount)
    public void onMinAmountClick() {
        if (betDataModel != null && profileModel != null) {
            betSliderController.setCurrentAmount(DEFAULT_MIN_BET_SIZE);
        }
    }

    @OnClick(R.id.maxAmount)
    public void onMaxAmountClick() {
        if (betDataModel != null && profileModel != null) {
            betSliderController.setCurrentAmount((int) betDataModel.getMaxMoneyPlaced());
        }
    }

    /**
     * Sets the stake to a third of the balance, capped by betLimit first; for example a balance of
     * 900 under a larger betLimit gives 300. If that exceeds the server maximum, the unlock
     * purchase flow starts instead.
     */
    @OnClick(R.id.lock_third)
    public void thirdBetClick() {
        if (betDataModel != null && profileModel != null) {
            // Unlike the half and max handlers, this reads the balance from the user service's
            // short profile rather than profileModel.
            int balance = Convertor.maxIntFromLong(Math.min(userService.getShortProfile().getUserProgressModel().getMoneyBalance(), betLimit) / 3);

            if (balance <= betDataModel.getMaxMoneyPlaced()) {
                betSliderController.setCurrentAmount(balance);
            } else {
                showUnlockMaxDialog();
            }
        }
    }

    @OnClick(R.id.lock_half)
    public void halfBetClick() {
        if (betDataModel != null && profileModel != null) {
            int balance = Convertor.maxIntFromLong(Math.min(profileModel.getUserProgressModel().getMoneyBalance(), betLimit) / 2);

            if (balance <= betDataModel.getMaxMoneyPlaced()) {
                betSliderController.setCurrentAmount(balance);
            } else {
                showUnlockMaxDialog();
            }
        }
    }

    @OnClick(R.id.lock_max)
    public void maxBetClick() {
        if (betDataModel != null && profileModel != null) {

            int balance = Convertor.maxIntFromLong(Math.min(profileModel.getUserProgressModel().getMoneyBalance(), betLimit));

            if (balance <= betDataModel.getMaxMoneyPlaced()) {
                betSliderController.setCurrentAmount(balance);
            } else {
                showUnlockMaxDialog();
            }
        }
    }

    @OnClick(R.id.buyMoreMoneyButton)
    public void buyBetcoins() {
        buyBetcoinsInternal();
    }

    /**
     * Any successful purchase posted on the event bus reloads coefficients and limits, so a raised
     * maximum or new balance is reflected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseCompleted(PurchaseSuccessMessage purchaseSuccessMessage) {
        refresh();
    }

    public boolean shouldDisplayChallengeTour() {
        return challengeTourInfoProvider.shouldDisplayChallengeTour();
    }

    private void buyBetcoinsInternal() {
        ShopDialogFragment.newInstance(ShopDialogFragment.Tab.PACKS, true, purchasePlacement).show(activity.getSupportFragmentManager(), null);
    }

    private void showUnlockMaxDialog() {
        unlockBetAmountFlow.start(this);
    }

    /**
     * Called when the unlock flow completes; it reloads limits for the current ids if they exist
     * and the screen is still active.
     */
    @Override
    public void purchaseCompleted() {
        if (ids == null || !fragmentCallback.isActive()) {
            return;
        }
        grabbedBetInteractor.load(onGrabbetBetFetched, ids);
    }

    /**
     * Resetting betSizeOffered makes applyStats put a default stake into the slider again after
     * the reload.
     */
    public void refreshAndOfferBetAmountAgain() {
        betSizeOffered = false;
        grabbedBetInteractor.load(onGrabbetBetFetched, ids);
    }

    public void refresh() {
        grabbedBetInteractor.load(onGrabbetBetFetched, ids);
    }

    /**
     * Shows the spinner and hides the bet list; isLoading reads the same visibility, so this also
     * blocks repeat placement until hideProgress runs.
     */
    @Override
    public void displayProgress() {
        if (!fragmentCallback.isActive() || progress == null) {
            return;
        }
        progress.setVisibility(View.VISIBLE);
        betDisplay.hideBets();
    }

    @Override
    public void hideProgress() {
        if (!fragmentCallback.isActive() || progress == null) {
            return;
        }
        progress.setVisibility(View.GONE);
        betDisplay.showBets();
    }

    /**
     * Loading is inferred from the spinner's visibility rather than a separate flag, so it only
     * stays correct while every request path ends in hideProgress.
     */
    private boolean isLoading() {
        return progress != null && progress.getVisibility() == View.VISIBLE;
    }

    /**
     * Advances the tour to point at the place button, then focuses the amount field and opens the
     * keyboard. A field holding "0" or nothing is emptied first so the user types a fresh value.
     */
    @OnClick(R.id.amountContainer)
    public void onAmountContainerClick() {
        EventBus.getDefault().post(new TourMessage.Builder(Tour.PLACE_BET_BUTTON).setPosition(TourHelperPosition.Left).setSign(TourHelperSign.Side).setTitle(activity.getString(R.string.tour_place_bet_title)).setSubtitle(activity.getString(R.string.tour_place_bet_desc)).setStyle(Overlay.Style.Rectangle).setView(placeButton).build());
        if (amountEditText.getText().toString().equals("0") || amountEditText.getText().toString().length() == 0) {
            amountEditText.setText("");
            amountEditText.requestFocus();
        } else {
            amountEditText.requestFocus();
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(amountEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Publishes the slip as a tip; no amount is involved, only the ids and their current
     * coefficients, and it is ignored while loading or before profile and limits are known.
     */
    @OnClick(R.id.tipButton)
    public void onCreateTipClick() {
        if (isLoading() || profileModel == null || betDataModel == null) {
            return;
        }
        if (!bettingUICallback.canPlaceBet()) {
            return;
        }

        if (betList.size() == 0) {
            Toast.makeText(activity, R.string.betslip_no_bets_in_list, Toast.LENGTH_SHORT).show();
            return;
        }

        ids = new long[betList.size()];
        double[] coefs = new double[betList.size()];
        for (int i = 0; i < betList.size(); i++) {
            ids[i] = betList.get(i).getBet().getGrabbedBetId();
            coefs[i] = betList.get(i).getBet().getGrabbedCoeficient();
        }
        displayProgress();

        Bundle bundle = new Bundle();
        bundle.putDoubleArray("coefficients", coefs);

        // Progress is shown before the request so the list is hidden while the tip is created;
        // onTipPlacedListener hides it again.
        placeTipInteractor.load(onTipPlacedListener, ids, bundle);
    }

    /**
     * Validates the slip and stake in order before sending: empty slip, missing amount, below the
     * minimum, above the balance (opens the shop), above the server maximum (starts the unlock
     * flow). Only then are ids and coefficients collected and sent with the amount and tour flag.
     */
    @OnClick(R.id.placeBetButton)
    public void onPlaceClick() {
        if (isLoading() || profileModel == null || betDataModel == null) {
            return;
        }
        if (!bettingUICallback.canPlaceBet()) {
            return;
        }

        // Closing the tour and hiding the keyboard happen before validation, so they take effect
        // even when a check below rejects the bet.
        EventBus.getDefault().post(new TourCloseMessage());

        if (placeButton != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(placeButton.getWindowToken(), 0);
            }
        }

        if (betList.size() == 0) {
            Toast.makeText(activity, R.string.betslip_no_bets_in_list, Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty field is filled with the minimum, so the checks below and getAmount treat it as
        // a stake of 100.
        if (amountEditText.getText().toString().length() == 0) {
            amountEditText.setText(String.valueOf(DEFAULT_MIN_BET_SIZE));
        }

        if (Double.valueOf(amountEditText.getText().toString()) < DEFAULT_MIN_BET_SIZE) {
            Toast.makeText(activity, R.string.betslip_invalid_amount_put, Toast.LENGTH_SHORT).show();
            return;
        }


        // Both limit checks parse the text as a float, while the amount sent comes from getAmount,
        // which parses a long.
        if (profileModel.getUserProgressModel().getMoneyBalance() < Float.parseFloat(amountEditText.getText().toString())) {
            Toast.makeText(activity, R.string.not_enough_money, Toast.LENGTH_SHORT).show();
            buyBetcoinsInternal();
            return;
        }

        if (betDataModel.getMaxMoneyPlaced() < Float.parseFloat(amountEditText.getText().toString())) {
            Toast.makeText(activity, R.string.amount_exceeds_limits, Toast.LENGTH_SHORT).show();
            showUnlockMaxDialog();
            return;
        }


        ids = new long[betList.size()];
        double[] coefs = new double[betList.size()];
        for (int i = 0; i < betList.size(); i++) {
            ids[i] = betList.get(i).getBet().getGrabbedBetId();
            coefs[i] = betList.get(i).getBet().getGrabbedCoeficient();
        }
        displayProgress();

        boolean isTutorial = tourHelper.isTour();
        Bundle bundle = new Bundle();
        bundle.putLong("amount", getAmount());
        bundle.putDoubleArray("coefficients", coefs);
        bundle.putBoolean("isTour", isTutorial);

        betslipInteractor.load(betslipAddListener, ids, bundle);
    }

    /**
     * Returns true when any bet in the slip belongs to a match currently in the LIVE state; false
     * for a null or empty list.
     */
    public boolean hasLiveMatch() {
        if (betList != null && betList.size() > 0) {
            for (BetModel betModel : betList) {
                if (betModel.getMatch().getState() == MatchState.LIVE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * On a successful tip the bet store is cleared, other screens are told via the event bus, the
     * list is shown empty and the cached tips are invalidated so they reload.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, long[]> onTipPlacedListener = new BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, long[]>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseBody, long[]> response) {
            if (!fragmentCallback.isActive()) {
                return;
            }

            hideProgress();

            if (response.getStat() == FetchStat.SUCCESS) {
                betListAppender.clearBets();
                EventBus.getDefault().post(new BetlistUpdatedMessage());
                betDisplay.displayBets(new ArrayList<>());
                getTipsInteractor.invalidate();
                Toast.makeText(activity, R.string.new_tip_created, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * Handles the place-bet response in two passes: first a toast chosen by the response's error
     * value, and for values 32 and 5 the shop opens; then the status decides whether to refresh
     * changed coefficients, finish the placement or just stop the spinner.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<BetSlipModel, long[]> betslipAddListener = response -> {
        if (!fragmentCallback.isActive()) {
            return;
        }

        Log.d("BETSLIPTEST", "STAT = " + response.getStat());

        if (response.getModel() != null && response.getModel().getResponse() != null) {
            int error = response.getModel().getResponse().getError();
            switch (error) {
                case 8:
                    Toast.makeText(activity, R.string.only_one_bet_per_match, Toast.LENGTH_SHORT).show();
                    break;
                case 32:
                    Toast.makeText(activity, R.string.not_enough_money, Toast.LENGTH_SHORT).show();
                    buyBetcoins();
                    break;
                case 5:
                    Toast.makeText(activity, R.string.not_enough_tickets, Toast.LENGTH_SHORT).show();
                    buyBetcoins();
                    break;
            }

        }

        // An INVALID status carries the server's current bets, so the slip is re-marked with
        // changed coefficients instead of being placed; processBetChanges also hides progress.
        if (response.getStat() == FetchStat.INVALID && response.getModel() != null && response.getModel().getResponse() != null) {
            processBetChanges(response.getModel().getResponse().getGrabbedBets());
            Log.d("BETLIST", "ERROR = " + response.getModel().getResponse().getError());
        } else if (response.getStat() == FetchStat.SUCCESS) {
            processBetPlaced(response.getModel().getResponse().getBetListModel());
        } else {
            hideProgress();
        }
    };

    /**
     * Returns the typed stake, or the minimum when the field is empty; text that is not a whole
     * number, such as "12.5", yields 0.
     */
    public long getAmount() {
        try {
            return Long.parseLong((amountEditText.getText().toString().length() > 0 ? amountEditText.getText().toString() : String.valueOf(DEFAULT_MIN_BET_SIZE)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Merges the server's current bets into betList. Each local bet is looked up by id, marked
     * DECREASED or INCREASED by comparing its stored coefficient with the server's, then takes the
     * server's group, coefficient and availability. A bet the server no longer returns is marked
     * unavailable and deleted. A toast appears only if something changed, and odds are
     * recalculated with the new coefficients.
     */
    private void processBetChanges(List<GrabbedBetModel> grabbedBetModelList) {

        if (betList.size() == 0) {
            return;
        }

        Map<Long, BetModel> betModelMap = new HashMap<>();
        for (BetModel betModel : betList) {
            betModelMap.put(betModel.getGrabbedBetId(), betModel);
        }

        boolean hasChanges = false;
        for (GrabbedBetModel grabbedBetModel : grabbedBetModelList) {

            BetModel betModel = betModelMap.get(grabbedBetModel.getGrabbedBetId());

            if (betModel == null) {
                continue;
            }

            // For example a stored 2.10 against a server value of 1.95 marks the bet DECREASED;
            // equal values reset it to NONE and do not count as a change.
            if (betModel.getBet().getGrabbedCoeficient() > grabbedBetModel.getGrabbedCoefficient()) {
                betModel.setStatus(BetModel.stat.DECREASED);
                hasChanges = true;
            } else if (betModel.getBet().getGrabbedCoeficient() < grabbedBetModel.getGrabbedCoefficient()) {
                betModel.setStatus(BetModel.stat.INCREASED);
                hasChanges = true;
            } else {
                betModel.setStatus(BetModel.stat.NONE);
            }

            betModel.getBet().setBetGroup(grabbedBetModel.getBetTypeGroup());
            betModel.getBet().setGrabbedCoeficient(grabbedBetModel.getGrabbedCoefficient());

            if (grabbedBetModel.isAvailable() != betModel.isAvailable()) {
                betModel.setAvailable(grabbedBetModel.isAvailable());
                hasChanges = true;
            }

            // A bet returned again by the server is restored even if an earlier pass had marked it
            // deleted.
            betModel.setDeleted(false);

            // Removing matched ids leaves only the bets the server did not return, which the next
            // loop marks.
            betModelMap.remove(grabbedBetModel.getGrabbedBetId());
        }

        // Bets left in the map were not returned by the server anymore
        for (BetModel betModel : betList) {
            if (betModelMap.containsKey(betModel.getGrabbedBetId())) {
                betModel.setAvailable(false);

                if (!betModel.isDeleted()) {
                    betModel.setDeleted(true);
                    hasChanges = true;
                }
            }
        }

        hideProgress();
        if (hasChanges) {
            Toast.makeText(activity, R.string.betlist_updated, Toast.LENGTH_SHORT).show();
        }

        Log.d("BOTTOM", "DISPLAYING BETS... " + betList.size());

        betDisplay.displayBets(betList);
        calculateOdds();
    }

    /**
     * Finishes a successful placement. Analytics run before the active check so the bet is tracked
     * even if the screen has gone; the first-bet events fire when the stats show zero bets so far.
     * For registered users the profile is invalidated and refetched, the slip is cleared
     * everywhere, totals reset and the confirmation dialog shown.
     */
    private void processBetPlaced(BetListModel betListModel) {

        if (profileModel == null) {
            return;
        }
        hideProgress();

        int amount = Convertor.maxIntFromLong(betListModel.getMoneyPlaced());

        if (profileModel.getUserBetStatsModel().getAll() == 0) {
            FirebaseAnalyticsHelper.trackFirstBetPlaced(activity);
            userEventTrackingService.trackFirstBetPlaced(amount);
        }
        userEventTrackingService.trackBetPlaced(amount);
        myInfoInteractor.invalidate(true);

        if (!fragmentCallback.isActive()) {
            return;
        }

        // Unregistered users return here, so the slip and amount are left as they were.
        if (!userService.isRegistered()) {
            return;
        }
        userService.invalidate(UserService.InfoKind.PROGRESS, UserService.InfoKind.STATS);

        userService.getProfile(this, UserService.InfoKind.PROGRESS, UserService.InfoKind.STATS);

        betList.clear();
        betListAppender.clearBets();
        EventBus.getDefault().post(new BetlistUpdatedMessage());
        betDisplay.displayBets(new ArrayList<>());

        betslipOdds.setText(R.string.zero);
        setReturnValue(0);

        amountEditText.setText("0");

        BetPlacedDialog dialog = new BetPlacedDialog(activity, betListModel.getId());

        // During the tour, closing the dialog moves the tour on to the my-bets step.
        if (tourHelper != null && tourHelper.isTour()) {
            dialog.setOnDismissListener(dialogInterface -> EventBus.getDefault().post(new ShowMyBetsTourMessage()));
        }

        dialog.show();
    }

    /**
     * Defers to an external listener when one is set; otherwise the slip is cleared here.
     */
    @OnClick(R.id.removeAllButton)
    public void removeAllBetsClick() {
        if (betslipButtonListener != null) {
            betslipButtonListener.onLeftButtonClicked();
        } else {
            clearAll();
        }
    }

    /**
     * The bet is removed from the shared store, then odds and return are recomputed from betList.
     */
    @Override
    public void singleBetRemoved(long id) {
        betListAppender.removeBet(id);
        calculateOdds();
    }

    /**
     * Stores the server limits, then updates the slider range, the min and max labels and the lock
     * overlays. betDataModel is stored before the active check, so click guards see it even when
     * views are not updated.
     */
    private void applyStats(GrabbedBetDataModel dataModel) {

        betDataModel = dataModel;

        if (!fragmentCallback.isActive() || unbinder == null) {
            return;
        }

        // In tour mode the stake is forced to the minimum.
        if (tourHelper != null && tourHelper.isTour()) {
            amountEditText.setText(String.valueOf(DEFAULT_MIN_BET_SIZE));
        }

        this.betSliderController.updateStats(DEFAULT_MIN_BET_SIZE, dataModel.getMaxMoneyPlaced(), totalOdds);

        // The default stake is offered only once per load cycle, until
        // refreshAndOfferBetAmountAgain resets the flag.
        if (!betSizeOffered) {
            betSizeOffered = true;
            if (SharedPrefs.isSelectedDefaultsBetsAmounts(activity)) {
                try {
                    // Offer half of the maximum, rounded down to its leading digit
                    int offer = (int) (dataModel.getMaxMoneyPlaced() / 2);
                    // Rounds down to the leading digit: a maximum of 5000 gives 2500, length 4,
                    // 2500 % 1000 = 500, so 2000. A maximum of 150 gives 75, rounded to 70, then
                    // raised to the minimum of 100.
                    offer = offer - (int) (offer % Math.pow(10, (String.valueOf(offer).length() - 1)));
                    betSliderController.setCurrentAmount(Math.max(offer, DEFAULT_MIN_BET_SIZE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // When the user chose a custom default stake, it is used instead, but never below
                // the minimum.
                long customOffer = SharedPrefs.getCustomBetAmount(activity);
                try {
                    betSliderController.setCurrentAmount(Math.max(customOffer, DEFAULT_MIN_BET_SIZE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        minAmount.setText(String.format(Locale.getDefault(), "%s", FormatHelper.getTextFormattedMoney(DEFAULT_MIN_BET_SIZE)));
        maxAmount.setText(String.format(Locale.getDefault(), "%s", FormatHelper.getTextFormattedMoney(dataModel.getMaxMoneyPlaced())));

        // Balance is clamped to int range before the one-third, half and full checks below.
        int coinBalance = Convertor.maxIntFromLong(userService.getShortProfile().getUserProgressModel().getMoneyBalance());

        lockThird.setVisibility(View.VISIBLE);
        lockhalf.setVisibility(View.VISIBLE);
        lockMax.setVisibility(View.VISIBLE);

        long maxBet = Math.min(dataModel.getMaxMoneyPlaced(), betLimit);

        // Locks stay visible for shares of the balance that exceed the allowed maximum
        if (coinBalance / 3 <= dataModel.getMaxMoneyPlaced() || dataModel.getMaxMoneyPlaced() >= betLimit / 3) {
            lockThird.setVisibility(View.GONE);
            if (coinBalance / 2 <= maxBet || dataModel.getMaxMoneyPlaced() >= betLimit / 2) {
                lockhalf.setVisibility(View.GONE);
                if (coinBalance <= maxBet || dataModel.getMaxMoneyPlaced() >= betLimit) {
                    lockMax.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Recomputes ids, total odds and the return text from betList. It is skipped while views are
     * unbound or before a profile exists, so ids can stay at an older value then.
     */
    private void calculateOdds() {
        if (!fragmentCallback.isActive() || unbinder == null) {
            return;
        }

        if (profileModel == null) {
            return;
        }


        highscore = profileModel.getUserBetStatsModel().getHighscore();


        if (betList.size() > 0) {
            ids = new long[betList.size()];
            totalOdds = 1;
            for (int i = 0; i < betList.size(); i++) {
                // Total odds is the product of the coefficients; for example 1.5 and 2.0 give 3.0.
                totalOdds *= betList.get(i).getBet().getGrabbedCoeficient();
                ids[i] = betList.get(i).getBet().getGrabbedBetId();
            }

            DecimalFormat df = new DecimalFormat("#.##");
            betslipOdds.setText(OddHelper.format(userService.getOddType(), totalOdds));

            float amount;
            try {
                // An empty field throws here and counts as the minimum of 100; other unparsable
                // text counts as 0.
                amount = Float.valueOf(amountEditText.getText().toString());
            } catch (Exception e) {
                amount = amountEditText.getText().length() == 0 ? DEFAULT_MIN_BET_SIZE : 0;
            }

            // With odds 3.0 and a stake of 200, the return shown is 600.
            setReturnValue(Math.round(amount * totalOdds));
        } else {
            // With no bets, ids becomes an empty array rather than null, so later reloads still
            // have a value.
            ids = new long[0];
            betslipOdds.setText(R.string.zero);
            setReturnValue(0);
        }
    }

    /**
     * Formats the return and colours it red below the highscore and green at or above it. The
     * scale animation plays only when the colour switches from one already set, not on the first
     * update.
     */
    @Override
    public void setReturnValue(long value) {
        betslipReturn.setText(String.format(Locale.getDefault(), "%s", FormatHelper.getTextFormattedMoney(value)));
        boolean animate = false;

        if (value < highscore) {
            if (currentReturnColor != R.color.light_red) {
                if (currentReturnColor != 0) {
                    animate = true;
                }
                currentReturnColor = R.color.light_red;
                betslipReturn.setTextColor(ContextCompat.getColor(activity, R.color.light_red));
            }
        } else {
            if (currentReturnColor != R.color.green_lock) {
                if (currentReturnColor != 0) {
                    animate = true;
                }
                currentReturnColor = R.color.green_lock;
                betslipReturn.setTextColor(ContextCompat.getColor(activity, R.color.green_lock));
            }
        }

        if (animate) {
            Animation scale = AnimationUtils.loadAnimation(activity, R.anim.return_amount_scale);
            betslipReturn.startAnimation(scale);
        }

        highscoreLabel.setText(String.format(Locale.getDefault(), "%s", FormatHelper.getTextFormattedMoney(highscore)));
    }

    @OnClick({R.id.highscore, R.id.your_best})
    public void onHighscoreClick(View view) {
        TooltipUtil.displayTooltip(highscoreLabel, activity.getString(R.string.your_biggest_win));
    }

    /**
     * On success, applyStats stores the new limits before processBetChanges refreshes the bets and
     * recalculates odds; the tour then points to the place button. Progress is hidden for every
     * active response, including failures.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<GrabbedBetResponseModel, long[]> onGrabbetBetFetched = new BaseCachedSharedInteractor.OnFetchedListener<GrabbedBetResponseModel, long[]>() {
        @Override
        public void onFetched(FetchedResponseMessage<GrabbedBetResponseModel, long[]> response) {
            if (!fragmentCallback.isActive()) {
                return;
            }

            hideProgress();

            if (response.getStat() == FetchStat.SUCCESS) {

                Log.d("TOURTEST", "SHEET COEF LOADED");

                applyStats(response.getModel().getResponse());
                processBetChanges(response.getModel().getResponse().getGrabbedBets());

                EventBus.getDefault().post(new TourMessage.Builder(Tour.PLACE_BET_BUTTON).setPosition(TourHelperPosition.Left).setSign(TourHelperSign.Side).setTitle(activity.getString(R.string.tour_place_bet_title)).setSubtitle(activity.getString(R.string.tour_place_bet_desc)).setStyle(Overlay.Style.Rectangle).setView(placeButton).build());

                if (placeAfterRefresh) {
                    placeAfterRefresh = true;
                    onPlaceClick();
                }
            } else {
                Log.d("TOURTEST", "COEF RETURNED");
            }
        }
    };

    /**
     * Empties the local list, the shared store, the display and the slider; calculateOdds then
     * zeroes the odds and return and resets ids to an empty array.
     */
    public void clearAll() {
        betList.clear();
        betListAppender.clearBets();
        betDisplay.displayBets(new ArrayList<>());
        betSliderController.clear();
        calculateOdds();
    }


}
