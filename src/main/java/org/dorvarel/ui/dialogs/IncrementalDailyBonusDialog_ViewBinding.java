/*
 * Looks up fifteen views in an IncrementalDailyBonusDialog's layout and stores each in the
 * matching dialog field. Every lookup is required, so a layout missing any id throws during
 * construction. No click listeners are registered here, so tapping ok, close or the multiply
 * button does nothing through this binding. unbind nulls all fifteen fields once and throws on a
 * second call.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.AlphaPressButton;

public final class IncrementalDailyBonusDialog_ViewBinding implements Unbinder {
  private IncrementalDailyBonusDialog target;

  public IncrementalDailyBonusDialog_ViewBinding(IncrementalDailyBonusDialog target) {
    // The decor view is the search root, so the dialog's content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public IncrementalDailyBonusDialog_ViewBinding(IncrementalDailyBonusDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class and throws with the quoted field name if
    // the type differs.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.specialDay = Utils.findRequiredView(source, R.id.specialDay, "field 'specialDay'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", AlphaPressButton.class);
    target.nextAvailable = Utils.findRequiredViewAsType(source, R.id.nextAvailable, "field 'nextAvailable'", TextView.class);
    target.day_label = Utils.findRequiredViewAsType(source, R.id.day_label, "field 'day_label'", TextView.class);
    target.betcoins = Utils.findRequiredViewAsType(source, R.id.betcoins, "field 'betcoins'", TextView.class);
    // close is bound as a plain View without a listener, unlike the other dialogs' close buttons.
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
    target.specialDayIcon = Utils.findRequiredViewAsType(source, R.id.specialDayIcon, "field 'specialDayIcon'", ImageView.class);
    target.specialCheck = Utils.findRequiredView(source, R.id.specialCheck, "field 'specialCheck'");
    target.betcoinBalance = Utils.findRequiredView(source, R.id.betcoinBalance, "field 'betcoinBalance'");
    // Here the layout id and the field name differ: the id is multiplyBonus, the field is
    // multiplyBonusButton.
    target.multiplyBonusButton = Utils.findRequiredView(source, R.id.multiplyBonus, "field 'multiplyBonusButton'");
    target.multiplyBonusTitle = Utils.findRequiredViewAsType(source, R.id.multiplyBonusTitle, "field 'multiplyBonusTitle'", TextView.class);
    // Another id/field mismatch: the id multiplyBetcoinsBonus fills the field
    // multiplyBonusBetcoins.
    target.multiplyBonusBetcoins = Utils.findRequiredViewAsType(source, R.id.multiplyBetcoinsBonus, "field 'multiplyBonusBetcoins'", TextView.class);
    target.videoRewardIcon = Utils.findRequiredView(source, R.id.videoRewardIcon, "field 'videoRewardIcon'");
  }

  @Override
  public void unbind() {
    IncrementalDailyBonusDialog target = this.target;
    // target is cleared before the fields, so only the first unbind call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the dialog from holding views after unbinding; no listeners need
    // detaching here.
    target.list = null;
    target.specialDay = null;
    target.progress = null;
    target.ok = null;
    target.nextAvailable = null;
    target.day_label = null;
    target.betcoins = null;
    target.close = null;
    target.specialDayIcon = null;
    target.specialCheck = null;
    target.betcoinBalance = null;
    target.multiplyBonusButton = null;
    target.multiplyBonusTitle = null;
    target.multiplyBonusBetcoins = null;
    target.videoRewardIcon = null;
  }
}
