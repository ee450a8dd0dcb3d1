/*
 * Describes the match-details tab buttons as a closed set of variants. Each variant turns its
 * click callback, enabled flag and selection flag into a BaseButtonMatchUIItem with its own fixed
 * selected and unselected icons and label. The sealed base holds that item in
 * baseButtonMatchUIItem, so a renderer reads one shape while a `when` can still tell the tabs
 * apart. The item is built in the constructor, so a changed flag needs a new instance, for example
 * through copy.
 */
package org.dorvarel.ui.fragment.matches.details.compose.basetabs

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.ui.fragment.matches.details.compose.butons.base.BaseButtonMatchUIItem

/**
 * The id parameter here is not stored as a property. The id that callers can read is the one each
 * subclass declares. Because the subclasses are data classes, onClick takes part in equals, so
 * tabs with equal flags but different lambda instances compare unequal.
 */
sealed class MatchDetailsButtonTabs (
    val baseButtonMatchUIItem: BaseButtonMatchUIItem,
    id: Int
        ) {
    /**
     * Only this variant lets the caller replace the label through labelRes, which defaults to the
     * bet groups string. Here and in every variant, isActive is passed on as isEnabled.
     */
    data class MatchTabBetGroups(
        val onClick: () -> Unit,
        val isActive: Boolean,
        val isSelected: Boolean,
        val id: Int,
        val labelRes : Int = R.string.bet_groups,

        ) : MatchDetailsButtonTabs(
        BaseButtonMatchUIItem(
            iconId = R.drawable.list_icon_selected,
            iconUnSelectedId = R.drawable.list_icon_unselected,
            isSelected = isSelected,
            labelId = labelRes,
            onClick = onClick,
            isEnabled = isActive
        ),
        id
    )

    data class MatchTabBattles(
        val onClick: () -> Unit,
        val isActive: Boolean,
        val isSelected: Boolean,
        val id: Int,

        ) : MatchDetailsButtonTabs(
        BaseButtonMatchUIItem(
            iconId = R.drawable.battles_icon_new_selected,
            iconUnSelectedId = R.drawable.battles_icon_new_unselected,
            isSelected = isSelected,
            labelId = R.string.battles,
            onClick = onClick,
            isEnabled = isActive
        ),
        id
    )

    data class MatchTabStatistics(
        val onClick: () -> Unit,
        val isActive: Boolean,
        val isSelected: Boolean,
        val id: Int,
    ) : MatchDetailsButtonTabs(
        BaseButtonMatchUIItem(
            iconId = R.drawable.statistics_icon_new_selected,
            iconUnSelectedId = R.drawable.statistics_icon_new_unselected,
            isSelected = isSelected,
            labelId = R.string.statistics,
            onClick = onClick,
            isEnabled = isActive
        ),
        id
    )

    data class MatchTabQuiz(
        val onClick: () -> Unit,
        val isActive: Boolean,
        val isSelected: Boolean,
        val id: Int,
    ) : MatchDetailsButtonTabs(
        BaseButtonMatchUIItem(
            iconId = R.drawable.puzzle_icon_new_selected,
            iconUnSelectedId = R.drawable.puzzle_icon_new_unselected,
            isSelected = isSelected,
            labelId = R.string.quiz,
            onClick = onClick,
            isEnabled = isActive
        ),
        id
    )

    data class MatchTabMyBets(
        val onClick: () -> Unit,
        val isActive: Boolean,
        val isSelected: Boolean,
        val id: Int,
    ) : MatchDetailsButtonTabs(
        BaseButtonMatchUIItem(
            iconId = R.drawable.star_favorite_selected,
            iconUnSelectedId = R.drawable.star_favorite_unselected,
            isSelected = isSelected,
            labelId = R.string.drawer_my_bets,
            onClick = onClick,
            isEnabled = isActive
        ),
        id
    )

    /**
     * Only this variant sets an alignment of TopEnd and a paddingTop of -6 dp on its item. The
     * other variants keep BaseButtonMatchUIItem's own defaults for both.
     */
    data class MatchTabComments(
        val onClick: () -> Unit,
        val isActive: Boolean,
        val isSelected: Boolean,
        val id: Int,
    ) : MatchDetailsButtonTabs(
        BaseButtonMatchUIItem(
            iconId = R.drawable.comments_icon_new_selected,
            iconUnSelectedId = R.drawable.comments_icon_new_unselected,
            isSelected = isSelected,
            labelId = R.string.coments,
            onClick = onClick,
            isEnabled = isActive,
            alignment = Alignment.TopEnd,
            paddingTop = (-6).dp,
        ),
        id
    )
}
