package org.dorvarel.ui.fragment.score;

import org.dorvarel.R;

/**
 * What the score lists show: today's matches, live matches or the matches of a picked date.
 */
public enum ScoreFilter {
    TODAY(R.string.today),
    LIVE(R.string.live),
    SELECT_DATE(R.string.select_date);

    private final int strRes;

    ScoreFilter(int strRes) {
        this.strRes = strRes;
    }

    /**
     * The filter's name as a string resource.
     */
    public int getStrRes() {
        return strRes;
    }
}
