/*
 * Binds a follower row holder's six view fields and connects two clickable areas of the row to the
 * holder's handlers through debouncing click listeners. The two clickable views are kept in fields
 * so unbind can remove their listeners as well as clear the holder's fields.
 */
package org.dorvarel.ui.fragment.followers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import org.dorvarel.R;
import org.dorvarel.ui.controls.RoiView;

public class UserFollowerAdapter$FollowerHolder_ViewBinding implements Unbinder {
  private UserFollowerAdapter.FollowerHolder target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View challengeButtonContainerView;

  private View userGroupViewsView;

  @UiThread
  public UserFollowerAdapter$FollowerHolder_ViewBinding(final UserFollowerAdapter.FollowerHolder target,
      View source) {
    this.target = target;

    View view;
    target.winnersPlace = Utils.findRequiredViewAsType(source, R.id.winner_place, "field 'winnersPlace'", TextView.class);
    target.playerIcon = Utils.findRequiredViewAsType(source, R.id.player_icon, "field 'playerIcon'", RoundedImageView.class);
    target.rankLevel = Utils.findRequiredViewAsType(source, R.id.rankLevel, "field 'rankLevel'", TextView.class);
    target.iconCountry = Utils.findRequiredViewAsType(source, R.id.icon_country, "field 'iconCountry'", ImageView.class);
    target.participantName = Utils.findRequiredViewAsType(source, R.id.participant_name, "field 'participantName'", TextView.class);
    target.roiView = Utils.findRequiredViewAsType(source, R.id.roiView, "field 'roiView'", RoiView.class);
    view = Utils.findRequiredView(source, R.id.challengeButtonContainer, "method 'onChallengeButtonContainerClick'");
    challengeButtonContainerView = view;
    // The debouncing listener filters out a tap that follows another one too quickly, then
    // forwards the click to the holder's challenge handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChallengeButtonContainerClick();
      }
    });
    // The user area of the row is routed to onUserClick, which reports the whole item rather than
    // just its id.
    view = Utils.findRequiredView(source, R.id.userGroupViews, "method 'onUserClick'");
    userGroupViewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFollowerAdapter.FollowerHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.winnersPlace = null;
    target.playerIcon = null;
    target.rankLevel = null;
    target.iconCountry = null;
    target.participantName = null;
    target.roiView = null;

    // Removing the listeners stops the row views from holding on to the holder after unbind.
    challengeButtonContainerView.setOnClickListener(null);
    challengeButtonContainerView = null;
    userGroupViewsView.setOnClickListener(null);
    userGroupViewsView = null;
  }
}
