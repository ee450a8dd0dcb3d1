/*
 * Lays out the e-mail verification step in AuthFormScaffold: a gray explanatory text,
 * AuthErrorText given the controller, a done button that asks the controller to recheck the
 * e-mail, and a cancel button.
 */
package org.dorvarel.ui.fragment.login.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.fragment.login.controller.AuthController
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

/** Asks the user to confirm the e-mail from the message sent; done goes on once it is verified, cancel leaves the flow. */
@Composable
fun EmailVerificationScreen(
    controller: AuthController,
    onVerified: () -> Unit,
    onCancel: () -> Unit
) {
    // The back action and the cancel button both call onCancel, so the two ways out behave the
    // same.
    AuthFormScaffold(title = stringResource(R.string.auth_verify_email_title), onBackClick = onCancel) {
        Text(
            text = stringResource(R.string.auth_verify_email_text),
            textAlign = TextAlign.Center,
            style = TextStyle(color = AppColorPalette.GrayLight.color, fontSize = 14.sp)
        )
        AuthErrorText(controller)
        // checkEmailVerified does nothing when Firebase has no current user; otherwise it clears
        // the error, rechecks with 3 attempts and a 1000 ms delay, and calls onVerified only on a
        // true result, else sets the not-verified error.
        AuthPrimaryButton(text = stringResource(R.string.auth_verify_email_done), onClick = { controller.checkEmailVerified(onVerified) })
        AuthOutlinedButton(text = stringResource(R.string.auth_cancel), onClick = onCancel)
    }
}
