/*
 * Fragment that shows one match's header: team logos and names, league, a score or time area that
 * depends on match state, a kick-off countdown, a live sub-score, a promo banner, a quiz button
 * and small indicators for comments, bets and stats. onViewCreated injects the services and then
 * starts several independent loads; each listener returns early if the fragment is no longer
 * active, then updates its own piece of the view. The match-details response and EventBus timer
 * messages received between onStart and onStop both go through updateScreen. updateScreen stores
 * the match that the promo, quiz and sub-score logic later read, so a callback that arrives before
 * it sees a null match. Clicks either post a NavigateMessage or switch tabs through the parent
 * MatchBottomNavigator.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.MatchTimerUpdateMessage;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.bus.SubScoreUpdateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.analytics.GetPromoBannerForMatchInteractor;
import org.dorvarel.model.remote.api.rest.analytics.TrackPromoClickInteractor;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.QuizAvailabilityInteractor;
import org.dorvarel.model.remote.api.rest.matches.stats.StatsHeaderInteractor;
import org.dorvarel.model.remote.api.rest.messaging.PublicChatInfoInteractor;
import org.dorvarel.model.remote.entity.bets.SubMatchModel;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsQuizAvailabilityModel;
import org.dorvarel.model.remote.entity.matches.stats.StatHeaderResponseModel;
import org.dorvarel.model.remote.entity.messaging.ChatInfoModel;
import org.dorvarel.model.remote.entity.promo.PromoBanner;
import org.dorvarel.model.remote.entity.promo.PromoLocation;
import org.dorvarel.model.remote.entity.subscription.SubscriptionType;
import org.dorvarel.services.analytics.FirebaseAnalyticsHelper;
import org.dorvarel.services.scores.SubscoreService;
import org.dorvarel.services.subscription.SubscriptionService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.dialogs.CheckDialog;
import org.dorvarel.ui.fragment.BaseTabFragment;
import org.dorvarel.ui.fragment.matches.details.MatchBottomNavigator;
import org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.QuizDialog;
import org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.quizDialogScreens.RewardButtonModel;
import org.dorvarel.ui.tour.TourHelper;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.PicassoHelper;
import org.dorvarel.utils.TooltipUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreSlide extends BaseTabFragment
        implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>, SubscriptionService.MatchSubscriptionsLoadListener {

    /**
     * Copies additionalArgs first and then writes "id", so an "id" key inside additionalArgs is
     * replaced by the match id. Other keys pass through unchanged, such as "participationId",
     * which onCreate reads.
     */
    public static ScoreSlide newInstance(int id, Bundle additionalArgs) {
        ScoreSlide fragment = new ScoreSlide();

        Bundle bundle = new Bundle();
        bundle.putAll(additionalArgs);
        bundle.putInt("id", id);

        fragment.setArguments(bundle);
        Log.d("CRASHTRANS", "NEW SCORE SLIDE!");
        return fragment;
    }

    /**
     * Runs pending fragment transactions first so the manager has settled before the dialog is
     * added. It returns without showing anything when the context is null or neither id is
     * positive. Any exception, including one from a null fragmentManager, is only logged. Unlike
     * the instance method of the same name, no dismiss listener is set here, so the slide is not
     * redrawn afterwards.
     */
    public static void showQuizDialog(Context context, int quizId, int participationId, FragmentManager fragmentManager) {

        try {
            fragmentManager.executePendingTransactions();
            if (context == null) return;
            if (quizId <= 0 && participationId <= 0) return;
            QuizDialog dialog = new QuizDialog(quizId, participationId);
            dialog.show(fragmentManager, "QuizDialog");
        } catch (Exception e) {
            Log.e("QuizDialog", "Error while showing quiz dialog, might be due to context");
        }

    }

    /**
     * Injected services are filled in by the component call in onViewCreated, not at construction,
     * so they are null before that point.
     */
    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;
    @Inject
    StatsHeaderInteractor statsHeaderInteractor;
    @Inject
    GetPromoBannerForMatchInteractor getPromoBannerForMatchInteractor;
    @Inject
    TrackPromoClickInteractor trackPromoClickInteractor;
    @Inject
    SubscriptionService subscriptionService;
    @Inject
    PublicChatInfoInteractor publicChatInfoInteractor;
    @Inject
    SubscoreService subscoreService;
    @Inject
    QuizAvailabilityInteractor quizAvailabilityInteractor;
    @Inject
    UserService userService;
    /**
     * Bound views are set by bindView in onCreateView and are used by every listener below.
     */
    @BindView(R.id.notifications)
    View notifications;

    @BindView(R.id.container)
    View container;
    @BindView(R.id.timeOrDate)
    TextView dateTime;
    @BindView(R.id.timeView)
    TextView timeView;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.subscore)
    TextView subscore;
    @BindView(R.id.scoreView)
    View scoreView;
    @BindView(R.id.homeImage)
    ImageView homeImage;
    @BindView(R.id.homeTeam)
    TextView homeTeam;
    @BindView(R.id.awayImage)
    ImageView awayImage;
    @BindView(R.id.awayTeam)
    TextView awayTeam;
    @BindView(R.id.leagueName)
    TextView leagueName;
    @BindView(R.id.sportIcon)
    ImageView sportIcon;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.kickOff)
    TextView kickOff;
    @BindView(R.id.banner)
    AppCompatTextView banner;
    @BindView(R.id.hasComments)
    View hasComments;
    @BindView(R.id.hasBets)
    View hasBets;
    @BindView(R.id.stats)
    View stats;
    @BindView(R.id.quiz_challenge_btn)
    ImageView quizChallengeBtn;


    @BindView(R.id.bets)
    View bets;
    @BindView(R.id.fans)
    View fans;
    @BindView(R.id.history)
    View history;
    private MatchBottomNavigator matchBottomNavigator;
    /**
     * Read from the "id" argument in onCreate; it is 0 when the fragment has no arguments. It keys
     * every interactor load.
     */
    private int matchId;
    /**
     * When positive, updateScreen wires the quiz button straight to this participation and skips
     * the availability request.
     */
    private int participationId;
    /**
     * Set only by updateScreen after its isActive check. The promo, quiz and sub-score logic read
     * it to decide by match state.
     */
    private MatchDetailsDataModel match;
    /**
     * Set by updateScreen before its isActive check, so it can be newer than match. It is null
     * until the first updateScreen call, which the notification click and subscription dialog rely
     * on.
     */
    private MatchDetailsDataModel currentMatch;

    private TourHelper tourHelper;

    /**
     * A null subscription list counts as zero and gives the empty-bell background. On failure the
     * icon is left as it was.
     */
    private final SubscriptionService.MatchSubscriptionsLoadListener onSubscriptionInfoListener = (subscriptions, success) -> {
        if (!isActive()) {
            return;
        }
        if (success) {
            int count = 0;
            if (subscriptions != null) {
                count = subscriptions.size();
            }
            updateNotificationIcon(count);
        }
    };


    /**
     * The stats shortcut is shown when any value in the response map is true. If the fetch fails,
     * the current visibility is kept.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<StatHeaderResponseModel, Integer> statHeaderListener
            = new BaseCachedSharedInteractor.OnFetchedListener<StatHeaderResponseModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<StatHeaderResponseModel, Integer> responseMessage) {
            if (!isActive()) return;

            if (responseMessage.getStat() == FetchStat.SUCCESS) {
                if (responseMessage.getModel().getResponse().containsValue(true)) {
                    stats.setVisibility(View.VISIBLE);
                } else {
                    stats.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * The failure check comes before isActive, but both simply return. A positive message count
     * shows the comments indicator and zero hides it.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ChatInfoModel, Long> publicChatListener
            = new BaseCachedSharedInteractor.OnFetchedListener<ChatInfoModel, Long>() {
        @Override
        public void onFetched(FetchedResponseMessage<ChatInfoModel, Long> responseMessage) {
            if (responseMessage.getStat() !=  FetchStat.SUCCESS) return;
            if (!isActive()) return;

            if (responseMessage.getModel().getMessageCount() > 0) {
                hasComments.setVisibility(View.VISIBLE);
            } else {
                hasComments.setVisibility(View.GONE);
            }
        }
    };

    /**
     * The banner is hidden when the fetch fails, the model is missing, or the match is known and
     * is neither LIVE nor SCHEDULED. Because && binds tighter than ||, the state test applies only
     * when match is non-null, so a banner that arrives before the match details can still be
     * shown. Only Header-location promos are displayed.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<PromoBanner, Long> onPromoFetchedListener
            = message -> {
        if (!isActive()) return;

        if (message.getStat() != FetchStat.SUCCESS || message.getModel() == null
        || match != null && match.getState() != MatchState.LIVE && match.getState() != MatchState.SCHEDULED) {
            banner.setVisibility(View.GONE);
            return;
        }

        if (message.getModel().getLocation() == PromoLocation.Header) {
            if (message.getModel().getDescription() != null) {
                banner.setVisibility(View.VISIBLE);
                banner.setText(Html.fromHtml(message.getModel().getDescription(), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
            } else {
                banner.setVisibility(View.GONE);
            }
            // The click listener is attached even when the description is null, but the banner is
            // hidden in that case. A null click URL makes the click do nothing.
            banner.setOnClickListener(view -> {
                if (message.getModel().getClickUrl() != null) {
                    try {
                        // The analytics event and the promo-click tracking run only after
                        // startActivity returns. If no activity can open the URL, the exception is
                        // sent to Crashlytics and neither is recorded.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(message.getModel().getClickUrl()));
                        startActivity(intent);

                        Bundle bundle = new Bundle();
                        bundle.putInt("matchId", matchId);
                        FirebaseAnalyticsHelper.addEvent(getContext(), FirebaseAnalyticsHelper.Event.CUSTOM_PROMO_CLICKED, bundle);
                        trackPromoClickInteractor.load(null, (long)matchId);
                    } catch (Exception ignore) {
                        FirebaseCrashlytics.getInstance().recordException(ignore);
                    }
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    };

    /**
     * Redraws from the last stored match and does not request match details again. Through
     * updateScreen it does request quiz availability again when there is no participationId, which
     * refreshes the button after a quiz dialog closes.
     */
    private void reload() {
        Log.d("RELOAD", "Try to reload");
        updateScreen(match);
    }

    /**
     * Decides whether the quiz button is shown. Any failed fetch hides it.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsQuizAvailabilityModel, Integer> quizModelOnFetchedListener
            = new BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsQuizAvailabilityModel, Integer>() {


        @Override
        public void onFetched(FetchedResponseMessage<MatchDetailsQuizAvailabilityModel, Integer> responseMessage) {
            if (!isActive()) {
                return;
            }
            if (responseMessage.getStat() != FetchStat.SUCCESS) {
                setQuizBtnInactive();
                return;
            }

            MatchDetailsQuizAvailabilityModel model = responseMessage.getModel();

            boolean startSoon = false;

            if (match != null && match.getDate() != null) {
                Long matchStart = DateHelper.getTimestamp(match.getDate());

                // hours until kick-off
                int diff = (int) ((matchStart - System.currentTimeMillis())/1000/60/60);
                startSoon = diff < 72;
            }

            // With && binding tighter than ||, the button is active when kick-off is soon and
            // either a participation already exists or the match is SCHEDULED with a quiz
            // available. An existing participation therefore keeps the button visible after
            // kick-off. If match or its date is null, startSoon stays false and the button is
            // hidden.
            if (model != null && startSoon && (match != null && match.getState() == MatchState.SCHEDULED && model.getAvailable() || model.getParticipation() != null)) {

                setQuizBtnActive(model);

            } else {

                setQuizBtnInactive();
            }

        }
    };

    /**
     * Compares the user's money balance with the minimum from RewardButtonModel. When the balance
     * is lower, it shows a toast that includes that minimum. Called only from the new-quiz click
     * path.
     */
    private boolean checkMinimumBalanceForQuizBtnAvailability() {

        boolean isMinimumBalance = userService.getShortProfile().getUserProgressModel().getMoneyBalance() >= RewardButtonModel.Companion.minimumBalance();

        if (!isMinimumBalance) {
            Toast.makeText(getContext(), getString(R.string.participation_create_error, RewardButtonModel.Companion.minimumBalance()), Toast.LENGTH_SHORT).show();
        }

        return isMinimumBalance;
    }

    /**
     * With an existing participation, a click opens the dialog for that participation with quizId
     * 0. Otherwise a click first checks the balance; if it is too low, the icon switches to the
     * not-available image and no dialog opens, and if it is enough, the dialog opens for the quiz
     * id.
     */
    private void setQuizBtnActive(@NonNull MatchDetailsQuizAvailabilityModel quizAvailability) {
        quizChallengeBtn.setVisibility(View.VISIBLE);
        quizChallengeBtn.setImageResource(R.drawable.quiz_challenge_available_ic);

        if (quizAvailability.getParticipation() != null) {
            quizChallengeBtn.setOnClickListener(view -> {
                showQuizDialog(getContext(), 0, quizAvailability.getParticipation().getId());
            });
        } else {
            quizChallengeBtn.setOnClickListener(view -> {
                boolean isMinimumBalance = checkMinimumBalanceForQuizBtnAvailability();
                if (!isMinimumBalance) {
                    quizChallengeBtn.setImageResource(R.drawable.quiz_challenge_not_available_ic);
                    return;
                }

                showQuizDialog(getContext(), quizAvailability.getId(), 0);});
        }
    }

    private void setQuizBtnInactive() {
        quizChallengeBtn.setVisibility(View.GONE);
    }

    /**
     * The parent fragment must implement MatchBottomNavigator and the host activity must implement
     * TourHelper, or these casts throw ClassCastException when the fragment is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchId = getArguments() != null ? getArguments().getInt("id") : 0;
        participationId = getArguments().containsKey("participationId") ? getArguments().getInt("participationId") : 0;
        matchBottomNavigator = (MatchBottomNavigator) getParentFragment();
        tourHelper = (TourHelper) getActivity();
    }

    /**
     * Returns without showing anything when the context is null or neither id is positive. On
     * dismiss it calls reload, so the header and quiz button are refreshed after the user finishes
     * or closes the quiz. The dialog uses the parent fragment manager.
     */
    public void showQuizDialog(Context context, int quizId, int participationId) {
        if (context == null) return;
        if (quizId <= 0 && participationId <= 0) return;

        try {
            QuizDialog dialog = new QuizDialog(quizId, participationId);
            dialog.setOnDismissListener(di -> reload());
            dialog.show(getParentFragmentManager(), "QuizDialog");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("QuizDialog", "Error while showing quiz dialog, might be due to context");
        }
    }

    /**
     * Injection has to happen before the loads below, because they use the injected interactors.
     * The content container stays hidden behind the progress view until onFetched receives a
     * successful match-details response.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("SLIDERTEST", "CREATED SCORE SLIDE");
        try {
            ((DorvaRelApp) Objects.requireNonNull(requireActivity()).getApplicationContext()).getComponent().inject(this);
        } catch (Exception e) {
            Log.d("ScoreSlide Creation", "Error while injecting component" + e.getMessage());
        }
        container.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        getPromoBannerForMatchInteractor.load(onPromoFetchedListener, (long) matchId);
        matchesDetailsRequestInteractor.load(this, matchId);
        statsHeaderInteractor.load(statHeaderListener, matchId);
        publicChatInfoInteractor.load(publicChatListener, (long) matchId);
        // Quiz availability is requested here and again by every updateScreen call when
        // participationId is not positive.
        quizAvailabilityInteractor.load(quizModelOnFetchedListener, matchId);
        subscriptionService.getMatchSubscriptions(matchId, onSubscriptionInfoListener);
    }

    /**
     * Binding happens here so the views exist before onViewCreated changes their visibility.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.slide_score, container, false);
        bindView(rootView);
        return rootView;
    }

    /**
     * The fragment is subscribed to EventBus only between onStart and onStop, so timer and
     * sub-score messages update the slide only while it is started.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The isRegistered check avoids registering twice, because EventBus throws when the same
     * subscriber is registered again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Each timer message redraws the whole header from the match it carries and also triggers
     * another quiz-availability request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdateMessage(MatchTimerUpdateMessage matchTimerUpdateMessage) {
        Log.d("UPDATE_MATCH", "MESSAGE GOT IN SCORE SLIDE");
        updateScreen(matchTimerUpdateMessage.getMatch());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdateSubscoreMessage(SubScoreUpdateMessage message) {
        updateSubscore(message.getMatch());
    }

    /**
     * Central redraw called by onFetched, reload and timer messages. It stores the match, fills
     * team and league data, then sets the time, score and banner according to the match state.
     */
    private void updateScreen(MatchDetailsDataModel match) {
        this.currentMatch = match;
        if (!isActive()) return;
        // Only non-finished matches make the bell visible here; for a FINISHED match it keeps
        // whatever visibility it had.
        if (currentMatch.getState() != MatchState.FINISHED) {
            notifications.setVisibility(View.VISIBLE);
        }
        this.match = match;
        PicassoHelper.with(getActivity())
                .setImageView(homeImage)
                .setImageUrl(match.getHomeTeam().getPhotoUrl())
                .load();
        PicassoHelper.with(getActivity())
                .setImageView(awayImage)
                .setImageUrl(match.getAwayTeam().getPhotoUrl())
                .load();
        homeTeam.setText(match.getHomeTeam().getName());
        awayTeam.setText(match.getAwayTeam().getName());

        // Resets the time styling and hides the kick-off line before the state switch, because an
        // earlier LIVE redraw may have applied the bold red badge from displayLive.
        timeView.setBackgroundColor(Color.TRANSPARENT);
        timeView.setTypeface(Typeface.DEFAULT);
        kickOff.setVisibility(View.GONE);

        PicassoHelper.with(getActivity())
                .setImageView(sportIcon)
                .setImageUrl(currentMatch.getSport().getPhotoUrl())
                .load();
        leagueName.setText(currentMatch.getLeague().getName());

        // Runs after this.match is assigned, so the LIVE check in updateSubscore uses the new
        // state.
        updateSubscore(subscoreService.getSubMatch());

        // States not handled by the switch keep the texts and visibilities from the previous
        // redraw.
        switch (match.getState()) {
            case FINISHED:
                dateTime.setText(R.string.match_finished_title);
                timeView.setText("");
                score.setVisibility(View.VISIBLE);
                score.setText(Html.fromHtml(FormatHelper.getCommonScore(
                        match.getScoreHome().floatValue(),
                        match.getScoreAway().floatValue(),
                        match.isOvertimed(),
                        ":"
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY));
                banner.setVisibility(View.GONE);
                break;
            case CANCELED:
                dateTime.setText(R.string.match_canceled);
                timeView.setText("");
                score.setVisibility(View.VISIBLE);
                score.setText(Html.fromHtml(FormatHelper.getCommonScore(
                        match.getScoreHome().floatValue(),
                        match.getScoreAway().floatValue(),
                        match.isOvertimed(),
                        ":"
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY));
                notifications.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                break;
            case LIVE:
                // A known period is shown as the headline. A null or "0" minute shows the LIVE
                // badge; otherwise the minute gets an apostrophe, so "67" becomes "67'".
                if (match.getCurrentPeriod() != null) {
                    dateTime.setText(match.getCurrentPeriod());
                    if (match.getCurrentTime() == null || match.getCurrentTime().equals("0")) {
                        displayLive();
                    } else {
                        timeView.setText(String.format("%s'", match.getCurrentTime()));
                    }
                } else {
                    dateTime.setText(DateHelper.getTime(match.getDate()));
                    displayLive();
                }
                notifications.setVisibility(View.VISIBLE);
                score.setVisibility(View.VISIBLE);
                // Parses dates with a numeric offset, such as "2020-01-01T18:00:00+0000". If a
                // LIVE match's start time is still in the future, "vs" is shown instead of the
                // score. If parsing fails, matchDate stays null and the score is shown.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                Date matchDate = null;
                try {
                    matchDate = simpleDateFormat.parse(match.getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (matchDate != null && matchDate.getTime() > System.currentTimeMillis()) {
                    score.setText("vs");
                } else {
                    score.setText(Html.fromHtml(FormatHelper.getCommonScore(
                            match.getScoreHome().floatValue(),
                            match.getScoreAway().floatValue(),
                            match.isOvertimed(),
                            ":"
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
                break;
            case SCHEDULED:
                dateTime.setText(DateHelper.getDate(match.getDate()));
                timeView.setText(DateHelper.getTime(match.getDate()));
                score.setVisibility(View.GONE);
                // Whole seconds until kick-off, passed to the min/hour/day formatter. For example,
                // a kick-off 90 minutes away gives 5400.
                int remainSeconds = (int) ((DateHelper.getTimestamp(match.getDate()) - System.currentTimeMillis())/1000);
                kickOff.setVisibility(View.VISIBLE);
                kickOff.setText(
                        getString(
                                R.string.kick_off_in,
                                DateHelper.formatMinHourDay(remainSeconds, requireActivity())
                        )
                );
                notifications.setVisibility(View.VISIBLE);
                break;
            case PROCESSING:
                if (match.getCurrentPeriod() != null) {
                    dateTime.setText(match.getCurrentPeriod());
                    if (match.getCurrentTime() == null || match.getCurrentTime().equals("0")) {
                        displayLive();
                    } else {
                        timeView.setText(String.format("%s'", match.getCurrentTime()));
                    }
                } else {
                    dateTime.setText(DateHelper.getTime(match.getDate()));
                    displayLive();
                }
                score.setVisibility(View.VISIBLE);
                score.setText(Html.fromHtml(FormatHelper.getCommonScore(
                        match.getScoreHome().floatValue(),
                        match.getScoreAway().floatValue(),
                        match.isOvertimed(),
                        ":"
                ), HtmlCompat.FROM_HTML_MODE_LEGACY));
                notifications.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                break;
        }
        // The bets indicator is shown only when the match reports at least one bet.
        if (match.getBets() > 0) {
            hasBets.setVisibility(View.VISIBLE);
        } else {
            hasBets.setVisibility(View.GONE);
        }

        // A known participation wires the button directly to that participation's dialog.
        // Otherwise availability is fetched again and quizModelOnFetchedListener decides whether
        // the button is shown.
        if (participationId > 0) {
            quizChallengeBtn.setImageResource(R.drawable.quiz_challenge_available_ic);
            quizChallengeBtn.setOnClickListener(view -> {
                showQuizDialog(getContext(), 0,participationId);
            });
        } else {
            quizAvailabilityInteractor.load(quizModelOnFetchedListener, matchId);
        }

    }

    /**
     * The sub-score is shown only for a LIVE stored match with a current sub-match. Each side is
     * formatted by FormatHelper and joined with a colon, for example "2:1". In any other case it
     * is hidden.
     */
    private void updateSubscore(@Nullable SubMatchModel subMatch) {
        if (subMatch != null && match != null && match.getState() == MatchState.LIVE) {
            subscore.setVisibility(View.VISIBLE);
            String subscoreText = String.format(
                    "%s:%s",
                    FormatHelper.getScoreFormatted(subMatch.getScoreHome()),
                    FormatHelper.getScoreFormatted(subMatch.getScoreAway())
            );
            subscore.setText(subscoreText);
        } else {
            subscore.setVisibility(View.GONE);
        }
    }

    /**
     * The tooltip appears only when the stored match ended in overtime; otherwise the click does
     * nothing.
     */
    @OnClick(R.id.score)
    public void onScoreClick(View v) {
        if (match != null && match.isOvertimed()) {
            TooltipUtil.displayTooltip(v, getString(R.string.match_finished_in_overtime), 2000);
        }
    }

    /**
     * Reads the sub-match from the service at click time, not from the last drawn value, and shows
     * its name.
     */
    @OnClick(R.id.subscore)
    public void onSubscoreClick(View v) {
        SubMatchModel subMatch = subscoreService.getSubMatch();
        if (subMatch != null) {
            TooltipUtil.displayTooltip(v, subMatch.getName(), 2000);
        }
    }


    /**
     * Match-details callback. A success swaps the progress view for the content and redraws. A
     * failure keeps the progress view and shows a toast.
     */
    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> responseMessage) {
        Log.d("SLIDERTEST", "SCORE SLIDE GOT MATCH");
        if (!isActive()) {
            Log.d("SLIDERTEST", "SCORE SLIDE NOT ADDED");
            return;
        }

        if (responseMessage.getStat() == FetchStat.SUCCESS) {
            Log.d("UPDATE_MATCH", "SCORE SLIDE FETCHED");
            progress.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            updateScreen(responseMessage.getModel().getMatchInfo().getMatch());
        } else {
            Toast.makeText(getActivity(), R.string.invalid_server_response, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses currentMatch, so the league name is available even before match is set.
     */
    @OnClick(R.id.leagueName)
    public void onLeagueNameClick(View v) {
        if (currentMatch != null && currentMatch.getLeague() != null) {
            TooltipUtil.displayTooltip(v, currentMatch.getLeague().getName());
        }
    }

    /**
     * Posts a team-details navigation with the home team's id under "id". It does nothing until a
     * match has been drawn.
     */
    @OnClick(R.id.homeImage)
    public void onHomeClick() {
        if (match == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("id", match.getHomeTeam().getId());
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.TEAM_DETAILS, bundle));
    }

    /**
     * Same as the home logo, but with the away team's id.
     */
    @OnClick(R.id.awayImage)
    public void onAwayClick() {
        if (match == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("id", match.getAwayTeam().getId());
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.TEAM_DETAILS, bundle));
    }

    /**
     * Loads the current subscriptions; onMatchSubscriptionsGot then opens the selection dialog. It
     * relies on currentMatch having been set by updateScreen.
     */
    @OnClick(R.id.notifications)
    public void onNotificationsClick() {
        subscriptionService.getMatchSubscriptions(currentMatch.getId(), this);
    }

    /**
     * The tab buttons switch the parent's bottom navigation rather than posting EventBus messages.
     */
    @OnClick(R.id.history)
    public void onHistoryClick() {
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

    /**
     * Posts the stats navigation with the match id under "matchId", not "id".
     */
    @OnClick(R.id.stats)
    public void onStatsClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.MATCH_STATS, bundle));
    }

    /**
     * The background resource must be set before getBackground is read. The cast requires that
     * drawable to be a GradientDrawable, which is then tinted red.
     */
    private void displayLive() {
        timeView.setTypeface(Typeface.DEFAULT_BOLD);
        timeView.setBackgroundResource(R.drawable.betlist_live_shape);
        timeView.setText(R.string.live);
        ((GradientDrawable) timeView.getBackground()).setColor(getActivity().getResources().getColor(R.color.item_my_bets_color_red));
    }

    /**
     * Response to the bell click. On success it builds a checkbox dialog with the current
     * subscriptions preselected; the match-start option is offered only when the match is not
     * LIVE. On failure nothing is shown.
     */
    @Override
    public void onMatchSubscriptionsGot(List<SubscriptionType> subscriptions, boolean success) {
        if (!isActive()) return;

        if (success) {
            CheckDialog.Builder builder = new CheckDialog.Builder<>(getActivity());
            if (currentMatch.getState() != MatchState.LIVE) {
                builder.addItem(SubscriptionType.START, getString(R.string.notification_match_started));
            }
            builder.addItem(SubscriptionType.SCORE,   getString(R.string.notification_score_changed))
                    .addItem(SubscriptionType.FINISH, getString(R.string.notification_match_finished))
                    .title(getString(R.string.notification_check))
                    .firstButtonTitle(getString(R.string.ok))
                    .secondButtonTitle(getString(R.string.cancel))
                    .firstButtonEnabled(true)
                    .secondButtonEnabled(true)
                    .setAutoDismiss(true)
                    .currentChecked(subscriptions)
                    .setOnSecondButtonClickListener(new CheckDialog.OnCheckDialogButtonClickListener<SubscriptionType>() {
                        // Cancel keeps the existing subscriptions and does nothing else.
                        @Override
                        public void onClick(Collection<SubscriptionType> subscriptions) {
                        }
                    })
                    .setOnFirstButtonClickListener(new CheckDialog.OnCheckDialogButtonClickListener<SubscriptionType>() {
                        @Override
                        public void onClick(Collection<SubscriptionType> subscriptions) {
                            // OK updates the bell icon from the number of checked items and sends
                            // a list copy of the selection as the new subscriptions for
                            // currentMatch.
                            int count = 0;
                            if (subscriptions != null) {
                                count = subscriptions.size();
                            }
                            updateNotificationIcon(count);
                            subscriptionService.updateMatchSubscriptions(
                                    currentMatch.getId(),
                                    new ArrayList<>(subscriptions)
                            );
                        }
                    }).build().show();
        }
    }

    /**
     * Any positive count shows the selected bell background; zero shows the empty one.
     */
    private void updateNotificationIcon(int count) {
        if (count > 0) {
            notifications.setBackgroundResource(org.dorvarel.R.drawable.notification_selected_button_selector);
        } else {
            notifications.setBackgroundResource(org.dorvarel.R.drawable.notification_empty_button_selector);
        }
    }

    /**
     * Adds nothing beyond the superclass behavior.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
