package org.dorvarel.ui.dialogs.push;

import androidx.fragment.app.DialogFragment;

/** Named only by AppComponent's inject(...); nothing else in the program shows what it holds. */
public class PushNotificationDialogFragment extends DialogFragment {
}
