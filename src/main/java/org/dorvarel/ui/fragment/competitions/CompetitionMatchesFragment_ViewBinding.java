/*
 * Attaches a CompetitionMatchesFragment's six view fields to views in its layout and routes clicks
 * on the players text and the top prize button to onTopPrizeButtonClick. The constructor does all
 * lookups and listener setup; unbind reverses it by nulling the fields and detaching both
 * listeners.
 */
package org.dorvarel.ui.fragment.competitions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class CompetitionMatchesFragment_ViewBinding implements Unbinder {
  private CompetitionMatchesFragment target;

  /**
   * Kept only so unbind can remove the click listeners later; the fragment itself has no field for
   * the prize button.
   */
  private View playersView;

  private View topPrizeButtonView;

  public CompetitionMatchesFragment_ViewBinding(final CompetitionMatchesFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", FrameLayout.class);
    target.betAmount = Utils.findRequiredViewAsType(source, R.id.bet_amount, "field 'betAmount'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The players view serves two bindings, so it is looked up once without a type check and then
    // cast to TextView for the field.
    View view = Utils.findRequiredView(source, R.id.players, "field 'playersAmount' and method 'onTopPrizeButtonClick'");
    target.playersAmount = Utils.castView(view, R.id.players, "field 'playersAmount'", TextView.class);
    playersView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a fast
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopPrizeButtonClick();
      }
    });
    target.competitionNumber = Utils.findRequiredViewAsType(source, R.id.competition_number, "field 'competitionNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_prize_button, "method 'onTopPrizeButtonClick'");
    topPrizeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopPrizeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompetitionMatchesFragment target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.betAmount = null;
    target.status = null;
    target.playersAmount = null;
    target.competitionNumber = null;

    playersView.setOnClickListener(null);
    playersView = null;
    topPrizeButtonView.setOnClickListener(null);
    topPrizeButtonView = null;
  }
}
