/*
 * Shows a dialog with a close button above a ticket-styled card whose OK button also closes it.
 * The composable content is hosted by the DialogFragment over a transparent window, and both
 * buttons call the fragment's dismiss. Dismissal reaches onDismiss, which sends an empty result
 * under RESULT_DISMISSED through the parent fragment manager, so the host reacts by listening for
 * that key rather than by passing in a callback.
 */
package org.dorvarel.ui.fragment.flashbet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons

/**
 * Stateless content: both interactive elements forward to onDismiss, so the caller alone decides
 * what closing means.
 */
@Composable
internal fun FlashBetSessionExpiredContent(onDismiss: () -> Unit) {
    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .padding(horizontal = 32.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopActionButtons(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onCloseClick = onDismiss,
            showShareButton = false,
        )
        // The Spacer has no content, so it takes the smallest height its constraints allow within
        // 16 to 48 dp.
        Spacer(Modifier.heightIn(min = 16.dp, max = 48.dp))
        // The header slot holds the OK button; the content slot is an empty Box whose 48 dp
        // vertical padding alone gives the card body its height.
        TicketDark(
            modifier = Modifier.wrapContentHeight(),
            header = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // contentIsInactive = true only changes how the button is drawn here; it still
                    // calls onDismiss, just like the close button.
                    CommonButton(
                        modifier = Modifier.fillMaxWidth(),
                        mainText = stringResource(R.string.ok),
                        contentIsInactive = true,
                        onClick = onDismiss,
                    )
                }
            },
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 48.dp),
                ) {
                }
            },
            showDivider = true,
        )
    }
}

/**
 * Tells that the time for the question ran out. However it is closed, the host hears
 * RESULT_DISMISSED.
 */
class FlashBetSessionExpiredDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the default window background so only the composable's own shapes show; the
        // dialog already exists when onCreateView runs.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return composeView {
            // The bound reference ::dismiss routes both buttons through the normal DialogFragment
            // dismissal, which ends in onDismiss below.
            FlashBetSessionExpiredContent(onDismiss = ::dismiss)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // parentFragmentManager throws once the fragment is detached, so the result is sent only
        // while added; the Bundle is empty because the key alone carries the meaning.
        if (isAdded) parentFragmentManager.setFragmentResult(RESULT_DISMISSED, Bundle())
    }

    companion object {
        /**
         * The host must register a result listener under this exact key on the same fragment
         * manager the dialog was shown with.
         */
        const val RESULT_DISMISSED = "flashBetSessionExpiredDismissed"
    }
}
