/*
 * Shows the outcome of one challenge between two users on a match. The Builder stores a challenge
 * id, a header photo and a title. onStart asks the injected interactor to load that challenge, and
 * the shared onFetchedListener fills the bound views once a successful response with a model
 * arrives. The constructor injects dependencies and reads the user's odd type, which setBets later
 * uses to format coefficients. The my-challenges button dismisses the dialog and posts a
 * navigation event on the default EventBus.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.challenge.ChallengeInfoInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeDataModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeParticipant;
import org.dorvarel.model.remote.entity.challenge.ChallengeSingleResponseModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeState;
import org.dorvarel.model.remote.entity.challenge.ChallengeUserState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsSportModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.controls.ChallengeBetView;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

public class DialogChallengeResult extends BaseDialog {

    @Inject
    UserService userService;
    @Inject
    ChallengeInfoInteractor challengeInfoInteractor;
    @BindView(R.id.top_level_status_text)
    TextView topStatusTxt;
    @BindView(R.id.top_level_status_imagine)
    ImageView topStatusImg;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.sport)
    TextView sport;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.sportIcon)
    ImageView sportIcon;
    @BindView(R.id.firstUserIcon)
    ImageView firstPlayerIcon;
    @BindView(R.id.secondUserIcon)
    ImageView secondPlayerIcon;
    @BindView(R.id.firstUserName)
    TextView firstUserName;
    @BindView(R.id.secondUserName)
    TextView secondUserName;
    @BindView(R.id.firstTeamIcon)
    ImageView firstTeamIcon;
    @BindView(R.id.secondTeamIcon)
    ImageView secondTeamIcon;
    @BindView(R.id.firstTeamName)
    TextView firstTeamName;
    @BindView(R.id.secondTeamName)
    TextView secondTeamName;
    @BindView(R.id.firstBet)
    ChallengeBetView firstBet;
    @BindView(R.id.secondBet)
    ChallengeBetView secondBet;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.prize)
    TextView challengePrize;


    /**
     * These fields are set only through the Builder. challengeId is passed to the loader in
     * onStart, and photoUrl and title fill the header.
     */
    private String photoUrl;
    private String title;
    private Integer challengeId;
    /**
     * Response pieces cached by onFetchedListener and read by the set* helpers; all of them stay
     * null until the first successful load.
     */
    private ChallengeSingleResponseModel challengeSingleResponseModel;
    private ChallengeDataModel challengeDataModel;

    private MatchDetailsSportModel matchDetailsSportModel;
    private MatchDetailsDataModel matchDetailsDataModel;
    /**
     * Held in a final field so the same listener instance is passed on every load from onStart.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ChallengeSingleResponseModel, Integer> onFetchedListener = new BaseCachedSharedInteractor.OnFetchedListener<ChallengeSingleResponseModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<ChallengeSingleResponseModel, Integer> responseMessage) {
            // A failed fetch or a null model returns early and leaves the views as they were.
            if (responseMessage.getStat() != FetchStat.SUCCESS) return;
            if (responseMessage.getModel() == null) return;
            challengeSingleResponseModel = responseMessage.getModel();
            challengeDataModel = challengeSingleResponseModel.getChallenge();
            // Takes the first match of the challenge for sport and team data, so a loaded
            // challenge needs at least one match.
            matchDetailsSportModel = challengeSingleResponseModel.getChallenge().getMatches().get(0).getSport();
            matchDetailsDataModel = challengeSingleResponseModel.getChallenge().getMatches().get(0);

            // The helpers run only after the four fields above are set, because each helper reads
            // them.
            setDialogView();
            setUserInfo();
            setTeamsInfo();
            setBets();
            setScoreByStatus();

            // Looks up the signed-in user's participant entry by id. When the user is not among
            // the participants, the status shows the canceled text instead.
            ChallengeParticipant currentParticipant = challengeDataModel.getCurrentParticipant(
                    userService.getShortProfile().getUserModel().getId());
            if(currentParticipant!=null) {
                status.setText(FormatHelper.formatUserChallengeState(getContext(), currentParticipant.getState(), challengeDataModel.getState()));
            }else{
                status.setText(R.string.toto_canceled);
            }
            // The prize is shown as the plain decimal string of getMoneyToWin, with no further
            // formatting.
            challengePrize.setText(String.valueOf(challengeDataModel.getMoneyToWin()));
        }
    };
    private OddType oddType;

    public DialogChallengeResult(Context context) {
        super(R.layout.dialog_challenge_result, context);
        ((DorvaRelApp) getContext().getApplicationContext()).getComponent().inject(this);

        // userService is read right after injection in the line above, so injection must come
        // first. The odd type is fixed for the dialog's lifetime and reused by setBets.
        oddType = userService.getOddType();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setUserContainerBackgroundColor();

        // INVISIBLE hides the arrow but, unlike GONE, keeps its space in the layout.
        arrow.setVisibility(View.INVISIBLE);

        // Makes the window full width with a height that follows the content; this runs after the
        // views are bound.
        setDialogParams(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads on every start, so a dialog shown again fetches and redraws again. challengeId is
        // null if the Builder never set it.
        challengeInfoInteractor.load(onFetchedListener, challengeId);
    }

    @OnClick(R.id.close_button)
    public void onCloseButtonClick() {
        dismiss();
    }

    @OnClick(R.id.my_challenge_button)
    public void onMyChallengeClick() {
        dismiss();
        Bundle bundle = new Bundle();
        // Only a pending challenge adds isPrivate=true to the navigation bundle. Any other state,
        // or no challenge loaded yet, sends an empty bundle.
        if(challengeDataModel != null && challengeDataModel.getState()== ChallengeState.PENDING) {
            bundle.putBoolean("isPrivate", true);
        }
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.CHALLENGES,bundle));
    }

    /**
     * The header photo and title come from the Builder fields; the date, time and sport come from
     * the loaded challenge and its first match.
     */
    private void setDialogView() {
        PicassoHelper.with(getContext())
                .setImageUrl(photoUrl)
                .setImageView(topStatusImg)
                .load();

        topStatusTxt.setText(title);


        String sdate = DateHelper.getDate(challengeSingleResponseModel.getChallenge().getDate());
        date.setText(sdate);
        String stime = DateHelper.getTime(challengeDataModel.getDate());
        // The time is wrapped in parentheses, so a time string t shows as (t).
        time.setText(String.format("(%s)", stime));

        PicassoHelper.with(getContext())
                .setImageUrl(matchDetailsSportModel.getPhotoUrl())
                .setImageView(sportIcon)
                .load();

        sport.setText(matchDetailsSportModel.getName());
    }

    private void setUserInfo() {

        // Each side is filled only when that user is present, so a missing user leaves the
        // layout's defaults in place.
        if (challengeDataModel.getFirstUser() != null) {
            PicassoHelper.with(getContext())
                    .setImageUrl(challengeDataModel.getFirstUser().getPhotoUrl())
                    .setImageView(firstPlayerIcon)
                    .load();

            firstUserName.setText(challengeDataModel.getFirstUser().getName());
        }

        if (challengeDataModel.getSecondUser() != null) {
            PicassoHelper.with(getContext())
                    .setImageUrl(challengeDataModel.getSecondUser().getPhotoUrl())
                    .setImageView(secondPlayerIcon)
                    .load();
            secondUserName.setText(challengeDataModel.getSecondUser().getName());
        }

    }


    /**
     * The home team goes to the first slot and the away team to the second.
     */
    private void setTeamsInfo() {
        PicassoHelper.with(getContext())
                .setImageUrl(matchDetailsDataModel.getHomeTeam().getPhotoUrl())
                .setImageView(firstTeamIcon)
                .load();

        PicassoHelper.with(getContext())
                .setImageUrl(matchDetailsDataModel.getAwayTeam().getPhotoUrl())
                .setImageView(secondTeamIcon)
                .load();

        firstTeamName.setText(matchDetailsDataModel.getHomeTeam().getName());
        secondTeamName.setText(matchDetailsDataModel.getAwayTeam().getName());
    }


    /**
     * While the challenge is pending, no real bets are shown: the first bet is marked hidden and
     * the second as not set.
     */
    private void setBets() {

        if (challengeSingleResponseModel.getChallenge().getState() == ChallengeState.PENDING) {
            secondBet.setState(ChallengeUserState.NOT_SET);
            firstBet.setState(ChallengeUserState.HIDDEN);
        } else {
            // Once past pending, the code expects at least two participants and at least one bet
            // from the first of them. Only the second participant may have no bets, and that case
            // shows as not set. Only the first bet of each participant is displayed.
            List<ChallengeParticipant> participants = challengeSingleResponseModel.getChallenge().getParticipants();
            BetsPlaceModel firstUserBetModel = participants.get(0).getBets().get(0);
            if (participants.get(1).getBets().size() > 0) {
                BetsPlaceModel secondUserBetModel = participants.get(1).getBets().get(0);
                secondBet.setName(secondUserBetModel.getBetName());
                secondBet.setCoefficient(secondUserBetModel.getPlacedCoeficient(),oddType);
                secondBet.setSection(secondUserBetModel.getBetsGameType());
                secondBet.setState(participants.get(1).getState());
            } else {
                secondBet.setState(ChallengeUserState.NOT_SET);
            }
            firstBet.setName(firstUserBetModel.getBetName());
            firstBet.setCoefficient(firstUserBetModel.getPlacedCoeficient(),oddType);
            firstBet.setSection(firstUserBetModel.getBetsGameType());
            firstBet.setState(participants.get(0).getState());
        }
    }

    /**
     * A NullPointerException from a null window is caught and printed, so sizing is skipped and
     * onCreate goes on.
     */
    private void setDialogParams(DialogChallengeResult dialogChallengeResult) {
        try {
            dialogChallengeResult.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setUserContainerBackgroundColor() {
        ConstraintLayout cl = new ConstraintLayout(context);
        cl.getViewById(R.id.userBar);
        cl.setBackgroundColor(Color.parseColor("#434b58"));
    }

    private void setScoreByStatus() {
        // The score text is HTML from FormatHelper, turned into styled text by Html.fromHtml.
        score.setText(Html.fromHtml(FormatHelper.getHtmlScoreForMatch(matchDetailsDataModel)));
    }

    /**
     * The Builder only constructs the dialog and copies its values in before returning it; the
     * caller still has to call show, which triggers the load in onStart.
     */
    public static class Builder {
        private String photoUrl;
        private String title;
        private Integer challengeId;
        private Context context;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setChallengeId(Integer challengeId) {
            this.challengeId = challengeId;
            return this;
        }

        public Builder setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogChallengeResult build() {
            DialogChallengeResult view = new DialogChallengeResult(context);
            view.challengeId = challengeId;
            view.photoUrl = photoUrl;
            view.title = title;
            return view;
        }
    }
}
