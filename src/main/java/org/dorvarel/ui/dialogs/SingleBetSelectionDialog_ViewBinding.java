/*
 * Looks up four views and two buttons in the inflated layout when constructed, and undoes all of
 * it in unbind. A missing id, or a view of the wrong class, makes the constructor throw, and the
 * quoted field or method name appears in the error message. The two button views are kept only so
 * that unbind can remove their click listeners.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

/**
 * Binds dialog_selection_bet's views to SingleBetSelectionDialog fields and routes the close and
 * confirm clicks to its methods (the ButterKnife binding its annotations call for).
 */
public class SingleBetSelectionDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null also marks the binding as already cleared.
   */
  private SingleBetSelectionDialog target;

  private View closeButtonView;

  private View confirmButtonView;

  @UiThread
  public SingleBetSelectionDialog_ViewBinding(final SingleBetSelectionDialog target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.noBets = Utils.findRequiredViewAsType(source, R.id.no_bets, "field 'noBets'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClick'");
    closeButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls the target method
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_button, "method 'onConfirmButtonClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SingleBetSelectionDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tabs = null;
    target.pager = null;
    target.noBets = null;

    // Each listener captures the target, so it is removed before the view reference is dropped;
    // otherwise the view would keep the old dialog reachable.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
