/*
 * Connects UserStatsTab to its inflated layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the fragment. It then routes checked-state changes
 * of the one_month and one_year buttons to onChecked. unbind reverses all of this and may run only
 * once.
 */
package org.dorvarel.ui.fragment.user.stats;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import org.dorvarel.R;

public class UserStatsTab_ViewBinding implements Unbinder {
  private UserStatsTab target;

  /**
   * These fields hold the two radio buttons so that unbind can remove their listeners.
   * view7f0a07a5 is the one_month button and view7f0a07a7 is the one_year button.
   */
  private View view7f0a07a5;

  private View view7f0a07a7;

  public UserStatsTab_ViewBinding(final UserStatsTab target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up as soon as binding runs.
    target.betChart = Utils.findRequiredViewAsType(source, R.id.betChart, "field 'betChart'", PieChart.class);
    target.balanceChart = Utils.findRequiredViewAsType(source, R.id.balanceChart, "field 'balanceChart'", LineChart.class);
    target.averageOdd = Utils.findRequiredViewAsType(source, R.id.average_odd, "field 'averageOdd'", TextView.class);
    target.biggestLost = Utils.findRequiredViewAsType(source, R.id.biggest_lost, "field 'biggestLost'", TextView.class);
    target.highscore = Utils.findRequiredViewAsType(source, R.id.highscore, "field 'highscore'", TextView.class);
    target.maxChart = Utils.findRequiredViewAsType(source, R.id.maxChart, "field 'maxChart'", HorizontalBarChart.class);
    target.averageBet = Utils.findRequiredViewAsType(source, R.id.average_bet, "field 'averageBet'", TextView.class);
    target.totalWon = Utils.findRequiredViewAsType(source, R.id.total_won, "field 'totalWon'", TextView.class);
    target.totalLost = Utils.findRequiredViewAsType(source, R.id.total_lost, "field 'totalLost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_month, "method 'onChecked'");
    view7f0a07a5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The listener's boolean is ignored. onChecked reads the checked state from the button
        // itself, which is cast to AppCompatRadioButton.
        target.onChecked(Utils.castParam(p0, "onCheckedChanged", 0, "onChecked", 0, AppCompatRadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.one_year, "method 'onChecked'");
    view7f0a07a7 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChecked(Utils.castParam(p0, "onCheckedChanged", 0, "onChecked", 0, AppCompatRadioButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    UserStatsTab target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching the fragment
    // again. After that, the view fields are nulled and the button listeners removed, so the
    // fragment and this binding no longer hold the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betChart = null;
    target.balanceChart = null;
    target.averageOdd = null;
    target.biggestLost = null;
    target.highscore = null;
    target.maxChart = null;
    target.averageBet = null;
    target.totalWon = null;
    target.totalLost = null;

    ((CompoundButton) view7f0a07a5).setOnCheckedChangeListener(null);
    view7f0a07a5 = null;
    ((CompoundButton) view7f0a07a7).setOnCheckedChangeListener(null);
    view7f0a07a7 = null;
  }
}
