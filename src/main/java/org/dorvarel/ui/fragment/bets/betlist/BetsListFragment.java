/*
 * onCreate injects the interactor, user service and remote config and takes the bet state from the
 * arguments. Paging rests on offset, loading and lastPage: reload resets them and clears the
 * adapter, loadPage asks for PAGE_SIZE bet lists from offset, and onFetched moves offset on by the
 * page size and marks the last page when one comes back short. onScroll asks for the next page
 * once the end of the list is visible and no load is running. While started, the fragment receives
 * bet list updates from the EventBus, which invalidate the interactor and reload. Taps on a match
 * post navigation to its details; sell and cancel taps open their dialogs.
 */
package org.dorvarel.ui.fragment.bets.betlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.BetlistUpdatedMessage;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.BetsListInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsModel;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.bets.BetState;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.dialogs.CancelBetDialog;
import org.dorvarel.ui.dialogs.SellBetDialog;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.bets.betlist.adapter.BetlistAdapter;
import org.dorvarel.ui.fragment.bets.betlist.details.BetDetailDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's own bet lists of one state (ALL for every state), paged by PAGE_SIZE as the last one
 * scrolls into view; a tap on a bet list opens its paper ticket (BetDetailDialog), which opens its
 * matches and offers its sale or cancellation while the server allows them.
 */
public class BetsListFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<BetsModel, BetState>,
        BetlistAdapter.OnChildClickListener, AbsListView.OnScrollListener {

    static final int PAGE_SIZE = 15;

    @Inject
    BetsListInteractor betsListInteractor;
    @Inject
    UserService userService;
    @Inject
    FirebaseRemoteConfig firebaseRemoteConfig;

    private BetState state = BetState.ALL;
    private ExpandableListView list;
    private View progress;
    private TextView empty;
    private BetlistAdapter adapter;
    /**
     * Count of bet lists received so far, sent as the next page's offset; e.g. after two full
     * pages it is 30.
     */
    private int offset;
    /**
     * Set when a request goes out and cleared when its answer comes, so scrolling does not send a
     * second request for the same offset.
     */
    private boolean loading;
    private boolean lastPage;

    public static BetsListFragment newInstance(BetState state) {
        BetsListFragment fragment = new BetsListFragment();
        Bundle args = new Bundle();
        args.putSerializable("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) requireActivity().getApplicationContext()).getComponent().inject(this);
        if (getArguments() != null && getArguments().getSerializable("state") instanceof BetState) {
            state = (BetState) getArguments().getSerializable("state");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bets_list, container, false);
        list = view.findViewById(R.id.bets);
        progress = view.findViewById(R.id.progress);
        empty = view.findViewById(R.id.emptyBets);
        // The odds type is read once, here, when the view is built.
        adapter = new BetlistAdapter(requireActivity(), firebaseRemoteConfig, null, list, this, userService.getOddType(), true);
        list.setAdapter(adapter);
        list.setOnScrollListener(this);
        // A tap on a bet list opens its paper ticket (with its neighbours a swipe away).
        list.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            // The dialog gets the state, the tapped list's id and the number of lists loaded;
            // returning true consumes the click, so the group does not expand.
            BetDetailDialog.newInstance(state, adapter.getGroup(groupPosition).getId(), adapter.getGroupCount())
                    .show(getChildFragmentManager(), BetDetailDialog.TAG);
            return true;
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is new with each view, so every new view starts again from the first page.
        reload();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so an update posted while stopped is not
        // received and brings no reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** A bet list was placed, sold or cancelled: the list starts again from its first page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBetlistUpdated(BetlistUpdatedMessage message) {
        if (isActive()) {
            betsListInteractor.invalidate();
            reload();
        }
    }

    private void reload() {
        offset = 0;
        lastPage = false;
        // The adapter is cleared first, so a reload shows an empty list until the first page
        // arrives.
        adapter.clear();
        loadPage();
    }

    private void loadPage() {
        loading = true;
        progress.setVisibility(View.VISIBLE);
        Bundle params = new Bundle();
        params.putInt("offset", offset);
        params.putInt("limit", PAGE_SIZE);
        betsListInteractor.load(this, state, params);
    }

    @Override
    public void onFetched(FetchedResponseMessage<BetsModel, BetState> response) {
        // An answer that arrives once the view is gone is ignored, since progress, empty and the
        // adapter belong to that view.
        if (!isActive()) {
            return;
        }
        loading = false;
        progress.setVisibility(View.GONE);
        // On failure offset and lastPage stay as they were, so the next scroll to the end asks for
        // the same page again.
        if (response.getStat() != FetchStat.SUCCESS || response.getModel() == null) {
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            return;
        }
        List<BetsListModel> page = response.getModel().getResponse().getBetlists();
        offset += page.size();
        // E.g. 15 lists back means more may follow, 9 marks the last page and ends the requests
        // from scrolling; an empty page ends them too.
        lastPage = page.size() < PAGE_SIZE;
        // LinkedHashMap keeps the bet lists in the order the page lists them.
        Map<BetsListModel, List<BetsPlaceModel>> children = new LinkedHashMap<>();
        for (BetsListModel betlist : page) {
            children.put(betlist, betlist.getPlacedBets());
        }
        adapter.addData(page, children);
        // The empty text shows only when nothing at all is loaded, not when just the latest page
        // is empty.
        empty.setVisibility(adapter.getGroupCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // E.g. 15 rows with the first visible at 8 and 7 visible gives 8 + 7 >= 15 and loads the
        // next page; totalItemCount > 0 keeps a list with no rows from asking.
        if (!loading && !lastPage && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onChildClick(MatchDetailsDataModel match) {
        // A cancelled match shows a toast instead of opening.
        if (match.getState() == MatchState.CANCELED) {
            Toast.makeText(getActivity(), R.string.match_not_available, Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle b = new Bundle();
        // Navigation goes out as an EventBus message carrying the match id and whether it is live.
        b.putInt("matchId", match.getId());
        b.putBoolean("isLive", match.getState() == MatchState.LIVE);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, b));
    }

    @Override
    public void onBetSellClick(BetsListModel betlist) {
        new SellBetDialog(requireActivity(), betlist.getId()).show();
    }

    @Override
    public void onBetCancelClick(BetsListModel betlist) {
        new CancelBetDialog(requireActivity(), betlist.getId()).show();
    }
}
