/*
 * Looks up each required child view of a join-challenge row by id, casts it and stores it in the
 * matching holder field, then attaches debounced click listeners to the avatar and the row
 * container. The avatar's listener calls userClick and the container's listener calls the holder's
 * container-click method. The stored target and clickable views exist so that unbind can undo all
 * of this later. unbind may run only once per binding.
 */
package org.dorvarel.ui.fragment.challenges.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class ChallengeJoinAdapter$ChallengeJoinViewHolder_ViewBinding implements Unbinder {
  private ChallengeJoinAdapter.ChallengeJoinViewHolder target;

  /**
   * Kept only so unbind can detach the avatar's click listener.
   */
  private View userIconView;

  /**
   * Kept only so unbind can detach the container's click listener.
   */
  private View containerView;

  public ChallengeJoinAdapter$ChallengeJoinViewHolder_ViewBinding(final ChallengeJoinAdapter.ChallengeJoinViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, with this description in its message, when the id is absent from
    // the row layout or has the wrong view type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The avatar is both a field and a click target, so it is fetched once as a plain View. It is
    // cast for the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.userIcon, "field 'userIcon' and method 'userClick'");
    target.userIcon = Utils.castView(view, R.id.userIcon, "field 'userIcon'", ImageView.class);
    userIconView = view;
    // The debouncing listener suppresses rapid repeated taps, so one burst of taps triggers
    // userClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick();
      }
    });
    target.firstTeamName = Utils.findRequiredViewAsType(source, R.id.firstTeamName, "field 'firstTeamName'", TextView.class);
    target.secondTeamName = Utils.findRequiredViewAsType(source, R.id.secondTeamName, "field 'secondTeamName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.matchDate, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.matchTime, "field 'time'", TextView.class);
    target.prize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'prize'", TextView.class);
    target.firstTeamIcon = Utils.findRequiredViewAsType(source, R.id.firstTeamIcon, "field 'firstTeamIcon'", ImageView.class);
    target.secondTeamIcon = Utils.findRequiredViewAsType(source, R.id.secondTeamIcon, "field 'secondTeamIcon'", ImageView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", ImageView.class);
    // The container is only a click target with no holder field, so it is never cast.
    view = Utils.findRequiredView(source, R.id.container, "method 'containerCliсk'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.containerCliсk();
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeJoinAdapter.ChallengeJoinViewHolder target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.userIcon = null;
    target.firstTeamName = null;
    target.secondTeamName = null;
    target.date = null;
    target.time = null;
    target.prize = null;
    target.firstTeamIcon = null;
    target.secondTeamIcon = null;
    target.country = null;

    // Removing the listeners drops the anonymous classes' reference to the holder, so the views no
    // longer keep it reachable.
    userIconView.setOnClickListener(null);
    userIconView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
