package org.dorvarel.ui.fragment.home.compose

import org.dorvarel.ui.fragment.home.controller.HomeDailyQuestUiState
import org.dorvarel.ui.fragment.home.controller.HomeFeedPeekUiState

/** Everything the home screen shows, section by section. */
data class HomeUiState(
    val stats: HomeStatsUiState = HomeStatsUiState.Loading,
    val promo: HomePromoUiState = HomePromoUiState.Visible,
    val bonusOfferActive: Boolean = false,
    val activeOffer: String? = null,
    val offerExpirationMs: Long? = null,
    val videoBonus: HomeVideoBonusUiState = HomeVideoBonusUiState(),
    val dailyQuests: HomeDailyQuestUiState = HomeDailyQuestUiState.Loading,
    val liveMatches: HomeLiveMatchesUiState = HomeLiveMatchesUiState.Loading,
    val moreMatches: HomeMoreMatchesUiState = HomeMoreMatchesUiState.Loading,
    val battlesBadgeCount: Int = 0,
    val feedPeek: HomeFeedPeekUiState = HomeFeedPeekUiState.Loading,
) {
    /** The keys of the home list items, in the order the list adds them. */
    internal fun listKeys(): List<String> = buildList {
        if (stats is HomeStatsUiState.Loading || stats is HomeStatsUiState.Visible) add("stats")
        add("promo")
        if (dailyQuests !is HomeDailyQuestUiState.Hidden) add("daily_quests")
        add("quick_play")
        if (liveMatches !is HomeLiveMatchesUiState.Hidden) add("live_arena")
        if (moreMatches !is HomeMoreMatchesUiState.Hidden) add("more_matches")
        add("game_modes")
        add("feed_peek")
        add("bottom_spacer")
    }
}

sealed interface HomeStatsUiState {
    data object Loading : HomeStatsUiState

    data object Hidden : HomeStatsUiState

    /** [winRate] in percent; [globalRank] null while the user has no rank. */
    data class Visible(
        val name: String,
        val photoUrl: String?,
        val balance: Long,
        val winRate: Int,
        val globalRank: Int?,
        val highscore: Long,
    ) : HomeStatsUiState
}

sealed interface HomePromoUiState {
    data object Hidden : HomePromoUiState

    data object Visible : HomePromoUiState
}

/** The video reward tile: [nextAvailableAtMs] is when the next video pays, null when one is ready. */
data class HomeVideoBonusUiState(
    val isAvailable: Boolean = false,
    val nextAvailableAtMs: Long? = null,
)

sealed interface HomeLiveMatchesUiState {
    data object Hidden : HomeLiveMatchesUiState

    data object Loading : HomeLiveMatchesUiState

    data class Visible(
        val matches: List<HomeMatchUi>,
        val isLoadingMore: Boolean = false,
        val hasMore: Boolean = false,
    ) : HomeLiveMatchesUiState
}

sealed interface HomeMoreMatchesUiState {
    data object Hidden : HomeMoreMatchesUiState

    data object Loading : HomeMoreMatchesUiState

    data class Visible(
        val matches: List<HomeMatchUi>,
        val isLoadingMore: Boolean = false,
        val hasMore: Boolean = false,
    ) : HomeMoreMatchesUiState
}

/** One match card: teams, score or start time, and the 1 / X / 2 odds when the match has them. */
data class HomeMatchUi(
    val matchId: Long,
    val isLive: Boolean,
    val leagueName: String,
    val homeName: String,
    val homePhotoUrl: String?,
    val awayName: String,
    val awayPhotoUrl: String?,
    val scoreHome: Int?,
    val scoreAway: Int?,
    val startTime: String,
    val homeOdd: HomeMatchOddUi?,
    val drawOdd: HomeMatchOddUi?,
    val awayOdd: HomeMatchOddUi?,
)

/** One odd of a match card: [betTypeId] tells 1 / X / 2 apart, [betId] is the grabbed bet id. */
data class HomeMatchOddUi(
    val matchId: Long,
    val betId: Long,
    val betTypeId: Int,
    val label: String,
    val coefficient: Double,
    val isAvailable: Boolean,
)
