package org.dorvarel.services.user

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.user.GetUserTagSlugsInteractor

/**
 * Refreshes [UserAnalyticsTags] for the current user. On a failed load the tags are left
 * unchanged; [clear] resets them.
 */
@Singleton
class UserAnalyticsTagsService @Inject constructor(
    private val getUserTagSlugsInteractor: GetUserTagSlugsInteractor
) {
    /** Reload the tags for the current user. */
    fun refresh() {
        // Only the success callback is passed, so results are handled only when they arrive there;
        // a non-SUCCESS stat leaves the tags untouched.
        getUserTagSlugsInteractor.load(onSuccess = { responseModelMessage ->
            val response = responseModelMessage.model
            if (responseModelMessage.stat == FetchStat.SUCCESS && response != null) {
                UserAnalyticsTags.setTags(response.tagSlugs)
                Log.d(TAG, "user tags loaded: ${response.tagSlugs}")
            } else {
                // Failed/empty load — keep whatever was last computed (may be empty).
                Log.w(TAG, "user tags load failed: stat=${responseModelMessage.stat}")
            }
        }, onError = null, onComplete = null)
    }

    /** Drop all tags. */
    fun clear() {
        UserAnalyticsTags.clear()
        Log.d(TAG, "user tags cleared")
    }

    private companion object {
        /**
         * Logs from this service share the InterstitialRules tag.
         */
        const val TAG = "InterstitialRules"
    }
}
