/*
 * Links a SearchView to its inflated children. The constructor looks up the required search field
 * and cancel button, stores them in the view's fields and attaches debounced click handlers that
 * call cancelClick and searchClick. unbind undoes this once and keeps the clicked views so their
 * listeners can be removed.
 */
package org.dorvarel.ui.views;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  private View view7f0a01e0;

  private View view7f0a08d1;

  @UiThread
  public SearchView_ViewBinding(SearchView target) {
    this(target, target);
  }

  @UiThread
  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks the id or the view has the wrong type,
    // and the text names the field for that error.
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'cancelClick'");
    target.cancelButton = view;
    view7f0a01e0 = view;
    // The debouncing listener drops rapid repeat taps before reaching the view's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_button, "method 'searchClick'");
    view7f0a08d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchView target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchField = null;
    target.cancelButton = null;

    // Listeners are removed from the stored views because the handlers hold target, and the view
    // references are dropped afterward.
    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
    view7f0a08d1.setOnClickListener(null);
    view7f0a08d1 = null;
  }
}
