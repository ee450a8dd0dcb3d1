/*
 * Holds its own copy of a league's matches. Each row binds the date, "home - away" and three bet
 * buttons. Selection is read from BetListAppender at every bind. The checking state comes from
 * validatingBetIds, which the fragment changes through setBetValidating before calling
 * refreshBetStates. Bet taps and row taps go to OnBetClickListener.
 */
package org.dorvarel.ui.fragment.matches.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.entity.bets.BetGroupSectionModel;
import org.dorvarel.model.remote.entity.bets.BetSectionModel;
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;
import org.dorvarel.utils.BetHelper;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.OddHelper;

/**
 * The matches of a league, each with its 1 / X / 2 bets; a bet in the bet list shows selected and a
 * bet being checked with the server shows dimmed and takes no taps.
 */
public class SpecificChampionshipAdapter extends RecyclerView.Adapter<SpecificChampionshipAdapter.MatchViewHolder> {

    /**
     * Bet taps and row taps both go here, kept apart from the adapter's own state.
     */
    public interface OnBetClickListener {
        void onBetClick(BetModel bet);

        void onMatchClick(ListedMatchModel match);
    }

    private final BetListAppender betListAppender;
    private final OddType oddType;
    private final OnBetClickListener listener;
    /**
     * A private copy, so later changes to the caller's list have no effect until setMatches is
     * called again.
     */
    private final List<ListedMatchModel> matches = new ArrayList<>();
    /**
     * Being a set, adding the same id twice keeps one entry. setMatches does not clear it.
     */
    private final Set<Long> validatingBetIds = new HashSet<>();

    public SpecificChampionshipAdapter(BetListAppender betListAppender, OddType oddType, OnBetClickListener listener) {
        this.betListAppender = betListAppender;
        this.oddType = oddType;
        this.listener = listener;
    }

    /**
     * A null list clears the rows.
     */
    public void setMatches(List<ListedMatchModel> newMatches) {
        matches.clear();
        if (newMatches != null) {
            matches.addAll(newMatches);
        }
        notifyDataSetChanged();
    }

    /** Marks the bet as being checked with the server (or no longer); refreshBetStates shows it. */
    public void setBetValidating(long betId, boolean validating) {
        if (validating) {
            validatingBetIds.add(betId);
        } else {
            validatingBetIds.remove(betId);
        }
    }

    /** Redraws the bets' selected and checking states. */
    public void refreshBetStates() {
        // Rebinds every row, which re-reads selection from BetListAppender and the checking state
        // from validatingBetIds.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_specific_championship_match, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchViewHolder holder, int position) {
        ListedMatchModel listedMatch = matches.get(position);
        MatchDetailsDataModel match = listedMatch.getMatch();
        holder.date.setText(DateHelper.getDateTime(match.getDate()));
        holder.teams.setText(match.getHomeTeam().getName() + " - " + match.getAwayTeam().getName());
        // The labels "1", "X" and "2" stand for WIN_1, DRAW and WIN_2.
        bindBet(holder.win1, "1", listedMatch, BetHelper.BetType.WIN_1);
        bindBet(holder.draw, "X", listedMatch, BetHelper.BetType.DRAW);
        bindBet(holder.win2, "2", listedMatch, BetHelper.BetType.WIN_2);
        // The listener is set again on every bind, so a recycled holder reports the match it now
        // shows.
        holder.itemView.setOnClickListener(v -> listener.onMatchClick(listedMatch));
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    private void bindBet(TextView view, String label, ListedMatchModel listedMatch, BetHelper.BetType type) {
        MatchDetailsBetDataModel bet = findBet(listedMatch, type);
        // A missing or unavailable bet shows only its label, faded to 0.3 and disabled. Its
        // listener is cleared because a recycled view would otherwise keep the previous row's tap
        // handler.
        if (bet == null || !bet.getIsAvailable()) {
            view.setText(label);
            view.setSelected(false);
            view.setEnabled(false);
            view.setAlpha(0.3f);
            view.setOnClickListener(null);
            return;
        }
        long betId = bet.getGrabbedBetId();
        boolean validating = validatingBetIds.contains(betId);
        view.setText(view.getContext().getString(R.string.matches_by_date_bet_format, label,
                OddHelper.format(oddType, bet.getGrabbedCoeficient())));
        // Selection is read from the bet list at bind time. A bet added or removed elsewhere shows
        // after the next rebind.
        view.setSelected(betListAppender.isSelectedBetAlready(betId));
        view.setEnabled(!validating);
        // A bet being checked shows at 0.5 and disabled; any other available bet shows at full
        // opacity. For example, id 17 in validatingBetIds gives 0.5 and disabled.
        view.setAlpha(validating ? 0.5f : 1f);
        // A new BetModel is built from the type and the match on each tap, not from the bet found
        // above.
        view.setOnClickListener(v -> listener.onBetClick(new BetModel(type, listedMatch)));
    }

    /** The bet of the type in the first group of the first section, as BetModel picks it. */
    private static MatchDetailsBetDataModel findBet(ListedMatchModel listedMatch, BetHelper.BetType type) {
        List<BetSectionModel> sections = listedMatch.getBetSections();
        // A null or empty list of sections, groups or bets yields null, which bindBet shows as
        // unavailable.
        if (sections == null || sections.isEmpty()) return null;
        List<BetGroupSectionModel> groups = sections.get(0).getGroups();
        if (groups == null || groups.isEmpty() || groups.get(0).getBets() == null) return null;
        MatchDetailsBetDataModel found = null;
        // The loop does not stop at a match, so if two bets map to the same type, the later one
        // wins.
        for (MatchDetailsBetDataModel candidate : groups.get(0).getBets()) {
            if (BetHelper.getTypeById(candidate.getBetTypeId()) == type) {
                found = candidate;
            }
        }
        return found;
    }

    static class MatchViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView teams;
        final TextView win1;
        final TextView draw;
        final TextView win2;

        MatchViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.match_date);
            teams = itemView.findViewById(R.id.match_teams);
            win1 = itemView.findViewById(R.id.bet_win1);
            draw = itemView.findViewById(R.id.bet_draw);
            win2 = itemView.findViewById(R.id.bet_win2);
        }
    }
}
