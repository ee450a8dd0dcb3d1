/*
 * Binds the views of the appodeal_banner layout to typed final fields, so callers reach the
 * button, text views, native ad view, icon view and constraint container without looking them up.
 * Either inflate overload creates the layout and hands its root to bind. bind looks up each
 * required child by id and builds the instance only when all seven are found; otherwise it throws,
 * naming the first missing id. The private constructor sets the fields once and they never change,
 * so a binding stays tied to the one view tree it was built from.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeAdView;
import com.appodeal.ads.nativead.NativeIconView;

import org.dorvarel.R;

public final class AppodealBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final TextView ad;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final NativeIconView icon;

  @NonNull
  public final TextView title;

  private AppodealBannerBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull TextView ad, @NonNull NativeAdView adView, @NonNull ConstraintLayout container,
      @NonNull TextView description, @NonNull NativeIconView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.ad = ad;
    this.adView = adView;
    this.container = container;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppodealBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppodealBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params from the root's layout
    // attributes. Attaching is left false here and done by hand below, so attachToParent true
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.appodeal_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppodealBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null if
      // rootView is not a ViewGroup, so a wrong root fails on this first lookup. If adView is
      // absent, action and ad are found first, and id is left at R.id.adView for the message.
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.ad;
      TextView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.adView;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      NativeIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a LinearLayout shows
      // up here as a ClassCastException rather than as a missing view.
      return new AppodealBannerBinding((LinearLayout) rootView, action, ad, adView, container,
          description, icon, title);
    }
    // The message uses the full resource name, in the form "org.dorvarel:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
