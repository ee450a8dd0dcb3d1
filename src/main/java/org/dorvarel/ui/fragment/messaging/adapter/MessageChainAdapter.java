/*
 * BaseRecyclerViewAdapter holds the chats and inflates the rows. This class supplies the single
 * row layout, the holder and displayItem, which fills each row's name, last message, date, unread
 * marker and avatar. Taps go from the holder to the listener given to setListener, looking up the
 * chat at the holder's current position.
 */
package org.dorvarel.ui.fragment.messaging.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.messaging.ChatModel;
import org.dorvarel.ui.common.BaseRecyclerViewAdapter;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.PicassoHelper;

/**
 * The user's chats: the correspondent's photo and name, the last message with its date, and a
 * mark on the chats not read yet. A tap on a row goes to the listener.
 */
public class MessageChainAdapter extends BaseRecyclerViewAdapter<ChatModel, MessageChainAdapter.ChatHolder> {

    /**
     * May stay null; taps are then ignored.
     */
    private OnChatItemClickListener listener;

    public MessageChainAdapter(Context context) {
        super(context);
    }

    public void setListener(OnChatItemClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        // Clearing goes through the base class's setItems, passing null.
        setItems(null);
    }

    @Override
    protected ChatHolder createViewHolder(View view) {
        return new ChatHolder(view);
    }

    @Override
    protected int getChildLayout(int viewType) {
        // The same layout serves every view type.
        return R.layout.item_message_chain;
    }

    @Override
    protected void displayItem(ChatHolder holder, ChatModel item, int position) {
        holder.name.setText(item.getName());
        holder.lastMessage.setText(item.getLastMessageText());
        // A null date shows as blank text instead of being formatted.
        holder.date.setText(item.getLastMessageDate() == null ? "" : DateHelper.getDateTime(item.getLastMessageDate()));
        // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows lay out
        // alike.
        holder.unread.setVisibility(item.isRead() ? View.INVISIBLE : View.VISIBLE);
        // Starts the photo load into the avatar, naming user_round_avatar as the error
        // placeholder.
        PicassoHelper.with(getContext()).setImageView(holder.avatarIcon).setImageUrl(item.getPhotoUrl())
                .errorPlaceholder(R.drawable.user_round_avatar).load();
    }

    public interface OnChatItemClickListener {
        void onChatSelected(ChatModel chatModel);
    }

    class ChatHolder extends RecyclerView.ViewHolder {
        final ImageView avatarIcon;
        final TextView name;
        final TextView lastMessage;
        final TextView date;
        final View unread;

        ChatHolder(View view) {
            super(view);
            avatarIcon = view.findViewById(R.id.avatarIcon);
            name = view.findViewById(R.id.name);
            lastMessage = view.findViewById(R.id.lastMessage);
            date = view.findViewById(R.id.date);
            unread = view.findViewById(R.id.unread);
            // Set once per holder. It reads the position at tap time, so a row that has moved
            // since binding still reports its current chat. Taps are dropped while the holder has
            // no position.
            view.setOnClickListener(v -> {
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onChatSelected(getItems().get(getAdapterPosition()));
                }
            });
        }
    }
}
