package org.dorvarel.ui.dialogs;

import androidx.fragment.app.DialogFragment;

/** The dialog whose child fragments are the offer pages (OfferFragment); a page closes it when it is done. */
public class OffersDialogFragment extends DialogFragment {
}
