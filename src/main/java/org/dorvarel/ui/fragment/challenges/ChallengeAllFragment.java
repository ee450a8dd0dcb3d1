/*
 * Shows the current user's challenges in a paged list that can be filtered by category. The
 * ContinuationTokenPaginator drives loadItems with a token, which asks ChallengeListInteractor for
 * the current challengeCategory. The interactor answers through onFetched, which fills
 * ChallengeListAdapter and hands the next token back to the paginator. The floating button opens a
 * category menu, and picking an entry resets the list and refreshes it. A ChallengesChangedMessage
 * received between onStart and onStop invalidates the interactor and refreshes, and tapping a
 * challenge posts a navigation message to its first match's details.
 */
package org.dorvarel.ui.fragment.challenges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.ChallengesChangedMessage;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.challenge.ChallengeListInteractor;
import org.dorvarel.model.remote.entity.challenge.ChallengeCategory;
import org.dorvarel.model.remote.entity.challenge.ChallengeDataModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeListResponseModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.common.ContinuationTokenPaginator;
import org.dorvarel.ui.common.Paginator;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.challenges.adapter.ChallengeListAdapter;
import org.dorvarel.ui.views.CustomPopupMenu;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as four callbacks: the interactor's fetch listener, the paginator's page
 * loader, the adapter's item click listener and the popup menu's selection listener.
 */
public class ChallengeAllFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<ChallengeListResponseModel, ChallengeCategory>,
        Paginator.DynamicPageContentLoader, ItemClickListener<ChallengeDataModel>, CustomPopupMenu.MenuItemSelectedListener<ChallengeCategory> {
    @Inject
    @SuppressWarnings({"unused"})
    UserService userService;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    View progress;

    @BindView(R.id.my_bets_list)
    RecyclerView list;
    @BindView(R.id.no_challenges)
    TextView noChallengesView;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @Inject
    ChallengeListInteractor challengeListInteractor;

    /**
     * Created in onViewCreated and holds the continuation token; onFetched reads it to choose
     * between newItems and addItems, then hands the next token back through requestCompleted.
     */
    private ContinuationTokenPaginator paginator;

    private ChallengeListAdapter adapter;

    /**
     * The current filter: it is sent with each request and compared against each response's id,
     * and only ALL lets the empty-list text appear.
     */
    private ChallengeCategory challengeCategory = ChallengeCategory.ALL;

    public static ChallengeAllFragment newInstance() {
        return new ChallengeAllFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injection that follows fills userService and challengeListInteractor before
        // onViewCreated reads them.
        setControllingMenus(false);
        ((DorvaRelApp) getLifecycleActivity().getApplicationContext()).getComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenges_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // Needs the short profile and its user model to be loaded already, because the adapter
        // takes the odd type and the current user's id at construction; a null profile or user
        // model throws here.
        adapter = new ChallengeListAdapter(getLifecycleActivity(), userService.getOddType(), userService.getShortProfile().getUserModel().getId());
        adapter.setChallengeClickListener(this);
        list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        noChallengesView.setText(R.string.no_challenges_all);

        // The paginator gets the list, the swipe layout and this fragment as the loader whose
        // loadItems fetches each page.
        paginator = new ContinuationTokenPaginator(list, swipeRefreshLayout, this);
        paginator.attach();
    }

    @Override
    public void onFetched(FetchedResponseMessage<ChallengeListResponseModel, ChallengeCategory> data) {
        // Responses that arrive once the fragment is no longer active, or for a category no longer
        // selected, are dropped. On failure the spinners are hidden and the paginator keeps its
        // token, so a refresh can retry.
        if (data.getId() != challengeCategory) return;
        if (data.getStat() != FetchStat.SUCCESS && isActive()) {
            progress.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            paginator.requestCompleted(paginator.getContinuationToken());
        } else if (data.getStat() == FetchStat.SUCCESS && isActive()) {
            fab.show();
            // Must be read before requestCompleted replaces the token: a null token sends the page
            // to adapter.newItems, and any other token sends it to adapter.addItems.
            boolean addMode = paginator.getContinuationToken() == null;
            paginator.requestCompleted(data.getModel().getResponse().getContinuationToken());
            progress.setVisibility(View.GONE);
            List<ChallengeDataModel> items = data.getModel().getResponse().getChallenges();
            if (addMode) {
                adapter.newItems(items);
            } else {
                adapter.addItems(items);
            }

            // The empty text is shown only under the ALL filter; an empty WON, LOST, PENDING or
            // CANCELED result leaves it hidden.
            if (adapter.getItemCount() == 0 && challengeCategory == ChallengeCategory.ALL) {
                noChallengesView.setVisibility(View.VISIBLE);
            } else {
                noChallengesView.setVisibility(View.GONE);
            }
        }
    }

    @SuppressWarnings({"unused"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChallengesChanged(ChallengesChangedMessage message) {
        // The interactor is invalidated before the paginator refreshes; ChallengesJoinFragment's
        // handler only refreshes.
        challengeListInteractor.invalidate();
        paginator.refresh();
    }

    @OnClick(R.id.fab)
    @SuppressWarnings({"unused"})
    public void filterClick(View view) {
        // Each menu item carries its ChallengeCategory as its tag, which onMenuSelected reads
        // back, and its icon later replaces the fab image.
        CustomPopupMenu<ChallengeCategory> menu = new CustomPopupMenu.Builder<ChallengeCategory>(getLifecycleActivity())
                .addItem(R.drawable.drawer_my_bets, R.string.all, ChallengeCategory.ALL)
                .addItem(R.drawable.stats_won, R.string.drawer_sub_bets_won, ChallengeCategory.WON)
                .addItem(R.drawable.stats_lost, R.string.drawer_sub_bets_lost, ChallengeCategory.LOST)
                .addItem(R.drawable.stats_in_play, R.string.drawer_sub_bets_in_play, ChallengeCategory.PENDING)
                .addItem(R.drawable.drawer_returned, R.string.toto_canceled, ChallengeCategory.CANCELED)
                .setListener(this)
                .build();
        menu.show(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard avoids EventBus's exception on a second registration; events are
        // received only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loadItems(String continuationToken) {
        Bundle params = new Bundle();
        // The token goes under the key continuationToken, and the current category becomes the
        // request id that onFetched checks.
        params.putString("continuationToken", continuationToken);
        challengeListInteractor.load(this, challengeCategory, params);
    }

    @Override
    public void itemClicked(ChallengeDataModel model) {
        // Only the first match is used; a challenge with a null or empty match list does nothing
        // on tap.
        if (model.getMatches() != null && model.getMatches().size() != 0) {
            MatchDetailsDataModel matchDataModel = model.getMatches().get(0);
            Bundle bundle = new Bundle();
            bundle.putInt("matchId", matchDataModel.getId());
            EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, bundle));
        }
    }


    @Override
    public void onMenuSelected(CustomPopupMenu.MenuItem<ChallengeCategory> item) {
        // The category is set before refresh, so the next loadItems requests it and onFetched
        // drops any late response for the old one; the list is cleared and the spinner stays
        // visible until a matching response hides it.
        challengeCategory = item.getTag();
        adapter.clearAll();
        progress.setVisibility(View.VISIBLE);
        paginator.refresh();
        fab.setImageResource(item.getIcon());
    }
}
