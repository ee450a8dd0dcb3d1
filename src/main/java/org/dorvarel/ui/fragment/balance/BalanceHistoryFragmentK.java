package org.dorvarel.ui.fragment.balance;

import org.dorvarel.ui.fragment.BaseFragment;

/** Named only by AppComponent's inject(...); nothing else in the program shows what it holds. */
public class BalanceHistoryFragmentK extends BaseFragment {
}
