package org.dorvarel.model.remote.entity;

import android.content.Context;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.ui.fragment.matches.details.adapter.BetResultsTabsAdapter;
import org.dorvarel.ui.fragment.matches.details.adapter.SliderAdapter;

/**
 * Per-sport display rules, keyed by sport id.
 */
public final class SportsHelper {
    /**
     * Sport 66: lottery draws, which have no home/away pair and use the single-row match item.
     */
    private static final int LOTTERY_SPORT_ID = 66;

    /**
     * The kind of picture a result row shows: lottery balls or race runners.
     */
    public enum ImageType {
        LOTTERY_BALL,
        RUNNER
    }

    private SportsHelper() {
    }

    /**
     * True for sports whose matches are listed with their own row (one participant, no opponent)
     * instead of the two-team row.
     */
    public static boolean hasSpecificMatchItem(int sportId) {
        return sportId == LOTTERY_SPORT_ID;
    }

    /**
     * The long status text of a match in the given state; the wording is the same for every sport.
     * A match that is processing its results reads as finished.
     */
    public static String getStatusForMatchState(Context context, Integer sportId, MatchState state) {
        int stateRes;
        switch (state) {
            case SCHEDULED:
                stateRes = R.string.not_started_full;
                break;
            case LIVE:
                stateRes = R.string.live;
                break;
            case CANCELED:
                stateRes = R.string.canceled_full;
                break;
            default:
                stateRes = R.string.finished_full;
                break;
        }
        return context.getString(stateRes);
    }

    /**
     * Sports with their own match item have no periods to show, so only the others get the stats
     * slide.
     */
    public static boolean hasStats(int sportId) {
        return !hasSpecificMatchItem(sportId);
    }

    /**
     * The match screen's background; every sport has the same one.
     */
    public static int getBackgroundForSport(int sportId) {
        return R.drawable.match_details_background;
    }

    /**
     * Sports with their own match item show their results in the bottom tabs instead of a score.
     */
    public static boolean providesResultsInFooter(int sportId) {
        return hasSpecificMatchItem(sportId);
    }

    /**
     * A bet on a match of a sport with its own match item has no score to show.
     */
    public static boolean shouldHideScoreForBet(int sportId) {
        return hasSpecificMatchItem(sportId);
    }

    /**
     * Sports without a home/away pair use the one-participant score slide.
     */
    public static SliderAdapter.SlideType getSlideType(int sportId) {
        return hasSpecificMatchItem(sportId) ? SliderAdapter.SlideType.NEW_SCORE : SliderAdapter.SlideType.SCORE;
    }

    public static BetResultsTabsAdapter.TabType getResultsTabType(int sportId) {
        return sportId == LOTTERY_SPORT_ID ? BetResultsTabsAdapter.TabType.LOTTERY_RESULTS : BetResultsTabsAdapter.TabType.RACING_RESULTS;
    }

    public static ImageType getImageType(int sportId) {
        return sportId == LOTTERY_SPORT_ID ? ImageType.LOTTERY_BALL : ImageType.RUNNER;
    }
}
