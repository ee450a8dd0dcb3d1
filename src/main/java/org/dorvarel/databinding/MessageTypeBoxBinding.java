/*
 * Binds the message-entry layout, whose root is a ConstraintLayout, to typed references for its
 * EmojiEditText, emoji ImageView and send FloatingActionButton. Both inflate overloads end in
 * bind, and callers may also pass an already inflated view straight to bind. bind looks up each
 * child by ID in a fixed order and stops at the first one that is absent. A returned instance
 * holds only final references, so it never repeats a lookup.
 */
package org.dorvarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vanniktech.emoji.EmojiEditText;

import org.dorvarel.R;

public final class MessageTypeBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiEditText editMessage;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final FloatingActionButton send;

  private MessageTypeBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiEditText editMessage, @NonNull ImageView emoji,
      @NonNull FloatingActionButton send) {
    this.rootView = rootView;
    this.editMessage = editMessage;
    this.emoji = emoji;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTypeBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTypeBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent, not
    // the layout root that bind needs; attaching is done by addView below.
    View root = inflater.inflate(R.layout.message_type_box, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTypeBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the error path, with id still holding the
    // failed lookup; for example, if editMessage and emoji are found but send is not, id is
    // R.id.send and the message names that resource.
    missingId: {
      id = R.id.editMessage;
      EmojiEditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.send;
      FloatingActionButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MessageTypeBoxBinding((ConstraintLayout) rootView, editMessage, emoji, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
