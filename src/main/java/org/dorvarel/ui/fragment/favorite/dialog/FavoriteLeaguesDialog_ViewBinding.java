/*
 * Connects a FavoriteLeaguesDialog's buttons, list and progress bar to its fields and routes the
 * cancel and confirm clicks to its handler methods. The one-argument constructor searches the
 * dialog window's decor view. It must therefore run after the content view is set, as the dialog's
 * ButterKnife.bind call in onCreate does.
 */
package org.dorvarel.ui.fragment.favorite.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class FavoriteLeaguesDialog_ViewBinding implements Unbinder {
    private FavoriteLeaguesDialog target;

    /**
     * Both button views are held so unbind can remove their click listeners.
     */
    private View view7f0b0181;
    private View view7f0b018a;

    public FavoriteLeaguesDialog_ViewBinding(FavoriteLeaguesDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FavoriteLeaguesDialog_ViewBinding(final FavoriteLeaguesDialog target, View source) {
        this.target = target;

        View view;
        // Each button is found once as a plain View, cast to Button for the field, and given the
        // click listener; a missing id or a wrong type throws with the description text.
        view = Utils.findRequiredView(source, R.id.cancelButton, "field 'buttonCancel' and method 'cancelButtonClick'");
        target.buttonCancel = Utils.castView(view, R.id.cancelButton, "field 'buttonCancel'", Button.class);
        view7f0b0181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmButton, "field 'buttonOk' and method 'okButtonClick'");
        target.buttonOk = Utils.castView(view, R.id.confirmButton, "field 'buttonOk'", Button.class);
        view7f0b018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.okButtonClick();
            }
        });
        // The list and progress bar are looked up with their types checked in a single call, as
        // they have no click handlers.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FavoriteLeaguesDialog target = this.target;
        // A null target means bindings were already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonCancel = null;
        target.buttonOk = null;
        target.listView = null;
        target.progress = null;

        // Removing the listeners lets go of the anonymous classes that hold the dialog.
        view7f0b0181.setOnClickListener(null);
        view7f0b0181 = null;
        view7f0b018a.setOnClickListener(null);
        view7f0b018a = null;
    }
}
