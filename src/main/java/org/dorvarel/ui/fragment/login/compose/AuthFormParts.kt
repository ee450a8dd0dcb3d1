/*
 * Holds the shared Compose pieces of the auth screens: a scrolling form frame, a text field, gold
 * and outlined pill buttons, a link, the error line and the block of social sign-in buttons.
 * AuthErrorText and AuthSocialOptions collect AuthController's loginError and isLoadingGoogle
 * flows as state, so they redraw whenever those change. The other pieces hold no state and take
 * values and callbacks from the caller. AuthSocialOptions ends with AuthErrorText, so the error
 * shows under the buttons.
 */
package org.dorvarel.ui.fragment.login.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.fragment.login.controller.AuthController
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

/** The frame of the sign-in screens after the guest entry: a back link, a title and a scrolling column. */
@Composable
internal fun AuthFormScaffold(
    title: String,
    onBackClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // verticalScroll comes before padding, so the padding sits inside the scrolled area and moves
    // with the content. spacedBy puts 16dp between every child, including those added by content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 32.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A full-width box lets the arrow sit at the start edge while the title and the form below
        // stay centred.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The arrow carries a description so screen readers announce the way back.
            Image(
                painter = painterResource(R.drawable.arrow_light_left),
                contentDescription = stringResource(R.string.auth_back),
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickAnimation(onClick = onBackClick)
            )
        }
        Text(
            text = title,
            style = TextStyle(
                color = AppColorPalette.White.color,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        )
        // content runs in this Column's scope, so its children share the centring and the 16dp
        // spacing.
        content()
    }
}

/** The controller's current error, in red under the form; nothing while there is none. */
@Composable
internal fun AuthErrorText(controller: AuthController) {
    // collectAsState redraws this text each time the controller publishes a new error value.
    val loginError by controller.loginError.collectAsState()
    // A null error, or an error without generalError, returns before any layout, so no empty gap
    // is left in the column.
    val message = loginError?.generalError ?: return
    Text(
        text = message,
        textAlign = TextAlign.Center,
        style = TextStyle(color = AppColorPalette.Red.color, fontSize = 14.sp)
    )
}

/**
 * The caller owns the text: the field shows only what value holds, so onValueChange must write
 * back for typing to appear.
 */
@Composable
internal fun AuthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    isPassword: Boolean = false
) {
    // isPassword overrides keyboardType: with isPassword true and an email keyboard requested, the
    // field still masks its text and asks for the password keyboard.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else keyboardType),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = AppColorPalette.White.color,
            focusedBorderColor = AppColorPalette.Gold.color,
            unfocusedBorderColor = AppColorPalette.GrayLight.color,
            focusedLabelColor = AppColorPalette.Gold.color,
            unfocusedLabelColor = AppColorPalette.GrayLight.color,
            cursorColor = AppColorPalette.Gold.color
        ),
        modifier = Modifier.fillMaxWidth()
    )
}

/** A pill button with a gold fill, for the main action of a form. */
@Composable
internal fun AuthPrimaryButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    // A 100dp corner radius on a 50dp-high box rounds both ends fully. The enabled flag only
    // reaches clickAnimation; the gold fill looks the same when disabled.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(AppColorPalette.Gold.color, RoundedCornerShape(100.dp))
            .clickAnimation(onClick = onClick, isEnabled = enabled),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = TextStyle(color = AppColorPalette.Black.color, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        )
    }
}

/** A pill button with a white outline, for the other ways of the form. */
@Composable
internal fun AuthOutlinedButton(text: String, onClick: () -> Unit) {
    // Same 50dp pill shape as the primary button, drawn as a 1dp white border instead of a fill.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .border(1.dp, AppColorPalette.White.color, RoundedCornerShape(100.dp))
            .clickAnimation(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = TextStyle(color = AppColorPalette.White.color, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        )
    }
}

/** An underlined grey link. */
@Composable
internal fun AuthLink(text: String, onClick: () -> Unit) {
    // The whole text is the touch target; there is no extra padding around it.
    Text(
        text = text,
        modifier = Modifier.clickAnimation(onClick),
        style = TextStyle(
            color = AppColorPalette.GrayLight.color,
            fontSize = 14.sp,
            textDecoration = TextDecoration.Underline
        )
    )
}

/**
 * The social sign-in choices of the options screens: e-mail, Facebook, VK and Google, then skip and
 * the privacy link.
 */
@Composable
internal fun AuthSocialOptions(
    controller: AuthController,
    onEmailClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onVkClick: () -> Unit,
    onGoogleClick: () -> Unit
) {
    // While Google sign-in is loading, all four buttons are disabled and only the Google button
    // shows loading, which blocks a second sign-in path from starting meanwhile.
    val isLoadingGoogle by controller.isLoadingGoogle.collectAsState()
    // SocialLoginButton takes a Brush, so a gradient of two equal colours is used to give a solid
    // fill.
    SocialLoginButton(
        buttonText = stringResource(R.string.auth_with_email),
        backgroundColor = Brush.verticalGradient(listOf(AppColorPalette.GrayDark.color, AppColorPalette.GrayDark.color)),
        fontColor = AppColorPalette.White.color,
        iconId = R.drawable.auth_email_icon,
        onClick = onEmailClick,
        isLoading = false,
        isEnabled = !isLoadingGoogle,
        modifier = Modifier.fillMaxWidth()
    )
    SocialLoginButton(
        buttonText = stringResource(R.string.auth_with_facebook),
        backgroundColor = Brush.verticalGradient(listOf(AppColorPalette.Blue.color, AppColorPalette.Blue.color)),
        fontColor = AppColorPalette.White.color,
        iconId = R.drawable.auth_facebook_icon,
        onClick = onFacebookClick,
        isLoading = false,
        isEnabled = !isLoadingGoogle,
        modifier = Modifier.fillMaxWidth()
    )
    SocialLoginButton(
        buttonText = stringResource(R.string.auth_with_vk),
        backgroundColor = Brush.verticalGradient(listOf(AppColorPalette.VKButtonColor.color, AppColorPalette.VKButtonColor.color)),
        fontColor = AppColorPalette.White.color,
        iconId = R.drawable.auth_vk_icon,
        onClick = onVkClick,
        isLoading = false,
        isEnabled = !isLoadingGoogle,
        modifier = Modifier.fillMaxWidth()
    )
    SocialLoginButton(
        buttonText = stringResource(R.string.auth_with_google),
        backgroundColor = Brush.verticalGradient(listOf(AppColorPalette.White.color, AppColorPalette.White.color)),
        fontColor = AppColorPalette.Black.color,
        iconId = R.drawable.auth_google_icon,
        onClick = onGoogleClick,
        isLoading = isLoadingGoogle,
        isEnabled = !isLoadingGoogle,
        modifier = Modifier.fillMaxWidth()
    )
    // The error line comes last, under the four buttons.
    AuthErrorText(controller)
}
