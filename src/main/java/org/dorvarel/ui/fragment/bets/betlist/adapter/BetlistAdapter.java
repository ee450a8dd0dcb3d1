/*
 * Feeds an ExpandableListView with bet slips: each group row is one BetsListModel, and its child
 * rows are the BetsPlaceModel picks mapped to it in children. getGroupView and getChildView
 * inflate or recycle row layouts, keep a view holder in each row's tag, and fill it from the
 * models. The last child of a slip also shows the slip's total odds, the sell and cancel buttons,
 * and the return amount. Clicks on child rows go through the holder, either to the
 * OnChildClickListener or to toasts. When a successful match-details fetch reaches
 * onMatchRefreshInfoFetchedListener, updateMatch copies the new general result into every pick on
 * that match and rebinds the visible rows that show it.
 */
package org.dorvarel.ui.fragment.bets.betlist.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;
import org.dorvarel.model.remote.entity.SportsHelper;
import org.dorvarel.model.remote.entity.bets.BetState;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.ui.views.AlphaPressButton;
import org.dorvarel.utils.BetBackgroundColorSelector;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.LocalToastUtil;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.TooltipUtil;

public class BetlistAdapter extends BaseExpandableListAdapter {

    private final FirebaseRemoteConfig firebaseRemoteConfig;
    private final Context context;
    /**
     * Group rows in display order; each element is also the key under which its picks are stored
     * in children.
     */
    private List<BetsListModel> groups;
    /**
     * Picks of each slip, keyed by the group object; getChildrenCount treats a missing key as zero
     * children, but getChild, onGroupExpanded and updateMatch read the list directly.
     */
    private Map<BetsListModel, List<BetsPlaceModel>> children;
    private LayoutInflater inflater;
    private OddType oddType;
    private OnChildClickListener onChildClickListener;
    /**
     * Used by updateMatch to find which flat positions are on screen and to reach their row views.
     */
    private ExpandableListView listView;

    private Handler handler = new Handler();

    private MatchInfoProvider matchInfoProvider;
    /**
     * Receives refreshed match details; a fetch whose status is not SUCCESS is ignored, otherwise
     * the match in the response is merged into the list through updateMatch.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer> onMatchRefreshInfoFetchedListener = new BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<MatchDetailsModel, Integer> fetchResponseMessage) {
            if (fetchResponseMessage.getStat() != FetchStat.SUCCESS) {
                return;
            }

            Log.d("REFRESHTEST", "MATCH INFO FETCHED!");
            updateMatch(fetchResponseMessage.getModel().getMatchInfo().getMatch());
        }
    };

    /**
     * Supplies match details asynchronously; the result is delivered to the listener passed in.
     */
    public interface MatchInfoProvider {
        void getMatchInfo(Integer userId, final BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Integer> listener);
    }

    /**
     * When false, the sell/cancel row and the won message are hidden on every slip.
     */
    private boolean isCurrentUser;
    private long ticketFee;

    /**
     * Empties both collections without telling the list, so the list keeps its old row counts
     * until notifyDataSetChanged runs, for example through addData.
     */
    public void clearDataWithoutNotify() {
        groups.clear();
        children.clear();
    }

    public void clear() {
        groups.clear();
        children.clear();

        notifyDataSetChanged();
    }

    /**
     * Starts with empty collections; rows appear only after addData.
     */
    public BetlistAdapter(Context context, FirebaseRemoteConfig firebaseRemoteConfig, MatchInfoProvider matchInfoProvider, ExpandableListView listView, OnChildClickListener onChildClickListener,
                          OddType oddType, boolean isCurrentUser) {
        this.context = context;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.listView = listView;
        this.onChildClickListener = onChildClickListener;
        this.groups = new ArrayList<>();
        this.children = new HashMap<>();
        this.oddType = oddType;
        this.matchInfoProvider = matchInfoProvider;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.ticketFee = firebaseRemoteConfig.getLong("ticketBetlistFee");
        this.isCurrentUser = isCurrentUser;
    }

    /**
     * Appends groups and merges child lists; a key equal to an existing one gets its list replaced
     * by putAll, and the group is also appended to groups a second time. Only picks in the passed
     * map have their animation flag reset, so only they slide in on their next bind.
     */
    public void addData(List<BetsListModel> groups, Map<BetsListModel, List<BetsPlaceModel>> children) {
        this.groups.addAll(groups);
        this.children.putAll(children);

        for (List<BetsPlaceModel> betList : children.values()) {
            for (BetsPlaceModel betsPlaceModel : betList) {
                betsPlaceModel.setWasAnimated(false);

            }
        }

        notifyDataSetChanged();
    }

    public interface OnChildClickListener {
        void onChildClick(MatchDetailsDataModel match);

        void onBetSellClick(BetsListModel betlist);

        void onBetCancelClick(BetsListModel betlist);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Resetting wasAnimated makes every pick of the expanded group play its slide-in animation
        // again when getChildView next binds it.
        super.onGroupExpanded(groupPosition);

        for (BetsPlaceModel betPlaceModel : children.get(groups.get(groupPosition))) {
            betPlaceModel.setWasAnimated(false);
        }

    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groups.get(groupPosition)) != null ?  children.get(groups.get(groupPosition)).size() : 0;
    }

    @Override
    public BetsListModel getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public BetsPlaceModel getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which hasStableIds returning false allows; a child id is unique
        // only within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        BetsListModel group = getGroup(groupPosition);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_bets_group, parent, false);
        }

        // A recycled row carries its holder in the tag, so its views are looked up only when the
        // row is first inflated.
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        if (holder == null) {
            // The state passed here is replaced by the group's own state a few lines below.
            holder = new GroupViewHolder(convertView, BetState.WON);
        }

        holder.date.setText(DateHelper.getDate(group.getCreatedAt()));
        holder.time.setText(String.format(Locale.getDefault(), "(%s)", DateHelper.getTime(group.getCreatedAt())));

        // A slip with zero or one pick is labelled single, and one with two or more is labelled
        // multi.
        if (getChildrenCount(groupPosition) < 2) {
            holder.betType.setText(R.string.single_bet);
        } else {
            holder.betType.setText(R.string.multi_bet);
        }

        // Expanded headers get a flat colour; collapsed ones get the selector drawable back, which
        // recycled rows need because the colour replaces it.
        if (isExpanded) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.magentaCyanBlack));
        } else {
            holder.container.setBackgroundResource(R.drawable.bet_item_selector);
        }

        holder.betResult.setText(getAmountDisplay(group));
        BetBackgroundColorSelector.applyColorToShape(holder.betResultContainer, group.getState());

        holder.state = group.getState();

        // The holder is stored even when it was just created, so the next recycle of this row
        // finds it.
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * Builds the header amount: a sign for WON or LOST, then the returned money for WON, RETURNED,
     * CANCELED and SOLD, or the stake otherwise. For example, a WON slip returning 250 gives "+
     * 250", a LOST stake of 40 gives "- 40", and a PENDING stake of 100 gives " 100" with a
     * leading space, because the sign is empty.
     */
    private String getAmountDisplay(BetsListModel betlist) {
        String sign = "";

        switch (betlist.getState()) {
            case WON:
                sign = "+";
                break;
            case LOST:
                sign = "-";
                break;
        }

        long amount = betlist.getMoneyPlaced();
        if (betlist.getState() == BetState.WON ||
            betlist.getState() == BetState.RETURNED ||
            betlist.getState() == BetState.CANCELED ||
            betlist.getState() == BetState.SOLD) {
            amount = betlist.getMoneyReturned();
        }


        return String.format(Locale.getDefault(), "%s %d", sign, Math.round(amount));
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        BetsPlaceModel child = getChild(groupPosition, childPosition);
        BetsListModel group = getGroup(groupPosition);

        // A null pick returns the recycled view unchanged, without binding anything.
        if (child == null) {
            return convertView;
        }

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_bets_child, parent, false);
        }

        ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ChildViewHolder(convertView, onChildClickListener);
        }

        // model and betlist are refreshed on every bind, so the click handlers act on the slip now
        // shown and not on what the recycled view showed before.
        holder.model = child;
        holder.betlist = group;
        holder.teamNames.setText(String.format("%s - %s", child.getSportMatch().getHomeTeam().getName(), child.getSportMatch().getAwayTeam().getName()));
        holder.bet.setText(String.format(Locale.getDefault(), "%s: %s", child.getBetsGameType(), child.getBetName()));
        holder.placedCoefficient.setText(OddHelper.format(oddType, child.getPlacedCoeficient().doubleValue()));
        holder.betAmount.setText(FormatHelper.getShopBetcoinsFormated(group.getMoneyPlaced()));

        String date = DateHelper.getDate(child.getSportMatch().getDate());
        String time = DateHelper.getTime(child.getSportMatch().getDate());
        // Joins the short state label, date, time and sport name; the full state label goes into
        // the hint, which onDateTimeClick shows as a toast.
        holder.datetime.setText(String.format(Locale.getDefault(),
                "%s | %s | %s | %s", getMatchState(child.getSportMatch().getState()), date, time, child.getSportMatch().getSport().getName()));
        holder.datetime.setHint(getMatchStateHint(child.getSportMatch().getState()));
        // Hidden first because a recycled view may still show the message from a won slip; only
        // the last row of a won slip shows it again.
        holder.congratulations.setVisibility(View.GONE);

        child.getSportMatch().getState();

        // The slip-wide footer goes on the last pick only, found by comparing with the child count
        // rather than the isLastChild argument; in a three-pick slip, childPosition 2 gets it.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            holder.footer.setVisibility(View.VISIBLE);

            if (isCurrentUser) {
                holder.betActionsGroup.setVisibility(View.VISIBLE);
            } else {
                holder.betActionsGroup.setVisibility(View.GONE);
            }

            // The footer shows the slip's combined odds, while placedCoefficient shows this pick's
            // own odds.
            holder.odd.setText(OddHelper.format(oddType, group.getFinalCoeficient().doubleValue()));


            setupActionButtons(holder.sellBet, holder.cancelBet, group);

            if (group.getState() == BetState.WON && isCurrentUser) {
                holder.congratulations.setVisibility(View.VISIBLE);
                holder.congratulations.setText(Html.fromHtml(context.getString(R.string.bet_won_congrat)));
            }

        } else {
            // Both are hidden on the other rows so a recycled footer does not reappear in the
            // middle of a slip.
            holder.footer.setVisibility(View.GONE);
            holder.betActionsGroup.setVisibility(View.GONE);
        }

        displayMatchResults(holder.results, child);
        displayReturnAmount(holder.returnAmountTitle, holder.moneyReturned, group);

        BetBackgroundColorSelector.applyColorToShape(holder.placedCoefficient, child.getState());

        // The slide-in plays once per reset: the flag is set after the animation starts and is
        // cleared only by addData and onGroupExpanded, so scrolling back to the row does not
        // replay it.
        if (!child.isWasAnimated()) {
            Animation slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_button_in);
            holder.container.startAnimation(slideInAnimation);

            child.setWasAnimated(true);
        }

        return convertView;
    }

    /**
     * The active flag set here is what onSellClick and onCancelClick check, so a greyed button
     * still receives clicks but does nothing.
     */
    private void setupActionButtons(AlphaPressButton sellBet, AlphaPressButton cancelBet, BetsListModel betlist) {
        if (betlist.isForSale()) {
            sellBet.setActive(true);
            sellBet.setBackgroundResource(R.drawable.dark_blue_button);
        } else {
            sellBet.setActive(false);
            sellBet.setBackgroundResource(R.drawable.disabled_button_background);
        }

        if (betlist.isForCancellation()) {
            cancelBet.setActive(true);
            cancelBet.setBackgroundResource(R.drawable.dark_blue_button);
        } else {
            cancelBet.setActive(false);
            cancelBet.setBackgroundResource(R.drawable.disabled_button_background);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private void displayMatchResults(TextView results, BetsPlaceModel child) {

        // Scores are shown only for live or finished matches; any other state shows the
        // not-started text.
        if (child.getSportMatch().getState() == MatchState.FINISHED || child.getSportMatch().getState() == MatchState.LIVE) {
            // For sports that hide scores, the view keeps its space but is invisible.
            if (SportsHelper.shouldHideScoreForBet(child.getSportMatch().getSport().getId())) {
                results.setVisibility(View.INVISIBLE);
            } else {
                results.setVisibility(View.VISIBLE);
            }

            // An overtimed match shows the general result with a superscript asterisk instead of
            // the two scores, and tapping the result then explains it through onResultClick.
            if (child.getSportMatch().isOvertimed()) {
                results.setText(Html.fromHtml(child.getSportMatch().getResultGeneral() + "<sup>*</sup>"));
            } else {
                // Otherwise the home and away scores are formatted separately and joined as home :
                // away.
                results.setText(String.format(Locale.getDefault(), "%s : %s",
                    FormatHelper.getScoreFormatted(child.getSportMatch().getScoreHome().floatValue()),
                    FormatHelper.getScoreFormatted(child.getSportMatch().getScoreAway().floatValue())));
            }

        } else {
            results.setText(R.string.not_started);
        }

    }

    /**
     * Short label for the datetime text; any state other than CANCELED, SCHEDULED and FINISHED,
     * LIVE included, falls to the live label.
     */
    private String getMatchState(MatchState state) {
        int stateRes;

        switch (state) {
            case CANCELED:
                stateRes = R.string.canceled_short;
                break;
            case SCHEDULED:
                stateRes = R.string.not_started_short;
                break;
            case FINISHED:
                stateRes = R.string.finished_short;
                break;
            default:
                stateRes = R.string.live;
                break;
        }

        return context.getString(stateRes);
    }

    /**
     * Same mapping as getMatchState but with full labels, used as the datetime hint; both methods
     * share the live label.
     */
    private String getMatchStateHint(MatchState state) {
        int stateRes;

        switch (state) {
            case CANCELED:
                stateRes = R.string.canceled_full;
                break;
            case SCHEDULED:
                stateRes = R.string.not_started_full;
                break;
            case FINISHED:
                stateRes = R.string.finished_full;
                break;
            default:
                stateRes = R.string.live;
                break;
        }

        return context.getString(stateRes);
    }

    /**
     * Picks the footer title and amount by slip state: returned money for WON, RETURNED, CANCELED
     * and SOLD, the stake for LOST, and a computed potential return for PENDING. A state with no
     * case leaves both texts as the recycled view had them, but the colour is still set.
     */
    private void displayReturnAmount(TextView amountTitle, TextView returnAmount, BetsListModel listModel) {

        switch (listModel.getState()) {
            case WON:
                amountTitle.setText(FormatHelper.formatStringResWithColon(context, R.string.full_won));
                returnAmount.setText(FormatHelper.getShopBetcoinsFormated(listModel.getMoneyReturned()));
                break;
            case LOST:
                amountTitle.setText(FormatHelper.formatStringResWithColon(context, R.string.full_lost));
                returnAmount.setText(FormatHelper.getShopBetcoinsFormated(listModel.getMoneyPlaced()));
                break;
            case PENDING:
                amountTitle.setText(FormatHelper.formatStringResWithColon(context, R.string.user_profile_potential_return));
                // The potential return is the stake times the final coefficient, truncated to a
                // whole amount. For example, 100 × 2.55 gives 255 and 30 × 1.75 gives 52.
                returnAmount.setText(FormatHelper.getShopBetcoinsFormated(OddHelper.potentialReturn(listModel.getMoneyPlaced(),
                        listModel.getFinalCoeficient().doubleValue())));
                break;
            case RETURNED:
            case CANCELED:
            case SOLD:
                amountTitle.setText(FormatHelper.formatStringResWithColon(context, R.string.drawer_sub_bets_returned));
                returnAmount.setText(FormatHelper.getShopBetcoinsFormated(listModel.getMoneyReturned()));
                break;
        }

        // The amount's text colour follows the slip state through BetBackgroundColorSelector, as
        // the header's result box does.
        returnAmount.setTextColor(BetBackgroundColorSelector.getBackgroundColorForState(context, listModel.getState()));
    }


    /**
     * Holds the views of one child row and handles its clicks; ButterKnife.bind fills the view
     * fields in the constructor, and getChildView sets model and betlist before the row is shown.
     */
    public class ChildViewHolder {
        @BindView(R.id.teamNames)
        TextView teamNames;

        @BindView(R.id.bet)
        TextView bet;

        @BindView(R.id.results)
        TextView results;

        @BindView(R.id.datetime)
        TextView datetime;

        @BindView(R.id.bet_amount)
        TextView betAmount;

        @BindView(R.id.bet_amount_title)
        TextView betAmountTitle;

        @BindView(R.id.singleOdd)
        TextView placedCoefficient;

        @BindView(R.id.odd_title)
        TextView oddTitle;

        @BindView(R.id.odd)
        TextView odd;

        @BindView(R.id.return_amount)
        TextView moneyReturned;

        @BindView(R.id.return_amount_title)
        TextView returnAmountTitle;

        @BindView(R.id.buttonGroup)
        View footer;

        @BindView(R.id.betActionsGroup)
        View betActionsGroup;

        @BindView(R.id.container)
        View container;

        @BindView(R.id.sell_bet)
        AlphaPressButton sellBet;

        @BindView(R.id.cancel_bet)
        AlphaPressButton cancelBet;

        @BindView(R.id.congratulations)
        TextView congratulations;

        /**
         * Pick and slip currently bound to this row; null until getChildView first fills the
         * holder.
         */
        private BetsPlaceModel model;
        private BetsListModel betlist;
        private OnChildClickListener listener;

        ChildViewHolder(View v, OnChildClickListener onChildClickListener) {
            ButterKnife.bind(this, v);

            // These titles never change, so they are set once when the holder is created rather
            // than on every bind.
            betAmountTitle.setText(FormatHelper.formatStringResWithColon(v.getContext(), R.string.bet_amount_ranking));
            oddTitle.setText(FormatHelper.formatStringResWithColon(v.getContext(), R.string.betslip_odds));

            this.listener = onChildClickListener;
        }

        @OnClick(R.id.sell_bet)
        public void onSellClick() {
            // A click on an inactive button is dropped; setupActionButtons sets each button's
            // active state per slip.
            if (sellBet.isActive()) {
                listener.onBetSellClick(betlist);
            }
        }

        @OnClick(R.id.cancel_bet)
        public void onCancelClick() {
            if (cancelBet.isActive()) {
                listener.onBetCancelClick(betlist);
            }
        }

        @OnClick(R.id.bet)
        public void onPickClick(TextView pick) {
            // Shows the row's pick text, game type and pick name, as a toast.
            TooltipUtil.displayToast(context, pick.getText().toString());
        }

        @OnClick(R.id.results)
        public void onResultClick(View result) {
            if (model.getSportMatch().isOvertimed()) {
                TooltipUtil.displayToast(context, context.getString(R.string.match_finished_in_overtime));
            }
        }

        @OnClick(R.id.container)
        public void onGoClick(View v) {
            listener.onChildClick(model.getSportMatch());
        }

        @OnClick(R.id.singleOdd)
        public void oddsClick() {
            displayOddsHint();
        }

        @OnClick(R.id.odd)
        public void oddsBottomClick() {
            displayOddsHint();
        }

        @OnClick(R.id.datetime)
        public void onDateTimeClick() {
            // The hint holds the full match state set in getChildView, so this shows the long form
            // of the short label.
            TooltipUtil.displayToast(context, datetime.getHint().toString());
        }

        private void displayOddsHint() {
            LocalToastUtil.showLocalToast(container.getContext(), R.string.full_odds);
        }
    }

    /**
     * Holds the views of one header row; getGroupView sets state to the state of the slip last
     * bound into it.
     */
    class GroupViewHolder {
        @BindView(R.id.betType)
        TextView betType;

        @BindView(R.id.betDate)
        TextView date;

        @BindView(R.id.betTime)
        TextView time;

        @BindView(R.id.betResult)
        TextView betResult;

        @BindView(R.id.container)
        View container;

        @BindView(R.id.betResultContainer)
        View betResultContainer;

        BetState state;

        GroupViewHolder(View v, BetState state) {
            ButterKnife.bind(this, v);
            this.state = state;
        }

    }

    /**
     * Works in two passes: first, every pick on the refreshed match, in any group, gets the new
     * general result; then only the visible child rows on that match are rebound. Off-screen rows
     * pick up the change when they are next bound.
     */
    private void updateMatch(MatchDetailsDataModel match) {

        Log.d("REFRESHTEST", "FIRST VISIBLE = " + listView.getFirstVisiblePosition() + " LAST VISIBLE = " + listView.getLastVisiblePosition());

        for (BetsListModel betsListModel : groups) {
            for (BetsPlaceModel betsPlaceModel : children.get(betsListModel)) {
                if (betsPlaceModel.getSportMatch().getId().equals(match.getId())) {
                    betsPlaceModel.getSportMatch().setResultGeneral(match.getResultGeneral());
                }
            }
        }

        // Rebind the visible child rows that show the updated match
        for(int i = listView.getFirstVisiblePosition(); i <= listView.getLastVisiblePosition(); i++) {
            // Converts the flat list index, which counts headers and the picks of expanded groups,
            // into a packed group/child position.
            long pos = listView.getExpandableListPosition(i);
            int itemType = ExpandableListView.getPackedPositionType(pos);


            Log.d("REFRESHTEST", "TYPE = " + itemType);
            int childPosition, groupPosition;
            if(itemType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                childPosition = ExpandableListView.getPackedPositionChild(pos);
                groupPosition = ExpandableListView.getPackedPositionGroup(pos);
                Log.d("REFRESHTEST", "CHILD POSITION = " + childPosition + " GROUP POSITION = " + groupPosition);

                BetsPlaceModel bet = children.get(groups.get(groupPosition)).get(childPosition);
                // getChildAt counts only on-screen rows, so the flat index is shifted by the first
                // visible position; with rows 5 to 9 visible, flat index 7 is child view 2.
                View view = listView.getChildAt(i - listView.getFirstVisiblePosition());

                if (match != null && bet.getSportMatch().getId().equals(match.getId())) {
                    Log.d("REFRESHTEST", "COMPARING " + bet.getSportMatch().getId() + " ~ " + match.getId());
                    boolean isLastChild = children.get(groups.get(groupPosition)).size() == childPosition + 1;
                    // Passing the existing row view makes getChildView refill it in place instead
                    // of inflating a new one.
                    getChildView(groupPosition, childPosition, isLastChild, view, (ViewGroup) view.getParent());
                }

            } else if(itemType == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
                groupPosition = ExpandableListView.getPackedPositionGroup(pos);
                Log.d("REFRESHTEST", "GROUP POSITION = " + groupPosition);

            }
        }
    }
}
