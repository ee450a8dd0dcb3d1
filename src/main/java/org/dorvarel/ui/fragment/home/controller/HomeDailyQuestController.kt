package org.dorvarel.ui.fragment.home.controller

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import org.dorvarel.R
import org.dorvarel.domain.quest.DailyQuestMapper
import org.dorvarel.domain.quest.DailyQuestTask
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.user.ClaimDailyQuestInteractor
import org.dorvarel.model.remote.api.rest.user.GetDailyQuestsInteractor
import org.dorvarel.model.remote.entity.quest.UserClaimDailyQuestResponseDto
import org.dorvarel.model.remote.entity.quest.UserDailyQuestInstanceDto
import org.dorvarel.services.user.UserService

/**
 * Today's daily quests for the home screen and the claims of their rewards. [uiState] holds the
 * quest section; [events] tell errors and, once per quest, that a quest can be claimed. The
 * interactors answer on the main thread.
 */
@Singleton
class HomeDailyQuestController @Inject constructor(
    private val getDailyQuestsInteractor: GetDailyQuestsInteractor,
    private val claimDailyQuestInteractor: ClaimDailyQuestInteractor,
) {
    private val _uiState = MutableStateFlow<HomeDailyQuestUiState>(HomeDailyQuestUiState.Loading)
    val uiState: StateFlow<HomeDailyQuestUiState> = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<HomeDailyQuestEvent>(
        extraBufferCapacity = EVENT_BUFFER,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events: Flow<HomeDailyQuestEvent> = _events.asSharedFlow()

    private val notifiedQuestIds = mutableSetOf<String>()
    private val claimingQuestIds = mutableSetOf<String>()

    private val questsListener =
        BaseCachedSharedInteractor.OnFetchedListener<UserDailyQuestInstanceDto, Unit> { message ->
            when (message.stat) {
                FetchStat.SUCCESS -> show(DailyQuestMapper.toTasks(message.model?.quests))
                FetchStat.NO_AUTH -> _uiState.value = HomeDailyQuestUiState.Hidden
                else -> {
                    // Quests already shown stay; a first load that fails hides the section.
                    if (_uiState.value !is HomeDailyQuestUiState.Visible) {
                        _uiState.value = HomeDailyQuestUiState.Hidden
                    }
                    _events.tryEmit(HomeDailyQuestEvent.ShowError(errorMessage(message.stat)))
                }
            }
        }

    /** Loads today's quests (from the cache while it is fresh). */
    fun refresh() {
        getDailyQuestsInteractor.load(questsListener, Unit)
    }

    /**
     * Claims the quest's reward. On success the quest shows as claimed and the user's progress
     * (the balance) is loaded again through [userService]. A claim already on its way is not sent
     * twice.
     */
    fun claim(questId: String, userService: UserService) {
        if (!claimingQuestIds.add(questId)) return
        publishClaiming()
        claimDailyQuestInteractor.load({ message -> onClaimed(questId, message.stat, message.model, userService) }, questId)
    }

    private fun onClaimed(
        questId: String,
        stat: FetchStat,
        response: UserClaimDailyQuestResponseDto?,
        userService: UserService,
    ) {
        claimingQuestIds.remove(questId)
        if (stat == FetchStat.SUCCESS) {
            val claimed = response?.quest?.let { DailyQuestMapper.toTask(it) }
            val current = _uiState.value
            if (current is HomeDailyQuestUiState.Visible) {
                show(current.tasks.map { task ->
                    if (task.id == questId) claimed ?: task.copy(isClaimed = true) else task
                })
            }
            userService.invalidate(UserService.InfoKind.PROGRESS)
            userService.syncProfile(UserService.InfoKind.PROGRESS)
        } else {
            publishClaiming()
            _events.tryEmit(
                HomeDailyQuestEvent.ShowError(
                    if (stat == FetchStat.NO_CONNECTION) R.string.conection_internet_failed
                    else R.string.home_daily_quests_claim_failed
                )
            )
        }
        // The server's view of today's quests wins over the one kept here.
        getDailyQuestsInteractor.invalidate(Unit)
        refresh()
    }

    private fun show(tasks: List<DailyQuestTask>) {
        if (tasks.isEmpty()) {
            _uiState.value = HomeDailyQuestUiState.Hidden
            return
        }
        _uiState.value = HomeDailyQuestUiState.Visible(
            tasks = tasks,
            progress = DailyQuestMapper.aggregate(tasks),
            claimingQuestIds = claimingQuestIds.toSet(),
        )
        val claimable = tasks.filter { it.isClaimable }.map { it.id }
        // A quest claimed since, or gone, may be told of again when it next becomes claimable.
        notifiedQuestIds.retainAll(claimable.toSet())
        for (id in claimable) {
            if (notifiedQuestIds.add(id)) {
                _events.tryEmit(HomeDailyQuestEvent.ShowClaimableNotification(id))
            }
        }
    }

    private fun publishClaiming() {
        _uiState.update { state ->
            if (state is HomeDailyQuestUiState.Visible) state.copy(claimingQuestIds = claimingQuestIds.toSet()) else state
        }
    }

    private fun errorMessage(stat: FetchStat): Int =
        if (stat == FetchStat.NO_CONNECTION) R.string.conection_internet_failed else R.string.home_daily_quests_load_failed

    private companion object {
        const val EVENT_BUFFER = 8
    }
}
