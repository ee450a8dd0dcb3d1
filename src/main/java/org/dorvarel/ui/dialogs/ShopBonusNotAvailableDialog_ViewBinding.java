/*
 * Wires the ok view of a ShopBonusNotAvailableDialog to its onOkClick method and undoes that
 * wiring on unbind; the one-argument constructor searches the dialog window's decor view.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class ShopBonusNotAvailableDialog_ViewBinding implements Unbinder {
  private ShopBonusNotAvailableDialog target;

  private View okView;

  public ShopBonusNotAvailableDialog_ViewBinding(ShopBonusNotAvailableDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopBonusNotAvailableDialog_ViewBinding(final ShopBonusNotAvailableDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks a view with id ok instead of keeping a null.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    okView = view;
    // The debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first one nulls target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
