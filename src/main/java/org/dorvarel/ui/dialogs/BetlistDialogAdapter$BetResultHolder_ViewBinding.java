/*
 * Binds a BetResultHolder to its item view. The constructor looks up six required TextViews by id,
 * stores them in the holder's fields, and attaches a debounced click listener to the container
 * that forwards to onContainerClick. unbind undoes this by nulling the fields and removing the
 * listener. It may run only once per binding.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class BetlistDialogAdapter$BetResultHolder_ViewBinding implements Unbinder {
  private BetlistDialogAdapter.BetResultHolder target;

  /**
   * Keeps a reference to the container so that unbind can detach its click listener later.
   */
  private View view7f0a025b;

  public BetlistDialogAdapter$BetResultHolder_ViewBinding(
      final BetlistDialogAdapter.BetResultHolder target, View source) {
    this.target = target;

    View view;
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.results = Utils.findRequiredViewAsType(source, R.id.results, "field 'results'", TextView.class);
    target.betName = Utils.findRequiredViewAsType(source, R.id.pick, "field 'betName'", TextView.class);
    target.singleOdd = Utils.findRequiredViewAsType(source, R.id.singleOdd, "field 'singleOdd'", TextView.class);
    target.teamNames = Utils.findRequiredViewAsType(source, R.id.teamNames, "field 'teamNames'", TextView.class);
    // findRequiredView fails when the container id is missing from the layout. The description
    // string names the handler method so that failure message is readable.
    view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClick'");
    view7f0a025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BetlistDialogAdapter.BetResultHolder target = this.target;
    // The first unbind clears target, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.time = null;
    target.results = null;
    target.betName = null;
    target.singleOdd = null;
    target.teamNames = null;

    view7f0a025b.setOnClickListener(null);
    view7f0a025b = null;
  }
}
