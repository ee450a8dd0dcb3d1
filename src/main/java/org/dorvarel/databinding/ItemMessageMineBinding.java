/*
 * Ties the item_message_mine layout to six typed fields: an avatar image, three TextView, an
 * EmojiTextView and a ReactionsView. Both inflate overloads create the tree from that layout and
 * pass the root to bind. bind resolves each child by id and throws on the first one that is
 * absent. Its lookups, field set and constructor match ItemMessageAnotherBinding; only the
 * inflated layout differs.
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

public final class ItemMessageMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final EmojiTextView message;

  /**
   * ReactionsView is a project view class. It is resolved like the others, with no extra setup
   * here.
   */
  @NonNull
  public final ReactionsView reactions;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView username;

  /**
   * date, reply and username share the TextView type, so their order at the call in bind must
   * match the parameters exactly.
   */
  private ItemMessageMineBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMessageMineBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The optional parent only supplies layout
    // parameters, and the branch below adds the root to it by hand.
    View root = inflater.inflate(R.layout.item_message_mine, parent, false);
    // This branch needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageMineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check exits this labeled block with id still holding the id that was just tried.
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

      // The cast to ConstraintLayout runs only after all six lookups pass. A root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ItemMessageMineBinding((ConstraintLayout) rootView, avatarIcon, date, message,
          reactions, reply, username);
    }
    // A missing username view, for example, leaves id at R.id.username. The message then ends with
    // a resource name ending in id/username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
