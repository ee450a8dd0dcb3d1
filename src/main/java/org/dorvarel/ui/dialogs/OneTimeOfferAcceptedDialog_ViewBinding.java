/*
 * Finds the ok view in the dialog's window and sends its clicks to onOkClick through a debouncing
 * listener. The view is kept so that unbind can detach the listener.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the ok click, and undoes it in unbind.
 */
public class OneTimeOfferAcceptedDialog_ViewBinding implements Unbinder {
  private OneTimeOfferAcceptedDialog target;

  private View okView;

  public OneTimeOfferAcceptedDialog_ViewBinding(OneTimeOfferAcceptedDialog target) {
    // This form searches the window's decor view, so the dialog's content must already be set.
    // Otherwise findRequiredView finds no ok view and throws.
    this(target, target.getWindow().getDecorView());
  }

  public OneTimeOfferAcceptedDialog_ViewBinding(final OneTimeOfferAcceptedDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as cleared, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
