/*
 * Connects a MatchViewHolder to the views of one match row. The constructor looks up each required
 * id in the source view and stores the typed view in the holder's fields. It also attaches
 * debounced click listeners to the home icon, the away icon and the whole match container, and
 * these call the holder's three tap methods. Three fields keep those clickable views so that
 * unbind can detach their listeners later. unbind may run only once after construction; it nulls
 * the holder's fields and listeners so the holder and the views stop referencing each other.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class CompetitionMyStatsRecycleAdapter$MatchViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private CompetitionMyStatsRecycleAdapter.MatchViewHolder target;

    /**
     * Home team icon view, kept only so unbind can remove its click listener.
     */
    private View view2131362795;

    /**
     * Away team icon view, kept only so unbind can remove its click listener.
     */
    private View view2131362013;

    /**
     * Whole match container view, kept only so unbind can remove its click listener.
     */
    private View view2131362373;

    public CompetitionMyStatsRecycleAdapter$MatchViewHolder_ViewBinding(final CompetitionMyStatsRecycleAdapter.MatchViewHolder target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws when the id is absent or the view has another type,
        // and the error names the quoted field. So the row layout must contain every id used here.
        target.sportIcon = Utils.findRequiredViewAsType(source, R.id.title_sport_icon, "field 'sportIcon'", ImageView.class);
        target.titleSport = Utils.findRequiredViewAsType(source, R.id.title_sport, "field 'titleSport'", TextView.class);
        target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamName'", TextView.class);
        // The away icon is both a bound field and a click target. It is looked up once as a plain
        // view and then cast, so the same object receives the listener.
        view = Utils.findRequiredView(source, R.id.away_team_icon, "field 'awayTeamIcon' and method 'onSecondTeamNameClick'");
        target.awayTeamIcon = Utils.castView(view, R.id.away_team_icon, "field 'awayTeamIcon'", ImageView.class);
        view2131362013 = view;
        // The debouncing listener ignores further taps until the main thread re-enables clicks, so
        // a fast double tap calls onSecondTeamNameClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondTeamNameClick();
            }
        });
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_team_icon, "field 'homeTeamIcon' and method 'onFirstTeamNameClick'");
        target.homeTeamIcon = Utils.castView(view, R.id.home_team_icon, "field 'homeTeamIcon'", ImageView.class);
        view2131362795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFirstTeamNameClick();
            }
        });
        target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamName'", TextView.class);
        target.betTypeName = Utils.findRequiredViewAsType(source, R.id.bet_type_name, "field 'betTypeName'", TextView.class);
        target.betType = Utils.findRequiredViewAsType(source, R.id.bet_type, "field 'betType'", TextView.class);
        target.coefContainer = Utils.findRequiredViewAsType(source, R.id.coef_container, "field 'coefContainer'", TextView.class);
        target.statusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusIcon'", ImageView.class);
        // This container is only a click target and has no field in the holder, so it needs no
        // cast.
        view = Utils.findRequiredView(source, R.id.competition_item_match, "method 'onCompetitionItemTap'");
        view2131362373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompetitionItemTap();
            }
        });
    }

    @Override
    public void unbind() {
        CompetitionMyStatsRecycleAdapter.MatchViewHolder target = this.target;
        // The target reference is cleared right after this check, so any later unbind call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sportIcon = null;
        target.titleSport = null;
        target.awayTeamName = null;
        target.awayTeamIcon = null;
        target.date = null;
        target.time = null;
        target.homeTeamIcon = null;
        target.homeTeamName = null;
        target.betTypeName = null;
        target.betType = null;
        target.coefContainer = null;
        target.statusIcon = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the holder.
        view2131362013.setOnClickListener(null);
        view2131362013 = null;
        view2131362795.setOnClickListener(null);
        view2131362795 = null;
        view2131362373.setOnClickListener(null);
        view2131362373 = null;
    }
}
