/*
 * Binds CompetitionInfoDialog's four description TextViews and its OK button by resource id, and
 * detaches them again in unbind. The button is not stored on the dialog. Only a debounced listener
 * that calls onCloseClick is attached, and the view is kept here so unbind can remove that
 * listener.
 */
package org.dorvarel.ui.fragment.competitions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class CompetitionInfoDialog_ViewBinding implements Unbinder {
  private CompetitionInfoDialog target;

  private View okButtonView;

  public CompetitionInfoDialog_ViewBinding(final CompetitionInfoDialog target, View source) {
    this.target = target;

    View view;
    target.jackpotDescription = Utils.findRequiredViewAsType(source, R.id.jackpot_description, "field 'jackpotDescription'", TextView.class);
    target.nineDescription = Utils.findRequiredViewAsType(source, R.id.nine_description, "field 'nineDescription'", TextView.class);
    target.eightDescription = Utils.findRequiredViewAsType(source, R.id.eight_description, "field 'eightDescription'", TextView.class);
    target.sevenDescription = Utils.findRequiredViewAsType(source, R.id.seven_description, "field 'sevenDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onCloseClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompetitionInfoDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jackpotDescription = null;
    target.nineDescription = null;
    target.eightDescription = null;
    target.sevenDescription = null;

    // Removing the listener drops the view's reference to it, and with it the listener's captured
    // reference to the dialog.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
