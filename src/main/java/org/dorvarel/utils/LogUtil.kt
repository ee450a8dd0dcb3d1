package org.dorvarel.utils

import android.util.Log

/**
 * Timing log: marks are recorded under a tag and logged together with the time since the first
 * mark and since the previous one.
 */
object LogUtil {
    private class Mark(val label: String, val timeMs: Long)

    private val marks = HashMap<String, MutableList<Mark>>()

    /**
     * Records a mark with the current time under the tag.
     */
    @Synchronized
    fun addStartTime(tag: String, label: String) {
        marks.getOrPut(tag) { ArrayList() }.add(Mark(label, System.currentTimeMillis()))
    }

    /**
     * Logs the tag's marks in order; clear drops them afterwards.
     */
    @Synchronized
    fun logTime(tag: String, clear: Boolean) {
        val list = marks[tag] ?: return
        val start = list.firstOrNull()?.timeMs ?: return
        var previous = start
        for (mark in list) {
            Log.d(tag, "${mark.label}: +${mark.timeMs - previous} ms (${mark.timeMs - start} ms total)")
            previous = mark.timeMs
        }
        if (clear) marks.remove(tag)
    }
}
