/*
 * Wires the social connect dialog's layout to its fields and click methods when constructed, and
 * clears all of it in unbind. Four views become fields on the target. Six more views get debounced
 * listeners that call the target's methods, and only those six views are kept here, so that unbind
 * can detach their listeners. A missing id, or a view that is not a TextView under an id bound as
 * one, makes the constructor throw.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the "already" link text, the progress, the social buttons container and the reward
 * amount. later, close, email, facebook, vk and google are bound only for clicks and have no
 * fields.
 */
public class SocialConnectDialog_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private SocialConnectDialog target;

  private View laterView;

  private View closeView;

  private View emailView;

  private View facebookView;

  private View vkView;

  private View googleView;

  public SocialConnectDialog_ViewBinding(final SocialConnectDialog target, View source) {
    this.target = target;

    View view;
    // progress and socialButtons are bound as plain Views, so a view of any class fits those ids;
    // alreadyHaveAnAccount and rewardAmount must be TextViews.
    target.alreadyHaveAnAccount = Utils.findRequiredViewAsType(source, R.id.already, "field 'alreadyHaveAnAccount'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.socialButtons = Utils.findRequiredView(source, R.id.socialButtons, "field 'socialButtons'");
    target.rewardAmount = Utils.findRequiredViewAsType(source, R.id.rewardAmount, "field 'rewardAmount'", TextView.class);
    // Each clickable view is kept in its own field only so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.later, "method 'onLaterClick'");
    laterView = view;
    // Debounced, so quick repeated taps produce a single call to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "method 'onEmailClick'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "method 'onFacebookClick'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vk, "method 'onVkButtonClick'");
    vkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVkButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.google, "method 'onGoogleButtonClick'");
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SocialConnectDialog target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alreadyHaveAnAccount = null;
    target.progress = null;
    target.socialButtons = null;
    target.rewardAmount = null;

    // Each listener captures the target, so clearing the listeners before dropping the view
    // references keeps the views from holding on to the old dialog.
    laterView.setOnClickListener(null);
    laterView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    vkView.setOnClickListener(null);
    vkView = null;
    googleView.setOnClickListener(null);
    googleView = null;
  }
}
