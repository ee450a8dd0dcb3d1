package org.dorvarel.ui.fragment.bets.betlist.details;

import androidx.fragment.app.DialogFragment;

/** Named only by AppComponent's inject(...); nothing else in the program shows what it holds. */
public class BetDetailDialog extends DialogFragment {
}
