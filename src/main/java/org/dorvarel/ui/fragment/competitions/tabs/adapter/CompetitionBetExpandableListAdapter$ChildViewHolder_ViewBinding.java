/*
 * Fills a competition child row's holder with its view fields and wires four tap targets to the
 * holder's methods. The texts cover the row's stats, player count, slot, place and odds, and each
 * of the three winner entries has an icon, a coefficient, a name and a place. The constructor
 * finds every view and sets the click listeners. unbind reverses both steps and may run only once.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import org.dorvarel.R;

/**
 * ButterKnife binding for CompetitionBetExpandableListAdapter.ChildViewHolder (none was checked in): finds each @BindView field's view by id
 * in the given root and wires the @OnClick handlers; a missing id or wrong type throws.
 */
public class CompetitionBetExpandableListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private CompetitionBetExpandableListAdapter.ChildViewHolder target;
  /**
   * The click views are kept in fields so that unbind can remove their listeners later.
   */
  private View viewinfo_button;
  private View viewfirst_winner_name;
  private View viewsecond_winner_name;
  private View viewthird_winner_name;

  /**
   * Views are looked up and listeners attached here, so the constructor must run on the UI thread.
   */
  @UiThread
  public CompetitionBetExpandableListAdapter$ChildViewHolder_ViewBinding(final CompetitionBetExpandableListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup goes through the given root by id, so every id here must exist in the child row
    // layout.
    target.stats = Utils.findRequiredViewAsType(source, R.id.stats, "field 'stats'", TextView.class);
    target.playersAmount = Utils.findRequiredViewAsType(source, R.id.players_amount, "field 'playersAmount'", TextView.class);
    target.slotNumber = Utils.findRequiredViewAsType(source, R.id.slot_number, "field 'slotNumber'", TextView.class);
    target.placeInSlot = Utils.findRequiredViewAsType(source, R.id.place_in_slot, "field 'placeInSlot'", TextView.class);
    target.winningOdds = Utils.findRequiredViewAsType(source, R.id.winning_odds, "field 'winningOdds'", TextView.class);
    target.totalOdds = Utils.findRequiredViewAsType(source, R.id.total_odds, "field 'totalOdds'", TextView.class);
    // Each winner slot uses the same four-id pattern under first_, second_ or third_. A new slot
    // needs its own ids, fields and clears.
    target.firstWinnerIcon = Utils.findRequiredViewAsType(source, R.id.first_winner_icon, "field 'firstWinnerIcon'", ImageView.class);
    target.firstWinnerCoefView = Utils.findRequiredViewAsType(source, R.id.first_winner_coef_view, "field 'firstWinnerCoefView'", TextView.class);
    // This view is also used as a click target further down. Both lookups use the same id, so they
    // return the same view.
    target.firstWinnerName = Utils.findRequiredViewAsType(source, R.id.first_winner_name, "field 'firstWinnerName'", TextView.class);
    target.firstWinnerPlace = Utils.findRequiredViewAsType(source, R.id.first_winner_place, "field 'firstWinnerPlace'", TextView.class);
    target.secondWinnerIcon = Utils.findRequiredViewAsType(source, R.id.second_winner_icon, "field 'secondWinnerIcon'", ImageView.class);
    target.secondWinnerCoefView = Utils.findRequiredViewAsType(source, R.id.second_winner_coef_view, "field 'secondWinnerCoefView'", TextView.class);
    target.secondWinnerName = Utils.findRequiredViewAsType(source, R.id.second_winner_name, "field 'secondWinnerName'", TextView.class);
    target.secondWinnerPlace = Utils.findRequiredViewAsType(source, R.id.second_winner_place, "field 'secondWinnerPlace'", TextView.class);
    target.thirdWinnerIcon = Utils.findRequiredViewAsType(source, R.id.third_winner_icon, "field 'thirdWinnerIcon'", ImageView.class);
    target.thirdWinnerCoefView = Utils.findRequiredViewAsType(source, R.id.third_winner_coef_view, "field 'thirdWinnerCoefView'", TextView.class);
    target.thirdWinnerName = Utils.findRequiredViewAsType(source, R.id.third_winner_name, "field 'thirdWinnerName'", TextView.class);
    target.thirdWinnerPlace = Utils.findRequiredViewAsType(source, R.id.third_winner_place, "field 'thirdWinnerPlace'", TextView.class);
    // This id is progress_bar with an underscore, unlike the progressBar id the tabs use.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // megaWinnersContainer is a LinearLayout holding the winner entries.
    target.megaWinnersContainer = Utils.findRequiredViewAsType(source, R.id.mega_winners_container, "field 'megaWinnersContainer'", LinearLayout.class);
    // The info button has no field on the holder; it is found only to attach its click handler.
    viewinfo_button = Utils.findRequiredView(source, R.id.info_button, "method 'onClickInfoButton'");
    // The debouncing listener ignores a click on any debounced view until the main thread has run
    // the re-enable it posts, so rapid double taps call the handler once.
    viewinfo_button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener keeps a reference to target until unbind removes it.
        target.onClickInfoButton();
      }
    });
    // Tapping the first winner's name calls onClickFirstWinnerName, and the second and third names
    // follow the same pattern.
    viewfirst_winner_name = Utils.findRequiredView(source, R.id.first_winner_name, "method 'onClickFirstWinnerName'");
    viewfirst_winner_name.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFirstWinnerName();
      }
    });
    viewsecond_winner_name = Utils.findRequiredView(source, R.id.second_winner_name, "method 'onClickSecondWinnerName'");
    viewsecond_winner_name.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSecondWinnerName();
      }
    });
    // The third winner's name is the last of the four click targets.
    viewthird_winner_name = Utils.findRequiredView(source, R.id.third_winner_name, "method 'onClickThirdWinnerName'");
    viewthird_winner_name.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThirdWinnerName();
      }
    });
  }

  /**
   * unbind clears the holder's fields first and then removes the listeners, which would otherwise
   * keep the holder reachable from its views.
   */
  @Override
  public void unbind() {
    CompetitionBetExpandableListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second call throws instead of calling
    // setOnClickListener on the view fields that are already null.
    this.target = null;

    target.stats = null;
    target.playersAmount = null;
    target.slotNumber = null;
    target.placeInSlot = null;
    target.winningOdds = null;
    target.totalOdds = null;
    target.firstWinnerIcon = null;
    target.firstWinnerCoefView = null;
    target.firstWinnerName = null;
    target.firstWinnerPlace = null;
    target.secondWinnerIcon = null;
    target.secondWinnerCoefView = null;
    target.secondWinnerName = null;
    target.secondWinnerPlace = null;
    target.thirdWinnerIcon = null;
    target.thirdWinnerCoefView = null;
    target.thirdWinnerName = null;
    target.thirdWinnerPlace = null;
    target.progressBar = null;
    target.megaWinnersContainer = null;
    // Removing the listener drops the anonymous class that references the holder, so the views no
    // longer keep the holder alive.
    viewinfo_button.setOnClickListener(null);
    viewinfo_button = null;
    viewfirst_winner_name.setOnClickListener(null);
    viewfirst_winner_name = null;
    viewsecond_winner_name.setOnClickListener(null);
    viewsecond_winner_name = null;
    viewthird_winner_name.setOnClickListener(null);
    // After this line, none of the binding's fields refer to a view.
    viewthird_winner_name = null;
  }
}
