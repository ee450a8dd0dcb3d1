/*
 * Connects a LeagueItemViewHolder to its row. The image, name and favourite-icon views are looked
 * up and written into the holder, and taps on the container view reach the holder's onClick
 * through a debouncing listener. unbind nulls those holder fields, detaches the listener and must
 * not be called twice.
 */
package org.dorvarel.ui.fragment.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class SearchItemRecycleViewAdapter$LeagueItemViewHolder_ViewBinding implements Unbinder {
  private SearchItemRecycleViewAdapter.LeagueItemViewHolder target;

  private View containerView;

  public SearchItemRecycleViewAdapter$LeagueItemViewHolder_ViewBinding(
      final SearchItemRecycleViewAdapter.LeagueItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.favIconImageView = Utils.findRequiredViewAsType(source, R.id.favIconImageView, "field 'favIconImageView'", ImageView.class);
    // The container is needed only for its click, so it is not written into the holder. It is kept
    // in this class so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchItemRecycleViewAdapter.LeagueItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.favIconImageView = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
