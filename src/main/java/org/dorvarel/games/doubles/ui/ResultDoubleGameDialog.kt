/*
 * Shows a Double game session's outcome in a Compose dialog card. newInstance copies only the bet
 * type's name and the return amount from the session into the fragment arguments. onCreateView
 * reads those back to draw the bet type, the amount through the mini_game_double_return string,
 * and an OK button.
 */
package org.dorvarel.games.doubles.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import org.dorvarel.R
import org.dorvarel.games.doubles.model.rest.SessionDoubleGame
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.fragment.flashbet.dialogCardView
import org.dorvarel.ui.views.ComposeUtils

/** The result of a Double game session: the bet type that came up and the amount returned. */
class ResultDoubleGameDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws IllegalStateException when the dialog was made with no
        // arguments, as happens without newInstance. A missing bet type shows as empty text and a
        // missing amount as 0.
        val args = requireArguments()
        return dialogCardView(12.dp) {
            Text(args.getString(ARG_BET_TYPE).orEmpty(), color = ComposeUtils.AppColorPalette.White.color, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(
                stringResource(R.string.mini_game_double_return, args.getLong(ARG_RETURN_AMOUNT)),
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 16.sp
            )
            // ::dismiss is a reference bound to this dialog, so OK closes it.
            CommonButton(text = stringResource(R.string.ok), isPrimary = true, onClick = ::dismiss)
        }
    }

    companion object {
        private const val ARG_BET_TYPE = "betType"
        private const val ARG_RETURN_AMOUNT = "returnAmount"

        /**
         * Arguments, unlike constructor parameters, are restored with the fragment, so the result
         * still shows after recreation. The bet type is stored as its name, which is what the
         * dialog displays.
         */
        @JvmStatic
        fun newInstance(session: SessionDoubleGame): ResultDoubleGameDialog = ResultDoubleGameDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_BET_TYPE, session.betType.name)
                putLong(ARG_RETURN_AMOUNT, session.returnAmount)
            }
        }
    }
}
