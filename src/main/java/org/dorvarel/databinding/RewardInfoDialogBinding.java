/*
 * Binds the views of the reward_info_dialog layout, whose root is a RelativeLayout, to typed
 * fields. Inflate builds the layout and passes its root to bind, or callers pass an inflated view
 * directly. Bind requires seven children by id, and it stops at the first missing one with a
 * NullPointerException naming that id. Unlike the rate dialog bindings, no field aliases the root;
 * it is reachable only through getRoot.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dorvarel.R;

public final class RewardInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView rewardAmount;

  /**
   * Typed as plain View, so binding only needs some view with this id, whatever its class.
   */
  @NonNull
  public final View rewardIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private RewardInfoDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull LinearLayout infoContainer, @NonNull TextView ok, @NonNull TextView rewardAmount,
      @NonNull View rewardIcon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.infoContainer = infoContainer;
    this.ok = ok;
    this.rewardAmount = rewardAmount;
    this.rewardIcon = rewardIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and no parent generates its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand, so bind gets the same root whether or not
    // it is attached. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.reward_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The seven lookups run in this order, and the first null ends the block. For example, a
      // layout lacking ok and title reports ok.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rewardAmount;
      TextView rewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      View rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A root of the wrong type therefore
      // shows up as ClassCastException only when all seven ids exist.
      return new RewardInfoDialogBinding((RelativeLayout) rootView, desc, infoContainer, ok,
          rewardAmount, rewardIcon, subtitle, title);
    }
    // Maps the id held at the break to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
