/*
 * Extends the messaging row display for public messages: after the base binding it shows the reply
 * label, the author's name and the author's avatar.
 */
package org.dorvarel.ui.fragment.messaging.adapter;

import android.content.Context;
import android.view.View;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.messaging.ExtendedMessageModel;
import org.dorvarel.utils.PicassoHelper;

/**
 * Adapter class for public messaging
 */
public class PublicMessagingAdapter extends MessagingAdapter {

    public PublicMessagingAdapter(Context context) {
        super(context);
    }

    @Override
    protected void displayItem(MessagingAdapter.MessageHolder holder, final ExtendedMessageModel item, int position) {
        super.displayItem(holder, item, position);
        holder.reply.setVisibility(View.VISIBLE);
        // A count of zero shows the plain reply text; any other count is formatted into the
        // comments string, so 3 gives that string with 3 filled in.
        if (item.getCommentCount() == 0) {
            holder.reply.setText(R.string.reply);
        } else {
            holder.reply.setText(getContext().getString(R.string.comments_count, item.getCommentCount()));
        }
        holder.username.setVisibility(View.VISIBLE);
        holder.avatarIcon.setVisibility(View.VISIBLE);
        holder.username.setText(item.getMessage().getUser().getName());

        PicassoHelper.with(getContext()).setImageView(holder.avatarIcon).setImageUrl(item.getMessage().getUser().getAvatarUrl()).load();
    }
}
