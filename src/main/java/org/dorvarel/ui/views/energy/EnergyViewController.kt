/*
 * Adds timer access and an active check that gates controller updates.
 */
package org.dorvarel.ui.views.energy

interface EnergyViewController : EnergyBarController {

    fun getTimerController(): TimerController?

    fun isActive(): Boolean

}
