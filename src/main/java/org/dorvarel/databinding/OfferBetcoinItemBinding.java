/*
 * Binds the betcoin offer item layout, a LinearLayout root, to its single TextView. Both inflate
 * overloads end in bind. bind resolves betcoin_tv by ID and returns a binding, or throws
 * NullPointerException naming that ID when it is absent.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class OfferBetcoinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView betcoinTv;

  private OfferBetcoinItemBinding(@NonNull LinearLayout rootView, @NonNull TextView betcoinTv) {
    this.rootView = rootView;
    this.betcoinTv = betcoinTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferBetcoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferBetcoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the layout root is what bind receives. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.offer_betcoin_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferBetcoinItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.betcoin_tv;
      // betcoin_tv is the only lookup, so the error path can only ever name this ID.
      TextView betcoinTv = ViewBindings.findChildViewById(rootView, id);
      if (betcoinTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new OfferBetcoinItemBinding((LinearLayout) rootView, betcoinTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
