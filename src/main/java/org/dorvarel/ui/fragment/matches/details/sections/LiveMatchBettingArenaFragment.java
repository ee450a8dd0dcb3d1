/*
 * Shows one bet section of a match (chosen by position) as an expandable list of bet groups, and
 * lets the user add or remove bets in the shared bet list. onCreate reads the match id and section
 * index and builds the unlock purchase flow. onViewCreated sets up the list and requests match
 * details, plus a promo banner for section 0. Both onFetched and the MatchTimerUpdateMessage
 * handler feed updateScreen, which turns bets.get(position) into adapter groups or an empty state.
 * A completed purchase posts BetsUnlockedMessage, which this fragment handles by reloading its own
 * data, and bus events are received only between onStart and onStop.
 */
package org.dorvarel.ui.fragment.matches.details.sections;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.BetExpansionUpdatedMessage;
import org.dorvarel.bus.BetSelectedFromSectionMessage;
import org.dorvarel.bus.BetlistUpdatedMessage;
import org.dorvarel.bus.BetsUnlockedMessage;
import org.dorvarel.bus.MatchTimerUpdateMessage;
import org.dorvarel.bus.ShowBetNumTourMessage;
import org.dorvarel.bus.TourCloseMessage;
import org.dorvarel.bus.TourMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.analytics.GetPromoBannerForMatchInteractor;
import org.dorvarel.model.remote.api.rest.analytics.TrackPromoClickInteractor;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsInteractor;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.bets.BetGroupModel;
import org.dorvarel.model.remote.entity.bets.BetGroupSectionModel;
import org.dorvarel.model.remote.entity.bets.BetSectionModel;
import org.dorvarel.model.remote.entity.bets.SubMatchModel;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.entity.promo.PromoBanner;
import org.dorvarel.model.remote.entity.promo.PromoLocation;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.analytics.FirebaseAnalyticsHelper;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.betlist.BetMatchClickResult;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.billing.PurchaseCompletedListener;
import org.dorvarel.services.billing.PurchaseFlow;
import org.dorvarel.services.billing.UnlockBetTypesFlow;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;
import org.dorvarel.ui.fragment.matches.details.sections.adapter.NewBettingArenaExpandableAdapter;
import org.dorvarel.ui.tour.Tour;
import org.dorvarel.ui.tour.TourHelper;
import org.dorvarel.ui.tour.TourHelperPosition;
import org.dorvarel.ui.tour.TourHelperSign;
import org.dorvarel.utils.SharedPrefs;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tourguide.tourguide.Overlay;
import tourguide.tourguide.Pointer;
import tourguide.tourguide.ToolTip;
import tourguide.tourguide.TourGuide;

/**
 * Acts as the adapter's click listener, the details fetch callback, the progress display and the
 * purchase completion listener, so all of these flows change the same views and fields.
 */
public class LiveMatchBettingArenaFragment extends BaseFragment implements NewBettingArenaExpandableAdapter.OnClickListener, BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>, ProgressDisplay, PurchaseCompletedListener {
    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;
    @Inject
    BetListAppender betListAppender;
    @Inject
    ExchangeTicketsInteractor exchangeTicketsInteractor;
    @Inject
    SingleShopInteractor singleShopInteractor;

    @BindView(R.id.matchDetailsList)
    RecyclerView bettingArenaList;
    @BindView(R.id.progressBar3)
    ProgressBar progressBar;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.no_bets)
    TextView noBets;
    @Inject
    UserService userService;
    @Inject
    VideoRewardService videoRewardService;
    @Inject
    FirebaseRemoteConfig firebaseRemoteConfig;
    @Inject
    BillingService billingService;
    @Inject
    AnalyticsService analyticsService;
    @Inject
    GetPromoBannerForMatchInteractor getPromoBannerForMatchInteractor;
    @Inject
    TrackPromoClickInteractor trackPromoClickInteractor;

    /**
     * Match id from the arguments, used for the details load, the promo load, cache invalidation
     * and promo analytics.
     */
    private int id;
    /**
     * Index of this fragment's section in the bets list, also used as its identity in
     * BetSelectedFromSectionMessage.
     */
    private int position;
    private Timer timer;
    private NewBettingArenaExpandableAdapter bettingArenaExpandableAdapter;
    /**
     * A LinkedHashMap keeps groups in server order, so the key list built in updateScreen has the
     * same order as the response.
     */
    private HashMap<BetGroupSectionModel, List<MatchDetailsBetDataModel>> betChildren;
    private TourHelper tourHelper;
    private TourGuide tourGuide;
    /**
     * Set only by successful fetches and read by the promo listener; it stays null until the first
     * details response arrives.
     */
    private MatchDetailsDataModel match;
    /**
     * Set on every updateScreen, including timer updates, and used to build the BetModel on a
     * child click.
     */
    private MatchDetailsDataModel currentMatch;
    /**
     * Section of bets.get(position), taken in onFetched and attached to each BetModel; timer
     * updates do not refresh it.
     */
    private SubMatchModel subMatch;
    private PromoBanner promoBanner;
    private PurchaseFlow purchaseFlow;

    /**
     * Stores id and position in the arguments bundle, which onCreate reads back, so a recreated
     * fragment keeps its match and section.
     */
    public static LiveMatchBettingArenaFragment setInstance(int id, int position) {
        LiveMatchBettingArenaFragment fragmentFirst = new LiveMatchBettingArenaFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("position", position);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    public LiveMatchBettingArenaFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the banner only when the fetch succeeded, the model is non-null and the match is
     * unknown yet, LIVE or SCHEDULED. For example, a FINISHED match clears the banner.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<PromoBanner, Long> onPromoFetchedListener = message -> {
        if (!isActive()) return;
        if (message.getStat() == FetchStat.SUCCESS && message.getModel() != null &&
                (match == null || (match.getState() == MatchState.LIVE) || (match.getState() == MatchState.SCHEDULED))) {
            // A successful banner for another location returns without touching the current
            // banner, while every other outcome falls through and clears it.
            if (message.getModel().getLocation() == PromoLocation.Bets) {
                promoBanner = message.getModel();
                if (bettingArenaExpandableAdapter != null) {
                    bettingArenaExpandableAdapter.setBanner(message.getModel());
                    bettingArenaExpandableAdapter.notifyDataSetChanged();
                }
            }
            return;
        }
        promoBanner = null;
        if (bettingArenaExpandableAdapter != null) {
            bettingArenaExpandableAdapter.setBanner(null);
            bettingArenaExpandableAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The group map is recreated with each view, so groups from an earlier view are not
        // carried over.
        betChildren = new LinkedHashMap<>();
        progressBar.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        bettingArenaList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Orientation 1 is the VERTICAL constant, which matches the vertical layout manager above.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), 1);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_divider));
        bettingArenaList.addItemDecoration(dividerItemDecoration);
        bettingArenaExpandableAdapter = new NewBettingArenaExpandableAdapter(requireActivity(), betListAppender, userService.getOddType());
        bettingArenaExpandableAdapter.setClickListener(LiveMatchBettingArenaFragment.this);
        bettingArenaList.setAdapter(bettingArenaExpandableAdapter);
        // The response comes back through onFetched. Only section 0 asks for a promo, so the
        // banner can appear in the first section alone.
        matchesDetailsRequestInteractor.load(this, id);
        if (position == 0) {
            getPromoBannerForMatchInteractor.load(onPromoFetchedListener, (long) id);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onFragmentAttached(Context context) {
        super.onFragmentAttached(context);
        // The host activity must implement TourHelper; a failing cast is rethrown with a message
        // naming the context.
        setControllingMenus(false);
        try {
            tourHelper = (TourHelper) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " should implement TourHelper");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DorvaRelApp) requireActivity().getApplicationContext()).getComponent().inject(this);
        purchaseFlow = new UnlockBetTypesFlow(
                getActivity(),
                billingService,
                firebaseRemoteConfig,
                singleShopInteractor,
                this,
                PurchasePlacement.BET_ARENA,
                analyticsService,
                userService,
                videoRewardService
        );

        // Missing arguments throw at once, so the fragment has to be created through setInstance.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
            // A missing position falls back to section 0.
            position = getArguments().getInt("position", 0);
        } else {
            throw new NullPointerException(getClass().getName());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_match_details, container, false);
        bindView(v);
        return v;
    }

    /**
     * Shows the empty state when the match is FINISHED, bets is null or empty, the list has no
     * entry at position, or that section has no bets. For example, position 2 with two sections
     * gives bets.size() <= 2. Otherwise it rebuilds the groups of that section and hands them and
     * the banner to the adapter.
     */
    private void updateScreen(MatchDetailsDataModel match, List<BetSectionModel> bets) {
        Log.d("UPDATE_MATCH", "UPDATING SCREEN LIVE MATCH BETTING ARENA");
        this.currentMatch = match;
        if (match.getState() == MatchState.FINISHED || bets == null || bets.isEmpty() || bets.size() <= position || !bets.get(position).hasBets()) {
            this.container.setVisibility(View.VISIBLE);
            this.bettingArenaList.setVisibility(View.GONE);
            this.noBets.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
        } else {
            betChildren.clear();
            BetSectionModel betSectionModel = bets.get(position);
            for (int i = 0; i < betSectionModel.getGroups().size(); i++) {
                BetGroupSectionModel betGroupSectionModel = betSectionModel.getGroups().get(i);
                // The loop stops at the first null group, so groups after it are dropped. For
                // example, with groups [A, null, C], only A is shown.
                if (betGroupSectionModel == null) {
                    break;
                } else {
                    betChildren.put(betSectionModel.getGroups().get(i), betGroupSectionModel.getBets());
                }
            }
            List<BetGroupSectionModel> keyList = new ArrayList<>(betChildren.keySet());
            bettingArenaExpandableAdapter.setBanner(promoBanner);
            // The expand-all preference decides whether the new groups start expanded.
            bettingArenaExpandableAdapter.newItems(keyList, SharedPrefs.shouldExpandAllBetGroups(getContext()));

            // This second check catches a section whose group list was empty or started with null,
            // which leaves no keys even though hasBets() passed.
            if (currentMatch.getState() == MatchState.FINISHED ||
                    keyList.isEmpty() || betChildren.isEmpty()) {
                noBets.setVisibility(TextView.VISIBLE);
                bettingArenaList.setVisibility(View.GONE);
            } else {
                noBets.setVisibility(TextView.GONE);
                bettingArenaList.setVisibility(View.VISIBLE);

            }
            this.container.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
        }

        // Without expand-all, adapter index 1 is expanded; this also runs after the empty-state
        // branch. displayTour checks the same index before it simulates a tap.
        if (!SharedPrefs.shouldExpandAllBetGroups(getContext()))
            bettingArenaExpandableAdapter.expandGroup(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMatchUpdate(MatchTimerUpdateMessage event) {
        Log.d("UPDATE_MATCH", "MESSAGE GOT IN LIVE MATCH BETTING ARENA");
        updateScreen(event.getMatch(), event.getBets());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBetExpandButtonPressed(BetExpansionUpdatedMessage event) {
        if (!isActive()) {
            return;
        }

        if (bettingArenaExpandableAdapter == null) {
            return;
        }

        // The same bus toggle drives every section fragment, so all of them expand or collapse
        // together.
        if (event.isShouldExpand()) {
            bettingArenaExpandableAdapter.expandAll();
        } else {
            bettingArenaExpandableAdapter.collapseAll();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBetSelected(BetSelectedFromSectionMessage event) {
        if (bettingArenaExpandableAdapter == null || !isActive()) return;
        // onChildClick posts this message with its own position, so the fragment that sent it
        // skips the redraw and the other sections refresh their selection markers.
        if (event.getSectionId() == position) return;
        bettingArenaExpandableAdapter.notifyDataSetChanged();

    }

    /**
     * Reloads the match details when bets are unlocked. Responds to {@link BetsUnlockedMessage}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBetsUnlocked(final BetsUnlockedMessage betsUnlockedMessage) {
        if (isActive()) {
            // The content is hidden and the spinner shown until onFetched calls updateScreen with
            // the reloaded data.
            container.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            matchesDetailsRequestInteractor.load(this, id);
        }
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> message) {
        Log.d("EVENTBUS", "BETTING ARENA GOT");
        if (!isActive()) return;
        if (message.getStat() == FetchStat.SUCCESS) {
            match = message.getModel().getMatchInfo().getMatch();
            List<BetSectionModel> bets = message.getModel().getMatchInfo().getBets();
            Log.d("BUYDIALOG ", "UPDATING SCREEN");

            // When the section index is out of range, subMatch keeps its previous value.
            if (bets != null && bets.size() > position)
                subMatch = bets.get(position).getSection();
            updateScreen(message.getModel().getMatchInfo().getMatch(), bets);
            if (tourHelper.isTour()) displayTour();
        } else {
            Log.d("FANTEST", "MBA ERROR!");
            Toast.makeText(getActivity(), R.string.invalid_server_response, Toast.LENGTH_SHORT).show();
        }
    }


    private void showTourGuide(final View view) {
        if (!SharedPrefs.shouldBetTutorialGuideShown(getContext()))
            return;

        if (view == null || !ViewCompat.isAttachedToWindow(view))
            return;

        final Animation enterAnimation = new TranslateAnimation(0, 0, 200, 0);
        enterAnimation.setDuration(1000);
        enterAnimation.setInterpolator(new BounceInterpolator());

        final ToolTip toolTip = new ToolTip()
                .setTitle("Guide")
                .setDescription("Click on the match to see the bets")
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                .setShadow(true)
                .setGravity(Gravity.TOP | Gravity.START)
                .setEnterAnimation(enterAnimation);

        tourGuide = TourGuide.init(requireActivity()).with(TourGuide.Technique.Click)
                .setToolTip(toolTip)
                .setPointer(new Pointer())
                .playOn(view);

        SharedPrefs.saveBetTutorialGuideShown(getContext(), false);
        new Handler().postDelayed(() -> {
            if (tourGuide != null) {
                tourGuide.cleanUp();
                tourGuide = null;
            }
        }, 3000);
    }

    /**
     * Runs in two steps 250 ms apart, so the list has laid out its rows. The first step checks
     * that the tour is unseen and the list has rows, takes row 0 and may tap it to expand it. The
     * second step points the tour at row 1, or marks the tour complete if that row is missing.
     */
    private void displayTour() {
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (!isActive()) return;

            // Nothing happens if this tour step was already shown or the adapter has no items yet.
            if (tourHelper.wasShown(Tour.LIVE_MATCHES_BET) ||
                    bettingArenaList.getAdapter().getItemCount() <= 0) {
                return;
            }

            final View view = bettingArenaList.getChildAt(0);
            if (view == null) {
                // Without a laid-out first row, the tour is marked complete rather than left
                // waiting.
                tourHelper.complete();
                return;
            }

            handler.postDelayed(() -> {
                if (!isActive()) return;
                if (tourHelper.isTour() && !tourHelper.wasShown(Tour.LIVE_MATCHES_BET)) {
                    // While the tour runs, the list is disabled so that touches do not change the
                    // rows the tour points at.
                    bettingArenaList.setEnabled(false);
                    bettingArenaList.setScrollContainer(false);
                } else {
                    bettingArenaList.setEnabled(true);
                }

                // Row 1 is the row that expanding the first group is expected to show, and it
                // becomes the tour target.
                final View v = bettingArenaList.getChildAt(1);
                if (v != null) {
                    EventBus.getDefault().post(new TourMessage.Builder(Tour.LIVE_MATCHES_BET)
                            .setSign(TourHelperSign.Nr1)
                            .setPosition(TourHelperPosition.Left)
                            .setTitle(getString(R.string.tour_matches_bet_match_title))
                            .setSubtitle(getString(R.string.tour_matches_bet_match_desc))
                            .setStyle(Overlay.Style.Rectangle)
                            .setDisplayPointer(false)
                            .setView(v)
                            .build());
                } else {
                    tourHelper.complete();
                }
            }, 250);

            // A tap opens the first group, unless the arena opened it already (a tap would close it).
            if (bettingArenaExpandableAdapter.getItemCount() < 2 || bettingArenaExpandableAdapter.getItemViewType(1) != NewBettingArenaExpandableAdapter.VIEW_TYPE_BETS)
                view.findViewById(R.id.container).performClick();
        }, 250);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while the fragment is
        // stopped are missed. The isRegistered checks avoid EventBus's exception on registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer == null)
            return;
        timer.cancel();
        timer.purge();
        timer = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBetsPlaced(BetlistUpdatedMessage message) {
        // Redraws so that selection markers follow the updated bet list.
        bettingArenaExpandableAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLockedClickListener(BetGroupModel betGroupModel) {
        // Any locked group starts the same unlock purchase flow, and a successful purchase comes
        // back through purchaseCompleted.
        purchaseFlow.start(this);
    }

    @Override
    public void onBannerClick(String buttonLink) {
        // A null link is ignored. Analytics and promo tracking run only after startActivity
        // returns, so a link no app can open is recorded in Crashlytics and is not counted as a
        // click.
        if (buttonLink != null) {
            try {
                final Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(buttonLink));
                startActivity(i);
                Bundle bundle = new Bundle();
                bundle.putInt("matchId", id);
                FirebaseAnalyticsHelper.addEvent(getContext(), FirebaseAnalyticsHelper.Event.CUSTOM_PROMO_CLICKED, bundle);
                trackPromoClickInteractor.load(null, (long) id);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }
    }

    @Override
    public BetMatchClickResult onChildClick(BetGroupModel group, MatchDetailsBetDataModel bet) {
        EventBus.getDefault().post(new TourCloseMessage());
        EventBus.getDefault().post(new ShowBetNumTourMessage());
        EventBus.getDefault().post(new BetSelectedFromSectionMessage(position));
        // The model combines the tapped bet with currentMatch and subMatch, so it uses the latest
        // match state and the section from the last fetch.
        BetModel model = new BetModel(bet, currentMatch, subMatch);
        if (betListAppender.isSelectedBetAlready(model.getGrabbedBetId())) {
            betListAppender.removeBet(model.getGrabbedBetId());
            return new BetMatchClickResult(BetMatchClickResult.State.REMOVED, null);
        } else {
            List<Long> replacedBets = betListAppender.addBetToList(model);
            return new BetMatchClickResult(replacedBets.isEmpty() ? BetMatchClickResult.State.PUT : BetMatchClickResult.State.REPLACE, replacedBets);
        }
    }

    @Override
    public void displayProgress() {
        // Guarded by isActive, because the purchase flow can call back after the view has gone.
        if (!isActive()) return;
        progressBar.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        if (!isActive()) return;
        progressBar.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void purchaseCompleted() {
        displayProgress();
        matchesDetailsRequestInteractor.invalidate(id);
        EventBus.getDefault().post(new BetsUnlockedMessage());
    }
}
