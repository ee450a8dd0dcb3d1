/*
 * Holds the state of a private league's picks screen in StateFlows and changes it in response to
 * server answers and user taps. load starts the rounds and matches requests together, and each
 * listener marks its step done. Once both have answered, onLoadStepDone fetches the grabbed bets
 * and placed bets of every match for the chosen round. All per-match state lives in one list that
 * updateState replaces on each change. toggleSelection edits a match's pending selections, and
 * submitPending sends them and then reloads that match's placed bets, so load must have produced a
 * round id and matches before either has any effect.
 */
package org.dorvarel.ui.fragment.privateleague.controller

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubCurrentRoundMatchesInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubGrabbedBetsInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubPlacedBetsInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubRoundsInteractor
import org.dorvarel.model.remote.api.rest.privateleague.PlacePrivateClubPicksInteractor
import org.dorvarel.model.remote.api.rest.privateleague.PrivateLeagueParams
import org.dorvarel.model.remote.api.rest.shop.NewSingleShopInteractor
import org.dorvarel.model.remote.entity.privateleague.PlacePrivateClubPickRequestDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubCurrentRoundMatchDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubGrabbedBetDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubGrabbedBetsResponseDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubPlacedBetDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubPlacedBetsResponseDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto
import org.dorvarel.services.analytics.AnalyticsService
import org.dorvarel.services.billing.BillingService
import org.dorvarel.services.offer.VideoRewardService
import org.dorvarel.services.user.UserService

/**
 * Stored in a match's error when a new pick group would pass the match's cap; toggleSelection and
 * notifyMaxPicksReached set it.
 */
private const val ERROR_MAX_PICKS = "MAX_PICKS"

/**
 * Drives the picks screen of a private league: the playable round, one MatchPickUiState per match
 * of the current round (grabbed bets, placed bets, pending selections) and the placing of picks.
 */
class PrivateLeaguePicksController @Inject constructor() {

    /**
     * The fields are lateinit, so reaching an interactor before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var roundsInteractor: GetPrivateClubRoundsInteractor

    @Inject
    lateinit var matchesInteractor: GetPrivateClubCurrentRoundMatchesInteractor

    @Inject
    lateinit var grabbedInteractor: GetPrivateClubGrabbedBetsInteractor

    @Inject
    lateinit var placedInteractor: GetPrivateClubPlacedBetsInteractor

    @Inject
    lateinit var placeInteractor: PlacePrivateClubPicksInteractor

    @Inject
    lateinit var billingService: BillingService

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var singleShopInteractor: NewSingleShopInteractor

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var videoRewardService: VideoRewardService

    /**
     * Set by playableRound from the last successful rounds answer; its id scopes every bet load
     * and placement. A failed rounds answer leaves the earlier value.
     */
    private val _round = MutableStateFlow<PrivateClubRoundSummaryDto?>(null)
    val round: StateFlow<PrivateClubRoundSummaryDto?> = _round.asStateFlow()

    /**
     * Holds one entry per distinct matchId, and each change assigns a new list rather than
     * mutating this one.
     */
    private val _matchStates = MutableStateFlow<List<MatchPickUiState>>(emptyList())
    val matchStates: StateFlow<List<MatchPickUiState>> = _matchStates.asStateFlow()

    /**
     * True from a load with a non-blank club id until both the rounds and the matches have
     * answered, whether they succeeded or failed.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * True only when the chosen round's status is OPEN, ignoring case; a null round gives false.
     * toggleSelection refuses changes while it is false.
     */
    private val _isRoundOpen = MutableStateFlow(false)
    val isRoundOpen: StateFlow<Boolean> = _isRoundOpen.asStateFlow()

    /**
     * Holds the id from the latest load, even a blank one; matchParams and the placement request
     * read it at call time.
     */
    private var clubId: String = ""
    /**
     * Held between bind and unbind; unbind clears it so no finished activity stays referenced.
     */
    private var activity: Activity? = null
    /**
     * These two flags are reset by load and set by their listeners; onLoadStepDone waits until
     * both are true.
     */
    private var roundsLoaded = false
    private var matchesLoaded = false

    /**
     * The injected fields are set by the factory, so nothing is left to set up here.
     */
    fun initialize(context: Context) {
    }

    fun bind(activity: Activity) {
        this.activity = activity
    }

    fun unbind() {
        activity = null
    }

    fun load(clubId: String) {
        this.clubId = clubId
        // A blank id is stored but starts no request, and the loading state and flags keep their
        // values.
        if (clubId.isBlank()) return
        _isLoading.value = true
        roundsLoaded = false
        matchesLoaded = false
        // Both requests run together and may answer in either order, which is why each listener
        // only marks its own flag.
        roundsInteractor.load(roundsListener, clubId)
        matchesInteractor.load(matchesListener, clubId)
    }

    /**
     * True if any match holds at least one selection that has not been submitted.
     */
    fun hasPendingSelections(): Boolean = _matchStates.value.any { it.pendingSelections.isNotEmpty() }

    fun clearAllPendingSelections() {
        // Also clears each match's error, such as a leftover MAX_PICKS.
        _matchStates.value = _matchStates.value.map { it.copy(pendingSelections = emptyMap(), error = null) }
    }

    /**
     * Picks the bet for its group, replaces the group's earlier pending bet, or drops it when the
     * same bet is tapped again. A new group beyond the match's pick cap sets the MAX_PICKS error.
     */
    fun toggleSelection(matchId: Long, groupId: Long, bet: PrivateClubGrabbedBetDto) {
        // A match that is not in the list is ignored.
        val state = stateOf(matchId) ?: return
        // No changes while the round is closed or while this match's placement is in flight.
        if (!_isRoundOpen.value || state.isPlacing) return
        // Unavailable bets and non-positive ids never become pending, so only real grabbed bet ids
        // reach the request.
        if (!bet.isAvailable || bet.grabbedBetId <= 0L) return
        // A group that already has a placed bet cannot take another pick.
        if (state.placedBets.any { it.betTypeGroupId == groupId }) return
        val pending = state.pendingSelections
        val current = pending[groupId]
        // Replacing within a group comes before the cap check, so swapping a bet never trips it.
        // For example, with a cap of 2, one placed bet and one pending bet in group 5, a tap in
        // group 7 gives 1 + 1 >= 2, sets MAX_PICKS and leaves pending unchanged. Another bet in
        // group 5 replaces the pending one.
        val updated = when {
            current?.grabbedBetId == bet.grabbedBetId -> pending - groupId
            current != null -> pending + (groupId to bet)
            // maxPicks returns the server count when it is positive, so a count of 3 allows three
            // picks and a count of 0 allows two.
            state.placedBets.size + pending.size >= maxPicks(state.match) -> {
                updateState(matchId) { it.copy(error = ERROR_MAX_PICKS) }
                return
            }
            else -> pending + (groupId to bet)
        }
        updateState(matchId) { it.copy(pendingSelections = updated, error = null) }
    }

    /**
     * Shows the cap error without changing the selection, and pending selections are left alone.
     */
    fun notifyMaxPicksReached(matchId: Long) {
        updateState(matchId) { it.copy(error = ERROR_MAX_PICKS) }
    }

    /**
     * Places the pending bets of one match in a single request. On success they join the placed
     * bets and the pending selections clear; on failure they stay and the error holds the reason.
     */
    fun submitPending(matchId: Long) {
        val state = stateOf(matchId) ?: return
        val roundId = _round.value?.id
        // Nothing is sent while a placement is running, while nothing is pending, or before a
        // round with an id is known.
        if (state.isPlacing || state.pendingSelections.isEmpty() || roundId.isNullOrEmpty()) return
        // One grabbed bet id per group goes into a single request for this match and round.
        val body = PlacePrivateClubPickRequestDto(
            roundId = roundId,
            matchId = matchId,
            grabbedBetIds = ArrayList(state.pendingSelections.values.map { it.grabbedBetId })
        )
        // isPlacing is set before sending, so repeat submits and toggles for this match are
        // refused until the answer arrives.
        updateState(matchId) { it.copy(isPlacing = true, error = null) }
        val params = Bundle().apply { putSerializable(PrivateLeagueParams.PLACE_BODY, body) }
        placeInteractor.load(
            BaseCachedSharedInteractor.OnFetchedListener<List<PrivateClubPlacedBetDto>, String> { message ->
                if (message?.stat?.name == "SUCCESS" && message.model != null) {
                    // The server's returned bets are appended right away, and the refreshed list
                    // from loadPlaced later replaces them.
                    updateState(matchId) {
                        it.copy(
                            placedBets = it.placedBets + message.model,
                            pendingSelections = emptyMap(),
                            isPlacing = false,
                            error = null
                        )
                    }
                    // The placed bets cached from the screen's load predate these picks.
                    placedInteractor.invalidate()
                    // The cache is cleared first so this reload fetches the placed bets again.
                    loadPlaced(matchId, roundId)
                } else {
                    // On failure the pending selections stay for a retry. The stat name, or ERROR
                    // when there is no message, becomes the error that localizePlaceBetError turns
                    // into text.
                    updateState(matchId) { it.copy(isPlacing = false, error = message?.stat?.name ?: "ERROR") }
                }
            },
            clubId,
            params
        )
    }

    private val roundsListener =
        BaseCachedSharedInteractor.OnFetchedListener<List<PrivateClubRoundSummaryDto>, String> { message ->
            if (message?.stat?.name == "SUCCESS" && message.model != null) {
                // Chooses an OPEN round first. Otherwise it takes the SCHEDULED round with the
                // earliest startsAt, where an undated round counts as Long.MAX_VALUE. With neither
                // kind of round the result is null.
                val round = playableRound(message.model)
                _round.value = round
                _isRoundOpen.value = round?.status.equals("OPEN", ignoreCase = true)
            }
            // The flag is set even on failure, so loading still ends.
            roundsLoaded = true
            onLoadStepDone()
        }

    private val matchesListener =
        BaseCachedSharedInteractor.OnFetchedListener<List<PrivateClubCurrentRoundMatchDto>, String> { message ->
            if (message?.stat?.name == "SUCCESS" && message.model != null) {
                // Pending selections and loaded bets of a match survive a reload of the list.
                val previous = _matchStates.value.associateBy { it.match.matchId }
                // Duplicate match ids collapse to the first one. A known match keeps its
                // selections, bets and flags and gets fresh match data, while a match missing from
                // the answer is dropped. For example, old [A with pending] and new [A, A, B] give
                // [A with pending kept, B fresh].
                _matchStates.value = message.model
                    .distinctBy { it.matchId }
                    .map { match -> previous[match.matchId]?.copy(match = match) ?: MatchPickUiState(match = match) }
            }
            matchesLoaded = true
            onLoadStepDone()
        }

    /**
     * Once both the rounds and the matches have answered, the bets of every match are fetched for
     * the chosen round.
     */
    private fun onLoadStepDone() {
        // Returns until both flags are true, so whichever listener answers second carries on past
        // this point.
        if (!roundsLoaded || !matchesLoaded) return
        _isLoading.value = false
        val roundId = _round.value?.id
        // With no playable round no bets are fetched, although loading has already ended.
        if (roundId.isNullOrEmpty()) return
        // Two requests go out per match, so three matches make six requests in total.
        _matchStates.value.forEach { state ->
            loadGrabbed(state.match.matchId, roundId)
            loadPlaced(state.match.matchId, roundId)
        }
    }

    private fun loadGrabbed(matchId: Long, roundId: String) {
        // The flag is set before the request and cleared on both success and failure.
        updateState(matchId) { it.copy(isLoadingGrabbed = true) }
        grabbedInteractor.load(
            BaseCachedSharedInteractor.OnFetchedListener<PrivateClubGrabbedBetsResponseDto, Unit> { message ->
                updateState(matchId) {
                    if (message?.stat?.name == "SUCCESS" && message.model != null) {
                        // Only a successful answer replaces the sections; on failure the earlier
                        // sections stay.
                        it.copy(grabbedSections = message.model, isLoadingGrabbed = false)
                    } else {
                        it.copy(isLoadingGrabbed = false)
                    }
                }
            },
            Unit,
            matchParams(matchId, roundId)
        )
    }

    private fun loadPlaced(matchId: Long, roundId: String) {
        // Failure changes nothing. Success replaces the whole placed list with the server's, which
        // also overwrites the local append made by submitPending.
        placedInteractor.load(
            BaseCachedSharedInteractor.OnFetchedListener<PrivateClubPlacedBetsResponseDto, Unit> { message ->
                if (message?.stat?.name == "SUCCESS" && message.model != null) {
                    updateState(matchId) { it.copy(placedBets = message.model.placedBets) }
                }
            },
            Unit,
            matchParams(matchId, roundId)
        )
    }

    /**
     * Every bet request is keyed by club, round and match, and the club is the one from the latest
     * load.
     */
    private fun matchParams(matchId: Long, roundId: String) = Bundle().apply {
        putString(PrivateLeagueParams.CLUB_ID, clubId)
        putString(PrivateLeagueParams.ROUND_ID, roundId)
        putLong(PrivateLeagueParams.MATCH_ID, matchId)
    }

    /**
     * Returns null for an unknown match, which makes the callers return early.
     */
    private fun stateOf(matchId: Long): MatchPickUiState? =
        _matchStates.value.firstOrNull { it.match.matchId == matchId }

    private fun updateState(matchId: Long, change: (MatchPickUiState) -> MatchPickUiState) {
        // An unknown id yields a list equal to the current one, and StateFlow does not emit an
        // equal value as a change.
        _matchStates.value = _matchStates.value.map { if (it.match.matchId == matchId) change(it) else it }
    }

    /**
     * The same cap the cards show: a zero or negative count from the server means two picks.
     */
    private fun maxPicks(match: PrivateClubCurrentRoundMatchDto): Int =
        match.maxBetsAllowedCount.takeIf { it > 0 } ?: 2

    /**
     * An OPEN round first, else the SCHEDULED round that starts earliest, as on the league home.
     */
    private fun playableRound(rounds: List<PrivateClubRoundSummaryDto>): PrivateClubRoundSummaryDto? =
        rounds.firstOrNull { it.status.equals("OPEN", ignoreCase = true) }
            ?: rounds
                .filter { it.status.equals("SCHEDULED", ignoreCase = true) }
                .minByOrNull { it.startsAt?.time ?: Long.MAX_VALUE }
}
