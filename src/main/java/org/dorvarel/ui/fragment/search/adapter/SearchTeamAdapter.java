/*
 * Shows team search results as rows with a crest, a name and a star for favourite teams.
 * getLayoutId gives the row layout, which the league adapter uses too, getViewHolder wraps a row
 * view in a TeamItemViewHolder, and bindData fills it from one TeamsDataModel. A click on a row's
 * container looks up the team at the holder's current position and passes it to the adapter's
 * listener if one is set.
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
import org.dorvarel.model.remote.entity.teams.TeamsDataModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.PicassoHelper;

public class SearchTeamAdapter extends BaseSingleItemAdapter<TeamsDataModel, SearchTeamAdapter.TeamItemViewHolder> {

    /**
     * Ids of favourite teams, checked against each item's id with contains. The list is kept as
     * passed, so the caller's later changes take effect on the next bind.
     */
    private List<Integer> favs;

    public SearchTeamAdapter(Context context, List<Integer> favs) {
        super(context);
        this.favs = favs;
    }

    @Override
    protected TeamItemViewHolder getViewHolder(View view) {
        return new TeamItemViewHolder(view);
    }

    @Override
    protected void bindData(TeamItemViewHolder viewHolder, TeamsDataModel item, int position) {
        PicassoHelper.with(getContext()).setImageUrl(item.getPhotoURL()).setImageView(viewHolder.itemImage).load();
        viewHolder.itemName.setText(item.getName());

        // Visibility is set in both branches because holders are reused. For example, with favs
        // [12, 40], team 40 shows the star, while team 9 gets GONE and the icon takes no space.
        if (favs.contains(item.getId())) {
            viewHolder.favIconImageView.setVisibility(View.VISIBLE);
            viewHolder.favIconImageView.setImageDrawable(ContextCompat.getDrawable(getContext() , R.drawable.star));
        } else
            viewHolder.favIconImageView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_result;
    }

    public class TeamItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemImage)
        ImageView itemImage;
        @BindView(R.id.itemName)
        TextView itemName;
        @BindView(R.id.favIconImageView)
        ImageView favIconImageView;

        public TeamItemViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated views and connects the container click to onClick.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.container)
        public void onClick() {
            // getAdapterPosition is read when the click happens, so the team passed on is the one
            // the row shows at that moment.
            TeamsDataModel teamsDataModel = getItem(getAdapterPosition());
            if (listener != null)
                listener.itemClicked(teamsDataModel);
        }
    }
}
