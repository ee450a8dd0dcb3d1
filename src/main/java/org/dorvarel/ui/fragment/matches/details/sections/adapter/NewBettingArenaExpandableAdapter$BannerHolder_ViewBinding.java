/*
 * Fills the banner holder's icon, title, description and action button from the row view. A tap on
 * the action button is routed to the holder's onClick. The clicked view is also kept in actionView
 * so unbind can detach its listener. Unbind leaves the holder's view fields set and throws if
 * called a second time.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the promo banner row of xbet_promo_banner and its action click; each lookup throws if the
 * layout lacks that id or it has the wrong type.
 */
public class NewBettingArenaExpandableAdapter$BannerHolder_ViewBinding implements Unbinder {
  private NewBettingArenaExpandableAdapter.BannerHolder target;

  private View actionView;

  public NewBettingArenaExpandableAdapter$BannerHolder_ViewBinding(
      final NewBettingArenaExpandableAdapter.BannerHolder target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // One lookup serves both the field and the click handler, so a missing id names both in its
    // error; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onClick'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", Button.class);
    actionView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until its posted reset runs, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewBettingArenaExpandableAdapter.BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener is what stops later taps from reaching the holder, since the listener
    // captured target itself, not this field.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
