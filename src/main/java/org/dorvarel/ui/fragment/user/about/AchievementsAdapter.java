/*
 * Supplies its base adapter with a badge layout, a holder and a bind step. The only per-row work
 * is the click handler, which depends on isOwner alone, and isOwner is fixed when the adapter is
 * made.
 */
package org.dorvarel.ui.fragment.user.about;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.entity.achievements.AchievementsDataModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.greenrobot.eventbus.EventBus;

/**
 * The profile's row of achievement badges, one per achievement the user holds. On the signed-in
 * user's own profile a badge opens the trophy room.
 */
public class AchievementsAdapter extends BaseSingleItemAdapter<AchievementsDataModel, AchievementsAdapter.BadgeHolder> {

    private final boolean isOwner;

    public AchievementsAdapter(Context context, boolean isOwner) {
        super(context);
        this.isOwner = isOwner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_achievement;
    }

    @Override
    protected BadgeHolder getViewHolder(View view) {
        return new BadgeHolder(view);
    }

    @Override
    protected void bindData(BadgeHolder holder, AchievementsDataModel item, int position) {
        // Every row gets either the navigation listener or null, so a recycled holder never keeps
        // a handler it should not have. The message goes to the default EventBus with no payload.
        holder.itemView.setOnClickListener(isOwner
                ? v -> EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.ACHIEVEMENTS, null))
                : null);
    }

    static class BadgeHolder extends RecyclerView.ViewHolder {
        BadgeHolder(View itemView) {
            super(itemView);
        }
    }
}
