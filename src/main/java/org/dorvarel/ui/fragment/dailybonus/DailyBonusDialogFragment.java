package org.dorvarel.ui.fragment.dailybonus;

import androidx.fragment.app.DialogFragment;

/** Named only by AppComponent's inject(...); nothing else in the program shows what it holds. */
public class DailyBonusDialogFragment extends DialogFragment {
}
