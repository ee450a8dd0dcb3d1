/*
 * Wires a FavoriteTeamsDialog to its layout: finds the cancel and confirm buttons, list, progress
 * bar and label in a source view and fills the dialog's bound fields with them. Debounced
 * listeners on the two buttons call cancelButtonClick and okButtonClick. The one-argument
 * constructor uses the dialog window's decor view as the source. unbind nulls the fields and
 * removes both listeners, and a repeated call throws.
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

public class FavoriteTeamsDialog_ViewBinding implements Unbinder {
  private FavoriteTeamsDialog target;

  /**
   * Holds the cancel button so its listener can still be removed after the dialog's field is
   * nulled.
   */
  private View view2131362267;

  /**
   * Holds the confirm button for the same purpose.
   */
  private View view2131362380;

  public FavoriteTeamsDialog_ViewBinding(FavoriteTeamsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteTeamsDialog_ViewBinding(final FavoriteTeamsDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the source, findRequiredView throws, and this text names the field
    // and method in the error.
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
    FavoriteTeamsDialog target = this.target;
    // Because target is set to null below, this check makes any second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonOk = null;
    target.listView = null;
    target.progress = null;
    target.label = null;

    // The stored views are used here because the dialog's own button fields were nulled just
    // above.
    view2131362267.setOnClickListener(null);
    view2131362267 = null;
    view2131362380.setOnClickListener(null);
    view2131362380 = null;
  }
}
