/*
 * getItemViewType compares each message's sender id with UserService's user id, getChildLayout
 * maps that type to a layout, and MessageHolder picks its binding class from the inflated root's
 * id. displayItem fills the text, date and reactions, and hides the reply label, username and
 * avatar in both row types. insertNewItem and updateMessage change the base class's list and
 * notify only the position they touch. The holder's listeners read the adapter position when the
 * event happens.
 */
package org.dorvarel.ui.fragment.messaging.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.databinding.ItemMessageAnotherBinding;
import org.dorvarel.databinding.ItemMessageMineBinding;
import org.dorvarel.model.remote.entity.messaging.ExtendedMessageModel;
import org.dorvarel.model.remote.entity.messaging.MessageModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.common.BaseRecyclerViewAdapter;
import org.dorvarel.ui.fragment.messaging.views.ReactionsView;
import org.dorvarel.utils.DateHelper;

/**
 * The messages of a conversation, newest at position 0 (the list is drawn reversed). The user's
 * own messages use the "mine" row, the others' the "another" row. A long press on a message asks
 * the context menu listener; the reply label (hidden here, shown by public chats) asks the reply
 * listener.
 */
public class MessagingAdapter extends BaseRecyclerViewAdapter<ExtendedMessageModel, MessagingAdapter.MessageHolder> {

    /**
     * Only compared with each other and passed to getChildLayout.
     */
    private static final int TYPE_MINE = 0;
    private static final int TYPE_ANOTHER = 1;

    /**
     * Read by getItemViewType for every position.
     */
    @Inject
    UserService userService;

    private ContextMenuCallListener listener;
    private ReplyClickListener replyClickListener;

    /**
     * Injection runs in the constructor, so userService is set before RecyclerView first asks for
     * a view type.
     */
    public MessagingAdapter(Context context) {
        super(context);
        ((DorvaRelApp) context.getApplicationContext()).getComponent().inject(this);
    }

    public void setListener(ContextMenuCallListener listener) {
        this.listener = listener;
    }

    public void setReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    /** A message just sent: it goes first, next to the composer. */
    public void insertNewItem(ExtendedMessageModel model) {
        // Messages already at positions 0 to n-1 shift to 1 to n, and notifyItemInserted(0)
        // announces only the one new row.
        getItems().add(0, model);
        notifyItemInserted(0);
    }

    /** Replaces the message at the position (e.g. with its reactions changed). */
    public void updateMessage(int position, ExtendedMessageModel model) {
        // A position of -1 or one equal to the size is ignored without an exception.
        if (position < 0 || position >= getItems().size()) {
            return;
        }
        getItems().set(position, model);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a sender id of 42 against a getDorvarelUserIdOrZero result of 42 gives
        // TYPE_MINE; a null message or user gives TYPE_ANOTHER.
        MessageModel message = getItems().get(position).getMessage();
        boolean mine = message != null && message.getUser() != null
                && message.getUser().getId() == userService.getDorvarelUserIdOrZero();
        return mine ? TYPE_MINE : TYPE_ANOTHER;
    }

    @Override
    protected int getChildLayout(int viewType) {
        // Each type gets its own layout; the holder later tells the two apart by the inflated
        // root's id.
        return viewType == TYPE_MINE ? R.layout.item_message_mine : R.layout.item_message_another;
    }

    @Override
    protected MessageHolder createViewHolder(View view) {
        // MessageHolder works out which binding to use from the view it is given.
        return new MessageHolder(view);
    }

    @Override
    protected void displayItem(MessageHolder holder, ExtendedMessageModel item, int position) {
        MessageModel message = item.getMessage();
        holder.message.setText(message.getMessage());
        holder.date.setText(message.getSendDate() == null ? "" : DateHelper.getDateTime(message.getSendDate()));
        // This item's reactions are passed to the row's ReactionsView on every bind.
        holder.reactions.setItems(item.getReactions());
        // All three are hidden on every bind, in mine and another rows alike.
        holder.reply.setVisibility(View.GONE);
        holder.username.setVisibility(View.GONE);
        holder.avatarIcon.setVisibility(View.GONE);
    }

    public interface ContextMenuCallListener {
        /**
         * position is the holder's current adapter position and v is the long-pressed message
         * view.
         */
        void onMenuCalled(int position, View v, ExtendedMessageModel model);
    }

    public interface ReplyClickListener {
        void replyClicked(ExtendedMessageModel model);
    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView avatarIcon;
        public final TextView date;
        public final EmojiTextView message;
        public final ReactionsView reactions;
        public final TextView reply;
        public final TextView username;

        MessageHolder(View view) {
            super(view);
            // A root with id messageMine uses ItemMessageMineBinding, and any other root uses
            // ItemMessageAnotherBinding. Both expose the same six views, so the rest of the holder
            // is shared.
            if (view.getId() == R.id.messageMine) {
                ItemMessageMineBinding binding = ItemMessageMineBinding.bind(view);
                avatarIcon = binding.avatarIcon;
                date = binding.date;
                message = binding.message;
                reactions = binding.reactions;
                reply = binding.reply;
                username = binding.username;
            } else {
                ItemMessageAnotherBinding binding = ItemMessageAnotherBinding.bind(view);
                avatarIcon = binding.avatarIcon;
                date = binding.date;
                message = binding.message;
                reactions = binding.reactions;
                reply = binding.reply;
                username = binding.username;
            }
            // Returning true consumes the long press. false is returned when there is no listener
            // or no position, so the default handling goes on.
            message.setOnLongClickListener(v -> {
                int position = getAdapterPosition();
                if (listener == null || position == RecyclerView.NO_POSITION) {
                    return false;
                }
                listener.onMenuCalled(position, v, getItems().get(position));
                return true;
            });
            // Clicks are ignored when no reply listener is set or the holder has no position.
            reply.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (replyClickListener != null && position != RecyclerView.NO_POSITION) {
                    replyClickListener.replyClicked(getItems().get(position));
                }
            });
        }
    }
}
