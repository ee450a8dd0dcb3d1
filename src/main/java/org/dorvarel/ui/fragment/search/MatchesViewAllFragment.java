/*
 * Lists match search results for one sport page by page, filling the hooks of BaseViewAllFragment.
 * It uses an injected match search interactor and an adapter that is not given any favourite ids.
 * A click on a match posts a navigation request for its details, marked live or not from the match
 * state.
 */
package org.dorvarel.ui.fragment.search;

import android.os.Bundle;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.search.MatchesSearchInteractor;
import org.dorvarel.model.remote.api.rest.sports.MultipleSportsInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.search.MatchSearchResultModel;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.base.SingleItemAdapter;
import org.dorvarel.ui.fragment.search.adapter.SearchMatchesAdapter;
import org.greenrobot.eventbus.EventBus;

public class MatchesViewAllFragment extends BaseViewAllFragment<MatchDetailsDataModel, MatchSearchResultModel> implements ItemClickListener<MatchDetailsDataModel> {
    @Inject
    MatchesSearchInteractor matchesSearchInteractor;
    @Inject
    MultipleSportsInteractor multipleSportsInteractor;

    /**
     * These keys must match the "sportId" and "term" that the base onCreate reads.
     */
    public static MatchesViewAllFragment newInstance(String regex, int sportId) {
        Bundle data = new Bundle();
        data.putInt("sportId", sportId);
        data.putString("term", regex);

        MatchesViewAllFragment fragment = new MatchesViewAllFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected MultipleSportsInteractor getSportsInteractor() {
        return multipleSportsInteractor;
    }

    @Override
    protected String getGenericTitle() {
        return getString(R.string.bottom_menu_scheduled_matches);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read by super.onCreate first; injection then fills the interactors that
        // later requests use.
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected SingleItemAdapter<MatchDetailsDataModel> createAdapter() {
        // Unlike the league list, this adapter is not given the favourite ids.
        SingleItemAdapter<MatchDetailsDataModel> adapter = new SearchMatchesAdapter(getActivity());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void itemClicked(MatchDetailsDataModel model) {
        Bundle data = new Bundle();
        data.putInt("matchId", model.getId());
        // Only the LIVE state marks the details as live; every other state sends false.
        data.putBoolean("isLive", model.getState() == MatchState.LIVE);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, data));
    }

    @Override
    protected void loadNextItems(int offset, int defaultLimit, String regex,
                                 BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<MatchSearchResultModel>, Integer> resultListener) {
        Bundle data = new Bundle();
        // The base result handler compares this "term" entry with the current term, so the key
        // must stay "term" or every page is dropped.
        data.putString("term", regex);
        data.putInt("offset", offset);
        data.putInt("limit", defaultLimit);

        // The sport id from the arguments is passed as given, including 0.
        matchesSearchInteractor.load(resultListener, sportId, data);
    }
}
