package org.dorvarel.ui.dialogs;

import android.app.Activity;

import org.dorvarel.R;

/**
 * A blocking spinner shown while a request runs. Callers keep the returned dialog and dismiss it
 * when the answer arrives.
 */
public class ProgressDialog extends BaseDialog {

    public ProgressDialog(Activity activity) {
        super(R.layout.dialog_progress, activity);
        setCancelable(false);
    }

    public static ProgressDialog showDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.show();
        return dialog;
    }
}
