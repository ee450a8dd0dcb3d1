/*
 * Connects a SearchLeagueAdapter.LeagueItemViewHolder to its row views. The constructor finds the
 * image, name and favourite-star views in source and stores them on the holder, then sends clicks
 * on the container view to the holder's onClick. unbind reverses all of this and may run only
 * once.
 */
package org.dorvarel.ui.fragment.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class SearchLeagueAdapter$LeagueItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private SearchLeagueAdapter.LeagueItemViewHolder target;

  private View view7f0a025b;

  public SearchLeagueAdapter$LeagueItemViewHolder_ViewBinding(
      final SearchLeagueAdapter.LeagueItemViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has another type, and the quoted field
    // name appears in the message.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.favIconImageView = Utils.findRequiredViewAsType(source, R.id.favIconImageView, "field 'favIconImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    view7f0a025b = view;
    // The debouncing listener stops rapid repeat taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchLeagueAdapter.LeagueItemViewHolder target = this.target;
    // A repeated unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.favIconImageView = null;

    // Removing the listener also drops the anonymous listener's captured reference to target.
    view7f0a025b.setOnClickListener(null);
    view7f0a025b = null;
  }
}
