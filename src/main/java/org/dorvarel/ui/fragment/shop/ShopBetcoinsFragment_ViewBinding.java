package org.dorvarel.ui.fragment.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * ButterKnife binding for ShopBetcoinsFragment (none was checked in): finds each @BindView field's
 * view by id in the given root; a missing id or wrong type throws.
 */
public class ShopBetcoinsFragment_ViewBinding implements Unbinder {
  private ShopBetcoinsFragment target;

  @UiThread
  public ShopBetcoinsFragment_ViewBinding(ShopBetcoinsFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBetcoinsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.progress = null;
  }
}
