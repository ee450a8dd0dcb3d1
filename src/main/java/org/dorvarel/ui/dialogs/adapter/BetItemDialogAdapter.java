/*
 * Fills one item_bet_dialog row per BetsPlaceModel through the base single-item adapter, which
 * supplies inflation, the items and the listener field. bindData writes the team pair, the bet
 * name and the placed odds, formatted by OddHelper in the odd type fixed at construction. Each
 * holder sets its click listener once and looks up the item by its adapter position at tap time.
 */
package org.dorvarel.ui.dialogs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.OddHelper;

/**
 * The bets of a competition entry as dialog rows (AcceptCompetitionDialog, CompetitionResultDialog):
 * the match, the picked bet and its odds in the user's odd format. A row tap goes to the listener
 * set with setListener.
 */
public class BetItemDialogAdapter extends BaseSingleItemAdapter<BetsPlaceModel, BetItemDialogAdapter.BetItemHolder> {

    /**
     * Fixed for the life of the adapter, so showing another odd format needs a new adapter.
     */
    private final OddType oddType;

    public BetItemDialogAdapter(Context context, OddType oddType) {
        super(context);
        this.oddType = oddType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bet_dialog;
    }

    @Override
    protected BetItemHolder getViewHolder(View view) {
        return new BetItemHolder(view);
    }

    @Override
    protected void bindData(BetItemHolder holder, BetsPlaceModel item, int position) {
        MatchDetailsDataModel match = item.getSportMatch();
        // A missing match or a missing team clears the team line, so a recycled row never shows an
        // earlier row's names.
        if (match != null && match.getHomeTeam() != null && match.getAwayTeam() != null) {
            // The home and away names are joined with " - ", for example "A - B".
            holder.teamNames.setText(String.format(Locale.getDefault(), "%s - %s",
                    match.getHomeTeam().getName(), match.getAwayTeam().getName()));
        } else {
            holder.teamNames.setText(null);
        }
        holder.betName.setText(item.getBetName());
        // A null coefficient clears the odd text instead of being formatted.
        holder.odd.setText(item.getPlacedCoeficient() == null ? null
                : OddHelper.format(oddType, item.getPlacedCoeficient()));
    }

    public class BetItemHolder extends RecyclerView.ViewHolder {
        final TextView teamNames;
        final TextView betName;
        final TextView odd;

        BetItemHolder(View itemView) {
            super(itemView);
            teamNames = itemView.findViewById(R.id.teamNames);
            betName = itemView.findViewById(R.id.pick);
            odd = itemView.findViewById(R.id.singleOdd);
            itemView.setOnClickListener(v -> {
                // The position is read at tap time rather than bind time, so a row that has moved
                // still maps to its current item; the null check skips the tap when getItem
                // returns null.
                BetsPlaceModel item = getItem(getBindingAdapterPosition());
                if (listener != null && item != null) listener.itemClicked(item);
            });
        }
    }
}
