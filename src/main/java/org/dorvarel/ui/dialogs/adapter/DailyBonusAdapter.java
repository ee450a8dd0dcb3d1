/*
 * Binds a list of daily bonus days to recycled rows inflated from item_daily_bonus_day. newItems
 * replaces the whole list and redraws every row. onBindViewHolder reads one DailyBonusItem per
 * position and maps its RewardState to two things: the row's selected flag and the visibility of
 * the check. The adapter keeps no state besides the list, so the rows change only when newItems is
 * called again.
 */
package org.dorvarel.ui.dialogs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.reward.DailyBonusItem;
import org.dorvarel.model.remote.entity.shop.RewardState;
import org.dorvarel.utils.FormatHelper;

/**
 * The days of the daily bonus: day number, betcoins, a check once claimed; the claimable day is
 * shown selected.
 */
public class DailyBonusAdapter extends RecyclerView.Adapter<DailyBonusAdapter.ViewHolder> {

    private final Context context;
    /**
     * The adapter's own list: newItems copies the given entries into it, so later changes to the
     * caller's list reach the rows only through another newItems call.
     */
    private final List<DailyBonusItem> items = new ArrayList<>();

    public DailyBonusAdapter(Context context) {
        this.context = context;
    }

    public void newItems(List<DailyBonusItem> days) {
        items.clear();
        items.addAll(days);
        // Every row is redrawn, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_bonus_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DailyBonusItem item = items.get(position);
        // The selected flag lets the row's drawables react to the claimable day. Every other
        // state, CONSUMED included, clears the flag, which matters because rows are recycled and
        // may still carry the flag from another day.
        holder.itemView.setSelected(item.getState() == RewardState.AVAILABLE);
        // The localized day word and the day number are joined with a space; the number is
        // formatted in the default locale.
        holder.dayLabel.setText(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.rank_day), item.getDayNumber()));
        // A null betcoins value is shown as 0, so the value is never unboxed from null.
        holder.betcoins.setText(FormatHelper.getShopBetcoinsFormated(item.getBetcoins() == null ? 0L : item.getBetcoins()));
        // Only a CONSUMED day shows the check; GONE also frees the space it would take.
        holder.check.setVisibility(item.getState() == RewardState.CONSUMED ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView dayLabel;
        final TextView betcoins;
        final View check;

        ViewHolder(View itemView) {
            super(itemView);
            dayLabel = itemView.findViewById(R.id.day_label);
            betcoins = itemView.findViewById(R.id.betcoins);
            check = itemView.findViewById(R.id.check);
        }
    }
}
