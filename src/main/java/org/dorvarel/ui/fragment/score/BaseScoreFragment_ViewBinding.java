/*
 * Links the @BindView fields of BaseScoreFragment and its cancel-click handler to views found
 * under a source view, and undoes this on unbind. The source must contain every id, and unbind can
 * run only once.
 */
package org.dorvarel.ui.fragment.score;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.OvalFloatingButton;

public class BaseScoreFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear its fields; null means the bindings were already cleared.
   */
  private BaseScoreFragment target;

  /**
   * Holds the cancel view so unbind can remove its click listener.
   */
  private View view2131362266;

  public BaseScoreFragment_ViewBinding(final BaseScoreFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: findRequiredView throws when the id is missing and names the
    // quoted field in its message.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_new, "field 'fab'", OvalFloatingButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.searchContainer = Utils.findRequiredView(source, R.id.searchContainer, "field 'searchContainer'");
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'searchCancel' and method 'onSearchCancelClick'");
    target.searchCancel = view;
    view2131362266 = view;
    // The debouncing listener drops rapid repeat clicks before calling onSearchCancelClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the exception above.
    this.target = null;

    target.fab = null;
    target.listView = null;
    target.progress = null;
    target.searchContainer = null;
    target.search = null;
    target.searchCancel = null;

    view2131362266.setOnClickListener(null);
    view2131362266 = null;
  }
}
