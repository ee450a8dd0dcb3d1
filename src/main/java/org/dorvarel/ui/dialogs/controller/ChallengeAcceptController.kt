/*
 * Holds the battle screen's state as StateFlows that ChallengeAcceptScreen reads; network
 * listeners fill them. Calls run in order: load starts the fetch and registers with the video
 * reward service, attach shows the screen, selectBet and then acceptChallenge or createChallenge
 * send the request, and release unregisters. With a battle id, the battle is fetched first and the
 * details of its first match follow. Without one, only the match details are fetched. Each request
 * turns isLoading on and its listener turns it off, except that a successful battle fetch leaves
 * it on until the match details arrive.
 */
package org.dorvarel.ui.dialogs.controller

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dorvarel.R
import org.dorvarel.bus.ChallengesChangedMessage
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.challenge.ChallengeInfoInteractor
import org.dorvarel.model.remote.api.rest.energy.ACCEPT
import org.dorvarel.model.remote.api.rest.energy.EnergyChallengeActInteractor
import org.dorvarel.model.remote.api.rest.energy.EnergyCreatePublicChallengeInteractor
import org.dorvarel.model.remote.api.rest.energy.GRABBED_BET_ID_KEY
import org.dorvarel.model.remote.api.rest.energy.STATE_KEY
import org.dorvarel.model.remote.api.rest.matches.details.MatchesDetailsRequestInteractor
import org.dorvarel.model.remote.entity.challenge.ChallengeDataModel
import org.dorvarel.model.remote.entity.challenge.ChallengeSingleResponseModel
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel
import org.dorvarel.model.remote.request.CreateChallengeModel
import org.dorvarel.services.offer.PromoService
import org.dorvarel.services.offer.VideoRewardService
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.dialogs.compose.ChallengeAcceptScreen
import org.dorvarel.ui.dialogs.events.ChallengeAcceptedOrCreatedEvent
import org.dorvarel.ui.fragment.bets.BetsController
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel
import org.greenrobot.eventbus.EventBus

/**
 * State of the compose battle screen (ChallengeAcceptScreen): with a [challengeId] the viewer joins
 * that battle with a bet of its match, without one a new battle is made on a bet of [matchId],
 * open to anyone or to the invited [userId]. Joining and creating are paid with betcoins and one
 * energy; a done battle is posted as ChallengeAcceptedOrCreatedEvent.
 */
class ChallengeAcceptController @Inject constructor(
    private val context: Context,
    val userServiceP: UserService,
    private val challengeInfoInteractor: ChallengeInfoInteractor,
    private val matchesDetailsRequestInteractor: MatchesDetailsRequestInteractor,
    private val challengeActInteractor: EnergyChallengeActInteractor,
    private val createChallengeInteractor: EnergyCreatePublicChallengeInteractor,
    private val videoRewardService: VideoRewardService,
) : VideoRewardService.VideoRewardServiceClient {

    /**
     * Set only by load; null means the screen creates a new battle instead of joining one.
     */
    var challengeId: Long? = null
        private set
    /**
     * Set by load, then replaced by the battle's first match once a joined battle has loaded.
     */
    private var matchId: Int = 0

    /** The opponent: the battle's creator, or the user invited to a new battle. */
    private val _userId = MutableStateFlow<Long?>(null)
    val userId: StateFlow<Long?> = _userId.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private val _matchDetails = MutableStateFlow<MatchDetailsModel?>(null)
    val matchDetails: StateFlow<MatchDetailsModel?> = _matchDetails.asStateFlow()
    private val _challenge = MutableStateFlow<ChallengeDataModel?>(null)
    val challenge: StateFlow<ChallengeDataModel?> = _challenge.asStateFlow()
    private val _selectedBet = MutableStateFlow<MatchDetailsBetDataModel?>(null)
    val selectedBet: StateFlow<MatchDetailsBetDataModel?> = _selectedBet.asStateFlow()
    private val _secondUserPhoto = MutableStateFlow<String?>(null)
    val secondUserPhoto: StateFlow<String?> = _secondUserPhoto.asStateFlow()
    /**
     * True only when the fetched battle's creator is the viewer; it stays false when a new battle
     * is being created.
     */
    private val _isUserCreator = MutableStateFlow(false)
    val isUserCreator: StateFlow<Boolean> = _isUserCreator.asStateFlow()
    private val _isVideoRewardAvailable = MutableStateFlow(false)
    val isVideoRewardAvailable: StateFlow<Boolean> = _isVideoRewardAvailable.asStateFlow()
    private val _videoRewardAmount = MutableStateFlow(0L)
    val videoRewardAmount: StateFlow<Long> = _videoRewardAmount.asStateFlow()

    /**
     * Falls back to 0 when the profile has no id.
     */
    private fun myId(): Int = userServiceP.shortProfile.userModel.id ?: 0

    /** Joins battle [challengeId] (its match comes with it), or prepares a new battle on [matchId]. */
    fun load(challengeId: Long?, matchId: Int, userId: Long?, userPhoto: String?) {
        this.challengeId = challengeId
        this.matchId = matchId
        _userId.value = userId
        _secondUserPhoto.value = userPhoto
        _isLoading.value = true
        // Registers before any fetch so that reward info can arrive through
        // onVideoRewardInfoUpdated. release must later unregister with the same placement and
        // reference.
        videoRewardService.connectClient(PLACEMENT, REFERENCE, this)
        // Long.toInt keeps only the low 32 bits, so this depends on battle ids fitting in an Int.
        // The match fetch follows from challengeListener.
        if (challengeId != null) challengeInfoInteractor.load(challengeListener, challengeId.toInt())
        else matchesDetailsRequestInteractor.load(matchListener, matchId)
    }

    fun release() {
        // The counterpart of connectClient in load; without it, this controller stays registered
        // as a client.
        videoRewardService.disconnectClient(PLACEMENT, REFERENCE)
    }

    /** Hosts the screen in [view]; [onDismiss] closes the host. */
    fun attach(view: ComposeView, betsController: BetsController, onDismiss: Runnable) {
        // The screen gets the controller itself and collects its flows. The Runnable is wrapped in
        // a Kotlin lambda to fit the screen's callback type.
        view.setContent { ChallengeAcceptScreen(controller = this, betsController = betsController, onDismiss = { onDismiss.run() }) }
    }

    fun selectBet(bet: MatchDetailsBetDataModel) {
        // A bet that is not available is ignored without a message, and the previous selection
        // stays.
        if (bet.isAvailable) _selectedBet.value = bet
    }

    fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Joins the battle with the selected bet; its stake and fee come from the battle, not [amount]. */
    fun acceptChallenge(amount: Long) {
        // With no battle loaded yet, the call does nothing and shows nothing.
        val battle = _challenge.value ?: return
        val bet = _selectedBet.value ?: return showMessage(context.getString(R.string.select_bet_to_accept))
        // The cost is the battle's accept money plus its entry fee. For example, 500 plus 50 needs
        // a balance of at least 550, as well as enough energy.
        if (!canPay(battle.moneyAccept + battle.enterFee)) return
        _isLoading.value = true
        val args = Bundle()
        args.putString(STATE_KEY, ACCEPT)
        args.putInt(GRABBED_BET_ID_KEY, bet.grabbedBetId.toInt())
        // The result arrives in acceptListener, which clears isLoading.
        challengeActInteractor.load(acceptListener, battle.id, args)
    }

    /** A new battle of [amount] on the selected bet, private when an opponent is chosen. */
    fun createChallenge(amount: Long) {
        val bet = _selectedBet.value ?: return showMessage(context.getString(R.string.select_bet_to_accept))
        if (!canPay(amount)) return
        val opponent = _userId.value
        val match = _matchDetails.value?.matchInfo?.match
        // The battle is public whenever there is no opponent or the match details have not loaded.
        // A private battle needs the match to build its BetModel. For example, with an invited
        // user but failed match details, a public battle is created.
        val request = if (opponent == null || match == null) CreateChallengeModel.createPublicChallenge(bet.grabbedBetId, amount)
        else CreateChallengeModel.createPrivateChallenge(opponent.toInt(), BetModel(bet, match, null))
        // The stake is set after either request is built, so both kinds carry the same amount.
        request.moneyPlaced = amount
        _isLoading.value = true
        createChallengeInteractor.load(createListener, request)
    }

    fun onVideoRewardButtonClicked() {
        // Redeems the amount last reported by onVideoRewardInfoUpdated, which is 0 until the first
        // report.
        videoRewardService.redeemReward(PLACEMENT, _videoRewardAmount.value, REFERENCE)
    }

    override fun onVideoRewardRequestProcessed(result: VideoRewardService.RewardedVideoResult, amount: Long) {
        // Only a successful video triggers a progress sync, so the balance refreshes after a
        // reward.
        if (result == VideoRewardService.RewardedVideoResult.SUCCESS) userServiceP.syncProfile(UserService.InfoKind.PROGRESS)
    }

    override fun onVideoRewardInfoUpdated(available: Boolean, amount: Long) {
        _isVideoRewardAvailable.value = available
        _videoRewardAmount.value = amount
    }

    /** Energy comes first, then the balance, as in FinalAcceptChallengeDialog. */
    private fun canPay(cost: Long): Boolean {
        // The else branch returns true from canPay straight away; either failing branch gives the
        // id of the message to show. For example, with enough energy, a balance of 300 and a cost
        // of 550, not_enough_money is shown.
        val message = when {
            !userServiceP.checkIfEnoughEnergy() -> R.string.not_enough_energy
            userServiceP.shortProfile.userProgressModel.moneyBalance < cost -> R.string.not_enough_money
            else -> return true
        }
        showMessage(context.getString(message))
        return false
    }

    private fun done(id: Long?) {
        // The cached progress and challenges are invalidated before the sync, so fresh data
        // replaces them. After that, a general change message and the event carrying the battle id
        // are posted.
        userServiceP.invalidate(UserService.InfoKind.PROGRESS, UserService.InfoKind.CHALLENGES)
        userServiceP.syncProfile(UserService.InfoKind.PROGRESS, UserService.InfoKind.CHALLENGES)
        EventBus.getDefault().post(ChallengesChangedMessage())
        EventBus.getDefault().post(ChallengeAcceptedOrCreatedEvent(id))
    }

    private val challengeListener =
        BaseCachedSharedInteractor.OnFetchedListener<ChallengeSingleResponseModel, Int> { message ->
            val battle = message.model?.challenge
            // Either failure ends loading and shows the generic error; challenge and matchDetails
            // stay as they were.
            if (message.stat != FetchStat.SUCCESS || battle == null) {
                _isLoading.value = false
                return@OnFetchedListener showMessage(context.getString(R.string.error_occured))
            }
            _challenge.value = battle
            // The battle's creator becomes the opponent and replaces the user id and photo that
            // were passed to load.
            _userId.value = battle.firstUser.id.toLong()
            _secondUserPhoto.value = battle.firstUser.photoUrl
            _isUserCreator.value = battle.firstUser.id == myId()
            // Only the first match is used, so a battle must have at least one match.
            matchId = battle.matches[0].id
            matchesDetailsRequestInteractor.load(matchListener, matchId)
        }

    private val matchListener =
        BaseCachedSharedInteractor.OnFetchedListener<MatchDetailsModel, Int> { message ->
            _isLoading.value = false
            // On failure, the previous matchDetails value is kept.
            if (message.stat == FetchStat.SUCCESS) _matchDetails.value = message.model
            else showMessage(context.getString(R.string.error_occured))
        }

    private val acceptListener = BaseCachedSharedInteractor.OnFetchedListener<String, Int> { message ->
        _isLoading.value = false
        if (message.stat != FetchStat.SUCCESS) showMessage(context.getString(R.string.error_occured))
        else done(message.id.toLong())
    }

    private val createListener =
        BaseCachedSharedInteractor.OnFetchedListener<ChallengeSingleResponseModel, CreateChallengeModel> { message ->
            _isLoading.value = false
            val battle = message.model?.challenge
            if (message.stat != FetchStat.SUCCESS || battle == null) showMessage(context.getString(R.string.error_occured))
            else done(battle.id.toLong())
        }

    private companion object {
        /**
         * Placement and reference identify this client to the video reward service in connect,
         * disconnect and redeem, so they must match across those calls.
         */
        val PLACEMENT = PromoService.PromoPlacement.BATTLE_STARTED_CLOSED
        const val REFERENCE = "challenge_accept"
    }
}
