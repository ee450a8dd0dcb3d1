/*
 * Shows a notification opt-in sheet inside a DialogFragment by returning a ComposeView from
 * onCreateView and setting Compose content on it. The fragment owns both actions and passes them
 * to the composable as lambdas, so the composable keeps no state and never touches Intents or the
 * fragment itself. The enable path opens the system's per-app notification settings for this
 * package and then dismisses the dialog, while the later path only dismisses it.
 */
package org.dorvarel.ui.dialogs

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.views.ComposeUtils

/**
 * Asks the user to turn on the app's notifications: "enable" opens the app's notification
 * settings, "maybe later" closes the sheet.
 */
class PushNotificationPermissionEducationDialogFragment : DialogFragment() {

    /**
     * Returning a ComposeView instead of inflating a layout lets the whole dialog body be Compose;
     * requireContext is valid here because onCreateView runs while the fragment is attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // startActivity runs before dismiss, so the settings screen is launched while the
                // fragment is still attached; EXTRA_APP_PACKAGE carries this app's own package
                // name so the settings screen targets this app.
                PushNotificationPermissionEducationSheet(
                    onEnable = {
                        startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName))
                        dismiss()
                    },
                    onMaybeLater = { dismiss() },
                )
            }
        }
}

/**
 * Only lays out the sheet and forwards taps to the two callbacks it is given.
 */
@Composable
private fun PushNotificationPermissionEducationSheet(
    onEnable: () -> Unit,
    onMaybeLater: () -> Unit,
) {
    // Modifier order matters here: the horizontal padding comes before background, so the
    // background is inset 16dp on each side instead of spanning the full width.
    TicketDark(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(ComposeUtils.AppColorPalette.ScreenBackground.color)
            .wrapContentHeight(),
        titleLeading = { SheetBrandTitleStrip() },
        titleTrailing = { SheetCloseButton() },
        body = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // isActive is passed as a constant true, so this button is not toggled by any
                // state in this sheet.
                CommonButton(
                    modifier = Modifier.fillMaxWidth(),
                    isActive = true,
                    text = stringResource(R.string.push_permission_enable),
                    onClick = onEnable,
                )
                // The 14dp spacer plus the label's own 8dp top padding puts 22dp between the
                // button and the label text.
                Spacer(modifier = Modifier.height(14.dp))
                // clickable sits before padding in the chain, so the tap target includes the 8dp
                // above and below the label, not just the text bounds.
                Text(
                    text = stringResource(R.string.push_permission_maybe_later),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onMaybeLater)
                        .padding(vertical = 8.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.GrayLight.color,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        },
        isCollapsible = false,
        showSeparator = true,
    )
}
