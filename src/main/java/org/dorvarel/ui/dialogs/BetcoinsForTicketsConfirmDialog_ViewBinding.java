/*
 * Binds BetcoinsForTicketsConfirmDialog's views with Butter Knife: four required views fill the
 * target's fields, and exchange and close get debouncing listeners that call onExchangeClick and
 * onCloseClick. unbind clears those fields and listeners, once only.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.controls.ArcTextView;

public class BetcoinsForTicketsConfirmDialog_ViewBinding implements Unbinder {
  private BetcoinsForTicketsConfirmDialog target;

  private View exchangeView;

  private View closeView;

  public BetcoinsForTicketsConfirmDialog_ViewBinding(BetcoinsForTicketsConfirmDialog target) {
    // Searches from the window's decor view, which covers the dialog's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public BetcoinsForTicketsConfirmDialog_ViewBinding(final BetcoinsForTicketsConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.betcoins = Utils.findRequiredViewAsType(source, R.id.betcoins, "field 'betcoins'", TextView.class);
    // The view with id price goes into the field tickets, which updateScreen fills with the
    // tickets amount.
    target.tickets = Utils.findRequiredViewAsType(source, R.id.price, "field 'tickets'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.label, "field 'title'", ArcTextView.class);
    // exchange and close are click-only; their views are kept so unbind can remove the listeners,
    // and the debouncing listener ignores a tap that arrives while the previous one is still being
    // handled.
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onExchangeClick'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeClick();
      }
    });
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
    BetcoinsForTicketsConfirmDialog target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.betcoins = null;
    target.tickets = null;
    target.title = null;

    exchangeView.setOnClickListener(null);
    exchangeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
