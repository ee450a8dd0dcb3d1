/*
 * ChampionshipAdapter gives BaseSingleItemAdapter its layout, holder factory and binder. The
 * listener is handed to the base through setListener in the constructor. Favourite marking is
 * worked out again on every bind from the id list held here.
 */
package org.dorvarel.ui.fragment.matches.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.matches.championship.ChampionshipLeagueModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.ui.base.ItemClickListener;

/**
 * League rows of a sport: name, number of matches, and a star on the user's favourite leagues.
 * A row tap goes to the listener.
 */
public class ChampionshipAdapter extends BaseSingleItemAdapter<ChampionshipLeagueModel, ChampionshipAdapter.LeagueViewHolder> {

    /**
     * The caller's list is stored by reference, not copied. Changes to it show on the next bind.
     */
    private final List<Integer> favouriteLeagueIds;

    public ChampionshipAdapter(Context context, List<Integer> favouriteLeagueIds, ItemClickListener<ChampionshipLeagueModel> listener) {
        super(context);
        this.favouriteLeagueIds = favouriteLeagueIds;
        setListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_championship;
    }

    @Override
    protected LeagueViewHolder getViewHolder(View view) {
        return new LeagueViewHolder(view);
    }

    @Override
    protected void bindData(LeagueViewHolder holder, ChampionshipLeagueModel item, int position) {
        holder.name.setText(item.getName());
        holder.count.setText(String.valueOf(item.getCount()));
        // A null id list means no league gets a star.
        boolean favourite = favouriteLeagueIds != null && favouriteLeagueIds.contains(item.getId());
        holder.favourite.setVisibility(favourite ? View.VISIBLE : View.GONE);
    }

    /**
     * An inner class, not a static one, because the tap handler needs the adapter's getItem and
     * listener.
     */
    public class LeagueViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;
        final ImageView favourite;

        LeagueViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.leagueName);
            count = itemView.findViewById(R.id.leagueMatchesCount);
            favourite = itemView.findViewById(R.id.leagueFavourite);
            // The position is read when the row is tapped, not when it was bound, so a recycled
            // holder reports its current row. Taps with no item or no listener are dropped.
            itemView.setOnClickListener(v -> {
                ChampionshipLeagueModel item = getItem(getAdapterPosition());
                if (item != null && listener != null) listener.itemClicked(item);
            });
        }
    }
}
