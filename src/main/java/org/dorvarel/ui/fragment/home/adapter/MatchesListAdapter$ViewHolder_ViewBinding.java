/*
 * Connects a MatchesListAdapter.ViewHolder to the views of one inflated row and hands its clicks
 * back to it. The constructor finds each required view by id, stores it in the holder's fields,
 * and attaches debounced click listeners to the container and the three bet views. These forward
 * to the holder's click methods. The four clickable views are also kept here, so unbind can remove
 * their listeners after it has cleared the holder's fields. unbind may run once; a second call
 * throws.
 */
package org.dorvarel.ui.fragment.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.views.BetView;

public class MatchesListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private MatchesListAdapter.ViewHolder target;

    /**
     * Kept apart from the holder's own field because unbind nulls the holder's fields before it
     * removes the listener from this view.
     */
    private View view7f0a025b;

    private View view7f0a037f;

    private View view7f0a08f2;

    private View view7f0a09fb;

    /**
     * Each findRequiredView call throws when the id is absent under source, and the quoted text
     * names the field and method in that error.
     */
    public MatchesListAdapter$ViewHolder_ViewBinding(final MatchesListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The container is looked up once and used for three things: the holder field, the kept
        // reference and the click listener.
        view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onMatchContainerClick'");
        target.container = view;
        view7f0a025b = view;
        // Butterknife's debounced listener drops a click that arrives while an earlier debounced
        // click is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMatchContainerClick();
            }
        });
        target.firstTeamIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'firstTeamIcon'", ImageView.class);
        target.firstTeamName = Utils.findRequiredViewAsType(source, R.id.firstTeamName, "field 'firstTeamName'", TextView.class);
        target.matchDate = Utils.findRequiredViewAsType(source, R.id.matchDate, "field 'matchDate'", TextView.class);
        target.matchTime = Utils.findRequiredViewAsType(source, R.id.matchTime, "field 'matchTime'", TextView.class);
        target.secondTeamName = Utils.findRequiredViewAsType(source, R.id.secondTeamName, "field 'secondTeamName'", TextView.class);
        target.secondTeamIcon = Utils.findRequiredViewAsType(source, R.id.secondTeamIcon, "field 'secondTeamIcon'", ImageView.class);
        target.matchContainer = Utils.findRequiredView(source, R.id.match_container, "field 'matchContainer'");
        // castView checks that the found view is a BetView and throws otherwise, using the same
        // field description.
        view = Utils.findRequiredView(source, R.id.first_bet, "field 'firstBet' and method 'onFirstTeamWinClick'");
        target.firstBet = Utils.castView(view, R.id.first_bet, "field 'firstBet'", BetView.class);
        view7f0a037f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFirstTeamWinClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.second_bet, "field 'secondBet' and method 'onDrawClick'");
        target.secondBet = Utils.castView(view, R.id.second_bet, "field 'secondBet'", BetView.class);
        view7f0a08f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrawClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.third_bet, "field 'thirdBet' and method 'onSecondTeamWinClick'");
        target.thirdBet = Utils.castView(view, R.id.third_bet, "field 'thirdBet'", BetView.class);
        view7f0a09fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondTeamWinClick();
            }
        });
    }

    @Override
    public void unbind() {
        MatchesListAdapter.ViewHolder target = this.target;
        // Reading the field into a local first lets the null check and the clearing happen before
        // any field is reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.container = null;
        target.firstTeamIcon = null;
        target.firstTeamName = null;
        target.matchDate = null;
        target.matchTime = null;
        target.secondTeamName = null;
        target.secondTeamIcon = null;
        target.matchContainer = null;
        target.firstBet = null;
        target.secondBet = null;
        target.thirdBet = null;

        // Listeners are removed through the kept references so these views stop pointing at the
        // holder once it is released.
        view7f0a025b.setOnClickListener(null);
        view7f0a025b = null;
        view7f0a037f.setOnClickListener(null);
        view7f0a037f = null;
        view7f0a08f2.setOnClickListener(null);
        view7f0a08f2 = null;
        view7f0a09fb.setOnClickListener(null);
        view7f0a09fb = null;
    }
}
