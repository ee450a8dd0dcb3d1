/*
 * Notified once per countdown when TimerView's remaining time falls below threshold.
 */
package org.dorvarel.ui.views.energy

interface TimeEndListener {

    fun timeEnd()
}
