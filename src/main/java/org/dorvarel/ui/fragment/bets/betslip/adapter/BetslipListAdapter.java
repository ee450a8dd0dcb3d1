/*
 * An adapter that keeps its own copy of the slip's bets. setItems replaces that copy in full, and
 * a row's remove button deletes the row locally before it reports the bet's grabbed id to the
 * listener. Coefficients are formatted with the odd type fixed at construction, and their colour
 * reflects availability and price movement.
 */
package org.dorvarel.ui.fragment.bets.betslip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;
import org.dorvarel.utils.OddHelper;

/**
 * The bets on the slip, one row each: the match, the pick and its coefficient (coloured when it
 * moved, greyed when the bet is no longer available) and a button that takes the bet off.
 */
public class BetslipListAdapter extends RecyclerView.Adapter<BetslipListAdapter.Holder> {

    /**
     * The listener receives the grabbed bet id only after the row has already left the adapter's
     * list.
     */
    public interface OnBetslipItemClickListener {
        void singleBetRemoved(long id);
    }

    /**
     * The bets are copied, so removals here leave the caller's list unchanged.
     */
    private final List<BetModel> items = new ArrayList<>();
    private final OddType oddType;
    private final OnBetslipItemClickListener listener;

    public BetslipListAdapter(OddType oddType, OnBetslipItemClickListener listener) {
        this.oddType = oddType;
        this.listener = listener;
    }

    public void setItems(List<BetModel> bets) {
        items.clear();
        items.addAll(bets);
        // A full refresh with no per-row animations.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_betslip_bet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BetModel bet = items.get(position);
        holder.teams.setText(String.format(Locale.getDefault(), "%s - %s",
                bet.getMatch().getHomeTeam().getName(), bet.getMatch().getAwayTeam().getName()));
        holder.betName.setText(bet.getBet().getBetName());
        holder.coefficient.setText(OddHelper.format(oddType, bet.getBet().getGrabbedCoeficient()));
        // Unavailability wins over price movement. For example, a bet that is unavailable and
        // INCREASED shows in the secondary colour, not the won colour. A bet with neither flag
        // keeps the default colour.
        int color = R.color.matches_text;
        if (!bet.isAvailable()) {
            color = R.color.matches_text_secondary;
        } else if (bet.getStatus() == BetModel.stat.INCREASED) {
            color = R.color.bet_state_won;
        } else if (bet.getStatus() == BetModel.stat.DECREASED) {
            color = R.color.bet_state_lost;
        }
        holder.coefficient.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), color));
        holder.remove.setOnClickListener(v -> {
            // The position is read at click time rather than at bind time, because earlier
            // removals shift the rows. After notifyItemRemoved a second tap gets NO_POSITION and
            // removes nothing.
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return;
            items.remove(at);
            notifyItemRemoved(at);
            // bet is the model bound to this holder, which is rebound whenever the row shows
            // another bet.
            listener.singleBetRemoved(bet.getGrabbedBetId());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each row's views are looked up once per inflation and then reused on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView teams;
        final TextView betName;
        final TextView coefficient;
        final View remove;

        Holder(View itemView) {
            super(itemView);
            teams = itemView.findViewById(R.id.itemBetslipTeamNames);
            betName = itemView.findViewById(R.id.betName);
            coefficient = itemView.findViewById(R.id.coefficient);
            remove = itemView.findViewById(R.id.remove);
        }
    }
}
