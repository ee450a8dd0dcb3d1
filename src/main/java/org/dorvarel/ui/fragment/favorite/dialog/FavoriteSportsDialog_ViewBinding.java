/*
 * Wires a FavoriteSportsDialog to its layout: finds the cancel and confirm buttons, list, progress
 * bar and label in a source view and stores them in the dialog's fields. Each button gets a
 * debounced listener that calls the dialog's matching click method. The one-argument constructor
 * searches the dialog window's decor view. unbind clears those fields and both button listeners,
 * and can run only once.
 */
package org.dorvarel.ui.fragment.favorite.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class FavoriteSportsDialog_ViewBinding implements Unbinder {
  private FavoriteSportsDialog target;

  /**
   * Keeps the cancel button so unbind can detach its listener after the dialog's own field is
   * cleared.
   */
  private View view2131362267;

  /**
   * Keeps the confirm button for the same reason.
   */
  private View view2131362380;

  public FavoriteSportsDialog_ViewBinding(FavoriteSportsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteSportsDialog_ViewBinding(final FavoriteSportsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'buttonCancel' and method 'cancelButtonClick'");
    target.buttonCancel = Utils.castView(view, R.id.cancelButton, "field 'buttonCancel'", Button.class);
    view2131362267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'buttonOk' and method 'okButtonClick'");
    target.buttonOk = Utils.castView(view, R.id.confirmButton, "field 'buttonOk'", Button.class);
    view2131362380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okButtonClick();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteSportsDialog target = this.target;
    // A second unbind reaches this throw because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonOk = null;
    target.listView = null;
    target.progress = null;
    target.label = null;

    // The listeners are detached through the stored views because the dialog's button fields are
    // already null at this point.
    view2131362267.setOnClickListener(null);
    view2131362267 = null;
    view2131362380.setOnClickListener(null);
    view2131362380 = null;
  }
}
