/*
 * Fills a LinearLayout with home-screen match rows and at most one promo banner, adding each row
 * directly as a child view. The constructor wraps each match in a MatchHolder and may insert a
 * promo slot. apply then inflates one row view per slot, and getView binds each row's teams, score
 * or date, and the first bet group's three odds into a ViewHolder. Bet clicks go to
 * BetClickListener, and the result sets the clicked BetView's state. When the result replaced
 * other selections, the rows for those matches are rebound in place. notifyDataSetChanged rebinds
 * only the rows kept by apply, so it does nothing before apply.
 */
package org.dorvarel.ui.fragment.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.entity.MatchHolder;
import org.dorvarel.model.remote.entity.bets.BetGroupSectionModel;
import org.dorvarel.model.remote.entity.bets.BetSectionModel;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.betlist.BetMatchClickResult;
import org.dorvarel.services.offer.PromoService;
import org.dorvarel.services.offer.banner.BannerController;
import org.dorvarel.services.offer.banner.BannerProvider;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.common.BetSelectionState;
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel;
import org.dorvarel.ui.fragment.home.AdapterAppliedListener;
import org.dorvarel.ui.fragment.matches.adapter.BetClickListener;
import org.dorvarel.ui.views.BetView;
import org.dorvarel.utils.BetHelper;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.NameFormatter;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.PicassoHelper;

public class MatchesListAdapter extends BaseAdapter implements LinearLayoutAdapter, BannerController {
    /**
     * Inner class, so its click handlers can use the adapter's list, layout and listeners; it
     * stores the position and bet map from the most recent getView.
     */
    public class ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.container)
        View container;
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
        @BindView(R.id.match_container)
        View matchContainer;

        @BindView(R.id.first_bet)
        BetView firstBet;
        @BindView(R.id.second_bet)
        BetView secondBet;
        @BindView(R.id.third_bet)
        BetView thirdBet;

        /**
         * Bet type mapped to the bet bound in that slot. It is refilled on every bind, and a
         * missing key makes that button's click do nothing.
         */
        private Map<BetHelper.BetType, MatchDetailsBetDataModel> betMap;
        /**
         * Row position in homeScreenHotMatchModels; the match is looked up through it when the
         * click happens, not when the row is bound.
         */
        private int index;

        /**
         * getView passes the map while it is still empty and fills it afterwards, so the holder
         * sees the entries through the same instance.
         */
        public void setInfo(int index, Map<BetHelper.BetType, MatchDetailsBetDataModel> betMap) {
            this.betMap = betMap;
            this.index = index;
        }

        @OnClick(R.id.container)
        public void onMatchContainerClick() {
            Log.d("TAPCOLOR","MATCH CLICK!");
            // Passes the inner match details model of the row's match, the same value the
            // matchContainer listener in getView sends.
            onMatchesClickListener.itemClicked(getItem(index).getMatch().getMatch());
        }

        @OnClick(R.id.first_bet)
        public void onFirstTeamWinClick() {
            // No WIN_1 bet was bound for this row, so the button stays in its not-available state
            // and the listener is not called.
            if (betMap.get(BetHelper.BetType.WIN_1) == null) {
                return;
            }
            // The listener decides whether this selection is put, removed or replaces others, and
            // processClick applies that decision to the view.
            BetMatchClickResult clickResult = betClickListener.onMatchBetClick(new BetModel(BetHelper.BetType.WIN_1, getItem(index).getMatch()));
            processClick(firstBet,clickResult);
        }

        @OnClick(R.id.third_bet)
        public void onSecondTeamWinClick() {
            if (betMap.get(BetHelper.BetType.WIN_2) == null) {
                return;
            }
            BetMatchClickResult clickResult = betClickListener.onMatchBetClick(new BetModel(BetHelper.BetType.WIN_2, getItem(index).getMatch()));
            processClick(thirdBet,clickResult);
        }

        @OnClick(R.id.second_bet)
        public void onDrawClick() {
            if (betMap.get(BetHelper.BetType.DRAW) == null) {
                return;
            }
            BetMatchClickResult clickResult = betClickListener.onMatchBetClick(new BetModel(BetHelper.BetType.DRAW, getItem(index).getMatch()));
            processClick(secondBet,clickResult);
        }

        /**
         * PUT marks the clicked view as selected and REMOVED marks it as available. REPLACE marks
         * it available and then rebinds every row whose match id is in the replaced ids. Those
         * rows read their state from betListAppender again. Any other state leaves the view
         * unchanged.
         */
        private void processClick(BetView betView, BetMatchClickResult resultClick) {
            switch (resultClick.getState()) {
                case PUT:
                    betView.setBetState(BetSelectionState.BET_PUT);
                    break;
                case REMOVED:
                    betView.setBetState(BetSelectionState.BET_AVAILABLE);
                    break;
                case REPLACE:
                    betView.setBetState(BetSelectionState.BET_AVAILABLE);
                    // Redraw the rows whose bets were replaced by this selection
                    for (int i = 0; i < homeScreenHotMatchModels.size(); i++) {

                        MatchHolder<ListedMatchModel> holder = homeScreenHotMatchModels.get(i);
                        // Promo slots hold no match, so they cannot match a replaced id.
                        if(holder.isPromo())continue;

                        ListedMatchModel model = holder.getMatch();
                        if(resultClick.getReplacedIds().contains(model.getMatch().getId())){
                            // List position is used as the child index because apply adds rows in
                            // list order. This assumes linearLayout is the layout passed to apply.
                            View child = linearLayout.getChildAt(i);
                            if (child != null) {
                                // Because child is passed as convertView, getView rebinds that
                                // same view in place, and the return value can be ignored.
                                MatchesListAdapter.this.getView(i, child, MatchesListAdapter.this.linearLayout);
                            }
                        }

                    }
                    break;
            }
        }

        /**
         * Butterknife fills the annotated fields and attaches the click methods through the
         * companion binding class.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Matches in display order plus an optional promo slot; the order is fixed in the constructor,
     * and each index is a row position.
     */
    private final List<MatchHolder<ListedMatchModel>> homeScreenHotMatchModels;
    private final LayoutInflater mInflater;
    private final Context context;
    /**
     * Most recently inflated banner; hideBanner only affects this one.
     */
    private View bannerView;
    /**
     * Row views inflated by apply; it stays null until apply runs and is emptied by cleanup.
     */
    private List<View> views;
    private final BetListAppender betListAppender;
    private final BannerProvider bannerProvider;

    private OddType oddType;

    /**
     * Layout used for redraws by processClick and notifyDataSetChanged, while apply adds rows to
     * its own argument.
     */
    private LinearLayout linearLayout;
    private final ItemClickListener<MatchDetailsDataModel> onMatchesClickListener;
    private final BetClickListener betClickListener;
    private final PromoService promoService;

    /**
     * promoService is assigned before toHolders is called because toHolders asks it whether to add
     * the promo slot.
     */
    public MatchesListAdapter(Context context, LinearLayout linearLayout, List<ListedMatchModel> homeScreenHotMatchModels, BetListAppender betListAppender, PromoService promoService, BannerProvider bannerProvider, OddType oddType, ItemClickListener<MatchDetailsDataModel> onMatchesClickListener, BetClickListener betClickListener) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.promoService = promoService;
        this.linearLayout = linearLayout;
        this.bannerProvider = bannerProvider;
        this.betListAppender = betListAppender;
        this.homeScreenHotMatchModels = toHolders(homeScreenHotMatchModels);
        this.oddType = oddType;
        this.onMatchesClickListener = onMatchesClickListener;
        this.betClickListener = betClickListener;
    }

    private List<MatchHolder<ListedMatchModel>> toHolders(List<ListedMatchModel> list) {
        List<MatchHolder<ListedMatchModel>> newList = new ArrayList<>();
        // Example: with matches M0 to M4 and the promo enabled, the list becomes M0, M1, P, M2,
        // M3, M4. With two matches it is M0, M1, P. With none it holds only P.
        for (ListedMatchModel model : list) {
            newList.add(new MatchHolder<>(model, false));
        }
        // The promo slot goes third, or last when there are fewer than three matches
        if (promoService.shouldDisplayPromo(PromoService.PromoCase.DEFAULT)) {
            if (newList.size() < 3) {
                newList.add(new MatchHolder<>(null, true));
            } else {
                newList.add(2, new MatchHolder<>(null, true));
            }
        }
        return newList;
    }

    @Override
    public int getCount() {
        return homeScreenHotMatchModels.size();
    }

    @Override
    public void hideBanner() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates a new banner on every call, with no parent, and replaces bannerView with it.
     */
    private View getFbBanner() {
        bannerView = mInflater.inflate(bannerProvider.getLayoutId(), null, false);
        return bannerView;
    }

    @Override
    public void apply(LinearLayout layout, final AdapterAppliedListener listener) {
        views = new ArrayList<>();
        for (int j = 0; j < homeScreenHotMatchModels.size(); j++) {
            View v = mInflater.inflate(R.layout.item_match_homescreen, null, false);
            views.add(v);
        }
        layout.removeAllViews();
        for (int i = 0; i < homeScreenHotMatchModels.size(); i++) {
            layout.addView(getView(i, views.get(i), layout));
        }
        listener.applied();
    }

    @Override
    public MatchHolder<ListedMatchModel> getItem(int position) {
        return homeScreenHotMatchModels.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id comes from the holder's hashCode, not from the match id.
        return homeScreenHotMatchModels.get(i).hashCode();
    }

    @Override
    public void notifyDataSetChanged() {
        if (views == null) {
            return;
        }
        // The min bound makes the loop run zero times after cleanup has emptied views.
        for (int i = 0; i < Math.min(views.size(), homeScreenHotMatchModels.size()); i++) {
            // Promo rows are skipped so the banner is not inflated again.
            if (homeScreenHotMatchModels.get(i).isPromo()) continue;
            getView(i, views.get(i), linearLayout);
        }
    }

    /**
     * Afterwards notifyDataSetChanged rebinds nothing until apply fills views again.
     */
    public void cleanup() {
        if (views != null) {
            views.clear();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.d("HOMEFRAGMENT", "MATCHES ADAPTER CALLED WITH " + position);
        MatchHolder<ListedMatchModel> item = getItem(position);
        if (item.isPromo()) {
            View banner = getFbBanner();
            bannerProvider.fillView(this, banner);
            return banner;
        }
        ListedMatchModel listedMatchModel = item.getMatch();
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_match_homescreen, parent, false);
        }
        ViewHolder viewHolder;
        // The tag holds the holder from an earlier bind, so Butterknife binds each row view only
        // once.
        if (convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder(convertView);
        }
        convertView.setTag(viewHolder);

        PicassoHelper.with(context).setImageView(viewHolder.firstTeamIcon).setImageUrl(listedMatchModel.getMatch().getHomeTeam().getPhotoUrl()).load();
        NameFormatter.setTeamNameForList(viewHolder.firstTeamName, listedMatchModel.getMatch().getHomeTeam().getName());
        NameFormatter.setTeamNameForList(viewHolder.secondTeamName, listedMatchModel.getMatch().getAwayTeam().getName());
        // A live match with a current time shows the score, built by getCommonScore with ":" as
        // separator, and the current time. Otherwise the row shows the kick-off date and time.
        if (listedMatchModel.getMatch().getState() == MatchState.LIVE && listedMatchModel.getMatch().getCurrentTime() != null) {
            viewHolder.matchDate.setText(FormatHelper.getCommonScore(listedMatchModel.getMatch().getScoreHome().floatValue(), listedMatchModel.getMatch().getScoreAway().floatValue(), false, ":"));
            viewHolder.matchTime.setText(listedMatchModel.getMatch().getCurrentTime());
        } else {
            viewHolder.matchDate.setText(DateHelper.getDate(listedMatchModel.getMatch().getDate()));
            viewHolder.matchTime.setText(DateHelper.getTime(listedMatchModel.getMatch().getDate()));
        }
        PicassoHelper.with(context).setImageView(viewHolder.secondTeamIcon).setImageUrl(listedMatchModel.getMatch().getAwayTeam().getPhotoUrl()).load();
        // This listener replaces the previous one on each bind and captures this bind's position.
        viewHolder.matchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListedMatchModel model = getItem(position).getMatch();
                onMatchesClickListener.itemClicked(model.getMatch());
            }
        });

        Log.d("MATCHTEST", listedMatchModel.getMatch().getAwayTeam().getName());
        // A new map is created for every bind, so bets from a previous match shown in this row do
        // not carry over.
        Map<BetHelper.BetType, MatchDetailsBetDataModel> betMap = new HashMap<>();
        viewHolder.setInfo(position, betMap);

        Log.d("HOMEBET", "MATCH " + listedMatchModel.getMatch().getHomeTeam().getName() + " vs " +
                listedMatchModel.getMatch().getAwayTeam().getName());
        // Only the first group of the first section is shown. A null or empty section list or
        // group list, or an empty bet list, shows the no-bets title instead.
        if (listedMatchModel.getBetSections() == null ||
                listedMatchModel.getBetSections().size() == 0 || listedMatchModel.getBetSections().get(0).getGroups() == null ||
                listedMatchModel.getBetSections().get(0).getGroups().size() == 0 ||
                listedMatchModel.getBetSections().get(0).getGroups().get(0).getBets().size() == 0) {
            viewHolder.title.setText(context.getString(R.string.no_bets));
        } else {
            viewHolder.title.setText(listedMatchModel.getBetSections().get(0).getGroups().get(0).getGroup().getName());
            List<MatchDetailsBetDataModel> betModelList = listedMatchModel.getBetSections().get(0).getGroups().get(0).getBets();
            for (MatchDetailsBetDataModel betModel : betModelList) {
                int betTypeId = betModel.getBetTypeId();
                BetHelper.BetType betType = BetHelper.getTypeById(betTypeId);
                BetView betView;
                // WIN_1 goes to the first button and WIN_2 to the third. Every other type, DRAW
                // included, goes to the middle button, and a later bet in the same slot overwrites
                // the earlier one.
                switch (betType) {

                    case WIN_1:
                        betView = viewHolder.firstBet;
                        break;
                    case WIN_2:
                        betView = viewHolder.thirdBet;
                        break;

                    default:
                        betView = viewHolder.secondBet;
                }
                betMap.put(betType, betModel);
                betView.setBetName(betModel.getBetName());
                // The coefficient is formatted for the current odd type.
                betView.setBetCoef(String.valueOf(OddHelper.format(oddType, betModel.getGrabbedCoeficient())));
                // A bet already in the bet list is shown as selected.
                if (betListAppender.isSelectedBetAlready(betModel.getGrabbedBetId())) {
                    betView.setBetState(BetSelectionState.BET_PUT);

                } else {
                    betView.setBetState(BetSelectionState.BET_AVAILABLE);

                }

            }
        }
        // Slots that got no bet are marked not available, because a reused row view may still show
        // the state left by its previous bind.
        if (!betMap.containsKey(BetHelper.BetType.WIN_1)) {
            viewHolder.firstBet.setBetState(BetSelectionState.BET_NOT_AVAILABLE);
        }
        if (!betMap.containsKey(BetHelper.BetType.DRAW)) {
            viewHolder.secondBet.setBetState(BetSelectionState.BET_NOT_AVAILABLE);
        }
        if (!betMap.containsKey(BetHelper.BetType.WIN_2)) {
            viewHolder.thirdBet.setBetState(BetSelectionState.BET_NOT_AVAILABLE);
        }

        return convertView;
    }
}
