/*
 * Backs a private league home screen by turning one club id into a set of read-only StateFlows for
 * the club, leaderboard, rounds, current-round matches, payouts, join requests and member history.
 * A call to load stores the id and starts the club, leaderboard, rounds, matches and payouts
 * requests; each has its own listener that writes into its flow. The stored clubId is shared by
 * every later call, including refresh, pick-progress reloads, join-request actions, invite
 * regeneration and member history. initialize must run before any load, because every interactor
 * is a lateinit field that only that injection fills.
 */
package org.dorvarel.ui.fragment.privateleague.controller

import android.content.Context
import android.os.Bundle
import java.io.Serializable
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dorvarel.DorvaRelApp
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.privateleague.ApprovePrivateClubJoinRequestInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubCurrentRoundMatchesInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubJoinRequestsInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubLeaderboardInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubMemberRoundPicksInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubMemberSeasonSummaryInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubPayoutsInteractor
import org.dorvarel.model.remote.api.rest.privateleague.GetPrivateClubRoundsInteractor
import org.dorvarel.model.remote.api.rest.privateleague.PatchPrivateClubInteractor
import org.dorvarel.model.remote.api.rest.privateleague.RejectPrivateClubJoinRequestInteractor
import org.dorvarel.model.remote.entity.privateleague.PatchPrivateClubSettingsRequestDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubCurrentRoundMatchDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubJoinRequestDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubJoinRequestsPageDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubLeaderboardEntryDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubLeaderboardResponseDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubMemberRoundPicksResponseDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubMemberSeasonSummaryDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubPayoutDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto

class PrivateLeagueHomeController @Inject constructor() {

    /**
     * Reading any of these lateinit interactors before initialize has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clubInteractor: GetPrivateClubInteractor

    @Inject
    lateinit var leaderboardInteractor: GetPrivateClubLeaderboardInteractor

    @Inject
    lateinit var roundsInteractor: GetPrivateClubRoundsInteractor

    @Inject
    lateinit var currentMatchesInteractor: GetPrivateClubCurrentRoundMatchesInteractor

    @Inject
    lateinit var patchInteractor: PatchPrivateClubInteractor

    @Inject
    lateinit var joinRequestsInteractor: GetPrivateClubJoinRequestsInteractor

    @Inject
    lateinit var approveInteractor: ApprovePrivateClubJoinRequestInteractor

    @Inject
    lateinit var rejectInteractor: RejectPrivateClubJoinRequestInteractor

    @Inject
    lateinit var payoutsInteractor: GetPrivateClubPayoutsInteractor

    @Inject
    lateinit var memberRoundPicksInteractor: GetPrivateClubMemberRoundPicksInteractor

    @Inject
    lateinit var memberSeasonSummaryInteractor: GetPrivateClubMemberSeasonSummaryInteractor

    /**
     * Each private MutableStateFlow is written only inside this class, and its public twin is the
     * read-only view that observers collect.
     */
    private val _club = MutableStateFlow<PrivateClubDto?>(null)
    val club = _club.asStateFlow()

    private val _leaderboard = MutableStateFlow<List<PrivateClubLeaderboardEntryDto>>(emptyList())
    val leaderboard = _leaderboard.asStateFlow()

    private val _rounds = MutableStateFlow<List<PrivateClubRoundSummaryDto>>(emptyList())
    val rounds = _rounds.asStateFlow()

    private val _currentMatches = MutableStateFlow<List<PrivateClubCurrentRoundMatchDto>>(emptyList())
    val currentMatches = _currentMatches.asStateFlow()

    private val _joinRequests = MutableStateFlow<List<PrivateClubJoinRequestDto>>(emptyList())
    val joinRequests = _joinRequests.asStateFlow()

    private val _payouts = MutableStateFlow<List<PrivateClubPayoutDto>>(emptyList())
    val payouts = _payouts.asStateFlow()

    /**
     * The scope starts at Season, and whichever scope is current decides what
     * loadLeaderboardForScope asks for.
     */
    private val _leaderboardScope =
        MutableStateFlow<PrivateLeagueLeaderboardScope>(PrivateLeagueLeaderboardScope.Season)
    val leaderboardScope = _leaderboardScope.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * Tracks only the leaderboard request, separately from isLoading, so a scope switch can show
     * progress without blanking the whole screen.
     */
    private val _isLeaderboardLoading = MutableStateFlow(false)
    val isLeaderboardLoading = _isLeaderboardLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage = _errorMessage.asStateFlow()

    private val _memberHistory = MutableStateFlow<MemberRoundHistoryUi?>(null)
    val memberHistory = _memberHistory.asStateFlow()

    /**
     * Stays empty until load runs; loadLeaderboardForScope and refreshPickProgress return early
     * while it is blank.
     */
    private var clubId: String = ""

    /**
     * Reset to false by each load and set once clubListener replies; maybeFinishLoading keys the
     * end of the overall loading state on it.
     */
    private var clubReplied = false

    /**
     * Also receives the reply to regenerateInviteToken's patch. On success it replaces the club
     * and then asks for join requests, since admin rights are only known once a club is present. A
     * failure sets errorMessage only when no club is held yet, so a failed refresh keeps the old
     * data on screen. The error text is the status name, or "ERROR" when the holder is null.
     */
    private val clubListener = BaseCachedSharedInteractor.OnFetchedListener<PrivateClubDto, String> { holder ->
        if (holder?.stat?.name == "SUCCESS" && holder.model != null) {
            _club.value = holder.model
            loadJoinRequestsIfAdmin()
        } else if (_club.value == null) {
            _errorMessage.value = holder?.stat?.name ?: "ERROR"
        }
        clubReplied = true
        maybeFinishLoading()
    }

    /**
     * A failed reply keeps the previous items, but the leaderboard loading flag is cleared either
     * way, so the spinner cannot stay stuck.
     */
    private val leaderboardListener =
        BaseCachedSharedInteractor.OnFetchedListener<PrivateClubLeaderboardResponseDto, String> { holder ->
            if (holder?.stat?.name == "SUCCESS" && holder.model != null) {
                _leaderboard.value = holder.model.items
            }
            _isLeaderboardLoading.value = false
            maybeFinishLoading()
        }

    /**
     * When the scope is a specific round, the fresh list is searched for the same id. If that
     * round's data changed, the scope is replaced with the new copy, which also clears the stale
     * values. If the id is missing from the new list, the old scope is kept.
     */
    private val roundsListener =
        BaseCachedSharedInteractor.OnFetchedListener<List<PrivateClubRoundSummaryDto>, String> { holder ->
            if (holder?.stat?.name == "SUCCESS" && holder.model != null) {
                _rounds.value = holder.model
                (_leaderboardScope.value as? PrivateLeagueLeaderboardScope.Round)?.let { scoped ->
                    val refreshedRound = holder.model.firstOrNull { it.id == scoped.round.id }
                    if (refreshedRound != null && refreshedRound != scoped.round) {
                        _leaderboardScope.value = PrivateLeagueLeaderboardScope.Round(refreshedRound)
                    }
                }
            }
            maybeFinishLoading()
        }

    private val matchesListener =
        BaseCachedSharedInteractor.OnFetchedListener<List<PrivateClubCurrentRoundMatchDto>, String> { holder ->
            if (holder?.stat?.name == "SUCCESS" && holder.model != null) {
                _currentMatches.value = holder.model
            }
            maybeFinishLoading()
        }

    /**
     * Throws ClassCastException if the application context is not a DorvaRelApp.
     */
    fun initialize(context: Context) {
        (context.applicationContext as DorvaRelApp).component.inject(this)
    }

    /**
     * The equality check skips a repeat request when the same scope is picked again; Round scopes
     * compare by their round value.
     */
    fun setLeaderboardScope(scope: PrivateLeagueLeaderboardScope) {
        if (_leaderboardScope.value == scope) return
        _leaderboardScope.value = scope
        loadLeaderboardForScope(scope)
    }

    /**
     * The loading flags and errorMessage are reset before any request starts, so a listener that
     * replies at once already sees this load's state. Join requests are not requested here; they
     * follow from clubListener.
     */
    fun load(clubId: String) {
        this.clubId = clubId
        clubReplied = false
        _isLoading.value = true
        _errorMessage.value = null
        clubInteractor.load(clubListener, clubId)
        loadLeaderboardForScope(_leaderboardScope.value)
        roundsInteractor.load(roundsListener, clubId)
        currentMatchesInteractor.load(matchesListener, clubId)
        payoutsInteractor.load(payoutsListener, clubId)
    }

    fun refresh() {
        load(clubId)
    }

    /**
     * Reloads only the two pieces that picks change, the current matches and the leaderboard for
     * the current scope, and leaves the club, rounds and payouts as they are.
     */
    fun refreshPickProgress() {
        if (clubId.isBlank()) return
        currentMatchesInteractor.load(matchesListener, clubId)
        loadLeaderboardForScope(_leaderboardScope.value)
    }

    /**
     * Returns false while no club is loaded; the role is matched without regard to case.
     */
    fun isCurrentUserAdmin(): Boolean {
        return _club.value?.role?.equals("ADMIN", ignoreCase = true) == true
    }

    fun loadJoinRequestsIfAdmin() {
        if (!isCurrentUserAdmin()) return
        joinRequestsInteractor.load(joinRequestsListener, clubId)
    }

    /**
     * The callback ignores its argument, so the invalidation and reload run whatever the outcome.
     * The club, leaderboard and join-request caches are dropped before refresh, so the new data is
     * fetched rather than served from cache.
     */
    fun approveJoinRequest(requestId: String) {
        val params = Bundle().apply {
            putString("clubId", clubId)
            putString("requestId", requestId)
        }
        approveInteractor.load({
            clubInteractor.invalidate(clubId)
            leaderboardInteractor.invalidate()
            joinRequestsInteractor.invalidate(clubId)
            refresh()
            loadJoinRequestsIfAdmin()
        }, Unit, params)
    }

    /**
     * Only the join-request cache is dropped and reloaded here; the club and leaderboard keep
     * their cached values.
     */
    fun rejectJoinRequest(requestId: String) {
        val params = Bundle().apply {
            putString("clubId", clubId)
            putString("requestId", requestId)
        }
        rejectInteractor.load({
            joinRequestsInteractor.invalidate(clubId)
            loadJoinRequestsIfAdmin()
        }, Unit, params)
    }

    /**
     * The patch body travels as a Serializable bundle entry under "patchBody". Its reply goes
     * through clubListener, so the returned club replaces the current one and join requests
     * reload.
     */
    fun regenerateInviteToken() {
        val body = PatchPrivateClubSettingsRequestDto(regenerateInviteToken = true)
        val params = Bundle().apply { putSerializable("patchBody", body as Serializable) }
        patchInteractor.load(clubListener, clubId, params)
    }

    /**
     * An OPEN round wins in list order; otherwise the SCHEDULED round with the earliest start
     * wins, and a null start sorts last. For example, [FINISHED, SCHEDULED at 10, SCHEDULED with
     * no start] yields the one at 10. An empty list, or one with neither status, yields null.
     */
    fun playableRound(rounds: List<PrivateClubRoundSummaryDto> = _rounds.value): PrivateClubRoundSummaryDto? {
        return rounds.firstOrNull { it.status.equals("OPEN", ignoreCase = true) }
            ?: rounds
                .filter { it.status.equals("SCHEDULED", ignoreCase = true) }
                .minByOrNull { it.startsAt?.time ?: Long.MAX_VALUE }
    }

    // Latest already-started round; if none has started yet, the earliest upcoming one.
    fun scoringRound(
        rounds: List<PrivateClubRoundSummaryDto> = _rounds.value,
        now: Date = Date()
    ): PrivateClubRoundSummaryDto? {
        // CANCELLED and DRAFT rounds are dropped; every other status, including finished ones, can
        // still be chosen.
        val usable = rounds.filter {
            !it.status.equals("CANCELLED", ignoreCase = true) &&
                !it.status.equals("DRAFT", ignoreCase = true)
        }
        // Among rounds with a start at or before now, the latest start wins, and the higher index
        // breaks ties. With now=100 and starts 50 (index 1), 90 (index 2) and 150 (index 3), index
        // 2 wins. If none has started, the earliest start is used, here 150. If every start is
        // null, the first usable round is returned.
        return usable
            .filter { it.startsAt?.time != null && it.startsAt.time <= now.time }
            .maxWithOrNull(compareBy({ it.startsAt?.time ?: 0L }, { it.index }))
            ?: usable.minByOrNull { it.startsAt?.time ?: Long.MAX_VALUE }
    }

    /**
     * The same exclusion as scoringRound, ordered by ascending index so the chips follow round
     * order.
     */
    fun roundsForChips(rounds: List<PrivateClubRoundSummaryDto> = _rounds.value): List<PrivateClubRoundSummaryDto> =
        rounds
            .filter {
                !it.status.equals("CANCELLED", ignoreCase = true) &&
                    !it.status.equals("DRAFT", ignoreCase = true)
            }
            .sortedBy { it.index }

    /**
     * An entry with no user id is ignored and a missing name becomes empty. The current scope
     * decides between the season summary and one round's picks.
     */
    fun openMemberRoundHistory(entry: PrivateClubLeaderboardEntryDto) {
        val memberId = entry.user?.id ?: return
        val memberName = entry.user?.name ?: ""
        when (val scope = _leaderboardScope.value) {
            PrivateLeagueLeaderboardScope.Season -> openMemberSeasonSummary(memberId, memberName)
            is PrivateLeagueLeaderboardScope.Round -> openMemberRoundPicks(memberId, memberName, scope.round)
        }
    }

    /**
     * A loading placeholder is published first. When the reply arrives it is applied only if the
     * held history is still this member's season view; after a dismiss, or once another member or
     * a round view has been opened, the stale reply is dropped. Summary rounds are sorted by
     * roundIndex.
     */
    private fun openMemberSeasonSummary(memberId: Long, memberName: String) {
        _memberHistory.value = MemberRoundHistoryUi(
            memberName = memberName,
            memberUserId = memberId,
            round = null,
            isSeasonSummary = true,
            isLoading = true,
            isError = false,
            roundPicks = null,
            seasonSummary = null
        )
        val params = Bundle().apply {
            putString("clubId", clubId)
            putLong("memberUserId", memberId)
        }
        memberSeasonSummaryInteractor.load(
            BaseCachedSharedInteractor.OnFetchedListener<PrivateClubMemberSeasonSummaryDto, Unit> { holder ->
                val loaded = _memberHistory.value
                if (loaded == null || loaded.memberUserId != memberId || !loaded.isSeasonSummary) {
                    return@OnFetchedListener
                }
                if (holder?.stat?.name == "SUCCESS" && holder.model != null) {
                    _memberHistory.value = loaded.copy(
                        isLoading = false,
                        isError = false,
                        seasonSummary = holder.model.copy(
                            rounds = holder.model.rounds.sortedBy { it.roundIndex }
                        )
                    )
                } else {
                    _memberHistory.value = loaded.copy(isLoading = false, isError = true, seasonSummary = null)
                }
            },
            Unit,
            params
        )
    }

    /**
     * This works like openMemberSeasonSummary, but the stale-reply guard also requires the same
     * round id. Picks are sorted by match date, with undated picks last.
     */
    private fun openMemberRoundPicks(memberId: Long, memberName: String, round: PrivateClubRoundSummaryDto) {
        _memberHistory.value = MemberRoundHistoryUi(
            memberName = memberName,
            memberUserId = memberId,
            round = round,
            isSeasonSummary = false,
            isLoading = true,
            isError = false,
            roundPicks = null,
            seasonSummary = null
        )
        val params = Bundle().apply {
            putString("clubId", clubId)
            putString("roundId", round.id)
            putLong("memberUserId", memberId)
        }
        memberRoundPicksInteractor.load(
            BaseCachedSharedInteractor.OnFetchedListener<PrivateClubMemberRoundPicksResponseDto, Unit> { holder ->
                val loaded = _memberHistory.value
                if (loaded == null || loaded.memberUserId != memberId || loaded.isSeasonSummary ||
                    loaded.round?.id != round.id
                ) {
                    return@OnFetchedListener
                }
                if (holder?.stat?.name == "SUCCESS" && holder.model != null) {
                    _memberHistory.value = loaded.copy(
                        isLoading = false,
                        isError = false,
                        roundPicks = holder.model.copy(
                            items = holder.model.items.sortedBy { it.matchDate?.time ?: Long.MAX_VALUE }
                        )
                    )
                } else {
                    _memberHistory.value = loaded.copy(isLoading = false, isError = true, roundPicks = null)
                }
            },
            Unit,
            params
        )
    }

    /**
     * Clearing the value also makes any reply still pending fail its guard, so it cannot reopen
     * the history.
     */
    fun dismissMemberRoundHistory() {
        _memberHistory.value = null
    }

    /**
     * The blank-id check comes before the flag is set, so the flag is not left true when no
     * request is made. Season sends an empty bundle, while Round adds its roundId.
     */
    private fun loadLeaderboardForScope(scope: PrivateLeagueLeaderboardScope) {
        if (clubId.isBlank()) return
        _isLeaderboardLoading.value = true
        val params = Bundle().apply {
            when (scope) {
                PrivateLeagueLeaderboardScope.Season -> Unit
                is PrivateLeagueLeaderboardScope.Round -> putString("roundId", scope.round.id)
            }
        }
        leaderboardInteractor.load(leaderboardListener, clubId, params)
    }

    /**
     * Payout replies never call maybeFinishLoading, so they do not affect isLoading; a failure
     * keeps the previous list.
     */
    private val payoutsListener =
        BaseCachedSharedInteractor.OnFetchedListener<List<PrivateClubPayoutDto>, String> { holder ->
            if (holder?.stat?.name == "SUCCESS" && holder.model != null) {
                _payouts.value = holder.model
            }
        }

    /**
     * A failed reply leaves the previous request list in place.
     */
    private val joinRequestsListener = BaseCachedSharedInteractor.OnFetchedListener<PrivateClubJoinRequestsPageDto, String> { holder ->
        if (holder?.stat?.name == "SUCCESS" && holder.model != null) {
            _joinRequests.value = holder.model.items
        }
    }

    /**
     * This only ever clears the flag. Because errorMessage is set only by clubListener, which also
     * sets clubReplied, the overall loading state in practice ends when the club replies; calls
     * from the other listeners before then do nothing.
     */
    private fun maybeFinishLoading() {
        if (clubReplied || _errorMessage.value != null) {
            _isLoading.value = false
        }
    }
}
