/*
 * Binds ReferralCodeDialog's views with ButterKnife's Utils. The constructor finds each required
 * view under the given root, stores it in the dialog's field, and attaches debounced click
 * listeners that call the dialog's handlers. unbind reverses all of this and can run only once.
 */
package org.dorvarel.ui.fragment.settings;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds ReferralCodeDialog's code field and its ok and cancel clicks; unbind undoes both.
 */
public class ReferralCodeDialog_ViewBinding implements Unbinder {
  private ReferralCodeDialog target;

  private View viewOk;

  private View viewSecondButton;

  @UiThread
  public ReferralCodeDialog_ViewBinding(ReferralCodeDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set. A
    // required view that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferralCodeDialog_ViewBinding(final ReferralCodeDialog target, View source) {
    this.target = target;

    View view;
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onOkClick'");
    target.ok = view;
    viewOk = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap calls onOkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    // The view with id secondButton is stored in the cancel field and wired to onCancelClick.
    view = Utils.findRequiredView(source, R.id.secondButton, "field 'cancel' and method 'onCancelClick'");
    target.cancel = view;
    viewSecondButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralCodeDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.ok = null;
    target.cancel = null;

    // Removing the listeners drops their reference to the dialog, which each anonymous listener
    // holds through target.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewSecondButton.setOnClickListener(null);
    viewSecondButton = null;
  }
}
