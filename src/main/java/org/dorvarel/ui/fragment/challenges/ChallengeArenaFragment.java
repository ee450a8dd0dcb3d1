/*
 * Shows one category of challenges (public unless newInstance passes another) as a paged,
 * pull-to-refresh list. A ContinuationTokenPaginator drives loading: it calls loadItems with a
 * token, loadItems hands the token and the category to the injected interactor, and the answer
 * comes back through onChallengesFetched, which replaces or extends the adapter's items and
 * toggles the empty-state text. Taps on rows come back through the ChallengeActionListener methods
 * and become a status dialog or a navigation message on the EventBus. While started, the fragment
 * also listens for ChallengesChangedMessage and reloads the list from the first page.
 */
package org.dorvarel.ui.fragment.challenges;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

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
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.common.ContinuationTokenPaginator;
import org.dorvarel.ui.common.Paginator;
import org.dorvarel.ui.dialogs.ChallengeStatusDialog;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.challenges.adapter.ChallengeJoinAdapter;
import org.dorvarel.ui.tour.IntroChallengeActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChallengeArenaFragment extends BaseFragment implements ChallengeJoinAdapter.ChallengeActionListener, Paginator.DynamicPageContentLoader {
    @Inject
    ChallengeListInteractor challengeListInteractor;
    @Inject
    UserService userService;
    @Inject
    AnalyticsService analyticsService;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.progressBar)
    View progress;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.no_challenges)
    TextView noChallengesView;

    /**
     * Created in onViewCreated after the adapter. The fetch callback reads it to tell a first page
     * from a later one.
     */
    private ContinuationTokenPaginator paginator;
    private ChallengeJoinAdapter adapter;
    /**
     * Sent with every load. Set from the arguments in onViewCreated, and PUBLIC when none is
     * given.
     */
    private ChallengeCategory category;

    /**
     * Receives each interactor result. It acts only while the fragment is active and the model is
     * non-null. The paginator is told the request finished and the spinner is hidden even when the
     * status is not SUCCESS, but the items change only on SUCCESS.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ChallengeListResponseModel, ChallengeCategory> onChallengesFetched =
            new BaseCachedSharedInteractor.OnFetchedListener<ChallengeListResponseModel, ChallengeCategory>() {
                @Override
                public void onFetched(FetchedResponseMessage<ChallengeListResponseModel, ChallengeCategory> responseMessage) {
                    if (!isActive() || responseMessage.getModel() == null) return;
                    // This is read before requestCompleted is handed the new token, so null here
                    // means the answered request was a first page, either the initial load or a
                    // refresh. For example, if the first response carries token "abc", forceUpdate
                    // is true and the list is replaced, while a response arriving once the
                    // paginator holds "abc" is appended.
                    boolean forceUpdate = paginator.getContinuationToken() == null;
                    paginator.requestCompleted(responseMessage.getModel().getResponse().getContinuationToken());
                    progress.setVisibility(View.GONE);
                    if (responseMessage.getStat() == FetchStat.SUCCESS && responseMessage.getModel() != null) {
                        List<ChallengeDataModel> challenges = responseMessage.getModel().getResponse().getChallenges();
                            if (forceUpdate) {
                                adapter.newItems(challenges);
                            } else {
                                adapter.addItems(challenges);
                            }
                        // Checked after the items change. A later page that brings nothing keeps
                        // the earlier rows and leaves the hint hidden; only an empty total shows
                        // it.
                        if (adapter.getItemCount() == 0) {
                            noChallengesView.setVisibility(View.VISIBLE);
                        } else {
                            noChallengesView.setVisibility(View.GONE);
                        }
                    }
                }
            };

    public ChallengeArenaFragment() {
    }

    /**
     * Stores the category under the "category" key that onViewCreated reads back. The enum travels
     * as a Serializable.
     */
    public static ChallengeArenaFragment newInstance(ChallengeCategory category) {
        ChallengeArenaFragment fragment = new ChallengeArenaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setControllingMenus(false);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenges_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments or without the key, for example after the empty constructor, the list
        // falls back to public challenges.
        if (getArguments() != null && getArguments().containsKey("category")) {
            category = (ChallengeCategory) getArguments().getSerializable("category");
        } else {
            category = ChallengeCategory.PUBLIC;
        }
        // Binding must come first, because every view field used below is null until bindView
        // runs.
        bindView(view);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new ChallengeJoinAdapter(getActivity());
        adapter.setListener(this);
        list.setAdapter(adapter);
        // Picks the empty-state text per category. The string resources are parsed as HTML, so
        // they may carry markup.
        if (category == ChallengeCategory.PUBLIC) {
            noChallengesView.setText(Html.fromHtml(getString(R.string.no_challenges_to_join)));
        } else {
            noChallengesView.setText(Html.fromHtml(getString(R.string.no_private_battles_to_join)));
        }
        // Built last because the loads it starts answer through onChallengesFetched, which uses
        // the adapter, progress and noChallengesView set above.
        paginator = new ContinuationTokenPaginator(list, swipeRefreshLayout, this);
        paginator.attach();
    }

    @OnClick(R.id.create_battle_button)
    public void onCreateButtonClick() {
        // The public category sends the user to the matches screen with an empty bundle. Any other
        // category opens the current user's followers, passing the id from UserService's short
        // profile under "userId".
        if (category == ChallengeCategory.PUBLIC) {
            EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCHES, new Bundle()));
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("userId", userService.getShortProfile().getUserModel().getId());
            EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.FOLLOWERS, bundle));
        }
    }

    @OnClick(R.id.tutor_button)
    public void onTutorCick() {
        Intent intent = new Intent(getActivity(), IntroChallengeActivity.class);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop while the fragment is
     * registered. It reloads from the first page so changed challenges show up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChallengesChanged(ChallengesChangedMessage message) {
        paginator.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // onStart harmless.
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
    public void onChallengeAcceptClicked(ChallengeDataModel challenge) {
        // Shows the status dialog on the parent fragment manager under the tag
        // "challengeStatusDialog". Only the challenge id is given, and the second argument is
        // null.
        ChallengeStatusDialog.newInstance(challenge.getId(), null)
                .show(getParentFragmentManager(), "challengeStatusDialog");
    }

    @Override
    public void onParticipantClicked(UserDetailsDataModel participant) {
        // Navigation to the participant's profile goes through the EventBus, with the user id
        // under "id".
        Bundle bundle = new Bundle();
        bundle.putInt("id", participant.getId());
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.USER_DETAILS, bundle));
    }

    @Override
    public void loadItems(String continuationToken) {
        Bundle bundle = new Bundle();
        bundle.putString("continuationToken", continuationToken);
        challengeListInteractor.load(onChallengesFetched, category, bundle);
    }
}
