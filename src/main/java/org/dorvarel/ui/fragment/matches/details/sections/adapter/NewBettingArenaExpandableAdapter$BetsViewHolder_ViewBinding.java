/*
 * Gives a bets row holder its three BetView fields, firstBet, secondBet and thirdBet. Each gets
 * its own debounced click listener that calls the matching holder method. Each clicked view is
 * also kept in a field here, so unbind can remove the three listeners. Unbind leaves the holder's
 * BetView fields set and throws on a second call, since target is already null.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.BetView;

/**
 * Binds the three odds buttons of a multibet_container row and their clicks; each lookup throws
 * if the layout lacks that id or it has the wrong type.
 */
public class NewBettingArenaExpandableAdapter$BetsViewHolder_ViewBinding implements Unbinder {
  private NewBettingArenaExpandableAdapter.BetsViewHolder target;

  /**
   * Kept only so unbind can clear its listener; it is the same instance the holder sees as
   * firstBet.
   */
  private View firstBetView;

  private View secondBetView;

  private View thirdBetView;

  public NewBettingArenaExpandableAdapter$BetsViewHolder_ViewBinding(
      final NewBettingArenaExpandableAdapter.BetsViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id names both the field and onFirstBetClicked in its error; a view that is not a
    // BetView fails in castView on the next line.
    view = Utils.findRequiredView(source, R.id.firstBet, "field 'firstBet' and method 'onFirstBetClicked'");
    target.firstBet = Utils.castView(view, R.id.firstBet, "field 'firstBet'", BetView.class);
    firstBetView = view;
    // The listener captures the final target parameter, not this.target, so clearing this.target
    // in unbind alone would not stop taps; removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstBetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondBet, "field 'secondBet' and method 'onSecondBetClicked'");
    target.secondBet = Utils.castView(view, R.id.secondBet, "field 'secondBet'", BetView.class);
    secondBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondBetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdBet, "field 'thirdBet' and method 'onThirdBetClicked'");
    target.thirdBet = Utils.castView(view, R.id.thirdBet, "field 'thirdBet'", BetView.class);
    thirdBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdBetClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewBettingArenaExpandableAdapter.BetsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the three listeners is cleared before its reference is dropped, so no bet button can
    // call back into a holder that has been unbound.
    firstBetView.setOnClickListener(null);
    firstBetView = null;
    secondBetView.setOnClickListener(null);
    secondBetView = null;
    thirdBetView.setOnClickListener(null);
    thirdBetView = null;
  }
}
