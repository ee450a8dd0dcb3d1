/*
 * Keeps small app settings in one private SharedPreferences file and holds the betslip list in
 * memory only, outside that file. Every accessor opens the file through prefs(), so any Context
 * passed in reaches the same store. Setters write with apply(), which updates the in-memory values
 * at once and writes to disk in the background, so a getter called right after sees the new value.
 * A key never written gives the getter's default: true for the tutorial guide, visual effects and
 * default bet amounts, false, zero or null for the others. The tour state is two flags plus a set
 * of shown step names.
 */
package org.dorvarel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * App-wide small settings kept in the "app_prefs" SharedPreferences file.
 */
public class SharedPrefs {

    /**
     * Saved values live under this file name; with a different name, existing installs would read
     * an empty file and every setting would fall back to its default.
     */
    private static final String PREFS_NAME = "app_prefs";
    /**
     * These strings are the keys stored on the device; renaming one makes its saved value
     * unreachable, and the getter then returns its default.
     */
    private static final String KEY_LEADERBOARD_DIALOG_SHOWN = "leaderboard_dialog_shown";
    private static final String KEY_EXPAND_ALL_BET_GROUPS = "expand_all_bet_groups";
    private static final String KEY_BET_TUTORIAL_GUIDE = "bet_tutorial_guide";
    private static final String KEY_VISUAL_EFFECTS = "visual_effects_enabled";
    private static final String KEY_DEFAULT_BET_AMOUNTS = "selected_default_bet_amounts";
    private static final String KEY_CUSTOM_BET_AMOUNT = "custom_bet_amount";
    private static final String KEY_PRIVATE_LEAGUE_INVITE_TOKEN = "private_league_invite_token";
    private static final String KEY_BALANCE_ANIMATION_MODE = "balance_animation_mode";
    private static final String KEY_MINI_GAMES_WINS = "current_mini_games_wins";
    private static final String KEY_LAST_BET_WON_CLOSE_INTERSTITIAL_AT = "last_bet_won_close_interstitial_at_ms";
    private static final String KEY_TOUR_ON = "tour_on";
    private static final String KEY_TOUR_COMPLETED = "tour_completed";
    private static final String KEY_TOUR_SHOWN_STEPS = "tour_shown_steps";

    /** The bets picked for the betslip, shared by every screen for the life of the process. */
    private static final ArrayList<Object> BETSLIP = new ArrayList<>();

    /**
     * The application context gives the same file whatever Context the caller holds; the platform
     * caches the SharedPreferences instance per name, so calling this on every access is cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** True only the first time it is asked. */
    public static boolean shouldShowLeaderboardDialog(Context context) {
        // The read and the write below form a one-shot flag: the first call returns true and
        // stores true, and every later call returns false, even from another screen. Nothing in
        // this class clears the flag.
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_LEADERBOARD_DIALOG_SHOWN, false)) {
            return false;
        }
        prefs.edit().putBoolean(KEY_LEADERBOARD_DIALOG_SHOWN, true).apply();
        return true;
    }

    public static boolean shouldExpandAllBetGroups(Context context) {
        return prefs(context).getBoolean(KEY_EXPAND_ALL_BET_GROUPS, false);
    }

    public static void setShouldExpandAllBetGroups(Context context, boolean expand) {
        prefs(context).edit().putBoolean(KEY_EXPAND_ALL_BET_GROUPS, expand).apply();
    }

    /**
     * Defaults to true, so the guide counts as due until saveBetTutorialGuideShown stores false.
     */
    public static boolean shouldBetTutorialGuideShown(Context context) {
        return prefs(context).getBoolean(KEY_BET_TUTORIAL_GUIDE, true);
    }

    public static void saveBetTutorialGuideShown(Context context, boolean shouldShow) {
        prefs(context).edit().putBoolean(KEY_BET_TUTORIAL_GUIDE, shouldShow).apply();
    }

    public static boolean areVisualEffectsEnabled(Context context) {
        return prefs(context).getBoolean(KEY_VISUAL_EFFECTS, true);
    }

    public static void setVisualEffectsEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_VISUAL_EFFECTS, enabled).apply();
    }

    /**
     * Every caller gets the same list instance, so an item added on one screen is seen by all. The
     * cast checks nothing, so all callers must use one element type, or reading an element fails
     * with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> getBetslip(Context context) {
        return (ArrayList<T>) BETSLIP;
    }

    public static boolean isSelectedDefaultsBetsAmounts(Context context) {
        return prefs(context).getBoolean(KEY_DEFAULT_BET_AMOUNTS, true);
    }

    public static void setIsSelectedDefaultsBetsAmounts(Context context, boolean selected) {
        prefs(context).edit().putBoolean(KEY_DEFAULT_BET_AMOUNTS, selected).apply();
    }

    /**
     * Returns 0 when no custom amount was saved.
     */
    public static long getCustomBetAmount(Context context) {
        return prefs(context).getLong(KEY_CUSTOM_BET_AMOUNT, 0L);
    }

    public static void saveCustomBetAmount(Context context, long amount) {
        prefs(context).edit().putLong(KEY_CUSTOM_BET_AMOUNT, amount).apply();
    }

    /**
     * Returns null when no token is stored or after clearPrivateLeagueInviteToken has removed it.
     */
    public static String getPrivateLeagueInviteToken(Context context) {
        return prefs(context).getString(KEY_PRIVATE_LEAGUE_INVITE_TOKEN, null);
    }

    public static void clearPrivateLeagueInviteToken(Context context) {
        prefs(context).edit().remove(KEY_PRIVATE_LEAGUE_INVITE_TOKEN).apply();
    }

    public static int getBalanceAnimationMode(Context context) {
        return prefs(context).getInt(KEY_BALANCE_ANIMATION_MODE, 0);
    }

    public static void setBalanceAnimationMode(Context context, int mode) {
        prefs(context).edit().putInt(KEY_BALANCE_ANIMATION_MODE, mode).apply();
    }

    public static void resetCurrentMiniGamesWinsCounter(Context context) {
        prefs(context).edit().putInt(KEY_MINI_GAMES_WINS, 0).apply();
    }

    /**
     * Returns 0 when no time was recorded under this key.
     */
    public static long getLastBetWonCloseInterstitialAtMs(Context context) {
        return prefs(context).getLong(KEY_LAST_BET_WON_CLOSE_INTERSTITIAL_AT, 0L);
    }

    /** Whether the first-bet tour runs: from a new user's intro until the tour completes. */
    public static boolean isTourOn(Context context) {
        return prefs(context).getBoolean(KEY_TOUR_ON, false);
    }

    /** Whether the tour was completed (or ended) on this device; it does not start again. */
    public static boolean isTourCompleted(Context context) {
        return prefs(context).getBoolean(KEY_TOUR_COMPLETED, false);
    }

    /**
     * Sets only the running flag; the completed flag is neither read nor cleared here.
     */
    public static void startTour(Context context) {
        prefs(context).edit().putBoolean(KEY_TOUR_ON, true).apply();
    }

    public static void completeTour(Context context) {
        // Both flags go in one edit, so they are written together: the tour is off and marked
        // completed at once.
        prefs(context).edit().putBoolean(KEY_TOUR_ON, false).putBoolean(KEY_TOUR_COMPLETED, true).apply();
    }

    public static boolean wasTourStepShown(Context context, String step) {
        // With no set stored, the empty default makes every step read as not shown.
        return prefs(context).getStringSet(KEY_TOUR_SHOWN_STEPS, Collections.<String>emptySet()).contains(step);
    }

    public static void saveTourStepShown(Context context, String step) {
        // The set from getStringSet must not be modified, so it is copied first. Example: stored
        // {"a"} plus step "b" saves {"a", "b"}; adding "a" again saves the same set.
        Set<String> steps = new HashSet<>(prefs(context).getStringSet(KEY_TOUR_SHOWN_STEPS, Collections.<String>emptySet()));
        steps.add(step);
        prefs(context).edit().putStringSet(KEY_TOUR_SHOWN_STEPS, steps).apply();
    }
}
