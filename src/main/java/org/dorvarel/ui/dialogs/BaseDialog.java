package org.dorvarel.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import org.dorvarel.R;

/**
 * A plain app dialog: no title, transparent window so the layout draws its own card, dimmed
 * background. With a layout id the content is set in onCreate and sized by
 * {@link #resizeDialog()}; subclasses bind their views after super.onCreate. Without one, the
 * subclass sets its content and calls resizeDialog itself.
 */
public abstract class BaseDialog extends Dialog {

    private static final float WIDTH_SHARE = 0.9f;

    private final int layoutId;
    protected final Context context;

    public BaseDialog(int layoutId, Context context) {
        super(context, R.style.Uikit_Dialog);
        this.layoutId = layoutId;
        this.context = context;
    }

    public BaseDialog(Context context) {
        this(0, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (layoutId != 0) {
            setContentView(layoutId);
            resizeDialog();
        }
    }

    /**
     * Makes the window 90% of the screen width and as high as its content.
     */
    protected void resizeDialog() {
        Window window = getWindow();
        if (window == null) return;
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        window.setLayout((int) (metrics.widthPixels * WIDTH_SHARE), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
