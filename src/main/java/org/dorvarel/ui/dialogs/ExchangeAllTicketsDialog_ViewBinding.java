/*
 * Binds the two text views and the ok button of an ExchangeAllTicketsDialog, forwarding ok clicks
 * through a debouncing listener to onOkClick, and undoes all of it in unbind.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class ExchangeAllTicketsDialog_ViewBinding implements Unbinder {
  private ExchangeAllTicketsDialog target;

  private View okButtonView;

  /**
   * Looks the views up under the window's decor view, so it must run after the dialog's content is
   * set, or the required lookups fail.
   */
  public ExchangeAllTicketsDialog_ViewBinding(ExchangeAllTicketsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeAllTicketsDialog_ViewBinding(final ExchangeAllTicketsDialog target, View source) {
    this.target = target;

    View view;
    target.betcoins = Utils.findRequiredViewAsType(source, R.id.betcoins, "field 'betcoins'", TextView.class);
    target.tickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'tickets'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeAllTicketsDialog target = this.target;
    // Only one unbind is allowed per binding; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betcoins = null;
    target.tickets = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
