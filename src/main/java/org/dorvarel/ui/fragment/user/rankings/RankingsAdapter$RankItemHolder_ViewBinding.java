/*
 * Connects a RankItemHolder to its inflated row. The constructor looks up each required view by id
 * inside source and stores it in the holder's fields. It also attaches debounced click listeners
 * to the position label and the container, and these forward to the holder's two click handlers.
 * unbind undoes this once: it clears the fields and detaches both listeners.
 */
package org.dorvarel.ui.fragment.user.rankings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.controls.RoiView;

public class RankingsAdapter$RankItemHolder_ViewBinding implements Unbinder {
  private RankingsAdapter.RankItemHolder target;

  /**
   * Kept only so unbind can remove the click listener from the position label.
   */
  private View positionView;

  /**
   * The container has no holder field in this binding. It is kept only so its listener can be
   * detached later.
   */
  private View containerView;

  public RankingsAdapter$RankItemHolder_ViewBinding(final RankingsAdapter.RankItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // One lookup serves two purposes, the position field and the onPositionClick source, so the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.position, "field 'position' and method 'onPositionClick'");
    target.position = Utils.castView(view, R.id.position, "field 'position'", TextView.class);
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositionClick(p0);
      }
    });
    target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
    target.level = Utils.findRequiredViewAsType(source, R.id.rankLevel, "field 'level'", TextView.class);
    target.roiView = Utils.findRequiredViewAsType(source, R.id.roiView, "field 'roiView'", RoiView.class);
    // Only the click handler uses this view. The holder sets its own container field to the row
    // root in its constructor.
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
    RankingsAdapter.RankItemHolder target = this.target;
    // target doubles as the bound flag. After the first unbind it is null, so a second call throws
    // instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.position = null;
    target.main = null;
    target.level = null;
    target.roiView = null;

    positionView.setOnClickListener(null);
    positionView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
