/*
 * Holds the quiz dialog's views: a header ConstraintLayout with a title, a subtitle and a close
 * ImageView, and a FragmentContainerView that can host fragments. bind finds the five children
 * from the root in order and fails on the first absent one with a NullPointerException that names
 * it. inflate creates the layout and defers to bind for the lookups.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

/**
 * Binds fragment_quiz_dialog: QuizDialog: header with title, subtitle and close button over the container of the quiz screens.
 */
public final class FragmentQuizDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * titleTv, subtitleTv and closeBtn are looked up from the root, not from this header, so their
   * nesting can change without touching bind.
   */
  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FragmentContainerView containerFcv;

  /**
   * Five children are passed positionally. titleTv and subtitleTv are both TextViews, so swapping
   * them would compile unnoticed.
   */
  private FragmentQuizDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerCl, @NonNull TextView titleTv, @NonNull TextView subtitleTv, @NonNull ImageView closeBtn, @NonNull FragmentContainerView containerFcv) {
    this.rootView = rootView;
    this.headerCl = headerCl;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.closeBtn = closeBtn;
    this.containerFcv = containerFcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so the returned view is this layout's root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_quiz_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // headerCl is checked first, so if several views are absent the message names this one.
      id = R.id.headerCl;
      ConstraintLayout headerCl = ViewBindings.findChildViewById(rootView, id);
      if (headerCl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.container_fcv;
      FragmentContainerView containerFcv = ViewBindings.findChildViewById(rootView, id);
      if (containerFcv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentQuizDialogBinding((ConstraintLayout) rootView, headerCl, titleTv, subtitleTv, closeBtn, containerFcv);
    }
    // id is the first lookup that failed. An absent container alone, for example, gives a message
    // ending in the form package:id/container_fcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
