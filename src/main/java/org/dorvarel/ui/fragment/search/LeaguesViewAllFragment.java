/*
 * Lists league search results for one sport page by page, filling the hooks of
 * BaseViewAllFragment. It uses an injected league search interactor and an adapter given the
 * user's favourite league ids. A click on a league posts a navigation request to the event bus.
 */
package org.dorvarel.ui.fragment.search;

import android.os.Bundle;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.search.LeaguesSearchInteractor;
import org.dorvarel.model.remote.api.rest.sports.MultipleSportsInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.leagues.LeaguesDataModel;
import org.dorvarel.model.remote.entity.leagues.SearchLeaguesResponseModel;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.base.SingleItemAdapter;
import org.dorvarel.ui.fragment.search.adapter.SearchLeagueAdapter;
import org.greenrobot.eventbus.EventBus;

public class LeaguesViewAllFragment extends BaseViewAllFragment<LeaguesDataModel, SearchLeaguesResponseModel> implements ItemClickListener<LeaguesDataModel> {
    @Inject
    MultipleSportsInteractor multipleSportsInteractor;
    @Inject
    LeaguesSearchInteractor leaguesSearchInteractor;

    /**
     * These keys must match the "sportId" and "term" that the base onCreate reads.
     */
    public static LeaguesViewAllFragment newInstance(String term, int sportId) {
        Bundle data = new Bundle();
        data.putInt("sportId", sportId);
        data.putString("term", term);

        LeaguesViewAllFragment fragment = new LeaguesViewAllFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected MultipleSportsInteractor getSportsInteractor() {
        return multipleSportsInteractor;
    }

    @Override
    protected String getGenericTitle() {
        return getString(R.string.title_leagues);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate reads the arguments first. Injection then fills the interactors used
        // later by getSportsInteractor and loadNextItems.
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected SingleItemAdapter<LeaguesDataModel> createAdapter() {
        // favsLeaguesIds has been set by onUserReady before this call.
        SingleItemAdapter<LeaguesDataModel> adapter = new SearchLeagueAdapter(getActivity(), favsLeaguesIds);
        // Row clicks arrive at itemClicked.
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void itemClicked(LeaguesDataModel model) {
        Bundle data = new Bundle();
        data.putInt("leagueId", model.getId());
        // League pages opened from search always start as not live.
        data.putBoolean("isLive", false);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.LEAGUE_MATCHES, data));
    }

    @Override
    protected void loadNextItems(int offset, int defaultLimit, String regex,
                                 BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<SearchLeaguesResponseModel>, Integer> resultListener) {
        Bundle data = new Bundle();
        // The base result handler compares this "term" entry with the current term, so this key
        // must stay "term" or every page is dropped.
        data.putString("term", regex);
        data.putInt("offset", offset);
        data.putInt("limit", defaultLimit);

        // The sport id from the arguments is passed as given, including 0.
        leaguesSearchInteractor.load(resultListener, sportId, data);
    }
}
