package org.dorvarel.services.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.appodeal.ads.Appodeal
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import javax.inject.Inject
import javax.inject.Singleton
import org.dorvarel.R
import org.dorvarel.services.user.UserService

/**
 * Initializes Appodeal SDK with the configured app key and test mode disabled.
 * Inject this and call [init] when the activity is available.
 * Uses a small delay before initialize.
 */
@Singleton
class AppodealAdsInitializer @Inject constructor(
    private val userService: UserService
) {

    companion object {
        private const val TAG = "AppodealAdsInitializer"
        private const val INIT_DELAY_MS = 200L
    }

    var isInitialized = false
        private set
    /**
     * This flag blocks a second schedule while the delayed post or the SDK callback is still
     * pending.
     */
    private var initScheduled = false

    /**
     * Schedules Appodeal init on the main thread with a short delay.
     * Safe to call multiple times; while init is scheduled or done, further calls are ignored.
     * @param completedListener Optional callback when Appodeal.initialize finishes (success or error).
     * @return true if init was scheduled, false if already done or scheduled, or the user is not registered.
     */
    fun init(activity: Activity, completedListener: OnAdInitializeCompletedListener? = null): Boolean {
        if (isInitialized || initScheduled) return false
        // This check does not set initScheduled, so a call made after the user registers can still
        // schedule init.
        if (!userService.isRegistered) return false
        initScheduled = true
        Handler(Looper.getMainLooper()).postDelayed({
            // If the activity is gone when the delay fires, the flag is cleared so a later init
            // call can retry.
            if (activity.isFinishing || activity.isDestroyed) {
                initScheduled = false
                return@postDelayed
            }
            val appKey = activity.getString(R.string.appodeal_app_key)
            val userId = userService.dorvarelUserIdOrZero
            // A zero id means no user id, so none is passed to Appodeal.
            if (userId > 0L) {
                Appodeal.setUserId(userId.toString())
            }
            // These settings run before initialize so they apply to the first load.
            Appodeal.setTesting(false)
            Appodeal.setAutoCache(Appodeal.REWARDED_VIDEO, true)
            Appodeal.setAutoCache(Appodeal.INTERSTITIAL, true)
            Log.d(TAG, "Initializing Appodeal testing=false")
            Appodeal.initialize(
                activity,
                appKey,
                Appodeal.INTERSTITIAL.or(Appodeal.REWARDED_VIDEO).or(Appodeal.NATIVE),
                object : ApdInitializationCallback {
                    override fun onInitializationFinished(errors: List<ApdInitializationError>?) {
                        // If the activity ended during initialization, isInitialized stays false
                        // and the listener is not called, so the next init starts over.
                        if (activity.isFinishing || activity.isDestroyed) {
                            initScheduled = false
                            return
                        }
                        isInitialized = true
                        initScheduled = false
                        if (!errors.isNullOrEmpty()) {
                            Log.w(TAG, "Appodeal initialized with ${errors.size} error(s): $errors")
                        } else {
                            Log.d(TAG, "Appodeal initialized")
                        }
                        // The listener also runs when errors were reported.
                        completedListener?.onAdInitialized()
                    }
                }
            )
        }, INIT_DELAY_MS)
        return true
    }

    interface OnAdInitializeCompletedListener {
        fun onAdInitialized()
    }
}
