/*
 * Connects CasinoWelcomeDialog's annotated fields and click handlers to views in its layout. The
 * constructor looks up each required view, assigns it to the dialog's field and attaches
 * debouncing click listeners that call onCloseButtonClick and onOkClick. unbind reverses this by
 * clearing the fields and listeners, and it may only be called once.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class CasinoWelcomeDialog_ViewBinding implements Unbinder {
  private CasinoWelcomeDialog target;

  private View view2131362332;

  private View view2131363739;

  /**
   * Uses the dialog window's decor view as the root to search. This means the dialog's content
   * must already be set, or the required lookups fail.
   */
  public CasinoWelcomeDialog_ViewBinding(CasinoWelcomeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CasinoWelcomeDialog_ViewBinding(final CasinoWelcomeDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.noGambling = Utils.findRequiredViewAsType(source, R.id.no_gambling, "field 'noGambling'", TextView.class);
    target.coinText = Utils.findRequiredViewAsType(source, R.id.coinText, "field 'coinText'", TextView.class);
    // The close button is both a bound field and a click target, so the view is kept so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseButtonClick'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    view2131362332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    target.poweredBy = Utils.findRequiredViewAsType(source, R.id.powered_by, "field 'poweredBy'", TextView.class);
    // The OK view has no field. It is only a click target that sets the accepted flag through
    // onOkClick.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    view2131363739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    CasinoWelcomeDialog target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noGambling = null;
    target.coinText = null;
    target.closeButton = null;
    target.poweredBy = null;

    view2131362332.setOnClickListener(null);
    view2131362332 = null;
    view2131363739.setOnClickListener(null);
    view2131363739 = null;
  }
}
