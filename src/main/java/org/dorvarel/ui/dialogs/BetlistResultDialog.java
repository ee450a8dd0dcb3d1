/*
 * Dialog that shows the outcome of one betlist: won, lost, or any other state, shown as returned.
 * newInstance stores the id, state and money as arguments; onCreate injects dependencies and reads
 * them back. onViewCreated connects to the video reward service under both the won and lost
 * placements. It then calls updateScreen, which paints the header from the passed state, installs
 * the adapter and starts the load. onFetched fills in totals and items, replaces state with the
 * loaded one, and requests reward info. That reply switches the bottom button between a bonus
 * offer and a "my bets" shortcut. onSaved reloads the dialog as returned. EventBus delivery is
 * limited to the span between onStart and onStop.
 */
package org.dorvarel.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.MissionsUpdatedMessage;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.bus.OfferMessage;
import org.dorvarel.bus.VideoRewardReceivedMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.GetSavingBetInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.SingleBetlistInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.analytics.TrackEventType;
import org.dorvarel.model.remote.entity.bets.BetState;
import org.dorvarel.model.remote.entity.betslip.SingleBetlistModel;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.promo.PromoType;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.offer.PromoService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.dialogs.adapter.BetItemDialogAdapter;
import org.dorvarel.ui.fragment.bets.BetsPage;
import org.dorvarel.ui.fragment.shop.BetSavedListener;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.OddHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the fetch listener for the betlist load, the item click listener for the adapter, the
 * save listener, and the video reward client.
 */
public class BetlistResultDialog extends BaseBlurredDialogFragment implements
        BaseCachedSharedInteractor.OnFetchedListener<SingleBetlistModel, Integer>,
        ItemClickListener<BetsPlaceModel>, BetSavedListener, VideoRewardService.VideoRewardServiceClient {

    @Inject
    SingleBetlistInteractor singleBetlistInteractor;

    @Inject
    UserService userService;

    @Inject
    VideoRewardService videoRewardService;

    @Inject
    GetSavingBetInfoInteractor getSavingBetInfoInteractor;

    @Inject
    AnalyticsService analyticsService;

    @BindView(R.id.bets)
    RecyclerView bets;

    @BindView(R.id.imageView)
    ImageView header;

    @BindView(R.id.label)
    ImageView label;

    @BindView(R.id.videoRewardIcon)
    ImageView videoRewardIcon;

    @BindView(R.id.balance)
    TextView balance;

    @BindView(R.id.odds)
    TextView odds;

    @BindView(R.id.placed)
    TextView placed;

    @BindView(R.id.placed_label)
    TextView placedLabel;

    @BindView(R.id.balanceContainer)
    View balanceContainer;

    @BindView(R.id.multiplyBonusDetails)
    View multiplyBonusDetails;

    @BindView(R.id.consolation_prize)
    View consolationPrize;

    @BindView(R.id.videoButton)
    View videoButton;

    @BindView(R.id.multiplyBetcoinsBonus)
    TextView multiplyBetcoinsAmount;

    @BindView(R.id.multiplyBonusTitle)
    TextView multiplyBonusTitle;

    @BindView(R.id.consolationPrizeAmount)
    TextView consolationPrizeAmount;

    /**
     * These Bundle keys are written by newInstance and read back in onCreate.
     */
    private static final String BETLIST_ID = "id";
    private static final String STATE = "state";
    private static final String MONEY = "money";

    private int betlistId;
    /**
     * Stays null until the first successful fetch. The reward callbacks return early while it is
     * null.
     */
    private BetsListModel betListModel;
    private BetItemDialogAdapter adapter;
    private BetState state;
    private long money;
    /**
     * Set once a video reward is redeemed, so onDismiss skips the won-state interstitial.
     */
    private boolean skipInterstitial;
    /**
     * Decides whether watchVideo redeems a reward or navigates to the bets list.
     */
    private boolean videoBonusAvailable;

    public static BetlistResultDialog newInstance(final int betlistId, final BetState state,
                                                  final long money) {

        final Bundle data = new Bundle();
        data.putInt(BETLIST_ID, betlistId);
        data.putSerializable(STATE, state);
        data.putLong(MONEY, money);
        final BetlistResultDialog betlistResultDialog = new BetlistResultDialog();
        betlistResultDialog.setArguments(data);
        return betlistResultDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DorvaRelApp) requireActivity().getApplicationContext()).getComponent().inject(this);

        final Bundle args = getArguments();
        // Without arguments, betlistId, state and money keep their default values.
        if (args != null) {
            betlistId = args.getInt(BETLIST_ID);
            state = (BetState) args.getSerializable(STATE);
            money = args.getLong(MONEY);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so onVideoRewardReceived is delivered only during that
        // span.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Posted before unregistering, every time the dialog stops.
        EventBus.getDefault().post(new MissionsUpdatedMessage());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both placements are connected because the final state is known only after the fetch.
        // onDestroyView disconnects with the same placements and id.
        videoRewardService.connectClient(PromoService.PromoPlacement.BET_WON,
                getReferencedId(betlistId), this);
        videoRewardService.connectClient(PromoService.PromoPlacement.BET_LOST,
                getReferencedId(betlistId), this);
        // Runs here rather than in onCreate because it needs the bound views.
        updateScreen();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        videoRewardService.disconnectClient(PromoService.PromoPlacement.BET_WON,
                getReferencedId(betlistId));
        videoRewardService.disconnectClient(PromoService.PromoPlacement.BET_LOST,
                getReferencedId(betlistId));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After a redeem, the dialog closes without the interstitial offer.
        if (skipInterstitial) {
            return;
        }
        // Uses the current state, which onFetched or onSaved may have replaced since creation.
        if (state == BetState.WON) {
            EventBus.getDefault().post(new OfferMessage(
                    PromoType.INTERSTITIAL, PromoService.PromoPlacement.BET_CLOSED));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_betlist_result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends analytics once per destroy. States other than LOST and WON send no event.
        if (state == BetState.LOST) {
            analyticsService.sendTrackEvent(TrackEventType.BET_LOST);
        } else if (state == BetState.WON) {
            analyticsService.sendTrackEvent(TrackEventType.BET_WON);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRewardReceived(final VideoRewardReceivedMessage message) {
        // Ignored until the betlist has loaded and while isActive is false.
        if (betListModel == null || !isActive()) {
            return;
        }

        // A win uses the money returned as the reward base, and a loss uses the money placed. Any
        // other state falls back to the my-bets option, the same as in onFetched.
        if (state == BetState.WON) {
            videoRewardService.getVideoRewardInfo(PromoService.PromoPlacement.BET_WON,
                    betListModel.getMoneyReturned(), getReferencedId(betListModel.getId().intValue()));
        } else if (state == BetState.LOST) {
            videoRewardService.getVideoRewardInfo(PromoService.PromoPlacement.BET_LOST,
                    betListModel.getMoneyPlaced(), getReferencedId(betListModel.getId().intValue()));
        } else {
            showMyBetsOption();
        }
    }

    @OnClick(R.id.closeButton)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.videoButton)
    public void watchVideo() {
        // the button is only active once it has been made fully opaque
        if (videoButton.getAlpha() < 0.99f) {
            // Alpha reaches 1 only in onVideoRewardInfoUpdated or showMyBetsOption, so taps before
            // either has run end here.
            return;
        }
        Bundle navigationData = new Bundle();
        // Without a bonus, the button is a shortcut: it closes the dialog and opens the betlist
        // page filtered to all states.
        if (!videoBonusAvailable) {
            dismiss();
            navigationData.putSerializable("state", BetState.ALL);
            navigationData.putSerializable("page", BetsPage.BETLIST);
            EventBus.getDefault().post(
                    new NavigateMessage<>(NavigateMessage.Target.BETS, navigationData));
            return;
        }

        // Set before redeeming so that a later dismiss posts no interstitial.
        skipInterstitial = true;
        // Neither branch runs for states other than WON or LOST, so no reward is redeemed for
        // them.
        if (state == BetState.WON) {
            videoRewardService.redeemReward(PromoService.PromoPlacement.BET_WON,
                    betListModel.getMoneyReturned(), getReferencedId(betListModel.getId().intValue()));
        } else if (state == BetState.LOST) {
            videoRewardService.redeemReward(PromoService.PromoPlacement.BET_LOST,
                    betListModel.getMoneyPlaced(), getReferencedId(betListModel.getId().intValue()));
        }
    }

    @Override
    public void itemClicked(BetsPlaceModel item) {
        // Closes the dialog, then navigates to the tapped bet's match with its id and a live flag.
        dismiss();
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", item.getSportMatch().getId());
        bundle.putBoolean("isLive", item.getSportMatch().getState() == MatchState.LIVE);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, bundle));
    }

    @Override
    public void onFetched(FetchedResponseMessage<SingleBetlistModel, Integer> responseMessage) {
        // Responses that arrive while isActive is false are dropped.
        if (!isActive()) {
            return;
        }
        if (responseMessage.getStat() == FetchStat.SUCCESS) {
            betListModel = responseMessage.getModel().getBetListModel();
            if (betListModel == null) {
                // A successful response without a betlist leaves the screen as updateScreen drew
                // it.
                return;
            }
            // The server's state replaces the one passed in, so the header can change from what
            // updateScreen showed.
            state = betListModel.getState();
            updateHeader();
            // updateScreen hid these two views; they reappear only after a successful load.
            odds.setVisibility(View.VISIBLE);
            placed.setVisibility(View.VISIBLE);
            placed.setText(FormatHelper.getDialogBetcoinsFormated(betListModel.getMoneyPlaced()));
            balance.setText(FormatHelper.getDialogBetcoinsFormated(betListModel.getMoneyReturned()));
            odds.setText(OddHelper.format(userService.getOddType(), betListModel.getFinalCoeficient().doubleValue()));
            // Relies on updateScreen having created the adapter before the load was started.
            adapter.newItems(betListModel.getPlacedBets());

            // Posted so the check runs after the new items are laid out. If the last item is not
            // fully visible, scrollbar fading is switched off so the bar stays shown. For example,
            // with 5 items and last fully visible position 3, the check gives 3 >= 4, which is
            // false, so fading is disabled.
            bets.post(() -> {
                // The dialog may have closed before the posted runnable runs.
                if (!isActive()) {
                    return;
                }
                if (!shouldDisplayScrollbars()) {
                    bets.setScrollbarFadingEnabled(false);
                    bets.setScrollBarFadeDuration(0);
                }
            });

            if (state == BetState.WON) {
                videoRewardService.getVideoRewardInfo(PromoService.PromoPlacement.BET_WON,
                        betListModel.getMoneyReturned(), getReferencedId(betListModel.getId().intValue()));
            } else if (state == BetState.LOST) {
                videoRewardService.getVideoRewardInfo(PromoService.PromoPlacement.BET_LOST,
                        betListModel.getMoneyPlaced(), getReferencedId(betListModel.getId().intValue()));
            } else {
                showMyBetsOption();
            }
        }
    }

    @Override
    public void onSaved() {
        if (!isActive()) {
            return;
        }
        // Both caches are cleared so the following load fetches fresh data.
        singleBetlistInteractor.invalidate();
        getSavingBetInfoInteractor.invalidate();
        // Forced to RETURNED, so updateScreen draws the returned header. onFetched may replace it
        // again once the reload arrives.
        state = BetState.RETURNED;
        updateScreen();
    }

    private String getReferencedId(long betlistId) {
        // For example, betlistId 42 gives "betlist_42". Connect, disconnect, info and redeem calls
        // must all build the same string.
        return "betlist_" + betlistId;
    }

    private void updateScreen() {
        updateHeader();
        // Shows the money argument until onFetched overwrites it with the money returned.
        balance.setText(FormatHelper.getDialogBetcoinsFormated(money));
        switch (state) {
            case WON:
                label.setImageResource(R.drawable.won_dialog_label);
                header.setImageResource(R.drawable.won_header);
                break;
            case LOST:
                label.setImageResource(R.drawable.lost_dialog_label);
                header.setImageResource(R.drawable.lost_header);
                break;
            default:
                label.setImageBitmap(null);
                header.setImageResource(R.drawable.return_header);
                break;
        }
        placed.setVisibility(View.GONE);
        odds.setVisibility(View.GONE);
        // Each call installs a new layout manager and an empty adapter, so a reload from onSaved
        // starts from a blank list.
        bets.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new BetItemDialogAdapter(getActivity(), userService.getOddType());
        adapter.setListener(this);
        bets.setAdapter(adapter);
        // The result is delivered to onFetched, since this dialog is passed as the listener.
        singleBetlistInteractor.load(this, betlistId);
    }

    private void updateHeader() {
        switch (state) {
            case WON:
                label.setImageResource(R.drawable.won_dialog_label);
                header.setImageResource(R.drawable.won_header);
                balanceContainer.setVisibility(View.VISIBLE);
                placedLabel.setText(R.string.placed);
                break;
            case LOST:
                label.setImageResource(R.drawable.lost_dialog_label);
                header.setImageResource(R.drawable.lost_header);
                placedLabel.setText(R.string.placed);
                balanceContainer.setVisibility(View.VISIBLE);
                break;
            // Any state other than WON or LOST, RETURNED included, clears the label, hides the
            // balance and uses the returned caption.
            default:
                label.setImageBitmap(null);
                header.setImageResource(R.drawable.return_header);
                placedLabel.setText(R.string.drawer_sub_bets_returned);
                balanceContainer.setVisibility(View.GONE);
                break;
        }
    }

    private boolean shouldDisplayScrollbars() {
        // The cast relies on updateScreen having installed a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) bets.getLayoutManager();
        RecyclerView.Adapter adapter = bets.getAdapter();
        // Returns true when the last item is fully visible. With an empty adapter, -1 >= -1 also
        // gives true, so scrollbars keep fading.
        return layoutManager != null && adapter != null &&
                layoutManager.findLastCompletelyVisibleItemPosition() >= adapter.getItemCount() - 1;
    }

    private String getSharedString() {
        // The final coefficient is formatted to two decimals in the default locale; for example,
        // 3.456 becomes "3.46".
        return requireActivity().getString(R.string.bet_msg, String.format(Locale.getDefault(), "%.2f", betListModel.getFinalCoeficient()));
    }

    @Override
    public void onVideoRewardRequestProcessed(final VideoRewardService.RewardedVideoResult result,
                                              final long amount) {
        if (!isActive()) {
            return;
        }

        // After a reward is processed, the button reverts to the my-bets shortcut. The amount is
        // cast to int for the reward dialog.
        showMyBetsOption();
        RewardReceivedDialog.showDialog(getActivity(), (int) amount,
                getActivity().getString(R.string.home_daily_bonus_title),
                getActivity().getString(R.string.home_daily_bonus_got));
    }

    @Override
    public void onVideoRewardInfoUpdated(boolean isAvailable, long amount) {
        if (!isActive()) {
            return;
        }

        // Reward info that arrives before the betlist has loaded is ignored.
        if (betListModel == null) {
            return;
        }

        videoBonusAvailable = isAvailable;
        // Full opacity is what lets watchVideo act on taps.
        videoButton.setAlpha(1f);

        if (videoBonusAvailable) {
            videoRewardIcon.setVisibility(View.VISIBLE);
            multiplyBonusDetails.setVisibility(View.VISIBLE);
            consolationPrize.setVisibility(View.GONE);

            if (state == BetState.WON) {
                // The multiplier is built from the winnings and the winnings plus the bonus. For
                // example, returned 100 with amount 150 passes 100 and 250.
                final String multiplier = FormatHelper.getFormattedMultiplierCoef(betListModel.getMoneyReturned(),
                        betListModel.getMoneyReturned() + amount);

                // A bonus of at least the winnings is offered as a multiplier. A smaller one is
                // shown as a consolation prize instead.
                if (amount >= (betListModel.getMoneyReturned())) {
                    multiplyBonusTitle.setText(getActivity().getString(R.string.multiply_your_win, multiplier));
                } else {
                    multiplyBonusDetails.setVisibility(View.GONE);
                    consolationPrize.setVisibility(View.VISIBLE);
                    consolationPrizeAmount.setText(String.valueOf(amount));
                    multiplyBonusTitle.setText(R.string.get_bonus);
                }
                // The multiply amount is set in both win cases, even when its details view is
                // hidden.
                multiplyBetcoinsAmount.setText(String.valueOf(amount));

            } else {
                // Any non-won state gets only the consolation prize view with the bonus amount.
                multiplyBonusDetails.setVisibility(View.GONE);
                multiplyBonusTitle.setText(R.string.get_bonus);
                consolationPrize.setVisibility(View.VISIBLE);
                consolationPrizeAmount.setText(String.valueOf(amount));
            }
        } else {
            showMyBetsOption();
        }
    }

    private void showMyBetsOption() {
        // Clearing the flag makes the next watchVideo tap navigate to the bets list instead of
        // redeeming.
        videoBonusAvailable = false;
        videoButton.setAlpha(1f);

        videoRewardIcon.setVisibility(View.GONE);
        consolationPrize.setVisibility(View.GONE);

        multiplyBonusTitle.setText(R.string.my_bets);
        multiplyBonusDetails.setVisibility(View.GONE);
    }

    @Override
    public void onCanceled() {

    }
}
