/*
 * Ties the rate_dialog_bad layout to typed fields. Its root is exposed both as container and
 * through getRoot. bind casts the root before any lookup, then fetches desc, editText, header, no,
 * ratingBar and yes by id. It throws a NullPointerException naming the first of those it cannot
 * find. Both inflate overloads create the tree from the layout and delegate to bind.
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

public final class RateDialogBadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it from the cast root rather than from
   * a child lookup.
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

  /**
   * ColorRatingBar comes from the hyogeun colorratingbar library. A view of another class under
   * R.id.ratingBar fails the assignment with ClassCastException.
   */
  @NonNull
  public final ColorRatingBar ratingBar;

  @NonNull
  public final TextView yes;

  /**
   * desc, header, no and yes are all TextView. Their order at the call in bind must match these
   * parameters, or the fields point at the wrong views.
   */
  private RateDialogBadBinding(@NonNull ConstraintLayout rootView,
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
  public static RateDialogBadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateDialogBadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.rate_dialog_bad, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateDialogBadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before the id checks run.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      // rootView is passed twice, once for the private rootView field and once as container.
      return new RateDialogBadBinding((ConstraintLayout) rootView, container, desc, editText,
          header, no, ratingBar, yes);
    }
    // For example, if only the yes view is missing, id stays R.id.yes after the break. The message
    // ends with a resource name ending in id/yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
