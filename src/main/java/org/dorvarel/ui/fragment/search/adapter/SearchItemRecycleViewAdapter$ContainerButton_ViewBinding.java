/*
 * Links a ContainerButton holder to its row with ButterKnife. The constructor finds
 * view_all_button, stores it in the holder as a TextView and routes its taps to
 * onViewAllButtonClick. unbind undoes both and may run only once.
 */
package org.dorvarel.ui.fragment.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class SearchItemRecycleViewAdapter$ContainerButton_ViewBinding implements Unbinder {
  private SearchItemRecycleViewAdapter.ContainerButton target;

  /**
   * Kept only so unbind can remove the click listener after the holder's field is cleared.
   */
  private View viewAllButtonView;

  public SearchItemRecycleViewAdapter$ContainerButton_ViewBinding(
      final SearchItemRecycleViewAdapter.ContainerButton target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the row has no view_all_button,
    // so a broken layout fails when the row is bound, not when it is tapped.
    view = Utils.findRequiredView(source, R.id.view_all_button, "field 'viewAllButton' and method 'onViewAllButtonClick'");
    target.viewAllButton = Utils.castView(view, R.id.view_all_button, "field 'viewAllButton'", TextView.class);
    viewAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchItemRecycleViewAdapter.ContainerButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewAllButton = null;

    viewAllButtonView.setOnClickListener(null);
    viewAllButtonView = null;
  }
}
