/*
 * Connects a RateDialog to its layout. The constructor looks up six views by id into the dialog's
 * fields and wires the yes and no views to onOkClick and onNoClick. It keeps those two views so
 * unbind can detach their listeners. unbind then clears the fields and listeners, and it works
 * only once for each binding.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hyogeun.github.com.colorratingbar.ColorRatingBar;

import org.dorvarel.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  private View yesClickView;

  private View noClickView;

  /**
   * Uses the dialog window's decor view as the search root, so every required id must already
   * exist in the dialog's content.
   */
  public RateDialog_ViewBinding(RateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RateDialog_ViewBinding(final RateDialog target, View source) {
    this.target = target;

    View view;
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // A required lookup throws when the id is absent, and this description string goes into that
    // error, naming both the field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onOkClick'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", TextView.class);
    yesClickView = view;
    // The debouncing listener drops further clicks on debounced views until the main thread runs
    // the re-enable step it posts, so a double tap within one frame calls onOkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onNoClick'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", TextView.class);
    noClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoClick();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", ColorRatingBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
    target.yes = null;
    target.no = null;
    target.ratingBar = null;
    target.container = null;
    target.editText = null;

    // The anonymous listeners capture the dialog, so removing them stops the views from keeping it
    // reachable after unbinding.
    yesClickView.setOnClickListener(null);
    yesClickView = null;
    noClickView.setOnClickListener(null);
    noClickView = null;
  }
}
