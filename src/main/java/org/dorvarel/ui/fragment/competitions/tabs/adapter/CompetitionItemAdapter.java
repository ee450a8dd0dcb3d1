/*
 * Shows a list of competitions as cards. The base adapter inflates item_competition_active, gets a
 * holder from getViewHolder and calls bindData for each row. bindData fills in the name, buy-in,
 * prize pool and sport icon, then chooses the background, the enter button's visibility and the
 * status text from the competition state. Taps on the whole card and on the enter view both go to
 * the same ItemClickListener, which receives the item at the holder's current adapter position.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.CompetitionState;
import org.dorvarel.model.remote.entity.competition.CompetitionDataModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.PicassoHelper;

public class CompetitionItemAdapter extends BaseSingleItemAdapter<CompetitionDataModel, CompetitionItemAdapter.CompetitionItemViewHolder> {

    /**
     * Receives the selected competition for both card taps and enter taps; every holder shares it,
     * since the holder is an inner class.
     */
    private final ItemClickListener<CompetitionDataModel> clickListener;

    public CompetitionItemAdapter(Context context, ItemClickListener<CompetitionDataModel> clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    protected CompetitionItemViewHolder getViewHolder(View view) {
        return new CompetitionItemViewHolder(view);
    }

    @Override
    protected void bindData(CompetitionItemViewHolder holder, CompetitionDataModel item, int position) {
        holder.competitionName.setText(getContext().getString(R.string.competition_name, item.getId()));
        holder.buyIn.setText(FormatHelper.getShopBetcoinsFormated(item.getEnterFee()));
        // Prize pool is shown as empty until it reaches five entry fees
        if (item.getPrizePool() < item.getEnterFee() * 5) {
            // With an entry fee of 100, a pool of 400 shows the empty-pool text, while a pool of
            // 500 shows the formatted amount.
            holder.prizePool.setText(R.string.competition_empty_prize_pool);
        } else {
            holder.prizePool.setText(FormatHelper.getShopBetcoinsFormated(item.getPrizePool()));
        }
        PicassoHelper.with(getContext()).setImageUrl(item.getSport().getPhotoUrl())
                .setImageView(holder.sportIcon).load();
        // Each branch sets the background, the enter visibility and the status text together,
        // because a recycled holder keeps whatever the previous row left. Any state other than
        // PENDING, STARTED or PROCESSING is shown as canceled.
        if (item.getState() == CompetitionState.PENDING) {
            holder.itemView.setBackgroundResource(R.drawable.competition_active_background);
            holder.enter.setVisibility(View.VISIBLE);
            holder.status.setText(DateHelper.formatDateToHourMinsCustom(item.getDate(), getContext().getString(R.string.competition_starts_in_full)));
        } else if (item.getState() == CompetitionState.STARTED || item.getState() == CompetitionState.PROCESSING) {
            holder.itemView.setBackgroundResource(R.drawable.competition_started_background);
            holder.enter.setVisibility(View.GONE);
            holder.status.setText(R.string.started);
        } else {
            holder.enter.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.competition_started_background);
            holder.status.setText(R.string.canceled_full);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_competition_active;
    }

    public class CompetitionItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sportIcon)
        ImageView sportIcon;
        @BindView(R.id.competition_name)
        TextView competitionName;
        @BindView(R.id.buy_in_amount)
        TextView buyIn;
        @BindView(R.id.prize_pool_amount)
        TextView prizePool;
        @BindView(R.id.status_text)
        TextView status;
        @BindView(R.id.enter)
        TextView enter;

        public CompetitionItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than when the holder is
                    // built, so the reported item matches the row's current place in the adapter.
                    clickListener.itemClicked(getItem(getBindingAdapterPosition()));
                }
            });
        }

        /**
         * Has the same effect as a card tap; the binding wraps it in a debounced listener.
         */
        @OnClick(R.id.enter)
        public void onEnterClick() {
            clickListener.itemClicked(getItem(getBindingAdapterPosition()));
        }

    }
}
