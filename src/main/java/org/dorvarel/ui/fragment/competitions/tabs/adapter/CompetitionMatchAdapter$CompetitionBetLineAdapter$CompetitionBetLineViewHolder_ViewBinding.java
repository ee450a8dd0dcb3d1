/*
 * Binds one bet line row of the competition match list. The title text and three BetView slots are
 * looked up by id in source and stored on the holder. Each slot's click is routed to the holder's
 * matching handler through a debouncing listener. The slot views are also kept here so that unbind
 * can detach their listeners after clearing the holder's fields; unbind throws if it is called a
 * second time.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.ui.views.BetView;

public class CompetitionMatchAdapter$CompetitionBetLineAdapter$CompetitionBetLineViewHolder_ViewBinding implements Unbinder {

    private CompetitionMatchAdapter.CompetitionBetLineAdapter.CompetitionBetLineViewHolder target;

    private View firstBetClickView;

    private View secondBetClickView;

    private View thirdBetClickView;

    public CompetitionMatchAdapter$CompetitionBetLineAdapter$CompetitionBetLineViewHolder_ViewBinding(final CompetitionMatchAdapter.CompetitionBetLineAdapter.CompetitionBetLineViewHolder target, View source) {
        this.target = target;

        View view;
        // The title id is resolved through the imported butterknife.R, while the three slots name
        // org.dorvarel.R explicitly.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, org.dorvarel.R.id.first_bet, "field 'firstBet' and method 'onFirstBetClick'");
        target.firstBet = Utils.castView(view, org.dorvarel.R.id.first_bet, "field 'firstBet'", BetView.class);
        firstBetClickView = view;
        // Each slot calls its own handler; which bet a slot stands for is decided by the holder,
        // not here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFirstBetClick();
            }
        });
        view = Utils.findRequiredView(source, org.dorvarel.R.id.second_bet, "field 'secondBet' and method 'onSecondBetClick'");
        target.secondBet = Utils.castView(view, org.dorvarel.R.id.second_bet, "field 'secondBet'", BetView.class);
        secondBetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondBetClick();
            }
        });
        view = Utils.findRequiredView(source, org.dorvarel.R.id.third_bet, "field 'thirdBet' and method 'onThirdBetClick'");
        target.thirdBet = Utils.castView(view, org.dorvarel.R.id.third_bet, "field 'thirdBet'", BetView.class);
        thirdBetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThirdBetClick();
            }
        });
    }

    @Override
    public void unbind() {
        CompetitionMatchAdapter.CompetitionBetLineAdapter.CompetitionBetLineViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.firstBet = null;
        target.secondBet = null;
        target.thirdBet = null;

        // Clearing the holder's fields does not detach the listeners, so each slot is unhooked
        // separately to stop it from calling the holder after unbinding.
        firstBetClickView.setOnClickListener(null);
        firstBetClickView = null;
        secondBetClickView.setOnClickListener(null);
        secondBetClickView = null;
        thirdBetClickView.setOnClickListener(null);
        thirdBetClickView = null;
    }
}
