/*
 * Connects a RewardInfoDialog's fields to views in its window. The constructor looks each view up
 * by id and throws when one is missing or of the wrong type. It also gives ok a debouncing
 * listener that forwards to target.onClick. unbind nulls every field and removes the listener, and
 * it may run only once.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the texts, the icon and the ok button of a RewardInfoDialog; ok calls onClick.
 */
public class RewardInfoDialog_ViewBinding implements Unbinder {
  private RewardInfoDialog target;

  private View okView;

  public RewardInfoDialog_ViewBinding(RewardInfoDialog target) {
    // Searches the whole decor view, so the dialog's content must already be set when this binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  public RewardInfoDialog_ViewBinding(final RewardInfoDialog target, View source) {
    this.target = target;

    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.rewardAmount = Utils.findRequiredViewAsType(source, R.id.rewardAmount, "field 'rewardAmount'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ok, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.ok, "field 'button'", TextView.class);
    okView = view;
    // DebouncingOnClickListener lets rapid repeated taps through as a single onClick instead of
    // one per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rewardIcon = Utils.findRequiredView(source, R.id.rewardIcon, "field 'rewardIcon'");
  }

  @Override
  public void unbind() {
    RewardInfoDialog target = this.target;
    // A second unbind throws instead of passing silently, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitle = null;
    target.title = null;
    target.desc = null;
    target.rewardAmount = null;
    target.button = null;
    target.rewardIcon = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
