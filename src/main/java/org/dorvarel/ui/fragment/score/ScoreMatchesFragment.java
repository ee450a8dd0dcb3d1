/*
 * Shows the matches of one league in the score section, loading them page by page and opening
 * match details when a row is tapped. newInstance stores the league id, timestamp and filter as
 * arguments, and onCreate reads them back and injects the dependencies. onCreate also builds the
 * banner provider, which createAdapter later passes to the adapter and onDestroy releases.
 * loadItems sends each page request to the interactor with the league id as its key, and
 * getItemsFromResponse pulls the match list out of the result. Taps on rows come back to
 * itemClicked because the fragment registers itself as the adapter's listener.
 */
package org.dorvarel.ui.fragment.score;

import android.os.Bundle;
import android.widget.Toast;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.scores.ScoreMatchesInteractor;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;
import org.dorvarel.model.remote.entity.matches.championship.specific.MatchesForLeagueModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.offer.PromoService;
import org.dorvarel.services.offer.banner.BannerFactory;
import org.dorvarel.services.offer.banner.BannerProvider;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.base.SingleItemAdapter;
import org.dorvarel.ui.fragment.score.adapter.ScoreMatchesAdapter;
import org.greenrobot.eventbus.EventBus;

public class ScoreMatchesFragment extends BaseScoreFragment<ListedMatchModel, Integer, MatchesForLeagueModel> implements ItemClickListener<ListedMatchModel> {
    @Inject
    ScoreMatchesInteractor scoreMatchesInteractor;
    @Inject
    BetListAppender betListAppender;
    @Inject
    PromoService promoService;

    /**
     * Read from the arguments in onCreate and passed to every load call as the interactor's key,
     * so every page comes from the same league.
     */
    private int leagueId;
    /**
     * Created in onCreate and asked for a banner straight away, shared with the adapter, and
     * released in onDestroy.
     */
    private BannerProvider bannerProvider;

    /**
     * The keys written here must match the ones onCreate reads, or the fields will keep their
     * defaults; the filter goes in as Serializable, so it comes back through a cast.
     */
    public static ScoreMatchesFragment newInstance(int leagueId, long timestamp, ScoreFilter scoreFilter) {
        Bundle args = new Bundle();
        args.putInt("leagueId", leagueId);
        args.putLong("timestamp", timestamp);
        args.putSerializable("filter", scoreFilter);
        ScoreMatchesFragment fragment = new ScoreMatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        leagueId = getArguments().getInt("leagueId");
        currentTimestamp = getArguments().getLong("timestamp");
        // The provider is built and asked for a banner here, before createAdapter hands it to the
        // adapter.
        bannerProvider = BannerFactory.getDefaultBannerProdiver(getActivity(), promoService);
        currentFilter = (ScoreFilter) getArguments().getSerializable("filter");
        bannerProvider.requestNew();
    }

    @Override
    protected SingleItemAdapter<ListedMatchModel> createAdapter() {
        // The adapter checks whether to show promo rows once, at creation, using the DEFAULT promo
        // case.
        SingleItemAdapter<ListedMatchModel> adapter = new ScoreMatchesAdapter(getActivity(), promoService.shouldDisplayPromo(PromoService.PromoCase.DEFAULT),
                bannerProvider);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void loadItems(String searchTerm, long timestamp, int limit, int offset, BaseCachedSharedInteractor.OnFetchedListener<MatchesForLeagueModel, Integer> scoresFetchedListener) {
        // The paging values and the current filter go in the bundle and the league id is passed on
        // its own; searchTerm is not used.
        Bundle params = new Bundle();
        params.putLong("timestamp", timestamp);
        params.putInt("limit", limit);
        params.putInt("offset", offset);
        params.putSerializable("filter", currentFilter);
        scoreMatchesInteractor.load(scoresFetchedListener, leagueId, params);
    }

    @Override
    protected List<ListedMatchModel> getItemsFromResponse(FetchedResponseMessage<MatchesForLeagueModel, Integer> result) {
        return result.getModel().getResponse().getMatches();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner provider is released after the base class has handled the destroy.
        bannerProvider.release();
    }

    @Override
    protected boolean shouldUseDivider() {
        return false;
    }

    @Override
    public void itemClicked(ListedMatchModel item) {
        MatchDetailsDataModel matchModel = item.getMatch();
        // A canceled match never opens details and only shows a short toast; any other state opens
        // them.
        if (matchModel.getState() != MatchState.CANCELED) {
            Bundle params = new Bundle();
            params.putInt("matchId", matchModel.getId());
            // isLive is true only for the LIVE state, so a match in any other state that is not
            // canceled opens with false.
            params.putBoolean("isLive", matchModel.getState() == MatchState.LIVE);
            // Navigation is posted on the default EventBus, and whatever subscribes to
            // NavigateMessage opens the details screen with this bundle.
            EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, params));
        } else {
            Toast.makeText(getActivity(), R.string.match_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
