/*
 * Feeds a RecyclerView from a list that only grows. addItems appends a page and announces just the
 * inserted positions; onBindViewHolder fills a row's description, formatted date and signed
 * amount. Each holder looks up its three text views once in its constructor, so binding does no
 * view lookups.
 */
package org.dorvarel.ui.fragment.balance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.user.balance.BalanceHistoryModel;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;

/**
 * The user's betcoin movements, newest first as the server pages them: what each was for, when,
 * and the signed amount (gains in green, spends in red). Pages are added at the end.
 */
public class BalanceHistoryAdapter extends RecyclerView.Adapter<BalanceHistoryAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<BalanceHistoryModel> items = new ArrayList<>();

    public BalanceHistoryAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only the new range is announced, so rows already shown and the scroll position stay; e.g. 20
     * rows plus a page of 10 announces positions 20 to 29, and an empty page announces nothing.
     */
    public void addItems(List<BalanceHistoryModel> page) {
        int start = items.size();
        items.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but not attached, since
        // RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_balance_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BalanceHistoryModel item = items.get(position);
        holder.description.setText(item.getDescription());
        // A null date writes empty text, so a recycled holder never keeps an earlier row's date.
        holder.date.setText(item.getDate() == null ? "" : DateHelper.getDateTime(item.getDate()));
        long amount = item.getAmount();
        // Only positive amounts get a leading "+", e.g. 250 shows "+" before the formatted 250;
        // zero has no added sign.
        holder.amount.setText((amount > 0 ? "+" : "") + FormatHelper.getShopBetcoinsFormated(amount));
        // Only amount < 0 picks the spent colour, so zero shows in the gained colour.
        holder.amount.setTextColor(ContextCompat.getColor(context,
                amount < 0 ? R.color.balance_history_spent : R.color.balance_history_gained));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView description;
        final TextView date;
        final TextView amount;

        ViewHolder(View view) {
            super(view);
            description = view.findViewById(R.id.description);
            date = view.findViewById(R.id.date);
            amount = view.findViewById(R.id.amount);
        }
    }
}
