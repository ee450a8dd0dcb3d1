/*
 * Fills each row of a list of match bets from CompetitionBetModel items. bindData copies sport,
 * team names and logos, date or score, bet name, game type and placed odds into a MatchViewHolder,
 * and it colours the odds by bet outcome. The odds format is fixed at construction. The
 * competition state is set later through setCompetitionState, and it decides whether rows show
 * kickoff date and time or the final score. Tapping a team icon shows that team's name in a toast;
 * tapping the row passes its item to the adapter's listener when one is set.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.entity.CompetitionState;
import org.dorvarel.model.remote.entity.bets.BetState;
import org.dorvarel.model.remote.entity.competition.CompetitionBetModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.PicassoHelper;

public class CompetitionMyStatsRecycleAdapter extends BaseSingleItemAdapter<CompetitionBetModel, CompetitionMyStatsRecycleAdapter.MatchViewHolder> {

    /**
     * Odds display format passed to OddHelper for every row; it is set only in the constructor.
     */
    private OddType oddType;
    /**
     * Null until setCompetitionState is called. Null, or any state other than PENDING, takes the
     * score branch in bindData.
     */
    private CompetitionState competitionState;

    public CompetitionMyStatsRecycleAdapter(Context context, OddType oddType) {
        super(context);
        this.oddType = oddType;
    }

    @Override
    protected MatchViewHolder getViewHolder(View view) {
        return new MatchViewHolder(view, getContext());
    }

    @Override
    protected void bindData(MatchViewHolder viewHolder, CompetitionBetModel item, int position) {

        PicassoHelper.with(getContext()).setImageView(viewHolder.sportIcon).setImageUrl(item.getSportMatchModel().getShortSport().getPhotoUrl()).load();
        viewHolder.titleSport.setText(item.getSportMatchModel().getShortSport().getName());
        PicassoHelper.with(getContext()).setImageView(viewHolder.homeTeamIcon).setImageUrl(item.getSportMatchModel().getShortHomeTeam().getPhotoUrl()).load();
        viewHolder.homeTeamName.setText(item.getSportMatchModel().getShortHomeTeam().getName());
        PicassoHelper.with(getContext()).setImageView(viewHolder.awayTeamIcon).setImageUrl(item.getSportMatchModel().getShortAwayTeam().getPhotoUrl()).load();
        viewHolder.awayTeamName.setText(item.getSportMatchModel().getShortAwayTeam().getName());
        // Both branches set the date's visibility because holders are reused. A row first bound as
        // finished hides the date, and without VISIBLE here a later pending row would keep it
        // hidden.
        if (competitionState == CompetitionState.PENDING) {
            viewHolder.date.setVisibility(View.VISIBLE);
            viewHolder.date.setText(DateHelper.getDate(item.getSportMatchModel().getDate()));
            viewHolder.time.setText(DateHelper.getTime(item.getSportMatchModel().getDate()));
        } else {
            // Finished competitions show the final score instead of the kickoff time
            viewHolder.date.setVisibility(View.GONE);
            // Example: home score 2 and away score 1 give "2 - 1"; the device's default locale
            // decides how the digits are written.
            viewHolder.time.setText(String.format(Locale.getDefault(), "%d - %d", item.getSportMatchModel().getScoreHome(), item.getSportMatchModel().getScoreAway()));
        }

        // The placed odds are rendered in the OddType format chosen for this adapter.
        viewHolder.coefContainer.setText(OddHelper.format(oddType, item.getPlacedCoeficient()));
        viewHolder.betTypeName.setText(item.getBetName());
        viewHolder.betTypeName.setTextColor(ContextCompat.getColor(getContext(), R.color.Gold));
        viewHolder.betType.setTextColor(ContextCompat.getColor(getContext(), R.color.White));
        viewHolder.betType.setText(item.getBetsGameType());
        // Each outcome sets both the odds colour and the status icon, so a reused holder never
        // keeps a previous row's look. WON gives green odds with the bet_placed image, LOST gives
        // red odds with icon_lose, and any other state gives white odds with the icon hidden.
        if (item.getBetState() == BetState.WON) {
            viewHolder.coefContainer.setTextColor(ContextCompat.getColor(getContext(), R.color.Green));
            viewHolder.statusIcon.setBackgroundResource(R.drawable.bet_placed);
            viewHolder.statusIcon.setVisibility(View.VISIBLE);
        } else if (item.getBetState() == BetState.LOST) {
            viewHolder.coefContainer.setTextColor(ContextCompat.getColor(getContext(), R.color.Red));
            viewHolder.statusIcon.setBackgroundResource(R.drawable.icon_lose);
            viewHolder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.coefContainer.setTextColor(ContextCompat.getColor(getContext(), R.color.White));
            viewHolder.statusIcon.setVisibility(View.GONE);
        }
        viewHolder.betType.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_match_competitions;
    }

    /**
     * bindData reads the state only when a row is bound, so call this before items are shown. Rows
     * already on screen keep their date or score layout until they are bound again.
     */
    public void setCompetitionState(CompetitionState competitionState) {
        this.competitionState = competitionState;
    }

    /**
     * Row views for one bet. ButterKnife.bind fills the fields in the constructor and bindData
     * reads them. As an inner class, the holder reaches the adapter's getItem and listener.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_sport_icon)
        ImageView sportIcon;
        @BindView(R.id.title_sport)
        TextView titleSport;
        @BindView(R.id.away_team_name)
        TextView awayTeamName;
        @BindView(R.id.away_team_icon)
        ImageView awayTeamIcon;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.home_team_icon)
        ImageView homeTeamIcon;
        @BindView(R.id.home_team_name)
        TextView homeTeamName;
        @BindView(R.id.bet_type_name)
        TextView betTypeName;
        @BindView(R.id.bet_type)
        TextView betType;
        @BindView(R.id.coef_container)
        TextView coefContainer;
        @BindView(R.id.status_icon)
        ImageView statusIcon;
        /**
         * Context used only for the team-name toasts.
         */
        private Context context;

        public MatchViewHolder(View itemview, Context context) {
            super(itemview);
            this.context = context;
            // bind needs itemview to contain every id annotated above, otherwise it throws.
            ButterKnife.bind(this, itemview);
        }

        @OnClick(R.id.home_team_icon)
        public void onFirstTeamNameClick() {
            // Looks up the bet at the holder's current adapter position, so the toast names the
            // team of the row shown now rather than one captured at bind time.
            CompetitionBetModel betModel = getItem(getAdapterPosition());
            Toast.makeText(context, betModel.getSportMatchModel().getShortHomeTeam().getName(), Toast.LENGTH_LONG).show();
        }

        @OnClick(R.id.away_team_icon)
        public void onSecondTeamNameClick() {
            CompetitionBetModel betModel = getItem(getAdapterPosition());
            // Same lookup as for the home icon but for the away team, shown as a short toast where
            // the home name uses a long one.
            Toast.makeText(context, betModel.getSportMatchModel().getShortAwayTeam().getName(), Toast.LENGTH_SHORT).show();
        }

        @OnClick(R.id.competition_item_match)
        public void onCompetitionItemTap() {
            // If no listener is registered, the tap does nothing.
            if (listener != null)
                listener.itemClicked(getItem(getAdapterPosition()));
        }
    }


    /**
     * Generic supplier whose single method returns a state value of type T.
     */
    public interface GetStateInterface<T> {
        T getState();
    }

}
