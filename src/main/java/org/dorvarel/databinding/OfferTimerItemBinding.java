/*
 * Binds the offer timer item layout to an icon ImageView, a timer TextView and a LinearLayout.
 * That LinearLayout is the root itself, so timerLl and getRoot refer to the same object. Both
 * inflate overloads end in bind. bind looks up icon_iv and timer_tv by ID. It throws
 * NullPointerException naming the first of them that is absent.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class OfferTimerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout timerLl;

  @NonNull
  public final TextView timerTv;

  private OfferTimerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull LinearLayout timerLl, @NonNull TextView timerTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.timerLl = timerLl;
    this.timerTv = timerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the returned view is the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.offer_timer_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferTimerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // timerLl needs no lookup because the layout's root carries it. id is left unchanged, and if
      // the root is not a LinearLayout this cast throws ClassCastException before timer_tv is
      // looked up.
      LinearLayout timerLl = (LinearLayout) rootView;

      // id moves from icon_iv to timer_tv here, so a missing timer text is reported under its own
      // name.
      id = R.id.timer_tv;
      TextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      // rootView and timerLl are passed as the same view, cast twice.
      return new OfferTimerItemBinding((LinearLayout) rootView, iconIv, timerLl, timerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
