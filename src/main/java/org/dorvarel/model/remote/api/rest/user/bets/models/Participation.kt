package org.dorvarel.model.remote.api.rest.user.bets.models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new formatter is built per call; names follow the device's default locale.
 */
fun Date.toString(format: String): String {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(this)
}
