/*
 * Shows a user's bet lists in an expandable list, loading them in pages of DEFAULT_LIMIT through
 * the injected interactor and appending each page as it arrives. A page is requested when the tab
 * becomes visible after its view is built, or when the view is created while the tab is already
 * visible, and later whenever the list is scrolled to its last row. onFetched advances the shared
 * offset and passes the results to applyData, which fades out the progress view and sets max once
 * an empty page comes back. Tapping a match posts a navigation message on the default event bus
 * unless the match is canceled.
 */
package org.dorvarel.ui.fragment.user.bets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.BetsListUserInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsModel;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.fragment.BaseTabFragment;
import org.dorvarel.ui.fragment.bets.betlist.adapter.BetlistAdapter;
import org.greenrobot.eventbus.EventBus;

public class BetsTab extends BaseTabFragment implements BaseCachedSharedInteractor.OnFetchedListener<BetsModel, Integer>,
    BetlistAdapter.OnChildClickListener, AbsListView.OnScrollListener {

    /**
     * The page size sent as "limit", and also the step by which the offset grows after each
     * successful page.
     */
    public static final int DEFAULT_LIMIT = 15;
    @BindView(R.id.bets)
    ExpandableListView bets;

    @BindView(R.id.progress)
    View progress;

    @Inject
    UserService userService;

    @Inject
    FirebaseRemoteConfig firebaseRemoteConfig;

    private int userId;
    /**
     * The offset of the next page to request: 0 for the first, then 15, 30 and so on.
     */
    private int currentOffset = 0;
    /**
     * Set once a page comes back empty, which stops all further scroll paging.
     */
    private boolean max;
    /**
     * True while a scroll-triggered request is pending, so repeated scroll callbacks don't send
     * duplicates.
     */
    private boolean loading;
    private BetlistAdapter adapter;
    private boolean visible;

    @Inject
    BetsListUserInteractor betsListUserInteractor;

    public BetsTab() {
    }

    public static BetsTab newInstance(int userId) {
        BetsTab f = new BetsTab();

        Bundle args = new Bundle();
        args.putInt("id", userId);
        f.setArguments(args);

        return f;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        Bundle b = new Bundle();
        b.putInt("offset", currentOffset);
        b.putInt("limit", DEFAULT_LIMIT);
        // bets is null until the view is bound, so a hint that arrives before onCreateView only
        // records visibility, and onCreateView then does the first load.
        if (visible && bets != null) {
            betsListUserInteractor.load(this, userId, b);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getInt("id");
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_bets_tab, container, false);
        bindView(view);
        bets.setVisibility(View.VISIBLE);
        // Paging state is reset on each view creation because the adapter is rebuilt empty below.
        max = false;
        loading = false;
        currentOffset = 0;
        adapter = new BetlistAdapter(getActivity(), firebaseRemoteConfig, null, bets, this, userService.getOddType(),
            userId == userService.getShortProfile().getUserModel().getId());
        bets.setAdapter(adapter);
        if (visible) {
            Bundle b = new Bundle();
            b.putInt("offset", currentOffset);
            b.putInt("limit", DEFAULT_LIMIT);
            betsListUserInteractor.load(this, userId, b);
        }
        return view;
    }

    @Override
    public void onFetched(FetchedResponseMessage<BetsModel, Integer> fetchedResponseMessage) {
        // A response that arrives after the fragment is no longer active is dropped, which also
        // keeps its views from being touched.
        if (!isActive()) {
            return;
        }
        if (fetchedResponseMessage.getStat() == FetchStat.SUCCESS) {
            // The scroll listener is attached only after a successful page, so paging can't begin
            // before the first data is shown.
            bets.setOnScrollListener(this);
            currentOffset += DEFAULT_LIMIT;
            loading = false;
            applyData(fetchedResponseMessage.getModel().getResponse().getBetlists());
        } else {
            // On failure the offset stays unchanged, so the next scroll to the bottom asks for the
            // same page again.
            loading = false;
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Fires only when the last row is visible and the rows outnumber the visible rows, so a
     * list that fits on screen never pages. For example, with 15 rows and 8 visible, it fires at
     * first visible 7.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Request the next page once the last row has scrolled into view.
        if (!loading && !max &&
            firstVisibleItem + visibleItemCount == totalItemCount && adapter.getGroupCount() > 0 && totalItemCount > visibleItemCount) {

            Log.d("BETSFRAGMENT", "SCROLLED! " + currentOffset + " group count = " + adapter.getGroupCount());

            Bundle b = new Bundle();
            b.putInt("offset", currentOffset);
            b.putInt("limit", DEFAULT_LIMIT);
            // The flag is set before the request so that scroll events that come in while it is
            // pending are ignored.
            loading = true;
            progress.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(progress, "alpha", 0, 1f).setDuration(250).start();
            betsListUserInteractor.load(BetsTab.this, userId, b);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onBetSellClick(BetsListModel betlist) {

    }

    @Override
    public void onBetCancelClick(BetsListModel betlist) {

    }

    @Override
    public void onChildClick(MatchDetailsDataModel matchDetailModel) {

        // Canceled matches only show a toast, and other matches open match details with a live
        // flag taken from the state.
        if (matchDetailModel.getState() == MatchState.CANCELED) {
            Toast.makeText(getActivity(), R.string.match_not_available, Toast.LENGTH_SHORT).show();
        } else {
            Bundle b = new Bundle();
            b.putInt("matchId", matchDetailModel.getId());
            b.putBoolean("isLive", matchDetailModel.getState() == MatchState.LIVE);
            EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, b));
        }
    }

    /**
     * Groups each bet list with its placed bets and hands both to the adapter. LinkedHashMap keeps
     * the server order, and bet lists that compare equal collapse into one entry.
     */
    private void applyData(List<BetsListModel> model) {
        Map data = new LinkedHashMap<>();
        for (int i = 0; i < model.size(); i++) {
            BetsListModel m = model.get(i);
            data.put(m, m.getPlacedBets());
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(progress, "alpha", 1f, 0f).setDuration(250);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The fade can end after the fragment is no longer active, so the views are left
                // alone in that case.
                if (!isActive()) {
                    return;
                }
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
        List<BetsListModel> list = new ArrayList<>(data.keySet());
        Log.d("BETSTAB", "APPLIED " + list.size() + "  " + data.size());
        // Only an empty page sets max, so a short final page, for example 7 rows, still leads to
        // one more request, which returns nothing.
        if (list.size() == 0) {
            max = true;
        }
        adapter.addData(list, data);
    }

}
