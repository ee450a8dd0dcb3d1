/*
 * Binds the shop_balance_view layout to fields for the betcoins and tickets counters and their two
 * add icons. inflate builds the tree, and bind casts the root and then looks up the four children
 * in order. A missing child ends in a NullPointerException with that ID's resource name.
 * balanceView and the private root are the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class ShopBalanceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind sets it from the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout balanceView;

  @NonNull
  public final TextView betcoins;

  @NonNull
  public final ImageView betcoinsAdd;

  @NonNull
  public final TextView tickets;

  @NonNull
  public final ImageView ticketsAdd;

  private ShopBalanceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balanceView, @NonNull TextView betcoins,
      @NonNull ImageView betcoinsAdd, @NonNull TextView tickets, @NonNull ImageView ticketsAdd) {
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.betcoins = betcoins;
    this.betcoinsAdd = betcoinsAdd;
    this.tickets = tickets;
    this.ticketsAdd = ticketsAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopBalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopBalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root is what bind receives; attaching happens through
    // addView. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.shop_balance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopBalanceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked. The break path is reached only after id
      // has been assigned by a lookup step, so the message always has an ID.
      ConstraintLayout balanceView = (ConstraintLayout) rootView;

      id = R.id.betcoins;
      TextView betcoins = ViewBindings.findChildViewById(rootView, id);
      if (betcoins == null) {
        break missingId;
      }

      id = R.id.betcoins_add;
      ImageView betcoinsAdd = ViewBindings.findChildViewById(rootView, id);
      if (betcoinsAdd == null) {
        break missingId;
      }

      id = R.id.tickets;
      TextView tickets = ViewBindings.findChildViewById(rootView, id);
      if (tickets == null) {
        break missingId;
      }

      id = R.id.tickets_add;
      ImageView ticketsAdd = ViewBindings.findChildViewById(rootView, id);
      if (ticketsAdd == null) {
        break missingId;
      }

      return new ShopBalanceViewBinding((ConstraintLayout) rootView, balanceView, betcoins,
          betcoinsAdd, tickets, ticketsAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
