/*
 * Ties the item_message_another layout to six typed fields. The inflate overloads create the view
 * tree, and bind fetches the children in the order avatarIcon, date, message, reactions, reply,
 * username. bind stops at the first missing one with a NullPointerException that names its id. On
 * success the root is cast to ConstraintLayout and every field is non-null. ItemMessageMineBinding
 * looks up the same ids in the same order and differs only in the layout it inflates.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.messaging.views.ReactionsView;

public final class ItemMessageAnotherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarIcon;

  @NonNull
  public final TextView date;

  /**
   * An EmojiTextView from the vanniktech emoji library. The lookup below assigns straight to this
   * type, so a plain view under R.id.message would fail with ClassCastException.
   */
  @NonNull
  public final EmojiTextView message;

  @NonNull
  public final ReactionsView reactions;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView username;

  /**
   * date, reply and username are all TextView. Swapping them at the call in bind compiles but
   * binds the wrong views.
   */
  private ItemMessageAnotherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarIcon, @NonNull TextView date, @NonNull EmojiTextView message,
      @NonNull ReactionsView reactions, @NonNull TextView reply, @NonNull TextView username) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.date = date;
    this.message = message;
    this.reactions = reactions;
    this.reply = reply;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAnotherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAnotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only shapes the root's layout parameters,
    // and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_message_another, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAnotherBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id at the first lookup that returned null, and
    // that id is what the error after the block names.
    missingId: {
      id = R.id.avatarIcon;
      RoundedImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      EmojiTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reactions;
      ReactionsView reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ItemMessageAnotherBinding((ConstraintLayout) rootView, avatarIcon, date, message,
          reactions, reply, username);
    }
    // For example, if reactions is missing, the first three lookups pass and id stays
    // R.id.reactions. getResourceName then gives a name ending in id/reactions for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
