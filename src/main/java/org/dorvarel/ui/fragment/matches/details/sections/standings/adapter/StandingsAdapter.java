/*
 * Feeds a ListView from one flat list that mixes header items and match items, and picks one of
 * three view types for each row. Headers show a team name. Home and away matches share one row
 * layout that shows team icons, names, date and general result, and a tap passes the match id to
 * MatchClickListener. Row type depends only on each item's class, so headers and matches appear in
 * whatever order the caller put them in the list.
 */
package org.dorvarel.ui.fragment.matches.details.sections.standings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.matches.details.standings.StandingsHomeDatumModel;
import org.dorvarel.model.remote.entity.matches.details.standings.StandingsMatchModel;
import org.dorvarel.ui.fragment.matches.details.sections.standings.adapter.item.StandingsItem;
import org.dorvarel.ui.fragment.matches.details.sections.standings.adapter.item.StandingsSecondPageHeader;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.PicassoHelper;

public class StandingsAdapter extends BaseAdapter {
    /**
     * These constants must stay within 0..TYPES_COUNT-1, because ListView requires that range from
     * getItemViewType.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_HOME_CHILD = 1;
    private static final int TYPE_AWAY_CHILD = 2;
    private static final int TYPES_COUNT = 3;
    private Context context;
    /**
     * Held by reference, not copied; getCount, getItem and getView read it directly.
     */
    private ArrayList<StandingsItem> items;
    private LayoutInflater inflater;
    private MatchClickListener listener;

    public StandingsAdapter(Context context, ArrayList<StandingsItem> items, MatchClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public StandingsItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0; match ids reach the listener through the click handlers instead.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // With three types, ListView keeps recycled views per type, so a header view is never
        // passed as convertView for a match row.
        return TYPES_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order: header class first, then StandingsHomeDatumModel. Any other item,
        // including a plain StandingsMatchModel, falls through to the away type.
        if (items.get(position) instanceof StandingsSecondPageHeader) {
            return TYPE_HEADER;
        } else if (items.get(position) instanceof StandingsHomeDatumModel) {
            return TYPE_HOME_CHILD;
        } else {
            return TYPE_AWAY_CHILD;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder viewHolder;
        HeaderViewHolder headerViewHolder;
        switch (type) {
            case TYPE_HOME_CHILD:
                final StandingsMatchModel model = (StandingsMatchModel) items.get(position);
                // A supplied convertView is reused, but a new ViewHolder rebinds its views on
                // every call either way.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_fav_teams_matches, parent, false);
                }
                viewHolder = new ViewHolder(convertView);
                // Both team objects are read without null checks, so every item must have both
                // teams, which the fragment's filter ensures.
                PicassoHelper.with(context).setImageView(viewHolder.homeTeamIcon).setImageUrl(model.getHomeTeam().getPhotoURL()).load();
                PicassoHelper.with(context).setImageView(viewHolder.awayTeamIcon).setImageUrl(model.getAwayTeam().getPhotoURL()).load();
                viewHolder.matchDate.setText(DateHelper.getDate(model.getDate()));
                viewHolder.homeTeam.setText(model.getHomeTeam().getName());
                viewHolder.awayTeam.setText(model.getAwayTeam().getName());
                viewHolder.result.setText(model.getResultGeneral());
                // The listener is replaced on each bind, so a recycled row never reports an
                // earlier match. A null id is skipped because unboxing it to int would throw
                // NullPointerException.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (model.getId() == null) return;
                        listener.onItemClicked(model.getId());
                    }
                });
                break;
            case TYPE_AWAY_CHILD:
                // Away rows fill the same layout with the same fields as home rows; having a
                // separate type gives them their own pool of recycled views.
                final StandingsMatchModel match = (StandingsMatchModel) items.get(position);
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_fav_teams_matches, parent, false);
                }
                viewHolder = new ViewHolder(convertView);
                PicassoHelper.with(context).setImageView(viewHolder.homeTeamIcon).setImageUrl(match.getHomeTeam().getPhotoURL()).load();
                PicassoHelper.with(context).setImageView(viewHolder.awayTeamIcon).setImageUrl(match.getAwayTeam().getPhotoURL()).load();
                viewHolder.matchDate.setText(DateHelper.getDate(match.getDate()));
                viewHolder.homeTeam.setText(match.getHomeTeam().getName());
                viewHolder.awayTeam.setText(match.getAwayTeam().getName());
                viewHolder.result.setText(match.getResultGeneral());
                viewHolder.header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (match.getId() == null) return;
                        listener.onItemClicked(match.getId());
                    }
                });
                break;
            case TYPE_HEADER:
                StandingsSecondPageHeader header = (StandingsSecondPageHeader) items.get(position);
                // Header rows inflate their own layout, which a convertView of this type already
                // has.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_standings_header_second_page, parent, false);
                }
                headerViewHolder = new HeaderViewHolder(convertView);
                headerViewHolder.teamName.setText(header.getName());
                break;
        }
        // For each of the three types, convertView is non-null here, because each case inflates a
        // view when none is supplied.
        return convertView;
    }

    /**
     * Implemented by LiveMatchStandingsFragment; the adapter only calls it with ids that were
     * non-null.
     */
    public interface MatchClickListener {
        void onItemClicked(int id);
    }

    /**
     * Non-static holder for header rows; its constructor binds the team-name view with
     * ButterKnife.
     */
    class HeaderViewHolder {
        @BindView(R.id.standingsTeamName)
        TextView teamName;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for match rows, rebuilt on every getView; it binds the two icons, team names, result,
     * date and the header view.
     */
    public static class ViewHolder {
        @BindView(R.id.likeIcon)
        ImageView homeTeamIcon;
        @BindView(R.id.firstTeamName)
        TextView homeTeam;
        @BindView(R.id.matchDate)
        TextView result;
        @BindView(R.id.matchTime)
        TextView matchDate;
        @BindView(R.id.secondTeamName)
        TextView awayTeam;
        @BindView(R.id.secondTeamIcon)
        ImageView awayTeamIcon;
        @BindView(R.id.header)
        View header;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
