/*
 * Binds the favorite-teams fragment's spinner, list, search field, progress bar, cancel view,
 * floating button and count label to its fields, and wires the cancel and save clicks to its
 * handlers. The constructor looks up each view in the given source by id and throws if one is
 * missing. The unbind method clears every field and listener again. A second unbind call throws
 * because the first one clears the target.
 */
package org.dorvarel.ui.fragment.favorite;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.dorvarel.R;

public class FavoriteTeamsFragment_ViewBinding implements Unbinder {
    private FavoriteTeamsFragment target;

    /**
     * The cancel and save views are held here so unbind can detach their listeners; the save view
     * has no field on the fragment, so this is its only reference.
     */
    private View view7f0b01f1;
    private View view7f0b01f3;

    public FavoriteTeamsFragment_ViewBinding(final FavoriteTeamsFragment target, View source) {
        this.target = target;

        View view;
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinnerSecondPage, "field 'spinner'", Spinner.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.sportsListView, "field 'listView'", ListView.class);
        target.browseTeamsButton = Utils.findRequiredViewAsType(source, R.id.search, "field 'browseTeamsButton'", EditText.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        // The cancel view is both a plain View field and a click target, so it is found untyped
        // and assigned to both the fragment and this holder.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onSearchCancelClick'");
        target.cancel = view;
        view7f0b01f1 = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap
        // does not run onSearchCancelClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchCancelClick();
            }
        });
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.favCount = Utils.findRequiredViewAsType(source, R.id.favCount, "field 'favCount'", TextView.class);
        // Only the save handler is bound here; the description text names the method in the error
        // thrown if the save id is absent.
        view = Utils.findRequiredView(source, R.id.save, "method 'onSaveChangesClick'");
        view7f0b01f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveChangesClick();
            }
        });
    }

    @Override
    public void unbind() {
        FavoriteTeamsFragment target = this.target;
        // The target doubles as a bound flag: null means unbind already ran, so a second call
        // fails instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.listView = null;
        target.browseTeamsButton = null;
        target.progress = null;
        target.cancel = null;
        target.fab = null;
        target.favCount = null;

        // Listeners are removed before the references are dropped so the views stop holding the
        // anonymous listeners, which capture the fragment.
        view7f0b01f1.setOnClickListener(null);
        view7f0b01f1 = null;
        view7f0b01f3.setOnClickListener(null);
        view7f0b01f3 = null;
    }
}
