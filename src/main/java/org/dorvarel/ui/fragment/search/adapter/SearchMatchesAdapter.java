/*
 * Shows match search results as rows with both teams' logos and names plus two text lines whose
 * meaning depends on the match state. getLayoutId and getViewHolder supply the row layout and its
 * MatchItemViewHolder, and bindData fills a holder from one MatchDetailsDataModel. A click on a
 * row's header passes that row's match to the adapter's listener if one is set.
 */
package org.dorvarel.ui.fragment.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsAwayTeamModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsHomeTeamModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.NameFormatter;
import org.dorvarel.utils.PicassoHelper;

public class SearchMatchesAdapter extends BaseSingleItemAdapter<MatchDetailsDataModel, SearchMatchesAdapter.MatchItemViewHolder> {

    public SearchMatchesAdapter(Context context) {
        super(context);
    }


    @Override
    protected MatchItemViewHolder getViewHolder(View view) {
        return new MatchItemViewHolder(view);
    }

    @Override
    protected void bindData(MatchItemViewHolder holder, MatchDetailsDataModel item, int position) {
        // LIVE and FINISHED show the score in date. LIVE puts the current period in matchTime, or
        // the kick-off time when there is no period. FINISHED puts the toto_finished text there
        // instead. SCHEDULED shows the kick-off date and time. For any other state this method
        // writes neither text view.
        if (item.getState() == MatchState.LIVE) {
            // FormatHelper returns the score as HTML markup, and Html.fromHtml turns it into
            // styled text for the view.
            holder.date.setText(Html.fromHtml(FormatHelper.getHtmlScoreForMatch(item)));
            if (item.getCurrentPeriod() != null)
                holder.matchTime.setText(item.getCurrentPeriod());
            else
                holder.matchTime.setText(DateHelper.getTime(item.getDate()));
        } else if (item.getState() == MatchState.SCHEDULED) {
            // Both lines come from the same item date, split into its date part and its time part.
            holder.date.setText(DateHelper.getDate(item.getDate()));
            holder.matchTime.setText(DateHelper.getTime(item.getDate()));
        } else if (item.getState() == MatchState.FINISHED) {
            holder.date.setText(Html.fromHtml(FormatHelper.getHtmlScoreForMatch(item)));
            // matchTime shows fixed text here, not a clock value, because the match is over.
            holder.matchTime.setText(getContext().getString(R.string.toto_finished));
        }
        // Both team models are used below without checks, so every item must carry a home team and
        // an away team.
        MatchDetailsHomeTeamModel homeTeamModel = item.getHomeTeam();
        MatchDetailsAwayTeamModel awayTeamModel = item.getAwayTeam();

        PicassoHelper.with(getContext())
                .setImageView(holder.homeIcon)
                .setImageUrl(homeTeamModel.getPhotoUrl())
                .load();

        // NameFormatter writes each name straight into the given text view, leaving the layout of
        // the name to that helper.
        NameFormatter.setTeamNameForList(holder.homeTeam, homeTeamModel.getName());
        NameFormatter.setTeamNameForList(holder.awayTeam, awayTeamModel.getName());

        PicassoHelper.with(getContext())
                .setImageView(holder.awayIcon)
                .setImageUrl(awayTeamModel.getPhotoUrl())
                .load();
    }

    @Override
    public int getLayoutId() {
        // Rows reuse the item_fav_teams_matches layout, so it must hold every id the holder binds,
        // including likeIcon and header.
        return R.layout.item_fav_teams_matches;
    }

    /**
     * Field names describe roles, while the annotations give the layout ids they come from. For
     * example, homeIcon reads likeIcon and date reads matchDate.
     */
    public class MatchItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.likeIcon)
        ImageView homeIcon;
        @BindView(R.id.secondTeamIcon)
        ImageView awayIcon;
        @BindView(R.id.firstTeamName)
        TextView homeTeam;
        @BindView(R.id.secondTeamName)
        TextView awayTeam;
        @BindView(R.id.matchDate)
        TextView date;
        @BindView(R.id.matchTime)
        TextView matchTime;

        public MatchItemViewHolder(View itemView) {
            super(itemView);
            // Binds the six annotated fields and the header click to this holder.
            ButterKnife.bind(this , itemView);
        }

        @OnClick(R.id.header)
        public void onClick() {
            // The position is read at click time, so it names the match the row currently shows.
            MatchDetailsDataModel matchDetailsDataModel = getItem(getAdapterPosition());
            if (listener != null)
                listener.itemClicked(matchDetailsDataModel);
        }
    }


}
