/*
 * Connects a SelectBetForChallengeDialog to its inflated layout. The constructor looks up eleven
 * views by id, assigns them to the dialog's fields and attaches click handlers for the close and
 * confirm buttons, and unbind reverses all of it. The two clickable views are kept in fields only
 * so that unbind can detach their listeners.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.PagerSlidingTabStrip;

public class SelectBetForChallengeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private SelectBetForChallengeDialog target;

  private View view7f0a0219;

  private View view7f0a024b;

  public SelectBetForChallengeDialog_ViewBinding(final SelectBetForChallengeDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong class makes the constructor
    // throw, with the field name in the message.
    target.firstUserName = Utils.findRequiredViewAsType(source, R.id.firstUserName, "field 'firstUserName'", TextView.class);
    target.secondUserName = Utils.findRequiredViewAsType(source, R.id.secondUserName, "field 'secondUserName'", TextView.class);
    target.firstUserPhoto = Utils.findRequiredViewAsType(source, R.id.firstUser, "field 'firstUserPhoto'", ImageView.class);
    target.secondUserPhoto = Utils.findRequiredViewAsType(source, R.id.secondUser, "field 'secondUserPhoto'", ImageView.class);
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
    target.league = Utils.findRequiredViewAsType(source, R.id.league, "field 'league'", TextView.class);
    target.teamNames = Utils.findRequiredViewAsType(source, R.id.itemBetslipTeamNames, "field 'teamNames'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'dateTime'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    // progress is bound as a plain View, so any view type with this id is accepted.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
    view7f0a0219 = view;
    // The debouncing listener drops clicks that come in quick succession after an accepted one, so
    // a double tap calls onCloseButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirmClick'");
    view7f0a024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectBetForChallengeDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstUserName = null;
    target.secondUserName = null;
    target.firstUserPhoto = null;
    target.secondUserPhoto = null;
    target.sportIcon = null;
    target.league = null;
    target.teamNames = null;
    target.dateTime = null;
    target.viewPager = null;
    target.tabs = null;
    target.progress = null;

    // Removing the listeners detaches from the views the anonymous classes that hold the dialog as
    // target.
    view7f0a0219.setOnClickListener(null);
    view7f0a0219 = null;
    view7f0a024b.setOnClickListener(null);
    view7f0a024b = null;
  }
}
