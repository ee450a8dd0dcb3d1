/*
 * Connects the views of one bet child row to the fields of a BetlistAdapter.ChildViewHolder and
 * sends their clicks to the holder's handler methods. The constructor looks up each view by id in
 * the row and assigns it to the holder. For eight of these views it also installs a click listener
 * and keeps the view in a field of its own. unbind reverses this by nulling the holder's fields
 * and detaching those listeners. The text passed with each lookup names the field and method, and
 * appears in the error if the row lacks that id.
 */
package org.dorvarel.ui.fragment.bets.betlist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.AlphaPressButton;

public class BetlistAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, so a second unbind call is detected.
   */
  private BetlistAdapter.ChildViewHolder target;

  /**
   * Each ...Click field keeps the view whose listener the constructor installed, so unbind can
   * still remove it after the holder's own fields are nulled.
   */
  private View betClick;

  private View resultsClick;

  private View datetimeClick;

  private View singleOddClick;

  private View oddClick;

  private View containerClick;

  private View sellBetClick;

  private View cancelBetClick;

  public BetlistAdapter$ChildViewHolder_ViewBinding(final BetlistAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // row, rather than leaving the field null.
    target.teamNames = Utils.findRequiredViewAsType(source, R.id.teamNames, "field 'teamNames'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bet, "field 'bet' and method 'onPickClick'");
    target.bet = Utils.castView(view, R.id.bet, "field 'bet'", TextView.class);
    betClick = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so quick repeat taps do not each reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onPickClick takes a TextView, so the clicked view is cast to that type; castParam names
        // the method and parameter in its error if the cast fails.
        target.onPickClick(Utils.<TextView>castParam(p0, "doClick", 0, "onPickClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.results, "field 'results' and method 'onResultClick'");
    target.results = Utils.castView(view, R.id.results, "field 'results'", TextView.class);
    resultsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResultClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.datetime, "field 'datetime' and method 'onDateTimeClick'");
    target.datetime = Utils.castView(view, R.id.datetime, "field 'datetime'", TextView.class);
    datetimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateTimeClick();
      }
    });
    target.betAmount = Utils.findRequiredViewAsType(source, R.id.bet_amount, "field 'betAmount'", TextView.class);
    target.betAmountTitle = Utils.findRequiredViewAsType(source, R.id.bet_amount_title, "field 'betAmountTitle'", TextView.class);
    // The singleOdd id is bound to the holder's placedCoefficient field, so the field name and the
    // id differ here.
    view = Utils.findRequiredView(source, R.id.singleOdd, "field 'placedCoefficient' and method 'oddsClick'");
    target.placedCoefficient = Utils.castView(view, R.id.singleOdd, "field 'placedCoefficient'", TextView.class);
    singleOddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oddsClick();
      }
    });
    target.oddTitle = Utils.findRequiredViewAsType(source, R.id.odd_title, "field 'oddTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.odd, "field 'odd' and method 'oddsBottomClick'");
    target.odd = Utils.castView(view, R.id.odd, "field 'odd'", TextView.class);
    oddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oddsBottomClick();
      }
    });
    target.moneyReturned = Utils.findRequiredViewAsType(source, R.id.return_amount, "field 'moneyReturned'", TextView.class);
    target.returnAmountTitle = Utils.findRequiredViewAsType(source, R.id.return_amount_title, "field 'returnAmountTitle'", TextView.class);
    target.footer = Utils.findRequiredView(source, R.id.buttonGroup, "field 'footer'");
    target.betActionsGroup = Utils.findRequiredView(source, R.id.betActionsGroup, "field 'betActionsGroup'");
    // container is kept as a plain View, so no cast is needed; its click goes to onGoClick with
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onGoClick'");
    target.container = view;
    containerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_bet, "field 'sellBet' and method 'onSellClick'");
    target.sellBet = Utils.castView(view, R.id.sell_bet, "field 'sellBet'", AlphaPressButton.class);
    sellBetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_bet, "field 'cancelBet' and method 'onCancelClick'");
    target.cancelBet = Utils.castView(view, R.id.cancel_bet, "field 'cancelBet'", AlphaPressButton.class);
    cancelBetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.congratulations = Utils.findRequiredViewAsType(source, R.id.congratulations, "field 'congratulations'", TextView.class);
  }

  @Override
  public void unbind() {
    BetlistAdapter.ChildViewHolder target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamNames = null;
    target.bet = null;
    target.results = null;
    target.datetime = null;
    target.betAmount = null;
    target.betAmountTitle = null;
    target.placedCoefficient = null;
    target.oddTitle = null;
    target.odd = null;
    target.moneyReturned = null;
    target.returnAmountTitle = null;
    target.footer = null;
    target.betActionsGroup = null;
    target.container = null;
    target.sellBet = null;
    target.cancelBet = null;
    target.congratulations = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // holder reachable through these views.
    betClick.setOnClickListener(null);
    betClick = null;
    resultsClick.setOnClickListener(null);
    resultsClick = null;
    datetimeClick.setOnClickListener(null);
    datetimeClick = null;
    singleOddClick.setOnClickListener(null);
    singleOddClick = null;
    oddClick.setOnClickListener(null);
    oddClick = null;
    containerClick.setOnClickListener(null);
    containerClick = null;
    sellBetClick.setOnClickListener(null);
    sellBetClick = null;
    cancelBetClick.setOnClickListener(null);
    cancelBetClick = null;
  }
}
