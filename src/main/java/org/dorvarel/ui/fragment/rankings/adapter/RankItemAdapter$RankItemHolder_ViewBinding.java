/*
 * Connects a RankItemHolder to the views of one ranking row and wires three click handlers. The
 * constructor looks up each view by id, casts it and stores it in the holder. For the position
 * label, reward icon and row container it also keeps the view so unbind can detach its listener.
 * unbind clears the holder's fields and those listeners so the holder no longer refers to the
 * row's views.
 */
package org.dorvarel.ui.fragment.rankings.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.controls.RoiView;

/**
 * Each required lookup fails with an exception naming the field or method string if the id is
 * missing from the layout.
 */
public class RankItemAdapter$RankItemHolder_ViewBinding implements Unbinder {
  private RankItemAdapter.RankItemHolder target;

  /**
   * These three fields exist only so unbind can remove the click listeners set below.
   */
  private View positionView;

  private View rewardIconView;

  private View containerView;

  public RankItemAdapter$RankItemHolder_ViewBinding(final RankItemAdapter.RankItemHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // One lookup serves both the position field and its click method, which is why the description
    // names both.
    View view = Utils.findRequiredView(source, R.id.position, "field 'position' and method 'onPositionClick'");
    target.position = Utils.castView(view, R.id.position, "field 'position'", TextView.class);
    positionView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap invokes the holder method at
    // most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositionClick(p0);
      }
    });
    target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
    target.level = Utils.findRequiredViewAsType(source, R.id.rankLevel, "field 'level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rewardIcon, "field 'rewardIcon' and method 'onRewardIconClick'");
    target.rewardIcon = Utils.castView(view, R.id.rewardIcon, "field 'rewardIcon'", ImageView.class);
    rewardIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRewardIconClick(p0);
      }
    });
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", ImageView.class);
    target.roiView = Utils.findRequiredViewAsType(source, R.id.roiView, "field 'roiView'", RoiView.class);
    // The container view is never stored in the holder; only its click handler is wired here, and
    // the holder keeps its own reference to the row root.
    view = Utils.findRequiredView(source, R.id.container, "method 'onItemClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    RankItemAdapter.RankItemHolder target = this.target;
    // A second unbind call fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.position = null;
    target.main = null;
    target.level = null;
    target.rewardIcon = null;
    target.country = null;
    target.roiView = null;

    positionView.setOnClickListener(null);
    positionView = null;
    rewardIconView.setOnClickListener(null);
    rewardIconView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
