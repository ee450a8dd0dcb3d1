/*
 * Shows the standings section of a match's details page as one list: the home team's matches, then
 * the away team's, each under a header row with the team name. Loading runs as a chain of two
 * requests. onViewCreated requests match details for the argument id. The match-details callback
 * stores the match and then requests standings for the same id. The standings callback builds the
 * rows and installs the adapter. currentMatch is shared state that the first step must set before
 * the second reads team names from it, and a tapped row posts a navigation message that opens that
 * match.
 */
package org.dorvarel.ui.fragment.matches.details.sections.standings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.standings.StandingsInteractor;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.entity.matches.details.standings.StandingsMatchModel;
import org.dorvarel.model.remote.entity.matches.details.standings.StandingsModel;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.matches.details.MatchRefreshProdiver;
import org.dorvarel.ui.fragment.matches.details.SwipeScrollListener;
import org.dorvarel.ui.fragment.matches.details.sections.standings.adapter.StandingsAdapter;
import org.dorvarel.ui.fragment.matches.details.sections.standings.adapter.item.StandingsItem;
import org.dorvarel.ui.fragment.matches.details.sections.standings.adapter.item.StandingsSecondPageHeader;
import org.greenrobot.eventbus.EventBus;

/**
 * The fragment itself listens for match-details results and for row clicks. The standings fetch
 * uses a separate listener field because Java does not let one class implement the same generic
 * interface twice with different type arguments.
 */
public class LiveMatchStandingsFragment extends BaseFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>, StandingsAdapter.MatchClickListener {
    @BindView(R.id.fragmentStandingsSecondPageHomeTeamIcon)
    ImageView homeTeamIcon;
    @BindView(R.id.fragmentStandingsSecondPageHomeTeamName)
    TextView homeTeamName;
    @BindView(R.id.fragmentStandingsSecondPageAwayTeamIcon)
    ImageView awayTeamIcon;
    @BindView(R.id.fragmentStandingsSecondPageAwayTeamName)
    TextView awayTeamName;
    @BindView(R.id.fragmentStandingsSecondPageListview)
    ListView standingsList;
    @BindView(R.id.progressBar2)
    ProgressBar progressbar;

    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;
    @Inject
    StandingsInteractor standingsInteractor;
    /**
     * Match id read from the arguments in onCreate; it is the key for both the match-details
     * request and the standings request.
     */
    private int id;
    /**
     * Parent fragment, cast in onFragmentAttached and handed to the SwipeScrollListener set on the
     * standings list.
     */
    private MatchRefreshProdiver matchRefreshProdiver;
    /**
     * Set by the match-details callback and read by the standings callback for the header team
     * names. This order holds because the standings request is only issued after this field is
     * assigned.
     */
    private MatchDetailsDataModel currentMatch;

    /**
     * Puts the id in the arguments bundle under "id", which Android keeps across fragment
     * recreation; onCreate reads it back.
     */
    public static LiveMatchStandingsFragment newInstance(int id) {
        LiveMatchStandingsFragment liveMatchStandingsFragment = new LiveMatchStandingsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        liveMatchStandingsFragment.setArguments(bundle);
        return liveMatchStandingsFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the request chain once the view exists, because the callbacks write to bound
        // views such as the progress bar and the list.
        matchesDetailsRequestInteractor.load(LiveMatchStandingsFragment.this, id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        // Bundle.getInt returns 0 when the key is absent, so a fragment built without newInstance
        // requests id 0.
        id = getArguments().getInt("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_standings_second_page, container, false);
        bindView(view);
        return view;
    }

    @Override
    protected void onFragmentAttached(Context context) {
        super.onFragmentAttached(context);
        setControllingMenus(false);
        // The parent must implement MatchRefreshProdiver, and a wrong type is rethrown with a
        // message naming the parent. A null parent casts without error and leaves the field null.
        try {
            matchRefreshProdiver = (MatchRefreshProdiver) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment() + " should implement MatchRefreshProvider");
        }
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> message) {
        // Results are dropped while isActive() is false, and any non-SUCCESS status ends the chain
        // here, so no standings request is made.
        if (!isActive()) return;
        if (message.getStat() != FetchStat.SUCCESS) return;
        currentMatch = message.getModel().getMatchInfo().getMatch();
        // Standings are requested only after currentMatch is assigned, so the header names exist
        // when this result arrives.
        standingsInteractor.load(onStandingsFetchedListener, id);
    }

    /**
     * Separate listener for standings results; it reaches the fragment's fields and views through
     * the enclosing instance.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<StandingsModel, Integer> onStandingsFetchedListener = new BaseCachedSharedInteractor.OnFetchedListener<StandingsModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<StandingsModel, Integer> message) {
            if (!isActive()) return;
            // The progress bar is hidden before the status check, so it disappears on failure too,
            // and the list is then left without an adapter.
            progressbar.setVisibility(View.GONE);
            if (message.getStat() != FetchStat.SUCCESS) return;
            ArrayList<StandingsItem> standingsItems = new ArrayList<>();
            StandingsModel standingsModel = message.getModel();
            // A side gets a header plus its filtered matches only when its list is non-empty. For
            // example, three complete home matches and no away matches give four rows: one header,
            // then three match rows.
            if (standingsModel.getResponse().getStandings().getStandingsDataModel().getHome().size() > 0) {
                StandingsSecondPageHeader header = new StandingsSecondPageHeader();
                header.setName(currentMatch.getHomeTeam().getName());
                standingsItems.add(header);
                // validateMatchList removes entries from the model's own list in place and returns
                // that same list, so the model changes too.
                standingsItems.addAll(validateMatchList(standingsModel.getResponse().getStandings().getStandingsDataModel().getHome()));
            }
            if (standingsModel.getResponse().getStandings().getStandingsDataModel().getAway().size() > 0) {
                StandingsSecondPageHeader header = new StandingsSecondPageHeader();
                header.setName(currentMatch.getAwayTeam().getName());
                standingsItems.add(header);
                standingsItems.addAll(validateMatchList(standingsModel.getResponse().getStandings().getStandingsDataModel().getAway()));
            }
            // A new adapter is created for each standings result, and the fragment receives its
            // row clicks through onItemClicked.
            StandingsAdapter adapter = new StandingsAdapter(getActivity(), standingsItems, LiveMatchStandingsFragment.this);
            standingsList.setAdapter(adapter);
            // Scrolling of the list is reported to the parent refresh provider through
            // SwipeScrollListener.
            standingsList.setOnScrollListener(new SwipeScrollListener(matchRefreshProdiver, -1));
        }
    };

    /**
     * Пройдемся по списку, некоторые данные из которых равны null, что вызывает краши
     */
    private List<StandingsMatchModel> validateMatchList(List<StandingsMatchModel> standingsModel) {
        // The iterator's remove lets entries be dropped during the loop without a
        // ConcurrentModificationException. A match that lacks either team is removed, because the
        // adapter reads names and photos from both.
        for (Iterator<StandingsMatchModel> i = standingsModel.iterator(); i.hasNext(); ) {
            StandingsMatchModel item = i.next();
            if (item.getHomeTeam() == null || item.getAwayTeam() == null) {
                i.remove();
            }
        }
        return standingsModel;
    }

    @Override
    public void onItemClicked(int matchId) {
        // Id 0 is ignored here; the adapter has already skipped null ids before unboxing them to
        // int.
        if (matchId == 0) return;
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        args.putBoolean("isLive", false);
        // The match is not opened here. A MATCH_DETAILS NavigateMessage carrying these arguments
        // is posted on the default EventBus instead.
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, args));
    }
}
