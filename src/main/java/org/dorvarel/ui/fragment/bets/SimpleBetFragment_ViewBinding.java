/*
 * Looks up the four views in the inflated layout and stores them in the fragment's fields, and
 * unbind clears those fields again.
 */
package org.dorvarel.ui.fragment.bets;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vanniktech.emoji.ios.R;

public class SimpleBetFragment_ViewBinding implements Unbinder {
  private SimpleBetFragment target;

  @UiThread
  public SimpleBetFragment_ViewBinding(SimpleBetFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the layout, naming the field in the
    // message.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.progressBar = Utils.findRequiredView(source, org.dorvarel.R.id.progressBar3, "field 'progressBar'");
    target.bettingArenaList = Utils.findRequiredViewAsType(source, org.dorvarel.R.id.matchDetailsList, "field 'bettingArenaList'", ListView.class);
    target.noBets = Utils.findRequiredView(source, org.dorvarel.R.id.no_bets, "field 'noBets'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleBetFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.progressBar = null;
    target.bettingArenaList = null;
    target.noBets = null;
  }
}
