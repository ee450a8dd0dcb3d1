/*
 * Stores a SearchTabFragment's progress bar and result list on its fields, and unbind nulls them
 * once.
 */
package org.dorvarel.ui.fragment.search;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the progress bar and the result list of a SearchTabFragment.
 */
public class SearchTabFragment_ViewBinding implements Unbinder {
  private SearchTabFragment target;

  public SearchTabFragment_ViewBinding(SearchTabFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchTabFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.list = null;
  }
}
