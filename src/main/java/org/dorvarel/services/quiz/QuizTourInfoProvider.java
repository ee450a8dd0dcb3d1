package org.dorvarel.services.quiz;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the quiz tour is still to be shown: it is shown once per install.
 */
@Singleton
public class QuizTourInfoProvider {
    private static final String PREFS_NAME = "tour_info";
    private static final String KEY_SHOWN = "quiz_tour_shown";

    private final SharedPreferences preferences;

    @Inject
    public QuizTourInfoProvider(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True the first time only: the callers open the tour when told true, so it counts as shown.
     */
    public boolean shouldDisplayChallengeTour() {
        if (preferences.getBoolean(KEY_SHOWN, false)) {
            return false;
        }
        preferences.edit().putBoolean(KEY_SHOWN, true).apply();
        return true;
    }
}
