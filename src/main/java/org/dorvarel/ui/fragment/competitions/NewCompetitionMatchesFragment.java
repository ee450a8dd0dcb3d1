/*
 * Shows one competition's matches as a horizontal carousel with a slider indicator above it, and
 * lets the user choose a bet per match, fill picks at random, and confirm entry. onCreate injects
 * dependencies, reads the competition id and builds the presenter, the purchase flow and the
 * adapter; onViewCreated wires up the list and asks the presenter to fetch. Results come back
 * through onCompetitionsFetched, which fills the header via init and hands date-sorted matches to
 * the adapter. Bet edits arrive in onBetsChanged, which refreshes the confirm button and may
 * auto-advance the carousel. Confirming calls acceptCompetition, whose success comes back through
 * onCompetitionAccepted. The presenter holds the selection state that the adapter, slider and
 * buttons all read.
 */
package org.dorvarel.ui.fragment.competitions;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.rest.competition.CompetitionAcceptInteractor;
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionMatchesInteractor;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.model.remote.entity.CompetitionState;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.competition.CompetitionDataModel;
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.billing.PurchaseCompletedListener;
import org.dorvarel.services.billing.PurchaseFlow;
import org.dorvarel.services.billing.UnlockBetTypesFlow;
import org.dorvarel.services.competitions.CompetitionBetStatus;
import org.dorvarel.services.competitions.CompetitionPresenter;
import org.dorvarel.services.competitions.DefaultCompetitionPresenter;
import org.dorvarel.services.competitions.listener.CompetitionObserver;
import org.dorvarel.services.competitions.listener.OnCompetitionsFetchedListener;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.dialogs.ShopDialogFragment;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.competitions.tabs.adapter.MatchesStateChangedListener;
import org.dorvarel.ui.fragment.competitions.utils.CenterZoomLayoutManager;
import org.dorvarel.ui.views.CompetitionSliderView;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.sharedPref.CompetitionSharedPrefWrapper;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements every callback its collaborators use: presenter fetch and match results, adapter bet
 * changes and item clicks, the unlock/purchase flow, and progress display.
 */
public class NewCompetitionMatchesFragment extends BaseFragment implements OnCompetitionsFetchedListener,
        MatchesStateChangedListener,
        ItemClickListener<ListedMatchModel>,
        CompetitionObserver,
        UnlockBetsFlowListener,
        PurchaseCompletedListener,
        ProgressDisplay {

    /**
     * These injected fields are filled by the application component's inject call in onCreate, so
     * they are unset before that call.
     */
    @Inject
    UserService userService;
    @Inject
    BillingService billingService;
    @Inject
    GetCompetitionMatchesInteractor getCompetitionsActiveInteractor;
    @Inject
    CompetitionAcceptInteractor competitionAcceptInteractor;
    @Inject
    AnalyticsService analyticsService;
    @Inject
    FirebaseRemoteConfig firebaseRemoteConfig;
    @Inject
    SingleShopInteractor singleShopInteractor;
    @Inject
    VideoRewardService videoRewardService;
    @Inject
    CompetitionSharedPrefWrapper competitionSharedPrefWrapper;

    /**
     * Shared by the adapter and this fragment; selected and total match counts, per-index bet
     * checks and the fetched flag all come from here.
     */
    private CompetitionPresenter competitionPresenter;
    private CarouselCompetitionMatchAdapter adapter;
    /**
     * Started from start() and onLockedBetClicked; a finished purchase comes back through
     * purchaseCompleted.
     */
    private PurchaseFlow betTypesPurchaseFlow;

    @BindView(R.id.prize_pool_amount)
    TextView prizePoolAmount;
    @BindView(R.id.competition_title)
    TextView competitionNumber;
    @BindView(R.id.competition_starts_in)
    TextView competitionStartsIn;
    @BindView(R.id.jackpot_amount)
    TextView jackPotAmount;
    @BindView(R.id.buyin_amount)
    TextView betAmount;
    @BindView(R.id.progress)
    FrameLayout progressBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.confirm_button)
    View confirmButton;
    @BindView(R.id.random_button)
    View randomButton;
    @BindView(R.id.competition_info_container)
    View competitionInfoContainer;
    @BindView(R.id.competition_info_message)
    TextView competitionInfoMessage;
    @BindView(R.id.sliderView)
    CompetitionSliderView competitionSliderView;

    /**
     * Created in onViewCreated but attached only inside the first-load post in
     * onCompetitionsFetched, after the initial centering scroll.
     */
    private LinearSnapHelper snapHelper;

    private final static String BUNDLE_KEY_ID = "id";
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int competitionId;

    /**
     * Puts the id into the arguments Bundle, which onCreate reads back, since fragment arguments
     * are kept when the system recreates the fragment.
     */
    public static NewCompetitionMatchesFragment newInstance(int competitionId) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_KEY_ID, competitionId);
        NewCompetitionMatchesFragment fragment = new NewCompetitionMatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        }
        if (getArguments() != null) {
            competitionId = getArguments().getInt(BUNDLE_KEY_ID);
        }

        // The fragment is passed twice as a listener, and the current user's id is read from the
        // short profile when the presenter is built.
        competitionPresenter = new DefaultCompetitionPresenter(getCompetitionsActiveInteractor,
                competitionId,
                competitionAcceptInteractor,
                this,
                competitionSharedPrefWrapper,
                this,
                userService.getShortProfile().getUserModel().getId()
        );

        // Uses the quick-bet dialog placement for purchase analytics and reports back to this
        // fragment as its listener.
        betTypesPurchaseFlow = new UnlockBetTypesFlow(getActivity(),
                billingService,
                firebaseRemoteConfig,
                singleShopInteractor,
                this,
                PurchasePlacement.QUICK_BET_DIALOG,
                analyticsService,
                userService,
                videoRewardService);

        // The adapter gets the presenter itself, so card views read and change selections
        // directly; setListener routes card taps to itemClicked.
        adapter = new CarouselCompetitionMatchAdapter(getContext(), competitionPresenter, userService.getOddType(), this);
        adapter.setListener(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_competition_matches, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The confirm button starts with the inactive background; onBetsChanged switches it once
        // every match has a selection.
        confirmButton.setBackgroundResource(R.drawable.competition_inactive_confirm_button_background);

        recyclerView.setAdapter(adapter);
        CenterZoomLayoutManager layoutManager = new CenterZoomLayoutManager(
                getActivity(), RecyclerView.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);
        // On every scroll, the first fully visible card becomes CURRENT in the slider; while no
        // card is fully visible the position is NO_POSITION and updateSliderStates ignores it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                updateSliderStates(position);
            }
        });

        snapHelper = new LinearSnapHelper();

        // The first fetch passes false; refreshes after a purchase or a removed bet pass true.
        competitionPresenter.fetchCompetitionInfo(this, false);

        // The bounds check uses the adapter's item count, so slider taps on indices with no loaded
        // card do not start a scroll.
        competitionSliderView.setOnItemClickListener(position -> {
            if (position >= 0 && position < adapter.getItemCount()) {
                smoothScrollCompetitionListToPosition(layoutManager, position);
            }
        });
    }

    /**
     * Loops over the presenter's total count, not the adapter's count. CURRENT overrides SELECTED;
     * for example, with 5 matches, position 2 and bets on 0 and 4, the states are SELECTED,
     * NOT_SELECTED, CURRENT, NOT_SELECTED, SELECTED.
     */
    private void updateSliderStates(int position) {
        if(position == RecyclerView.NO_POSITION) return;
        for (int i = 0; i < competitionPresenter.getTotalMatchesCount(); i++) {
            if (i == position) {
                competitionSliderView.setState(i, CompetitionSliderView.CompetitionSlideState.CURRENT);
            } else {
                if (competitionPresenter.isExistSelectedBetForMatchByIndex(i)) {
                    competitionSliderView.setState(i, CompetitionSliderView.CompetitionSlideState.SELECTED);
                } else {
                    competitionSliderView.setState(i, CompetitionSliderView.CompetitionSlideState.NOT_SELECTED);
                }
            }
        }
    }

    /**
     * The null check covers calls that arrive before onCreate has built the flow.
     */
    @Override
    public void start() {
        if (betTypesPurchaseFlow != null)
            betTypesPurchaseFlow.start(this);
    }

    @Override
    public void displayProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * After a purchase, progress is invalidated and stats are synced. The header title and buy-in
     * are cleared, and the current coefficients are stored before a refetch with the refresh flag
     * set.
     */
    @Override
    public void purchaseCompleted() {
        userService.invalidate(UserService.InfoKind.PROGRESS);
        userService.syncProfile(UserService.InfoKind.STATS);
        clearTopContainerBeforeRefresh();
        competitionPresenter.storeCurrentCoefs();
        competitionPresenter.fetchCompetitionInfo(this, true);
    }

    @Override
    public void onLockedBetClicked() {
        betTypesPurchaseFlow.start(this);
    }


    /**
     * The confirm button looks active only when selected equals total; 4 of 5 keeps it inactive.
     * notifyDataSetChanged redraws every card, and only touch-driven changes go on to the
     * auto-advance step.
     */
    @Override
    public void onBetsChanged(double totalCoef, int selectedBetsCount, boolean isTouchEvent ) {
        // Callbacks can arrive after the view is gone, so nothing is touched unless the fragment
        // is active.
        if(!isActive() ) return;
        if (competitionPresenter.getSelectedMatchesCount() != competitionPresenter.getTotalMatchesCount()) {
            confirmButton.setBackgroundResource(R.drawable.competition_inactive_confirm_button_background);
        } else {
            confirmButton.setBackgroundResource(R.drawable.competition_confirm_button_background);
        }

        adapter.notifyDataSetChanged();

        if(!isTouchEvent) return;
        // move on to the next match without a bet once the current one has a bet
        recyclerView.postDelayed(()->{
            if(isActive() && recyclerView != null) {
                CenterZoomLayoutManager layoutManager = (CenterZoomLayoutManager) recyclerView.getLayoutManager();
                if(layoutManager == null) return;
                int currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if(currentPosition >= 0 && competitionPresenter.isExistSelectedBetForMatchByIndex(currentPosition)
                        && currentPosition < adapter.getItemCount() - 1
                        && !competitionPresenter.isExistSelectedBetForMatchByIndex(currentPosition + 1)) {
                    smoothScrollCompetitionListToPosition(layoutManager, currentPosition + 1);
                }
            }
        },250);

    }

    /**
     * SNAP_TO_END makes the horizontal scroller align the target card's end edge with the list's
     * end edge instead of scrolling the minimum distance.
     */
    private void smoothScrollCompetitionListToPosition(CenterZoomLayoutManager layoutManager, int newPosition) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_END;
            }
        };

        smoothScroller.setTargetPosition(newPosition);
        layoutManager.startSmoothScrollWith(smoothScroller);
    }


    /**
     * Navigation is posted on the default EventBus with keys isLive set to false and matchId, so a
     * subscriber opens match details.
     */
    @Override
    public void itemClicked(ListedMatchModel item) {
        int matchId = item.getMatch().getId();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLive", false);
        bundle.putInt("matchId", matchId);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, bundle));
    }

    /**
     * A null model hides the header, progress, list and slider and shows the not-available message
     * instead.
     */
    @Override
    public void onCompetitionsFetched(CompetitionDataModel competitionDataModel) {
        if(!isActive()) return;
        if (competitionDataModel == null) {
            changeMessageInfoState(MessageInfoState.WAIT_FOR_PREVIOUS);
            competitionInfoContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            competitionSliderView.setVisibility(View.GONE);
            return;
        }
        // init runs for every non-null state; the list below is filled only for STARTED,
        // PROCESSING or PENDING, though init keeps the list hidden for anything but PENDING.
        init(competitionDataModel);
        if (competitionDataModel.getState() == CompetitionState.STARTED ||
                competitionDataModel.getState() == CompetitionState.PROCESSING ||
                competitionDataModel.getState() == CompetitionState.PENDING) {
            // Read before newItems replaces the contents, so it is true only when the adapter was
            // empty before this fetch.
            boolean isInit = adapter.getItemCount() == 0;
            List<ListedMatchModel> matchDetailsDataModelList = competitionDataModel.getMatchDetailsDataModelList();
            if(matchDetailsDataModelList != null) {
                try {
                    if(!matchDetailsDataModelList.isEmpty()) {
                        // Sorts the model's own list in place by match date ascending. A pair
                        // where either date is null compares equal. Any exception is printed and
                        // the list is passed on in whatever order it is in.
                        matchDetailsDataModelList.sort((match1, match2) -> {
                            if(match1.getMatch().getDate() != null && match2.getMatch().getDate() != null)
                                return match1.getMatch().getDate().compareTo(match2.getMatch().getDate());
                            else
                                return 0;
                        });
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            adapter.newItems(matchDetailsDataModelList);
            // on the first load only: set up the slider and center the first item
            if (isInit && matchDetailsDataModelList != null && !matchDetailsDataModelList.isEmpty()) {
                // Slider dots are sized only on the first non-empty load; later refreshes keep the
                // count set here.
                competitionSliderView.setCount(matchDetailsDataModelList.size());
                // Posted so it runs after layout, when the list and its first child have real
                // widths.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {

                        if (recyclerView == null)
                            return;

                        // Half the free space beside the first card; for a 1080 px list and a 600
                        // px card, the offset is 240 and scrollBy(-240, 0) shifts content right to
                        // center it.
                        int offset = (recyclerView.getWidth() - recyclerView.getChildAt(0).getWidth()) / 2;

                        recyclerView.scrollBy(-offset, 0);

                        snapHelper.attachToRecyclerView(recyclerView);

                    }
                });
            }
        }
    }


    /**
     * Ignored until the presenter has fetched, because the dialog needs the jackpot value.
     */
    @OnClick(R.id.to_prize)
    void onToPrizeButtonClick() {
        if (!competitionPresenter.isFetched()) return;
        CompetitionInfoDialog dialog = CompetitionInfoDialog.newInstance(competitionPresenter.getJackpot());
        dialog.show(getParentFragmentManager(), null);
    }

    /**
     * Despite its name, this is bound to the random button and fills selections at random.
     */
    @OnClick(R.id.random_button)
    void onCancelButtonClick() {
        if (!competitionPresenter.isFetched()) return;
        processRandomSelection();
    }

    @OnClick(R.id.confirm_button)
    void onConfirmButtonClick() {
        if (!competitionPresenter.isFetched()) return;
        // Entry is sent only when all matches have a pick; otherwise the toast shows the
        // shortfall, e.g. 5 total and 3 selected gives 2.
        if (competitionPresenter.getSelectedMatchesCount() == competitionPresenter.getTotalMatchesCount()) {
            progressBar.setVisibility(View.VISIBLE);
            competitionPresenter.acceptCompetition();
        } else {
            String message = String.format(getString(R.string.remained_matches_befor_accept), competitionPresenter.getTotalMatchesCount() - competitionPresenter.getSelectedMatchesCount());
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Blanks the title and buy-in so stale values are not shown until the refetch fills them
     * again.
     */
    private void clearTopContainerBeforeRefresh() {
        competitionNumber.setText(null);
        betAmount.setText("");
    }

    /**
     * Without fetched presenter data, it hides the info container, shows the not-available message
     * and returns before hiding progress. PENDING shows the open-registration text and the list;
     * every other state shows the closed text, hides the list and shows the message.
     */
    private void init(CompetitionDataModel competitionDataModel) {
        if(!isActive()) return;
        if (!competitionPresenter.isFetched()) {
            competitionInfoContainer.setVisibility(View.GONE);
            changeMessageInfoState(MessageInfoState.WAIT_FOR_PREVIOUS);
            return;
        } else {
            switch (competitionDataModel.getState()) {
                case PENDING: {
                    Spanned message = Html.fromHtml(requireContext().getString(R.string.open_for_registration_html));
                    initTopContainer(competitionDataModel, message);
                    recyclerView.setVisibility(View.VISIBLE);
                    break;
                }
                case FINISHED: {
                    Spanned message = Html.fromHtml(requireContext().getString(R.string.close_for_registration_html));
                    initTopContainer(competitionDataModel, message);
                    recyclerView.setVisibility(View.GONE);
                    changeMessageInfoState(MessageInfoState.WAIT_FOR_PREVIOUS);
                    break;
                }
                default: {
                    Spanned message = Html.fromHtml(requireContext().getString(R.string.close_for_registration_html));
                    initTopContainer(competitionDataModel, message);
                    recyclerView.setVisibility(View.GONE);
                    changeMessageInfoState(MessageInfoState.WAIT_FOR_PREVIOUS);
                }
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * After random picks, the slider is recomputed for the currently centered card so newly
     * selected dots update without a scroll.
     */
    private void processRandomSelection() {
        competitionPresenter.selectRandom();
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = layoutManager.findFirstCompletelyVisibleItemPosition();
            updateSliderStates(position);
        }
    }

    private void initTopContainer(CompetitionDataModel competitionDataModel, Spanned message) {
        betAmount.setText(String.valueOf(competitionDataModel.getEnterFee()));
        jackPotAmount.setText(String.valueOf(competitionDataModel.getJackpot()));
        // The pool value is shown only once it reaches five entry fees; with a fee of 100, a pool
        // of 450 shows the empty-pool text and 500 shows "500".
        if (competitionDataModel.getPrizePool() < competitionDataModel.getEnterFee() * 5) {
            prizePoolAmount.setText(R.string.competition_empty_prize_pool);
        } else {
            prizePoolAmount.setText(String.valueOf(competitionDataModel.getPrizePool()));
        }
        competitionNumber.setText(getString(R.string.competition_name, competitionDataModel.getId()));
        // The start time is shown as hours and minutes only, formatted by DateHelper.
        competitionStartsIn.setText(getString(R.string.competition_starts_in_short, DateHelper.formatDateToHourMins(competitionDataModel.getDate())));
    }

    /**
     * NOT_ENOUGH_MONEY opens the shop on the packs tab through the EventBus, BET_CHANGED redraws
     * the cards, and BET_REMOVED clears the header and refetches. The final line hides progress
     * for every status.
     */
    @Override
    public void onMatchesChanged(CompetitionBetStatus competitionBetStatus) {
        if(!isActive()) return;
        switch (competitionBetStatus) {
            case NOT_ENOUGH_MONEY: {
                Toast.makeText(getContext(), getString(R.string.not_enough_money), Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putSerializable("tab", ShopDialogFragment.Tab.PACKS);
                EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.SHOP, bundle));
                break;
            }
            case BET_CHANGED: {
                Toast.makeText(getContext(), R.string.odds_changed, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            }
            case BET_REMOVED: {
                Toast.makeText(getContext(), R.string.bet_removed, Toast.LENGTH_SHORT).show();
                clearTopContainerBeforeRefresh();
                competitionPresenter.fetchCompetitionInfo(this, true);
                break;
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * After acceptance, it shows the already-entered message and refreshes the slider through
     * processRandomSelection, before clearBets runs. It then hides the list, buttons and info
     * container, updates the profile and bets, pops this fragment, and shows the confirmation
     * dialog with the participation id and fee.
     */
    @Override
    public void onCompetitionAccepted(int participationId, long enterFee) {
        if(!isActive()) return;
        changeMessageInfoState(MessageInfoState.ALREADY_ENTERED);
        processRandomSelection();
        recyclerView.setVisibility(View.GONE);
        adapter.clearAll();
        competitionInfoContainer.setVisibility(View.GONE);
        randomButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        userService.invalidate(UserService.InfoKind.PROGRESS);
        userService.syncProfile(UserService.InfoKind.PROGRESS);
        competitionPresenter.clearBets();
        getParentFragmentManager().popBackStack();
        AcceptCompetitionDialog dialog = AcceptCompetitionDialog.newInstance(participationId, enterFee);
        dialog.show(getParentFragmentManager(), null);
    }

    /**
     * Any state other than ALREADY_ENTERED shows the competition-not-available text.
     */
    private void changeMessageInfoState(MessageInfoState state) {
        competitionInfoMessage.setVisibility(View.VISIBLE);
        if (state == MessageInfoState.ALREADY_ENTERED)
            competitionInfoMessage.setText(getString(R.string.already_entered_competition));
        else {
            competitionInfoMessage.setText(getString(R.string.competition_not_available));
        }
    }

    /**
     * Picks which text changeMessageInfoState shows in the info message view.
     */
    private enum MessageInfoState {
        ALREADY_ENTERED, WAIT_FOR_PREVIOUS;
    }


}
