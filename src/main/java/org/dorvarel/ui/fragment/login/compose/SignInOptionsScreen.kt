/*
 * Lists the ways to log in: AuthSocialOptions gets the controller with the e-mail, Facebook, VK
 * and Google handlers, followed by a switch to sign-up, a skip link and a privacy link; every
 * action is a callback of the caller.
 */
package org.dorvarel.ui.fragment.login.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.dorvarel.R
import org.dorvarel.ui.fragment.login.controller.AuthController

/** The ways to log in to an existing account, with a link to sign up instead. */
@Composable
fun SignInOptionsScreen(
    controller: AuthController,
    onEmailClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onVkClick: () -> Unit,
    onGoogleClick: () -> Unit,
    onSkipClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onBackClick: () -> Unit,
    onRegisterClick: () -> Unit
) {
    AuthFormScaffold(title = stringResource(R.string.login), onBackClick = onBackClick) {
        AuthSocialOptions(controller, onEmailClick, onFacebookClick, onVkClick, onGoogleClick)
        // Here the outlined button leads to sign-up, the mirror of the log-in button on
        // SignUpOptionsScreen.
        AuthOutlinedButton(text = stringResource(R.string.sign_up), onClick = onRegisterClick)
        AuthLink(text = stringResource(R.string.auth_skip), onClick = onSkipClick)
        AuthLink(text = stringResource(R.string.terms_privacy_policy), onClick = onPrivacyClick)
    }
}
