package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * A dialog shown over the blurred screen. The subclass names its layout; the views and click
 * handlers it declares with ButterKnife are bound by the time super.onCreate returns. The dialog
 * is its own dismiss listener: subclasses override {@link #onDismiss(DialogInterface)} and call
 * super.
 */
public abstract class BaseBlurredDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    private static final float BLURRED_DIM = 0.75f;

    public BaseBlurredDialog(Context context) {
        super(context);
        setOnDismissListener(this);
    }

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (getWindow() != null) {
            getWindow().setDimAmount(BLURRED_DIM);
        }
        resizeDialog();
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BackgroundBlur.apply(getContext());
    }

    @Override
    protected void onStop() {
        super.onStop();
        BackgroundBlur.clear(getContext());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
