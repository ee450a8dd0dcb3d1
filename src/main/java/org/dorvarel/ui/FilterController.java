package org.dorvarel.ui;

import org.dorvarel.R;

/**
 * Keeps the match filter chosen for each list, so it survives switching between screens.
 * Implemented by the host activity.
 */
public interface FilterController {

    MatchesFilter getFilter(FilterType type);

    void applyFilter(FilterType type, MatchesFilter filter);

    /**
     * The lists that have a filter of their own.
     */
    enum FilterType {
        SCHEDULED
    }

    /**
     * A time window of matches. The shortcut is what the matches endpoints take as "filter".
     */
    enum MatchesFilter {
        ALL("all", R.string.all),
        LIVE("live", R.string.live),
        ONE_HOUR("1h", R.string.one_hour),
        THREE_HOURS("3h", R.string.three_hours),
        SIX_HOURS("6h", R.string.six_hours),
        TWELVE_HOURS("12h", R.string.twelve_hours),
        ONE_DAY("24h", R.string.one_day);

        private final String shortcut;
        private final int strRes;

        MatchesFilter(String shortcut, int strRes) {
            this.shortcut = shortcut;
            this.strRes = strRes;
        }

        public String getShortcut() {
            return shortcut;
        }

        /**
         * The filter's name as a string resource.
         */
        public int getStrRes() {
            return strRes;
        }
    }
}
