package org.dorvarel.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import org.dorvarel.R

/**
 * Asks the user for a store review, at most once per install: a small prompt whose "Rate" button
 * opens the app's store page.
 */
object InAppReviewHelper {

    private const val PREFS_NAME = "in_app_review"
    private const val KEY_REQUESTED = "review_requested"

    @JvmStatic
    fun requestReview(activity: Activity) {
        if (activity.isFinishing) return
        val prefs = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_REQUESTED, false)) return
        prefs.edit().putBoolean(KEY_REQUESTED, true).apply()
        AlertDialog.Builder(activity)
            .setTitle(R.string.review_prompt_title)
            .setMessage(R.string.review_prompt_message)
            .setPositiveButton(R.string.review_prompt_rate) { _, _ -> openStorePage(activity) }
            .setNegativeButton(R.string.review_prompt_later, null)
            .show()
    }

    private fun openStorePage(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ExternalBrowserOpener.open(
                activity,
                "https://play.google.com/store/apps/details?id=${activity.packageName}"
            )
        }
    }
}
