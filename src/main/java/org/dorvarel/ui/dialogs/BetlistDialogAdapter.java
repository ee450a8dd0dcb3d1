/*
 * Shows placed bets in a RecyclerView, one row per BetsPlaceModel. Each row shows the teams, date,
 * time, score, pick, and the placed odd tinted by bet state. Items are only ever appended through
 * addItems, which redraws the whole list. A row tap goes from the holder to the shared
 * OnChildClickListener with that bet's match. A nested decoration draws a separator drawable under
 * each visible child.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.SportsHelper;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.ui.fragment.bets.betlist.adapter.BetlistAdapter;
import org.dorvarel.utils.BetBackgroundColorSelector;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.OddHelper;

public class BetlistDialogAdapter extends RecyclerView.Adapter<BetlistDialogAdapter.BetResultHolder> {


    /**
     * The holder is an inner class rather than a static one so the click handler can read the
     * adapter's bets list and listener.
     */
    public class BetResultHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.results)
        TextView results;

        @BindView(R.id.pick)
        TextView betName;

        @BindView(R.id.singleOdd)
        TextView singleOdd;

        @BindView(R.id.teamNames)
        TextView teamNames;

        public BetResultHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.container)
        public void onContainerClick(View view) {
            // The position is resolved at click time, not bind time, because rows are recycled.
            int position = getAdapterPosition();
            // NO_POSITION (-1) occurs while an item is being removed or before layout catches up.
            // Checking for it avoids calling bets.get(-1). The listener may be null because the
            // constructor accepts it unchecked.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onChildClick(bets.get(position).getSportMatch());
            }
        }

    }

    private List<BetsPlaceModel> bets = new ArrayList<>();
    private OddType oddType;
    private LayoutInflater layoutInflater;
    private BetlistAdapter.OnChildClickListener listener;

    public BetlistDialogAdapter(Context context, OddType oddType,
                                BetlistAdapter.OnChildClickListener listener) {
        this.oddType = oddType;
        // The inflater is fetched once from the context's system service and reused for every row.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    public BetlistDialogAdapter.BetResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = layoutInflater.inflate(R.layout.item_bet_result, parent, false);
        return new BetResultHolder(v);
    }

    public void addItems(List<BetsPlaceModel> items) {
        // Appends without clearing, so calling this twice with the same list shows each bet twice.
        bets.addAll(items);
        // Every row is rebound, not just the new range.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BetResultHolder holder, int position) {
        BetsPlaceModel model = bets.get(position);
        MatchDetailsDataModel details = model.getSportMatch();
        holder.teamNames.setText(String.format(Locale.getDefault(), "%s - %s",
                details.getHomeTeam().getName(), details.getAwayTeam().getName()));
        holder.date.setText(DateHelper.getDate(details.getDate()));
        holder.time.setText(DateHelper.getTime(details.getDate()));
        // Only visibility depends on the sport. The score text below is still set, and INVISIBLE
        // keeps the view's layout space, so rows stay aligned.
        if (SportsHelper.shouldHideScoreForBet(model.getSportMatch().getSport().getId())) {
            holder.results.setVisibility(View.INVISIBLE);
        } else {
            holder.results.setVisibility(View.VISIBLE);
        }
        holder.results.setText(String.format(Locale.getDefault(), "%s : %s",
                FormatHelper.getScoreFormatted(details.getScoreHome().floatValue()),
                FormatHelper.getScoreFormatted(details.getScoreAway().floatValue())));
        // With game type "X" and bet name "Y" the pick reads "X : Y". A null or empty game type
        // shows only the bet name.
        if (model.getBetsGameType() != null && !model.getBetsGameType().isEmpty()) {
            holder.betName.setText(String.format("%s : %s", model.getBetsGameType(), model.getBetName()));
        } else {
            holder.betName.setText(model.getBetName());
        }
        holder.singleOdd.setText(OddHelper.format(oddType, model.getPlacedCoeficient().doubleValue()));
        // The odd's background shape is tinted according to the bet's state.
        BetBackgroundColorSelector.applyColorToShape(holder.singleOdd, model.getState());
    }

    @Override
    public int getItemCount() {
        return bets.size();
    }

    /**
     * Draws in onDrawOver, so the separators are painted on top of the rows rather than beneath
     * them.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        public DividerItemDecoration(Context context) {
            mDivider = context.getResources().getDrawable(R.drawable.line_separator);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            // The line spans the parent's width minus its left and right padding.
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            // Only currently attached children are visited, and the last one included, so a line
            // also follows the final row.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The separator starts just below the child's bottom margin. For example, a child
                // bottom of 200 with margin 8 and drawable height 2 gives bounds from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
