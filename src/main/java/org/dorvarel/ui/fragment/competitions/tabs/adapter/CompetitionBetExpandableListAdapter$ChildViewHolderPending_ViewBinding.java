/*
 * Connects a ChildViewHolderPending to its row view. The constructor finds the status message and
 * info button, throwing if either is missing, and sends debounced info-button taps to the holder's
 * onClickInfoButton. unbind undoes all of this, and it can run only once.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class CompetitionBetExpandableListAdapter$ChildViewHolderPending_ViewBinding implements Unbinder {
  private CompetitionBetExpandableListAdapter.ChildViewHolderPending target;

  /**
   * The info button, kept so that unbind can remove the click listener it was given.
   */
  private View view2131362897;

  public CompetitionBetExpandableListAdapter$ChildViewHolderPending_ViewBinding(final CompetitionBetExpandableListAdapter.ChildViewHolderPending target,
      View source) {
    this.target = target;

    View view;
    target.statusMessage = Utils.findRequiredViewAsType(source, R.id.status_message, "field 'statusMessage'", TextView.class);
    // One lookup serves both the field and the click handler, so the view that is cast and the
    // view that gets the listener are the same.
    view = Utils.findRequiredView(source, R.id.info_button, "field 'infoButton' and method 'onClickInfoButton'");
    target.infoButton = Utils.castView(view, R.id.info_button, "field 'infoButton'", TextView.class);
    view2131362897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfoButton();
      }
    });
  }

  @Override
  public void unbind() {
    CompetitionBetExpandableListAdapter.ChildViewHolderPending target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusMessage = null;
    target.infoButton = null;

    view2131362897.setOnClickListener(null);
    view2131362897 = null;
  }
}
