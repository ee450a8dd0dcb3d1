/*
 * Binds BetPlacedDialog's views with Butter Knife: the constructor fills nine target fields from
 * required views and wires videoButton to onVideoButtonClicked and close to onCloseClick through
 * debouncing listeners. unbind clears those fields and listeners and may run only once per
 * binding.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.AlphaPressButton;

public class BetPlacedDialog_ViewBinding implements Unbinder {
  private BetPlacedDialog target;

  private View videoButtonView;

  private View closeView;

  public BetPlacedDialog_ViewBinding(BetPlacedDialog target) {
    // Uses the window's decor view as the search root, so the lookups cover the dialog's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public BetPlacedDialog_ViewBinding(final BetPlacedDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the message names the field.
    target.bets = Utils.findRequiredViewAsType(source, R.id.bets, "field 'bets'", RecyclerView.class);
    target.odds = Utils.findRequiredViewAsType(source, R.id.odds, "field 'odds'", TextView.class);
    target.placed = Utils.findRequiredViewAsType(source, R.id.placed, "field 'placed'", TextView.class);
    // stats, progress and consolationPrize are bound as plain Views, so any view type satisfies
    // them.
    target.stats = Utils.findRequiredView(source, R.id.stats, "field 'stats'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.consolationPrize = Utils.findRequiredView(source, R.id.consolation_prize, "field 'consolationPrize'");
    target.consolationPrizeAmount = Utils.findRequiredViewAsType(source, R.id.consolationPrizeAmount, "field 'consolationPrizeAmount'", TextView.class);
    // videoButton is both a field and a click target, so its view is also kept in videoButtonView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.videoButton, "field 'videoButton' and method 'onVideoButtonClicked'");
    target.videoButton = Utils.castView(view, R.id.videoButton, "field 'videoButton'", AlphaPressButton.class);
    videoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoButtonClicked();
      }
    });
    target.multiplyBonusTitle = Utils.findRequiredViewAsType(source, R.id.multiplyBonusTitle, "field 'multiplyBonusTitle'", TextView.class);
    // close has no field; closeView exists only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    BetPlacedDialog target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bets = null;
    target.odds = null;
    target.placed = null;
    target.stats = null;
    target.progress = null;
    target.consolationPrize = null;
    target.consolationPrizeAmount = null;
    target.videoButton = null;
    target.multiplyBonusTitle = null;

    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
