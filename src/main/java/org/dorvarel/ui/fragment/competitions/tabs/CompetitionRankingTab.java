/*
 * Shows one participant's competition ranking: a header with competition facts, a list of overall
 * winners, the list of the participant's slot and the current user's own row. onCreate injects the
 * dependencies and reads the participant id that newInstance stored, onViewCreated sets up both
 * lists and starts the load, and the result comes back through onFetched. A usable response fills
 * the header, both adapters and the user row. A response without its winner list or slot info goes
 * to processError, and so does a slot that lacks the current user. The competition id taken from
 * the response is what the prize dialog receives on a click.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionParticipantRankInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionDataModel;
import org.dorvarel.model.remote.entity.competition.CompetitionRankModel;
import org.dorvarel.model.remote.entity.competition.CompetitionSlotParticipantModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.dialogs.CompetitionPrizeDialog;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.ui.fragment.competitions.tabs.adapter.MegaWinnerRecycleViewAdapter;
import org.dorvarel.ui.fragment.competitions.tabs.adapter.SlotUsersRecycleViewAdapter;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.PicassoHelper;

/**
 * Registers with the interactor as the listener for rank results, which arrive as an Integer-keyed
 * fetch message.
 */
public class CompetitionRankingTab
        extends BaseFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<CompetitionRankModel>, Integer> {

    /**
     * The id travels in the arguments Bundle under the key "participantId", the same key that
     * onCreate reads, so it is still available when Android recreates the fragment from its
     * arguments.
     */
    public static CompetitionRankingTab newInstance(int participantId) {
        CompetitionRankingTab fragment = new CompetitionRankingTab();
        Bundle args = new Bundle();
        args.putInt("participantId", participantId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set by the app component in onCreate, and it must be present before onViewCreated calls
     * load.
     */
    @Inject
    GetCompetitionParticipantRankInteractor getCompetitionParticipantRankInteractor;

    @Inject
    UserService userService;

    /**
     * initFragmentByState appends to this view, so the slot id is added after whatever text the
     * layout already holds.
     */
    @BindView(R.id.title_slot_winners)
    TextView titleSlotWinners;

    @BindView(io.bidmachine.ads.networks.facebook.R.id.progressBar)
    FrameLayout progressBar;

    @BindView(R.id.top_info_container)
    ConstraintLayout topInfoContainer;

    @BindView(R.id.error_group)
    Group errorGroup;
    /**
     * Only findAndInitParticipantInfoContainer changes this view, and it only ever makes it
     * visible.
     */
    @BindView(R.id.user_place)
    ConstraintLayout userPlace;
    @BindView(R.id.error_message)
    TextView errorMessage;

    @BindView(R.id.competition_number)
    TextView competitionNumber;
    @BindView(R.id.bet_amount)
    TextView betAmount;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.players)
    TextView players;

    @BindView(R.id.list_mega_users)
    RecyclerView listMegaUsers;

    @BindView(R.id.list_slot_users)
    RecyclerView listSlotUsers;

    @BindView(R.id.winner_place)
    TextView participantPlace;

    @BindView(R.id.icon_country)
    ImageView participantIconCountry;

    @BindView(R.id.player_icon)
    RoundedImageView participantPlayerIcon;

    @BindView(R.id.rankLevel)
    TextView participantRankLevel;

    @BindView(R.id.participant_name)
    TextView participantName;

    @BindView(R.id.coef_container)
    TextView participantCoefContainer;

    /**
     * Both adapters are created in onViewCreated and stay null until then, while onFetched writes
     * items into them.
     */
    private MegaWinnerRecycleViewAdapter megaWinnerRecycleViewAdapter;
    private SlotUsersRecycleViewAdapter slotUsersRecycleViewAdapter;

    private int participantId;
    /**
     * Stays 0 until a successful fetch sets it, so a click that comes earlier passes 0 to the
     * prize dialog.
     */
    private int competitionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DorvaRelApp) getLifecycleActivity().getApplicationContext()).getComponent().inject(this);

        // Needs the arguments set by newInstance. Without them getArguments() returns null and
        // this line throws.
        participantId = getArguments().getInt("participantId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_competition_rankings,
                container,
                false
        );

        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        slotUsersRecycleViewAdapter = new SlotUsersRecycleViewAdapter(getContext(), userService.getOddType());
        // Each list gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        listSlotUsers.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        listSlotUsers.setAdapter(slotUsersRecycleViewAdapter);

        megaWinnerRecycleViewAdapter = new MegaWinnerRecycleViewAdapter(getContext(), userService.getOddType());
        listMegaUsers.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        listMegaUsers.setAdapter(megaWinnerRecycleViewAdapter);

        // The request is made only after both adapters exist, because onFetched passes items to
        // them.
        getCompetitionParticipantRankInteractor.load(this, participantId);
    }

    /**
     * Both the prize button and the players count call this method, and it uses whatever
     * competitionId the last successful fetch stored.
     */
    @OnClick({R.id.top_prize_button, R.id.players})
    public void onTopPrizeButtonClick() {
        new CompetitionPrizeDialog(getContext(), competitionId).show();
    }

    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<CompetitionRankModel>, Integer> message) {
        // Results arriving after the fragment is no longer active are ignored. The progress bar is
        // hidden on any status, and the rest of the UI changes only on a SUCCESS status.
        if (isActive()) {
            progressBar.setVisibility(View.GONE);
        }
        // A non-success status, or a fragment that is no longer active, leaves every view except
        // the progress bar untouched.
        if (message.getStat() == FetchStat.SUCCESS && isActive()) {
            CompetitionRankModel response = message.getModel().getResponse();

            // These three checks guard the lists that the later steps read. A null winner list is
            // enough to skip all filling.
            if ((response == null)
                    || response.getCompetitionWinnerDataModelList() == null
                    || response.getCompetitionUserSlotInfoModel() == null
            ) {
                processError();
                return;
            }

            // Stored before the views are filled, so a prize dialog opened afterwards gets this
            // competition.
            competitionId = response.getCompetitionModel().getId();

            initFragmentByState(response);

            // Runs after initFragmentByState returns, even when that call ended in processError,
            // so the lists are still filled when the user is missing from the slot.
            megaWinnerRecycleViewAdapter.newItems(response.getCompetitionWinnerDataModelList());
            slotUsersRecycleViewAdapter.newItems(response.getCompetitionUserSlotInfoModel().getCompetitionSlotParticipantModelList());

            // The slot list is shown only on this success path.
            listSlotUsers.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The slot id comes from the user slot info, while the header fields come from the competition
     * model.
     */
    private void initFragmentByState(CompetitionRankModel model) {
        titleSlotWinners.append(String.valueOf(model.getCompetitionUserSlotInfoModel().getId()));

        initTopInfoContainer(model.getCompetitionModel());
        findAndInitParticipantInfoContainer(model);
    }

    private void initTopInfoContainer(CompetitionDataModel model) {
        // players, competitionNumber and status are appended to the layout text, while betAmount
        // is replaced, so each call adds to the first three again.
        players.append(String.valueOf(model.getPlayersAmount()));
        betAmount.setText(String.valueOf(model.getEnterFee()));
        competitionNumber.append(String.valueOf(model.getId()));
        // The string resource holds HTML, and fromHtml turns it into styled text before it is
        // appended.
        status.append(Html.fromHtml(getContext().getString(R.string.close_for_registration_html)));
    }

    public void findAndInitParticipantInfoContainer(CompetitionRankModel model) {
        // The current user's profile id is compared with each participant's id, and the first
        // match fills the user row and returns.
        int userId = userService.getShortProfile().getUserModel().getId();
        List<CompetitionSlotParticipantModel> participants = model.getCompetitionUserSlotInfoModel().getCompetitionSlotParticipantModelList();

        for (CompetitionSlotParticipantModel item : participants) {
            if (item.getId() == userId) {
                participantPlace.setText(String.valueOf(item.getPlaceInSlot()));

                PicassoHelper.with(getContext())
                        .setImageView(participantIconCountry)
                        .setImageUrl(item.getCountryModel().getPhoto())
                        .load();

                PicassoHelper.with(getContext())
                             .setImageView(participantPlayerIcon)
                             .setImageUrl(item.getPhotoUrl())
                             .load();

                participantRankLevel.setText(String.valueOf(item.getLevel()));
                participantName.setText(item.getWinnerName());
                participantCoefContainer.setText(OddHelper.format(userService.getOddType(), item.getCoef()));

                // Places 1 to 3 leave userPlace as the layout defined it. For example, place 4
                // makes it visible.
                if (item.getPlaceInSlot() > 3) {
                    userPlace.setVisibility(View.VISIBLE);
                }
                return;
            }
        }

        // Reached when no participant matches the user, and also when the list is empty.
        processError();
    }

    /**
     * Shows the error message and hides the error group and the progress bar. The lists and header
     * are not changed here.
     */
    private void processError() {
        errorMessage.setVisibility(View.VISIBLE);
        errorGroup.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
}
