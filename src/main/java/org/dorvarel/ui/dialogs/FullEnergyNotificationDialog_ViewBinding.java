/*
 * Binds a FullEnergyNotificationDialog to its layout. It finds the required energy view and the OK
 * button, and forwards debounced OK clicks to onOkClick. unbind clears the field and the listener
 * once and throws if called again.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.energy.EnergyView;

public class FullEnergyNotificationDialog_ViewBinding implements Unbinder {
  private FullEnergyNotificationDialog target;
  private View okClickView;

  public FullEnergyNotificationDialog_ViewBinding(FullEnergyNotificationDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FullEnergyNotificationDialog_ViewBinding(final FullEnergyNotificationDialog target,
      View source) {
    this.target = target;

    target.energyView = Utils.findRequiredViewAsType(source, R.id.energyView, "field 'energyView'", EnergyView.class);
    View view;
    // The OK button is only a click target. It is held in okClickView solely so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.okButton, "method 'onOkClick'");
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    FullEnergyNotificationDialog target = this.target;
    // Single-use guard: target is cleared right below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.energyView = null;

    // Detaching the listener lets go of the anonymous class that references the dialog.
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}
