/*
 * Holds one quiz reward tier (bronze, silver or gold) together with the views that display it, and
 * maps the tier to a numeric id, an amount, a multiplier and an icon drawable. The adapter assigns
 * the view references, then init fills them and sets a click listener. setActive and setInactive
 * change the private flag and restyle the same views: the available or unavailable icon, and alpha
 * 1 or 0.7. Every view call is null-safe, so a model with no views still tracks its state and
 * values.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.quizDialogScreens

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.dorvarel.R

/**
 * isActive can be set here at construction; after that it changes only through setActive and
 * setInactive.
 */
data class RewardButtonModel(
    val rewardType : RewardType,
    private var isActive: Boolean = false,
    var rewardButtonContainerResourceId : ConstraintLayout? = null ,
    var rewardButtonIconResourceId: ImageView? = null,
    var amountTv : TextView? = null,
    var multiplierTv : TextView? = null,
    var rewardAmountContainerResourceId: LinearLayout? = null,
) {

    companion object {

        /**
         * Ids outside 1 to 3 fall back to bronze, so from(0) and from(4) both give BRONZE with
         * amount 200.
         */
        fun from(tierId : Long)  : RewardButtonModel {
            return when {
                tierId == 1L -> RewardButtonModel(RewardType.BRONZE)
                tierId == 2L -> RewardButtonModel(RewardType.SILVER)
                tierId == 3L -> RewardButtonModel(RewardType.GOLD)
                else -> RewardButtonModel(RewardType.BRONZE)
            }
        }

        /**
         * Amount of the lowest tier, which is 200.
         */
        fun minimumBalance() = RewardButtonModel(RewardType.BRONZE).getRewardAmount()
    }

    /**
     * Inverse of from for ids 1 to 3.
     */
    fun getTierId() : Long {
        return when (rewardType) {
            RewardType.BRONZE  -> 1
            RewardType.SILVER  -> 2
            RewardType.GOLD  -> 3
        }
    }

    fun setActive() {
        isActive =  true
        // The flag is set before restyling because getResourceIcon chooses the drawable from
        // isActive.
        onSetActive()
    }


    private fun onSetActive() {
        rewardAmountContainerResourceId?.alpha = 1F
        rewardButtonIconResourceId?.setImageResource(getResourceIcon())
    }

    fun setInactive() {
        isActive =  false
        onSetInactive()
    }

    fun isActive() : Boolean {
        return isActive
    }

    private fun onSetInactive() {
        rewardAmountContainerResourceId?.alpha = 0.7F
        rewardButtonIconResourceId?.setImageResource(getResourceIcon())
    }

    fun getRewardAmount() : Int {
        return when (rewardType) {
            RewardType.BRONZE  -> 200
            RewardType.SILVER  -> 500
            RewardType.GOLD  -> 1000
        }
    }

    fun getMultiplier() : Double {
        return when (rewardType) {
            RewardType.BRONZE  -> 1.2.round(2)
            RewardType.SILVER  -> 1.5.round(2)
            RewardType.GOLD  -> 2.0.round(2)
        }
    }

    // Fills the bound views and activates this reward on its first click
    fun init(onClick : (RewardButtonModel) -> Unit) {
        amountTv?.text = getRewardAmount().toString()
        // For silver this renders as "x" followed by the rounded multiplier, 1.5.
        multiplierTv?.text = "x${getMultiplier()}"
        rewardButtonIconResourceId?.setImageResource(getResourceIcon())
        rewardAmountContainerResourceId?.alpha = if (isActive) 1F else 0.7F
        rewardButtonContainerResourceId?.setOnClickListener {
            // Clicks on an already active reward do nothing. Only setInactive makes the callback
            // reachable again.
            if (!isActive) {
                setActive()
                onClick(this)
            }
        }
    }

    /**
     * The drawable depends on both the tier and the current flag, so it must be read again after
     * each state change.
     */
    private fun getResourceIcon(): Int {
        return when (rewardType) {
            RewardType.BRONZE -> if (isActive)  R.drawable.quiz_reward_bronze_button_available_ic
                else R.drawable.quiz_reward_bronze_button_unavailable_ic
            RewardType.SILVER -> if (isActive)  R.drawable.quiz_reward_silver_button_available_ic
                else R.drawable.quiz_reward_silver_button_unavailable_ic
            RewardType.GOLD -> if (isActive)  R.drawable.quiz_reward_gold_button_available_ic
                else R.drawable.quiz_reward_gold_button_unavailable_ic
        }
    }

    enum class RewardType {
        BRONZE,
        SILVER,
        GOLD
    }
}
