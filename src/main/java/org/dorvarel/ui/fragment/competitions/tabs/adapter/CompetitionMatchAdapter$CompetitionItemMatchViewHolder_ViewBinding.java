/*
 * Binds one match row of the competition list. The constructor finds each required view by id in
 * source, stores it on the holder, and attaches debouncing click listeners to the away team icon,
 * the home team icon and the top container. Those listeners call the holder's handlers. The three
 * clickable views are kept in this object so that unbind can remove their listeners once it has
 * nulled the holder's view fields. unbind throws on a second call because it clears target first.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class CompetitionMatchAdapter$CompetitionItemMatchViewHolder_ViewBinding implements Unbinder {

    private CompetitionMatchAdapter.CompetitionItemMatchViewHolder target;

    private View awayTeamIconClickView;

    private View homeTeamIconClickView;

    private View topContainerClickView;

    public CompetitionMatchAdapter$CompetitionItemMatchViewHolder_ViewBinding(final CompetitionMatchAdapter.CompetitionItemMatchViewHolder target, View source) {
        this.target = target;

        View view;
        target.titleSportIcon = Utils.findRequiredViewAsType(source, R.id.title_sport_icon, "field 'titleSportIcon'", ImageView.class);
        target.titleSport = Utils.findRequiredViewAsType(source, R.id.title_sport, "field 'titleSport'", TextView.class);
        // Taps on the away icon go to onSecondTeamNameClick, and taps on the home icon, bound
        // next, go to onFirstTeamNameClick.
        view = Utils.findRequiredView(source, R.id.away_team_icon, "field 'awayTeamIcon' and method 'onSecondTeamNameClick'");
        target.awayTeamIcon = Utils.castView(view, R.id.away_team_icon, "field 'awayTeamIcon'", ImageView.class);
        awayTeamIconClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondTeamNameClick();
            }
        });
        target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_team_icon, "field 'homeTeamIcon' and method 'onFirstTeamNameClick'");
        target.homeTeamIcon = Utils.castView(view, R.id.home_team_icon, "field 'homeTeamIcon'", ImageView.class);
        homeTeamIconClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFirstTeamNameClick();
            }
        });
        target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamName'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.betTypeName = Utils.findRequiredViewAsType(source, R.id.bet_type_name, "field 'betTypeName'", TextView.class);
        // The field named recyclerView is bound to the bets_recycle id, the nested list that shows
        // the row's bet lines.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bets_recycle, "field 'recyclerView'", RecyclerView.class);
        // The top container has no field on the holder; it serves only as the click target for
        // onCompetitionItemTap.
        view = Utils.findRequiredView(source, R.id.top_container, "method 'onCompetitionItemTap'");
        topContainerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompetitionItemTap();
            }
        });
    }

    @Override
    public void unbind() {
        CompetitionMatchAdapter.CompetitionItemMatchViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleSportIcon = null;
        target.titleSport = null;
        target.awayTeamIcon = null;
        target.awayTeamName = null;
        target.homeTeamIcon = null;
        target.homeTeamName = null;
        target.time = null;
        target.date = null;
        target.betTypeName = null;
        target.recyclerView = null;

        // The click views are separate references from the holder's fields, so their listeners
        // must be removed here as well.
        awayTeamIconClickView.setOnClickListener(null);
        awayTeamIconClickView = null;
        homeTeamIconClickView.setOnClickListener(null);
        homeTeamIconClickView = null;
        topContainerClickView.setOnClickListener(null);
        topContainerClickView = null;
    }
}
