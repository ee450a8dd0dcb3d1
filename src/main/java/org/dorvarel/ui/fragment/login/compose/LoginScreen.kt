/*
 * Draws the e-mail log-in form without holding any state: the caller owns the email and password
 * strings and gets each edit through the change callbacks, while submit, forgot-password, sign-up
 * and back go straight to the caller's handlers.
 */
package org.dorvarel.ui.fragment.login.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import org.dorvarel.R
import org.dorvarel.ui.fragment.login.controller.AuthController

/** The e-mail log-in form; the fields' text is kept by the caller. */
@Composable
fun LoginScreen(
    controller: AuthController,
    email: String,
    password: String,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onForgotPassword: () -> Unit,
    onRegisterClick: () -> Unit,
    onBackClick: () -> Unit
) {
    AuthFormScaffold(title = stringResource(R.string.login), onBackClick = onBackClick) {
        AuthTextField(email, onEmailChange, stringResource(R.string.auth_email), KeyboardType.Email)
        // isPassword is set for the password field, while the e-mail field is given the e-mail
        // keyboard type instead.
        AuthTextField(password, onPasswordChange, stringResource(R.string.auth_password), isPassword = true)
        AuthErrorText(controller)
        // onSubmit is passed as is; no field is checked on this screen.
        AuthPrimaryButton(text = stringResource(R.string.login), onClick = onSubmit)
        AuthLink(text = stringResource(R.string.auth_forgot_password), onClick = onForgotPassword)
        AuthOutlinedButton(text = stringResource(R.string.sign_up), onClick = onRegisterClick)
    }
}
