/*
 * Flattens a section-to-bets map into two parallel lists, so one index names both a bet and the
 * section it came from. The ListView's item clicks go through onRowClick, which checks the
 * section's group availability before calling the OnClickListener. getView reuses or inflates a
 * row and fills in the bet name, group name and formatted odd. It colours the row by whether the
 * BetListAppender already holds the bet's id. Rows keep the order of the groups list, and sections
 * absent from the map add no rows.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.entity.bets.BetGroupModel;
import org.dorvarel.model.remote.entity.bets.BetGroupSectionModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel;
import org.dorvarel.services.betlist.BetMatchClickResult;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.utils.OddHelper;

/**
 * The bets of one bet section as rows of a ListView, group by group: bet name, its group and odds.
 * A bet the appender holds shows selected. A tap on a bet goes to the click listener; a bet of a
 * locked (unavailable) group asks the listener to unlock it instead.
 */
public class BettingArenaExpandableColumnAdapter extends BaseAdapter {

    /**
     * onChildClick receives a bet from an open group; its BetMatchClickResult is not used by this
     * adapter. onLockedClickListener receives the group model of an unavailable group.
     */
    public interface OnClickListener {
        BetMatchClickResult onChildClick(MatchDetailsBetDataModel bet);

        void onLockedClickListener(BetGroupModel betGroupModel);
    }

    /**
     * Background for a row whose bet the appender already holds; every other row gets
     * NORMAL_COLOR.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#2F6FED");
    private static final int NORMAL_COLOR = Color.parseColor("#23283A");

    private final Context context;
    private final BetListAppender betListAppender;
    private final OddType oddType;
    /**
     * rowGroups and rows are only filled together in the constructor, so they always have the same
     * size and entry i of each belongs to the same row.
     */
    private final List<BetGroupSectionModel> rowGroups = new ArrayList<>();
    private final List<MatchDetailsBetDataModel> rows = new ArrayList<>();
    private OnClickListener onClickListener;

    public BettingArenaExpandableColumnAdapter(Context context, BetListAppender betListAppender,
                                               List<BetGroupSectionModel> groups,
                                               Map<BetGroupSectionModel, List<MatchDetailsBetDataModel>> children,
                                               ListView listView, OddType oddType) {
        this.context = context;
        this.betListAppender = betListAppender;
        this.oddType = oddType;
        // Example: groups [A, B] with A mapped to [a1, a2] and B to [b1] give rows [a1, a2, b1]
        // and rowGroups [A, A, B]; a group C with no map entry adds nothing.
        for (BetGroupSectionModel group : groups) {
            List<MatchDetailsBetDataModel> bets = children.get(group);
            if (bets == null) continue;
            for (MatchDetailsBetDataModel bet : bets) {
                rowGroups.add(group);
                rows.add(bet);
            }
        }
        // The click handler is set on the passed ListView here. Taps that arrive before
        // setOnClickListener is called are dropped in onRowClick.
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void onRowClick(int position) {
        if (onClickListener == null) return;
        BetGroupModel group = rowGroups.get(position).getGroup();
        // A null group counts as open. Only a group reporting itself unavailable diverts the tap
        // to onLockedClickListener, and the bet is then not passed on.
        if (group != null && !group.isAvailable()) {
            onClickListener.onLockedClickListener(group);
            return;
        }
        onClickListener.onChildClick(rows.get(position));
        // Redraws every row so the selection colour reflects whatever the listener changed in the
        // bet list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public MatchDetailsBetDataModel getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_challenge_select_bet, parent, false);
        MatchDetailsBetDataModel bet = rows.get(position);
        BetGroupModel group = rowGroups.get(position).getGroup();
        ((TextView) view.findViewById(R.id.name)).setText(bet.getBetName());
        ((TextView) view.findViewById(R.id.group)).setText(group != null ? group.getName() : "");
        ((TextView) view.findViewById(R.id.coef)).setText(OddHelper.format(oddType, bet.getGrabbedCoeficient()));
        // A bet without a grabbed id never shows as selected. Otherwise the appender is asked
        // afresh each time the row is bound.
        boolean selected = bet.getGrabbedBetId() != null && betListAppender.isSelectedBetAlready(bet.getGrabbedBetId());
        view.setBackgroundColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        // Bets of an unavailable group are drawn at half opacity; a null group is drawn at full
        // opacity.
        view.setAlpha(group != null && !group.isAvailable() ? 0.5f : 1f);
        return view;
    }
}
