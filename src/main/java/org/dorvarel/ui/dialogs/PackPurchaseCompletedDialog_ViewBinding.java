/*
 * Binds PackPurchaseCompletedDialog's balance text, betcoin icon and OK button with Butter Knife,
 * and undoes this in unbind. The constructor looks up each required view under the given root and
 * fails when one is missing or of the wrong type. It routes OK clicks through a debouncing
 * listener to onOkClick.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class PackPurchaseCompletedDialog_ViewBinding implements Unbinder {
  private PackPurchaseCompletedDialog target;

  private View okView;

  /**
   * Uses the dialog window's decor view as the root, so the window's content must already be set.
   */
  public PackPurchaseCompletedDialog_ViewBinding(PackPurchaseCompletedDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackPurchaseCompletedDialog_ViewBinding(final PackPurchaseCompletedDialog target,
      View source) {
    this.target = target;

    target.betcoins = Utils.findRequiredViewAsType(source, R.id.balance, "field 'betcoins'", TextView.class);
    target.betcoinIcon = Utils.findRequiredViewAsType(source, R.id.betcoin, "field 'betcoinIcon'", ImageView.class);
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
    PackPurchaseCompletedDialog target = this.target;
    // unbind can run only once; a second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betcoins = null;
    target.betcoinIcon = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
