/*
 * Lists the user's competitions in an expandable list, loaded page by page with a continuation
 * token. The first page is requested in onViewCreated and delivered to this class's onFetched.
 * Later pages from scrolling, swipe refreshes and refreshes triggered by a
 * CompetitionsUpdatedMessage on the bus are delivered to onCompetitionsMeInfoListener, which
 * appends them. The adapter gets two click listeners. The inner one loads winners for a
 * competition id into the adapter's child rows, and this fragment's onItemClick posts a navigation
 * message to the my-stats screen. The loading, continuationToken and totalItemAmount fields are
 * shared by the listeners and onScroll to decide when the next page may be requested.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.CompetitionsUpdatedMessage;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionWinnersInteractor;
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionsMeInfoInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionWinnersResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionsMeResponseModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.competitions.tabs.adapter.CompetitionBetExpandableListAdapter;
import org.dorvarel.ui.fragment.competitions.tabs.adapter.CompetitionBetExpandableListAdapter.CompetitionItemClickListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompetitionMyBetInfoTab extends BaseFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<CompetitionsMeResponseModel>, String>,
        CompetitionBetExpandableListAdapter.CompetitionItemClickListener,
        AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {


    @Inject
    UserService userService;
    @BindView(R.id.competition_bet_list)
    ExpandableListView expandableListView;
    @BindView(R.id.progressBar)
    RelativeLayout progressBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    GetCompetitionsMeInfoInteractor getCompetitionsMeInfoInteractor;
    @Inject
    GetCompetitionWinnersInteractor getCompetitionWinnersInteractor;
    private CompetitionBetExpandableListAdapter competitionBetExpandableListAdapter;
    /**
     * Token for the next page, taken from each successful response. While it is null, onScroll
     * requests nothing more.
     */
    private String continuationToken;
    /**
     * Lets only the first successful response reach the adapter through onFetched. Later
     * deliveries to that listener only hide the progress bar and clear the loading flag.
     */
    private boolean isFirstFetch = true;
    private CompetitionsMeResponseModel model;
    /**
     * True while a page request is outstanding. Each listener clears it on success and on failure,
     * so onScroll starts at most one request at a time.
     */
    private boolean loading;
    /**
     * Count of groups loaded so far, compared in onScroll with the list view's totalItemCount. It
     * is reset to 0 on refresh.
     */
    private int totalItemAmount = 0;

    public static CompetitionMyBetInfoTab newInstance() {


        return new CompetitionMyBetInfoTab();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getLifecycleActivity().getApplicationContext()).getComponent().inject(this);
        // Handed to the adapter as its second listener. A tap routed here fetches that
        // competition's winners, which arrive in onWinnersFetchListener.
        CompetitionItemClickListener competitionItemClickListener = new CompetitionItemClickListener() {
            @Override
            public void onItemClick(int id) {
                getCompetitionWinnersInteractor.load(onWinnersFetchListener, id);
            }
        };
        // Built here, after injection, because userService.getOddType() needs the injected
        // service. Since onViewCreated only re-attaches it, a recreated view reuses the same
        // adapter and its data.
        competitionBetExpandableListAdapter =
                new CompetitionBetExpandableListAdapter(getContext(), this, competitionItemClickListener, userService.getOddType());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_competitions_bets, container, false);
        bindView(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check keeps a second onViewCreated from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Set before the first load so that onScroll, attached just below, cannot start a second
        // request while this one is in flight.
        loading = true;

        // A null token asks for the first page. The reply goes to this class's onFetched, not to
        // onCompetitionsMeInfoListener.
        getCompetitionsMeInfoInteractor.load(this, null);
        expandableListView.setOnScrollListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        expandableListView.setAdapter(competitionBetExpandableListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so bus messages stop arriving once the
        // view is gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int id) {
        Bundle bundle = new Bundle();
        // Uses the same "participantId" key that CompetitionMyStatsTab stores in and reads from
        // its arguments.
        bundle.putInt("participantId", id);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.COMPETITION_MY_STATS, bundle));
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires only when the list's item count equals the loaded group count and a token remains.
        // For example, after a first page of 20, totalItemAmount is 20. Once the list reports 20
        // items and a token is present, one load starts with that token.
        if (totalItemAmount == totalItemCount && continuationToken != null) {
            if (!loading) {
                loading = true;
                progressBar.setVisibility(View.VISIBLE);
                // Later pages are sent to onCompetitionsMeInfoListener, which appends them and
                // adds their count.
                getCompetitionsMeInfoInteractor.load(onCompetitionsMeInfoListener, continuationToken);
            }
        }
    }

    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<CompetitionsMeResponseModel>, String> message) {
        if (message.getStat() == FetchStat.SUCCESS && isActive()) {
            if (!isFirstFetch) {
                loading = false;
                progressBar.setVisibility(View.GONE);
                return;
            }
            model = message.getModel().getResponse();
            continuationToken = model.getContinuationToken();
            competitionBetExpandableListAdapter.addGroupData(model.getCompetitionsMeModelList());
            // The count is assigned here rather than added because this is the first page; the
            // paging listener adds to it from then on.
            totalItemAmount = model.getCompetitionsMeModelList().size();
            isFirstFetch = false;
            loading = false;
            progressBar.setVisibility(View.GONE);
        } else {
            // On failure or when inactive, only loading is cleared, so the progress bar keeps its
            // current visibility.
            loading = false;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the adapter and zeroing the count before loading with a null token restarts
        // paging from the first page, and the result adds onto 0.
        competitionBetExpandableListAdapter.clear();
        totalItemAmount = 0;
        getCompetitionsMeInfoInteractor.load(onCompetitionsMeInfoListener, null);
        // The swipe indicator is switched off immediately, without waiting for the reload's
        // response.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewCompetitionCreated(CompetitionsUpdatedMessage message) {
        if (!isActive())
            return;
        // Runs on the main thread through EventBus. invalidate is called on the interactor before
        // onRefresh issues its load.
        getCompetitionsMeInfoInteractor.invalidate();
        onRefresh();
    }

    /**
     * Receives every page after the first and every refresh. On success it stores the new token,
     * appends the groups, adds their count and hides the progress bar. On failure it clears
     * loading, and it touches the progress bar only while the fragment is active.
     */
    private BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<CompetitionsMeResponseModel>, String> onCompetitionsMeInfoListener = new
            BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<CompetitionsMeResponseModel>, String>() {
                @Override
                public void onFetched(FetchedResponseMessage<ResponseModel<CompetitionsMeResponseModel>, String> message) {
                    if (message.getStat() == FetchStat.SUCCESS && isActive()) {
                        CompetitionsMeResponseModel model = message.getModel().getResponse();
                        continuationToken = model.getContinuationToken();
                        competitionBetExpandableListAdapter.addGroupData(model.getCompetitionsMeModelList());
                        // The count is added, not assigned. For example, 20 groups already loaded
                        // plus a page of 15 gives 35 for onScroll to compare.
                        totalItemAmount += model.getCompetitionsMeModelList().size();
                        loading = false;
                        progressBar.setVisibility(View.GONE);
                    } else {
                        loading = false;
                        if (isActive())
                            progressBar.setVisibility(View.GONE);
                    }
                }
            };

    /**
     * Passes winners for one competition, keyed by its Integer id, to the adapter as child data.
     * Failures and responses reaching an inactive fragment are ignored.
     */
    private BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<CompetitionWinnersResponseModel>, Integer> onWinnersFetchListener =
            new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<CompetitionWinnersResponseModel>, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<CompetitionWinnersResponseModel>, Integer> message) {
            if (message.getStat() == FetchStat.SUCCESS && isActive()) {
                competitionBetExpandableListAdapter.addChildData(message.getModel().getResponse());
            }
        }
    };
}
