/*
 * Fills item_specific_championship_match rows from ListedMatchModel items through the base
 * single-item adapter. bindData sets the date and the team names, then asks mainBets for the bets
 * of the first group in the first bet section. Up to three of those bets fill the win1, draw and
 * win2 slots in list order. Each bind replaces the row's click listener with one bound to that
 * row's current item.
 */
package org.dorvarel.ui.dialogs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;
import org.dorvarel.model.remote.entity.bets.BetGroupSectionModel;
import org.dorvarel.model.remote.entity.bets.BetSectionModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.OddHelper;

/**
 * The matches of a league to pick one for a battle: date, teams and the first three odds of its
 * main bet group. A row tap goes to the listener; the odds only show.
 */
public class ChallengeMatchAdapter extends BaseSingleItemAdapter<ListedMatchModel, ChallengeMatchAdapter.MatchHolder> {

    private final OddType oddType;

    public ChallengeMatchAdapter(Context context, OddType oddType) {
        super(context);
        this.oddType = oddType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_specific_championship_match;
    }

    @Override
    protected MatchHolder getViewHolder(View view) {
        return new MatchHolder(view);
    }

    @Override
    protected void bindData(MatchHolder holder, ListedMatchModel item, int position) {
        MatchDetailsDataModel match = item.getMatch();
        holder.date.setText(DateHelper.getDateTime(match.getDate()));
        holder.teams.setText(match.getHomeTeam().getName() + " - " + match.getAwayTeam().getName());
        List<MatchDetailsBetDataModel> bets = mainBets(item);
        // Slots are filled by index: bet 0 goes to win1, bet 1 to draw and bet 2 to win2; with
        // only two bets, for example, win2 is hidden, and any bets past the third are not shown.
        TextView[] odds = {holder.win1, holder.draw, holder.win2};
        for (int i = 0; i < odds.length; i++) {
            if (bets != null && i < bets.size()) {
                odds[i].setVisibility(View.VISIBLE);
                odds[i].setText(OddHelper.format(oddType, bets.get(i).getGrabbedCoeficient()));
            } else {
                // INVISIBLE rather than GONE keeps the slot's space, so rows with fewer odds keep
                // their columns lined up.
                odds[i].setVisibility(View.INVISIBLE);
            }
        }
        // Set again on every bind so that a recycled row reports its new item, not the one it
        // showed before.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.itemClicked(item);
        });
    }

    /**
     * Returns null when there is no first section, or when the first section has no groups;
     * bindData then hides all three slots.
     */
    private static List<MatchDetailsBetDataModel> mainBets(ListedMatchModel item) {
        List<BetSectionModel> sections = item.getBetSections();
        if (sections == null || sections.isEmpty()) return null;
        List<BetGroupSectionModel> groups = sections.get(0).getGroups();
        // Only the first group of the first section is used; any other groups are ignored.
        return groups == null || groups.isEmpty() ? null : groups.get(0).getBets();
    }

    static class MatchHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView teams;
        final TextView win1;
        final TextView draw;
        final TextView win2;

        MatchHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.match_date);
            teams = itemView.findViewById(R.id.match_teams);
            win1 = itemView.findViewById(R.id.bet_win1);
            draw = itemView.findViewById(R.id.bet_draw);
            win2 = itemView.findViewById(R.id.bet_win2);
        }
    }
}
