/*
 * Wires a notification row's views to NotificationsAdapter.ViewHolder. The constructor fills six
 * display fields. For remove, start, score and finish it both stores the view in a field and
 * attaches a debounced click listener; for header it only attaches a listener. Each listener calls
 * the matching ViewHolder method, and every handler except remove gets the clicked view so the
 * holder can animate it. unbind undoes all of this and can run only once.
 */
package org.dorvarel.ui.notifications.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.ViewHolder target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. header has no ViewHolder
   * field, so this class is the only place that holds it.
   */
  private View view2131363953;

  private View view2131364213;

  private View view2131364035;

  private View view2131362664;

  private View view2131362762;

  public NotificationsAdapter$ViewHolder_ViewBinding(final NotificationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a row layout missing any of these ids throws here instead of
    // leaving a null field.
    target.firstTeamIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'firstTeamIcon'", ImageView.class);
    target.secondTeamIcon = Utils.findRequiredViewAsType(source, R.id.secondTeamIcon, "field 'secondTeamIcon'", ImageView.class);
    target.firstTeamName = Utils.findRequiredViewAsType(source, R.id.firstTeamName, "field 'firstTeamName'", TextView.class);
    target.secondTeamName = Utils.findRequiredViewAsType(source, R.id.secondTeamName, "field 'secondTeamName'", TextView.class);
    target.matchDate = Utils.findRequiredViewAsType(source, R.id.matchDate, "field 'matchDate'", TextView.class);
    target.matchTime = Utils.findRequiredViewAsType(source, R.id.matchTime, "field 'matchTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onRemoveClick'");
    target.remove = view;
    view2131363953 = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not toggle a subscription twice
    // or open two removal dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onStartClick'");
    target.start = view;
    view2131364213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score, "field 'score' and method 'onScoreClick'");
    target.score = view;
    view2131364035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScoreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onFinishClick'");
    target.finish = view;
    view2131362664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header, "method 'onHeaderClick'");
    view2131362762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTeamIcon = null;
    target.secondTeamIcon = null;
    target.firstTeamName = null;
    target.secondTeamName = null;
    target.matchDate = null;
    target.matchTime = null;
    target.remove = null;
    target.start = null;
    target.score = null;
    target.finish = null;

    // Listeners come off every stored view, including header, which only this class can reach.
    view2131363953.setOnClickListener(null);
    view2131363953 = null;
    view2131364213.setOnClickListener(null);
    view2131364213 = null;
    view2131364035.setOnClickListener(null);
    view2131364035 = null;
    view2131362664.setOnClickListener(null);
    view2131362664 = null;
    view2131362762.setOnClickListener(null);
    view2131362762 = null;
  }
}
