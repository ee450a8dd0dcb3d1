package org.dorvarel.utils

import android.app.Activity
import android.util.Log
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks the store for its in-app review flow, as RateDialog does; where the store can't show it,
 * nothing is shown.
 */
object InAppReviewHelper {
    private const val TAG = "InAppReview"

    @JvmStatic
    fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful && !activity.isFinishing) {
                manager.launchReviewFlow(activity, task.result)
            } else {
                Log.w(TAG, "review flow not available", task.exception)
            }
        }
    }
}
