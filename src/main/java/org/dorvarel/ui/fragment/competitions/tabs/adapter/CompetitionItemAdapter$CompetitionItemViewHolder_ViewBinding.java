/*
 * Connects a CompetitionItemViewHolder to its row layout through ButterKnife's Unbinder contract.
 * The constructor looks up each required view by id, casts it and stores it in the holder's
 * fields. It then attaches a debounced click listener to the enter view that calls the holder's
 * onEnterClick. Calling unbind later reverses every one of those assignments.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class CompetitionItemAdapter$CompetitionItemViewHolder_ViewBinding implements Unbinder {
  private CompetitionItemAdapter.CompetitionItemViewHolder target;

  /**
   * Keeps the enter view so that unbind can detach its click listener after the holder's fields
   * are cleared.
   */
  private View view7f0a0307;

  public CompetitionItemAdapter$CompetitionItemViewHolder_ViewBinding(
      final CompetitionItemAdapter.CompetitionItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
    target.competitionName = Utils.findRequiredViewAsType(source, R.id.competition_name, "field 'competitionName'", TextView.class);
    target.buyIn = Utils.findRequiredViewAsType(source, R.id.buy_in_amount, "field 'buyIn'", TextView.class);
    target.prizePool = Utils.findRequiredViewAsType(source, R.id.prize_pool_amount, "field 'prizePool'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'status'", TextView.class);
    // Fetched first as a plain View so that one reference serves both the cast into the enter
    // field and the listener registration.
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onEnterClick'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", TextView.class);
    view7f0a0307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompetitionItemAdapter.CompetitionItemViewHolder target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportIcon = null;
    target.competitionName = null;
    target.buyIn = null;
    target.prizePool = null;
    target.status = null;
    target.enter = null;

    view7f0a0307.setOnClickListener(null);
    view7f0a0307 = null;
  }
}
