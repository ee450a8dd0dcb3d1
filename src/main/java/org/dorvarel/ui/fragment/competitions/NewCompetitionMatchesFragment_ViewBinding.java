/*
 * Binds the views of a NewCompetitionMatchesFragment layout to the fragment's fields and wires
 * three click handlers with ButterKnife helpers. The constructor looks up each view in the given
 * source view, failing if one is missing or of the wrong type. It also keeps the three clickable
 * views in its own fields. unbind reverses this by nulling the fragment's view fields and removing
 * the click listeners, and it may run only once per binding.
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
import org.dorvarel.ui.views.CompetitionSliderView;

public class NewCompetitionMatchesFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    private NewCompetitionMatchesFragment target;
    private View confirmButtonView;
    private View randomButtonView;
    /**
     * The top prize button has no fragment field, so this reference is the only way unbind can
     * detach its listener.
     */
    private View topPrizeButtonView;

    public NewCompetitionMatchesFragment_ViewBinding(final NewCompetitionMatchesFragment target, View source) {
        this.target = target;

        // The quoted description appears only in the error message thrown when the view is missing
        // or has another type.
        target.competitionInfoMessage = Utils.findRequiredViewAsType(source, R.id.competition_info_message, "field 'competitionInfoMessage'", TextView.class);
        target.competitionStartsIn = Utils.findRequiredViewAsType(source, R.id.competition_starts_in, "field 'competitionStartsIn'", TextView.class);
        // Looked up as a plain View, with no type check, because the field needs no specific
        // widget class.
        target.competitionInfoContainer = Utils.findRequiredView(source, R.id.competition_info_container, "field 'competitionInfoContainer'");
        target.betAmount = Utils.findRequiredViewAsType(source, R.id.buyin_amount, "field 'betAmount'", TextView.class);
        target.prizePoolAmount = Utils.findRequiredViewAsType(source, R.id.prize_pool_amount, "field 'prizePoolAmount'", TextView.class);
        target.jackPotAmount = Utils.findRequiredViewAsType(source, R.id.jackpot_amount, "field 'jackPotAmount'", TextView.class);
        target.competitionNumber = Utils.findRequiredViewAsType(source, R.id.competition_title, "field 'competitionNumber'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onConfirmButtonClick'");
        target.confirmButton = view;
        confirmButtonView = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a rapid double tap reaches onConfirmButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmButtonClick();
            }
        });
        // The view stored as randomButton has its clicks routed to onCancelButtonClick.
        view = Utils.findRequiredView(source, R.id.random_button, "field 'randomButton' and method 'onCancelButtonClick'");
        target.randomButton = view;
        randomButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButtonClick();
            }
        });
        target.competitionSliderView = Utils.findRequiredViewAsType(source, R.id.sliderView, "field 'competitionSliderView'", CompetitionSliderView.class);
        // Only a listener is attached here; the view is kept in topPrizeButtonView but in no
        // fragment field.
        view = Utils.findRequiredView(source, R.id.top_prize_button, "method 'onToPrizeButtonClick'");
        topPrizeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToPrizeButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewCompetitionMatchesFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.competitionInfoMessage = null;
        target.competitionStartsIn = null;
        target.competitionInfoContainer = null;
        target.betAmount = null;
        target.prizePoolAmount = null;
        target.jackPotAmount = null;
        target.competitionNumber = null;
        target.progressBar = null;
        target.recyclerView = null;
        target.confirmButton = null;
        target.randomButton = null;
        target.competitionSliderView = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener objects.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        randomButtonView.setOnClickListener(null);
        randomButtonView = null;
        topPrizeButtonView.setOnClickListener(null);
        topPrizeButtonView = null;
    }
}
