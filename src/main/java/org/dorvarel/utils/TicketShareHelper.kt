package org.dorvarel.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.annotation.StringRes

/** Opens the system share sheet. */
object TicketShareHelper {

    /** Shares plain text; the chooser is titled with [chooserTitleRes]. */
    @JvmStatic
    fun sharePlainText(activity: Activity, text: String, @StringRes chooserTitleRes: Int) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        try {
            activity.startActivity(Intent.createChooser(send, activity.getString(chooserTitleRes)))
        } catch (e: ActivityNotFoundException) {
            // No app can take the text.
        }
    }
}
