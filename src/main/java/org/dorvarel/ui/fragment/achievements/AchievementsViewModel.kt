package org.dorvarel.ui.fragment.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.dorvarel.domain.achievement.AchievementsRepository
import org.dorvarel.domain.achievement.AchievementsResult

/**
 * Owns the Trophy Room flow. Exposes a single
 * [uiState] (loading / content / error).
 */
class AchievementsViewModel(
    private val repository: AchievementsRepository,
    private val userIdProvider: () -> Int,
) : ViewModel() {

    private val _uiState = MutableStateFlow<AchievementsUiState>(AchievementsUiState.Loading)
    val uiState: StateFlow<AchievementsUiState> = _uiState.asStateFlow()

    private var loadJob: Job? = null

    init {
        load()
    }

    /** Reloads the trophy room. */
    fun refresh() = load()

    private fun load() {
        // Cancel the previous load so its late result does not overwrite the newer request.
        loadJob?.cancel()
        // Only show the loader when there is no content yet; keep existing
        // content on screen while re-fetching.
        _uiState.update { current ->
            if (current is AchievementsUiState.Content) current.copy(isRefreshing = true)
            else AchievementsUiState.Loading
        }
        loadJob = viewModelScope.launch {
            // userIdProvider is read on every load, so a refresh always uses the current id.
            val result = repository.getTrophyRoom(userIdProvider(), true)
            // The result is reduced against the state when it arrives, not when the load started,
            // so the keep-or-replace choice matches what is shown now.
            _uiState.update { current -> current.reduce(result) }
        }
    }

    /**
     * Success always builds fresh Content, which clears isRefreshing through its default. A
     * failure with existing Content only clears the flag.
     */
    private fun AchievementsUiState.reduce(result: AchievementsResult): AchievementsUiState =
        when (result) {
            is AchievementsResult.Success ->
                AchievementsUiState.Content(result.trophyRoom)
            else -> {
                // A failed refresh keeps the content already on screen; an
                // error screen only replaces it when there is nothing to show.
                if (this is AchievementsUiState.Content) {
                    copy(isRefreshing = false)
                } else {
                    AchievementsUiState.Error(
                        if (result is AchievementsResult.NoConnection) {
                            AchievementsErrorReason.NO_CONNECTION
                        } else {
                            AchievementsErrorReason.GENERIC
                        },
                    )
                }
            }
        }

    class Factory(
        private val repository: AchievementsRepository,
        private val userIdProvider: () -> Int,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other ViewModel class throws IllegalArgumentException, so the unchecked cast
            // below only runs for supertypes of AchievementsViewModel.
            require(modelClass.isAssignableFrom(AchievementsViewModel::class.java))
            return AchievementsViewModel(repository, userIdProvider) as T
        }
    }
}
