package org.dorvarel.ui.dialogs.offer;

import androidx.fragment.app.DialogFragment;

/** Named only by AppComponent's inject(...); nothing else in the program shows what it holds. */
public class SpecialOfferDialogFragment extends DialogFragment {
}
