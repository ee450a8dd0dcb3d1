/*
 * Shows one bet section of a match as an expandable list, picking the section from the loaded
 * match details by the position argument. onViewCreated reads matchId and position, binds the
 * views, shows the progress bar and starts a load whose result arrives in onFetched, which builds
 * the group-to-bets map, installs the adapter and chooses between the list and the empty view. Bet
 * clicks are forwarded to the parent fragment, and any result other than REMOVED is posted on the
 * EventBus so instances at other positions redraw. Locked-group clicks start an unlock purchase
 * flow, and its completion reloads the details.
 */
package org.dorvarel.ui.fragment.bets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.BetSelectedFromSectionMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsInteractor;
import org.dorvarel.model.remote.api.rest.shop.SingleShopInteractor;
import org.dorvarel.model.remote.api.rest.shop.UnlocksShopInteractor;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.bets.BetGroupModel;
import org.dorvarel.model.remote.entity.bets.BetGroupSectionModel;
import org.dorvarel.model.remote.entity.bets.BetSectionModel;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.betlist.BetMatchClickResult;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.billing.PurchaseCompletedListener;
import org.dorvarel.services.billing.PurchaseFlow;
import org.dorvarel.services.billing.UnlockBetTypesFlow;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.fragment.matches.details.sections.adapter.BettingArenaExpandableColumnAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the fetch, adapter-click and purchase-completion callbacks itself, and
 * ProgressDisplay so callers can toggle the spinner against the content container.
 */
public class SimpleBetFragment extends Fragment implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>,
        BettingArenaExpandableColumnAdapter.OnClickListener, PurchaseCompletedListener, ProgressDisplay {
    @Inject
    UserService userService;

    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

    @Inject
    BillingService billingService;

    @Inject
    SingleShopInteractor singleShopInteractor;

    @Inject
    ExchangeTicketsInteractor exchangeTicketsInteractor;

    @Inject
    UnlocksShopInteractor unlocksShopInteractor;

    @Inject
    FirebaseRemoteConfig firebaseRemoteConfig;

    @Inject
    AnalyticsService analyticsService;

    private Unbinder unbinder;

    /**
     * Key used both to load the details and to invalidate them after a purchase.
     */
    private int matchId;

    /**
     * Index into the section list of the fetched details, and also the id carried by
     * BetSelectedFromSectionMessage to tell instances apart.
     */
    private int position;

    @BindView(com.vanniktech.emoji.ios.R.id.container)
    View container;
    @BindView(R.id.no_bets)
    View noBets;
    @BindView(R.id.progressBar3)
    View progressBar;
    @BindView(R.id.matchDetailsList)
    ListView bettingArenaList;

    private BettingArenaExpandableColumnAdapter bettingArenaExpandableAdapter;

    private PurchaseFlow purchaseFlow;

    /**
     * Cleared and refilled on every successful fetch, and this same map instance is handed to each
     * new adapter.
     */
    private HashMap<BetGroupSectionModel, List<MatchDetailsBetDataModel>> betChildren = new HashMap<>();

    /**
     * Set in onFetched before the click listener is attached, and read by onChildClick to tag each
     * clicked bet with its section.
     */
    private BetSectionModel sectionModel;

    /**
     * The argument keys written here must match the ones onViewCreated reads back.
     */
    public static SimpleBetFragment newInstance(int matchId, int position) {
        SimpleBetFragment fragment = new SimpleBetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp)requireActivity().getApplicationContext()).getComponent().inject(this);
        // Built after injection because it takes the injected billing, config, shop, analytics and
        // user services; it is tied to the bet-arena purchase placement and receives this
        // fragment.
        purchaseFlow = new UnlockBetTypesFlow(getActivity(), billingService, firebaseRemoteConfig, singleShopInteractor, this,
                PurchasePlacement.CHALLENGE_BET_ARENA, analyticsService, userService);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView, so the subscription lasts as long as the
        // view; EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_simple_bet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are required, so a fragment not created through newInstance fails here.
        if (getArguments() == null) {
            throw new NullPointerException(getClass().getName());
        }
        matchId = getArguments().getInt("matchId");
        position = getArguments().getInt("position");
        unbinder = ButterKnife.bind(this, view);
        // Stays visible until a successful onFetched or hideProgress hides it.
        progressBar.setVisibility(View.VISIBLE);
        // This fragment is the listener, so the result comes back through onFetched.
        matchesDetailsRequestInteractor.load(this, matchId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBetSeleted(BetSelectedFromSectionMessage message){
        if (bettingArenaExpandableAdapter != null && isAdded()) {
            // The message from this fragment's own click is skipped; only instances at other
            // positions redraw to reflect the changed bet selection.
            if (message.getSectionId() != position) {
                bettingArenaExpandableAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> result) {
        // Failed fetches, or results arriving after the fragment is detached, are ignored and the
        // progress bar stays shown.
        if (result.getStat() == FetchStat.SUCCESS && isAdded()) {
            List<BetGroupSectionModel> groups = new ArrayList<>();
            betChildren.clear();
            List<BetSectionModel> sections = result.getModel().getMatchInfo().getBets();
            MatchDetailsDataModel details = result.getModel().getMatchInfo().getMatch();
            // position must be a valid index into the sections, otherwise get throws.
            sectionModel = sections.get(position);
            for(int id = 0; id < sectionModel.getGroups().size(); id++){
                BetGroupSectionModel groupModel = sectionModel.getGroups().get(id);
                // A null group ends the loop, so with groups [A, null, C] only A is shown.
                if(groupModel == null){
                    break;
                }
                groups.add(groupModel);
                betChildren.put(sectionModel.getGroups().get(id), groupModel.getBets());
            }
            bettingArenaExpandableAdapter = new BettingArenaExpandableColumnAdapter(
                    getActivity(), (BetListAppender) getParentFragment(), groups, betChildren, bettingArenaList, userService.getOddType());
            bettingArenaList.setAdapter(bettingArenaExpandableAdapter);
            // A finished match shows the empty view even when it still has groups; otherwise the
            // empty view appears only when no group was collected.
            if(details.getState() == MatchState.FINISHED || groups.size() == 0 || betChildren.size() == 0){
                noBets.setVisibility(View.VISIBLE);
                bettingArenaList.setVisibility(View.GONE);
            } else {
                noBets.setVisibility(View.GONE);
                bettingArenaList.setVisibility(View.VISIBLE);
            }
            container.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // The listener is attached only after the adapter is built and set on the list.
            bettingArenaExpandableAdapter.setOnClickListener(this);
        }
    }

    @Override
    public BetMatchClickResult onChildClick(MatchDetailsBetDataModel bet) {
        bet.setSubMatch(sectionModel.getSection());
        // The parent fragment must also implement the adapter's OnClickListener; it decides
        // whether the bet was added or removed.
        BetMatchClickResult betMatchClickResult = ((BettingArenaExpandableColumnAdapter.OnClickListener) getParentFragment()).onChildClick(bet);
        if (betMatchClickResult.getState() != BetMatchClickResult.State.REMOVED) {
            EventBus.getDefault().post(new BetSelectedFromSectionMessage(position));
        }
        return betMatchClickResult;
    }

    @Override
    public void onLockedClickListener(BetGroupModel betGroupModel) {
        purchaseFlow.start(this);
    }

    @Override
    public void displayProgress() {
        progressBar.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void purchaseCompleted() {
        // invalidate runs before load so the reload does not start from the details held for this
        // matchId; onFetched then hides the progress shown here and rebuilds the list.
        displayProgress();
        matchesDetailsRequestInteractor.invalidate(matchId);
        matchesDetailsRequestInteractor.load(this, matchId);
    }
}
