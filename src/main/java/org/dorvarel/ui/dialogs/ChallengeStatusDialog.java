/*
 * Shows one challenge between the current user and an opponent, and lets the user join it while it
 * is still pending. On view creation it reads the challenge id and an optional chosen bet from its
 * arguments, injects its services, and starts loading both the challenge and the user profile; a
 * progress view stays up until the challenge callback arrives. onFetched splits the challenge
 * participants into self and opponent using the short-profile user id, then fills the header,
 * match card, both bet cards, prize and action button from the challenge and participant states.
 * The action button either dismisses, opens the shop, or sends an accept request. A successful
 * accept dismisses this dialog and shows a new instance, without a chosen bet, for the id carried
 * by the response.
 */
package org.dorvarel.ui.dialogs;

import static org.dorvarel.services.user.UserService.InfoKind.CHALLENGES;
import static org.dorvarel.services.user.UserService.InfoKind.PROGRESS;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Set;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.ChallengesChangedMessage;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.bus.OfferMessage;
import org.dorvarel.model.domain.FinalAcceptBetForChallengeModel;
import org.dorvarel.model.domain.SelectBetForChallengeModel;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.challenge.ChallengeInfoInteractor;
import org.dorvarel.model.remote.api.rest.energy.ChallengeActInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.analytics.TrackEventType;
import org.dorvarel.model.remote.entity.bets.BetState;
import org.dorvarel.model.remote.entity.challenge.ChallengeDataModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeParticipant;
import org.dorvarel.model.remote.entity.challenge.ChallengeSingleResponseModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeState;
import org.dorvarel.model.remote.entity.challenge.ChallengeUserState;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.promo.PromoType;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.offer.PromoService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * Receives the challenge load through its own onFetched and the profile load through
 * onProfileFetched; the accept request reports to the separate onChallengeAccepted field so that
 * its result takes a different path.
 */
public class ChallengeStatusDialog extends DialogFragment implements BaseCachedSharedInteractor.OnFetchedListener<ChallengeSingleResponseModel, Integer>,
        UserService.UserInfoListener {

    /**
     * Bet picked elsewhere and passed in under the "model" argument; null when the dialog is
     * opened without one. When set, it is shown in the current user's bet card instead of any
     * placed bet, turns the join button green, and is what onActionClick submits.
     */
    private FinalAcceptBetForChallengeModel selectedBet;

    /**
     * The "id" and "model" keys are read back in onViewCreated. The model is only stored when
     * non-null, so containsKey("model") later tells whether a bet was chosen.
     */
    public static ChallengeStatusDialog newInstance(int challengeId, FinalAcceptBetForChallengeModel selectedBet) {
        ChallengeStatusDialog fragment = new ChallengeStatusDialog();
        Bundle data = new Bundle();
        data.putInt("id", challengeId);
        if (selectedBet != null)
            data.putSerializable("model", selectedBet);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * All bound views are assigned by ButterKnife in onViewCreated and released in onDestroyView,
     * so they are usable only between those two calls.
     */
    @BindView(R.id.avatarIcon)
    ImageView avatarIcon;
    @BindView(R.id.secondAvatarIconContainer)
    View secondAvatarIconContainer;
    @BindView(R.id.secondAvatarIcon)
    ImageView secondAvatarIcon;
    @BindView(R.id.matchTime)
    TextView matchTime;
    @BindView(R.id.matchDate)
    TextView matchDate;
    @BindView(R.id.league_icon)
    ImageView leagueIcon;
    @BindView(R.id.league_name)
    TextView leagueName;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.firstTeamIcon)
    ImageView firstTeamIcon;
    @BindView(R.id.firstTeamName)
    TextView firstTeamName;
    @BindView(R.id.firstBetCoefficient)
    TextView firstBetCoefficient;
    @BindView(R.id.secondTeamIcon)
    ImageView secondTeamIcon;
    @BindView(R.id.secondTeamName)
    TextView secondTeamName;
    @BindView(R.id.secondBetCoefficient)
    TextView secondBetCoefficient;
    @BindView(R.id.prize)
    TextView prize;
    @BindView(R.id.action_button)
    View actionButton;
    @BindView(R.id.action_button_background)
    View actionButtonBackground;
    @BindView(R.id.actionPrice)
    TextView actionPrice;
    @BindView(R.id.firstPlayerBetContainer)
    View firstPlayerBetContainer;
    @BindView(R.id.secondPlayerBetContainer)
    View secondPlayerBetContainer;
    @BindView(R.id.firstBetName)
    TextView firstBetName;
    @BindView(R.id.firstBetPeriod)
    TextView firstBetPeriod;
    @BindView(R.id.secondBetName)
    TextView secondBetName;
    @BindView(R.id.secondBetPeriod)
    TextView secondBetPeriod;
    @BindView(R.id.no_opponent_label)
    TextView noOpponentLabel;
    @BindView(R.id.secondUserCountry)
    ImageView secondUserCountry;
    @BindView(R.id.layoutGroup)
    Group layoutGroup;
    @BindView(R.id.actionTitle)
    TextView actionTitle;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.select_my_bet)
    View selectMyBetButton;
    @BindView(R.id.actionPriceContainer)
    View actionPriceContainer;
    @BindView(R.id.prizeTitle)
    TextView prizeTitle;
    @BindView(R.id.prizeContainer)
    View prizeContainer;
    @BindView(R.id.firstBetDetailsContainer)
    View firstBetDetailsContainer;
    @BindView(R.id.secondBetDetailsContainer)
    View secondBetDetailsContainer;
    @BindView(R.id.top_level_status_imagines)
    View mainStatusContainer;
    @BindView(R.id.top_level_status_text)
    TextView mainStatusText;

    /**
     * Injected in onViewCreated through the application component, so none of the injected
     * services can be used before that call.
     */
    @Inject
    ChallengeInfoInteractor challengeInfoInteractor;

    @Inject
    UserService userService;

    @Inject
    ChallengeActInteractor challengeActInteractor;
    @Inject
    AnalyticsService analyticsService;

    private Unbinder unbinder;
    /**
     * Read from the "id" argument; it is the key passed to the challenge load.
     */
    private int challengeId;
    /**
     * Latest successfully loaded challenge; null until onFetched succeeds. The click handlers and
     * onDismiss check it before use.
     */
    private ChallengeDataModel challenge;
    private OddType oddType;
    /**
     * Set only by a successful profile fetch. onActionClick does nothing until it is set, because
     * the challenge fee rate used in the balance check comes from it.
     */
    private FullUserProfileModel profileModel;

    /**
     * Handles the reply to the accept request sent by onActionClick. On failure it restores the
     * layout and shows a toast, so the dialog stays open and the user can press the button again.
     * On success it tracks the start event, invalidates and then re-syncs PROGRESS and CHALLENGES
     * so the balance and challenge list are refetched, and broadcasts ChallengesChangedMessage.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ChallengeSingleResponseModel, Integer>  onChallengeAccepted = new BaseCachedSharedInteractor.OnFetchedListener<ChallengeSingleResponseModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<ChallengeSingleResponseModel, Integer> responseMessage) {

            // The reply can arrive after the fragment has left its activity; views, getActivity
            // and the fragment manager must not be touched then.
            if (!isAdded())
                return;

            // Undoes the loading state that onActionClick set before sending, whatever the
            // outcome.
            progress.setVisibility(View.GONE);
            layoutGroup.setVisibility(View.VISIBLE);

            if (responseMessage.getStat() != FetchStat.SUCCESS) {
                Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
            } else {
                analyticsService.sendTrackEvent(TrackEventType.CHALLENGE_STARTED);
                userService.invalidate(PROGRESS, CHALLENGES);
                userService.syncProfile(PROGRESS, CHALLENGES);
                EventBus.getDefault().post(new ChallengesChangedMessage());
                dismiss();
                // The new instance has no chosen bet, so it renders only what the server now
                // reports for the challenge.
                newInstance(responseMessage.getId(), null).show(getParentFragmentManager(), null);

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is inflated without being attached; the DialogFragment attaches it.
        View root = inflater.inflate(R.layout.dialog_challenge_result, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments come from newInstance. A missing "model" key leaves selectedBet null.
        if (getArguments().containsKey("model")) {
            selectedBet = (FinalAcceptBetForChallengeModel) getArguments().getSerializable("model");
        }
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        oddType = userService.getOddType();
        challengeId = getArguments().getInt("id");
        // Binding must precede any view access below.
        unbinder = ButterKnife.bind(this, view);
        // INVISIBLE rather than GONE hides the content while keeping its size, so the dialog does
        // not change size when onFetched reveals it.
        layoutGroup.setVisibility(View.INVISIBLE);
        // The challenge result goes to onFetched and the profile result goes to onProfileFetched.
        // The join action needs both.
        challengeInfoInteractor.load(this, challengeId);
        userService.getProfile(this, CHALLENGES, PROGRESS);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only the last loaded state matters here. The instance dismissed by onChallengeAccepted
        // still holds the PENDING challenge, so it posts nothing. If the instance it opens loads
        // the challenge as ACCEPTED, closing that one posts the interstitial offer.
        if (challenge != null && challenge.getState() == ChallengeState.ACCEPTED)
            EventBus.getDefault().post(new OfferMessage(PromoType.INTERSTITIAL, PromoService.PromoPlacement.BATTLE_STARTED_CLOSED));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window background is made transparent so that only the layout's own background is
        // drawn.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window =dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Renders the loaded challenge. A failed load just reveals the layout as inflated, with no
     * message. A null challenge shows an error and dismisses. A missing current participant is
     * allowed only while the challenge is PENDING, where a user views an open challenge before
     * joining; in any other state the dialog dismisses with a toast. Because of this, the display
     * methods below can read currentUserParticipant without checks in every non-PENDING state.
     */
    @Override
    public void onFetched(FetchedResponseMessage<ChallengeSingleResponseModel, Integer> responseMessage) {
        if (!isAdded())
            return;
        progress.setVisibility(View.GONE);
        layoutGroup.setVisibility(View.VISIBLE);
        if (responseMessage.getStat() != FetchStat.SUCCESS) {
            return;
        }

        challenge = responseMessage.getModel().getChallenge();
        if (challenge == null) {
            Toast.makeText(getContext(), R.string.error_occured, Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        // The short profile is expected to be available already, because its user id picks out the
        // participants.
        ChallengeParticipant currentUserParticipant = challenge.getCurrentParticipant(userService.getShortProfile().getUserModel().getId());
        ChallengeParticipant opponent = challenge.getOpponentForUser(userService.getShortProfile().getUserModel().getId());
        if (currentUserParticipant == null && challenge.getState() != ChallengeState.PENDING) {
            Toast.makeText(getContext(), R.string.battle_was_canceled_or_accepted_by_another_user, Toast.LENGTH_LONG).show();
            dismiss();
            return;
        }
        displayMainStatusText(challenge, currentUserParticipant);
        displayMatchInfo(challenge);

        displayStatusText(challenge, currentUserParticipant, opponent);

        displayCurrentUserDetails(currentUserParticipant);
        // This has to run after displayStatusText: when there is no opponent it overwrites
        // statusText with "nobody joined yet".
        displayOpponentDetails(challenge, opponent);
        highlightBets(currentUserParticipant, opponent);

        displayPrizeContainer(challenge, currentUserParticipant, opponent);

        displayActionButton(challenge, currentUserParticipant);
    }

    /**
     * Join mode applies when the challenge is PENDING and the user has no placed bet. The price
     * shown is moneyAccept + enterFee, for example 100 + 10 gives a label for 110. The button is
     * green if a bet was passed in and gray otherwise; pressing the gray button only shows the
     * "select a bet" toast. In every other case the button reads OK and onActionClick just
     * dismisses.
     */
    private void displayActionButton(ChallengeDataModel challenge, ChallengeParticipant currentUserParticipant) {
        if (challenge.getState() == ChallengeState.PENDING && (currentUserParticipant == null ||
                currentUserParticipant.getBets() == null || currentUserParticipant.getBets().size() == 0)) {
            actionTitle.setAllCaps(false);
            actionTitle.setText(R.string.join_battle);
            actionPriceContainer.setVisibility(View.VISIBLE);
            actionPrice.setText(FormatHelper.getShopStringBetcoinsFormattedLabel(getContext(), challenge.getMoneyAccept() + challenge.getEnterFee()));
            if (selectedBet != null) {
                actionButtonBackground.setBackgroundResource(R.drawable.green_challenge_button);
            } else {
                actionButtonBackground.setBackgroundResource(R.drawable.gray_challenge_button);
            }

        } else {
            actionButtonBackground.setBackgroundResource(R.drawable.green_challenge_button);
            actionTitle.setAllCaps(true);
            actionTitle.setText(R.string.ok);
            actionPriceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The prize starts as moneyToWin. Only FINISHED with a Won or Lost participant shows a title.
     * A Lost user sees "he received" when the opponent Won, and "missed prize" otherwise. For
     * FINISHED with Draw or Return, the title's visibility is left as the layout set it.
     */
    private void displayPrizeContainer(ChallengeDataModel challenge, ChallengeParticipant currentUserParticipant, ChallengeParticipant opponent) {
        prize.setText(FormatHelper.getShopStringBetcoinsFormattedLabel(getContext(), challenge.getMoneyToWin()));
        prizeContainer.setVisibility(View.VISIBLE);
        if (challenge.getState() == ChallengeState.ACCEPTED || challenge.getState() == ChallengeState.STARTED || challenge.getState() == ChallengeState.PENDING) {
            prizeTitle.setVisibility(View.GONE);
        } else if (challenge.getState() == ChallengeState.FINISHED) {
            if (currentUserParticipant.getState() == ChallengeUserState.Won) {
                prizeTitle.setVisibility(View.VISIBLE);
                prizeTitle.setText(R.string.you_won);
            } else if (currentUserParticipant.getState() == ChallengeUserState.Lost) {
                if (opponent != null && opponent.getState() == ChallengeUserState.Won) {
                    prizeTitle.setVisibility(View.VISIBLE);
                    prizeTitle.setText(R.string.he_received);
                } else {
                    prizeTitle.setVisibility(View.VISIBLE);
                    prizeTitle.setText(R.string.missed_prize);
                }
            }
        } else if (challenge.getState() == ChallengeState.CANCELED || challenge.getState() == ChallengeState.REJECTED) {
            prizeTitle.setVisibility(View.GONE);
        }

        // A pending challenge shows twice the stake; for example, a moneyToWin of 50 is shown as
        // 100. The 2L makes the product a long.
        if (challenge.getState() == ChallengeState.PENDING) {
            prize.setText(FormatHelper.getShopStringBetcoinsFormattedLabel(getContext(), challenge.getMoneyToWin() * 2L));
        }
    }

    /**
     * Only the first bet of each participant is considered. Its coefficient badge is coloured by
     * bet state, and the card is highlighted when that participant Won. The opponent's badge is
     * coloured even when the card is hidden during PENDING.
     */
    private void highlightBets(ChallengeParticipant currentUserParticipant, ChallengeParticipant opponent) {
        if (currentUserParticipant != null && currentUserParticipant.getBets() != null && currentUserParticipant.getBets().size() > 0) {
            setupBetCoefBackground(currentUserParticipant.getBets().get(0), firstBetCoefficient);
            if (currentUserParticipant.getState() == ChallengeUserState.Won) {
                firstPlayerBetContainer.setBackgroundResource(R.drawable.challenge_bet_selection_background);
            } else {
                firstPlayerBetContainer.setBackgroundResource(R.drawable.challenge_bet_background);
            }
        }
        if (opponent != null && opponent.getBets() != null && opponent.getBets().size() > 0) {
            setupBetCoefBackground(opponent.getBets().get(0), secondBetCoefficient);
            if (opponent.getState() == ChallengeUserState.Won) {
                secondPlayerBetContainer.setBackgroundResource(R.drawable.challenge_bet_selection_background);
            } else {
                secondPlayerBetContainer.setBackgroundResource(R.drawable.challenge_bet_background);
            }
        }
    }

    /**
     * The cast requires the badge background to be a GradientDrawable. mutate() gives this view
     * its own copy, so recolouring does not change other views that share the same drawable
     * resource. WON gives green, LOST gives red, and any other state gives the accent colour.
     */
    private void setupBetCoefBackground(BetsPlaceModel betModel, View coefView) {
        GradientDrawable drawable = (GradientDrawable) coefView.getBackground().mutate();
        coefView.setBackground(drawable);
        if (betModel.getState() == BetState.WON) {
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.greenTitle));
        } else if (betModel.getState() == BetState.LOST) {
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.redTitle));
        } else {
            drawable.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        }
    }

    /**
     * Ongoing states show the rule text, parsed as HTML from the string resource. In the FINISHED
     * branch the opponent is read directly, and its first bet decides the wording. A Won user
     * whose opponent's bet also WON sees "both were good"; otherwise the user sees "your bet was
     * better". A Lost user sees "opponent's bet was better" when that bet WON, and "none of the
     * bets" otherwise. States not listed leave the text unchanged.
     */
    private void displayStatusText(ChallengeDataModel challenge, ChallengeParticipant currentUserParticipant, ChallengeParticipant opponent) {
        if (challenge.getState() == ChallengeState.PENDING ||
                challenge.getState() == ChallengeState.ACCEPTED || challenge.getState() == ChallengeState.STARTED) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(Html.fromHtml(getString(R.string.player_with_higher_receive)));
        } else if (challenge.getState() == ChallengeState.FINISHED) {
            if (currentUserParticipant.getState() == ChallengeUserState.Won) {
                statusText.setVisibility(View.VISIBLE);
                if (opponent.getBets() != null && opponent.getBets().size() > 0 && opponent.getBets().get(0).getState() == BetState.WON) {
                    statusText.setText(R.string.both_of_the_bets_were_good);
                } else {
                    statusText.setText(R.string.your_bet_was_better);
                }
            } else if (currentUserParticipant.getState() == ChallengeUserState.Lost) {
                statusText.setVisibility(View.VISIBLE);
                if (opponent.getBets() != null && opponent.getBets().size() > 0 && opponent.getBets().get(0).getState() == BetState.WON) {
                    statusText.setText(R.string.your_opponent_bet_was_better);
                } else {
                    statusText.setText(R.string.none_of_the_bets);
                }
            } else if (currentUserParticipant.getState() == ChallengeUserState.Draw) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.both_bets_were_good);
            }
        } else if (challenge.getState() == ChallengeState.CANCELED) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.nobody_joined_battle);
        } else if (challenge.getState() == ChallengeState.REJECTED) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.opponent_refused_to_join);
        }
    }

    /**
     * Only the first match of the challenge is shown. League, home team and away team are each
     * optional and are skipped when null.
     */
    private void displayMatchInfo(ChallengeDataModel challenge) {
        MatchDetailsDataModel match = challenge.getMatches().get(0);
        if (match.getLeague() != null) {
            leagueName.setText(match.getLeague().getName());
            PicassoHelper.with(getActivity()).setImageUrl(match.getLeague().getPhotoUrl())
                    .setImageView(leagueIcon).placeholder(R.mipmap.bowls).load();
        }

        if (match.getHomeTeam() != null) {
            PicassoHelper.with(getActivity()).setImageUrl(match.getHomeTeam().getPhotoUrl())
                    .setImageView(firstTeamIcon).placeholder(R.mipmap.bowls).load();
            firstTeamName.setText(match.getHomeTeam().getName());
        }

        if (match.getAwayTeam() != null) {
            PicassoHelper.with(getActivity()).setImageUrl(match.getAwayTeam().getPhotoUrl())
                    .setImageView(secondTeamIcon).placeholder(R.mipmap.bowls).load();
            secondTeamName.setText(match.getAwayTeam().getName());
        }

        // Once a match is live or finished, the date slot shows the score, with ":" passed as the
        // separator. The time slot shows the reported current time, or a LIVE or finished label
        // when there is none. Before that, the two slots show the kick-off date and time.
        if (match.getState() == MatchState.LIVE || match.getState() == MatchState.FINISHED) {
            matchDate.setText(FormatHelper.getCommonScore(match.getScoreHome(), match.getScoreAway(), false, ":"));
            if (match.getCurrentTime() != null) {
                matchTime.setText(match.getCurrentTime());
            } else if (match.getState() == MatchState.LIVE) {
                matchTime.setText(R.string.live);
            } else if (match.getState() == MatchState.FINISHED) {
                matchTime.setText(R.string.match_finished_title);
            }
        } else {
            matchDate.setText(DateHelper.getDate(match.getDate()));
            matchTime.setText(DateHelper.getTime(match.getDate()));
        }

    }

    /**
     * Fills the current user's side. A bet passed in takes precedence over a bet already placed.
     * The "select my bet" button shows only when there is neither a chosen bet nor a placed bet,
     * and that also covers a viewer who is not yet a participant. Coefficients are formatted with
     * the user's odd type.
     */
    private void displayCurrentUserDetails(ChallengeParticipant currentUserParticipant) {
        if (currentUserParticipant != null) {
            avatarIcon.setVisibility(View.VISIBLE);
            PicassoHelper.with(getActivity()).setImageUrl(currentUserParticipant.getUser().getPhotoUrl())
                    .setImageView(avatarIcon).placeholder(R.drawable.user_round_avatar).load();
            if (selectedBet == null && (currentUserParticipant.getBets() == null || currentUserParticipant.getBets().size() == 0)) {
                selectMyBetButton.setVisibility(View.VISIBLE);
                firstBetDetailsContainer.setVisibility(View.GONE);
                firstBetCoefficient.setVisibility(View.GONE);
            } else if (selectedBet != null) {
                selectMyBetButton.setVisibility(View.GONE);
                firstBetDetailsContainer.setVisibility(View.VISIBLE);
                firstBetCoefficient.setVisibility(View.VISIBLE);
                firstBetCoefficient.setText(OddHelper.format(userService.getOddType(), selectedBet.getGrabbedBetCoef()));
                firstBetName.setText(selectedBet.getBetLabel());
                firstBetPeriod.setText(selectedBet.getBetSection());
            } else {
                selectMyBetButton.setVisibility(View.GONE);
                firstBetDetailsContainer.setVisibility(View.VISIBLE);
                firstBetCoefficient.setVisibility(View.VISIBLE);
                BetsPlaceModel bet = currentUserParticipant.getBets().get(0);
                firstBetCoefficient.setText(OddHelper.format(userService.getOddType(), bet.getPlacedCoeficient()));
                firstBetName.setText(bet.getBetName());
                firstBetPeriod.setText(bet.getBetsGameType());
            }
        } else {
            if (selectedBet == null) {
                selectMyBetButton.setVisibility(View.VISIBLE);
                firstBetDetailsContainer.setVisibility(View.GONE);
                firstBetCoefficient.setVisibility(View.GONE);
            } else  {
                selectMyBetButton.setVisibility(View.GONE);
                firstBetDetailsContainer.setVisibility(View.VISIBLE);
                firstBetCoefficient.setVisibility(View.VISIBLE);
                firstBetCoefficient.setText(OddHelper.format(userService.getOddType(), selectedBet.getGrabbedBetCoef()));
                firstBetName.setText(selectedBet.getBetLabel());
                firstBetPeriod.setText(selectedBet.getBetSection());
            }
        }
    }

    /**
     * The opponent's bet is revealed only once the challenge has left PENDING. While PENDING, an
     * opponent with a bet gets the "hidden until set up" label, and one without a bet gets "not
     * joined". With no opponent at all, the avatar and bet views are hidden and statusText is
     * overwritten.
     */
    private void displayOpponentDetails(ChallengeDataModel challenge, ChallengeParticipant opponent) {
        if (opponent != null) {
            if (opponent.getUser().getCountry() != null) {
                PicassoHelper.with(getActivity()).setImageUrl(opponent.getUser().getCountry().getPhoto()).setImageView(secondUserCountry).load();
            }
            secondAvatarIconContainer.setVisibility(View.VISIBLE);
            PicassoHelper.with(getActivity()).setImageUrl(opponent.getUser().getPhotoUrl())
                    .setImageView(secondAvatarIcon).placeholder(R.drawable.user_round_avatar).load();
            if (challenge.getState() != ChallengeState.PENDING && opponent.getBets() != null && opponent.getBets().size() != 0) {
                BetsPlaceModel bet = opponent.getBets().get(0);
                noOpponentLabel.setVisibility(View.GONE);
                secondBetCoefficient.setVisibility(View.VISIBLE);
                secondBetDetailsContainer.setVisibility(View.VISIBLE);
                secondBetCoefficient.setText(OddHelper.format(userService.getOddType(), bet.getPlacedCoeficient()));
                secondBetName.setText(bet.getBetName());
                secondBetPeriod.setText(bet.getBetsGameType());
            } else {
                noOpponentLabel.setVisibility(View.VISIBLE);
                if (opponent.getBets() != null && opponent.getBets().size() != 0 ) {
                    noOpponentLabel.setText(R.string.bet_hidden_until_battle_setup);
                } else {
                    noOpponentLabel.setText(R.string.opponent_not_joined);
                }
                secondBetCoefficient.setVisibility(View.GONE);
                secondBetDetailsContainer.setVisibility(View.GONE);
            }
        } else {
            statusText.setText(R.string.nobody_joined_yet);
            noOpponentLabel.setText(R.string.no_opponent);
            noOpponentLabel.setVisibility(View.VISIBLE);
            secondAvatarIconContainer.setVisibility(View.GONE);
            secondBetCoefficient.setVisibility(View.GONE);
            secondBetDetailsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The header background has to be a LayerDrawable whose layer at index 2 is a
     * GradientDrawable. mutate() keeps the recolouring local to this view. For FINISHED, the
     * participant state picks the label, and Return reuses the canceled label and colour. States
     * not listed leave the text and colour as they were.
     */
    private void displayMainStatusText(ChallengeDataModel challenge, ChallengeParticipant currentUserParticipant) {
        LayerDrawable drawable = (LayerDrawable) mainStatusContainer.getBackground().mutate();
        GradientDrawable colorDrawable = (GradientDrawable) drawable.getDrawable(2);
        if (challenge.getState() == ChallengeState.STARTED) {
            mainStatusText.setText(R.string.battle_started);
            colorDrawable.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        } else if (challenge.getState() == ChallengeState.PENDING) {
            mainStatusText.setText(R.string.battle_preview);
            colorDrawable.setColor(ContextCompat.getColor(getContext(), R.color.accentBlue));
        } else if (challenge.getState() == ChallengeState.ACCEPTED) {
            mainStatusText.setText(R.string.battle_accepted);
            colorDrawable.setColor(ContextCompat.getColor(getContext(), R.color.accentBlue));
        } else if (challenge.getState() == ChallengeState.CANCELED) {
            mainStatusText.setText(R.string.battle_canceled);
            colorDrawable.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else if (challenge.getState() == ChallengeState.REJECTED) {
            mainStatusText.setText(R.string.battle_rejected);
            colorDrawable.setColor(ContextCompat.getColor(getContext(), R.color.darkRed));
        } else if (challenge.getState() == ChallengeState.FINISHED) {
            if (currentUserParticipant.getState() == ChallengeUserState.Won) {
                mainStatusText.setText(R.string.battle_won);
                colorDrawable.setColor(ContextCompat.getColor(getContext(), R.color.greenTitle));
            } else if (currentUserParticipant.getState() == ChallengeUserState.Draw) {
                mainStatusText.setText(R.string.draw);
                colorDrawable.setColor(ContextCompat.getColor(getContext(), R.color.brown));
            } else if (currentUserParticipant.getState() == ChallengeUserState.Lost) {
                mainStatusText.setText(R.string.battle_lost);
                colorDrawable.setColor(ContextCompat.getColor(getContext(), R.color.redTitle));
            } else if (currentUserParticipant.getState() == ChallengeUserState.Return) {
                mainStatusText.setText(R.string.battle_canceled);
                colorDrawable.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            }
        }
        mainStatusContainer.setBackground(drawable);
    }

    /**
     * Builds the input for the bet picker. The first user comes from the challenge, and the second
     * user is the current user. The prize is moneyAccept * 2 and the buy-in is moneyAccept +
     * enterFee; for example, 100 and 10 give a prize of 200 and a buy-in of 110. The isAdded check
     * guards getActivity before this dialog is replaced by the picker.
     */
    @OnClick(R.id.select_my_bet)
    public void onSelectBetClicked() {
        if (challenge == null)
            return;
        SelectBetForChallengeModel challengeModel = new SelectBetForChallengeModel();
        challengeModel.setFirstUserName(challenge.getFirstUser().getName());
        challengeModel.setFirstUserPhotoUrl(challenge.getFirstUser().getPhotoUrl());
        challengeModel.setSecondUserName(userService.getShortProfile().getUserModel().getName());
        challengeModel.setSecondUserPhotoUrl(userService.getShortProfile().getUserModel().getPhotoUrl());
        challengeModel.setMatchId(challenge.getMatches().get(0).getId());
        challengeModel.setChallengeId(challenge.getId());
        challengeModel.setPrize(challenge.getMoneyAccept() * 2L);
        challengeModel.setBuyIn(challenge.getMoneyAccept() + challenge.getEnterFee());
        if (isAdded()) {
            dismiss();
            SelectBetForChallengeDialog.newInstance(challengeModel).show(getActivity().getSupportFragmentManager(), null);
            analyticsService.sendTrackEvent(TrackEventType.CHALLENGE_ACCEPTED);
        }
    }
    /**
     * Navigation is requested through the event bus with the first match's id and whether it is
     * live; this dialog stays open.
     */
    @OnClick(R.id.matchInfo)
    public void onMatchInfoClicked() {
        if (challenge == null || challenge.getMatches() == null || challenge.getMatches().size() == 0)
            return;

        MatchDetailsDataModel matchModel = challenge.getMatches().get(0);
        Bundle data = new Bundle();
        data.putInt("matchId", matchModel.getId());
        data.putBoolean("isLive", matchModel.getState() == MatchState.LIVE);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_DETAILS, data));
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        dismiss();
    }

    /**
     * Runs only after both the challenge and the profile have loaded. Outside PENDING it just
     * closes. While PENDING it also just closes if the opponent has no bet yet or the current user
     * already has one, since there is nothing to accept.
     */
    @OnClick(R.id.action_button)
    public void onActionClick() {
        if (challenge == null || profileModel == null) {
            return;
        }

        if (challenge.getState() != ChallengeState.PENDING) {
            dismiss();
        } else {
            ChallengeParticipant opponent = challenge.getOpponentForUser(userService.getShortProfile().getUserModel().getId());
            if (challenge.getState() == ChallengeState.PENDING && (opponent == null ||
                    opponent.getBets() == null || opponent.getBets().size() == 0)) {
                dismiss();
                return;
            }
            ChallengeParticipant currentUserParticipant = challenge.getCurrentParticipant(userService.getShortProfile().getUserModel().getId());
            if (currentUserParticipant != null &&
                    currentUserParticipant.getBets() != null && currentUserParticipant.getBets().size() > 0) {
                dismiss();
                return;
            }

            // Without a chosen bet, nothing is sent and the user is told to pick one first.
            if (selectedBet == null) {
                Toast.makeText(getContext(), R.string.select_bet_to_accept, Toast.LENGTH_SHORT).show();
            } else {
                if (profileModel == null)
                    return;
                // The buy-in plus the fee rate must fit the balance. For example, with a buy-in of
                // 100 and a fee of 0.1 the cost is 110, so a balance of 105 opens the shop instead
                // of sending anything.
                if (selectedBet.getBuyIn() * (1 + profileModel.getChallengeInfoModel().getChallengeFee()) >
                        userService.getShortProfile().getUserProgressModel().getMoneyBalance()) {
                    ShopDialogFragment.newInstance(ShopDialogFragment.Tab.PACKS, true, PurchasePlacement.CHALLENGE_BET_DIALOG).show(getActivity().getSupportFragmentManager(), null);
                } else {
                    // Shows the loading state until onChallengeAccepted restores it. The request
                    // carries state "accept" and the chosen bet's id, and it is sent for the
                    // chosen bet's challenge id.
                    progress.setVisibility(View.VISIBLE);
                    layoutGroup.setVisibility(View.INVISIBLE);
                    Bundle data = new Bundle();
                    data.putString("state", "accept");
                    data.putLong("grabbedBetId", selectedBet.getGrabbedBetId());
                    challengeActInteractor.load(onChallengeAccepted, selectedBet.getChallengeId(), data);
                }
            }
        }
    }

    /**
     * Only a successful fetch that arrives while the fragment is attached is kept. Until then,
     * onActionClick ignores clicks.
     */
    @Override
    public void onProfileFetched(FullUserProfileModel profile, Set<UserService.InfoKind> kinds, FetchStat stat) {
        if (stat != FetchStat.SUCCESS || !isAdded())
            return;
        profileModel = profile;
    }

    /**
     * Releases the bound views so that they are not held after the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
