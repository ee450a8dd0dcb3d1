/*
 * Shows one flat list that mixes two kinds of RankRewardsDialogFragment entries: period labels and
 * place rewards. getItemViewType picks the kind by checking whether the entry is a
 * LabelRewardItem. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * entry back to its kind. Entries appear in the order the caller passes them; the adapter does not
 * group or sort them.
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

import org.dorvarel.R;
import org.dorvarel.ui.dialogs.RankRewardsDialogFragment;
import org.dorvarel.utils.FormatHelper;

/**
 * The rewards of the rankings: a label per period (day, week, month), each followed by its top
 * places with their betcoins and, where there are any, tickets.
 */
public class RankRewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view type ids only need to differ from each other.
     */
    private static final int TYPE_LABEL = 0;
    private static final int TYPE_REWARD = 1;

    private final Context context;
    private final List<RankRewardsDialogFragment.RewardListItem> items = new ArrayList<>();

    public RankRewardsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes a list of any RewardListItem subtype, such as a list of only RankRewardItem, and
     * copies its entries into the adapter's own list.
     */
    public void newItems(List<? extends RankRewardsDialogFragment.RewardListItem> rewards) {
        items.clear();
        items.addAll(rewards);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a LabelRewardItem is treated as a reward, and onBindViewHolder
        // then casts it to RankRewardItem. The list must therefore hold only these two kinds.
        return items.get(position) instanceof RankRewardsDialogFragment.LabelRewardItem ? TYPE_LABEL : TYPE_REWARD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_LABEL) {
            return new LabelHolder(inflater.inflate(R.layout.item_rank_reward_label, parent, false));
        }
        return new RewardHolder(inflater.inflate(R.layout.item_rank_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RankRewardsDialogFragment.RewardListItem item = items.get(position);
        // The holder class and the entry kind always match, because both come from getItemViewType
        // for the same position.
        if (holder instanceof LabelHolder) {
            ((LabelHolder) holder).title.setText(((RankRewardsDialogFragment.LabelRewardItem) item).getTitle());
            // A label row has only its title, so binding stops here.
            return;
        }
        RankRewardsDialogFragment.RankRewardItem reward = (RankRewardsDialogFragment.RankRewardItem) item;
        RewardHolder rewardHolder = (RewardHolder) holder;
        rewardHolder.place.setText(context.getString(R.string.rank_reward_place, reward.getPlace()));
        rewardHolder.betcoins.setText(FormatHelper.getShopBetcoinsFormated(reward.getBetcoins()));
        // One visibility value is used for both the count and the icon, so they are shown or
        // hidden together. For example, 0 tickets hides both while the betcoins stay visible.
        int ticketsVisibility = reward.getTickets() > 0 ? View.VISIBLE : View.GONE;
        rewardHolder.tickets.setVisibility(ticketsVisibility);
        rewardHolder.ticketsIcon.setVisibility(ticketsVisibility);
        // The count is written even while hidden, so the row is complete if a recycled holder
        // shows it.
        rewardHolder.tickets.setText(String.valueOf(reward.getTickets()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class LabelHolder extends RecyclerView.ViewHolder {
        final TextView title;

        LabelHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    static class RewardHolder extends RecyclerView.ViewHolder {
        final TextView place;
        final TextView betcoins;
        final TextView tickets;
        final View ticketsIcon;

        RewardHolder(View itemView) {
            super(itemView);
            place = itemView.findViewById(R.id.place);
            betcoins = itemView.findViewById(R.id.betcoins);
            tickets = itemView.findViewById(R.id.tickets);
            ticketsIcon = itemView.findViewById(R.id.ticketsIcon);
        }
    }
}
