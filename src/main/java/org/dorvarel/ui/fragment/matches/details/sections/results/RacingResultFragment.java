/*
 * Shows one match's racing results as a vertical list. newInstance stores the match id in the
 * arguments, and onCreate injects dependencies and reads the id back. onViewCreated binds the
 * views and sets up the list, its divider and an empty HorseResultAdapter. It then asks
 * MatchesDetailsRequestInteractor to load the details, with this fragment as the listener.
 * onFetched parses the match's result row with ResultsService and replaces the adapter's items
 * with the parsed rows.
 */
package org.dorvarel.ui.fragment.matches.details.sections.results;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.local.entity.RacingResult;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.entity.SportsHelper;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.services.results.ResultsService;
import org.dorvarel.ui.fragment.BaseTabFragment;
import org.dorvarel.ui.fragment.matches.adapter.HorseResultAdapter;

public class RacingResultFragment extends BaseTabFragment implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer> {
    /**
     * Read once in onCreate and passed as the key to the details request.
     */
    private int matchId;

    @BindView(R.id.list)
    RecyclerView list;

    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

    @Inject
    ResultsService resultsService;

    /**
     * Created in onViewCreated before the load starts, so onFetched always has an adapter to fill.
     */
    private HorseResultAdapter adapter;

    /**
     * Use this instead of the constructor: onCreate reads the id from the "matchId" argument set
     * here.
     */
    public static RacingResultFragment newInstance(int matchId) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        RacingResultFragment fragment = new RacingResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        Bundle bundle = this.getArguments();
        // This expects arguments set by newInstance; with arguments present but no "matchId" key,
        // getInt yields 0.
        matchId = bundle.getInt("matchId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horse_results, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // The list is fully set up before load is called, so a response only has to supply items.
        adapter = new HorseResultAdapter(getActivity());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.h2h_divider));
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        list.addItemDecoration(itemDecoration);
        list.setAdapter(adapter);
        matchesDetailsRequestInteractor.load(this, matchId);
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> outResponse) {
        // Responses that arrive while isActive() is false are ignored, so no view work happens
        // then.
        if (!isActive()) {
            return;
        }
        // A failed fetch or a null result row leaves whatever the adapter already shows.
        if (outResponse.getStat() == FetchStat.SUCCESS) {
            MatchDetailsDataModel match = outResponse.getModel().getMatchInfo().getMatch();
            if (match.getResultRow() != null) {
                // The sport id is mapped by SportsHelper.getImageType, and that value is passed to
                // the parser together with the raw result row.
                List<RacingResult> hrs = resultsService.tryParseRacingResults(match.getResultRow(), SportsHelper.getImageType(match.getSport().getId()));
                adapter.newItems(hrs);
            }
        }
    }
}
