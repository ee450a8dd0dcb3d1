/*
 * Wires the dialog's ok_button to onOkButtonClick through a debouncing listener. The button view
 * is kept in a field so that unbind can detach the listener later.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class AcceptCompetitionDialog_ViewBinding implements Unbinder {
  private AcceptCompetitionDialog target;

  private View view7f0b0334;

  public AcceptCompetitionDialog_ViewBinding(AcceptCompetitionDialog target) {
    // Uses the window's decor view as the root for the lookup, so the dialog's layout must already
    // be set by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AcceptCompetitionDialog_ViewBinding(final AcceptCompetitionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClick'");
    view7f0b0334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The first call nulls target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b0334.setOnClickListener(null);
    view7f0b0334 = null;
  }
}
