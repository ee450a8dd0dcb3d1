/*
 * Shows one participant's statistics for a competition. The participant id comes from the fragment
 * arguments written by newInstance. onViewCreated binds the views, attaches a RecyclerView adapter
 * that uses the user's odd type, and requests the stats for that id with this fragment as
 * listener. On success, onFetched fills the adapter with the bets and the competition state, then
 * processByStatusCode fills the header and the remaining fields by state. PENDING hides the list
 * and shows placeholders, FINISHED shows formatted odds and placings, and any other state shows
 * the error message. The competition id saved from the response is what the prize dialog opens
 * with.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionParticipantStatsInteractor;
import org.dorvarel.model.remote.entity.CompetitionState;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionMyStatisticsResponse;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.dialogs.CompetitionPrizeDialog;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.competitions.tabs.adapter.CompetitionMyStatsRecycleAdapter;
import org.dorvarel.utils.OddHelper;

public class CompetitionMyStatsTab extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<CompetitionMyStatisticsResponse>, Integer> {

    @BindView(R.id.total_winning_odds)
    TextView totalWinningOdds;
    @BindView(2131297814)
    TextView totalOdds;
    @BindView(R.id.place_in_slot)
    TextView placeInSlot;
    @BindView(R.id.overall)
    TextView overall;
    @BindView(R.id.competition_number)
    TextView competitionNumber;
    @BindView(R.id.players)
    TextView players;
    @BindView(R.id.bet_amount)
    TextView betAmount;
    @BindView(R.id.error_message)
    TextView errorMessage;
    @BindView(R.id.error_group)
    Group errorGroup;
    @BindView(R.id.bottom_info_container)
    ConstraintLayout bottomInfoContainer;
    @BindView(R.id.progressBar)
    FrameLayout progressBarContainer;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Inject
    GetCompetitionParticipantStatsInteractor getCompetitionParticipantStatsInteractor;
    @Inject
    UserService userService;
    private CompetitionMyStatsRecycleAdapter adapter;
    private int participantId;
    /**
     * Set from each successful response and 0 until then, so a prize tap before data arrives opens
     * the dialog with 0.
     */
    private int competitionId;

    public static CompetitionMyStatsTab newInstance(int participantId) {
        Bundle args = new Bundle();
        CompetitionMyStatsTab fragment = new CompetitionMyStatsTab();
        // The same "participantId" key is read back in onCreate. Arguments are kept when the
        // system recreates the fragment.
        args.putInt("participantId", participantId);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getLifecycleActivity().getApplicationContext()).getComponent().inject(this);
        // Requires creation through newInstance, which is what supplies the arguments bundle.
        participantId = getArguments().getInt("participantId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound in onViewCreated, not here.
        return inflater.inflate(R.layout.fragment_competition_my_stats, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new CompetitionMyStatsRecycleAdapter(getContext(), userService.getOddType());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The response arrives in onFetched, and the progress bar stays visible until it does.
        getCompetitionParticipantStatsInteractor.load(this, participantId);

    }

    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<CompetitionMyStatisticsResponse>, Integer> message) {

        // An inactive fragment changes nothing here. The progress bar is hidden on any status, and
        // the stats change only on a SUCCESS status.
        if (isActive()) {
            progressBarContainer.setVisibility(View.GONE);
        }
        if (message.getStat() == FetchStat.SUCCESS && isActive()) {
            CompetitionMyStatisticsResponse data = message.getModel().getResponse();
            // A SUCCESS status with a null response is shown as an error, and the adapter is left
            // untouched.
            if (data == null) {
                processError();
                return;
            }
            // Saved for onTopPrizeButtonClick.
            competitionId = data.getCompetitionModel().getId();
            adapter.newItems(data.getCompetitionBetModelList());
            adapter.setCompetitionState(data.getCompetitionModel().getState());
            processByStatusCode(data);

        }
    }

    private void processByStatusCode(CompetitionMyStatisticsResponse responseModel) {
        CompetitionState competitionState = responseModel.getCompetitionModel().getState();
        //values for all statuses
        initTopInfoContainer(responseModel);


        // initTopInfoContainer has already run above, so the header is filled for every state,
        // including one that ends in processError.
        switch (competitionState) {
            case PENDING:
                // append adds the text after the view's current contents rather than replacing
                // them; the same holds for placeInSlot and overall.
                status.append(Html.fromHtml(getContext().getString(R.string.open_for_registration_html)));
                recyclerView.setVisibility(View.GONE);
                bottomInfoContainer.setVisibility(View.GONE);
                totalWinningOdds.setText("-");
                // In PENDING the maximum coefficient is shown raw through String.valueOf. FINISHED
                // formats both coefficients with OddHelper for the user's odd type.
                totalOdds.setText(String.valueOf(responseModel.getMaxCoeff()));
                placeInSlot.append("-");
                overall.append("-");
                break;

            case FINISHED:
                status.append(Html.fromHtml(getContext().getString(R.string.close_for_registration_html)));
                totalWinningOdds.setText(OddHelper.format(userService.getOddType(), responseModel.getCoeff()));
                totalOdds.setText(OddHelper.format(userService.getOddType(), responseModel.getMaxCoeff()));
                placeInSlot.append(String.valueOf(responseModel.getPlaceInSlot()));
                overall.append(String.valueOf(responseModel.getOverAll()));
                break;
            // Any state other than PENDING and FINISHED shows the error message, while the header
            // fields filled above stay in place.
            default:
                processError();
                break;
        }
        progressBarContainer.setVisibility(View.GONE);
    }

    /**
     * Both bound ids open the prize dialog for the competitionId saved in onFetched.
     */
    @OnClick({2131297810, 2131297366})
    public void onTopPrizeButtonClick() {
        new CompetitionPrizeDialog(getContext(), competitionId).show();
    }

    //filling the top info fields, same for every state
    private void initTopInfoContainer(CompetitionMyStatisticsResponse responseModel) {
        // The competition number and player count are appended, while the entry fee replaces
        // betAmount's text.
        competitionNumber.append(String.valueOf(responseModel.getCompetitionModel().getId()));
        players.append(String.valueOf(responseModel.getCompetitionModel().getPlayersAmount()));
        betAmount.setText(String.valueOf(responseModel.getCompetitionModel().getEnterFee()));
    }

    private void processError() {
        // Makes errorMessage visible and hides the views grouped in errorGroup.
        errorMessage.setVisibility(View.VISIBLE);
        errorGroup.setVisibility(View.GONE);
    }
}
