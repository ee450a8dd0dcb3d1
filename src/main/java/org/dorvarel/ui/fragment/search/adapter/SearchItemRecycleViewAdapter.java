/*
 * Shows mixed search results in a RecyclerView. A caller passes a flat list of SearchItemHolder
 * rows to newItems, and each row's SearchResultItemType decides which layout and holder are
 * created and how the row is filled. Team, league and match rows get images, names and state text;
 * title rows get plain text; and the three view-all kinds share one button layout. Taps are
 * resolved back to the current list entry by adapter position and passed to the single
 * OnViewAllClickListener. Team and league rows mark favourites from the UserFavouritesInfoModel
 * given at construction.
 */
package org.dorvarel.ui.fragment.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.leagues.LeaguesDataModel;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsAwayTeamModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsHomeTeamModel;
import org.dorvarel.model.remote.entity.teams.TeamsDataModel;
import org.dorvarel.model.remote.entity.user.UserFavouritesInfoModel;
import org.dorvarel.ui.fragment.search.model.SearchItemHolder;
import org.dorvarel.ui.fragment.search.model.SearchResultItemHolder;
import org.dorvarel.ui.fragment.search.model.SearchResultItemType;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.NameFormatter;
import org.dorvarel.utils.PicassoHelper;

public class SearchItemRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater layoutInflater;
    private final Context context;
    /**
     * Starts empty, so the adapter reports zero rows until newItems is called. It is replaced as a
     * whole and never edited in place here.
     */
    private List<SearchItemHolder> items;
    /**
     * Despite its name, this receives row taps as well as view-all taps.
     */
    private OnViewAllClickListener onViewAllClickListener;
    /**
     * Read on every team and league bind, so it must be non-null before such a row appears.
     */
    private UserFavouritesInfoModel favsInfoModel;

    public SearchItemRecycleViewAdapter(Context context,
                                        OnViewAllClickListener onViewAllClickListener,
                                        UserFavouritesInfoModel favsInfoModel) {
        this.context = context;
        // Fetched once and reused by every onCreateViewHolder call.
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = new ArrayList<>();
        this.onViewAllClickListener = onViewAllClickListener;
        this.favsInfoModel = favsInfoModel;
    }

    /**
     * Keeps the passed list itself rather than a copy, then redraws every row. The list must not
     * be null, because getItemCount calls size on it.
     */
    public void newItems(List<SearchItemHolder> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the enum ordinal, which onCreateViewHolder and onBindViewHolder turn
        // back into the enum with values()[type]. For example, a MATCH row returns
        // MATCH.ordinal(), and values() at that index is MATCH again.
        return getItem(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder;

        // TEAM and LEAGUE share item_search_result but get separate holder classes because their
        // taps go to different callbacks. Any type not named here, TITLE included, falls to the
        // default and becomes a ContainerTitle.
        switch (SearchResultItemType.values()[type]) {
            case TEAM:
                viewHolder = new TeamItemViewHolder(
                        layoutInflater.inflate(R.layout.item_search_result, viewGroup, false));
                break;
            case LEAGUE:
                viewHolder = new LeagueItemViewHolder(
                        layoutInflater.inflate(R.layout.item_search_result, viewGroup, false));
                break;
            case MATCH:
                viewHolder = new MatchItemViewHolder(
                        layoutInflater.inflate(R.layout.item_fav_teams_matches, viewGroup, false));
                break;
            case VIEW_ALL_LEAGUES:
                // The three view-all kinds share one button layout. Which kind was tapped is read
                // from the list entry at click time and is not stored in the holder.
                viewHolder = new ContainerButton(layoutInflater.inflate(R.layout.item_go_to_all, viewGroup, false));
                break;
            case VIEW_ALL_TEAMS:
                viewHolder = new ContainerButton(layoutInflater.inflate(R.layout.item_go_to_all, viewGroup, false));
                break;
            case VIEW_ALL_MATCHES:
                viewHolder = new ContainerButton(layoutInflater.inflate(R.layout.item_go_to_all, viewGroup, false));
                break;
            default:
                viewHolder = new ContainerTitle(
                        layoutInflater.inflate(R.layout.item_search_title, viewGroup, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchItemHolder item = getItem(i);

        // The type here comes from the same position onCreateViewHolder used, so each cast matches
        // the holder made for it. View-all rows have no case and keep the layout as inflated.
        switch (SearchResultItemType.values()[getItemViewType(i)]) {
            case TEAM:
                bindTeam((TeamItemViewHolder) viewHolder, (SearchResultItemHolder) item);
                break;
            case LEAGUE:
                bindLeague((LeagueItemViewHolder) viewHolder, (SearchResultItemHolder) item);
                break;
            case MATCH:
                bindMatch((MatchItemViewHolder) viewHolder, (SearchResultItemHolder) item);
                break;
            case TITLE:
                bindTitle((ContainerTitle) viewHolder, (SearchResultItemHolder) item);
                break;
        }
    }

    /**
     * Loads the team photo, sets the name and shows a star only when the team id is among the
     * user's favourites.
     */
    private void bindTeam(TeamItemViewHolder viewHolder, SearchResultItemHolder<TeamsDataModel> team) {
        PicassoHelper.with(context)
                .setImageUrl(team.getContent().getPhotoURL())
                .setImageView(viewHolder.itemImage)
                .load();

        viewHolder.itemName.setText(team.getContent().getName());

        // Hiding the icon in the else branch stops a recycled holder from keeping the star of a
        // favourite it showed before.
        if (favsInfoModel.isFavouriteTeam(team.getContent().getId())) {
            viewHolder.favIconImageView.setVisibility(View.VISIBLE);
            viewHolder.favIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.star));
        } else
            viewHolder.favIconImageView.setVisibility(View.GONE);
    }

    private void bindLeague(LeagueItemViewHolder viewHolder, SearchResultItemHolder<LeaguesDataModel> league) {
        PicassoHelper.with(context)
                .setImageUrl(league.getContent().getPhotoUrl())
                .setImageView(viewHolder.itemImage)
                .load();

        viewHolder.itemName.setText(league.getContent().getName());

        // This is the same favourite logic as for teams, but it checks league ids.
        if (favsInfoModel.isFavouriteLeague(league.getContent().getId())) {
            viewHolder.favIconImageView.setVisibility(View.VISIBLE);
            viewHolder.favIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.star));
        } else
            viewHolder.favIconImageView.setVisibility(View.GONE);
    }

    private void bindMatch(MatchItemViewHolder holder, SearchResultItemHolder<MatchDetailsDataModel> matchItem) {
        MatchDetailsDataModel content = matchItem.getContent();

        // What the two text fields show depends on the match state. A live match shows the score
        // and the current period, or the kickoff time when no period is set. A scheduled match
        // shows its date and kickoff time. A finished match shows the score and the finished
        // label.
        if (content.getState() == MatchState.LIVE) {
            // The score comes from FormatHelper as HTML and is turned into styled text before
            // display.
            holder.date.setText(Html.fromHtml(FormatHelper.getHtmlScoreForMatch(content)));
            if (content.getCurrentPeriod() != null)
                holder.matchTime.setText(content.getCurrentPeriod());
            else
                holder.matchTime.setText(DateHelper.getTime(content.getDate()));
        } else if (content.getState() == MatchState.SCHEDULED) {
            holder.date.setText(DateHelper.getDate(content.getDate()));
            holder.matchTime.setText(DateHelper.getTime(content.getDate()));
        } else if (content.getState() == MatchState.FINISHED) {
            holder.date.setText(Html.fromHtml(FormatHelper.getHtmlScoreForMatch(content)));
            holder.matchTime.setText(context.getString(R.string.toto_finished));
        }

        MatchDetailsHomeTeamModel homeTeam = content.getHomeTeam();
        MatchDetailsAwayTeamModel awayTeam = content.getAwayTeam();
        PicassoHelper.with(context)
                .setImageView(holder.homeIcon)
                .setImageUrl(homeTeam.getPhotoUrl())
                .load();
        // NameFormatter sets the team names directly on the TextViews, in place of a plain
        // setText.
        NameFormatter.setTeamNameForList(holder.homeTeam, homeTeam.getName());
        NameFormatter.setTeamNameForList(holder.awayTeam, awayTeam.getName());
        PicassoHelper.with(context)
                .setImageView(holder.awayIcon)
                .setImageUrl(awayTeam.getPhotoUrl())
                .load();
    }

    /**
     * Title rows carry a plain String as content.
     */
    private void bindTitle(ContainerTitle viewHolder, SearchResultItemHolder<String> itemHolder) {
        viewHolder.title.setText(itemHolder.getContent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private SearchItemHolder getItem(int position) {
        return items.get(position);
    }

    /**
     * This is the one callback for all row taps. View-all buttons report their own
     * SearchResultItemType, and team, league and match rows report their content model.
     */
    public interface OnViewAllClickListener {
        void onViewAllButtonClick(SearchResultItemType type);

        void onTeamClick(TeamsDataModel team);

        void onLeagueClick(LeaguesDataModel league);

        void onMatchClick(MatchDetailsDataModel match);
    }

    public class TeamItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemName)
        TextView itemName;
        @BindView(R.id.itemImage)
        ImageView itemImage;
        @BindView(R.id.favIconImageView)
        ImageView favIconImageView;


        public TeamItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.container)
        public void onClick() {
            // Position is NO_POSITION while the row is being removed or after the list was
            // replaced but not yet laid out again. Returning then avoids reading items at index
            // -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            // The cast relies on this holder being created only for TEAM rows, whose content is a
            // TeamsDataModel.
            SearchResultItemHolder<TeamsDataModel> holder =
                    (SearchResultItemHolder<TeamsDataModel>) getItem(position);
            if (onViewAllClickListener != null)
                onViewAllClickListener.onTeamClick(holder.getContent());
        }
    }

    public class LeagueItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemName)
        TextView itemName;
        @BindView(R.id.itemImage)
        ImageView itemImage;
        @BindView(R.id.favIconImageView)
        ImageView favIconImageView;

        public LeagueItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.container)
        public void onClick() {
            // This is the same stale-position guard as on team rows; the cast below assumes a
            // LEAGUE row holding a LeaguesDataModel.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            SearchResultItemHolder<LeaguesDataModel> holder =
                    (SearchResultItemHolder<LeaguesDataModel>) getItem(position);
            if (onViewAllClickListener != null)
                onViewAllClickListener.onLeagueClick(holder.getContent());
        }
    }

    public class MatchItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.likeIcon)
        ImageView homeIcon;
        @BindView(R.id.secondTeamIcon)
        ImageView awayIcon;
        @BindView(R.id.firstTeamName)
        TextView homeTeam;
        @BindView(R.id.secondTeamName)
        TextView awayTeam;
        @BindView(R.id.matchDate)
        TextView date;
        @BindView(R.id.matchTime)
        TextView matchTime;

        public MatchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only the header view is bound for clicks on match rows.
         */
        @OnClick(R.id.header)
        public void onClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            SearchResultItemHolder<MatchDetailsDataModel> holder =
                    (SearchResultItemHolder<MatchDetailsDataModel>) getItem(position);
            if (onViewAllClickListener != null)
                onViewAllClickListener.onMatchClick(holder.getContent());
        }
    }

    public class ContainerTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.item_holder_title)
        TextView title;

        public ContainerTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ContainerButton extends RecyclerView.ViewHolder {
        @BindView(R.id.view_all_button)
        TextView viewAllButton;

        public ContainerButton(View viewAll) {
            super(viewAll);
            ButterKnife.bind(this, viewAll);
        }

        @OnClick(R.id.view_all_button)
        public void onViewAllButtonClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            // Passing the row's own type lets one button class serve all three view-all kinds.
            onViewAllClickListener.onViewAllButtonClick(items.get(position).getType());
        }
    }
}
