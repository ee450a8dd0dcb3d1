/*
 * Shows a header card for one match. When its view is created it starts three loads: the match
 * details, the public chat summary and the user's notification subscriptions. It then fills the
 * league, venue, kick-off and status texts from the details reply. The match id goes from
 * newInstance through the fragment arguments into matchId, which keys every load. currentMatch is
 * set by the details callback and is read later by the notifications click and the subscription
 * dialog. Clicks on history, fans and bets go to the parent fragment, which must implement
 * MatchBottomNavigator.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.messaging.PublicChatInfoInteractor;
import org.dorvarel.model.remote.entity.SportsHelper;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.entity.messaging.ChatInfoModel;
import org.dorvarel.model.remote.entity.subscription.SubscriptionType;
import org.dorvarel.services.subscription.SubscriptionService;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.dialogs.CheckDialog;
import org.dorvarel.ui.fragment.BaseTabFragment;
import org.dorvarel.ui.fragment.matches.details.MatchBottomNavigator;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.PicassoHelper;

/**
 * The fragment is itself the listener for the details fetch and for the subscription reply that
 * opens the notification dialog; the icon-only subscription reply goes to a separate listener
 * field.
 */
public class NewSportsScoreSlide extends BaseTabFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>,
        SubscriptionService.MatchSubscriptionsLoadListener {

    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;
    @BindView(R.id.leagueName)
    TextView leagueName;
    @BindView(R.id.arenaInfo)
    TextView arenaInfo;
    @BindView(R.id.sportIcon)
    ImageView sportIcon;
    @BindView(R.id.hasBets)
    View hasBets;
    @BindView(R.id.hasComments)
    View hasComments;
    @BindView(R.id.kickOff)
    TextView kickOff;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.notifications)
    View notifications;
    @BindView(R.id.raceStatus)
    TextView raceState;
    @Inject
    SubscriptionService subscriptionService;
    @Inject
    PublicChatInfoInteractor publicChatInfoInteractor;

    /**
     * Read once from the arguments in onCreate and used as the key for all three loads started in
     * onViewCreated.
     */
    private int matchId;
    private MatchBottomNavigator matchBottomNavigator;
    /**
     * Null until the first successful details reply, and still null when that reply has no match;
     * every later successful reply replaces it.
     */
    private MatchDetailsDataModel currentMatch;

    /**
     * Held in a final field so the same listener object is passed to each chat info load. Only a
     * successful reply while the fragment is active changes the comments marker; a failed reply
     * leaves its visibility as it was.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ChatInfoModel, Long> publicChatListener =
            new BaseCachedSharedInteractor.OnFetchedListener<ChatInfoModel, Long>() {
                @Override
                public void onFetched(FetchedResponseMessage<ChatInfoModel, Long> responseMessage) {
                    if (responseMessage.getStat() == FetchStat.SUCCESS && isActive()) {
                        // A count of 0 hides the marker; any positive count, such as 3, shows it.
                        if (responseMessage.getModel().getMessageCount() > 0) {
                            hasComments.setVisibility(View.VISIBLE);
                        } else {
                            hasComments.setVisibility(View.GONE);
                        }
                    }
                }
            };

    /**
     * Puts the id into the arguments bundle instead of a constructor parameter, so the value is
     * still there when the system recreates the fragment through its no-argument constructor.
     */
    public static NewSportsScoreSlide newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        NewSportsScoreSlide fragment = new NewSportsScoreSlide();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same "id" key that newInstance wrote, so the fragment must be created through
        // newInstance or given equal arguments.
        matchId = getArguments().getInt("id");
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        // The cast requires the parent fragment to implement MatchBottomNavigator; if it does not,
        // the fragment fails here rather than at the first tab click.
        matchBottomNavigator = (MatchBottomNavigator) getParentFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_new_sports_score, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the lines below and every later callback use the bound
        // view fields.
        bindView(view);
        // Shows the spinner and hides the content until a details reply arrives; only a successful
        // reply swaps them back.
        progress.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        matchesDetailsRequestInteractor.load(this, matchId);
        publicChatInfoInteractor.load(publicChatListener, (long) matchId);
        // onSubscriptionInfoListener is declared further down, but field initializers run when the
        // fragment is constructed, so it is already set here. This reply only updates the icon.
        subscriptionService.getMatchSubscriptions(matchId, onSubscriptionInfoListener);
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> responseMessage) {
        // A failed reply, or one that arrives while the fragment is not active, is ignored and the
        // spinner stays.
        if (responseMessage.getStat() == FetchStat.SUCCESS && isActive()) {
            // The swap happens before the null check, so a reply without a match still shows the
            // content area, unfilled.
            progress.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            currentMatch = responseMessage.getModel().getMatchInfo().getMatch();
            if (currentMatch == null) {
                return;
            }
            // Notifications are offered for every state except FINISHED.
            if (currentMatch.getState() != MatchState.FINISHED) {
                notifications.setVisibility(View.VISIBLE);
            } else {
                notifications.setVisibility(View.GONE);
            }
            PicassoHelper.with(getActivity())
                    .setImageView(sportIcon)
                    .setImageUrl(currentMatch.getSport().getPhotoUrl())
                    .load();
            leagueName.setText(currentMatch.getLeague().getName());
            arenaInfo.setText(currentMatch.getHomeTeam().getName());
            // The default text joins date and time with a comma; the SCHEDULED branch below
            // replaces it with a countdown.
            kickOff.setText(String.format(Locale.getDefault(), "%s, %s",
                    DateHelper.getDate(currentMatch.getDate()), DateHelper.getTime(currentMatch.getDate())));
            // The generic status text for this sport and state; displayLive replaces it for LIVE
            // matches.
            raceState.setText(SportsHelper.getStatusForMatchState(
                    getActivity(), currentMatch.getSport().getId(), currentMatch.getState()));
            if (currentMatch.getState() == MatchState.SCHEDULED) {
                // Time left is the match timestamp minus now, divided by 1000. With both in
                // milliseconds, a match 90 minutes away gives 5,400,000 / 1000 = 5400 seconds. A
                // start time already past gives a negative number.
                int timeInSeconds =
                        (int) ((DateHelper.getTimestamp(currentMatch.getDate()) - System.currentTimeMillis()) / 1000);
                kickOff.setText(getString(R.string.kick_off_in, DateHelper.formatMinHourDay(timeInSeconds, getActivity())));
            } else if (currentMatch.getState() == MatchState.LIVE) {
                displayLive();
            }
        }
    }

    /**
     * Restyles the status label as a live badge with bold text, the live shape and a red fill. The
     * recolouring casts the new background, so that drawable resource must inflate as a
     * GradientDrawable.
     */
    private void displayLive() {
        raceState.setTypeface(Typeface.DEFAULT_BOLD);
        raceState.setBackgroundResource(R.drawable.betlist_live_shape);
        raceState.setText(R.string.live);

        ((GradientDrawable) raceState.getBackground())
                .setColor(getActivity().getResources().getColor(R.color.item_my_bets_color_red));
    }

    @OnClick(R.id.notifications)
    public void onNotificationsClick() {
        // Loads the subscriptions again with the fragment as listener, so the reply opens the
        // choice dialog instead of only updating the icon. This uses currentMatch, which is set
        // only by a details reply.
        subscriptionService.getMatchSubscriptions(currentMatch.getId(), this);
    }

    @OnClick(R.id.history)
    public void onHistoryClick() {
        // The history, fans and bets clicks all go through the navigator taken from the parent in
        // onCreate.
        matchBottomNavigator.navigate(TabMenuItem.HISTORY);
    }

    @OnClick(R.id.fans)
    public void onFansClick() {
        matchBottomNavigator.navigate(TabMenuItem.FANS);
    }

    @OnClick(R.id.bets)
    public void onBetsClick() {
        matchBottomNavigator.navigate(TabMenuItem.BET_HISTORY);
    }

    @Override
    public void onMatchSubscriptionsGot(List<SubscriptionType> currentSubscriptionsList, boolean success) {
        // A reply that arrives after the fragment stopped being active is dropped, and a failed
        // load shows no dialog.
        if (!isActive()) {
            return;
        }
        if (success) {
            final CheckDialog.Builder builder = new CheckDialog.Builder<SubscriptionType>(getActivity());
            // The match-started option is left out while the match is live; the score and finish
            // options are always offered.
            if (currentMatch.getState() != MatchState.LIVE) {
                builder.addItem(SubscriptionType.START, getString(R.string.notification_match_started));
            }
            // The current subscriptions start out checked. OK sends the checked set, and Cancel
            // changes nothing.
            builder.addItem(SubscriptionType.SCORE, getString(R.string.notification_score_changed))
                    .addItem(SubscriptionType.FINISH, getString(R.string.notification_match_finished))
                    .title(getString(R.string.notification_check))
                    .firstButtonTitle(getString(R.string.ok))
                    .secondButtonTitle(getString(R.string.cancel))
                    .firstButtonEnabled(true)
                    .secondButtonEnabled(true)
                    .setAutoDismiss(true)
                    .currentChecked(currentSubscriptionsList)
                    .setOnSecondButtonClickListener(new CheckDialog.OnCheckDialogButtonClickListener<SubscriptionType>() {
                        @Override
                        public void onClick(Collection<SubscriptionType> taskTypes) {
                            // Cancelling keeps the current subscriptions.
                        }
                    })
                    .setOnFirstButtonClickListener(new CheckDialog.OnCheckDialogButtonClickListener<SubscriptionType>() {
                        @Override
                        public void onClick(Collection<SubscriptionType> taskTypes) {
                            // A null selection counts as zero. The icon is updated at once, before
                            // the update request is sent.
                            updateNotificationIcon(taskTypes != null ? taskTypes.size() : 0);
                            subscriptionService.updateMatchSubscriptions(currentMatch.getId(), new ArrayList<>(taskTypes));
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Any count above zero shows the selected background, and zero shows the empty one; for
     * example, 2 checked types give the selected background.
     */
    private void updateNotificationIcon(int size) {
        if (size > 0) {
            notifications.setBackgroundResource(R.drawable.notification_selected_button_selector);
        } else {
            notifications.setBackgroundResource(R.drawable.notification_empty_button_selector);
        }
    }

    /**
     * Used only by the load in onViewCreated; it refreshes the icon from the stored subscriptions
     * without opening a dialog.
     */
    private final SubscriptionService.MatchSubscriptionsLoadListener onSubscriptionInfoListener =
            new SubscriptionService.MatchSubscriptionsLoadListener() {
        @Override
        public void onMatchSubscriptionsGot(List<SubscriptionType> currentSubscriptionsList, boolean success) {
            if (!isActive()) {
                return;
            }
            if (success) {
                // A null list is treated like an empty one and shows the empty icon.
                updateNotificationIcon(currentSubscriptionsList != null ? currentSubscriptionsList.size() : 0);
            }
        }
    };

}
