/*
 * Lists every team matching a search term for one sport, one page at a time, and opens team
 * details when a row is tapped. The sportId and favsTeamsIds it uses are inherited from
 * BaseViewAllFragment. This class supplies the title, the sports interactor, the adapter and the
 * request for each page. newInstance stores "sportId" and "term" under the same keys that
 * SearchTabFragment puts in its view-all bundle.
 */
package org.dorvarel.ui.fragment.search;

import android.os.Bundle;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.search.TeamsSearchInteractor;
import org.dorvarel.model.remote.api.rest.sports.MultipleSportsInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.teams.TeamsDataModel;
import org.dorvarel.model.remote.entity.teams.search.SearchTeamResponseModel;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.base.SingleItemAdapter;
import org.dorvarel.ui.fragment.search.adapter.SearchTeamAdapter;
import org.greenrobot.eventbus.EventBus;

public class TeamsViewAllFragment extends BaseViewAllFragment<TeamsDataModel, SearchTeamResponseModel> implements ItemClickListener<TeamsDataModel> {

    @Inject
    MultipleSportsInteractor multipleSportsInteractor;
    @Inject
    TeamsSearchInteractor teamsSearchInteractor;

    public static TeamsViewAllFragment newInstance(String term, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putInt("sportId", sportId);
        bundle.putString("term", term);
        TeamsViewAllFragment fragment = new TeamsViewAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MultipleSportsInteractor getSportsInteractor() {
        return multipleSportsInteractor;
    }

    @Override
    protected String getGenericTitle() {
        return getString(R.string.title_teams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. It needs the application context to be DorvaRelApp, or the
        // cast throws ClassCastException.
        DorvaRelApp app = (DorvaRelApp) getActivity().getApplicationContext();
        app.getComponent().inject(this);
    }

    @Override
    protected SingleItemAdapter<TeamsDataModel> createAdapter() {
        // The adapter receives the favourite team ids. The fragment registers itself as listener,
        // so row taps reach itemClicked.
        SearchTeamAdapter adapter = new SearchTeamAdapter(getActivity(), favsTeamsIds);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void itemClicked(TeamsDataModel team) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", team.getId());
        // Uses the same "id" key and TEAM_DETAILS target as SearchTabFragment.onTeamClick, so both
        // routes open details the same way.
        EventBus.getDefault().post(new NavigateMessage(NavigateMessage.Target.TEAM_DETAILS, bundle));
    }

    @Override
    protected void loadNextItems(int offset, int limit, String term, BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<SearchTeamResponseModel>, Integer> resultListener) {
        // Term, offset and limit travel in the bundle unchanged, for example offset 20 and limit
        // 10. sportId goes to load as a separate argument.
        Bundle bundle = new Bundle();
        bundle.putString("term", term);
        bundle.putInt("offset", offset);
        bundle.putInt("limit", limit);
        teamsSearchInteractor.load(resultListener, sportId, bundle);
    }

}
