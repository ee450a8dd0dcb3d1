/*
 * Idle text for TimerView and its end threshold in milliseconds.
 */
package org.dorvarel.ui.views

const val DEFAULT_TIME_TEXT = "00:00:00"

const val DEFAULT_TIME_BEFORE_CALLBACK = 2000L
