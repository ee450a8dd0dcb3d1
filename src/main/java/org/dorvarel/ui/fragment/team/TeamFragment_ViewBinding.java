/*
 * Binds TeamFragment's views with ButterKnife. The constructor looks up each required view in
 * source, casts it, stores it in the fragment, and attaches the star's click handler. unbind
 * reverses all of this, and can run only once.
 */
package org.dorvarel.ui.fragment.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  /**
   * Holds the star view so that unbind can detach its click listener.
   */
  private View view2131362643;

  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.stats = Utils.findRequiredViewAsType(source, R.id.stats, "field 'stats'", LinearLayout.class);
    target.nextMatches = Utils.findRequiredViewAsType(source, R.id.nextMatches, "field 'nextMatches'", LinearLayout.class);
    target.lastMatches = Utils.findRequiredViewAsType(source, R.id.lastMatches, "field 'lastMatches'", LinearLayout.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    view = Utils.findRequiredView(source, R.id.fav, "field 'favorite' and method 'onFavClick'");
    target.favorite = Utils.castView(view, R.id.fav, "field 'favorite'", ImageView.class);
    view2131362643 = view;
    // The debouncing listener ignores clicks that come too quickly after one another, and
    // otherwise calls onFavClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavClick();
      }
    });
  }

  @Override
  public void unbind() {
    TeamFragment target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.teamName = null;
    target.stats = null;
    target.nextMatches = null;
    target.lastMatches = null;
    target.progress = null;
    target.container = null;
    target.favorite = null;

    // Removing the listener stops the star view from calling back into the fragment after
    // unbinding.
    view2131362643.setOnClickListener(null);
    view2131362643 = null;
  }
}
