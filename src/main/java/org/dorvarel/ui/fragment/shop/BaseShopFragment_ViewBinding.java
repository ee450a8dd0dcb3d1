/*
 * Binds BaseShopFragment's list and progress fields to the views with ids list and progress in the
 * source view, and clears them again on unbind. The findRequired lookups fail if a view is missing
 * or, for the list, if it has the wrong type.
 */
package org.dorvarel.ui.fragment.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class BaseShopFragment_ViewBinding implements Unbinder {
  private BaseShopFragment target;

  @UiThread
  public BaseShopFragment_ViewBinding(BaseShopFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseShopFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.progress = null;
  }
}
