/*
 * Shows the public chat of one match: a header with both team names, the date, the score and the
 * team icons, above the message list that BaseMessagingFragment runs and this class feeds through
 * loadNext and sendMessage. newInstance stores the chat id in the arguments. onCreate injects
 * dependencies and builds the ReactionsPopup, and onViewCreated requests the match details and
 * wires the adapter listeners. A context-menu call on a row opens the popup keyed by the row's
 * adapter position. The chosen or cleared reaction is then posted with that position as request
 * id, so the reply can update the same row.
 */
package org.dorvarel.ui.fragment.messaging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.messaging.DeleteReactionToMessageInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetAllReactionsInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetPublicChatMessagesInteractor;
import org.dorvarel.model.remote.api.rest.messaging.PostReactionToMessageInteractor;
import org.dorvarel.model.remote.api.rest.messaging.SendPublicChatMessageInteractor;
import org.dorvarel.model.remote.entity.PageModel;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.entity.messaging.ExtendedMessageModel;
import org.dorvarel.model.remote.entity.messaging.MessageModel;
import org.dorvarel.model.remote.entity.messaging.ReactionModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.fragment.messaging.adapter.MessagingAdapter;
import org.dorvarel.ui.fragment.messaging.adapter.PublicMessagingAdapter;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

public class PublicMessagingFragment extends BaseMessagingFragment<Long> implements MessagingAdapter.ContextMenuCallListener, ReactionsPopup.ReactionSelectedListener, MessagingAdapter.ReplyClickListener {

    @Inject
    SendPublicChatMessageInteractor sendPublicChatMessageInteractor;
    @Inject
    GetPublicChatMessagesInteractor getPublicChatMessagesInteractor;
    @Inject
    GetAllReactionsInteractor getAllReactionsInteractor;
    @Inject
    PostReactionToMessageInteractor postReactionToMessageInteractor;
    @Inject
    DeleteReactionToMessageInteractor deleteReactionToMessageInteractor;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.homeTeamName)
    TextView homeTeamName;
    @BindView(R.id.awayTeamName)
    TextView awayTeamName;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.homeTeamIcon)
    ImageView homeTeamIcon;
    @BindView(R.id.awayTeamIcon)
    ImageView awayTeamIcon;
    @Inject
    UserService userService;
    private ReactionsPopup reactionsPopup;
    @Inject
    MatchesDetailsRequestInteractor matchesDetailsRequestInteractor;

    public static PublicMessagingFragment newInstance(long chatId) {
        Bundle bundle = new Bundle();
        // Arguments survive fragment re-creation, unlike constructor parameters, so the chat id is
        // kept there under the key "id".
        bundle.putLong("id", chatId);
        PublicMessagingFragment publicMessagingFragment = new PublicMessagingFragment();
        publicMessagingFragment.setArguments(bundle);
        return publicMessagingFragment;
    }

    @Override
    public MessagingAdapter createAdapter() {
        return new PublicMessagingAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_messaging, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        // Built only after the inject call above, because the popup is handed
        // getAllReactionsInteractor, which is still null before injection. The fragment itself is
        // passed so the popup can check isActive before showing anything.
        reactionsPopup = new ReactionsPopup(getActivity(), this, getAllReactionsInteractor);
        // This fragment receives both onReactionSelected and clearReaction. Until a listener is
        // set, taps in the popup report to no one.
        reactionsPopup.setListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Long contextId = getMessageContextId();
        // The chat's context id is also used as the match id. intValue keeps only the low 32 bits
        // of the long: an id of 5 stays 5, but ids above Integer.MAX_VALUE change value. The
        // result arrives in onMatchFetched.
        matchesDetailsRequestInteractor.load(onMatchFetched, contextId.intValue());
        // Context-menu calls and reply clicks from any row come back to this fragment.
        getAdapter().setListener(this);
        getAdapter().setReplyClickListener(this);
    }

    @Override
    protected void loadNext(String continuationToken, Long contextId, BaseCachedSharedInteractor.OnFetchedListener<PageModel<ExtendedMessageModel>, Long> onFetched) {
        Bundle bundle = new Bundle();
        bundle.putString("continuationToken", continuationToken);
        getPublicChatMessagesInteractor.load(onFetched, contextId, bundle);
    }

    @Override
    public void sendMessage(String message, Long contextId, BaseCachedSharedInteractor.OnFetchedListener<MessageModel, Long> onFetched) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        sendPublicChatMessageInteractor.load(onFetched, contextId, bundle);
    }

    /**
     * Context menu call on a message - show reaction popup
     */
    @Override
    public void onMenuCalled(int position, View v, ExtendedMessageModel model) {
        // The row's adapter position doubles as the popup id. A message the user has already
        // reacted to gets a cancel button, so its reaction can be cleared.
        reactionsPopup.show(position, v, model.isReacted());
    }

    @Override
    public void replyClicked(ExtendedMessageModel model) {
        // Posts a NavigateMessage for the COMMENTS target carrying this message's id. Whichever
        // EventBus subscriber handles it does the navigation; nothing here waits for a result.
        Bundle bundle = new Bundle();
        bundle.putLong("messageId", model.getMessage().getId());
        EventBus.getDefault().post(new NavigateMessage<Bundle>(NavigateMessage.Target.COMMENTS, bundle));
    }

    @Override
    public void onReactionSelected(int position, ReactionModel reactionModel) {
        Bundle bundle = new Bundle();
        bundle.putInt("reactionId", reactionModel.getId());
        // The message is looked up by position when the reaction is picked, and that position is
        // also the request id. For example, picking reaction 4 on row 3 posts reactionId 4 with
        // row 3's message id, and onReactionPublished later updates row 3 with the returned model.
        bundle.putInt("messageId", ((ExtendedMessageModel) getAdapter().getItems().get(position)).getMessage().getId());
        postReactionToMessageInteractor.load(onReactionPublished, position, bundle);
    }

    @Override
    public void clearReaction(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("messageId", ((ExtendedMessageModel) getAdapter().getItems().get(position)).getMessage().getId());
        // Follows the same flow as onReactionSelected but sends no reactionId. The server's reply
        // for the row still replaces it through onReactionPublished.
        deleteReactionToMessageInteractor.load(onReactionPublished, position, bundle);
    }

    private final BaseCachedSharedInteractor.OnFetchedListener<ExtendedMessageModel, Integer> onReactionPublished = new BaseCachedSharedInteractor.OnFetchedListener<ExtendedMessageModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<ExtendedMessageModel, Integer> responseMessage) {
            // Replies can arrive after the fragment has left the screen, so the isActive check
            // keeps them from touching the adapter. A failed request leaves the row unchanged.
            if (isActive() && responseMessage.getStat() == FetchStat.SUCCESS) {
                getAdapter().updateMessage(responseMessage.getId(), responseMessage.getModel());
            }
        }
    };

    private final BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer> onMatchFetched = new BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> responseMessage) {
            // Only a successful reply while the fragment is active fills the header; in any other
            // case the header is left as it is.
            if (isActive() && responseMessage.getStat() == FetchStat.SUCCESS) {
                displayScreen(responseMessage.getModel().getMatchInfo().getMatch());
            }
        }
    };

    private void displayScreen(MatchDetailsDataModel match) {
        homeTeamName.setText(match.getHomeTeam().getName());
        awayTeamName.setText(match.getAwayTeam().getName());
        date.setText(DateHelper.getDateTime(match.getDate()));
        // Scheduled matches show "VS". Any other state formats the two scores with ":" as
        // separator, for example home 2 and away 1. Both scores must then be non-null, because
        // floatValue is called on them.
        if (match.getState() != MatchState.SCHEDULED) {
            score.setText(FormatHelper.getCommonScore(match.getScoreHome().floatValue(), match.getScoreAway().floatValue(),
                    false, ":"));
        } else {
            score.setText("VS");
        }
        // Both icons load through PicassoHelper, so each image appears only once its request
        // completes.
        PicassoHelper.with(getActivity()).setImageView(homeTeamIcon).setImageUrl(match.getHomeTeam().getPhotoUrl()).load();
        PicassoHelper.with(getActivity()).setImageView(awayTeamIcon).setImageUrl(match.getAwayTeam().getPhotoUrl()).load();
    }
}
