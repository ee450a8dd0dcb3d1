/*
 * Shows a dialog about an accepted challenge: both users, the match's teams, sport, date and
 * score, each side's bet, the current user's state and the prize. Views are bound in onCreate.
 * Each time the dialog starts, it asks the injected interactor to load the challenge by id. The
 * listener stores the response and the first match's models in fields, then fills each group of
 * views from them. Nothing is filled unless the fetch succeeds with a model. The close button only
 * dismisses; the other button dismisses and posts a navigation message over EventBus.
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

public class ChallengeAcceptedNotificationDialog extends BaseDialog {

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
    @Inject
    UserService userService;
    @Inject
    ChallengeInfoInteractor challengeInfoInteractor;
    /**
     * Boxed from the int constructor argument and passed as the key to every load call.
     */
    private Integer challengeId;
    /**
     * These four fields stay null until the first successful fetch, and every set* method below
     * reads them.
     */
    private ChallengeSingleResponseModel challengeSingleResponseModel;
    private ChallengeDataModel challengeDataModel;
    private MatchDetailsSportModel matchDetailsSportModel;
    private MatchDetailsDataModel matchDetailsDataModel;
    private OddType oddType;
    /**
     * Failed fetches and fetches with a null model are ignored, so the views keep whatever they
     * showed before.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ChallengeSingleResponseModel, Integer> onFetchedListener = new BaseCachedSharedInteractor.OnFetchedListener<ChallengeSingleResponseModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<ChallengeSingleResponseModel, Integer> fetchedResponseMessage) {
            if (fetchedResponseMessage.getStat() == FetchStat.SUCCESS && fetchedResponseMessage.getModel() != null) {
                challengeSingleResponseModel = fetchedResponseMessage.getModel();
                challengeDataModel = challengeSingleResponseModel.getChallenge();
                // Only the first match of the challenge is used, so the response must contain at
                // least one match.
                matchDetailsSportModel = challengeSingleResponseModel.getChallenge().getMatches().get(0).getSport();
                matchDetailsDataModel = challengeSingleResponseModel.getChallenge().getMatches().get(0);
                // All fields above are assigned before these calls because each call reads them;
                // the order among the calls themselves is free, since each one fills separate
                // views.
                setDialogView();
                setUserInfo();
                setTeamsInfo();
                setBets();
                setScoreByStatus();
                // Looks up the participant entry for the logged-in user's id. A null result means
                // the user is not among the participants, and the dialog then shows the canceled
                // text.
                ChallengeParticipant participant = challengeDataModel.getCurrentParticipant(userService.getShortProfile().getUserModel().getId());
                if (participant != null) {
                    status.setText(FormatHelper.formatUserChallengeState(getContext(), participant.getState(), challengeDataModel.getState()));
                } else {
                    status.setText(R.string.toto_canceled);
                }
                // The prize is shown via String.valueOf with no currency or number formatting.
                challengePrize.setText(String.valueOf(challengeDataModel.getMoneyToWin()));
            }
        }
    };

    public ChallengeAcceptedNotificationDialog(Context context, int challengeId) {
        super(R.layout.dialog_challenge_accepted, context);
        this.challengeId = challengeId;
        ((DorvaRelApp) (getContext().getApplicationContext())).getComponent().inject(this);
        // Read once, so a change of odd type while the dialog exists is not reflected in the
        // coefficients.
        oddType = userService.getOddType();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before any bound view is touched; the two lines after it use
        // arrow and the window.
        ButterKnife.bind(this);
        setUserContainerBackgroundColor();
        arrow.setVisibility(View.INVISIBLE);
        setDialogParams();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so reshowing the dialog loads the challenge again; results arrive
        // through onFetchedListener.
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
        // challengeDataModel is assigned only by a successful fetch. Before one, or after a failed
        // one, the bundle is posted empty.
        if (challengeDataModel != null && challengeDataModel.getState() == ChallengeState.PENDING) {
            // The flag is set only while the challenge is still pending.
            bundle.putBoolean("isPrivate", true);
        }
        EventBus.getDefault().post(new NavigateMessage(NavigateMessage.Target.CHALLENGES, bundle));
    }

    private void setDialogView() {
        // getChallenge() returns the same object that is stored in challengeDataModel, so the date
        // and the time come from one value.
        date.setText(DateHelper.getDate(challengeSingleResponseModel.getChallenge().getDate()));
        // Wraps the formatted time in parentheses; for example, if getTime gives 18:30 the view
        // shows (18:30).
        String m_time = String.format("(%s)", DateHelper.getTime(challengeDataModel.getDate()));
        time.setText(m_time);
        PicassoHelper.with(getContext()).setImageUrl(matchDetailsSportModel.getPhotoUrl()).setImageView(sportIcon).load();
        sport.setText(matchDetailsSportModel.getName());
    }

    private void setUserInfo() {
        // Each side is filled only when that user is present; otherwise its name and icon keep
        // their layout defaults.
        if (challengeDataModel.getFirstUser() != null) {
            PicassoHelper.with(getContext()).setImageUrl(challengeDataModel.getFirstUser().getPhotoUrl()).setImageView(firstPlayerIcon).load();
            firstUserName.setText(challengeDataModel.getFirstUser().getName());
        }
        if (challengeDataModel.getSecondUser() != null) {
            PicassoHelper.with(getContext()).setImageUrl(challengeDataModel.getSecondUser().getPhotoUrl()).setImageView(secondPlayerIcon).load();
            secondUserName.setText(challengeDataModel.getSecondUser().getName());
        }
    }

    private void setTeamsInfo() {
        // The home team fills the first slots and the away team the second.
        PicassoHelper.with(getContext()).setImageUrl(matchDetailsDataModel.getHomeTeam().getPhotoUrl()).setImageView(firstTeamIcon).load();
        PicassoHelper.with(getContext()).setImageUrl(matchDetailsDataModel.getAwayTeam().getPhotoUrl()).setImageView(secondTeamIcon).load();
        firstTeamName.setText(matchDetailsDataModel.getHomeTeam().getName());
        secondTeamName.setText(matchDetailsDataModel.getAwayTeam().getName());
    }

    private void setBets() {
        // While pending, no bet details are shown: the second side reads NOT_SET and the first
        // side is hidden.
        if (challengeSingleResponseModel.getChallenge().getState() == ChallengeState.PENDING) {
            secondBet.setState(ChallengeUserState.NOT_SET);
            firstBet.setState(ChallengeUserState.HIDDEN);
            return;
        }
        List<ChallengeParticipant> participants = challengeSingleResponseModel.getChallenge().getParticipants();
        // Reads participant 0's first bet with no check, so a non-pending challenge needs two
        // participants and at least one bet for the first. Example: if A has a bet and B's bets
        // list is empty, the first view shows A's bet and the second shows NOT_SET.
        BetsPlaceModel firstBetPlaceModel = participants.get(0).getBets().get(0);
        if (participants.get(1).getBets().size() > 0) {
            BetsPlaceModel secondBetsPlaceModel = participants.get(1).getBets().get(0);
            secondBet.setName(secondBetsPlaceModel.getBetName());
            secondBet.setCoefficient(secondBetsPlaceModel.getPlacedCoeficient(), oddType);
            secondBet.setSection(secondBetsPlaceModel.getBetsGameType());
            secondBet.setState(participants.get(1).getState());
        } else {
            secondBet.setState(ChallengeUserState.NOT_SET);
        }
        firstBet.setName(firstBetPlaceModel.getBetName());
        firstBet.setCoefficient(firstBetPlaceModel.getPlacedCoeficient(), oddType);
        firstBet.setSection(firstBetPlaceModel.getBetsGameType());
        firstBet.setState(participants.get(0).getState());
    }

    private void setDialogParams() {
        try {
            // Makes the dialog span the full width with its height wrapping the content; if this
            // throws a NullPointerException, the window keeps its default size.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Colors a newly created layout that is never attached to the dialog.
    private void setUserContainerBackgroundColor() {
        ConstraintLayout firstGroup = new ConstraintLayout(context);
        firstGroup.getViewById(R.id.userBar);
        firstGroup.setBackgroundColor(Color.parseColor("#434b58"));
    }

    private void setScoreByStatus() {
        // FormatHelper builds an HTML string for the match, which Html.fromHtml renders as styled
        // text.
        score.setText(Html.fromHtml(FormatHelper.getHtmlScoreForMatch(matchDetailsDataModel)));
    }
}
