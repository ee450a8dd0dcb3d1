/*
 * Holds the bindings that the graph cannot build from constructors alone: the Context handed in at
 * construction, the remote config and Random instances, the Room database, and several services.
 * The @Singleton methods give one instance per component, and the unscoped ones run on every
 * request. Two methods only expose an injected implementation under its interface type. The daily
 * bonus service is assembled from four injected collaborators.
 */
package org.dorvarel.injection.module;

import android.content.Context;

import androidx.room.Room;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Random;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import org.dorvarel.model.local.AppDatabase;
import org.dorvarel.model.remote.api.rest.reward.DailyRewardInfoInteractor;
import org.dorvarel.model.remote.api.rest.reward.GetRewardForDayInteractor;
import org.dorvarel.services.betlist.BetListAppender;
import org.dorvarel.services.betlist.DefaultBetListAppender;
import org.dorvarel.services.daily.DailyBonusService;
import org.dorvarel.services.daily.DefaultDailyBonusService;
import org.dorvarel.services.offer.DefaultVideoRewardService;
import org.dorvarel.services.offer.PromoService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.subscription.DefaultSubscriptionService;
import org.dorvarel.services.subscription.SubscriptionService;
import org.dorvarel.services.user.UserService;

/**
 * App-wide bindings: the application Context given to the constructor and the services that have
 * no @Inject constructor.
 */
@Module
public class AppModule {

    /**
     * Fixed at construction; every Context parameter in this module is satisfied through
     * provideContext, which returns this field.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    @Provides
    @Singleton
    Random provideRandom() {
        return new Random();
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase(Context context) {
        // The file name is a constant, so every instance names the same database file.
        return Room.databaseBuilder(context, AppDatabase.class, "dorvarel.db").build();
    }

    @Provides
    @Singleton
    SubscriptionService provideSubscriptionController(Context context) {
        return new DefaultSubscriptionService(context);
    }

    @Provides
    BetListAppender provideBetListAppender(DefaultBetListAppender betListAppender) {
        // Returns the injected implementation unchanged; because this method is unscoped, each
        // request gets whatever the DefaultBetListAppender binding yields.
        return betListAppender;
    }

    @Provides
    @Singleton
    PromoService providePromoService() {
        return new PromoService();
    }

    @Provides
    VideoRewardService provideVideoRewardService(DefaultVideoRewardService videoRewardService) {
        return videoRewardService;
    }

    @Provides
    @Singleton
    DailyBonusService provideDailyBonusService(GetRewardForDayInteractor getRewardForDayInteractor, VideoRewardService videoRewardService,
                                               DailyRewardInfoInteractor dailyRewardInfoInteractor, UserService userService) {
        // The arguments are reordered for the constructor, with the daily info interactor first,
        // so keep this mapping in step if either signature changes.
        return new DefaultDailyBonusService(dailyRewardInfoInteractor, getRewardForDayInteractor, userService, videoRewardService);
    }
}
