/*
 * Shows one league's matches and lets the user add or remove their 1 / X / 2 bets. onCreate
 * injects the services and reads the league id and live flag from the arguments. onViewCreated
 * builds the list and asks SpecificChampionshipInteractor for the matches. The result comes back
 * through onFetched, which fills the adapter or shows the empty view. A tap on an unselected bet
 * marks it as checking, posts a timeout on timeoutHandler and hands the bet to BetValidator. The
 * timeout, the handler and the bet id go with it in a MatchBetValidationCallback. onDestroyView
 * clears every pending timeout and the adapter, which is why the timeout runnable tests the
 * adapter for null.
 */
package org.dorvarel.ui.fragment.matches;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.local.entity.BetPresentation;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.MatchType;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.SpecificChampionshipInteractor;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;
import org.dorvarel.model.remote.entity.matches.championship.specific.MatchesForLeagueModel;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.betlist.BetValidator;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.FilterController;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;
import org.dorvarel.ui.fragment.matches.adapter.SpecificChampionshipAdapter;
import org.dorvarel.utils.SnackbarHelper;
import org.greenrobot.eventbus.EventBus;

/** A league's matches ("id"/"leagueId", "isLive") with 1 / X / 2 bets, each checked with the server before it joins the bet list. */
public class MatchesByDateFragment extends BaseFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<MatchesForLeagueModel, Integer>,
        SpecificChampionshipAdapter.OnBetClickListener {

    /** How long a bet check may take before the bet is given back to the user. */
    private static final long VALIDATION_TIMEOUT_MS = 10_000;

    /**
     * Injected fields are filled by the inject call in onCreate, so they are null until then and
     * must not be used earlier.
     */
    @Inject
    SpecificChampionshipInteractor specificChampionshipInteractor;
    @Inject
    BetListAppender betListAppender;
    @Inject
    BetValidator betValidator;
    @Inject
    UserService userService;

    /**
     * Created in onViewCreated and set to null in onDestroyView, so it exists only while the view
     * does.
     */
    SpecificChampionshipAdapter matchesAdapter;

    /**
     * Bound to the main looper, so timeouts run on the UI thread beside the adapter. One handler
     * serves every pending bet check, which lets onDestroyView drop them all with a single call.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private View progress;
    private View empty;
    /**
     * Stays 0 when the arguments hold neither "leagueId" nor "id", because Bundle.getInt defaults
     * to 0.
     */
    private int leagueId;
    private boolean isLive;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) requireContext().getApplicationContext()).getComponent().inject(this);
        // Without arguments an empty bundle is read, giving leagueId 0 and isLive false.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // "leagueId" wins over "id": {"leagueId": 7, "id": 42} gives 7, and {"id": 42} alone gives
        // 42.
        leagueId = args.containsKey("leagueId") ? args.getInt("leagueId") : args.getInt("id");
        isLive = args.getBoolean("isLive");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matches_by_date, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.matches_progress);
        empty = view.findViewById(R.id.matches_empty);
        RecyclerView list = view.findViewById(R.id.matches_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The odd type is read once here, so the adapter keeps formatting with it until the view
        // is rebuilt.
        matchesAdapter = new SpecificChampionshipAdapter(betListAppender, userService.getOddType(), this);
        list.setAdapter(matchesAdapter);

        Bundle params = new Bundle();
        // A live league asks for LIVE matches with the LIVE filter; any other asks for FUTURE
        // matches with ALL.
        params.putSerializable("type", isLive ? MatchType.LIVE : MatchType.FUTURE);
        params.putSerializable("filter", isLive ? FilterController.MatchesFilter.LIVE : FilterController.MatchesFilter.ALL);
        params.putSerializable("bets", BetPresentation.SHORT);
        // Passing this as listener routes the result to onFetched.
        specificChampionshipInteractor.load(this, leagueId, params);
    }

    @Override
    public void onDestroyView() {
        // Cancels every timeout still pending from onBetClick, so none fires after the view is
        // gone.
        timeoutHandler.removeCallbacksAndMessages(null);
        matchesAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchesForLeagueModel, Integer> responseMessage) {
        // Responses that arrive while isActive() is false are dropped without touching the views.
        if (!isActive()) return;
        // The progress view is hidden on failure as well as on success.
        progress.setVisibility(View.GONE);
        List<ListedMatchModel> matches = null;
        // A failed status, a missing model or a missing response all leave matches null.
        // setMatches treats null as empty, so the list is cleared and the empty view is shown.
        if (responseMessage.getStat() == FetchStat.SUCCESS && responseMessage.getModel() != null
                && responseMessage.getModel().getResponse() != null) {
            matches = responseMessage.getModel().getResponse().getMatches();
        }
        matchesAdapter.setMatches(matches);
        empty.setVisibility(matches == null || matches.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A bet already in the list is taken out; any other is checked with the server first. */
    @Override
    public void onBetClick(BetModel bet) {
        final long betId = bet.getGrabbedBetId();
        // A tap toggles the bet: if it is already selected, it is removed at once with no server
        // check.
        if (betListAppender.isSelectedBetAlready(betId)) {
            betListAppender.removeBet(betId);
            matchesAdapter.refreshBetStates();
            return;
        }
        // Marking and refreshing first dims the bet and disables its view, so it takes no further
        // taps while its check is pending.
        matchesAdapter.setBetValidating(betId, true);
        matchesAdapter.refreshBetStates();
        // If the check does not finish in time, the bet is enabled again and an error snackbar is
        // shown if the app is in the foreground.
        Runnable timeout = () -> {
            if (matchesAdapter == null) return;
            matchesAdapter.setBetValidating(betId, false);
            matchesAdapter.refreshBetStates();
            SnackbarHelper.showShortIfForeground(requireContext(), R.string.error);
        };
        // Posted before validate is called, so the 10 s window covers the whole check.
        timeoutHandler.postDelayed(timeout, VALIDATION_TIMEOUT_MS);
        betValidator.validate(bet, new MatchBetValidationCallback(timeoutHandler, timeout, this, betId));
    }

    @Override
    public void onMatchClick(ListedMatchModel match) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", match.getMatch().getId());
        // The live flag passed on comes from the match's own state, not from this fragment's
        // isLive.
        bundle.putBoolean("isLive", match.getMatch().getState() == MatchState.LIVE);
        // Navigation is left to whoever receives the NavigateMessage on the default EventBus.
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, bundle));
    }
}
