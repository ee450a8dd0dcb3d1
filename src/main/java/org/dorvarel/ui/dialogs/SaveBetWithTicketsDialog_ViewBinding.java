/*
 * Binds the save-bet dialog's four display views by id and routes taps on ok and close to
 * onOkClick and onCloseClick. unbind clears all of it, and it works only once.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class SaveBetWithTicketsDialog_ViewBinding implements Unbinder {
  private SaveBetWithTicketsDialog target;

  private View okView;

  private View closeView;

  /**
   * Searches the dialog window's decor view, so a missing id throws while the binding is being
   * built.
   */
  public SaveBetWithTicketsDialog_ViewBinding(SaveBetWithTicketsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveBetWithTicketsDialog_ViewBinding(final SaveBetWithTicketsDialog target, View source) {
    this.target = target;

    View view;
    target.subMessage = Utils.findRequiredViewAsType(source, R.id.subMessage, "field 'subMessage'", TextView.class);
    // progress is bound as a plain View with no type cast, matching its View field type.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    okView = view;
    // Debounced, so a double tap on OK within one frame sends a single save request.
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
    SaveBetWithTicketsDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subMessage = null;
    target.progress = null;
    target.price = null;
    target.message = null;

    okView.setOnClickListener(null);
    okView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
