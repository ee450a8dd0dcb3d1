/*
 * Connects two views in an OfferFragment layout to the fragment's click handlers, and later
 * disconnects them. The constructor finds each view by id, keeps a reference to it and sets a
 * debounced listener on it. unbind removes both listeners and drops every reference, and it may
 * run only once.
 */
package org.dorvarel.ui.dialogs.offer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public final class OfferFragment_ViewBinding implements Unbinder {
  private OfferFragment target;

  private View closeButtonView;

  private View pricesViewsView;

  public OfferFragment_ViewBinding(final OfferFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is absent from source, and the text names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pricesViews, "method 'onResultDialogClick'");
    pricesViewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResultDialogClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind fail here, before it reaches the view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    pricesViewsView.setOnClickListener(null);
    pricesViewsView = null;
  }
}
