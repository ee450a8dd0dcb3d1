package org.dorvarel.services.challenge;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the challenge tour is still to be shown: it is shown once per install. Other tours
 * (QuizTourInfoProvider) keep their flag the same way under a key of their own.
 */
@Singleton
public class ChallengeTourInfoProvider {
    private static final String PREFS_NAME = "tour_info";

    private final SharedPreferences preferences;
    private final String keyShown;

    @Inject
    public ChallengeTourInfoProvider(Context context) {
        this(context, "challenge_tour_shown");
    }

    protected ChallengeTourInfoProvider(Context context, String keyShown) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.keyShown = keyShown;
    }

    /**
     * True the first time only: the callers open the tour when told true, so it counts as shown.
     */
    public boolean shouldDisplayChallengeTour() {
        if (preferences.getBoolean(keyShown, false)) {
            return false;
        }
        preferences.edit().putBoolean(keyShown, true).apply();
        return true;
    }
}
