/*
 * Shows a full-width reward dialog for a ranking result or a plain reward, hosting Compose content
 * inside a DialogFragment. The companion's showDialog writes place, amount, title, body and period
 * straight into the new fragment's fields and shows it. onSaveInstanceState copies those fields
 * into the bundle, and onCreateView reads them back when the fragment is recreated.
 * RankingRewardContent picks between a cup celebration layout and a plain title-and-body layout,
 * adds an amount row for positive amounts, and dismisses the fragment from the OK button or the
 * frame's close action.
 */
package org.dorvarel.ui.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.JvmStatic
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.HapticFeedbackType
import org.dorvarel.ui.common.compose.rememberHapticFeedback
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

class RankingRewardDialogFragment : DialogFragment() {

    /**
     * A null place means there is no ranking place; the saved bundle carries it only when
     * non-null, so its absence on restore brings back null.
     */
    private var place: Int? = null
    private var amount: Long = 0L
    private var title: String? = null
    private var body: String? = null
    private var period: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // On first creation the bundle is null and the values set by showDialog stay; on
        // recreation each field is read back from the keys onSaveInstanceState wrote, and a
        // missing amount reads as 0L.
        savedInstanceState?.let {
            place = if (it.containsKey(KEY_PLACE)) it.getInt(KEY_PLACE) else null
            amount = it.getLong(KEY_AMOUNT)
            title = it.getString(KEY_TITLE)
            body = it.getString(KEY_BODY)
            period = it.getString(KEY_PERIOD)
        }
        val composeView = ComposeView(requireContext())
        // Null title or body become empty strings, which RewardTitleAndBody then skips as blank.
        composeView.setContent {
            RankingRewardContent(
                place = place,
                amount = amount,
                title = title ?: "",
                body = body ?: "",
                period = period,
                onCloseClick = { dismiss() },
            )
        }
        return composeView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writing place only when non-null lets the containsKey check in onCreateView tell a null
        // place from a stored number.
        place?.let { outState.putInt(KEY_PLACE, it) }
        outState.putLong(KEY_AMOUNT, amount)
        outState.putString(KEY_TITLE, title)
        outState.putString(KEY_BODY, body)
        outState.putString(KEY_PERIOD, period)
    }

    override fun onStart() {
        super.onStart()
        // The safe calls skip styling when there is no dialog or window; the null background and
        // zero decor padding leave the width to the Compose frame, and 0.6f dims the screen behind
        // it.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
            setDimAmount(0.6f)
        }
    }

    companion object {
        private const val TAG = "RankingRewardDialog"
        private const val KEY_PLACE = "place"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_TITLE = "title"
        private const val KEY_BODY = "body"
        private const val KEY_PERIOD = "period"

        @JvmStatic
        fun showDialog(
            activity: Activity,
            place: Int?,
            amount: Long,
            title: String,
            body: String,
            period: String? = null,
        ): RankingRewardDialogFragment {
            // The values go into the instance's fields before show, so they are already set when
            // onCreateView first runs.
            val dialog = RankingRewardDialogFragment().apply {
                this.place = place
                this.amount = amount
                this.title = title
                this.body = body
                this.period = period
            }
            (activity as? FragmentActivity)?.let { dialog.show(it.supportFragmentManager, TAG) }
            return dialog
        }
    }
}

@Composable
private fun RankingRewardContent(
    place: Int?,
    amount: Long,
    title: String,
    body: String,
    period: String?,
    onCloseClick: () -> Unit
) {
    val performHaptic = rememberHapticFeedback()
    // Any non-null place counts, including values outside 1 to 3.
    val isWinner = place != null
    // The cup layout is shown for a ranking place or a named period
    val showCelebration = isWinner || !period.isNullOrBlank()
    // Keyed on Unit, the Win haptic runs once each time this content enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { performHaptic(HapticFeedbackType.Win) }

    // Closing from the top bar does the same as the OK button.
    RewardDialogFrame(
        onClose = onCloseClick,
        hasOwnBottomPadding = true,
        content = {
            val periodDisplay = period?.takeIf { it.isNotBlank() }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (showCelebration) {
                    // Place 2 gives the silver cup; place 7, or a null place with a non-blank
                    // period, falls to the else branch and gives the gold cup.
                    val cupDrawable = when (place) {
                        1 -> R.drawable.gold_cup_ranking
                        2 -> R.drawable.silver_cup_ranking
                        3 -> R.drawable.bronze_cup_ranking
                        else -> R.drawable.gold_cup_ranking
                    }
                    Image(
                        painter = painterResource(id = cupDrawable),
                        contentDescription = null,
                        modifier = Modifier.size(120.dp)
                    )
                    Text(
                        text = stringResource(R.string.ranking_reward_congratulations),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColorPalette.White.color,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // The subtitle formats in periodDisplay when present, otherwise the rankings
                    // string.
                    Text(
                        text = stringResource(R.string.ranking_reward_top_place_in_rankings, periodDisplay ?: stringResource(R.string.rankings)),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColorPalette.GrayLight.color,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // Without a celebration, title and body become the heading at 18sp bold and
                    // sit above the amount row.
                    RewardTitleAndBody(title, body, 18.sp, FontWeight.Bold)
                }
                // The amount row appears only for positive amounts; 0 or a negative value hides
                // it.
                if (amount > 0) BetcoinAmountRow(amount)
                // In the celebration layout the title and body move below the amount, at 16sp
                // medium.
                if (showCelebration) RewardTitleAndBody(title, body, 16.sp, FontWeight.Medium)
            }
        },
        actionButton = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The OK button is always enabled and calls the same onCloseClick, which dismisses
                // the fragment.
                CommonButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    title = stringResource(R.string.ok),
                    onSelectClick = onCloseClick
                )
            }
        }
    )
}

/**
 * The reward's title (white, at titleSize and titleWeight) over its body (gray, 14sp). A blank
 * title or body is skipped, so a plain dialog with both blank and amount 0 shows only the buttons.
 */
@Composable
private fun RewardTitleAndBody(title: String, body: String, titleSize: TextUnit, titleWeight: FontWeight) {
    if (title.isNotBlank()) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AppColorPalette.White.color,
            fontSize = titleSize,
            fontWeight = titleWeight,
            textAlign = TextAlign.Center
        )
    }
    if (body.isNotBlank()) {
        Text(
            text = body,
            modifier = Modifier.fillMaxWidth(),
            color = AppColorPalette.GrayLight.color,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
