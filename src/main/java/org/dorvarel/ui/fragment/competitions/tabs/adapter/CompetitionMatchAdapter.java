/*
 * Shows competition matches as a list in which each row holds a nested vertical list of bet
 * groups, each group drawn as a line of up to three bet slots. The outer adapter fills a row from
 * a ListedMatchModel and hands the groups of the first bet section to that row's
 * CompetitionBetLineAdapter. That adapter draws one line per group and maps taps on the slots back
 * to bets. Both levels share the CompetitionPresenter, which says whether a match has a selected
 * bet and what state a bet's coefficient is in, and which receives addBet when an available bet is
 * tapped. Tapping an unavailable bet starts the unlock flow instead.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.local.entity.competitions.BetCoefState;
import org.dorvarel.model.remote.entity.bets.BetGroupSectionModel;
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.services.competitions.CompetitionPresenter;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.ui.common.BetSelectionState;
import org.dorvarel.ui.fragment.competitions.UnlockBetsFlowListener;
import org.dorvarel.ui.views.BetView;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.PicassoHelper;

public class CompetitionMatchAdapter extends BaseSingleItemAdapter<ListedMatchModel, CompetitionMatchAdapter.CompetitionItemMatchViewHolder> {

    /**
     * Read while binding to decide prompt visibility and bet states, and called by the nested
     * lines to add bets.
     */
    private final CompetitionPresenter competitionPresenter;

    private OddType oddType;

    /**
     * Used by the nested bet line adapter to inflate each group row.
     */
    private final LayoutInflater mInflater;

    /**
     * Passed to the row's nested adapter on every bind and from there to each line, which starts
     * it when an unavailable bet is tapped.
     */
    private UnlockBetsFlowListener unlockBetsFlowListener;

    public CompetitionMatchAdapter(final Context context, CompetitionPresenter competitionPresenter, OddType oddType, LayoutInflater layoutInflater, UnlockBetsFlowListener unlockBetsFlowListener) {
        super(context);
        this.competitionPresenter = competitionPresenter;
        this.oddType = oddType;
        this.mInflater = layoutInflater;
        this.unlockBetsFlowListener = unlockBetsFlowListener;
    }

    @Override
    protected CompetitionItemMatchViewHolder getViewHolder(View view) {
        // The holder keeps this context for the toasts that its team icon taps show.
        return new CompetitionItemMatchViewHolder(view, getContext());
    }

    @Override
    protected void bindData(CompetitionItemMatchViewHolder holder, ListedMatchModel item, int position) {
        MatchDetailsDataModel match = item.getMatch();
        PicassoHelper.with(getContext()).setImageView(holder.titleSportIcon).setImageUrl(match.getSport().getPhotoUrl()).load();
        holder.titleSport.setText(match.getLeague().getName());
        PicassoHelper.with(getContext()).setImageView(holder.homeTeamIcon).setImageUrl(match.getHomeTeam().getPhotoUrl()).load();
        holder.homeTeamName.setText(match.getHomeTeam().getName());
        PicassoHelper.with(getContext()).setImageView(holder.awayTeamIcon).setImageUrl(match.getAwayTeam().getPhotoUrl()).load();
        holder.awayTeamName.setText(match.getAwayTeam().getName());
        holder.date.setText(DateHelper.getDate(match.getDate()));
        holder.time.setText(DateHelper.getTime(match.getDate()));

        // The prompt is hidden once the presenter reports a selected bet for this match; the red
        // text set further down applies in either case.
        if (competitionPresenter.isExistSelectedBetForMatch(match.getId())) {
            holder.betTypeName.setVisibility(View.GONE);
        } else {
            holder.betTypeName.setVisibility(View.VISIBLE);
        }

        // Only the first bet section is shown. Null or empty sections still call setGroups with an
        // empty list, so a recycled row drops the previous match's lines.
        if (item.getBetSections() != null && item.getBetSections().size() > 0) {
            holder.competitionBetLineAdapter.setGroups(item.getBetSections().get(0).getGroups(), match.getId(), unlockBetsFlowListener);
        } else {
            holder.competitionBetLineAdapter.setGroups(new ArrayList<>(), match.getId(), unlockBetsFlowListener);
        }

        holder.betTypeName.setTextColor(ContextCompat.getColor(getContext(), R.color.Red));
        holder.betTypeName.setText(getContext().getString(R.string.select_your_bet_to_accept_competition));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_active_competition_match;
    }

    /**
     * Holds the views of one match row plus a nested bet line adapter that the row keeps across
     * rebinds.
     */
    class CompetitionItemMatchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_sport_icon)
        ImageView titleSportIcon;
        @BindView(R.id.title_sport)
        TextView titleSport;
        @BindView(R.id.away_team_icon)
        ImageView awayTeamIcon;
        @BindView(R.id.away_team_name)
        TextView awayTeamName;
        @BindView(R.id.home_team_icon)
        ImageView homeTeamIcon;
        @BindView(R.id.home_team_name)
        TextView homeTeamName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.bet_type_name)
        TextView betTypeName;
        @BindView(R.id.bets_recycle)
        RecyclerView recyclerView;

        /**
         * Created once per holder in init and refilled through setGroups on each bind.
         */
        private CompetitionBetLineAdapter competitionBetLineAdapter;
        private Context context;

        CompetitionItemMatchViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            // Views must be bound before init, because init sets the layout manager and the
            // adapter on the bound recyclerView.
            ButterKnife.bind(this, itemView);
            init();
        }

        @OnClick(R.id.top_container)
        void onCompetitionItemTap() {
            // listener is not declared in this class; when it is null, taps on the row do nothing.
            if (listener != null)
                listener.itemClicked(getItem(getAdapterPosition()));
        }

        @OnClick(R.id.home_team_icon)
        void onFirstTeamNameClick() {
            // Looks the item up by the holder's current adapter position and shows a team name
            // from it in a toast.
            ListedMatchModel listedMatch = getItem(getAdapterPosition());
            String text = listedMatch.getMatch().getAwayTeam().getName();
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }

        @OnClick(R.id.away_team_icon)
        void onSecondTeamNameClick() {
            ListedMatchModel listedMatch = getItem(getAdapterPosition());
            String text = listedMatch.getMatch().getHomeTeam().getName();
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

        private void init() {
            competitionBetLineAdapter = new CompetitionBetLineAdapter();
            // The nested list is vertical and not reversed, and it takes the outer adapter's
            // context.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(competitionBetLineAdapter);
        }
    }

    /**
     * A non-static inner class, so every instance reads the enclosing adapter's mInflater, oddType
     * and competitionPresenter.
     */
    public class CompetitionBetLineAdapter extends RecyclerView.Adapter<CompetitionBetLineAdapter.CompetitionBetLineViewHolder> {

        private List<BetGroupSectionModel> groups;
        /**
         * Id of the match in this row, sent with each added bet and replaced on every setGroups
         * call.
         */
        private int matchId;
        private UnlockBetsFlowListener unlockBetsFlowListener;

        CompetitionBetLineAdapter() {
        }

        void setGroups(List<BetGroupSectionModel> groups, int matchId, UnlockBetsFlowListener unlockBetsFlowListener) {
            this.groups = groups;
            this.matchId = matchId;
            this.unlockBetsFlowListener = unlockBetsFlowListener;
            // The whole nested list is redrawn because the group list is replaced, not edited.
            notifyDataSetChanged();
        }

        @Override
        public CompetitionBetLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_bets_line, parent, false);
            return new CompetitionBetLineViewHolder(v);
        }

        @Override
        public void onBindViewHolder(CompetitionBetLineViewHolder holder, int position) {
            String groupName = groups.get(position).getGroup().getName();
            // Each line gets its group's bets and name together with the unlock listener, so taps
            // on locked bets can start the unlock flow.
            holder.initGroup(groups.get(position).getBets(), groupName, unlockBetsFlowListener);
        }

        @Override
        public int getItemCount() {
            // A null list, as before the first setGroups call, counts as empty.
            return (groups != null && groups.size() > 0) ? groups.size() : 0;
        }

        class CompetitionBetLineViewHolder extends RecyclerView.ViewHolder {

            @BindView(butterknife.R.id.title)
            TextView title;
            @BindView(R.id.first_bet)
            BetView firstBet;
            @BindView(R.id.second_bet)
            BetView secondBet;
            @BindView(R.id.third_bet)
            BetView thirdBet;

            /**
             * Bets of the group on this line; slot clicks index into this list using the same slot
             * layout that initGroup chose.
             */
            private List<MatchDetailsBetDataModel> matchDetailsBetDataModels;
            private UnlockBetsFlowListener unlockBetsFlowListener;

            CompetitionBetLineViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.first_bet)
            void onFirstBetClick() {
                // There is no size check here: the first slot is visible only when the list has at
                // least one bet, and a GONE view receives no taps.
                MatchDetailsBetDataModel matchDetailsBetDataModel = matchDetailsBetDataModels.get(0);
                if (!matchDetailsBetDataModel.getIsAvailable()) {
                    unlockBetsFlowListener.start();
                    return;
                }
                processClick(matchDetailsBetDataModel);
            }

            @OnClick(R.id.second_bet)
            void onSecondBetClick() {
                // With fewer than three bets the middle slot is hidden, so it has no bet to
                // select.
                if (matchDetailsBetDataModels.size() < 3)
                    return;
                MatchDetailsBetDataModel matchDetailsBetDataModel = matchDetailsBetDataModels.get(1);
                if (!matchDetailsBetDataModel.getIsAvailable()) {
                    unlockBetsFlowListener.start();
                    return;
                }
                processClick(matchDetailsBetDataModel);
            }

            @OnClick(R.id.third_bet)
            void onThirdBetClick() {
                // The third slot holds bet 2 when there are three or more bets and bet 1 when
                // there are exactly two, matching initGroup; for example, bets [A, B] put B in the
                // third slot, so position becomes 1.
                int position = 2;
                if (matchDetailsBetDataModels.size() < 3)
                    position = 1;
                MatchDetailsBetDataModel matchDetailsBetDataModel = matchDetailsBetDataModels.get(position);
                if (!matchDetailsBetDataModel.getIsAvailable()) {
                    unlockBetsFlowListener.start();
                    return;
                }
                processClick(matchDetailsBetDataModel);
            }

            private void processClick(MatchDetailsBetDataModel matchDetailsBetDataModel) {
                // Sends the same grabbed bet id and coefficient that initBet uses to draw the slot
                // and look up its state.
                competitionPresenter.addBet(matchId, matchDetailsBetDataModel.getGrabbedBetId(), matchDetailsBetDataModel.getGrabbedCoeficient(), false);
            }

            void initGroup(List<MatchDetailsBetDataModel> matchDetailsBetDataModels, String groupName, UnlockBetsFlowListener unlockBetsFlowListener) {
                this.matchDetailsBetDataModels = matchDetailsBetDataModels;
                this.unlockBetsFlowListener = unlockBetsFlowListener;
                title.setText(groupName);
                // Slot layout by bet count: 0 bets hide all three slots, 1 shows only the first, 2
                // show the first and third, and 3 or more show bets 0, 1 and 2 and ignore the
                // rest.
                if (matchDetailsBetDataModels.size() > 0) {
                    firstBet.setVisibility(View.VISIBLE);
                    initBet(firstBet, matchDetailsBetDataModels.get(0));
                } else
                    firstBet.setVisibility(View.GONE);

                // Returning early skips the later setup; slots hidden here keep whatever content
                // they had.
                if (matchDetailsBetDataModels.size() < 2) {
                    secondBet.setVisibility(View.GONE);
                    thirdBet.setVisibility(View.GONE);
                    return;
                }

                // With only two bets, the second one goes into the third slot and the middle slot is hidden
                if (matchDetailsBetDataModels.size() < 3) {
                    thirdBet.setVisibility(View.VISIBLE);
                    initBet(thirdBet, matchDetailsBetDataModels.get(1));
                    secondBet.setVisibility(View.GONE);
                    return;
                }

                secondBet.setVisibility(View.VISIBLE);
                thirdBet.setVisibility(View.VISIBLE);

                initBet(secondBet, matchDetailsBetDataModels.get(1));
                initBet(thirdBet, matchDetailsBetDataModels.get(2));
            }

            private void initBet(BetView view, MatchDetailsBetDataModel data) {
                if (data != null && view != null) {
                    // The coefficient text is formatted according to the enclosing adapter's
                    // oddType.
                    view.setBetCoef(OddHelper.format(oddType, data.getGrabbedCoeficient()));
                    view.setBetName(data.getBetName());

                    // Availability sets the base state: a locked group gives BET_LOCKED, an open
                    // group with an unavailable bet gives BET_NOT_AVAILABLE, and an open group
                    // with an available bet sets nothing yet.
                    if (data.getBetGroup() != null) {
                        boolean groupIsAvailable = data.getBetGroup().isAvailable();
                        if (groupIsAvailable) {
                            if (!data.getIsAvailable()) {
                                view.setBetState(BetSelectionState.BET_NOT_AVAILABLE);
                            }
                        } else {
                            view.setBetState(BetSelectionState.BET_LOCKED);
                        }
                    }

                    // Any state other than NONE marks the slot as put. For example, a bet in a
                    // locked group that returns INCREASED ends as BET_PUT with a green
                    // coefficient, replacing BET_LOCKED. With no group, a bet that is not put
                    // becomes BET_AVAILABLE even if the bet itself is unavailable.
                    BetCoefState coefState = competitionPresenter.getBetState(data.getGrabbedBetId(), data.getGrabbedCoeficient());

                    if (coefState != BetCoefState.NONE) {
                        view.setBetState(BetSelectionState.BET_PUT);

                        // NONE never reaches this switch; the three other states only recolour the
                        // coefficient text.
                        switch (coefState) {
                            case DECREASED:
                                view.getBetCoefView().setTextColor(Color.RED);
                                break;
                            case INCREASED:
                                view.getBetCoefView().setTextColor(Color.GREEN);
                                break;
                            case EQUALS:
                                view.getBetCoefView().setTextColor(Color.BLACK);
                                break;
                        }
                    } else if (data.getBetGroup() == null
                            || (data.getBetGroup().isAvailable() && data.getIsAvailable())) {
                        // A locked or unavailable bet that is not put keeps the state set above.
                        view.setBetState(BetSelectionState.BET_AVAILABLE);
                    }
                }
            }
        }
    }
}
