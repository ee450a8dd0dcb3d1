package org.dorvarel.games;

import org.dorvarel.ui.base.BaseActivity;

/** Named only by AppComponent's inject(...); nothing else in the program shows what it holds. */
public class MiniGameActivity extends BaseActivity {
}
