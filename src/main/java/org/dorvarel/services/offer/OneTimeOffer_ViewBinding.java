/*
 * Wires the offer badge and its timer label into an OneTimeOffer and sends clicks on either to its
 * onClick. unbind must run once when the views go away; it clears the target's fields and both
 * click listeners so the views no longer reach the target.
 */
package org.dorvarel.services.offer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

/**
 * Binds the offer badge and its timer; a click on either opens the offer.
 */
public class OneTimeOffer_ViewBinding implements Unbinder {
  private OneTimeOffer target;

  private View oneTimeOfferView;

  private View timerView;

  public OneTimeOffer_ViewBinding(final OneTimeOffer target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view; the text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.one_time_offer, "field 'oneTimeOffer' and method 'onClick'");
    target.oneTimeOffer = view;
    oneTimeOfferView = view;
    // The debouncing listener ignores a second click arriving before the first is handled, so a
    // double tap opens the offer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.timer, "field 'timerLabel' and method 'onClick'");
    // Also throws if the timer view is not a TextView.
    target.timerLabel = Utils.castView(view, R.id.timer, "field 'timerLabel'", TextView.class);
    timerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OneTimeOffer target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneTimeOffer = null;
    target.timerLabel = null;

    oneTimeOfferView.setOnClickListener(null);
    oneTimeOfferView = null;
    timerView.setOnClickListener(null);
    timerView = null;
  }
}
