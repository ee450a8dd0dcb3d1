/*
 * Draws the e-mail sign-up form in AuthFormScaffold: name, e-mail, password and confirmation
 * fields whose text the caller holds and updates through the change callbacks, then AuthErrorText,
 * an optional legal note and the submit button.
 */
package org.dorvarel.ui.fragment.login.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.fragment.login.controller.AuthController
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

/** The e-mail sign-up form; showLegalTexts adds the terms note above the button. */
@Composable
fun RegistrationScreen(
    controller: AuthController,
    showLegalTexts: Boolean,
    name: String,
    email: String,
    password: String,
    confirmPassword: String,
    onNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onBackClick: () -> Unit
) {
    AuthFormScaffold(title = stringResource(R.string.sign_up), onBackClick = onBackClick) {
        AuthTextField(name, onNameChange, stringResource(R.string.auth_name))
        AuthTextField(email, onEmailChange, stringResource(R.string.auth_email), KeyboardType.Email)
        AuthTextField(password, onPasswordChange, stringResource(R.string.auth_password), isPassword = true)
        // The two passwords are not compared here; AuthController.registerWithEmail checks, in
        // this order, a blank name, the e-mail and password through validateCredentials, and that
        // the passwords match, and stops with an error at the first failure.
        AuthTextField(confirmPassword, onConfirmPasswordChange, stringResource(R.string.auth_confirm_password), isPassword = true)
        AuthErrorText(controller)
        // When showLegalTexts is false the note is left out and nothing takes its place, so the
        // button follows the error text directly.
        if (showLegalTexts) {
            Text(
                text = stringResource(R.string.auth_legal_text),
                textAlign = TextAlign.Center,
                style = TextStyle(color = AppColorPalette.GrayLight.color, fontSize = 12.sp)
            )
        }
        // The button only calls onSubmit, with no check or loading state of its own.
        AuthPrimaryButton(text = stringResource(R.string.sign_up), onClick = onSubmit)
    }
}
