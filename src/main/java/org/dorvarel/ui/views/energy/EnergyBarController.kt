/*
 * Contract for drawing an energy count out of a maximum, or an infinite state with its end time.
 */
package org.dorvarel.ui.views.energy

interface EnergyBarController {

    fun setEnergy(energyCount: Int, maxEnergy: Int)

    fun setInfinite(millis: Long)
}
