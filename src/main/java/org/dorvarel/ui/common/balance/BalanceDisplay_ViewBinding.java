/*
 * Binds BalanceDisplay's views with Butter Knife: the constructor finds three required views under
 * the source view, stores the betcoins TextView in target.balance, and points all three at
 * target.betcoinsClick through debouncing click listeners. unbind clears the field and the
 * listeners, and it works only once.
 */
package org.dorvarel.ui.common.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class BalanceDisplay_ViewBinding implements Unbinder {
  private BalanceDisplay target;

  /**
   * Held only so unbind can detach the listener; this same view also backs target.balance.
   */
  private View balanceView;

  private View betcoinIconView;

  private View betcoinPlusIconView;

  public BalanceDisplay_ViewBinding(final BalanceDisplay target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source, so the layout must contain betcoins, betcoinIcon and
    // betcoinPlusIcon.
    view = Utils.findRequiredView(source, R.id.betcoins, "field 'balance' and method 'betcoinsClick'");
    target.balance = Utils.castView(view, R.id.betcoins, "field 'balance'", TextView.class);
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.betcoinsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.betcoinIcon, "method 'betcoinsClick'");
    betcoinIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.betcoinsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.betcoinPlusIcon, "method 'betcoinsClick'");
    betcoinPlusIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.betcoinsClick();
      }
    });
  }

  @Override
  public void unbind() {
    BalanceDisplay target = this.target;
    // Clearing target before anything else makes a second unbind fail here, before it reaches the
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balance = null;

    balanceView.setOnClickListener(null);
    balanceView = null;
    betcoinIconView.setOnClickListener(null);
    betcoinIconView = null;
    betcoinPlusIconView.setOnClickListener(null);
    betcoinPlusIconView = null;
  }
}
