/*
 * Shows the user's challenge totals (won, lost and win ratio) above a paged list of their
 * challenges, filtered by a category chosen from a popup menu. onViewCreated builds the adapter
 * and a continuation-token paginator with this fragment as its page loader, starts the one-off
 * stats load and loads the avatar. The paginator calls loadItems with its current token, the list
 * interactor answers in onFetched, and the paginator stores the next token from each successful
 * response. A category change or a ChallengesChangedMessage restarts the list through
 * paginator.refresh, and bus events are received only between onStart and onStop.
 */
package org.dorvarel.ui.fragment.challenges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.ChallengesChangedMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.challenge.ChallengeListInteractor;
import org.dorvarel.model.remote.api.rest.challenge.ChallengeStatsInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeCategory;
import org.dorvarel.model.remote.entity.challenge.ChallengeDataModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeListResponseModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeStats;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.user.BaseUserModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.common.ContinuationTokenPaginator;
import org.dorvarel.ui.common.Paginator;
import org.dorvarel.ui.dialogs.ChallengeStatusDialog;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.challenges.adapter.ChallengeListAdapter;
import org.dorvarel.ui.views.CustomPopupMenu;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChallengesStatsFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<ChallengeListResponseModel, ChallengeCategory>,
        Paginator.DynamicPageContentLoader, ItemClickListener<ChallengeDataModel> , CustomPopupMenu.MenuItemSelectedListener<ChallengeCategory> {

    @BindView(R.id.avatarIcon)
    ImageView avatar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    View progress;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.no_challenges)
    TextView noChallengesView;
    @BindView(R.id.totalWon)
    TextView totalWon;
    @BindView(R.id.totalLost)
    TextView totalLost;
    @BindView(R.id.totalRating)
    TextView totalRating;

    @Inject
    ChallengeListInteractor challengeListInteractor;
    @Inject
    UserService userService;
    @Inject
    ChallengeStatsInteractor challengeStatsInteractor;

    private ContinuationTokenPaginator paginator;
    private ChallengeListAdapter adapter;
    /**
     * Sent as the key of every list request; ALL is the starting filter and the only one that
     * shows the empty-state text.
     */
    private ChallengeCategory challengeCategory = ChallengeCategory.ALL;

    /**
     * Fills the three totals only on a successful response while isActive() is true; on failure
     * the texts keep whatever they showed before.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<ChallengeStats>, Void> onChallengeStatsFetchedListener = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<ChallengeStats>, Void>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<ChallengeStats>, Void> responseMessage) {
            if (isActive()) {
                if (responseMessage.getStat() == FetchStat.SUCCESS) {
                    ChallengeStats stats = responseMessage.getModel().getResponse();

                    totalWon.setText(String.valueOf(stats.getChallengesWon()));
                    totalLost.setText(String.valueOf(stats.getChallengesLost()));
                    // The ratio is rounded to a whole number and followed by a percent sign, so a
                    // value of 66.6 prints as "67%"; the default locale sets the digits.
                    totalRating.setText(String.format(Locale.getDefault(), "%d%%", Math.round(stats.getWinRatio())));
                }
            }
        }
    };

    public static ChallengesStatsFragment newInstance() {
        return new ChallengesStatsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setControllingMenus(false);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // Needs a loaded short profile here, because the adapter is given the current user's id
        // along with the odd type.
        adapter = new ChallengeListAdapter(getActivity(), userService.getOddType(), userService.getShortProfile().getUserModel().getId());
        adapter.setChallengeClickListener(this);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        // Only the ALL wording is set, which matches onFetched showing this view only in the ALL
        // category.
        noChallengesView.setText(R.string.no_challenges_all);

        // The paginator watches the list and swipe layout and asks this fragment for pages through
        // loadItems.
        paginator = new ContinuationTokenPaginator(list, swipeRefreshLayout, this);
        paginator.attach();
        // The stats load runs once per view creation; the null argument fills the Void key type of
        // its listener.
        challengeStatsInteractor.load(onChallengeStatsFetchedListener, null);
        BaseUserModel userModel = userService.getShortProfile().getUserModel();
        Picasso.get()
                .load(userModel.getPhotoUrl())
                .into(avatar);
    }

    @Override
    public void onFetched(FetchedResponseMessage<ChallengeListResponseModel, ChallengeCategory> responseMessage) {
        // On failure the spinners are hidden and the paginator keeps its token, so a refresh can
        // retry.
        if (responseMessage.getStat() != FetchStat.SUCCESS && isActive()) {
            progress.setVisibility(View.GONE);
            paginator.requestCompleted(paginator.getContinuationToken());
        } else if (responseMessage.getStat() == FetchStat.SUCCESS && isActive()) {
            // Read before requestCompleted replaces the token: a null token here means this
            // response is the first page, so it replaces the adapter's items instead of appending.
            boolean isFirstRequest = paginator.getContinuationToken() == null;
            paginator.requestCompleted(responseMessage.getModel().getResponse().getContinuationToken());
            progress.setVisibility(View.GONE);
            List<ChallengeDataModel> challengeDataModels = responseMessage.getModel().getResponse().getChallenges();

            if (isFirstRequest) {
                adapter.newItems(challengeDataModels);
            } else {
                adapter.addItems(challengeDataModels);
            }

            // if empty
            if (adapter.getItemCount() == 0 && challengeCategory == ChallengeCategory.ALL) {
                noChallengesView.setVisibility(View.VISIBLE);
            } else {
                noChallengesView.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChallengesChanged(final ChallengesChangedMessage message) {
        // The interactor is invalidated before refresh, so the reload starts only after that
        // reset.
        challengeListInteractor.invalidate();
        paginator.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus eventBus = EventBus.getDefault();
        // The check avoids a second registration, which EventBus rejects with an exception if
        // onStart runs again while still registered.
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this))
            eventBus.unregister(this);
    }

    @Override
    public void loadItems(String continuationToken) {
        // The token travels in a Bundle under "continuationToken"; a null token is stored as null.
        Bundle bundle = new Bundle();
        bundle.putString("continuationToken", continuationToken);
        // The current category is passed as the request key and comes back as the key type in
        // onFetched.
        challengeListInteractor.load(this, challengeCategory, bundle);
    }

    @Override
    public void itemClicked(ChallengeDataModel data) {
        // Only challenges with a non-null, non-empty match list open the status dialog; clicks on
        // others do nothing.
        if (data.getMatches() != null && data.getMatches().size() != 0) {
            MatchDetailsDataModel matchDetailsDataModel = data.getMatches().get(0);
            // The dialog receives the challenge id and null as its second argument.
            ChallengeStatusDialog dialog = ChallengeStatusDialog.newInstance(data.getId(), null);
            dialog.show(getParentFragmentManager(), "challengesStatDialog");
        }
    }

    @Override
    public void onMenuSelected(CustomPopupMenu.MenuItem<ChallengeCategory> menuItem) {
        challengeCategory = menuItem.getTag();
        // Old items are cleared and the spinner shown before refresh, so the previous category's
        // rows never stay visible under the new filter; onFetched hides the spinner again.
        adapter.clearAll();
        progress.setVisibility(View.VISIBLE);
        paginator.refresh();
    }

}
