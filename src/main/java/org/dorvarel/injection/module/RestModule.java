package org.dorvarel.injection.module;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import org.dorvarel.domain.achievement.AchievementsRepository;
import org.dorvarel.domain.feed.FeedRepository;
import org.dorvarel.domain.feed.PredictionRepository;
import org.dorvarel.model.remote.api.AuthorizedApiCaller;
import org.dorvarel.model.remote.api.config.ApiConfigResolver;
import org.dorvarel.model.remote.api.infrastructure.FeedApi;
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor;
import org.dorvarel.model.remote.api.rest.user.V7UserAchievementsGroupedInteractor;
import org.dorvarel.model.remote.repository.RemoteAchievementsRepository;
import org.dorvarel.model.remote.repository.RemoteFeedRepository;
import org.dorvarel.model.remote.repository.RemotePredictionRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network bindings that have no @Inject constructor: the FeedApi Retrofit service, the remote
 * repositories and the match details interactor.
 */
@Module
public class RestModule {

    @Provides
    @Singleton
    MatchesDetailsRequestInteractor provideMatchesDetailsInteractor(Context context) {
        return new MatchesDetailsRequestInteractor(context);
    }

    /**
     * Built like the interactors' services, against the backend address configured when asked.
     */
    @Provides
    FeedApi provideFeedApi() {
        return new Retrofit.Builder()
                .baseUrl(ApiConfigResolver.getApiConfig().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FeedApi.class);
    }

    @Provides
    FeedRepository provideFeedRepository(FeedApi api, AuthorizedApiCaller caller) {
        return new RemoteFeedRepository(api, caller);
    }

    @Provides
    PredictionRepository providePredictionRepository(FeedApi api, AuthorizedApiCaller caller) {
        return new RemotePredictionRepository(api, caller);
    }

    @Provides
    AchievementsRepository provideAchievementsRepository(V7UserAchievementsGroupedInteractor interactor) {
        return new RemoteAchievementsRepository(interactor);
    }
}
