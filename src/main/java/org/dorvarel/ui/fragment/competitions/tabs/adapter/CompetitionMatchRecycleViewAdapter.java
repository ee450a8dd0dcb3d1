/*
 * Shows a competition's matches, one row per CompetitionMatchModel, using the
 * item_match_competitions layout supplied to the base adapter. bindData loads the sport and team
 * images through PicassoHelper, writes the league and team names and the score, and records the
 * match id on the holder. A tap on the row hands that stored id to the OnItemClickListener given
 * at construction. A tap on a team name only shows a toast with that team's name.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.competition.CompetitionMatchModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.PicassoHelper;

public class CompetitionMatchRecycleViewAdapter extends BaseSingleItemAdapter<CompetitionMatchModel, CompetitionMatchRecycleViewAdapter.ItemMatchHolder> {

    public CompetitionMatchRecycleViewAdapter(Context context, OnItemClickListener navigateListener) {
        super(context);
        this.navigateListener = navigateListener;
    }

    @Override
    protected ItemMatchHolder getViewHolder(View view) {
        // The listener is passed in explicitly because the holder keeps no other link to it. The
        // constructor assigns it before the adapter can create any holder.
        return new ItemMatchHolder(view, navigateListener);
    }

    @Override
    protected void bindData(ItemMatchHolder holder, CompetitionMatchModel item, int position) {
        PicassoHelper.with(getContext()).setImageView(holder.titleSportIcon).setImageUrl(item.getSport().getPhotoUrl()).load();
        holder.titleSport.setText(item.getLeague().getName());
        PicassoHelper.with(getContext()).setImageView(holder.homeTeamIcon).setImageUrl(item.getHome_team().getPhotoUrl()).load();
        holder.homeTeamName.setText(item.getHome_team().getName());
        PicassoHelper.with(getContext()).setImageView(holder.awayTeamIcon).setImageUrl(item.getAway_team().getPhotoUrl()).load();
        holder.awayTeamName.setText(item.getAway_team().getName());
        // Stored on every bind because a row click reports this id rather than the position;
        // rebinding a recycled holder overwrites it.
        holder.setMatchId(item.getId());
        // The time view shows the score: scoreHome 2 and scoreAway 1 give "2 - 1", formatted with
        // the default locale.
        holder.time.setText(String.format(Locale.getDefault(), "%d - %d", item.getScoreHome(), item.getScoreAway()));
        // These three views are hidden on every bind, so this adapter never shows odds, bet type
        // or date in the row.
        holder.coefContainer.setVisibility(View.GONE);
        holder.betTypeName.setVisibility(View.GONE);
        holder.date.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_match_competitions;
    }

    /**
     * Set once by the constructor and handed to each new holder.
     */
    private OnItemClickListener navigateListener;

    public interface OnItemClickListener {
        void onItemClick(int matchId);
    }

    class ItemMatchHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_sport_icon)
        ImageView titleSportIcon;
        @BindView(R.id.title_sport)
        TextView titleSport;
        @BindView(R.id.away_team_icon)
        ImageView awayTeamIcon;
        @BindView(R.id.away_team_name)
        TextView awayTeamName;
        @BindView(R.id.home_team_icon)
        ImageView homeTeamIcon;
        @BindView(R.id.home_team_name)
        TextView homeTeamName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.bet_type_name)
        TextView betTypeName;
        @BindView(R.id.coef_container)
        TextView coefContainer;
        /**
         * Holds the id of the match last bound to this holder; it stays 0 until bindData runs.
         */
        private int matchId;

        @OnClick(R.id.away_team_name)
        public void onSecondTeamNameClick() {
            CompetitionMatchModel model = getItem(getAdapterPosition());
            // The away name gives a short toast and the home name a long one; both look up the
            // model at the current adapter position.
            Toast.makeText(getContext(), model.getAway_team().getName(), Toast.LENGTH_SHORT).show();
        }

        @OnClick(R.id.home_team_name)
        public void onFirstTeamNameClick() {
            CompetitionMatchModel model = getItem(getAdapterPosition());
            Toast.makeText(getContext(), model.getHome_team().getName(), Toast.LENGTH_LONG).show();
        }

        public ItemMatchHolder(View view, final OnItemClickListener navigateListener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateListener.onItemClick(matchId);
                }
            });
        }

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }
    }

}
