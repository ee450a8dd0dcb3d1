/*
 * Connects a DailyBonusDialog to its layout by looking up each annotated view by id and storing it
 * in the dialog's fields. It routes clicks on the double and ok views to the dialog's handlers.
 * The two clicked views are kept in fields so that unbind can detach their listeners later, and
 * unbind works only once.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class DailyBonusDialog_ViewBinding implements Unbinder {
  private DailyBonusDialog target;

  private View view7f090272;

  private View view7f090424;

  public DailyBonusDialog_ViewBinding(DailyBonusDialog target) {
    // Searches the decor view of the dialog's window, so the dialog's content must already be in
    // that window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DailyBonusDialog_ViewBinding(final DailyBonusDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in its message, when the id is
    // missing from the layout, instead of leaving a null field.
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.betcoins = Utils.findRequiredViewAsType(source, R.id.balance, "field 'betcoins'", TextView.class);
    target.ticketIcon = Utils.findRequiredViewAsType(source, R.id.ticketIcon, "field 'ticketIcon'", ImageView.class);
    target.ticketCount = Utils.findRequiredViewAsType(source, R.id.ticketCount, "field 'ticketCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getDouble, "field 'getDouble' and method 'onGetDoubleClick'");
    target.getDouble = view;
    view7f090272 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetDoubleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    DailyBonusDialog target = this.target;
    // Because target is cleared first, a second unbind call fails with this exception instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
    target.title = null;
    target.betcoins = null;
    target.ticketIcon = null;
    target.ticketCount = null;
    target.getDouble = null;

    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
  }
}
