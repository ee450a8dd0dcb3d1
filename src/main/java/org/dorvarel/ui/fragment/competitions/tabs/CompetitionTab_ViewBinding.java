/*
 * Connects a CompetitionTab to the views of its layout. The constructor looks up each required
 * view by id in source and stores it in the tab's fields. It also wires five views to the tab's
 * click handlers through debouncing listeners, keeping those five views in its own fields. unbind
 * reverses this by nulling the tab's view fields and removing the listeners. It can run only once
 * per binding, because the first call clears the target reference.
 */
package org.dorvarel.ui.fragment.competitions.tabs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.dorvarel.R;

public class CompetitionTab_ViewBinding implements Unbinder {

    /**
     * The tab whose fields are filled; it is set to null by unbind, which is how a second unbind
     * call is detected.
     */
    private CompetitionTab target;

    /**
     * The players view is both a field of the tab and a click target, so it is kept here to detach
     * its listener in unbind.
     */
    private View playersClickView;

    private View confirmClickView;

    private View topPrizeClickView;

    private View cancelClickView;

    private View containerClickView;

    /**
     * Each findRequiredView call throws IllegalStateException naming the field when the id is
     * absent from source, and the typed lookups also throw when the view has another type, so a
     * layout mismatch fails here rather than as a later null.
     */
    public CompetitionTab_ViewBinding(CompetitionTab target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the found view long enough to cast it into a
        // field, remember it for unbind and attach the listener.
        View view;
        target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
        target.competitionInfoMessage = Utils.findRequiredViewAsType(source, R.id.competition_info_message, "field 'competitionInfoMessage'", TextView.class);
        target.competitionInfoContainer = Utils.findRequiredViewAsType(source, R.id.competition_info_container, "field 'competitionInfoContainer'", ConstraintLayout.class);
        target.coefSumContainer = Utils.findRequiredViewAsType(source, R.id.coef_sum_container, "field 'coefSumContainer'", ConstraintLayout.class);
        target.betAmount = Utils.findRequiredViewAsType(source, R.id.bet_amount, "field 'betAmount'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.competitionNumber = Utils.findRequiredViewAsType(source, R.id.competition_number, "field 'competitionNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.players, "field 'players' and method 'onToPrizeButtonClick'");
        target.players = Utils.castView(view, R.id.players, "field 'players'", TextView.class);
        playersClickView = view;
        // Tapping the players text runs the same handler as the top prize button below;
        // DebouncingOnClickListener drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToPrizeButtonClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.coefSum = Utils.findRequiredViewAsType(source, R.id.coef_sum, "field 'coefSum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onConfirmButtonClick'");
        target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", AppCompatTextView.class);
        confirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmButtonClick();
            }
        });
        // This and the next two views are click targets only; the tab keeps no field for them, so
        // these binding fields are the only way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.top_prize_button, "method 'onToPrizeButtonClick'");
        topPrizeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToPrizeButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClick'");
        cancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.container_odds_and_coef, "method 'onContainerOddsAndCoef'");
        containerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContainerOddsAndCoef();
            }
        });
    }

    @Override
    public void unbind() {
        CompetitionTab target = this.target;
        // A second call finds target already null, because the first call cleared it, and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipyRefreshLayout = null;
        target.competitionInfoMessage = null;
        target.competitionInfoContainer = null;
        target.coefSumContainer = null;
        target.betAmount = null;
        target.status = null;
        target.competitionNumber = null;
        target.players = null;
        target.progressBar = null;
        target.recyclerView = null;
        target.coefSum = null;
        target.confirmButton = null;

        // Each anonymous listener holds the tab, so removing the listeners stops the views from
        // calling into a tab that has been unbound.
        playersClickView.setOnClickListener(null);
        playersClickView = null;
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
        topPrizeClickView.setOnClickListener(null);
        topPrizeClickView = null;
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        containerClickView.setOnClickListener(null);
        containerClickView = null;
    }
}
