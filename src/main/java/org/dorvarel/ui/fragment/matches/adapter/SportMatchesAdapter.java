/*
 * SportMatchesAdapter gives BaseSingleItemAdapter its layout, holder factory and binder. It shows
 * each sport's name, count, icon and favourite star. Unlike ChampionshipAdapter, this constructor
 * sets no listener, so row taps are dropped until the base's listener is set.
 */
package org.dorvarel.ui.fragment.matches.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.matches.MatchesSportModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.PicassoHelper;

/**
 * Sport rows of the match lists: icon, name, number of matches, and a star on the user's
 * favourite sports (none when the ids are null). A row tap goes to the listener.
 */
public class SportMatchesAdapter extends BaseSingleItemAdapter<MatchesSportModel, SportMatchesAdapter.SportViewHolder> {

    /**
     * Stored by reference, so changes to the caller's list show on the next bind.
     */
    private final List<Integer> favouriteSportIds;

    public SportMatchesAdapter(Context context, List<Integer> favouriteSportIds) {
        super(context);
        this.favouriteSportIds = favouriteSportIds;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sport_matches;
    }

    @Override
    protected SportViewHolder getViewHolder(View view) {
        return new SportViewHolder(view);
    }

    @Override
    protected void bindData(SportViewHolder holder, MatchesSportModel item, int position) {
        holder.name.setText(item.getName());
        holder.count.setText(String.valueOf(item.getMatchesCount()));
        // The icon is requested again on every bind, from the photo URL of the sport the row now
        // shows.
        PicassoHelper.with(getContext()).setImageUrl(item.getPhotoUrl()).setImageView(holder.icon).load();
        // Membership is checked again on every bind against the held id list.
        boolean favourite = favouriteSportIds != null && favouriteSportIds.contains(item.getId());
        holder.favourite.setVisibility(favourite ? View.VISIBLE : View.GONE);
    }

    public class SportViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView count;
        final ImageView favourite;

        SportViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.sportIcon);
            name = itemView.findViewById(R.id.sportName);
            count = itemView.findViewById(R.id.sportMatchesCount);
            favourite = itemView.findViewById(R.id.sportFavourite);
            // The row is looked up at tap time, so a recycled holder reports its current sport. A
            // missing item or listener drops the tap.
            itemView.setOnClickListener(v -> {
                MatchesSportModel item = getItem(getAdapterPosition());
                if (item != null && listener != null) listener.itemClicked(item);
            });
        }
    }
}
