/*
 * Connects a ShopTicketsAdapter.TicketViewHolder to the views of one item layout. The constructor
 * looks up each required view by id in the source view and stores it in the holder's fields. It
 * also attaches click and touch listeners to the container that forward to the holder's
 * containerClick and onContainerTouchListener. unbind reverses this once: it nulls the holder
 * fields, detaches both listeners and refuses a second call.
 */
package org.dorvarel.ui.fragment.shop.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class ShopTicketsAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  private ShopTicketsAdapter.TicketViewHolder target;

  /**
   * Kept apart from the holder so unbind can still detach the listeners after the holder's
   * container field has been cleared.
   */
  private View containerView;

  public ShopTicketsAdapter$TicketViewHolder_ViewBinding(
      final ShopTicketsAdapter.TicketViewHolder target, View source) {
    this.target = target;

    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'tickets'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and both methods, so the error shows everything that relied on this view.
    View view = Utils.findRequiredView(source, R.id.container, "field 'container', method 'containerClick', and method 'onContainerTouchListener'");
    target.container = view;
    containerView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap runs containerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.containerClick();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onContainerTouchListener(p0, p1);
      }
    });
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.bonus = Utils.findRequiredViewAsType(source, R.id.bonus, "field 'bonus'", TextView.class);
    target.bonusIcon = Utils.findRequiredViewAsType(source, R.id.bonus_icon, "field 'bonusIcon'", ImageView.class);
    target.label = Utils.findRequiredView(source, R.id.label, "field 'label'");
    target.bonusContainer = Utils.findRequiredView(source, R.id.bonus_container, "field 'bonusContainer'");
  }

  @Override
  public void unbind() {
    ShopTicketsAdapter.TicketViewHolder target = this.target;
    // Clearing target before anything else lets this guard catch a second unbind, which throws
    // instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.tickets = null;
    target.icon = null;
    target.container = null;
    target.discount = null;
    target.bonus = null;
    target.bonusIcon = null;
    target.label = null;
    target.bonusContainer = null;

    containerView.setOnClickListener(null);
    containerView.setOnTouchListener(null);
    containerView = null;
  }
}
