/*
 * Fills a plain LinearLayout with one inflated ranking row per RankUserModel, without using a
 * RecyclerView adapter. Each row gets a RankItemHolder whose views receive the name, the formatted
 * rank, ROI and change, the level badge and the photo. Background and label colour depend on the
 * model's item type. Row clicks report the ranking type and the row index to an
 * OnUserRankingClick, so the caller can look the row up in the same list it passed in.
 */
package org.dorvarel.ui.fragment.user.rankings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tooltip.Tooltip;

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.rank.RankType;
import org.dorvarel.model.remote.entity.rank.RankUserModel;
import org.dorvarel.ui.controls.RoiView;
import org.dorvarel.utils.LevelColorFormatter;
import org.dorvarel.utils.PicassoHelper;
import org.dorvarel.utils.RankingFormatter;

public final class RankingsAdapter {

    private RankingsAdapter(){}

    /**
     * Removes existing rows first, so calling this again replaces the rows instead of appending.
     * Rows are added in list order, and an empty list leaves the layout empty. The index reported
     * on click is the model's index in models, so the caller must keep that same list to resolve
     * it.
     */
    public static void fillLayout(final OnUserRankingClick listener, final Context context, final RankType rankType, LinearLayout layout, LayoutInflater inflater, List<RankUserModel> models) {
        layout.removeAllViews();
        View container;
        for (int i = 0; i < models.size(); i++) {
            final RankUserModel model = models.get(i);
            container = inflater.inflate(R.layout.item_ranking, layout, false);
            // Adapts the holder's position-only callback to the outer listener by adding the
            // rankType captured for this call.
            OnRankingClickListener onRankingClickListener = new OnRankingClickListener() {
                @Override
                public void onRankingClick(int position) {
                    listener.onRankingClick(rankType, position);
                }
            };
            RankItemHolder rankItemHolder = new RankItemHolder(container, onRankingClickListener, model);
            rankItemHolder.getName().setText(model.getName());
            rankItemHolder.getPositionLabel().setText(RankingFormatter.formatRanking(model.getRank()));
            rankItemHolder.getRoiView().setValue(model.getRoi(), model.getChange());
            rankItemHolder.getLevel().setText(String.valueOf(model.getLevel()));
            rankItemHolder.getLevel().setBackgroundResource(LevelColorFormatter.getShapeForLevel(model.getLevel()));
            // Gives the anonymous listener a fixed copy of the loop index. For the third model, i
            // is 2, so a click reports (rankType, 2).
            final int position = i;
            rankItemHolder.getContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRankingClick(rankType, position);
                }
            });
            // ME rows get the magentaCyanBlack background and USER rows plain black. Any other
            // item type, including null, falls through to the ranking_selector drawable.
            if (model.getItemType() == RankUserModel.ItemType.ME) {
                rankItemHolder.getContainer().setBackgroundColor(context.getResources().getColor(R.color.magentaCyanBlack));
            } else if (model.getItemType() == RankUserModel.ItemType.USER) {
                rankItemHolder.getContainer().setBackgroundColor(context.getResources().getColor(R.color.black));
            } else {
                rankItemHolder.getContainer().setBackgroundResource(R.drawable.ranking_selector);
            }
            PicassoHelper.with(context)
                    .setImageView(rankItemHolder.getIcon())
                    .setImageUrl(model.getPhotoUrl())
                    .load();
            // The rank label is white on the solid ME and USER backgrounds and item_top_text_color
            // on every other row.
            rankItemHolder.getPositionLabel().setTextColor(
                    context.getResources().getColor(
                            model.getItemType() == RankUserModel.ItemType.ME || model.getItemType() == RankUserModel.ItemType.USER
                                    ? R.color.white : R.color.item_top_text_color
                    )
            );
            layout.addView(container);
        }
    }

    public interface OnUserRankingClick {
        void onRankingClick(RankType rankType, int position);
    }

    /**
     * Row view holder whose annotated fields are filled by the generated binding when
     * ButterKnife.bind runs in a constructor. It keeps the model so the rank click can show the
     * unformatted rank.
     */
    public static class RankItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main)
        View main;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.position)
        TextView position;

        @BindView(R.id.roiView)
        RoiView roiView;

        @BindView(R.id.rankLevel)
        TextView level;

        @BindView(R.id.icon)
        ImageView icon;

        /**
         * Not annotated. Each constructor sets it to the row root, and fillLayout colours it and
         * sets its click listener through getContainer.
         */
        View container;

        private OnRankingClickListener listener;

        private RankUserModel user;

        /**
         * Leaves listener and user null, so onItemClick does nothing for holders built this way.
         */
        public RankItemHolder(View itemView){
            super(itemView);
            container = itemView;
            ButterKnife.bind(this, itemView);
        }

        public RankItemHolder(View itemView, OnRankingClickListener listener, RankUserModel model) {
            super(itemView);
            container = itemView;
            this.user = model;
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @OnClick(R.id.position)
        public void onPositionClick(View positionView) {
            // Ranks below 1000 show no tooltip. For rank 999 this returns at once; for rank 1500
            // it shows a tooltip reading "1500".
            if (user.getRank() < 1000) {
                return;
            }
            Tooltip tooltip = new Tooltip.Builder(positionView, R.style.RankTooltip)
                    .setCancelable(true)
                    .setDismissOnClick(true)
                    .setBackgroundColor(ContextCompat.getColor(name.getContext(), R.color.blackCyan))
                    .setText(String.valueOf(user.getRank()))
                    .build();
            tooltip.show();
        }

        @OnClick(R.id.container)
        public void onItemClick() {
            // With no listener set, the click is ignored.
            if (this.listener != null) {
                this.listener.onRankingClick(this.getAdapterPosition());
            }
        }

        public TextView getLevel() {
            return level;
        }

        public OnRankingClickListener getListener() {
            return listener;
        }

        public View getContainer() {
            return container;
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

        public View getMain() {
            return main;
        }

        public RoiView getRoiView() {
            return roiView;
        }
    }

    /**
     * Callback that carries only a row position. fillLayout wraps it to add the ranking type.
     */
    public interface OnRankingClickListener {
        void onRankingClick(int position);
    }
}
