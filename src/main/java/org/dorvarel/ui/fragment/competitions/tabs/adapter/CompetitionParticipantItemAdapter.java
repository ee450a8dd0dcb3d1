/*
 * Renders the history rows for BaseSingleItemAdapter: the base class inflates getLayoutId, creates
 * holders through getViewHolder and calls bindData for each position. bindData writes every text
 * on every bind, clearing the state and prize texts when there is nothing to show. Because
 * recycled holders reuse their views, this keeps values from earlier rows from remaining. Clicks
 * are handled by one listener per holder, which looks up the current item when the tap happens.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.competition.CompetitionParticipantResponseModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.utils.FormatHelper;

/**
 * The user's competition entries in the history tab (CompetitionHistoryTab), one row each: the
 * entry, its state and the prize it won. Tapping a row reports it to clickListener, which opens
 * the result dialog.
 */
public class CompetitionParticipantItemAdapter extends BaseSingleItemAdapter<CompetitionParticipantResponseModel,
        CompetitionParticipantItemAdapter.ParticipantItemViewHolder> {

    /**
     * This listener is shared by every holder and is reached from the inner ViewHolder class.
     */
    private final ItemClickListener<CompetitionParticipantResponseModel> clickListener;

    public CompetitionParticipantItemAdapter(Context context,
                                             ItemClickListener<CompetitionParticipantResponseModel> clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        // The ViewHolder looks up its ids in this layout.
        return R.layout.item_competition_participation;
    }

    @Override
    protected ParticipantItemViewHolder getViewHolder(View view) {
        return new ParticipantItemViewHolder(view);
    }

    @Override
    protected void bindData(ParticipantItemViewHolder holder, CompetitionParticipantResponseModel item, int position) {
        // The name text comes from a format string filled with the participant id.
        holder.name.setText(getContext().getString(R.string.competition_participation_name, item.getParticipantId()));
        // A null state clears the text. Switching on null would throw, so this check must stay
        // before the switch.
        if (item.getState() == null) {
            holder.state.setText(null);
        } else {
            switch (item.getState()) {
                case WON:
                    holder.state.setText(R.string.won);
                    break;
                case LOST:
                    holder.state.setText(R.string.lost);
                    break;
                case PENDING:
                    holder.state.setText(R.string.competitions_in_play);
                    break;
                // Any state other than WON, LOST or PENDING is shown as canceled.
                default:
                    holder.state.setText(R.string.competition_state_canceled);
            }
        }
        // A prize of zero or below clears the text. For example, a prize of 0 shows nothing, and a
        // positive prize is shown through the shop betcoins format.
        holder.prize.setText(item.getPrize() > 0 ? FormatHelper.getShopBetcoinsFormated(item.getPrize()) : null);
    }

    /**
     * The class is non-static so it can call getItem and reach clickListener.
     */
    public class ParticipantItemViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView state;
        final TextView prize;

        ParticipantItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.competition_name);
            state = itemView.findViewById(R.id.status_text);
            prize = itemView.findViewById(R.id.won_amount);
            // The listener is set once when the holder is created, and it reads the bound position
            // at click time, so recycling does not send an old row's item.
            itemView.setOnClickListener(v -> {
                CompetitionParticipantResponseModel item = getItem(getBindingAdapterPosition());
                // Nothing is reported when the lookup returns null.
                if (item != null) clickListener.itemClicked(item);
            });
        }
    }
}
