/*
 * Looks up the thirteen view fields of a RankingsTabFragment by id in the given root view and
 * stores them on the fragment. unbind nulls every one of them again, so the fragment stops holding
 * its views. A binding can be unbound only once.
 */
package org.dorvarel.ui.fragment.rankings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import org.dorvarel.R;
import org.dorvarel.ui.controls.RoiView;

/**
 * ButterKnife binding for RankingsTabFragment (none was checked in): finds each @BindView field's view by id
 * in the given root; a missing id or wrong type throws.
 */
public class RankingsTabFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private RankingsTabFragment target;

  @UiThread
  public RankingsTabFragment_ViewBinding(final RankingsTabFragment target, View source) {
    this.target = target;

    // Fields bound with findRequiredView keep the plain View type, while the AsType calls also
    // cast to the given class and fail on a mismatch.
    target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.myRank = Utils.findRequiredView(source, R.id.my_rank, "field 'myRank'");
    // The level field is looked up under the rankLevel id.
    target.level = Utils.findRequiredViewAsType(source, R.id.rankLevel, "field 'level'", TextView.class);
    target.firstDivider = Utils.findRequiredView(source, R.id.first_divider, "field 'firstDivider'");
    target.secondDivider = Utils.findRequiredView(source, R.id.second_divider, "field 'secondDivider'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.roiView = Utils.findRequiredViewAsType(source, R.id.roiView, "field 'roiView'", RoiView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankingsTabFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer reaches
    // the fragment.
    this.target = null;

    target.main = null;
    target.icon = null;
    target.country = null;
    target.name = null;
    target.position = null;
    target.progress = null;
    target.myRank = null;
    target.level = null;
    target.firstDivider = null;
    target.secondDivider = null;
    target.header = null;
    target.roiView = null;
    target.list = null;
  }
}
