/*
 * Connects the fragment's view fields and click handlers to an inflated layout. The constructor
 * finds each view by id and stores it in the fragment, and unbind later clears those references.
 * The four clickable views are also kept in this object so that unbind can remove their listeners.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class NewSportsScoreSlide_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which marks the bindings as cleared.
   */
  private NewSportsScoreSlide target;

  /**
   * Kept only so unbind can detach the click listener. The history, fans and bets views are not
   * stored on the fragment at all, only here.
   */
  private View notificationsView;

  private View historyView;

  private View fansView;

  private View betsView;

  public NewSportsScoreSlide_ViewBinding(final NewSportsScoreSlide target, View source) {
    this.target = target;

    View view;
    // If a required view is missing, ButterKnife throws and uses the given description in the
    // message; the typed lookup also checks the view's class.
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.leagueName, "field 'leagueName'", TextView.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
    target.kickOff = Utils.findRequiredViewAsType(source, R.id.kickOff, "field 'kickOff'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    // The notifications view is both a field and a click target, so it is written to the fragment
    // and also kept here.
    view = Utils.findRequiredView(source, R.id.notifications, "field 'notifications' and method 'onNotificationsClick'");
    target.notifications = view;
    notificationsView = view;
    // ButterKnife's debouncing listener drops further clicks that come in quick succession, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationsClick();
      }
    });
    target.hasBets = Utils.findRequiredView(source, R.id.hasBets, "field 'hasBets'");
    target.hasComments = Utils.findRequiredView(source, R.id.hasComments, "field 'hasComments'");
    target.arenaInfo = Utils.findRequiredViewAsType(source, R.id.arenaInfo, "field 'arenaInfo'", TextView.class);
    target.raceState = Utils.findRequiredViewAsType(source, R.id.raceStatus, "field 'raceState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.history, "method 'onHistoryClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fans, "method 'onFansClick'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFansClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bets, "method 'onBetsClick'");
    betsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBetsClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewSportsScoreSlide target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound view so the fragment no longer holds on to the old layout.
    target.leagueName = null;
    target.sportIcon = null;
    target.kickOff = null;
    target.container = null;
    target.progress = null;
    target.notifications = null;
    target.hasBets = null;
    target.hasComments = null;
    target.arenaInfo = null;
    target.raceState = null;

    // Each listener is removed before its view reference is dropped, so those views no longer call
    // into the fragment.
    notificationsView.setOnClickListener(null);
    notificationsView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    betsView.setOnClickListener(null);
    betsView = null;
  }
}
