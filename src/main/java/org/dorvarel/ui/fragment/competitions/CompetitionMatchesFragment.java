/*
 * Shows one competition's entry fee, player count, number, registration status and match list, and
 * opens a prize dialog or a match details screen on taps. newInstance stores the competition id in
 * the arguments; onCreate injects the interactor and reads the id. onViewCreated sets up the list
 * and asks the interactor to load, and onFetched fills the header and list when the result
 * arrives. Taps on matches leave the fragment through an EventBus navigation message rather than a
 * direct call.
 */
package org.dorvarel.ui.fragment.competitions;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionMatchesInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionMatchesModel;
import org.dorvarel.ui.dialogs.CompetitionPrizeDialog;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.competitions.tabs.adapter.CompetitionMatchRecycleViewAdapter;
import org.greenrobot.eventbus.EventBus;

public class CompetitionMatchesFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<CompetitionMatchesModel>, Integer>, CompetitionMatchRecycleViewAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    FrameLayout progressBar;
    @BindView(R.id.bet_amount)
    TextView betAmount;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.players)
    TextView playersAmount;
    @BindView(R.id.competition_number)
    TextView competitionNumber;

    @Inject
    GetCompetitionMatchesInteractor getCompetitionMatchesInteractor;

    /**
     * Read once in onCreate from the arguments; used both for loading and for the prize dialog.
     */
    private int competitionId;

    private CompetitionMatchRecycleViewAdapter competitionMatchRecycleViewAdapter;

    /**
     * The only shown way to supply competitionId; a fragment created without these arguments fails
     * in onCreate, because getArguments() then returns null.
     */
    public static CompetitionMatchesFragment newInstance(int competitionId) {
        CompetitionMatchesFragment fragment = new CompetitionMatchesFragment();
        Bundle args = new Bundle();
        args.putInt("competitionId", competitionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getLifecycleActivity().getApplicationContext()).getComponent().inject(this);
        competitionId = getArguments().getInt("competitionId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.competition_matches_fragment, container, false);
        // The layout goes to bindView before it is returned, so the bound fields are set by the
        // time onViewCreated uses recyclerView.
        bindView(layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
            LinearLayoutManager.VERTICAL,
            false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created before load is called, so onFetched finds it even if the
        // interactor answers at once.
        competitionMatchRecycleViewAdapter = new CompetitionMatchRecycleViewAdapter(getContext(), this);
        recyclerView.setAdapter(competitionMatchRecycleViewAdapter);
        getCompetitionMatchesInteractor.load(this, competitionId);
    }

    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<CompetitionMatchesModel>, Integer> message) {
        // Any non-success result, or one arriving while isActive() is false, is dropped here, and
        // in that case the progress bar is left visible.
        if (message.getStat() != FetchStat.SUCCESS || !isActive()) return;
        final CompetitionMatchesModel competitionMatchesModel = message.getModel().getResponse();
        betAmount.setText(String.valueOf(competitionMatchesModel.getEnterFee()));
        // append keeps the text the view already holds and adds the number after it, e.g. 12
        // players adds "12"; each further successful fetch appends again.
        playersAmount.append(String.valueOf(competitionMatchesModel.getPlayers()));
        competitionNumber.append(String.valueOf(competitionMatchesModel.getCompetitionId()));
        // STARTED and PENDING show the open-for-registration text; CANCELED, FINISHED and any
        // other state show the closed one.
        switch (competitionMatchesModel.getState()) {
            case CANCELED:
            case FINISHED:
                status.append(Html.fromHtml(getContext().getString(R.string.close_for_registration_html)));
                break;
            case STARTED:
                status.append(Html.fromHtml(getContext().getString(R.string.open_for_registration_html)));
                break;
            case PENDING:
                status.append(Html.fromHtml(getContext().getString(R.string.open_for_registration_html)));
                break;
            default:
                status.append(Html.fromHtml(getContext().getString(R.string.close_for_registration_html)));
        }
        competitionMatchRecycleViewAdapter.newItems(competitionMatchesModel.getCompetitionMatchModels());
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Wired to both the players count and the top prize button.
     */
    @OnClick({R.id.players, R.id.top_prize_button})
    public void onTopPrizeButtonClick() {
        final CompetitionPrizeDialog competitionPrizeDialog = new CompetitionPrizeDialog(getContext(), competitionId);
        competitionPrizeDialog.show();
    }

    @Override
    public void onItemClick(final int matchId) {
        final Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, args));
    }
}
