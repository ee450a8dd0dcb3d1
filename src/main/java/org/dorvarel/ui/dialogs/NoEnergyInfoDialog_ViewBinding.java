/*
 * Connects a NoEnergyInfoDialog to the views in its layout. Construction looks up six views and
 * stores them in the dialog's fields. It also attaches debounced click listeners that forward the
 * close, watch-ad and refill buttons to the dialog's handlers. unbind reverses all of this. It may
 * run only once per binding, because a second call throws.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;
import org.dorvarel.ui.controls.ArcTextView;
import org.dorvarel.ui.views.TimerView;
import org.dorvarel.ui.views.energy.EnergyView;

public final class NoEnergyInfoDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. The null value is how a repeated unbind is detected.
     */
    private NoEnergyInfoDialog target;

    /**
     * The button views are kept here only so unbind can remove their listeners. They are not
     * exposed to the dialog.
     */
    private View closeButtonView;

    private View watchAdButtonView;

    private View refillButtonView;

    public NoEnergyInfoDialog_ViewBinding(NoEnergyInfoDialog target) {
        // Searches the dialog window's decor view. The dialog therefore needs a window whose
        // content already holds these ids when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public NoEnergyInfoDialog_ViewBinding(final NoEnergyInfoDialog target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw if an id is missing or the view has
        // the wrong class. The description string names the field in that error.
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", ArcTextView.class);
        target.timeContainer = Utils.findRequiredViewAsType(source, R.id.timeContainer, "field 'timeContainer'", TimerView.class);
        target.refillMessage = Utils.findRequiredViewAsType(source, R.id.refillMessage, "field 'refillMessage'", TextView.class);
        // Only a plain View is needed here, so no type check is made.
        target.container = Utils.findRequiredView(source, R.id.middleContainer, "field 'container'");
        target.energyView = Utils.findRequiredViewAsType(source, R.id.energyView, "field 'energyView'", EnergyView.class);
        target.energyAmount = Utils.findRequiredViewAsType(source, R.id.energyAmount, "field 'energyAmount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
        closeButtonView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.watchAdButton, "method 'onWatchAdButtonClick'");
        watchAdButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWatchAdButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.refillButton, "method 'onRefillButtonClick'");
        refillButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefillButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        NoEnergyInfoDialog target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;
        target.timeContainer = null;
        target.refillMessage = null;
        target.container = null;
        target.energyView = null;
        target.energyAmount = null;

        // Listeners are removed before the references are dropped, so the detached views no longer
        // call back into the dialog.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        watchAdButtonView.setOnClickListener(null);
        watchAdButtonView = null;
        refillButtonView.setOnClickListener(null);
        refillButtonView = null;
    }
}
