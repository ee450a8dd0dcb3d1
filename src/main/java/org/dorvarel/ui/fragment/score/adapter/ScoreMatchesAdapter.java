/*
 * Feeds a RecyclerView list that mixes three row kinds: two-team matches, racing or outright
 * events chosen by sport, and at most one promotional banner per replaced list. Every row is a
 * MatchHolder in specificChampMatchModels. A banner row is a holder flagged as promo with no
 * match, placed by toHolders when promos are enabled and tracked through bannerIndex.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the row from its match or hands banner rows to the BannerProvider.
 * hideBanner later removes the banner row on the handler's thread.
 */
package org.dorvarel.ui.fragment.score.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.MatchHolder;
import org.dorvarel.model.remote.entity.SportsHelper;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsAwayTeamModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsHomeTeamModel;
import org.dorvarel.services.offer.banner.BannerController;
import org.dorvarel.services.offer.banner.BannerProvider;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.base.SingleItemAdapter;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.NameFormatter;
import org.dorvarel.utils.PicassoHelper;

public class ScoreMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleItemAdapter<ListedMatchModel>, BannerController {
    /**
     * These view type codes are returned by getItemViewType; in onCreateViewHolder any code other
     * than MATCH_TYPE or RACING_MATCH_TYPE gets the banner layout.
     */
    private static final int MATCH_TYPE = 1;
    private static final int PROMO_TYPE = 2;
    private static final int RACING_MATCH_TYPE = 3;

    /**
     * Holds the banner row's position in specificChampMatchModels, or -1 when there is none. Only
     * addPromoBanner sets it and only hideBanner's removal resets it.
     */
    private int bannerIndex = -1;

    private Context context;

    private LayoutInflater mInflater;

    private List<MatchHolder<ListedMatchModel>> specificChampMatchModels;

    private boolean isPromoEnabled;
    private BannerProvider bannerProvider;
    private Handler handler;

    private ItemClickListener<ListedMatchModel> listener;

    public ScoreMatchesAdapter(Context context, boolean isPromoEnabled, BannerProvider bannerProvider) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.isPromoEnabled = isPromoEnabled;
        this.bannerProvider = bannerProvider;
        specificChampMatchModels = new ArrayList<>();
        // A no-argument Handler is tied to the Looper of the constructing thread, so the adapter
        // must be built on a Looper thread, where hideBanner's removal will then run.
        handler = new Handler();
    }

    /**
     * Inserts one banner holder into models in place: at the end when there are fewer than three
     * rows, otherwise at index 2. With 2 matches the banner is appended at index 2; with 5 matches
     * it goes in at index 2, the last three shift down and there are 6 rows. An empty list gets no
     * banner and bannerIndex keeps its old value.
     */
    private void addPromoBanner(List<MatchHolder<ListedMatchModel>> models) {
        if (models.size() == 0)
            return;
        if (models.size() < 3) {
            models.add(new MatchHolder<>(null, true));
            bannerIndex = models.size() - 1;
        } else {
            models.add(2, new MatchHolder<>(null, true));
            bannerIndex = 2;
        }
    }

    @Override
    public void newItems(List<ListedMatchModel> items) {
        specificChampMatchModels = toHolders(items);
        notifyDataSetChanged();
    }

    @Override
    public void clearAll() {
        // Clears the banner row along with the matches but leaves bannerIndex unchanged.
        specificChampMatchModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public void addItems(List<ListedMatchModel> items) {
        // Only a batch added to an empty list goes through toHolders and can get a banner; later
        // batches are appended as plain match rows.
        if (specificChampMatchModels.isEmpty()) {
            specificChampMatchModels.addAll(toHolders(items));
        } else {
            for (ListedMatchModel model : items)
                specificChampMatchModels.add(new MatchHolder<>(model, false));
        }
        notifyDataSetChanged();
    }

    @Override
    public void setListener(ItemClickListener<ListedMatchModel> listener) {
        this.listener = listener;
    }

    @Override
    public void hideBanner() {
        // The same check is repeated inside the posted Runnable because the list can be replaced
        // or cleared between posting and running.
        if (bannerIndex >= 0 && bannerIndex < specificChampMatchModels.size()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (bannerIndex >= 0 && bannerIndex < specificChampMatchModels.size()) {
                        int removedIndex = bannerIndex;
                        // removedIndex is an int, so this is the positional remove, not
                        // remove(Object).
                        specificChampMatchModels.remove(removedIndex);
                        bannerIndex = -1;
                        ScoreMatchesAdapter.this.notifyItemRemoved(removedIndex);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Promo holders carry no match, so they must be detected before getMatch() is dereferenced
        // below.
        if (specificChampMatchModels.get(position).isPromo())
            return PROMO_TYPE;

        // When SportsHelper reports a specific item for the match's sport id, the row uses the
        // racing layout with one name and a sport icon instead of two teams.
        boolean isOutrightOrRacing = SportsHelper.hasSpecificMatchItem(specificChampMatchModels.get(position).getMatch().getMatch().getSport().getId().intValue());

        return isOutrightOrRacing ? RACING_MATCH_TYPE : MATCH_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MATCH_TYPE) {
            return new ScoreMatchesAdapter.ViewHolder(mInflater.inflate(R.layout.item_fav_teams_matches, parent, false));
        } else if (viewType == RACING_MATCH_TYPE) {
            return new RacingViewHolder(mInflater.inflate(R.layout.item_match_racing, parent, false));
        }

        return new PromoHolder(mInflater.inflate(bannerProvider.getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int holderType = getItemViewType(position);

        if (getItemViewType(position) == MATCH_TYPE) {
            ScoreMatchesAdapter.ViewHolder matchViewHolder = (ScoreMatchesAdapter.ViewHolder) holder;
            MatchDetailsDataModel matchModel = specificChampMatchModels.get(position).getMatch().getMatch();

            // A live match shows its score in the date slot and its current period in the time
            // slot, falling back to the start time when there is no period. A scheduled match
            // shows the start date and time. Any other state shows the score with the finished
            // label.
            if (matchModel.getState() == MatchState.LIVE) {
                matchViewHolder.matchDate.setText(Html.fromHtml(FormatHelper.getHtmlScoreForMatch(matchModel)));
                if (matchModel.getCurrentPeriod() != null) {
                    matchViewHolder.matchTime.setText(matchModel.getCurrentPeriod());
                } else {
                    matchViewHolder.matchTime.setText(DateHelper.getTime(matchModel.getDate()));
                }
            } else if (matchModel.getState() == MatchState.SCHEDULED) {
                matchViewHolder.matchDate.setText(DateHelper.getDate(matchModel.getDate()));
                matchViewHolder.matchTime.setText(DateHelper.getTime(matchModel.getDate()));
            } else {
                matchViewHolder.matchDate.setText(Html.fromHtml(FormatHelper.getHtmlScoreForMatch(matchModel)));
                matchViewHolder.matchTime.setText(context.getString(R.string.toto_finished));
            }

            MatchDetailsHomeTeamModel firstTeamModel = matchModel.getHomeTeam();
            MatchDetailsAwayTeamModel secondTeamModel = matchModel.getAwayTeam();


            PicassoHelper.with(context)
                    .setImageView(matchViewHolder.firstTeamIcon)
                    .setImageUrl(firstTeamModel.getPhotoUrl())
                    .load();

            NameFormatter.setTeamNameForList(matchViewHolder.firstTeamName, firstTeamModel.getName());

            NameFormatter.setTeamNameForList(matchViewHolder.secondTeamName, secondTeamModel.getName());

            PicassoHelper.with(context)
                    .setImageView(matchViewHolder.secondTeamIcon)
                    .setImageUrl(secondTeamModel.getPhotoUrl())
                    .load();
        } else if (holderType == RACING_MATCH_TYPE) {
            RacingViewHolder viewHolder = (RacingViewHolder) holder;
            MatchDetailsDataModel matchModel = specificChampMatchModels.get(position).getMatch().getMatch();

            // A racing row shows only the home team's name, as arenaName, and never reads the away
            // team.
            viewHolder.arenaName.setText(matchModel.getHomeTeam().getName());
            viewHolder.matchDate.setText(DateHelper.getDate(matchModel.getDate()));
            viewHolder.matchTime.setText(DateHelper.getTime(matchModel.getDate()));

            PicassoHelper.with(context)
                    .setImageView(viewHolder.sportIcon)
                    .setImageUrl(matchModel.getSport().getPhotoUrl())
                    .load();
        } else {
            // The banner row is filled by the provider, which receives this adapter as its
            // BannerController.
            if (bannerProvider != null)
                bannerProvider.fillView(this, holder.itemView);
        }

    }

    @Override
    public int getItemCount() {
        return specificChampMatchModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.likeIcon)
        ImageView firstTeamIcon;
        @BindView(R.id.firstTeamName)
        TextView firstTeamName;
        @BindView(R.id.matchDate)
        TextView matchDate;
        @BindView(R.id.matchTime)
        TextView matchTime;
        @BindView(R.id.secondTeamName)
        TextView secondTeamName;
        @BindView(R.id.secondTeamIcon)
        ImageView secondTeamIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The holder's current adapter position selects the row, and the listener receives that
         * row's ListedMatchModel.
         */
        @OnClick(R.id.header)
        public void onMatchContainerClick(View view) {
            Log.d("TAPCOLOR", "MATCH CLICK!");
            if (listener != null)
                listener.itemClicked(specificChampMatchModels.get(getAdapterPosition()).getMatch());
        }
    }

    public class RacingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.arenaName)
        TextView arenaName;
        @BindView(R.id.sportIcon)
        ImageView sportIcon;
        @BindView(R.id.matchDate)
        TextView matchDate;
        @BindView(R.id.matchTime)
        TextView matchTime;

        public RacingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Performs the same lookup as the match row, but it is triggered from the container view
         * and takes no view argument.
         */
        @OnClick(R.id.container)
        public void onMatchContainerClick() {
            if (listener != null)
                listener.itemClicked(specificChampMatchModels.get(getAdapterPosition()).getMatch());
        }
    }

    /**
     * Wraps each model in a non-promo holder in a fresh list, then adds the banner when promos are
     * enabled. The list is either swapped in whole or appended to an empty list.
     */
    private ArrayList<MatchHolder<ListedMatchModel>> toHolders(List<ListedMatchModel> items) {
        ArrayList<MatchHolder<ListedMatchModel>> holders = new ArrayList<>();
        for (ListedMatchModel model : items)
            holders.add(new MatchHolder<>(model, false));

        if (isPromoEnabled)
            addPromoBanner(holders);

        return holders;
    }

    @Override
    public long getItemId(int position) {
        // The id is the holder's int hashCode widened to long, so it depends on how MatchHolder
        // defines hashCode.
        return specificChampMatchModels.get(position).hashCode();
    }

    /**
     * Holds only the inflated banner view; its contents are set by bannerProvider.fillView in
     * onBindViewHolder.
     */
    public class PromoHolder extends RecyclerView.ViewHolder {

        public PromoHolder(View view) {
            super(view);

        }
    }
}
