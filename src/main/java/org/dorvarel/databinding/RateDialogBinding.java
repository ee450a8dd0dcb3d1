/*
 * Binds the views of the rate_dialog layout to typed fields, so callers reach them without lookups
 * of their own. Either inflate overload creates the layout and hands its root to bind. A caller
 * can also pass an already inflated view straight to bind. Bind looks up six required children by
 * id and builds an immutable holder. A missing child stops binding with a NullPointerException
 * that names the resource, so the layout and this class must keep the same ids.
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

public final class RateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, because bind casts the root itself rather than looking up a child for
   * it.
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

  private RateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView desc, @NonNull EditText editText, @NonNull TextView header,
      @NonNull TextView no, @NonNull ColorRatingBar ratingBar, @NonNull TextView yes) {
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
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the inflated root gets no layout params
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; the parent only supplies layout params. Attaching is done by
    // hand below, so bind sees the same root either way. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException when the root is not a ConstraintLayout, before any
      // child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Children are checked in this order, so when several are missing only the earliest is
      // reported. For example, with header and yes both absent, id stops at R.id.header.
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

      return new RateDialogBinding((ConstraintLayout) rootView, container, desc, editText, header,
          no, ratingBar, yes);
    }
    // Turns the id recorded at the break into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
