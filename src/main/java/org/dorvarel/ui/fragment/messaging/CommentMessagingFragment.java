/*
 * Comment thread under one message, keyed by a long message id. It reuses the base messaging flow
 * to page through comments and post new ones. In addition, it shows the parent message at the top
 * with its avatar, text, date and reactions. onViewCreated loads the message details into
 * messageModel. Tapping the message text opens a reactions popup. Picking or clearing a reaction
 * calls the post or delete interactor, and the returned message replaces messageModel and redraws
 * the header.
 */
package org.dorvarel.ui.fragment.messaging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.messaging.DeleteReactionToMessageInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetAllReactionsInteractor;
import org.dorvarel.model.remote.api.rest.messaging.GetCommentsInteractor;
import org.dorvarel.model.remote.api.rest.messaging.MessageDetailsInteractor;
import org.dorvarel.model.remote.api.rest.messaging.PostCommentToMessageInteractor;
import org.dorvarel.model.remote.api.rest.messaging.PostReactionToMessageInteractor;
import org.dorvarel.model.remote.entity.PageModel;
import org.dorvarel.model.remote.entity.messaging.ExtendedMessageModel;
import org.dorvarel.model.remote.entity.messaging.MessageModel;
import org.dorvarel.model.remote.entity.messaging.ReactionModel;
import org.dorvarel.ui.fragment.messaging.views.ReactionsView;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.PicassoHelper;

public class CommentMessagingFragment extends BaseMessagingFragment<Long>
    implements ReactionsPopup.ReactionSelectedListener, View.OnClickListener {
  @Inject GetAllReactionsInteractor getAllReactionsInteractor;
  @Inject GetCommentsInteractor getCommentsInteractor;
  @Inject MessageDetailsInteractor messageDetailsInteractor;
  @Inject PostCommentToMessageInteractor postCommentToMessageInteractor;
  @Inject PostReactionToMessageInteractor postReactionToMessageInteractor;
  @Inject DeleteReactionToMessageInteractor deleteReactionToMessageInteractor;

  @BindView(R.id.avatarIcon) ImageView avatarIcon;
  @BindView(R.id.reply) TextView reply;
  @BindView(R.id.message) TextView message;
  @BindView(R.id.reactions) ReactionsView reactions;
  @BindView(R.id.date) TextView date;

  /**
   * Built once in onCreate. This fragment is passed both as a constructor argument and as its
   * listener.
   */
  private ReactionsPopup reactionsPopup;

  /**
   * Latest state of the parent message. It stays null until the details load, and until then
   * onClick ignores taps.
   */
  private ExtendedMessageModel messageModel;

  public static CommentMessagingFragment newInstance(long postId) {
    Bundle args = new Bundle();
    args.putLong("id", postId);

    CommentMessagingFragment fragment = new CommentMessagingFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_message_comments, container, false);
    return view;
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // super.onCreate reads the "id" argument. Injection must come before the popup is built,
    // because the popup receives getAllReactionsInteractor.
    super.onCreate(savedInstanceState);
    ((DorvaRelApp) getActivity().getApplicationContext())
            .getComponent().inject(this);
    reactionsPopup = new ReactionsPopup(getActivity(), this, getAllReactionsInteractor);
    reactionsPopup.setListener(this);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // The base call binds the views, creates the adapter and requests the first page of comments.
    super.onViewCreated(view, savedInstanceState);

    reply.setVisibility(View.GONE);
    message.setOnClickListener(this);
    // A separate request for the commented message itself, keyed by the same id as the comments.
    messageDetailsInteractor.load(onMessageDetailsLoaded, getMessageContextId());
  }

  private final BaseCachedSharedInteractor.OnFetchedListener<ExtendedMessageModel, Long>
      onMessageDetailsLoaded =
      new BaseCachedSharedInteractor.OnFetchedListener<ExtendedMessageModel, Long>() {
        @Override
        public void onFetched(FetchedResponseMessage<ExtendedMessageModel,
            Long> responseMessage) {
          if (!isActive()) {
            return;
          }

          if (responseMessage.getStat() == FetchStat.SUCCESS) {
            messageModel = responseMessage.getModel();
            displayMessage(responseMessage.getModel());
          }
        }
      };

  /**
   * Shared by the post and delete reaction requests. On success the returned message replaces
   * messageModel, so the header shows the updated reactions.
   */
  private final BaseCachedSharedInteractor.OnFetchedListener<ExtendedMessageModel, Integer>
      onReactionPublished =
      new BaseCachedSharedInteractor.OnFetchedListener<ExtendedMessageModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<ExtendedMessageModel,
            Integer> responseMessage) {
          if (!isActive()) {
            return;
          }

          if (responseMessage.getStat() == FetchStat.SUCCESS) {
            messageModel = responseMessage.getModel();
            displayMessage(messageModel);
          }
        }
      };

  @Override
  protected void loadNext(String continuationToken, Long messageId,
                          BaseCachedSharedInteractor.OnFetchedListener<PageModel<ExtendedMessageModel>,
                              Long> listener) {
    Bundle params = new Bundle();
    // The token goes in the params bundle, while the message id is passed as the request key.
    params.putString("continuationToken", continuationToken);

    getCommentsInteractor.load(listener, messageId, params);
  }

  @Override
  public void sendMessage(String message, Long chatId,
                          BaseCachedSharedInteractor.OnFetchedListener<MessageModel, Long> listener) {
    Bundle params = new Bundle();
    params.putString("message", message);
    // Posts the text as a comment on the message with id chatId. The result goes to the listener
    // supplied by the base class.
    postCommentToMessageInteractor.load(listener, chatId, params);
  }

  private void displayMessage(ExtendedMessageModel messageModel) {
    PicassoHelper.with(getActivity())
            .setImageUrl(messageModel.getMessage().getUser().getAvatarUrl())
            .setImageView(avatarIcon)
            .placeholder(R.drawable.user_round_avatar)
            .errorPlaceholder(R.drawable.user_round_avatar)
            .load();
    message.setText(messageModel.getMessage().getMessage());
    reactions.setItems(messageModel.getReactions());
    // getTime yields the send date in epoch milliseconds, which DateHelper formats for display.
    date.setText(DateHelper.getDateTimeFromTimestamp(messageModel.getMessage().getSendDate().getTime()));
  }

  @Override
  public void onClick(View v) {
    if (messageModel == null) {
      return;
    }
    // Passes the parent message's id, the tapped view and whether the message is already marked as
    // reacted.
    reactionsPopup.show(messageModel.getMessage().getId(), v, messageModel.isReacted());
  }

  @Override
  public void onReactionSelected(int messageId, ReactionModel reactionModel) {
    // The request is keyed by the id the popup hands back, while the params repeat the id from
    // messageModel. The popup is opened only after messageModel is set.
    Bundle params = new Bundle();
    params.putInt("reactionId", reactionModel.getId());
    params.putInt("messageId", messageModel.getMessage().getId());

    postReactionToMessageInteractor.load(onReactionPublished,
        messageId, params);
  }

  @Override
  public void clearReaction(int messageId) {
    // Same keying as onReactionSelected, without a reaction id. The outcome is handled by
    // onReactionPublished as well.
    Bundle params = new Bundle();
    params.putInt("messageId", messageModel.getMessage().getId());

    deleteReactionToMessageInteractor.load(onReactionPublished, messageId, params);
  }
}
