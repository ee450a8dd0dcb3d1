/*
 * Keeps the stats in an append-only list. addAll adds items at the end and announces only the new
 * range. Each bind copies the home value, the name and the away value of the stat at that position
 * into the row's three text views.
 */
package org.dorvarel.ui.fragment.matches.details.stats.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.matches.stats.statistics.StatisticsGroup;

/**
 * Rows of one statistics group: the home value, the stat's name and the away value.
 */
public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Nothing removes or reorders entries, so a stat's index equals its adapter position.
     */
    private final List<StatisticsGroup.Stat> stats = new ArrayList<>();

    public StatisticsAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<StatisticsGroup.Stat> items) {
        // A null list adds nothing and sends no notification.
        if (items == null) {
            return;
        }
        // For example, with 5 stats held and 3 added, positions 5 to 7 are announced as inserted.
        int start = stats.size();
        stats.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_match_statistic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StatisticsGroup.Stat stat = stats.get(position);
        // All three texts are set on every bind, so a reused row keeps nothing from the stat it
        // showed before.
        holder.home.setText(stat.getHome());
        holder.name.setText(stat.getName());
        holder.away.setText(stat.getAway());
    }

    @Override
    public int getItemCount() {
        return stats.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView home;
        final TextView name;
        final TextView away;

        ViewHolder(View itemView) {
            super(itemView);
            home = itemView.findViewById(R.id.home);
            name = itemView.findViewById(R.id.name);
            away = itemView.findViewById(R.id.away);
        }
    }
}
