/*
 * Connects a NotEnoughBetcoinsDialog to its layout. It stores the progress, price and message
 * views in the dialog's fields. It also wires the OK and close buttons to onOkClick and
 * onCloseClick through debounced listeners. unbind clears the fields and listeners once, and a
 * second call throws.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class NotEnoughBetcoinsDialog_ViewBinding implements Unbinder {
    private NotEnoughBetcoinsDialog target;

    private View okButtonView;

    private View closeButtonView;

    public NotEnoughBetcoinsDialog_ViewBinding(NotEnoughBetcoinsDialog target) {
        // Searches the window's decor view, so the layout must already be set on the dialog.
        this(target, target.getWindow().getDecorView());
    }

    public NotEnoughBetcoinsDialog_ViewBinding(final NotEnoughBetcoinsDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.okButton, "method 'onOkClick'");
        okButtonView = view;
        // The debounced listener drops a click that arrives right after another, so one tap cannot
        // start two exchanges.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClick();
            }
        });
        view = Utils.findRequiredView(source, 2131296599, "method 'onCloseClick'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        NotEnoughBetcoinsDialog target = this.target;
        // Throws on a second unbind, before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.price = null;
        target.message = null;

        // Detaching the listeners stops the buttons from calling into the dialog after unbind.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
