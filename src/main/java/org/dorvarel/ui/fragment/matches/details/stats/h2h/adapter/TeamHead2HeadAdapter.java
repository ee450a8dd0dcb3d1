/*
 * Holds an append-only list of past matches and binds each to an item_h2h_match row through
 * ViewHolder, which finds its four text views once per created row. addAll both sets the team name
 * to embolden and appends the items, notifying only the inserted range. Rows already on screen
 * keep their previous typeface until they are rebound. Each bound row gets a click listener that
 * passes its match to the listener given at construction.
 */
package org.dorvarel.ui.fragment.matches.details.stats.h2h.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;

/**
 * Past games of a head-to-head page: date, both teams and the score. On a team's page the team
 * given to addAll is set in bold. A tap hands the game to the listener.
 */
public class TeamHead2HeadAdapter extends RecyclerView.Adapter<TeamHead2HeadAdapter.ViewHolder> {

    public interface OnMatchClickListener {
        void onMatchClicked(MatchDetailsDataModel match);
    }

    private final Context context;
    private final OnMatchClickListener listener;
    private final List<MatchDetailsDataModel> matches = new ArrayList<>();
    private String teamName;

    public TeamHead2HeadAdapter(Context context, OnMatchClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Resets teamName to null, so rows bound afterwards show no team in bold.
     */
    public void addAll(List<MatchDetailsDataModel> items) {
        addAll(null, items);
    }

    /**
     * teamName is replaced even when items is null, so a call with null items still changes which
     * name later bound rows set in bold.
     */
    public void addAll(String teamName, List<MatchDetailsDataModel> items) {
        this.teamName = teamName;
        if (items == null) {
            return;
        }
        // Example: with 5 matches held and 3 added, rows 5 to 7 are announced through
        // notifyItemRangeInserted(5, 3).
        int start = matches.size();
        matches.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_h2h_match, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MatchDetailsDataModel match = matches.get(position);
        holder.date.setText(match.getDate() == null ? "" : DateHelper.getDate(match.getDate()));
        String home = match.getHomeTeam() == null ? "" : match.getHomeTeam().getName();
        String away = match.getAwayTeam() == null ? "" : match.getAwayTeam().getName();
        holder.homeTeamName.setText(home);
        holder.awayTeamName.setText(away);
        // The names are compared exactly with equals, so case or spacing differences are not
        // matched, and a null teamName bolds neither side.
        holder.homeTeamName.setTypeface(null, home.equals(teamName) ? Typeface.BOLD : Typeface.NORMAL);
        holder.awayTeamName.setTypeface(null, away.equals(teamName) ? Typeface.BOLD : Typeface.NORMAL);
        // A score is shown only for a match that is not SCHEDULED and has both scores. Example: a
        // live match with a null away score shows VS.
        if (match.getState() != MatchState.SCHEDULED && match.getScoreHome() != null && match.getScoreAway() != null)
            holder.score.setText(FormatHelper.getCommonScore(match.getScoreHome(), match.getScoreAway(), false, ":"));
        else
            holder.score.setText("VS");
        // A new listener is set on each bind and captures that bind's match, so a recycled row
        // reports the match it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMatchClicked(match);
            }
        });
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Looks up the row's views once at creation; onBindViewHolder only sets their text and
     * typeface.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView homeTeamName;
        final TextView score;
        final TextView awayTeamName;

        ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            homeTeamName = itemView.findViewById(R.id.homeTeamName);
            score = itemView.findViewById(R.id.score);
            awayTeamName = itemView.findViewById(R.id.awayTeamName);
        }
    }
}
