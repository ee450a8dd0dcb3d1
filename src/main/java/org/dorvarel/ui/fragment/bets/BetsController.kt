/*
 * Holds three StateFlows for bet screens: the stake, which starts at DEFAULT_AMOUNT and changes
 * only through setAmount; the balance, read from the user service's short profile; and the odds
 * type, read once when the object is built. On construction it subscribes a listener for progress
 * info and asks for the profile, and each successful fetch that includes progress info reads the
 * balance again into its flow.
 */
package org.dorvarel.ui.fragment.bets

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.services.user.UserService

/**
 * Betting state shared by bet screens: the stake, the user's balance and the odds format.
 */
class BetsController @Inject constructor(
    private val userService: UserService,
) {

    companion object {
        // The smallest stake a bet slip starts from.
        private const val DEFAULT_AMOUNT = 100L
    }

    private val _amount = MutableStateFlow(DEFAULT_AMOUNT)
    val amount: StateFlow<Long> = _amount.asStateFlow()

    /**
     * A missing progress model gives a balance of 0.
     */
    private val _userAmountFlow = MutableStateFlow(currentBalance())
    val userAmountFlow: StateFlow<Long> = _userAmountFlow.asStateFlow()

    private val _oddType = MutableStateFlow(userService.getOddType())
    val oddType: StateFlow<OddType> = _oddType.asStateFlow()

    private val progressListener = UserService.UserInfoListener { _, infoKinds, stat ->
        if (stat == FetchStat.SUCCESS && UserService.InfoKind.PROGRESS in infoKinds) {
            _userAmountFlow.value = currentBalance()
        }
    }

    /**
     * Property initializers run top-down before this block, so progressListener already exists
     * when it is subscribed.
     */
    init {
        userService.subscribe(progressListener, UserService.InfoKind.PROGRESS)
        userService.getProfile(progressListener, UserService.InfoKind.PROGRESS)
    }

    fun setAmount(value: Long) {
        _amount.value = value
    }

    private fun currentBalance(): Long =
        userService.shortProfile.userProgressModel?.moneyBalance ?: 0L
}
