/*
 * Shows one match per carousel item: team and sport images, team names, date, time and league,
 * plus up to nine bet cells drawn from the match's first bet section. The base adapter gets the
 * layout from getLayoutId and the holders from getViewHolder, then calls bindData for each
 * position. bindData resets every cell, then calls setupBet for the groups with ids 1, 3, 4 and 7.
 * Bet state comes from the shared CompetitionPresenter. A tap on a cell calls addBet and rebinds
 * the item, so setupBet asks the presenter again and the cell redraws. A tap elsewhere on the item
 * goes to listener.itemClicked.
 */
package org.dorvarel.ui.fragment.competitions;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.local.entity.competitions.BetCoefState;
import org.dorvarel.model.remote.entity.bets.BetGroupModel;
import org.dorvarel.model.remote.entity.bets.BetGroupSectionModel;
import org.dorvarel.model.remote.entity.bets.BetSectionModel;
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel;
import org.dorvarel.services.competitions.CompetitionPresenter;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.ui.common.BetSelectionState;
import org.dorvarel.ui.views.CompetitionBetView;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.DimensionsUtil;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.PicassoHelper;

public class CarouselCompetitionMatchAdapter extends BaseSingleItemAdapter<ListedMatchModel, CarouselCompetitionMatchAdapter.CarouselCompetitionMatchItemViewHolder> {
    /**
     * Shared with the competition screen. It records taps through addBet and answers getBetState
     * when cells are drawn.
     */
    private final CompetitionPresenter competitionPresenter;
    /**
     * Format passed to OddHelper for every coefficient this adapter shows.
     */
    private final OddType oddType;
    private final UnlockBetsFlowListener unlockBetsFlowListener;

    public CarouselCompetitionMatchAdapter(Context context, CompetitionPresenter competitionPresenter, OddType oddType, UnlockBetsFlowListener unlockBetsFlowListener) {
        super(context);
        this.competitionPresenter = competitionPresenter;
        this.oddType = oddType;
        this.unlockBetsFlowListener = unlockBetsFlowListener;
    }

    @Override
    public int getLayoutId() {
        // Picks the layout from screen height. Only a height strictly greater than the dimension
        // gets competition_match_view: 1920 px against 1800 px gives the large layout, while a
        // height equal to the dimension falls back to the small one.
        DisplayMetrics displayMetrics = DimensionsUtil.getDisplayMetrics(getContext());
        int largeLayoutHeight = getContext().getResources().getDimensionPixelSize(R.dimen.competition_layout_large_height);
        if (displayMetrics.heightPixels > largeLayoutHeight)
            return R.layout.competition_match_view;
        else
            return R.layout.competition_match_view_small;
    }

    @Override
    protected CarouselCompetitionMatchItemViewHolder getViewHolder(View view) {
        DisplayMetrics displayMetrics = DimensionsUtil.getDisplayMetrics(getContext());
        int layoutMarginHorizontal = getContext().getResources().getDimensionPixelSize(R.dimen.competition_match_view_horizontal_margin);
        int layoutMaxWidth = getContext().getResources().getDimensionPixelSize(R.dimen.competition_match_view_max_width);
        // Width is the screen width minus one margin on each side, capped at the maximum. For
        // example, 1080 px wide with a 48 px margin gives 984 px; with a 900 px maximum the cap
        // gives 900 px.
        int viewWidth = displayMetrics.widthPixels - layoutMarginHorizontal * 2;
        if (viewWidth > layoutMaxWidth) {
            viewWidth = layoutMaxWidth;
        }
        // Height stays wrap-content. The same horizontal margin is set on both sides, so the gaps
        // equal the amount subtracted above only when the cap is not hit.
        LinearLayout.LayoutParams btns = new LinearLayout.LayoutParams(viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        btns.setMargins(layoutMarginHorizontal, 0, layoutMarginHorizontal, 0);
        view.setLayoutParams(btns);
        return new CarouselCompetitionMatchItemViewHolder(view);
    }


    @Override
    protected void bindData(CarouselCompetitionMatchItemViewHolder holder, ListedMatchModel detailedMatchModel, int position) {
        // Three separate image loads, one per ImageView; each chain is built again on every bind.
        PicassoHelper.with(getContext())
                .setImageView(holder.homeTeamIcon)
                .setImageUrl(detailedMatchModel.getMatch().getHomeTeam().getPhotoUrl())
                .load();
        PicassoHelper.with(getContext())
                .setImageView(holder.awayTeamIcon)
                .setImageUrl(detailedMatchModel.getMatch().getAwayTeam().getPhotoUrl())
                .load();
        PicassoHelper.with(getContext())
                .setImageView(holder.sportIcon)
                .setImageUrl(detailedMatchModel.getMatch().getSport().getPhotoUrl())
                .load();


        // These getters are chained with no null checks, so every match must carry its teams,
        // league, sport and date.
        holder.homeTeamName.setText(detailedMatchModel.getMatch().getHomeTeam().getName());
        holder.awayTeamName.setText(detailedMatchModel.getMatch().getAwayTeam().getName());


        holder.date.setText(DateHelper.getDateWithYear(detailedMatchModel.getMatch().getDate()));
        holder.time.setText(DateHelper.getTime(detailedMatchModel.getMatch().getDate()));


        holder.leagueName.setText(detailedMatchModel.getMatch().getLeague().getName());

        // Holders are recycled, so everything a previous match may have set is cleared first.
        // Without this, a match lacking some group would show the old match's titles and
        // coefficients, and a tap would send the old bet's ids from the stale tag.
        holder.firstSectionTitle.setText("");
        holder.secondSectionTitle.setText("");
        holder.thirdSectionTitle.setText("");
        holder.fourthSectionTitle.setText("");
        resetBet(holder.win1Bet);
        resetBet(holder.drawBet);
        resetBet(holder.win2Bet);
        resetBet(holder.yesBet);
        resetBet(holder.noBet);
        resetBet(holder.handicap1Bet);
        resetBet(holder.handicap2Bet);
        resetBet(holder.totalOverBet);
        resetBet(holder.totalUnderBet);

        // Only the first bet section is read. If there are no sections, or that section has no
        // groups, the bet views stay not available and the section titles stay empty.
        if (detailedMatchModel.getBetSections().size() > 0) {

            if (detailedMatchModel.getBetSections().get(0).getGroups().size() > 0) {
                BetSectionModel matchBets = detailedMatchModel.getBetSections().get(0);
                // Group id 1 fills the first title and the win1Bet, drawBet and win2Bet cells from
                // bet indexes 0 to 2. A missing index gives null, which setupBet shows as not
                // available.
                BetGroupSectionModel groupSection34 = matchBets.getGroupByIdIfExists(1);
                if (groupSection34 != null) {
                    holder.firstSectionTitle.setText(groupSection34.getGroup().getName());
                    setupBet(groupSection34.getBetAtIndexIfHas(0), groupSection34, holder.win1Bet);
                    setupBet(groupSection34.getBetAtIndexIfHas(1), groupSection34, holder.drawBet);
                    setupBet(groupSection34.getBetAtIndexIfHas(2), groupSection34, holder.win2Bet);
                }

                // Group id 3 fills the third title and the two handicap cells from indexes 0 and
                // 1.
                BetGroupSectionModel groupSection12 = matchBets.getGroupByIdIfExists(3);
                if (groupSection12 != null) {
                    holder.thirdSectionTitle.setText(groupSection12.getGroup().getName());
                    setupBet(groupSection12.getBetAtIndexIfHas(0), groupSection12, holder.handicap1Bet);
                    setupBet(groupSection12.getBetAtIndexIfHas(1), groupSection12, holder.handicap2Bet);
                }
                // Group id 4 fills the fourth title and the total over and total under cells from
                // indexes 0 and 1.
                BetGroupSectionModel groupSection11 = matchBets.getGroupByIdIfExists(4);
                if (groupSection11 != null) {
                    holder.fourthSectionTitle.setText(groupSection11.getGroup().getName());
                    setupBet(groupSection11.getBetAtIndexIfHas(0), groupSection11, holder.totalOverBet);
                    setupBet(groupSection11.getBetAtIndexIfHas(1), groupSection11, holder.totalUnderBet);
                }
                // Group id 7 is looked up last but fills the second title and the yesBet and noBet
                // cells. Where it appears on screen follows the title field, not this order.
                BetGroupSectionModel groupSection57 = matchBets.getGroupByIdIfExists(7);
                if (groupSection57 != null) {
                    holder.secondSectionTitle.setText(groupSection57.getGroup().getName());
                    setupBet(groupSection57.getBetAtIndexIfHas(0), groupSection57, holder.yesBet);
                    setupBet(groupSection57.getBetAtIndexIfHas(1), groupSection57, holder.noBet);
                }

            }
        }
    }

    /**
     * Returns a cell to the empty state: no tag, so onClick ignores it; a blank name and
     * coefficient; and BET_NOT_AVAILABLE.
     */
    private void resetBet(CompetitionBetView competitionBetView) {
        competitionBetView.setTag(null);
        competitionBetView.setBetName("");
        competitionBetView.setBetCoef("");
        competitionBetView.setBetState(BetSelectionState.BET_NOT_AVAILABLE);
    }

    private void setupBet(MatchDetailsBetDataModel bet, BetGroupSectionModel group, CompetitionBetView competitionBetView) {
        // The tag is what onClick reads. A view not given a bet has no tag, and its taps are
        // ignored.
        competitionBetView.setTag(bet);
        BetGroupModel groupModel = group.getGroup();
        // A cell is not available when bet is null, or when the bet is unavailable while its group
        // is available; its name and coefficient then stay blank from resetBet. When the group is
        // unavailable, the cell shows the name, the coefficient and BET_LOCKED, whatever the bet's
        // own flag says. Only when both are available does the presenter choose between BET_PUT
        // and BET_AVAILABLE. Example: bet false with group false gives BET_LOCKED; bet false with
        // group true gives BET_NOT_AVAILABLE.
        if (bet == null || !(bet.getIsAvailable() || !groupModel.isAvailable())) {
            competitionBetView.setBetState(BetSelectionState.BET_NOT_AVAILABLE);
        } else {
            competitionBetView.setBetName(bet.getBetName());
            competitionBetView.setBetCoef(OddHelper.format(oddType, bet.getGrabbedCoeficient()));
            if (!groupModel.isAvailable())
                competitionBetView.setBetState(BetSelectionState.BET_LOCKED);
            else {

                // Any state other than NONE for this bet id and coefficient is drawn as already
                // put.
                BetCoefState betStakesState = competitionPresenter.getBetState(bet.getGrabbedBetId(), bet.getGrabbedCoeficient());
                if (betStakesState != BetCoefState.NONE)
                    competitionBetView.setBetState(BetSelectionState.BET_PUT);
                else
                    competitionBetView.setBetState(BetSelectionState.BET_AVAILABLE);
            }
        }
    }

    /**
     * Fields are package-visible so the binding class can assign them; ButterKnife.bind fills them
     * in the constructor.
     */
    public class CarouselCompetitionMatchItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.homeTeamIcon)
        ImageView homeTeamIcon;
        @BindView(R.id.awayTeamIcon)
        ImageView awayTeamIcon;
        @BindView(R.id.homeTeamName)
        TextView homeTeamName;
        @BindView(R.id.awayTeamName)
        TextView awayTeamName;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.leagueName)
        TextView leagueName;
        @BindView(R.id.sportIcon)
        ImageView sportIcon;

        @BindView(R.id.win_1_bet)
        CompetitionBetView win1Bet;
        @BindView(R.id.draw_bet)
        CompetitionBetView drawBet;
        @BindView(R.id.win_2_bet)
        CompetitionBetView win2Bet;

        @BindView(R.id.double_1x_bet)
        CompetitionBetView yesBet;
        @BindView(R.id.double_x2_bet)
        CompetitionBetView noBet;

        @BindView(R.id.handicap_1_bet)
        CompetitionBetView handicap1Bet;
        @BindView(R.id.handicap_2_bet)
        CompetitionBetView handicap2Bet;

        @BindView(R.id.total_over_bet)
        CompetitionBetView totalOverBet;
        @BindView(R.id.total_under_bet)
        CompetitionBetView totalUnderBet;


        @BindView(R.id.firstSectionTitle)
        TextView firstSectionTitle;
        @BindView(R.id.secondSectionTitle)
        TextView secondSectionTitle;
        @BindView(R.id.thirdSectionTitle)
        TextView thirdSectionTitle;
        @BindView(R.id.fourthSectionTitle)
        TextView fourthSectionTitle;

        public CarouselCompetitionMatchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap on the item outside the bet cells reports the match at the holder's adapter
            // position, read at tap time rather than captured at bind.
            itemView.setOnClickListener(view -> {
                ListedMatchModel matchItem = getItem(getBindingAdapterPosition());
                listener.itemClicked(matchItem);
            });
        }

        /**
         * One handler serves all nine cells. The tag set by setupBet identifies the bet, so the
         * handler never needs to know which cell was tapped.
         */
        @OnClick({R.id.win_1_bet, R.id.win_2_bet, R.id.draw_bet, R.id.double_1x_bet, R.id.double_x2_bet, R.id.handicap_1_bet, R.id.handicap_2_bet,
                R.id.total_over_bet, R.id.total_under_bet})
        public void onClick(View view) {

            if (view.getTag() == null) return;
            ListedMatchModel matchItem = getItem(getBindingAdapterPosition());
            MatchDetailsBetDataModel betDataModel = (MatchDetailsBetDataModel) view.getTag();
            // The last argument tells the presenter whether the cell was drawn as locked. A locked
            // cell still reaches addBet, and the presenter decides what follows.
            competitionPresenter.addBet(matchItem.getMatch().getId(), betDataModel.getGrabbedBetId(), betDataModel.getGrabbedCoeficient(),
                    ((CompetitionBetView) view).getBetState() == BetSelectionState.BET_LOCKED);
            // Rebinding the item makes setupBet call getBetState again, so the cell shows whatever
            // state the presenter now reports.
            notifyItemChanged(getBindingAdapterPosition());
        }
    }
}
