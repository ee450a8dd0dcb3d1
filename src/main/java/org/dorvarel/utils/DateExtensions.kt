package org.dorvarel.utils

import java.util.Date
import java.util.Locale

/** Day and month of a server date, e.g. "01.05"; "" when it can't be parsed. */
fun getFormattedDateWithoutYear(date: String?): String = DateHelper.getDate(date)

@JvmName("getFormattedDateWithoutYearOf")
fun String?.getFormattedDateWithoutYear(): String = DateHelper.getDate(this)

/** Day, month and year of a server date, e.g. "01.05.2024"; "" when it can't be parsed. */
fun String?.getFormattedDateWithYear(): String = DateHelper.getDateWithYear(this)

val Date.formattedDateWithoutYear: String
    get() = DateHelper.getDate(this)

val Date.formattedTime: String
    get() = DateHelper.getTime(this)

/** Time left as "HH:mm:ss", with the whole days in front ("2d 03:04:05"); negative gives 00:00:00. */
fun Long.convertMillsInTextDays(): String {
    val totalSeconds = coerceAtLeast(0L) / 1000
    val days = totalSeconds / 86_400
    val clock = String.format(
        Locale.US, "%02d:%02d:%02d",
        (totalSeconds % 86_400) / 3600, (totalSeconds % 3600) / 60, totalSeconds % 60
    )
    return if (days > 0) "${days}d $clock" else clock
}

/** An offer is expired once its end time (epoch millis) has passed; 0 means it has no end, null no offer. */
fun Long?.isOfferExpired(): Boolean {
    if (this == null) return true
    return this in 1..System.currentTimeMillis()
}
