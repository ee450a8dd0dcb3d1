/*
 * Binds the views of the rate_dialog_good layout to typed fields. Inflate creates the layout and
 * forwards its root to bind, or callers pass an existing view to bind directly. Bind requires the
 * same six ids with the same view types as the rate_dialog binding, so a layout that satisfies one
 * also satisfies the other. The first child it cannot find aborts binding with a
 * NullPointerException naming that id.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hyogeun.github.com.colorratingbar.ColorRatingBar;

import org.dorvarel.R;

public final class RateDialogGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind stores the root view itself here, so container and getRoot return the
   * same layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView no;

  @NonNull
  public final ColorRatingBar ratingBar;

  @NonNull
  public final TextView yes;

  private RateDialogGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView desc, @NonNull EditText editText,
      @NonNull TextView header, @NonNull TextView no, @NonNull ColorRatingBar ratingBar,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.container = container;
    this.desc = desc;
    this.editText = editText;
    this.header = header;
    this.no = no;
    this.ratingBar = ratingBar;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root is never attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateDialogGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root. The parent, if
    // any, only shapes layout params, and the manual addView below needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rate_dialog_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateDialogGoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Fails with ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookup order decides which id the error names. If editText and ratingBar are both missing,
      // the break happens at editText and that name is reported.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ColorRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new RateDialogGoodBinding((ConstraintLayout) rootView, container, desc, editText,
          header, no, ratingBar, yes);
    }
    // Converts the last id assigned before the break into its package-qualified name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
