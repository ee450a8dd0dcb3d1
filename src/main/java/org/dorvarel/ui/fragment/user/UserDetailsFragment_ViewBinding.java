/*
 * Binds UserDetailsFragment's view fields to views found by id in an inflated layout and sends
 * clicks to its handler methods. The constructor looks up each id, checks its type and stores it
 * in the fragment field. For clickable views it also keeps its own reference, so unbind can detach
 * the listener later. unbind clears every field and listener and may run only once. The click
 * listeners are debouncing ones, so rapid repeated taps are collapsed into one handler call.
 */
package org.dorvarel.ui.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import org.dorvarel.R;
import org.dorvarel.ui.views.AlphaPressButton;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

public class UserDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private UserDetailsFragment target;

  /**
   * Clickable views are kept here because unbind nulls the fragment fields, and followersTitle has
   * no fragment field at all.
   */
  private View avatarView;

  private View balanceView;

  private View followersCountView;

  private View followersButtonView;

  private View chatView;

  private View createChallengeButtonView;

  private View followersTitleView;

  public UserDetailsFragment_ViewBinding(final UserDetailsFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, so the layout must contain every id
    // bound here.
    target.balanceLabel = Utils.findRequiredView(source, R.id.balanceLabel, "field 'balanceLabel'");
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onAvatarClick'");
    // castView throws if the view is not a RoundedImageView, so a type change in the layout fails
    // at bind time, not later.
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.userName, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance, "field 'balance' and method 'onMoneyClick'");
    target.balance = Utils.castView(view, R.id.balance, "field 'balance'", TextView.class);
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoneyClick();
      }
    });
    target.pages = Utils.findRequiredViewAsType(source, R.id.pages, "field 'pages'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.countryLogo = Utils.findRequiredViewAsType(source, R.id.countryLogo, "field 'countryLogo'", ImageView.class);
    target.countryName = Utils.findRequiredViewAsType(source, R.id.countryName, "field 'countryName'", TextView.class);
    target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", ImageView.class);
    // followersCount is both a field and a click source; its handler is shared with
    // followersTitle.
    view = Utils.findRequiredView(source, R.id.followersCount, "field 'followersCount' and method 'onUserFollowersInfoButtonClick'");
    target.followersCount = Utils.castView(view, R.id.followersCount, "field 'followersCount'", TextView.class);
    followersCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserFollowersInfoButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.followersButton, "field 'followersButton' and method 'onFollowClick'");
    target.followersButton = Utils.castView(view, R.id.followersButton, "field 'followersButton'", ImageView.class);
    followersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "field 'chat' and method 'sendMessageClick'");
    target.chat = Utils.castView(view, R.id.chat, "field 'chat'", AlphaPressButton.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessageClick();
      }
    });
    target.profileBackground = Utils.findRequiredViewAsType(source, R.id.profileBackground, "field 'profileBackground'", ImageView.class);
    target.followersGroup = Utils.findRequiredView(source, R.id.followersGroup, "field 'followersGroup'");
    view = Utils.findRequiredView(source, R.id.createChallengeButton, "field 'createChallengeButton' and method 'onChallengeButtonClick'");
    target.createChallengeButton = Utils.castView(view, R.id.createChallengeButton, "field 'createChallengeButton'", AlphaPressButton.class);
    createChallengeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChallengeButtonClick();
      }
    });
    // followersTitle only carries a click handler, so it is held for detaching but never stored on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.followersTitle, "method 'onUserFollowersInfoButtonClick'");
    followersTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserFollowersInfoButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    UserDetailsFragment target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, no view fields are left on the fragment; its null checks in enableScroll and
    // disableScroll depend on that.
    target.balanceLabel = null;
    target.avatar = null;
    target.name = null;
    target.balance = null;
    target.pages = null;
    target.viewPager = null;
    target.progress = null;
    target.countryLogo = null;
    target.countryName = null;
    target.coin = null;
    target.followersCount = null;
    target.followersButton = null;
    target.chat = null;
    target.profileBackground = null;
    target.followersGroup = null;
    target.createChallengeButton = null;

    // Removing the listeners stops the views from reaching the fragment's handlers after
    // unbinding.
    avatarView.setOnClickListener(null);
    avatarView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    followersCountView.setOnClickListener(null);
    followersCountView = null;
    followersButtonView.setOnClickListener(null);
    followersButtonView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    createChallengeButtonView.setOnClickListener(null);
    createChallengeButtonView = null;
    followersTitleView.setOnClickListener(null);
    followersTitleView = null;
  }
}
