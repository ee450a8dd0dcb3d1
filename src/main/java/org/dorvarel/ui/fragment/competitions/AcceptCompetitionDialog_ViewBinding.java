/*
 * Links AcceptCompetitionDialog's layout to its fields. The constructor looks up each view by id
 * in source, assigns it, and wires the OK button to onCloseClick through a debouncing listener.
 * unbind clears those fields and the click listener, and works only once.
 */
package org.dorvarel.ui.fragment.competitions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class AcceptCompetitionDialog_ViewBinding implements Unbinder {
  private AcceptCompetitionDialog target;

  private View okButtonView;

  @UiThread
  public AcceptCompetitionDialog_ViewBinding(final AcceptCompetitionDialog target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is absent from the layout.
    target.header = Utils.findRequiredView(source, R.id.competition_header, "field 'header'");
    target.bets = Utils.findRequiredViewAsType(source, R.id.bets, "field 'bets'", RecyclerView.class);
    target.buyIn = Utils.findRequiredViewAsType(source, R.id.buyin_amount, "field 'buyIn'", TextView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    View view;
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onCloseClick'");
    // Kept so unbind can detach the click listener.
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptCompetitionDialog target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.bets = null;
    target.buyIn = null;
    target.progress = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
