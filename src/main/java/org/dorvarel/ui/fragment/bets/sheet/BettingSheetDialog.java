package org.dorvarel.ui.fragment.bets.sheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Named only by AppComponent's inject(...); nothing else in the program shows what it holds. */
public class BettingSheetDialog extends BottomSheetDialogFragment {
}
