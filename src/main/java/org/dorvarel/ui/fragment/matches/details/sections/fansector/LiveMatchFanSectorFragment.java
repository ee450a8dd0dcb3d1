/*
 * Shows a match's fan statistics (likes, comments, bets, views, reposts) and offers liking,
 * sharing and navigation to comments or placed bets. Match details are loaded through the details
 * interactor after injection in onViewCreated, and timer messages from the event bus arrive while
 * the fragment is started. Both paths feed updateScreen, which refreshes the labels, remembers the
 * model for sharing and state saving, and starts a comment count fetch. Likes are shown
 * optimistically on click and then corrected by the like response. The counters are saved to the
 * instance state and restored when the view is recreated.
 */
package org.dorvarel.ui.fragment.matches.details.sections.fansector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.MatchTimerUpdateMessage;
import org.dorvarel.bus.NavigateMatchPlacedBetsMessage;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.bus.ShareMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.matches.like.MatchPostLikeInteractor;
import org.dorvarel.model.remote.api.rest.messaging.PublicChatInfoInteractor;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.entity.matches.like.PostLikeModel;
import org.dorvarel.model.remote.entity.messaging.ChatInfoModel;
import org.dorvarel.ui.fragment.BaseFragment;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.InviteHelper;
import org.dorvarel.utils.StateManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveMatchFanSectorFragment extends BaseFragment implements BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer> {

    /**
     * Match id read from the arguments in onCreate. It is passed to the details load, the like
     * request and the comments navigation.
     */
    private int id;
    @BindView(R.id.likeIcon)
    ImageView likeIcon;
    @BindView(R.id.commentIcon)
    ImageView commentIcon;
    @BindView(R.id.betIcon)
    ImageView betIcon;
    @BindView(R.id.likes)
    TextView likes;
    @BindView(R.id.comments)
    TextView comments;
    @BindView(R.id.reposts)
    TextView reposts;
    @BindView(R.id.bets)
    TextView bets;
    /**
     * Like state last reported by the server, through details or a successful like response. It is
     * not changed by the click itself, so it can restore the icon when a like request fails.
     */
    private boolean liked;
    @BindView(R.id.views)
    TextView views;
    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

    @Inject
    PublicChatInfoInteractor publicChatInfoInteractor;

    @Inject
    MatchPostLikeInteractor matchPostLikeInteractor;

    /**
     * Ignores responses that arrive once the fragment is no longer active, so no view is touched
     * after teardown. Otherwise it calls invalidate on the details interactor for every response,
     * successful or not, before looking at the status.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<PostLikeModel, Integer> matchPostLikedListener = new BaseCachedSharedInteractor.OnFetchedListener<PostLikeModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<PostLikeModel, Integer> responseMessage) {
            if (!isActive()) {
                return;
            }
            matchesDetailsRequestInteractor.invalidate();
            if (responseMessage.getStat() == FetchStat.SUCCESS) {
                // Only a successful response changes liked and the like count; the icon follows
                // the server's answer, not the optimistic flip.
                liked = responseMessage.getModel().getMatch().isLiked();
                if (liked) {
                    likeIcon.setImageResource(R.drawable.my_like);
                } else {
                    likeIcon.setImageResource(R.drawable.like);
                }
                likes.setText(String.valueOf(responseMessage.getModel().getMatch().getLikes()));
            } else {
                // On failure liked is still the pre-click value, so this puts back the icon that
                // onLikeClick flipped.
                likeIcon.setImageResource(liked ? R.drawable.my_like : R.drawable.like);
            }
        }
    };

    /**
     * Fills the comment counter from the chat message count for the match. A failed fetch leaves
     * the previous text, whether that is the restored value or the layout default.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ChatInfoModel, Long> onCommentCountFetched = new BaseCachedSharedInteractor.OnFetchedListener<ChatInfoModel, Long>() {
        @Override
        public void onFetched(FetchedResponseMessage<ChatInfoModel, Long> response) {
            if (response.getStat() == FetchStat.SUCCESS) {
                if (!isActive()) {
                    return;
                }
                comments.setText(String.valueOf(response.getModel().getMessageCount()));
            }
        }
    };

    /**
     * The id goes into the arguments bundle rather than a field, so it is still available when the
     * system recreates the fragment and onCreate reads it again.
     */
    public static LiveMatchFanSectorFragment newInstance(int id) {
        LiveMatchFanSectorFragment f = new LiveMatchFanSectorFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here rather than in onCreate. It still runs before onActivityCreated,
        // which is the first place the injected interactors are used.
        DorvaRelApp app = (DorvaRelApp) getActivity().getApplicationContext();
        app.getComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The Context parameter is not used; the load uses only the match id and reports to this
     * fragment's onFetched.
     */
    public void loadInfo(Context c) {
        matchesDetailsRequestInteractor.load(this, id);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            // Trimming runs after super has written its own state and before the counters are
            // added.
            StateManager.clearIfTooLarge(outState);

            Log.d("FANTEST", "SAVING STATE");
            // Until the first updateScreen there is no match, so only the superclass state is
            // saved and the restore path shows zeros.
            if (currentMatch == null) {
                return;
            }
            
            // These five keys are the ones onCreateView reads back with getInt. The comments value
            // saved here is the match's own count, not the chat count that updateScreen displays.
            StateManager.safeSaveInstanceState(outState, "comments", currentMatch.getComments());
            StateManager.safeSaveInstanceState(outState, "likes", currentMatch.getLikes());
            StateManager.safeSaveInstanceState(outState, "views", currentMatch.getViews());
            StateManager.safeSaveInstanceState(outState, "bets", currentMatch.getBets());
            StateManager.safeSaveInstanceState(outState, "reposts", currentMatch.getReposts());
        } catch (Exception e) {
            // Any failure while saving empties the whole bundle, including what super stored,
            // rather than leaving it half written.
            outState.clear();
        }
    }

    /**
     * Null until the first successful details load or timer message. Saving and sharing both check
     * it first.
     */
    private MatchDetailsDataModel currentMatch;

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.likeMatch)
    public void onLikeClick() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_click);
        // Flip the icon right away; the server response sets the final state.
        if (liked) {
            likeIcon.setImageResource(R.drawable.like);
        } else {
            likeIcon.setImageResource(R.drawable.my_like);
        }
        likeIcon.startAnimation(anim);
        // The like interactor is invalidated before each load. The response goes to
        // matchPostLikedListener rather than to this fragment's onFetched.
        matchPostLikeInteractor.invalidate();
        matchPostLikeInteractor.load(matchPostLikedListener, id);
    }

    @OnClick(R.id.commentsContainer)
    public void commentsContainerClick() {
        Bundle b = new Bundle();
        b.putInt("matchId", id);
        // Sends the match id under "matchId" and leaves the actual navigation to whatever handles
        // the event.
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.COMMENTS_MATCH, b));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read once per fragment instance. A fragment created without the "id" argument
        // gets 0 from getInt.
        id = getArguments().getInt("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fans_sector, container, false);
        // Must run before the restore branch below, which writes to the bound text views.
        bindView(v);
        Log.d("FANTEST", "FAN CREATED VIEW");
        if (savedInstanceState != null) {
            Log.d("FANTEST", "RESTORING STATE");

            // Missing keys fall back to 0, so a bundle saved without a match shows zeros.
            comments.setText(String.valueOf(savedInstanceState.getInt("comments", 0)));
            bets.setText(String.valueOf(savedInstanceState.getInt("bets", 0)));
            likes.setText(String.valueOf(savedInstanceState.getInt("likes", 0)));
            // Views and reposts get a localized label plus a space, so a restored views value of
            // 12 displays as the label followed by " 12".
            views.setText(String.format(Locale.getDefault(), "%s %d", getString(R.string.info_views), savedInstanceState.getInt("views", 0)));
            reposts.setText(String.format(Locale.getDefault(), "%s %d", getString(R.string.info_reposts), savedInstanceState.getInt("reposts", 0)));
        } else {
            Log.d("FANTEST", "NO SAVED STATE");
        }
        return v;
    }

    /**
     * Assumes currentMatch is set; its only caller, shareMatch, checks that first. Scheduled
     * matches share their date. Live matches use the live text with the score, and every other
     * state falls to the finished text with the score.
     */
    private String getMatchMessage() {
        String s;
        if (currentMatch.getState() == MatchState.SCHEDULED) {
            s = getString(R.string.match_share,
                    currentMatch.getHomeTeam().getName(),
                    currentMatch.getAwayTeam().getName(),
                    DateHelper.getDate(currentMatch.getDate()));
        } else if (currentMatch.getState() == MatchState.LIVE) {
            s = getString(R.string.match_share_live,
                    currentMatch.getHomeTeam().getName(),
                    currentMatch.getAwayTeam().getName(),
                    FormatHelper.getScoreFormatted(currentMatch.getScoreHome().floatValue()),
                    FormatHelper.getScoreFormatted(currentMatch.getScoreAway().floatValue()));
        } else {
            s = getString(R.string.match_share_finished,
                    currentMatch.getHomeTeam().getName(),
                    currentMatch.getAwayTeam().getName(),
                    FormatHelper.getScoreFormatted(currentMatch.getScoreHome().floatValue()),
                    FormatHelper.getScoreFormatted(currentMatch.getScoreAway().floatValue()));
        }
        return s;
    }

    private void shareMatch(ShareMessage.Target target, ShareMessage.Res res) {
        // Share buttons do nothing until match data has arrived.
        if (currentMatch == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", currentMatch.getId());
        bundle.putString("msg", getMatchMessage());
        EventBus.getDefault().post(new ShareMessage(target)
                .setLinkType(InviteHelper.LinkType.MATCH)
                .setBundle(bundle)
                .setRes(res));
    }

    @OnClick({R.id.bets, R.id.betIcon})
    public void onBetsClick() {
        EventBus.getDefault().post(new NavigateMatchPlacedBetsMessage());
    }

    @OnClick(R.id.facebook)
    public void onFacebookClick() {
        shareMatch(ShareMessage.Target.FACEBOOK, ShareMessage.Res.SQUARE);
    }

    @OnClick(R.id.vk)
    public void onVKClick() {
        shareMatch(ShareMessage.Target.VK, ShareMessage.Res.WIDE);
    }

    @OnClick(R.id.email)
    public void onEmailClick() {
        // The email button shares through the FIREBASE target with the wide image variant.
        shareMatch(ShareMessage.Target.FIREBASE, ShareMessage.Res.WIDE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadInfo(getActivity());
    }

    /**
     * Delivered on the main thread, so updateScreen can touch the views. Messages are received
     * only between onStart and onStop, and are dropped when the fragment is not active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdateMessage(MatchTimerUpdateMessage matchTimerUpdateMessage) {
        Log.d("UPDATE_MATCH", "GOT MESSAGE IN FAN SECTOR");
        if (isActive()) {
            updateScreen(matchTimerUpdateMessage.getMatch());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The isRegistered checks make start and stop safe to repeat, since EventBus rejects
        // registering the same subscriber twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void updateScreen(MatchDetailsDataModel model) {
        Log.d("UPDATE_MESSAGE", "UPDATING FAN SECTOR SCREEN");
        // Stored before the labels change so later shares and saves use this model.
        currentMatch = model;
        bets.setText(String.valueOf(model.getBets()));
        likes.setText(String.valueOf(model.getLikes()));
        views.setText(String.format(Locale.getDefault(), "%s %d", getString(R.string.info_views), model.getViews()));
        reposts.setText(String.format(Locale.getDefault(), "%s %d", getString(R.string.info_reposts), model.getReposts()));
        // Each update, including every timer message, starts a fresh comment count fetch keyed by
        // the match id as a long.
        publicChatInfoInteractor.load(onCommentCountFetched, model.getId().longValue());

        liked = model.isLiked();
        if (liked) {
            likeIcon.setImageResource(R.drawable.my_like);
        } else {
            likeIcon.setImageResource(R.drawable.like);
        }
    }

    @Override
    public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> response) {
        if (!isActive()) {
            return;
        }
        // On failure the screen keeps its current values and the user only sees a short toast.
        if (response.getStat() != FetchStat.SUCCESS) {
            Log.d("FANTEST", "MFS ERROR!");
            Toast.makeText(getActivity(), R.string.invalid_server_response, Toast.LENGTH_SHORT).show();
            return;
        }
        // The match model sits two levels down, under the match info of the response.
        updateScreen(response.getModel().getMatchInfo().getMatch());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads make the same call, so the menu flag ends up the same whichever
        // one the framework invokes.
        this.setControllingMenus(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.setControllingMenus(false);
    }
}
