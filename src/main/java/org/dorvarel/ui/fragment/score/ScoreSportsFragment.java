/*
 * Shows the list of sports in the score section and opens the league list for a sport when it is
 * tapped. It takes no arguments, so the timestamp and filter it uses are the state it inherits.
 * loadItems uses that timestamp as the interactor's key and puts paging and filter values in a
 * bundle. getItemsFromResponse pulls the sports out of the result. itemClicked passes the sport
 * id, the timestamp and the filter on to the next screen.
 */
package org.dorvarel.ui.fragment.score;

import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.scores.ScoreSportsInteractor;
import org.dorvarel.model.remote.entity.matches.MatchesModel;
import org.dorvarel.model.remote.entity.matches.MatchesSportModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.base.SingleItemAdapter;
import org.dorvarel.ui.fragment.matches.adapter.SportMatchesAdapter;
import org.greenrobot.eventbus.EventBus;

public class ScoreSportsFragment extends BaseScoreFragment<MatchesSportModel, Long, MatchesModel>
        implements ItemClickListener<MatchesSportModel> {

    @Inject
    ScoreSportsInteractor scoreSportsInteractor;
    @Inject
    UserService userService;

    /**
     * No arguments bundle is set, unlike the league matches screen.
     */
    public static ScoreSportsFragment newInstance() {
        return new ScoreSportsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected SingleItemAdapter<MatchesSportModel> createAdapter() {
        // The profile returned here is used without a check, so creating the adapter expects the
        // favourites info to be loaded already.
        SportMatchesAdapter adapter = new SportMatchesAdapter(getActivity(),
                getProfileIfFetched().getUserFavouritesInfoModel().getFavouriteSportsIds());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void loadItems(String searchTerm, long timestamp, int limit, int offset,
                             BaseCachedSharedInteractor.OnFetchedListener<MatchesModel, Long> scoresFetchedListener) {
        // The timestamp is the load key here rather than a bundle entry; searchTerm is not used.
        Bundle params = new Bundle();
        params.putInt("offset", offset);
        params.putInt("limit", limit);
        params.putSerializable("filter", currentFilter);
        scoreSportsInteractor.load(scoresFetchedListener, timestamp, params);
    }

    @Override
    protected List<MatchesSportModel> getItemsFromResponse(FetchedResponseMessage<MatchesModel, Long> result) {
        return result.getModel().getResponse().getSports();
    }

    @Override
    public void itemClicked(MatchesSportModel item) {
        Bundle params = new Bundle();
        // The current timestamp and filter go along with the sport id so the leagues screen uses
        // the same values.
        params.putInt("sportId", item.getId());
        params.putLong("timestamp", currentTimestamp);
        params.putSerializable("filter", currentFilter);
        // Every tap navigates, because sports have no state check like the canceled-match check.
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.SCORE_LEAGUES, params));
    }
}
