/*
 * Renders the expanded pick chip inside an AnimatedVisibility block. The constructor captures the
 * pick's display data and a shared expanded flag. invoke draws a full-width BattlePickChipBody
 * with a shadow tinted by the highlight style. A tap writes false into that shared MutableState,
 * so any composable reading the same state recomposes and collapses the chip. Nothing here sets
 * the flag back to true.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.BattleBetHighlightStyle

/** Содержимое AnimatedVisibility раскрытого pick-чипа; нажатие сворачивает чип. */
internal class BattlePickChipAnimatedContent(
    private val periodTag: String,
    private val displayBetName: String,
    private val coefficient: String,
    private val highlight: BattleBetHighlightStyle,
    private val betWon: Boolean?,
    private val compact: Boolean,
    private val chipShape: RoundedCornerShape,
    private val expandedDelegate: MutableState<Boolean>,
) {
    /**
     * As an operator invoke, an instance is called as chip(scope), so an AnimatedVisibility
     * content block can pass its scope straight in.
     */
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        val periodTag = periodTag
        val displayBetName = displayBetName
        val coefficient = coefficient
        val highlight = highlight
        val betWon = betWon
        val compact = compact
        // The shadow is given chipShape so its outline follows the chip's rounded corners.
        // indication = null turns off the ripple, and the remembered interaction source stays the
        // same across recompositions.
        BattlePickChipBody(
            period = periodTag,
            betName = displayBetName,
            coefficient = coefficient,
            highlight = highlight,
            betWon = betWon,
            compact = compact,
            fullWidth = true,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 10.dp,
                    shape = chipShape,
                    ambientColor =
                        when (highlight) {
                            // WINNER tints the ambient shadow green at 0.35 alpha and LOSER red at
                            // 0.30. Any other style falls back to black at 0.45.
                            BattleBetHighlightStyle.WINNER -> ComposeUtils.AppColorPalette.Green.color.copy(alpha = 0.35f)
                            // Only ambientColor changes; spotColor keeps its default, so the tint
                            // shows in the diffuse part of the shadow only.
                            BattleBetHighlightStyle.LOSER -> ComposeUtils.AppColorPalette.Red.color.copy(alpha = 0.30f)
                            else -> Color.Black.copy(alpha = 0.45f)
                        },
                ).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { expandedDelegate.value = false },
                ),
        )
    }
}
