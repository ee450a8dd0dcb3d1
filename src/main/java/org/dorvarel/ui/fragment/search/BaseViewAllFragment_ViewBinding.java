/*
 * Stores a BaseViewAllFragment's title, list, search field and progress view on its fields and
 * attaches a debounced click on the back view that calls onBackClicked. unbind nulls the fields
 * and detaches the listener, and it can run only once.
 */
package org.dorvarel.ui.fragment.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.SearchView;

/**
 * Binds the title, the list, the search field and the progress of a view-all screen; back calls
 * onBackClicked.
 */
public class BaseViewAllFragment_ViewBinding implements Unbinder {
  private BaseViewAllFragment target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View backView;

  public BaseViewAllFragment_ViewBinding(final BaseViewAllFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress_bar, "field 'progress'");
    // The description names the handler method, so an error for a missing back id says which
    // handler needed it.
    backView = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps calls
    // onBackClicked once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseViewAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.list = null;
    target.searchView = null;
    target.progress = null;
    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
