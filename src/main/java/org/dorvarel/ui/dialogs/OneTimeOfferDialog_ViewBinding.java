/*
 * Looks up seven views of the one-time offer dialog and writes them into its fields. Clicks on buy
 * and close go to buyClick and close through debouncing listeners. unbind reverses this, leaving
 * the dialog's view fields null and both views without listeners.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the timer, prices, amounts and container of the one-time offer, and the close and buy
 * clicks.
 */
public class OneTimeOfferDialog_ViewBinding implements Unbinder {
  private OneTimeOfferDialog target;

  private View closeView;

  private View buyView;

  public OneTimeOfferDialog_ViewBinding(OneTimeOfferDialog target) {
    // This form searches the window's decor view, so every view below must already be in the
    // dialog's content or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OneTimeOfferDialog_ViewBinding(final OneTimeOfferDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted string names the field in that error.
    target.timerLabel = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timerLabel'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The buy view is both a field and a click target, so it is stored twice: in target.buy, and
    // in buyView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'buyClick'");
    target.buy = view;
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyClick();
      }
    });
    target.tickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'tickets'", TextView.class);
    target.betcoins = Utils.findRequiredViewAsType(source, R.id.betcoins, "field 'betcoins'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    // Close is bound only for its click; the dialog holds no field for it, so closeView is the
    // only reference.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the dialog's fields be cleared after this.target has already been set to
    // null.
    OneTimeOfferDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timerLabel = null;
    target.oldPrice = null;
    target.price = null;
    target.buy = null;
    target.tickets = null;
    target.betcoins = null;
    target.container = null;

    // Removing the listeners means the views no longer reach the dialog through these callbacks.
    closeView.setOnClickListener(null);
    closeView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
