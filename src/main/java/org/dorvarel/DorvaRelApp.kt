package org.dorvarel

import android.annotation.SuppressLint
import android.app.Application
import android.app.Service
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasServiceInjector
import org.dorvarel.injection.component.AppComponent
import org.dorvarel.injection.component.AppComponentFactory
import org.dorvarel.model.remote.api.config.ApiConfigResolver
import org.dorvarel.services.ads.rewarded.AppodealRewardedAdController
import org.dorvarel.services.offer.interstitial.InterstitialPolicyClient
import org.dorvarel.services.offer.interstitial.InterstitialPolicyRuntime
import org.dorvarel.services.push.PushEventsService
import org.dorvarel.services.push.PushStorageProvider
import org.dorvarel.utils.KnownPlatformCrashGuard
import javax.inject.Inject

/**
 * The application: builds the Dagger component that screens and services inject themselves from,
 * hands out the application context, and counts the user's unread push events. At start it sets
 * up what runs for the whole process: the crash guard, the rewarded-ad callbacks and the
 * interstitial policy, which learns when the app goes to the background and comes back.
 */
class DorvaRelApp : Application(), PushStorageProvider, HasServiceInjector {

    lateinit var component: AppComponent
        private set

    @Inject
    lateinit var pushEventsService: PushEventsService

    @Inject
    lateinit var rewardedAdController: AppodealRewardedAdController

    @Inject
    lateinit var interstitialPolicyClient: InterstitialPolicyClient

    @Inject
    lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>

    override fun onCreate() {
        super.onCreate()
        instance = this
        KnownPlatformCrashGuard.install()
        ApiConfigResolver.init(this)
        // The chats' emoji text views draw through an installed emoji set.
        EmojiManager.install(GoogleEmojiProvider())
        component = AppComponentFactory.create(this)
        component.inject(this)
        rewardedAdController.installCallbacksEarly()
        interstitialPolicyClient.refresh(false)
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = InterstitialPolicyRuntime.onForeground(this@DorvaRelApp)

            override fun onStop(owner: LifecycleOwner) = InterstitialPolicyRuntime.onBackground(this@DorvaRelApp)
        })
    }

    override fun getEventsCount(): Int = pushEventsService.eventsCount

    /** Marks every event of the user as read; a null id (no user yet) does nothing. */
    fun readAll(userId: Int?) {
        if (userId != null) {
            pushEventsService.readAll(userId)
        }
    }

    override fun serviceInjector(): AndroidInjector<Service> = dispatchingServiceInjector

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: DorvaRelApp? = null

        /** The application context, or null before the application is created. */
        @JvmStatic
        fun getContext(): Context? = instance
    }
}
