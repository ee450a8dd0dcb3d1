package org.dorvarel.ui.fragment.home.controller

/** UI state of the home feed teaser strip. */
sealed interface HomeFeedPeekUiState {
    /**
     * These states carry no data, so each is one shared instance.
     */
    data object Hidden : HomeFeedPeekUiState

    data object Loading : HomeFeedPeekUiState

    data object Empty : HomeFeedPeekUiState

    data class Visible(
        val entries: List<HomeFeedPeekEntry>,
    ) : HomeFeedPeekUiState
}
