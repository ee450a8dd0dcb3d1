/*
 * Connects the views of an inflated EventFragment layout to its fields and routes clean button
 * clicks to onCleanButtonClick; unbind undoes both.
 */
package org.dorvarel.ui.fragment.event;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.dorvarel.R;

public class EventFragment_ViewBinding implements Unbinder {
    private EventFragment target;

    private View cleanButtonView;

    @UiThread
    public EventFragment_ViewBinding(final EventFragment target, View source) {
        this.target = target;

        // The findRequired calls throw IllegalStateException, with the given description, when the
        // id is missing or the view has the wrong type.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.cleanButton, "field 'fab' and method 'onCleanButtonClick'");
        target.fab = Utils.castView(view, R.id.cleanButton, "field 'fab'", FloatingActionButton.class);
        cleanButtonView = view;
        // Debouncing suppresses a rapid second click, so one tap opens one undo snackbar.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCleanButtonClick(p0);
            }
        });
        target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventFragment target = this.target;
        // A second unbind is a usage error and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views while the fragment lives on; any callback that
        // runs later must check for null.
        target.list = null;
        target.fab = null;
        target.swipyRefreshLayout = null;

        // Removing the listener drops the view's reference back to the fragment.
        cleanButtonView.setOnClickListener(null);
        cleanButtonView = null;
    }
}
