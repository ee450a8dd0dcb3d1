package org.dorvarel.ui.fragment.user

import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.challenges.NewUserAvailableChallengesInteractor
import org.dorvarel.model.remote.api.rest.challenges.NewUserChallengesHistoryInteractor
import org.dorvarel.model.remote.api.rest.challenges.NewUserPrivateChallengesInteractor
import org.dorvarel.model.remote.api.rest.user.V7UserInsightsInteractor
import org.dorvarel.model.remote.entity.challenges.NewUserBattleModel
import org.dorvarel.model.remote.entity.challenges.NewUserBattlesResponseModel
import org.dorvarel.model.remote.entity.challenges.V7UserBattlesHistoryResponseModel
import org.dorvarel.model.remote.entity.user.insights.UserInsightsModel
import org.dorvarel.services.user.UserService

/**
 * State of the signed-in user's own profile: the selected base tab, the available, private and
 * stats (history) battle lists paged from the server, and the user's insights. Opening a battle
 * preview and accepting a battle need a screen, so they are handed to the host through [events].
 */
class UserDetailsController @Inject constructor(
    private val userService: UserService,
    private val availableChallengesInteractor: NewUserAvailableChallengesInteractor,
    private val privateChallengesInteractor: NewUserPrivateChallengesInteractor,
    private val challengesHistoryInteractor: NewUserChallengesHistoryInteractor,
    private val insightsInteractor: V7UserInsightsInteractor,
) {

    sealed class Event {
        data class AcceptBattle(val battleId: Long) : Event()
        data class OpenBattlePreview(val battleId: Long, val allBattleIds: List<Long>) : Event()
    }

    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 8)
    val events: SharedFlow<Event> = _events.asSharedFlow()

    private val _selectedBaseTab = MutableStateFlow(0)
    val selectedBaseTab: StateFlow<Int> = _selectedBaseTab.asStateFlow()

    private val _availableBattles = MutableStateFlow<List<NewUserBattleModel>>(emptyList())
    val availableBattles: StateFlow<List<NewUserBattleModel>> = _availableBattles.asStateFlow()
    private val _hasMoreAvailableBattles = MutableStateFlow(true)
    val hasMoreAvailableBattles: StateFlow<Boolean> = _hasMoreAvailableBattles.asStateFlow()

    private val _privateBattles = MutableStateFlow<List<NewUserBattleModel>>(emptyList())
    val privateBattles: StateFlow<List<NewUserBattleModel>> = _privateBattles.asStateFlow()
    private val _hasMorePrivateBattles = MutableStateFlow(true)
    val hasMorePrivateBattles: StateFlow<Boolean> = _hasMorePrivateBattles.asStateFlow()

    private val _statsBattles = MutableStateFlow<List<NewUserBattleModel>>(emptyList())
    val statsBattles: StateFlow<List<NewUserBattleModel>> = _statsBattles.asStateFlow()
    private val _hasMoreStatsBattles = MutableStateFlow(true)
    val hasMoreStatsBattles: StateFlow<Boolean> = _hasMoreStatsBattles.asStateFlow()

    // True while any battle page is being fetched.
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _userInsights = MutableStateFlow<UserInsightsModel?>(null)
    val userInsights: StateFlow<UserInsightsModel?> = _userInsights.asStateFlow()
    private val _insightsLoadFailed = MutableStateFlow(false)
    val insightsLoadFailed: StateFlow<Boolean> = _insightsLoadFailed.asStateFlow()

    private var loadingAvailable = false
    private var loadingPrivate = false
    private var loadingStats = false
    private var loadingInsights = false

    fun selectBaseTab(index: Int) {
        _selectedBaseTab.value = index
    }

    fun acceptBattle(battleId: Long) {
        _events.tryEmit(Event.AcceptBattle(battleId))
    }

    fun openBattlePreview(battleId: Long, allBattleIds: List<Long>) {
        _events.tryEmit(Event.OpenBattlePreview(battleId, allBattleIds))
    }

    /** Fetches the next page of available battles; with an empty list this loads the first page. */
    fun loadMoreAvailableBattles() {
        if (loadingAvailable || !_hasMoreAvailableBattles.value) return
        loadingAvailable = true
        updateLoading()
        availableChallengesInteractor.load(
            availableListener, 0L, pageArgs(_availableBattles.value.size, AVAILABLE_PAGE_SIZE)
        )
    }

    fun loadMorePrivateBattles() {
        if (loadingPrivate || !_hasMorePrivateBattles.value) return
        loadingPrivate = true
        updateLoading()
        privateChallengesInteractor.load(
            privateListener, 0L, pageArgs(_privateBattles.value.size, PRIVATE_PAGE_SIZE)
        )
    }

    fun loadMoreStatsBattles() {
        if (loadingStats || !_hasMoreStatsBattles.value) return
        loadingStats = true
        updateLoading()
        // participantState 0 asks the history for battles in every state.
        val args = pageArgs(_statsBattles.value.size, STATS_PAGE_SIZE)
        args.putInt("participantState", 0)
        challengesHistoryInteractor.load(statsListener, 0L, args)
    }

    /** Drops the shown insights and the failure mark, then fetches them again. */
    fun reloadInsights() {
        _insightsLoadFailed.value = false
        _userInsights.value = null
        fetchInsights()
    }

    /** Fetches fresh insights while the server is still crunching them, keeping the shown ones. */
    fun pollInsights() {
        val current = _userInsights.value
        if (current != null && !current.isCrunching) return
        fetchInsights()
    }

    private fun fetchInsights() {
        if (loadingInsights) return
        val userId = userService.getShortProfile()?.userModel?.id ?: return
        loadingInsights = true
        // The interactor keeps a response for ten seconds; a retry or a poll wants a fresh one.
        insightsInteractor.invalidate(userId)
        insightsInteractor.load(insightsListener, userId)
    }

    private fun updateLoading() {
        _isLoading.value = loadingAvailable || loadingPrivate || loadingStats
    }

    private fun pageArgs(offset: Int, limit: Int): Bundle {
        val args = Bundle()
        args.putInt("offset", offset)
        args.putInt("limit", limit)
        return args
    }

    // Appends a fetched page and tells whether more pages remain: by totalItems when the server
    // sends it, else by whether the page came back full.
    private fun appendPage(
        list: MutableStateFlow<List<NewUserBattleModel>>,
        hasMore: MutableStateFlow<Boolean>,
        page: List<NewUserBattleModel>,
        totalItems: Int?,
        limit: Int,
    ) {
        val known = list.value.map { it.id }.toSet()
        val merged = list.value + page.filter { it.id !in known }
        list.value = merged
        hasMore.value = if (totalItems != null) merged.size < totalItems && page.isNotEmpty() else page.size >= limit
    }

    // A battle list's page listener: done clears the list's loading mark, and a fetched page
    // (items and totalItems, as page reads them from the model) is appended.
    private fun <M : Any> pageListener(
        list: MutableStateFlow<List<NewUserBattleModel>>,
        hasMore: MutableStateFlow<Boolean>,
        limit: Int,
        page: (M) -> Pair<List<NewUserBattleModel>?, Int?>,
        done: () -> Unit,
    ) = BaseCachedSharedInteractor.OnFetchedListener<M, Long> { message ->
        done()
        val model = message.model
        if (message.stat == FetchStat.SUCCESS && model != null) {
            val (items, totalItems) = page(model)
            appendPage(list, hasMore, items.orEmpty(), totalItems, limit)
        }
        updateLoading()
    }

    private val availableListener = pageListener<NewUserBattlesResponseModel>(
        _availableBattles, _hasMoreAvailableBattles, AVAILABLE_PAGE_SIZE, { it.items to it.totalItems }
    ) { loadingAvailable = false }

    private val privateListener = pageListener<NewUserBattlesResponseModel>(
        _privateBattles, _hasMorePrivateBattles, PRIVATE_PAGE_SIZE, { it.items to it.totalItems }
    ) { loadingPrivate = false }

    private val statsListener = pageListener<V7UserBattlesHistoryResponseModel>(
        _statsBattles, _hasMoreStatsBattles, STATS_PAGE_SIZE, { it.items to it.totalItems }
    ) { loadingStats = false }

    private val insightsListener =
        BaseCachedSharedInteractor.OnFetchedListener<UserInsightsModel, Int> { message ->
            loadingInsights = false
            val model = message.model
            if (message.stat == FetchStat.SUCCESS && model != null) {
                _userInsights.value = model
                _insightsLoadFailed.value = false
            } else if (_userInsights.value == null) {
                // A failed poll keeps the insights already shown.
                _insightsLoadFailed.value = true
            }
        }

    private companion object {
        const val AVAILABLE_PAGE_SIZE = 20
        const val PRIVATE_PAGE_SIZE = 10
        const val STATS_PAGE_SIZE = 20
    }
}
