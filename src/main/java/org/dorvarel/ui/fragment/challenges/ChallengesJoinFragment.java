/*
 * Pages through public challenges with the same ContinuationTokenPaginator and
 * ChallengeListInteractor pair as ChallengeAllFragment. Unlike that fragment, it always asks for
 * ChallengeCategory.PUBLIC and receives results through a private listener field instead of the
 * fragment itself. loadItems starts each request, and onChallengesFetched stores the next token
 * and fills ChallengeJoinAdapter. A ChallengesChangedMessage received between onStart and onStop
 * triggers a refresh. The adapter's accept action opens SelectBetForChallengeDialog with the
 * stakes and both players, and tapping a participant posts a navigation message to that user's
 * details.
 */
package org.dorvarel.ui.fragment.challenges;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.ChallengesChangedMessage;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.domain.SelectBetForChallengeModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.challenge.ChallengeListInteractor;
import org.dorvarel.model.remote.entity.analytics.TrackEventType;
import org.dorvarel.model.remote.entity.challenge.ChallengeCategory;
import org.dorvarel.model.remote.entity.challenge.ChallengeDataModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeListResponseModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.common.ContinuationTokenPaginator;
import org.dorvarel.ui.common.Paginator;
import org.dorvarel.ui.dialogs.SelectBetForChallengeDialog;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.challenges.adapter.ChallengeJoinAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*Lists the public challenges that the user can accept.*/

public class ChallengesJoinFragment extends BaseFragment implements ChallengeJoinAdapter.ChallengeActionListener,
        Paginator.DynamicPageContentLoader {
    /**
     * Injected in onCreate; the bound views below are set by bindView in onViewCreated.
     */
    @Inject
    ChallengeListInteractor challengeListInteractor;
    @Inject
    UserService userService;
    @Inject
    AnalyticsService analyticsService;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.my_bets_list)
    RecyclerView list;
    @BindView(R.id.no_challenges)
    TextView noChallengesView;
    @BindView(R.id.progressBar)
    View progress;
    private ContinuationTokenPaginator paginator;
    private ChallengeJoinAdapter adapter;


    /**
     * Held as a field rather than implemented by the fragment; since every request here uses
     * PUBLIC, it never compares the response id to a category.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ChallengeListResponseModel, ChallengeCategory> onChallengesFetched
            = new BaseCachedSharedInteractor.OnFetchedListener<ChallengeListResponseModel, ChallengeCategory>() {
        @Override
        public void onFetched(FetchedResponseMessage<ChallengeListResponseModel, ChallengeCategory> data) {
            // A response that reaches an inactive fragment, or that has no model, is dropped
            // without touching the paginator or the views.
            if (!isActive() || data.getModel() == null) {
                return;
            }
            // Unlike ChallengeAllFragment, the token is advanced and the spinner hidden for any
            // response with a model, whatever its stat; only the list update waits for SUCCESS. A
            // null current token, read before requestCompleted, sends the page to newItems, and
            // any other token sends it to addItems.
            boolean addMode = paginator.getContinuationToken() == null;
            paginator.requestCompleted(data.getModel().getResponse().getContinuationToken());
            progress.setVisibility(View.GONE);
            if (data.getStat() == FetchStat.SUCCESS && data.getModel() != null) {
                List<ChallengeDataModel> items = data.getModel().getResponse().getChallenges();
                if (addMode) {
                    adapter.newItems(items);
                } else {
                    adapter.addItems(items);
                }
                // The empty text shows whenever the adapter ends up with no items, with no
                // condition on category.
                if (adapter.getItemCount() == 0) {
                    noChallengesView.setVisibility(View.VISIBLE);
                } else {
                    noChallengesView.setVisibility(View.GONE);
                }
            }
        }
    };

    public static ChallengesJoinFragment newInstance() {
        return new ChallengesJoinFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getLifecycleActivity(), DividerItemDecoration.VERTICAL);
        // Rows are separated by the challenges_divider drawable instead of the default divider.
        itemDecoration.setDrawable(getLifecycleActivity().getResources().getDrawable(R.drawable.challenges_divider));
        list.addItemDecoration(itemDecoration);
        adapter = new ChallengeJoinAdapter(getLifecycleActivity());
        adapter.setListener(this);
        list.setAdapter(adapter);
        // The empty-list string is parsed as HTML, so the resource may carry markup.
        noChallengesView.setText(Html.fromHtml(getString(R.string.no_challenges_to_join)));

        // This fragment is the loader, so each page request comes back through loadItems.
        paginator = new ContinuationTokenPaginator(list, swipeRefreshLayout, this);
        paginator.attach();
    }

    @SuppressWarnings({"unused"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChallengesChanged(ChallengesChangedMessage message) {
        // Refreshes without invalidating the interactor, unlike ChallengeAllFragment's handler.
        paginator.refresh();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Guarded so a repeated onStart does not register twice, which EventBus rejects.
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
    public void onChallengeAcceptClicked(ChallengeDataModel model) {
        // Expects the challenge to have a first user and at least one match; a null user or an
        // empty match list throws here.
        SelectBetForChallengeModel selectBetForChallengeModel = new SelectBetForChallengeModel();
        selectBetForChallengeModel.setFirstUserName(model.getFirstUser().getName());
        selectBetForChallengeModel.setFirstUserPhotoUrl(model.getFirstUser().getPhotoUrl());
        // The second player is the current user, taken from userService's short profile.
        selectBetForChallengeModel.setSecondUserName(userService.getShortProfile().getUserModel().getName());
        selectBetForChallengeModel.setSecondUserPhotoUrl(userService.getShortProfile().getUserModel().getPhotoUrl());
        selectBetForChallengeModel.setMatchId(((MatchDetailsDataModel) model.getMatches().get(0)).getId());
        selectBetForChallengeModel.setChallengeId(model.getId());
        // The prize is twice the accept stake and the buy-in equals it; for example, moneyAccept
        // 50 gives a prize of 100 and a buy-in of 50. The 2L makes the product a long.
        selectBetForChallengeModel.setPrize(model.getMoneyAccept() * 2L);
        selectBetForChallengeModel.setBuyIn(model.getMoneyAccept());

        SelectBetForChallengeDialog dialog = SelectBetForChallengeDialog.newInstance(selectBetForChallengeModel);
        // The dialog is shown with no tag, and the analytics event is sent as soon as it is
        // opened, whatever the user then picks in it.
        dialog.show(getLifecycleActivity().getSupportFragmentManager(), null);
        analyticsService.sendTrackEvent(TrackEventType.CHALLENGE_ACCEPTED);
    }

    @Override
    public void onParticipantClicked(UserDetailsDataModel model) {
        Bundle bundle = new Bundle();
        // The user id goes under the key id, while match navigation in ChallengeAllFragment uses
        // matchId.
        bundle.putInt("id", model.getId());
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.USER_DETAILS, bundle));
    }


    @Override
    public void loadItems(String continuationToken) {
        Bundle params = new Bundle();
        params.putString("continuationToken", continuationToken);
        // Always requests the PUBLIC category with the field listener, passing the token under the
        // continuationToken key.
        challengeListInteractor.load(onChallengesFetched, ChallengeCategory.PUBLIC, params);
    }
}
