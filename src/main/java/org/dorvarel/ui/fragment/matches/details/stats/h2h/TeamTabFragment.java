/*
 * Shows one team's head-to-head match list for a match, loaded lazily the first time the tab both
 * has a view and is visible to the user. Either onViewCreated or setUserVisibleHint starts the
 * request, whichever runs second, and the fetched flag stops the other from starting it again.
 * onDestroyView clears the flag, so a recreated view, which gets a fresh empty adapter, loads once
 * more. onFetched hides the progress view and gives the adapter the home or away list picked by
 * teamType. A click on a listed match posts a navigation message carrying that match's id.
 */
package org.dorvarel.ui.fragment.matches.details.stats.h2h;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.stats.Head2HeadInteractor;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.stats.h2h.Head2HeadResponseDataModel;
import org.dorvarel.model.remote.entity.matches.stats.h2h.Head2HeadResponseModel;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.matches.details.stats.h2h.adapter.TeamHead2HeadAdapter;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the listener both for the interactor's head-to-head result and for the adapter's match
 * clicks.
 */
public class TeamTabFragment extends BaseFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<Head2HeadResponseModel, Integer>, TeamHead2HeadAdapter.OnMatchClickListener {

    @Inject
    Head2HeadInteractor head2HeadInteractor;

    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.list)
    RecyclerView list;

    private TeamHead2HeadAdapter adapter;

    /**
     * Match id read from the arguments and used as the key for the head-to-head request.
     */
    private int id;
    private TeamType teamType;
    private String teamName;
    /**
     * True once a request has been started for the current view; cleared in onDestroyView.
     */
    private boolean fetched;

    /**
     * Arguments travel in a Bundle so onCreate can read them back after the system recreates the
     * fragment; teamType must be Serializable for putSerializable.
     */
    public static TeamTabFragment newInstance(int matchId, String teamName, TeamType teamType) {
        TeamTabFragment fragment = new TeamTabFragment();
        Bundle b = new Bundle();
        b.putInt("matchId", matchId);
        b.putSerializable("teamType", teamType);
        b.putString("teamName", teamName);

        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        // Keys must match those written in newInstance; a missing "matchId" reads as 0.
        id = getArguments().getInt("matchId");
        teamType = (TeamType) getArguments().getSerializable("teamType");
        teamName = getArguments().getString("teamName");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_h2h_team_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        adapter = new TeamHead2HeadAdapter(getActivity(), this);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), manager.getOrientation());
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.h2h_divider));
        list.setLayoutManager(manager);
        list.addItemDecoration(itemDecoration);
        list.setAdapter(adapter);
        // Covers the tab that was already visible before its view existed, when setUserVisibleHint
        // skipped the request.
        if (!fetched && getUserVisibleHint()) {
            fetched = true;
            head2HeadInteractor.load(this, id);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The getView check defers to onViewCreated when the hint arrives before the view, because
        // onFetched needs the bound progress view and the adapter.
        if (isVisibleToUser && !fetched && getView() != null) {
            Log.d("H2HTEST", "STARTING FETCHING " + this);
            fetched = true;
            head2HeadInteractor.load(this, id);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view load again, since its adapter starts empty.
        fetched = false;
    }

    @Override
    public void onFetched(FetchedResponseMessage<Head2HeadResponseModel, Integer> responseMessage) {
        // Drops the result when isActive is false, before any bound view is touched.
        if (!isActive())
            return;

        progress.setVisibility(View.GONE);
        // Progress is hidden on failure too, leaving the list empty; a null response is treated
        // like a failure.
        if (responseMessage.getStat() == FetchStat.SUCCESS && responseMessage.getModel().getResponse() != null) {
            // Both team tabs receive the same response and teamType picks their half, e.g. an AWAY
            // tab shows getH2h().getAway().
            adapter.addAll(teamName, teamType == TeamType.HOME ? responseMessage.getModel().getResponse().getH2h().getHome() : responseMessage.getModel().getResponse().getH2h().getAway());
        }
    }

    @Override
    public void onMatchClicked(MatchDetailsDataModel match) {
        // Matches without an id are ignored, because the id is all that is passed on.
        if (match != null && match.getId() != null) {
            final Bundle bundle = new Bundle();
            bundle.putInt("matchId", match.getId());
            bundle.putBoolean("isLive", false);
            EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, bundle));
        }
    }
}
