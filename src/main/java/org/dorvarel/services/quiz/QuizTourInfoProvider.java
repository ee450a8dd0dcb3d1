package org.dorvarel.services.quiz;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.services.challenge.ChallengeTourInfoProvider;

/**
 * Whether the quiz tour is still to be shown: it is shown once per install, kept as the challenge
 * tour is but under its own key.
 */
@Singleton
public class QuizTourInfoProvider extends ChallengeTourInfoProvider {

    @Inject
    public QuizTourInfoProvider(Context context) {
        super(context, "quiz_tour_shown");
    }
}
