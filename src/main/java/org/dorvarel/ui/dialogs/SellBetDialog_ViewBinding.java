/*
 * Binds a SellBetDialog to its layout. It stores six views in the dialog's fields and routes ok
 * and close taps to onOkClick and onCloseClick. unbind clears those fields, detaches both
 * listeners and drops the dialog, so a later unbind throws.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class SellBetDialog_ViewBinding implements Unbinder {
  private SellBetDialog target;

  private View view7f0a079b;

  private View view7f0a0217;

  public SellBetDialog_ViewBinding(SellBetDialog target) {
    // Looks up views under the window's decor view, so the layout must already be set. A missing
    // required view makes the lookup throw with the given field description.
    this(target, target.getWindow().getDecorView());
  }

  public SellBetDialog_ViewBinding(final SellBetDialog target, View source) {
    this.target = target;

    View view;
    target.subMessage = Utils.findRequiredViewAsType(source, R.id.subMessage, "field 'subMessage'", TextView.class);
    // progress and contentGroup are taken as plain Views, since the dialog only toggles their
    // visibility.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.betcoins = Utils.findRequiredViewAsType(source, R.id.betcoins, "field 'betcoins'", TextView.class);
    target.contentGroup = Utils.findRequiredView(source, R.id.contentGroup, "field 'contentGroup'");
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    view7f0a079b = view;
    // The debouncing listener makes a burst of taps on ok reach onOkClick once, instead of sending
    // several sale requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    view7f0a0217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    SellBetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subMessage = null;
    target.progress = null;
    target.price = null;
    target.message = null;
    target.betcoins = null;
    target.contentGroup = null;

    view7f0a079b.setOnClickListener(null);
    view7f0a079b = null;
    view7f0a0217.setOnClickListener(null);
    view7f0a0217 = null;
  }
}
