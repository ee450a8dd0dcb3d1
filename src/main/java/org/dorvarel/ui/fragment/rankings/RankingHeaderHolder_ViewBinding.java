/*
 * Connects a RankingHeaderHolder's fifteen views to their layout IDs and routes taps on the three
 * avatar icons to onUserIconClick. The constructor finds each required view in the source view.
 * For each icon it also keeps the view in a field and attaches a DebouncingOnClickListener. unbind
 * clears the target reference, nulls every bound field, then removes the three click listeners and
 * drops the kept icon views, so binding and unbinding form a one-time pair.
 */
package org.dorvarel.ui.fragment.rankings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.controls.RoiView;

public class RankingHeaderHolder_ViewBinding implements Unbinder {
  private RankingHeaderHolder target;

  /**
   * view7f0a037b, view7f0a08ee and view7f0a09f7 hold the first, second and third icon views, so
   * unbind can detach their listeners after the target's fields are cleared.
   */
  private View view7f0a037b;

  private View view7f0a08ee;

  private View view7f0a09f7;

  public RankingHeaderHolder_ViewBinding(final RankingHeaderHolder target, View source) {
    this.target = target;

    // Reused for each icon; it keeps the found View so the same object can be cast into the field,
    // stored and given a listener.
    View view;
    target.firstUserName = Utils.findRequiredViewAsType(source, R.id.firstUserName, "field 'firstUserName'", TextView.class);
    target.secondUserName = Utils.findRequiredViewAsType(source, R.id.secondUserName, "field 'secondUserName'", TextView.class);
    target.thirdUserName = Utils.findRequiredViewAsType(source, R.id.thirdUserName, "field 'thirdUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.firstUserIcon, "field 'firstUserIcon' and method 'onUserIconClick'");
    // castView checks that the found view is an ImageView before it is assigned to the field.
    target.firstUserIcon = Utils.castView(view, R.id.firstUserIcon, "field 'firstUserIcon'", ImageView.class);
    view7f0a037b = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap posts one navigation message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped icon, whose tag onUserIconClick reads to pick the user.
        target.onUserIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secondUserIcon, "field 'secondUserIcon' and method 'onUserIconClick'");
    target.secondUserIcon = Utils.castView(view, R.id.secondUserIcon, "field 'secondUserIcon'", ImageView.class);
    view7f0a08ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdUserIcon, "field 'thirdUserIcon' and method 'onUserIconClick'");
    target.thirdUserIcon = Utils.castView(view, R.id.thirdUserIcon, "field 'thirdUserIcon'", ImageView.class);
    view7f0a09f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserIconClick(p0);
      }
    });
    target.firstUserLevel = Utils.findRequiredViewAsType(source, R.id.firstUserLevel, "field 'firstUserLevel'", TextView.class);
    target.secondUserLevel = Utils.findRequiredViewAsType(source, R.id.secondUserLevel, "field 'secondUserLevel'", TextView.class);
    target.thirdUserLevel = Utils.findRequiredViewAsType(source, R.id.thirdUserLevel, "field 'thirdUserLevel'", TextView.class);
    target.firstUserCountry = Utils.findRequiredViewAsType(source, R.id.firstUserCountry, "field 'firstUserCountry'", ImageView.class);
    target.secondUserCountry = Utils.findRequiredViewAsType(source, R.id.secondUserCountry, "field 'secondUserCountry'", ImageView.class);
    target.thirdUserCountry = Utils.findRequiredViewAsType(source, R.id.thirdUserCountry, "field 'thirdUserCountry'", ImageView.class);
    target.firstUserRank = Utils.findRequiredViewAsType(source, R.id.firstUserRank, "field 'firstUserRank'", RoiView.class);
    target.secondUserRank = Utils.findRequiredViewAsType(source, R.id.secondUserRank, "field 'secondUserRank'", RoiView.class);
    target.thirdUserRank = Utils.findRequiredViewAsType(source, R.id.thirdUserRank, "field 'thirdUserRank'", RoiView.class);
  }

  @Override
  public void unbind() {
    RankingHeaderHolder target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstUserName = null;
    target.secondUserName = null;
    target.thirdUserName = null;
    target.firstUserIcon = null;
    target.secondUserIcon = null;
    target.thirdUserIcon = null;
    target.firstUserLevel = null;
    target.secondUserLevel = null;
    target.thirdUserLevel = null;
    target.firstUserCountry = null;
    target.secondUserCountry = null;
    target.thirdUserCountry = null;
    target.firstUserRank = null;
    target.secondUserRank = null;
    target.thirdUserRank = null;

    // Listeners are removed through the kept views, because the target's icon fields were nulled
    // above.
    view7f0a037b.setOnClickListener(null);
    view7f0a037b = null;
    view7f0a08ee.setOnClickListener(null);
    view7f0a08ee = null;
    view7f0a09f7.setOnClickListener(null);
    view7f0a09f7 = null;
  }
}
