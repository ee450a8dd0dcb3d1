/*
 * Binds CancelBetDialog's seven views to the ids named in its @BindView annotations, and connects
 * the OK and close buttons to onOkClick and onCloseClick with debounced listeners. Each lookup
 * throws if its id is missing or has the wrong type. unbind nulls every field and removes both
 * listeners, and throws if it is called again.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.controls.ArcTextView;

public class CancelBetDialog_ViewBinding implements Unbinder {
  private CancelBetDialog target;

  private View okView;

  private View closeView;

  /**
   * Looks in the window's decor view, so the layout must be set before this binding is created.
   */
  public CancelBetDialog_ViewBinding(CancelBetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelBetDialog_ViewBinding(final CancelBetDialog target, View source) {
    this.target = target;
    target.subMessage = Utils.findRequiredViewAsType(source, R.id.subMessage, "field 'subMessage'", TextView.class);
    // progress and contentGroup are bound as plain View because the dialog only changes their
    // visibility.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", ArcTextView.class);
    target.betcoins = Utils.findRequiredViewAsType(source, R.id.betcoins, "field 'betcoins'", TextView.class);
    target.contentGroup = Utils.findRequiredView(source, R.id.contentGroup, "field 'contentGroup'");
    // The OK view gets only a listener, not a field, so it is kept in okView for unbind.
    View view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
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
    CancelBetDialog target = this.target;
    // A null target means unbind already ran, so the call fails before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subMessage = null;
    target.progress = null;
    target.price = null;
    target.message = null;
    target.label = null;
    target.betcoins = null;
    target.contentGroup = null;

    okView.setOnClickListener(null);
    okView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
