/*
 * Shows one match's lottery result as a grid of balls. newInstance stores the match id in the
 * arguments, and onCreate injects dependencies and reads the id back. onViewCreated binds the
 * views and asks MatchesDetailsRequestInteractor to load the details, registering this fragment as
 * the listener. onFetched takes the match's result row and parses it with ResultsService. The
 * RecyclerView is configured and filled only when the fetch succeeds and the row parses, so the
 * list otherwise stays empty.
 */
package org.dorvarel.ui.fragment.matches.details.sections.results;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.local.entity.LotteryResult;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.services.results.ResultsService;
import org.dorvarel.ui.fragment.BaseTabFragment;
import org.dorvarel.ui.fragment.matches.adapter.BallResultAdapter;

public class LotteryResultFragment extends BaseTabFragment implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer> {
    /**
     * Read once in onCreate from the arguments and used as the key for the details request.
     */
    private int matchId;

    @BindView(R.id.list)
    RecyclerView list;

    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

    @Inject
    ResultsService resultsService;

    /**
     * Remains null until a successful fetch produces a parsed result.
     */
    private BallResultAdapter adapter;

    /**
     * Use this instead of the constructor: onCreate reads the id from the "matchId" argument set
     * here.
     */
    public static LotteryResultFragment newInstance(int matchId) {
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        LotteryResultFragment fragment = new LotteryResultFragment();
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
        View view = inflater.inflate(R.layout.fragment_lottery_result, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // list is bound before the load starts because onFetched uses it whenever a response
        // arrives.
        bindView(view);
        matchesDetailsRequestInteractor.load(this, matchId);
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> outResponse) {
        // Responses that arrive while isActive() is false are dropped without touching any view.
        if (!isActive()) {
            return;
        }
        // A non-SUCCESS stat, a null result row, or a row that tryParseLotteryResults cannot parse
        // (null) all leave the list unconfigured and empty.
        if (outResponse.getStat() == FetchStat.SUCCESS) {
            MatchDetailsDataModel match = outResponse.getModel().getMatchInfo().getMatch();
            if (match.getResultRow() != null) {
                LotteryResult rr = resultsService.tryParseLotteryResults(match.getResultRow());
                if (rr != null) {
                    // Each row has eight columns, so 20 balls are laid out as rows of 8, 8 and 4.
                    list.setLayoutManager(new GridLayoutManager(getActivity(), 8, GridLayoutManager.VERTICAL, false));
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                    itemDecoration.setDrawable(getResources().getDrawable(R.drawable.h2h_divider));
                    adapter = new BallResultAdapter(getActivity());
                    list.addItemDecoration(itemDecoration);
                    list.setAdapter(adapter);
                    // The adapter receives the parsed balls only after it has been attached to the
                    // list.
                    adapter.newItems(rr.getBalls());
                }
            }
        }
    }
}
