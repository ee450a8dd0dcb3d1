/*
 * Adapter for the ranking RecyclerView. newItems swaps in a new list and rebinds everything. Each
 * bind hides separator rows and fills every other row: level badge, name, flag, either the rank
 * text or a reward icon, ROI, avatar, and a distinct style for the current user. The holder's
 * click handlers look up the row's user by adapter position: one shows the exact rank, one shows
 * the prize with a timed dismiss, and one forwards the index to OnRankingClickListener.
 */
package org.dorvarel.ui.fragment.rankings.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.rank.RankUserModel;
import org.dorvarel.ui.controls.RoiView;
import org.dorvarel.utils.LevelColorFormatter;
import org.dorvarel.utils.PicassoHelper;
import org.dorvarel.utils.RankingFormatter;

public class RankItemAdapter extends RecyclerView.Adapter<RankItemAdapter.RankItemHolder> {


    /**
     * Highest position animated so far; it starts at 0 and is never reset, not even by newItems,
     * so position 0 never animates and a row animates only the first time scrolling goes past it.
     */
    private int lastposition;
    /**
     * Shared by all holders for the delayed tooltip dismiss; it uses the looper of the thread that
     * creates the adapter.
     */
    private Handler handler = new Handler();
    private Context context;
    private List<RankUserModel> users;
    private LayoutInflater layoutInflater;
    private OnRankingClickListener listener;

    public RankItemAdapter(Context context, OnRankingClickListener listener) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starts empty so getItemCount returns 0 before the first newItems call.
        users = new ArrayList<>();
        this.listener = listener;
    }

    public void newItems(List<RankUserModel> users) {
        // The list is stored as given, so later changes by the caller show up on the next bind.
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public RankItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankItemHolder(layoutInflater.inflate(R.layout.item_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(RankItemHolder holder, int position) {
        RankUserModel rankUserModel = users.get(position);
        // Only the inner content is hidden; the row itself still takes space in the list.
        if (rankUserModel.getItemType() == RankUserModel.ItemType.SEPARATOR) {
            holder.getMain().setVisibility(View.GONE);
        } else {
            holder.getLevel().setText(String.valueOf(rankUserModel.getLevel()));
            holder.getLevel().setBackgroundResource(LevelColorFormatter.getShapeForLevel(rankUserModel.getLevel()));
            // Holders are recycled, so a row that was a separator must be made visible again here.
            holder.getMain().setVisibility(View.VISIBLE);
            holder.getName().setText(rankUserModel.getName());
            if (rankUserModel.getCountry() != null) {
                PicassoHelper.with(context)
                        .setImageUrl(rankUserModel.getCountry().getPhoto())
                        .setImageView(holder.country)
                        .load();
            }
            // Each bind sets both visibilities because a recycled holder may come from a row of
            // the other kind.
            if (rankUserModel.getRewardPhotoUrl() == null) {
                holder.getPositionLabel().setVisibility(View.VISIBLE);
                holder.getRewardIcon().setVisibility(View.GONE);
                holder.getPositionLabel().setText(RankingFormatter.formatRanking(rankUserModel.getRank()));
            } else {
                holder.getPositionLabel().setVisibility(View.GONE);
                holder.getRewardIcon().setVisibility(View.VISIBLE);
                PicassoHelper.with(context)
                        .setImageView(holder.getRewardIcon())
                        .setImageUrl(rankUserModel.getRewardPhotoUrl())
                        .load();
            }
            holder.roiView.setValue(rankUserModel.getRoi(), rankUserModel.getChange());
            PicassoHelper.with(context)
                    .setImageView(holder.getIcon())
                    .setImageUrl(rankUserModel.getPhotoUrl())
                    .placeholder(R.drawable.user_round_avatar)
                    .load();
            // The current user gets a solid background; other rows get the selector drawable,
            // which is reset here because holders are recycled.
            if (rankUserModel.getItemType() == RankUserModel.ItemType.ME) {
                holder.getContainer().setBackgroundColor(context.getResources().getColor(R.color.magentaCyanBlack));
            } else {
                holder.getContainer().setBackgroundResource(R.drawable.ranking_selector);
            }
            holder.getPositionLabel().setTextColor(context.getResources().getColor(rankUserModel.getItemType() == RankUserModel.ItemType.ME ? R.color.white : R.color.item_top_text_color));
            // Example: the first layout binds positions 0 to 5, animating 1 to 5 and leaving
            // lastposition at 5; scrolling back to 3 does not animate, while reaching 6 does.
            if (position > lastposition) {
                lastposition = position;
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_button_in);
                holder.getContainer().startAnimation(animation);
            }
        }
    }


    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * An inner class so its handlers can read the adapter's users, context, handler and listener.
     */
    public class RankItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.position)
        TextView position;
        @BindView(R.id.main)
        View main;
        @BindView(R.id.rankLevel)
        TextView level;
        @BindView(R.id.rewardIcon)
        ImageView rewardIcon;
        @BindView(R.id.country)
        ImageView country;
        @BindView(R.id.roiView)
        RoiView roiView;

        @OnClick(R.id.position)
        public void onPositionClick(View view) {
            RankUserModel rankUserModel = users.get(getAdapterPosition());
            // Ranks under 1000 do nothing here: rank 999 shows no tooltip, while 1500 shows
            // "1500".
            if (rankUserModel.getRank() < 1000) return;
            Tooltip tooltip = new Tooltip.Builder(view, R.style.RankTooltip)
                    .setCancelable(true)
                    .setDismissOnClick(true)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.mirageDark))
                    .setText(String.valueOf(rankUserModel.getRank()))
                    .build();
            tooltip.show();
        }

        @OnClick(R.id.rewardIcon)
        public void onRewardIconClick(View view) {
            // The prize_info string is formatted with the row's reward prize; unlike the rank
            // tooltip, this one is also closed after 2000 ms.
            Tooltip tooltip = new Tooltip.Builder(view, R.style.RankTooltip)
                    .setCancelable(true)
                    .setDismissOnClick(true)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.mirageDark))
                    .setText(context.getString(R.string.prize_info, users.get(getAdapterPosition()).getRewardPrize()))
                    .build();
            tooltip.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        tooltip.dismiss();
                    } catch (Exception e) {
                    }
                }
            }, 2000);
        }

        @OnClick(R.id.container)
        public void onItemClick() {
            // With no listener, row clicks are ignored.
            if (listener == null) {
                return;
            }
            // The adapter position indexes the list last given to newItems.
            listener.onRankingClick(getAdapterPosition());
        }

        /**
         * The row's root view, assigned in the constructor rather than through view binding; it
         * carries the row background and the entrance animation.
         */
        View container;

        public View getContainer() {
            return container;
        }

        public View getMain() {
            return main;
        }

        public TextView getLevel() {
            return level;
        }

        public ImageView getRewardIcon() {
            return rewardIcon;
        }

        public RankItemHolder(View itemView) {
            super(itemView);
            container = itemView;
            // Binding runs after super so the @BindView fields and the three click handlers are
            // set up from this row view.
            ButterKnife.bind(this, itemView);
        }

        public TextView getName() {
            return name;
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getPositionLabel() {
            return position;
        }

        public OnRankingClickListener getListener() {
            return listener;
        }
    }

    /**
     * Gets the index of the clicked row in the adapter's current list.
     */
    public interface OnRankingClickListener {
        void onRankingClick(int position);
    }

}
