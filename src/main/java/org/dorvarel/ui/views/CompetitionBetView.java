package org.dorvarel.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A bet button in a competition's match list.
 */
public class CompetitionBetView extends BetView {

    public CompetitionBetView(Context context) {
        super(context);
    }

    public CompetitionBetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
