/*
 * Countdown control: start toward a timestamp, stop, set an end listener, read the finished flag.
 */
package org.dorvarel.ui.views.energy

interface TimerController : Time {

    fun setTimeEndListener(timeEndListener: TimeEndListener)

    fun startTimer(milliseconds: Long)

    fun stopTimer()

    val isTimeOver: Boolean

}
