/*
 * Shows one finished session, passed in the arguments as Gson JSON, as a card. The card holds the
 * teams, final score, result text, one row per answer, the buy-in and return, and an OK button
 * that closes it. Everything is read once when the view is created; nothing is fetched.
 */
package org.dorvarel.ui.fragment.flashbet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import org.dorvarel.R
import org.dorvarel.games.flashbet.model.FlashBetGameSessionDto
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.fragment.flashbet.compose.FlashBetDetailsBetItem
import org.dorvarel.ui.views.ComposeUtils

/** A finished flash bet game: its match, result, the answers (right or wrong), the buy-in and return. */
class FlashBetDetailsDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as org.dorvarel.DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the dialog was not made through newInstance; the JSON is
        // parsed again whenever the view is recreated.
        val session = Gson().fromJson(requireArguments().getString(ARG_SESSION), FlashBetGameSessionDto::class.java)
        return dialogCardView(8.dp) {
            Text(
                stringResource(R.string.flash_bet_details_title),
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // A session without teamDetails shows an empty name on each side of the dash.
            Text(
                "${session.teamDetails?.homeTeam.orEmpty()} – ${session.teamDetails?.awayTeam.orEmpty()}",
                color = ComposeUtils.AppColorPalette.GrayLight.color,
                fontSize = 14.sp
            )
            // Only the last entry of scores is shown as the final score; the line is left out when
            // scores is null or empty.
            session.scores?.lastOrNull()?.let {
                Text("${it.scoreHome} - ${it.scoreAway}", color = ComposeUtils.AppColorPalette.White.color, fontSize = 20.sp)
            }
            // Any result other than exactly "Won" or "Lost", null included, reads as expired.
            Text(flashBetResultText(session.result), color = ComposeUtils.AppColorPalette.Gold.color, fontSize = 16.sp)
            // One row per answer in the order stored; isCorrect is passed as the row's result, and
            // a null list draws no rows.
            session.userAnswers?.forEach { answer ->
                FlashBetDetailsBetItem(
                    marketTitle = answer.question,
                    selectionText = answer.answer,
                    coefficient = answer.coefficient,
                    result = answer.isCorrect
                )
            }
            // Format arguments in order: bet amount, then return amount.
            Text(
                stringResource(R.string.flash_bet_bet_and_return, session.betAmount, session.returnAmount),
                color = ComposeUtils.AppColorPalette.Gray.color,
                fontSize = 13.sp
            )
            CommonButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.ok),
                isPrimary = true,
                onClick = ::dismiss
            )
        }
    }

    companion object {
        private const val ARG_SESSION = "session"

        @JvmStatic
        fun newInstance(session: FlashBetGameSessionDto): FlashBetDetailsDialogFragment = FlashBetDetailsDialogFragment().apply {
            // The session travels as a JSON string so the bundle holds only a String; onCreateView
            // turns it back with the same Gson mapping.
            arguments = Bundle().apply { putString(ARG_SESSION, Gson().toJson(session)) }
        }
    }
}
