/*
 * Shows league search results as rows with a logo, a name and a star for favourite leagues.
 * getLayoutId names the row layout, getViewHolder wraps a row view in a LeagueItemViewHolder, and
 * bindData fills that holder from one LeaguesDataModel. A click on a row's container looks up the
 * league at the holder's current position and hands it to the adapter's listener if one is set.
 */
package org.dorvarel.ui.fragment.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.leagues.LeaguesDataModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.PicassoHelper;

public class SearchLeagueAdapter extends BaseSingleItemAdapter<LeaguesDataModel, SearchLeagueAdapter.LeagueItemViewHolder> {

    /**
     * Ids of favourite leagues, matched against each item's id with contains. The list is stored
     * as passed, so changes made to it by the caller show up on the next bind.
     */
    private List<Integer> favs;

    public SearchLeagueAdapter(Context context, List<Integer> favs) {
        super(context);
        this.favs = favs;
    }

    @Override
    protected void bindData(LeagueItemViewHolder holder, LeaguesDataModel item, int position) {
        PicassoHelper.with(getContext()).setImageUrl(item.getPhotoUrl()).setImageView(holder.itemImage).load();
        holder.itemName.setText(item.getName());

        // Both branches set visibility because holders are reused for other rows. For example,
        // with favs [3, 7], league 7 shows the star, while league 5 hides it with GONE and frees
        // its space.
        if (favs.contains(item.getId())) {
            holder.favIconImageView.setVisibility(View.VISIBLE);
            holder.favIconImageView.setImageDrawable(ContextCompat.getDrawable(getContext() , R.drawable.star));
        } else
            holder.favIconImageView.setVisibility(View.GONE);
    }

    @Override
    protected LeagueItemViewHolder getViewHolder(View view) {
        return new LeagueItemViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_result;
    }

    public class LeagueItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemImage)
        ImageView itemImage;
        @BindView(R.id.itemName)
        TextView itemName;
        @BindView(R.id.favIconImageView)
        ImageView favIconImageView;

        public LeagueItemViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields and hooks the container click to onClick.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.container)
        public void onClick() {
            // The position is read when the click happens, not when the row was bound, so it
            // matches the item the row shows now.
            LeaguesDataModel leagueDataModel = getItem(getAdapterPosition());
            if (listener != null)
                listener.itemClicked(leagueDataModel);
        }
    }

}
