/*
 * Connects a SearchTeamAdapter.TeamItemViewHolder to its row views. The constructor finds the
 * image, name and favourite-star views in source and stores them on the holder, then sends
 * container clicks to onClick. unbind undoes both steps and may be called only once.
 */
package org.dorvarel.ui.fragment.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class SearchTeamAdapter$TeamItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, so a second unbind can be detected.
   */
  private SearchTeamAdapter.TeamItemViewHolder target;

  private View view7f0a025b;

  public SearchTeamAdapter$TeamItemViewHolder_ViewBinding(
      final SearchTeamAdapter.TeamItemViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if source lacks the id or the view has another
    // type.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.favIconImageView = Utils.findRequiredViewAsType(source, R.id.favIconImageView, "field 'favIconImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    view7f0a025b = view;
    // Clicks pass through a debouncing listener, so rapid repeat taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchTeamAdapter.TeamItemViewHolder target = this.target;
    // A second unbind fails here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemName = null;
    target.favIconImageView = null;

    // Removing the listener drops the anonymous listener's captured reference to target.
    view7f0a025b.setOnClickListener(null);
    view7f0a025b = null;
  }
}
