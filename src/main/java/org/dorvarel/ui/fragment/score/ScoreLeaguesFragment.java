/*
 * Lists the leagues of one sport on the score screen, paged and searchable through
 * BaseScoreFragment. newInstance stores the sport, timestamp and filter as arguments, and onCreate
 * reads them back into sportId and the inherited fields. loadItems turns each page request into a
 * Bundle for ScoreLeaguesInteractor. A tapped league posts a navigation event that carries the
 * same filter and timestamp.
 */
package org.dorvarel.ui.fragment.score;

import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.scores.ScoreLeaguesInteractor;
import org.dorvarel.model.remote.entity.matches.championship.ChampionshipLeagueModel;
import org.dorvarel.model.remote.entity.matches.championship.ChampionshipModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.base.SingleItemAdapter;
import org.dorvarel.ui.fragment.matches.adapter.ChampionshipAdapter;
import org.greenrobot.eventbus.EventBus;

public class ScoreLeaguesFragment extends BaseScoreFragment<ChampionshipLeagueModel, Integer, ChampionshipModel> implements ItemClickListener<ChampionshipLeagueModel> {
    @Inject
    UserService userService;
    @Inject
    ScoreLeaguesInteractor scoreLeaguesInteractor;

    private int sportId;

    /**
     * onCreate reads these arguments without a guard, and getArguments returns null if
     * setArguments was never called, so instances must come from here.
     */
    public static ScoreLeaguesFragment newInstance(int sportId, long timestamp, ScoreFilter filter) {
        Bundle args = new Bundle();
        args.putInt("sportId", sportId);
        args.putLong("timestamp", timestamp);
        args.putSerializable("filter", filter);
        ScoreLeaguesFragment fragment = new ScoreLeaguesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        // Replaces the base defaults of TODAY and the start of today before onUserReady issues the
        // first load.
        currentTimestamp = getArguments().getLong("timestamp");
        sportId = getArguments().getInt("sportId");
        currentFilter = (ScoreFilter) getArguments().getSerializable("filter");
    }

    @Override
    public void itemClicked(ChampionshipLeagueModel item) {
        Bundle args = new Bundle();
        args.putInt("leagueId", item.getId());
        args.putLong("timestamp", currentTimestamp);
        args.putSerializable("filter", currentFilter);
        // The match screen gets the league id plus the current timestamp and filter, so it opens
        // with the same day or live selection.
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.SCORE_MATCHES, args));
    }

    @Override
    protected SingleItemAdapter<ChampionshipLeagueModel> createAdapter() {
        return new ChampionshipAdapter(getActivity(),
                getProfileIfFetched().getUserFavouritesInfoModel().getFavouriteLeaguesIds(), this);
    }

    @Override
    protected boolean hasSearch() {
        return true;
    }

    @Override
    protected void loadItems(String searchTerm, long timestamp, int limit, int offset, BaseCachedSharedInteractor.OnFetchedListener<ChampionshipModel, Integer> scoresFetchedListener) {
        Bundle args = new Bundle();
        args.putInt("offset", offset);
        args.putInt("limit", limit);
        args.putLong("timestamp", timestamp);
        // searchTerm is null for unfiltered loads.
        args.putString("searchTerm", searchTerm);
        args.putSerializable("filter", currentFilter);
        // The request is keyed by sportId, with the paging, day and filter values in args.
        scoreLeaguesInteractor.load(scoresFetchedListener, sportId, args);
    }

    @Override
    protected List<ChampionshipLeagueModel> getItemsFromResponse(FetchedResponseMessage<ChampionshipModel, Integer> response) {
        return response.getModel().getResponse().getLeagues();
    }

}
