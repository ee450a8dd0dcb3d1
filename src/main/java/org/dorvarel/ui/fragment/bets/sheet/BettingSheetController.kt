/*
 * Holds the quick-bet sheet's state as MutableStateFlows that BettingSheetScreen collects, and
 * carries out the sheet's actions. The slip is a mutable list of BetModels read from SharedPrefs.
 * applyOdds edits those BetModels in place, and every change is republished as a fresh Snapshot.
 * The call order is attach, then start, then stop. start fetches the profile and then refreshes
 * the odds. stop sets active to false, so replies that arrive later are ignored. Placing a bet
 * validates the stake first, then sends the ids and coefficients. On success it clears the slip.
 * On an INVALID reply it applies the server's odds and reports whether they moved.
 */
package org.dorvarel.ui.fragment.bets.sheet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.flow.MutableStateFlow
import org.dorvarel.R
import org.dorvarel.bus.BetlistUpdatedMessage
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.model.local.entity.FullUserProfileModel
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.betslip.GrabbedBetInteractor
import org.dorvarel.model.remote.api.rest.energy.EnergyBetslipInteractor
import org.dorvarel.model.remote.entity.betslip.GrabbedBetModel
import org.dorvarel.model.remote.entity.betslip.OddsChangePolicy
import org.dorvarel.services.betlist.BetListAppender
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.dialogs.ChallengeCreateDialog
import org.dorvarel.ui.fragment.bets.BattleCreateResult
import org.dorvarel.ui.fragment.bets.BetsPage
import org.dorvarel.ui.fragment.bets.BetslipController
import org.dorvarel.ui.fragment.bets.OddsCheckPhase
import org.dorvarel.ui.fragment.bets.PlaceBetResult
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel
import org.dorvarel.ui.fragment.bets.sheet.compose.BettingSheetScreen
import org.dorvarel.utils.SharedPrefs
import org.greenrobot.eventbus.EventBus

/**
 * The state of the quick-bet sheet and what its actions do: the slip's bets (SharedPrefs'
 * betslip), the balance from the profile, odds refreshed through GrabbedBetInteractor and the bet
 * placed through EnergyBetslipInteractor, as the bet slip (BetslipController) does.
 */
class BettingSheetController(
    private val activity: AppCompatActivity,
    private val userService: UserService,
    private val grabbedBetInteractor: GrabbedBetInteractor,
    private val betslipInteractor: EnergyBetslipInteractor,
    private val betListAppender: BetListAppender,
    private val close: () -> Unit,
) {
    /**
     * Read once when the controller is built. After that, removals and clearing are applied to
     * this list and mirrored through betListAppender.
     */
    private val slip: MutableList<BetModel> = SharedPrefs.getBetslip(activity)
    /**
     * Every network callback checks this flag first, so a reply that arrives after stop() does not
     * write into flows of a sheet that is gone.
     */
    private var active = true

    /**
     * The stake starts at the minimum bet size.
     */
    val amount = MutableStateFlow(BetslipController.DEFAULT_MIN_BET_SIZE.toLong())
    /**
     * The balance stays 0 until the profile arrives, so before then any positive stake is refused
     * as more than the balance.
     */
    val userAmount = MutableStateFlow(0L)
    /**
     * Starts true and is cleared by refresh, whether the slip is empty or the odds request
     * returns.
     */
    val isLoading = MutableStateFlow(true)
    val isVerifying = MutableStateFlow(false)
    val oddsCheckPhase = MutableStateFlow<OddsCheckPhase>(OddsCheckPhase.Idle)
    /**
     * A copy of the slip wrapped in a Snapshot, so later edits to slip reach the screen only when
     * a new Snapshot is published.
     */
    val bets = MutableStateFlow<List<BetModel>>(Snapshot(slip.toList()))
    /**
     * Falls back to decimal odds when the user has no odd type set.
     */
    val oddType = MutableStateFlow(userService.oddType ?: OddType.DECIMAL)
    val highScore = MutableStateFlow(0L)
    /**
     * Set by applyOdds from the first bet's availability.
     */
    val firstBetAvailable = MutableStateFlow(true)
    val placeBetResult = MutableStateFlow<PlaceBetResult?>(null)
    val battleCreateResult = MutableStateFlow<BattleCreateResult?>(null)
    /**
     * Starts at ACCEPT_ANY. oddsChangePolicyChosen turns true only through onPolicyChange and
     * nothing here sets it back.
     */
    val oddsChangePolicy = MutableStateFlow(OddsChangePolicy.ACCEPT_ANY)
    val oddsChangePolicyChosen = MutableStateFlow(false)

    /**
     * Asks for the GENERAL and PROGRESS parts of the profile. Only a successful reply that carries
     * a profile sets the balance and starts the first odds refresh.
     */
    fun start() {
        userService.getProfile({ profile: FullUserProfileModel?, _, stat: FetchStat ->
            if (active && stat == FetchStat.SUCCESS && profile != null) {
                userAmount.value = profile.userProgressModel.moneyBalance
                refresh()
            }
        }, UserService.InfoKind.GENERAL, UserService.InfoKind.PROGRESS)
    }

    /** Draws the sheet into the dialog's view, each action going to this controller. */
    fun attach(view: ComposeView) {
        // Every action is a function reference to this controller, and every value is one of its
        // flows, so the screen keeps no copy of its own.
        view.setContent {
            BettingSheetScreen(
                onBackClick = close,
                onCloseClick = close,
                onSecondAction = ::placeBet,
                onThirdAction = ::openSlip,
                onFourthAction = ::createBattle,
                onFifthAction = ::inviteUser,
                onAmountChange = ::onAmountChange,
                onSixthAction = ::cancelBlockedBet,
                onPeriodicRefresh = ::refresh,
                oddsChangePolicyFlow = oddsChangePolicy,
                onOddsChangePolicyChange = ::onPolicyChange,
                isFlagFlow = oddsChangePolicyChosen,
                onSeventhAction = ::onPlaceBetResultShown,
                onEighthAction = ::openSlip,
                amountFlow = amount,
                userAmountFlow = userAmount,
                isLoadingFlow = isLoading,
                isSecondFlagFlow = isVerifying,
                oddsCheckPhaseFlow = oddsCheckPhase,
                betsModelFlow = bets,
                oddTypeFlow = oddType,
                highScoreFlow = highScore,
                isFirsBetAvailableFlow = firstBetAvailable,
                placeBetResultFlow = placeBetResult,
                battleCreateResultFlow = battleCreateResult,
                onTenthAction = ::onBattleResultShown,
                isOpen = true,
            )
        }
    }

    fun stop() {
        active = false
    }

    /** Reloads the odds of the slip's bets; a moved coefficient is marked up or down. */
    fun refresh() {
        // An empty slip sends no request; loading is cleared here so the sheet does not keep
        // spinning.
        if (slip.isEmpty()) {
            isLoading.value = false
            return
        }
        // The ids are taken from the slip at the moment of the call.
        grabbedBetInteractor.load({ response ->
            if (!active) return@load
            isLoading.value = false
            // Only a successful reply with a body updates the odds. Any other reply leaves the
            // coefficients as they were, but loading is still cleared.
            if (response.stat == FetchStat.SUCCESS && response.model?.response != null) {
                applyOdds(response.model.response.grabbedBets)
            }
        }, ids())
    }

    fun onAmountChange(value: Long) {
        amount.value = value
    }

    fun onPolicyChange(policy: OddsChangePolicy) {
        oddsChangePolicy.value = policy
        oddsChangePolicyChosen.value = true
    }

    /** Places the slip's bets with the stake; a stake over the balance is refused here. */
    fun placeBet() {
        // The isVerifying check drops a second tap while a placement is still in flight.
        if (slip.isEmpty() || isVerifying.value) return
        val stake = amount.value
        // The stake checks run in order: first below the minimum, then above the balance. For
        // example, a balance of 100 with a stake of 150 passes the first check and fails the
        // second with not_enough_money, and no request is sent.
        if (stake < BetslipController.DEFAULT_MIN_BET_SIZE) {
            placeBetResult.value = PlaceBetResult.Failed(R.string.betslip_invalid_amount_put)
            return
        }
        if (stake > userAmount.value) {
            placeBetResult.value = PlaceBetResult.Failed(R.string.not_enough_money)
            return
        }
        val params = Bundle()
        params.putLong("amount", stake)
        // The coefficients are in slip order, the same order that ids() uses, so each coefficient
        // lines up with its bet id.
        params.putDoubleArray("coefficients", slip.map { it.bet.grabbedCoeficient }.toDoubleArray())
        params.putBoolean("isTour", false)
        // Both flags are set before the request. isVerifying is cleared first thing in the
        // callback, whatever the outcome.
        isVerifying.value = true
        oddsCheckPhase.value = OddsCheckPhase.Checking
        betslipInteractor.load({ response ->
            if (!active) return@load
            isVerifying.value = false
            val body = response.model?.response
            when {
                response.stat == FetchStat.SUCCESS && body != null -> {
                    oddsCheckPhase.value = OddsCheckPhase.Idle
                    // The balance is reduced locally by the stake at once. Invalidating PROGRESS
                    // makes the next profile fetch reload the real balance.
                    userAmount.value = userAmount.value - stake
                    userService.invalidate(UserService.InfoKind.PROGRESS)
                    // The stored bet list, the local slip and the screen's list are all emptied,
                    // and then the bus message tells other screens about the change.
                    betListAppender.clearBets()
                    slip.clear()
                    bets.value = Snapshot(emptyList())
                    EventBus.getDefault().post(BetlistUpdatedMessage())
                    placeBetResult.value = PlaceBetResult.Success
                }
                // The server refused the bet and sent current odds. Only the first bet's
                // coefficient is compared before and after. For example, 1.80 becoming 1.95 gives
                // Changed(1.80, 1.95), while an unchanged value gives Idle. In both cases the
                // error code becomes the failure text.
                response.stat == FetchStat.INVALID && body != null -> {
                    val before = slip.firstOrNull()?.bet?.grabbedCoeficient ?: 0.0
                    applyOdds(body.grabbedBets ?: emptyList())
                    val after = slip.firstOrNull()?.bet?.grabbedCoeficient ?: 0.0
                    oddsCheckPhase.value = if (before != after) OddsCheckPhase.Changed(before, after) else OddsCheckPhase.Idle
                    placeBetResult.value = PlaceBetResult.Failed(errorText(body.error))
                }
                else -> {
                    // A failed request, or a reply without a body, shows the generic error.
                    oddsCheckPhase.value = OddsCheckPhase.Error
                    placeBetResult.value = PlaceBetResult.Failed(R.string.error)
                }
            }
        }, ids(), params)
    }

    /**
     * Clears the result once it has been shown. The phase is reset unless a check is still
     * running, so the Checking state of a request in flight is kept.
     */
    fun onPlaceBetResultShown() {
        placeBetResult.value = null
        if (oddsCheckPhase.value != OddsCheckPhase.Checking) oddsCheckPhase.value = OddsCheckPhase.Idle
    }

    fun onBattleResultShown() {
        battleCreateResult.value = null
    }

    /** Multi: the bet stays on the slip and the slip opens. */
    fun openSlip() {
        // Closes the sheet and opens the bets page on its slip tab through the bus. The bet stays
        // on the slip.
        close()
        val params = Bundle()
        params.putSerializable("page", BetsPage.BETSLIP)
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.BETS, params))
    }

    /**
     * Battle: the challenge dialog, in its public form (no model: a model is a private battle's
     * invite), takes the slip's bet and the stake.
     */
    fun createBattle() {
        // Needs at least one bet. The stake is passed to the dialog as an Int.
        if (slip.isEmpty()) return
        close()
        ChallengeCreateDialog.newInstance(null, amount.value.toInt())
            .show(activity.supportFragmentManager, "challenge")
    }

    /** Invite: the user's followers, to pick whom to battle. */
    fun inviteUser() {
        close()
        val params = Bundle()
        // The followers screen opens for the current user's own id from the short profile.
        params.putInt("userId", userService.shortProfile.userModel.id)
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.FOLLOWERS, params))
    }

    /** A bet the server no longer offers is taken off the slip. */
    fun cancelBlockedBet() {
        // Only the first bet, the one the sheet shows, is cancelled. It is removed from the stored
        // list by its grabbed id, then from the slip, and the sheet closes once nothing is left.
        val bet = slip.firstOrNull() ?: return
        betListAppender.removeBet(bet.grabbedBetId)
        slip.remove(bet)
        bets.value = Snapshot(slip.toList())
        if (slip.isEmpty()) close()
    }

    /**
     * Ids in slip order, matching the coefficient array that placeBet builds.
     */
    private fun ids(): LongArray = slip.map { it.grabbedBetId }.toLongArray()

    private fun applyOdds(grabbed: List<GrabbedBetModel>) {
        // If the reply lists an id twice, associateBy keeps the last entry.
        val byId = grabbed.associateBy { it.grabbedBetId }
        for (bet in slip) {
            val fresh = byId[bet.grabbedBetId]
            // A bet missing from the reply is marked deleted and keeps its old coefficient and
            // status.
            if (fresh == null) {
                bet.isDeleted = true
                continue
            }
            val old = bet.bet.grabbedCoeficient
            // The status compares the old coefficient with the new one. For example, 2.10 becoming
            // 1.90 gives DECREASED, and an equal value gives NONE.
            bet.status = when {
                old > fresh.grabbedCoefficient -> BetModel.stat.DECREASED
                old < fresh.grabbedCoefficient -> BetModel.stat.INCREASED
                else -> BetModel.stat.NONE
            }
            bet.bet.grabbedCoeficient = fresh.grabbedCoefficient
            bet.isAvailable = fresh.isAvailable
            // A bet that comes back in a later reply is no longer deleted.
            bet.isDeleted = false
        }
        // Follows the first bet only; an empty slip counts as not available.
        firstBetAvailable.value = slip.firstOrNull()?.isAvailable ?: false
        bets.value = Snapshot(slip.toList())
    }

    /**
     * Any code not listed maps to the generic error text.
     */
    private fun errorText(error: Int): Int = when (error) {
        8 -> R.string.only_one_bet_per_match
        32 -> R.string.not_enough_money
        5 -> R.string.not_enough_tickets
        else -> R.string.error
    }

    /**
     * The slip's BetModels change in place when the odds move, so each emission is a new list that
     * equals only itself; otherwise the StateFlow would drop it as unchanged.
     */
    private class Snapshot(items: List<BetModel>) : List<BetModel> by items {
        /**
         * Identity equality: two Snapshots are never equal, so each one published counts as a new
         * value even when its items are the same.
         */
        override fun equals(other: Any?): Boolean = this === other

        override fun hashCode(): Int = System.identityHashCode(this)
    }
}
