/*
 * Finds the item_holder_title TextView in a ContainerTitle row and stores it in the holder's title
 * field. unbind clears that field and throws on a second call.
 */
package org.dorvarel.ui.fragment.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class SearchItemRecycleViewAdapter$ContainerTitle_ViewBinding implements Unbinder {
  private SearchItemRecycleViewAdapter.ContainerTitle target;

  public SearchItemRecycleViewAdapter$ContainerTitle_ViewBinding(
      SearchItemRecycleViewAdapter.ContainerTitle target, View source) {
    this.target = target;

    // Fails with IllegalStateException if the view is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_holder_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchItemRecycleViewAdapter.ContainerTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
