/*
 * Binds the challenge-list row holder: it looks up the time, status and prize texts, the two
 * status bars, and both users' names and avatars. It wires debounced click listeners to five
 * views. Each user's name and avatar share one handler, so a tap on either opens the same
 * participant, and the row container triggers the item click. unbind clears the fields and removes
 * all five listeners, and it may run only once.
 */
package org.dorvarel.ui.fragment.challenges.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class ChallengeListAdapter$ChallengeGroupViewHolder_ViewBinding implements Unbinder {
  private ChallengeListAdapter.ChallengeGroupViewHolder target;

  /**
   * One reference per clickable view is kept so unbind can detach each listener.
   */
  private View firstUserNameView;

  private View secondUserNameView;

  private View firstUserIconView;

  private View secondUserIconView;

  private View containerView;

  public ChallengeListAdapter$ChallengeGroupViewHolder_ViewBinding(
      final ChallengeListAdapter.ChallengeGroupViewHolder target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Each user's name is both a holder field and a click target, so it is fetched as a View,
    // cast, and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.firstUserName, "field 'firstUserName' and method 'onFirstUserClick'");
    target.firstUserName = Utils.castView(view, R.id.firstUserName, "field 'firstUserName'", TextView.class);
    firstUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstUserClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondUserName, "field 'secondUserName' and method 'onSecondUserClick'");
    target.secondUserName = Utils.castView(view, R.id.secondUserName, "field 'secondUserName'", TextView.class);
    secondUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondUserClick();
      }
    });
    // The first avatar routes to onFirstUserClick, the same handler as the first name.
    view = Utils.findRequiredView(source, R.id.firstUserIcon, "field 'firstUserIcon' and method 'onFirstUserClick'");
    target.firstUserIcon = Utils.castView(view, R.id.firstUserIcon, "field 'firstUserIcon'", ImageView.class);
    firstUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstUserClick();
      }
    });
    // The second avatar routes to onSecondUserClick, the same handler as the second name.
    view = Utils.findRequiredView(source, R.id.secondUserIcon, "field 'secondUserIcon' and method 'onSecondUserClick'");
    target.secondUserIcon = Utils.castView(view, R.id.secondUserIcon, "field 'secondUserIcon'", ImageView.class);
    secondUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondUserClick();
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.prize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'prize'", TextView.class);
    // userBar and statusBar are typed as plain View in the holder, so no type check is needed.
    target.userBar = Utils.findRequiredView(source, R.id.userBar, "field 'userBar'");
    target.statusBar = Utils.findRequiredView(source, R.id.challenge_status_bar, "field 'statusBar'");
    // The row container has no field and serves only as the target for the whole-item click.
    view = Utils.findRequiredView(source, R.id.challenge_item_container, "method 'onChallengeItemClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChallengeItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeListAdapter.ChallengeGroupViewHolder target = this.target;
    // target is cleared first, so calling unbind twice throws instead of releasing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.firstUserName = null;
    target.secondUserName = null;
    target.firstUserIcon = null;
    target.secondUserIcon = null;
    target.status = null;
    target.prize = null;
    target.userBar = null;
    target.statusBar = null;

    // Detaches every listener so that the anonymous classes stop referencing the holder.
    firstUserNameView.setOnClickListener(null);
    firstUserNameView = null;
    secondUserNameView.setOnClickListener(null);
    secondUserNameView = null;
    firstUserIconView.setOnClickListener(null);
    firstUserIconView = null;
    secondUserIconView.setOnClickListener(null);
    secondUserIconView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
