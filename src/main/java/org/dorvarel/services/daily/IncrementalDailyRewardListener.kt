/*
 * Callback pair that reports either a chosen daily bonus day, its type and multiply flag, or a
 * cancellation.
 */
package org.dorvarel.services.daily

import org.dorvarel.model.remote.entity.reward.DailyBonusItem

interface IncrementalDailyRewardListener {
    fun onSelected(type: DailyBonusService.DailyBonusType, day: DailyBonusItem, multiplyBonus: Boolean)
    fun onCanceled()
}
