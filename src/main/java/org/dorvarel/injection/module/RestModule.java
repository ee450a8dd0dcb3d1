/*
 * Supplies network-side objects: the match details interactor built with a Context, the FeedApi
 * service, and the remote repositories behind the domain repository interfaces. The feed and
 * prediction repositories take the same two inputs, a FeedApi and an AuthorizedApiCaller, so both
 * depend on provideFeedApi. Only the match details interactor is scoped; every other method runs
 * on each request.
 */
package org.dorvarel.injection.module;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import org.dorvarel.domain.achievement.AchievementsRepository;
import org.dorvarel.domain.feed.FeedRepository;
import org.dorvarel.domain.feed.PredictionRepository;
import org.dorvarel.model.remote.api.AuthorizedApiCaller;
import org.dorvarel.model.remote.api.infrastructure.FeedApi;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.user.V7UserAchievementsGroupedInteractor;
import org.dorvarel.model.remote.repository.RemoteAchievementsRepository;
import org.dorvarel.model.remote.repository.RemoteFeedRepository;
import org.dorvarel.model.remote.repository.RemotePredictionRepository;

/**
 * Network bindings that have no @Inject constructor: the FeedApi Retrofit service, the remote
 * repositories and the match details interactor.
 */
@Module
public class RestModule {

    @Provides
    @Singleton
    MatchesDetailsRequestInteractor provideMatchesDetailsInteractor(Context context) {
        // @Singleton keeps one interactor per component, built with the Context bound elsewhere in
        // the graph.
        return new MatchesDetailsRequestInteractor(context);
    }

    /**
     * The interactors' service for the feed API, against the backend address configured when asked.
     */
    @Provides
    FeedApi provideFeedApi() {
        // Unscoped, so each injection of FeedApi calls createService again, once for each
        // repository built below.
        return BaseCachedSharedInteractor.createService(FeedApi.class);
    }

    @Provides
    FeedRepository provideFeedRepository(FeedApi api, AuthorizedApiCaller caller) {
        // Builds a new repository on each request, since this method is unscoped.
        return new RemoteFeedRepository(api, caller);
    }

    @Provides
    PredictionRepository providePredictionRepository(FeedApi api, AuthorizedApiCaller caller) {
        // Takes the same inputs as the feed repository, but each repository receives its own
        // FeedApi from a separate call.
        return new RemotePredictionRepository(api, caller);
    }

    @Provides
    AchievementsRepository provideAchievementsRepository(V7UserAchievementsGroupedInteractor interactor) {
        // Wraps the injected interactor; a new repository is built on each request.
        return new RemoteAchievementsRepository(interactor);
    }
}
