/*
 * Wires a CarouselCompetitionMatchAdapter item holder to the views of its row layout, following
 * ButterKnife's Unbinder contract. The constructor looks up every view by resource id and stores
 * it in the holder's package-visible fields. For each of the nine CompetitionBetView cells it also
 * registers a debounced click listener that forwards to the holder's single onClick method. Those
 * nine clickable views are also kept in this object's own fields so that unbind can later detach
 * their listeners. The constructor must run first, and unbind may run only once; after it, the
 * holder's view fields are null.
 */
package org.dorvarel.ui.fragment.competitions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.CompetitionBetView;

public class CarouselCompetitionMatchAdapter$CarouselCompetitionMatchItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is also how a second unbind call is
   * detected.
   */
  private CarouselCompetitionMatchAdapter.CarouselCompetitionMatchItemViewHolder target;

  /**
   * The clickable bet views are held here, not only in the holder, because unbind nulls the holder
   * fields before it detaches the listeners through these references.
   */
  private View win1BetView;

  private View drawBetView;

  private View win2BetView;

  private View yesBetView;

  private View noBetView;

  private View handicap1BetView;

  private View handicap2BetView;

  private View totalOverBetView;

  private View totalUnderBetView;

  public CarouselCompetitionMatchAdapter$CarouselCompetitionMatchItemViewHolder_ViewBinding(
      final CarouselCompetitionMatchAdapter.CarouselCompetitionMatchItemViewHolder target,
      View source) {
    this.target = target;

    // Reused scratch variable. Each clickable cell is fetched as a plain View first and then cast,
    // so one reference can be both stored and given a listener.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type. Both row layouts the adapter can choose must therefore carry every id used
    // here.
    target.homeTeamIcon = Utils.findRequiredViewAsType(source, R.id.homeTeamIcon, "field 'homeTeamIcon'", ImageView.class);
    target.awayTeamIcon = Utils.findRequiredViewAsType(source, R.id.awayTeamIcon, "field 'awayTeamIcon'", ImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.leagueName, "field 'leagueName'", TextView.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
    // The description names both the field and 'onClick', so a missing view is reported against
    // both of its uses.
    view = Utils.findRequiredView(source, R.id.win_1_bet, "field 'win1Bet' and method 'onClick'");
    target.win1Bet = Utils.castView(view, R.id.win_1_bet, "field 'win1Bet'", CompetitionBetView.class);
    win1BetView = view;
    // All nine cells share this pattern: the debouncing listener filters rapid repeat taps, then
    // calls target.onClick with the tapped view, which reads that view's tag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_bet, "field 'drawBet' and method 'onClick'");
    target.drawBet = Utils.castView(view, R.id.draw_bet, "field 'drawBet'", CompetitionBetView.class);
    drawBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.win_2_bet, "field 'win2Bet' and method 'onClick'");
    target.win2Bet = Utils.castView(view, R.id.win_2_bet, "field 'win2Bet'", CompetitionBetView.class);
    win2BetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field yesBet is bound to id double_1x_bet and noBet to double_x2_bet. The adapter fills
    // both from the group with id 7.
    view = Utils.findRequiredView(source, R.id.double_1x_bet, "field 'yesBet' and method 'onClick'");
    target.yesBet = Utils.castView(view, R.id.double_1x_bet, "field 'yesBet'", CompetitionBetView.class);
    yesBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.double_x2_bet, "field 'noBet' and method 'onClick'");
    target.noBet = Utils.castView(view, R.id.double_x2_bet, "field 'noBet'", CompetitionBetView.class);
    noBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handicap_1_bet, "field 'handicap1Bet' and method 'onClick'");
    target.handicap1Bet = Utils.castView(view, R.id.handicap_1_bet, "field 'handicap1Bet'", CompetitionBetView.class);
    handicap1BetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.handicap_2_bet, "field 'handicap2Bet' and method 'onClick'");
    target.handicap2Bet = Utils.castView(view, R.id.handicap_2_bet, "field 'handicap2Bet'", CompetitionBetView.class);
    handicap2BetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_over_bet, "field 'totalOverBet' and method 'onClick'");
    target.totalOverBet = Utils.castView(view, R.id.total_over_bet, "field 'totalOverBet'", CompetitionBetView.class);
    totalOverBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_under_bet, "field 'totalUnderBet' and method 'onClick'");
    target.totalUnderBet = Utils.castView(view, R.id.total_under_bet, "field 'totalUnderBet'", CompetitionBetView.class);
    totalUnderBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Section titles are looked up after the bet cells. If an earlier id is missing, the exception
    // stops binding before these fields are set.
    target.firstSectionTitle = Utils.findRequiredViewAsType(source, R.id.firstSectionTitle, "field 'firstSectionTitle'", TextView.class);
    target.secondSectionTitle = Utils.findRequiredViewAsType(source, R.id.secondSectionTitle, "field 'secondSectionTitle'", TextView.class);
    target.thirdSectionTitle = Utils.findRequiredViewAsType(source, R.id.thirdSectionTitle, "field 'thirdSectionTitle'", TextView.class);
    target.fourthSectionTitle = Utils.findRequiredViewAsType(source, R.id.fourthSectionTitle, "field 'fourthSectionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the rest of the method can
    // still reach the holder.
    CarouselCompetitionMatchAdapter.CarouselCompetitionMatchItemViewHolder target = this.target;
    // Guards against a double unbind: the first call leaves this.target null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder fields drops its references to the row's views. Any later bindData on
    // this holder would hit null fields.
    target.homeTeamIcon = null;
    target.awayTeamIcon = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.date = null;
    target.time = null;
    target.leagueName = null;
    target.sportIcon = null;
    target.win1Bet = null;
    target.drawBet = null;
    target.win2Bet = null;
    target.yesBet = null;
    target.noBet = null;
    target.handicap1Bet = null;
    target.handicap2Bet = null;
    target.totalOverBet = null;
    target.totalUnderBet = null;
    target.firstSectionTitle = null;
    target.secondSectionTitle = null;
    target.thirdSectionTitle = null;
    target.fourthSectionTitle = null;

    // Removing the listeners means the anonymous listeners, which capture target, no longer keep
    // the holder reachable from the views.
    win1BetView.setOnClickListener(null);
    win1BetView = null;
    drawBetView.setOnClickListener(null);
    drawBetView = null;
    win2BetView.setOnClickListener(null);
    win2BetView = null;
    yesBetView.setOnClickListener(null);
    yesBetView = null;
    noBetView.setOnClickListener(null);
    noBetView = null;
    handicap1BetView.setOnClickListener(null);
    handicap1BetView = null;
    handicap2BetView.setOnClickListener(null);
    handicap2BetView = null;
    totalOverBetView.setOnClickListener(null);
    totalOverBetView = null;
    totalUnderBetView.setOnClickListener(null);
    totalUnderBetView = null;
  }
}
