package org.dorvarel.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.dorvarel.R;

/**
 * A dialog fragment shown over the blurred screen. The subclass names its layout; its ButterKnife
 * views are bound in onViewCreated (before a subclass's code after super.onViewCreated) and
 * released with the view.
 */
public abstract class BaseBlurredDialogFragment extends DialogFragment {

    private static final float WIDTH_SHARE = 0.9f;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Uikit_Dialog_Blurred);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * WIDTH_SHARE), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (getActivity() != null) BackgroundBlur.apply(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) BackgroundBlur.clear(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * True while the dialog is attached and its view exists, i.e. while late results may still
     * touch its views.
     */
    public boolean isActive() {
        return isAdded() && getActivity() != null && getView() != null;
    }
}
