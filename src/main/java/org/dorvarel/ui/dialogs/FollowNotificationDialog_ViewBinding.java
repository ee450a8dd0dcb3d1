/*
 * Connects a FollowNotificationDialog to the views of its layout. The constructor looks up each
 * required view by id, stores it in the dialog's fields, and attaches debounced click listeners
 * that forward to onAvatarClick, onFollowClick and onCloseClick. The three clickable views are
 * also kept here so unbind can detach their listeners later. unbind clears every field and
 * listener and works once; a second call throws.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class FollowNotificationDialog_ViewBinding implements Unbinder {
  private FollowNotificationDialog target;
  private View avatarClickView;
  private View followClickView;
  private View closeClickView;

  public FollowNotificationDialog_ViewBinding(FollowNotificationDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set when this
    // runs. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FollowNotificationDialog_ViewBinding(final FollowNotificationDialog target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and the quoted text names the field in the
    // message. A layout missing any of these ids fails here instead of leaving a null field.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.userDetails = Utils.findRequiredView(source, R.id.userDetails, "field 'userDetails'");
    target.countryLogo = Utils.findRequiredViewAsType(source, R.id.countryLogo, "field 'countryLogo'", ImageView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    View view;
    // One lookup serves both as the avatar field and as a click target; castView checks that it
    // really is an ImageView.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onAvatarClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarClickView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches the
    // dialog's handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow, "field 'followButton' and method 'onFollowClick'");
    target.followButton = view;
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    // The close view is only a click target; no dialog field receives it, so it is remembered only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    FollowNotificationDialog target = this.target;
    // target is nulled right after this check, which makes a second unbind call land on the
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.userDetails = null;
    target.countryLogo = null;
    target.rank = null;
    target.avatar = null;
    target.label = null;
    target.followButton = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer reference it.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
