/*
 * newInstance stores the match id in the arguments. onCreate injects the interactor and reads the
 * id back, and onViewCreated finds the progress and empty views before starting the load with the
 * fragment as listener. onFetched always hides the progress. It then shows the empty text unless
 * the fetch succeeded and at least one side has standings rows.
 */
package org.dorvarel.ui.fragment.matches.details.stats.standings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.stats.StandingsStatsInteractor;
import org.dorvarel.model.remote.entity.matches.stats.standings.StandingsStatsResponseModel;
import org.dorvarel.ui.fragment.BaseFragment;

/**
 * Standings tab of the full statistics: loads the league standings of the match's two teams. The
 * standings rows of this version carry no fields of their own, so the page tells whether the
 * server has standings for the match and shows the empty text when neither team has any.
 */
public class StandingsFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<StandingsStatsResponseModel, Integer> {

    /**
     * Set by the app component's inject call in onCreate, so it is null until then.
     */
    @Inject
    StandingsStatsInteractor standingsStatsInteractor;

    private View progress;
    private View empty;
    /**
     * Read from the arguments, which Android keeps when the fragment is recreated.
     */
    private int matchId;

    public static StandingsFragment newInstance(int matchId) {
        final Bundle b = new Bundle();
        // The key must match the one onCreate reads back.
        b.putInt("matchId", matchId);
        final StandingsFragment fragment = new StandingsFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        // getInt returns 0 when the key is absent, so a fragment built without newInstance loads
        // match 0.
        matchId = getArguments().getInt("matchId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standings_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.progress);
        empty = view.findViewById(android.R.id.empty);
        // The load starts only after progress and empty are found, because onFetched uses both.
        standingsStatsInteractor.load(this, matchId);
    }

    @Override
    public void onFetched(FetchedResponseMessage<StandingsStatsResponseModel, Integer> responseMessage) {
        // Replies that arrive while isActive() is false change no views.
        if (!isActive())
            return;
        progress.setVisibility(View.GONE);
        StandingsStatsResponseModel model = responseMessage.getModel();
        // For example, SUCCESS with empty home data and two away rows gives true, so the empty
        // text is hidden. A non-SUCCESS stat, a null model, or both sides null or empty shows it.
        boolean hasStandings = responseMessage.getStat() == FetchStat.SUCCESS && model != null
                && ((model.getHome() != null && !model.getHome().getData().isEmpty())
                || (model.getAway() != null && !model.getAway().getData().isEmpty()));
        empty.setVisibility(hasStandings ? View.GONE : View.VISIBLE);
    }
}
