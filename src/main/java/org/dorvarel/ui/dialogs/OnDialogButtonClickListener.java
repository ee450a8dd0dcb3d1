package org.dorvarel.ui.dialogs;

import android.app.Dialog;

/**
 * A click on one of a dialog's buttons; the dialog is passed so the listener can dismiss it.
 */
public interface OnDialogButtonClickListener {
    void onClick(Dialog dialog);
}
