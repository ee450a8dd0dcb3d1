package org.dorvarel.games.doubles.ui;

import org.dorvarel.ui.fragment.BaseFragment;

/** Named only by AppComponent's inject(...); nothing else in the program shows what it holds. */
public class DoubleGameFragment extends BaseFragment {
}
