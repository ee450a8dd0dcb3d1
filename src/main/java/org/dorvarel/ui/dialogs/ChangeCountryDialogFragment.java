package org.dorvarel.ui.dialogs;

import androidx.fragment.app.DialogFragment;

/** Named only by AppComponent's inject(...); nothing else in the program shows what it holds. */
public class ChangeCountryDialogFragment extends DialogFragment {
}
