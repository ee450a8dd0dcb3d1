/*
 * Shows the same options as SignInOptionsScreen under the sign-up title, with the outlined button
 * switching to log-in through onLoginClick; every action is a callback of the caller.
 */
package org.dorvarel.ui.fragment.login.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.dorvarel.R
import org.dorvarel.ui.fragment.login.controller.AuthController

/** The ways to make an account, with a link to log in instead. */
@Composable
fun SignUpOptionsScreen(
    controller: AuthController,
    onEmailClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onVkClick: () -> Unit,
    onGoogleClick: () -> Unit,
    onSkipClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onBackClick: () -> Unit,
    onLoginClick: () -> Unit
) {
    AuthFormScaffold(title = stringResource(R.string.sign_up), onBackClick = onBackClick) {
        AuthSocialOptions(controller, onEmailClick, onFacebookClick, onVkClick, onGoogleClick)
        AuthOutlinedButton(text = stringResource(R.string.login), onClick = onLoginClick)
        // The skip and privacy links come after the buttons, in the same order as on the log-in
        // options screen.
        AuthLink(text = stringResource(R.string.auth_skip), onClick = onSkipClick)
        AuthLink(text = stringResource(R.string.terms_privacy_policy), onClick = onPrivacyClick)
    }
}
