/*
 * Binds the views of one placed-bet row to a PlacedBetViewHolder and wires its clicks. The
 * constructor looks up each view by id in the row, casts it and stores it in the holder's field.
 * It also attaches debounced click listeners to the user icon, the period label and the repeat
 * button, which call the holder's handlers. The three clicked views are kept here as well, so that
 * unbind can detach their listeners and drop every reference.
 */
package org.dorvarel.ui.fragment.matches.details.bets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class PlacedBetsAdapter$PlacedBetViewHolder_ViewBinding implements Unbinder {
  private PlacedBetsAdapter.PlacedBetViewHolder target;

  private View view7f0a0a64;

  private View view7f0a07cc;

  private View view7f0a0873;

  public PlacedBetsAdapter$PlacedBetViewHolder_ViewBinding(
      final PlacedBetsAdapter.PlacedBetViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception if the row's layout lacks the id or the view has another
    // type.
    target.betName = Utils.findRequiredViewAsType(source, R.id.betName, "field 'betName'", TextView.class);
    target.odd = Utils.findRequiredViewAsType(source, R.id.odd, "field 'odd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userIcon, "field 'userIcon' and method 'userIconClick'");
    target.userIcon = Utils.castView(view, R.id.userIcon, "field 'userIcon'", ImageView.class);
    view7f0a0a64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userIconClick();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.period, "field 'period' and method 'peiodClick'");
    target.period = Utils.castView(view, R.id.period, "field 'period'", TextView.class);
    view7f0a07cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.peiodClick();
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The repeat view gets a click handler only; the holder has no field for it, so this reference
    // is the only way for unbind to reach it.
    view = Utils.findRequiredView(source, R.id.repeat, "method 'copyBetClick'");
    view7f0a0873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyBetClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlacedBetsAdapter.PlacedBetViewHolder target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betName = null;
    target.odd = null;
    target.userIcon = null;
    target.name = null;
    target.amount = null;
    target.period = null;
    target.date = null;
    target.time = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the holder.
    view7f0a0a64.setOnClickListener(null);
    view7f0a0a64 = null;
    view7f0a07cc.setOnClickListener(null);
    view7f0a07cc = null;
    view7f0a0873.setOnClickListener(null);
    view7f0a0873 = null;
  }
}
