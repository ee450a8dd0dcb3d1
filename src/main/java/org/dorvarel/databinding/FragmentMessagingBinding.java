/*
 * Ties the fragment_messaging layout to typed fields. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up seven children by id and throws as
 * soon as one is absent, so a returned binding never holds a null field. The constructor is
 * private, so bind is the only way to create an instance.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.dorvarel.R;

public final class FragmentMessagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarIcon;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final RecyclerView list;

  /**
   * Set from the message_box view through MessageTypeBoxBinding.bind. Callers reach that view's
   * children through this nested binding rather than through a raw view.
   */
  @NonNull
  public final MessageTypeBoxBinding messageBox;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipyRefreshLayout swipeRefreshLayout;

  private FragmentMessagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarIcon, @NonNull View dividerTop, @NonNull RecyclerView list,
      @NonNull MessageTypeBoxBinding messageBox, @NonNull TextView name,
      @NonNull ProgressBar progress, @NonNull SwipyRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.dividerTop = dividerTop;
    this.list = list;
    this.messageBox = messageBox;
    this.name = name;
    this.progress = progress;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. A parent
    // that is given still lets the inflater apply that parent's layout parameters to the root.
    View root = inflater.inflate(R.layout.fragment_messaging, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id just tried. The
    // code after the block therefore reports the first missing view in lookup order.
    missingId: {
      id = R.id.avatarIcon;
      RoundedImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.message_box;
      View messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }
      MessageTypeBoxBinding binding_messageBox = MessageTypeBoxBinding.bind(messageBox);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipyRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast is reached only after all lookups pass. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentMessagingBinding((ConstraintLayout) rootView, avatarIcon, dividerTop,
          list, binding_messageBox, name, progress, swipeRefreshLayout);
    }
    // getResourceName turns the integer into a name of the form package:id/entry. For example, a
    // layout without the list view fails with "Missing required view with ID: " followed by a name
    // ending in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
