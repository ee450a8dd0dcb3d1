/*
 * Binds the icon and title of a BoosterToTicketExchangeResultDialog and sends taps on the
 * start-betting button to onStartBettingButtonClick, debouncing quick repeats. Views are found
 * under the given root, or under the window's decor view with the one-argument constructor. unbind
 * nulls both fields and detaches the listener; a second call throws IllegalStateException.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public final class BoosterToTicketExchangeResultDialog_ViewBinding implements Unbinder {
  private BoosterToTicketExchangeResultDialog target;

  /**
   * The only view that gets a listener; it is kept so that unbind can detach it.
   */
  private View startBettingButtonView;

  public BoosterToTicketExchangeResultDialog_ViewBinding(
      BoosterToTicketExchangeResultDialog target) {
    // The dialog's layout must already be set before this lookup, or the required views are not
    // found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public BoosterToTicketExchangeResultDialog_ViewBinding(
      final BoosterToTicketExchangeResultDialog target, View source) {
    this.target = target;
    target.middleIcon = Utils.findRequiredViewAsType(source, R.id.middleIcon, "field 'middleIcon'", ImageView.class);
    target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottomTitle, "field 'bottomTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.startBettingButton, "method 'onStartBettingButtonClick'");
    startBettingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartBettingButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    BoosterToTicketExchangeResultDialog target = this.target;
    // Checks before clearing anything, so a repeated unbind leaves no partial state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.middleIcon = null;
    target.bottomTitle = null;

    startBettingButtonView.setOnClickListener(null);
    startBettingButtonView = null;
  }
}
