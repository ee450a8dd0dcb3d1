/*
 * Binds a BoosterConfirmationDialog's icon, title and price views, and sends taps on the exchange
 * and close buttons to onStartBettingButtonClick and onCloseClick, with fast repeat taps
 * debounced. Views are found under the root passed in, or under the window's decor view when the
 * one-argument constructor is used. unbind nulls the three fields and removes both listeners, and
 * throws IllegalStateException if called a second time.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public final class BoosterConfirmationDialog_ViewBinding implements Unbinder {
  private BoosterConfirmationDialog target;

  private View exchangeView;

  private View closeView;

  public BoosterConfirmationDialog_ViewBinding(BoosterConfirmationDialog target) {
    // Looks in the decor view, so the dialog's layout must already be set; otherwise the required
    // lookups throw for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  public BoosterConfirmationDialog_ViewBinding(final BoosterConfirmationDialog target, View source) {
    this.target = target;
    target.middleIcon = Utils.findRequiredViewAsType(source, R.id.middleIcon, "field 'middleIcon'", ImageView.class);
    target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottomTitle, "field 'bottomTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The exchange button is paired with onStartBettingButtonClick rather than a method named
    // after exchange, so renaming either side must keep this pairing.
    View view = Utils.findRequiredView(source, R.id.exchange, "method 'onStartBettingButtonClick'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartBettingButtonClick();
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
    BoosterConfirmationDialog target = this.target;
    // target is the only guard, so a repeated unbind fails here before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.middleIcon = null;
    target.bottomTitle = null;
    target.price = null;

    // Removing the listeners drops the anonymous listeners that hold the dialog.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
