/*
 * Supplies one long value; TimerView returns its countdown target timestamp.
 */
package org.dorvarel.ui.views.energy

interface Time {

    fun getRemainedTime(): Long
}
