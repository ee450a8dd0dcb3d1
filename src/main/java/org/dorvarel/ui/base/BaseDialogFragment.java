package org.dorvarel.ui.base;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog fragment that inflates its own view and binds its ButterKnife views with
 * {@link #bindView(View)}; the binding is released with the view.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    protected void bindView(View view) {
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
