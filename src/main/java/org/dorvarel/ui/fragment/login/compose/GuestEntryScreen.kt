/*
 * Draws a guest entry screen: a column with a logo, a captioned divider, a Play Games sign-in
 * button, sign-up and log-in buttons, and a terms link. It reads two loading flags and a login
 * error from AuthController as Compose state, so each new value redraws the screen and changes
 * which buttons are enabled. Two keyed side effects run outside drawing: one enters directly when
 * autoSignIn is set, and the other shows a short snackbar for a general login error. Clicks only
 * call the caller's lambdas, so the caller decides what each button does.
 */
package org.dorvarel.ui.fragment.login.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.fragment.login.controller.AuthController
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette
import org.dorvarel.utils.SnackbarHelper

/**
 * Callers must supply the three main callbacks, and the optional ones default to empty lambdas.
 * The modifier applies only to the outer Box, while the inner column builds its own modifiers.
 */
@Composable
fun GuestEntryScreen(
    controller: AuthController,
    onLogInClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onGoogleLoginClick: () -> Unit = { },
    onPlayGamesClick: () -> Unit = { },
    autoSignIn: Boolean = false,
    onDirectEnter: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // collectAsState keeps these values current while the screen is shown, and each new emission
    // causes a recomposition.
    val isLoadingGoogle by controller.isLoadingGoogle.collectAsState()
    val isLoadingPlayGames by controller.isLoadingPlayGames.collectAsState()
    // loginError may be null, and so may its generalError field, which is why both are read with
    // safe calls below.
    val loginError by controller.loginError.collectAsState()
    val context = LocalContext.current

    // Keyed on autoSignIn, this runs on first composition and then only when the flag's value
    // changes. So onDirectEnter fires once for each switch to true, not on every recomposition.
    LaunchedEffect(autoSignIn) {
        if (autoSignIn) onDirectEnter()
    }

    // The effect restarts only when loginError differs from the previous key. If the same error
    // value is emitted again, the snackbar is not shown again, and a null error or null
    // generalError shows nothing.
    LaunchedEffect(loginError) {
        loginError?.generalError?.let {
            SnackbarHelper.showShort(context, it)
        }
    }

    // The Box fills the available space so the inner column can be aligned to its center.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Центральный контент
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.Center)
                .padding(horizontal = 64.dp, vertical = 0.dp)
        ) {
            // This weighted spacer and the one before the terms link share the leftover height
            // equally. That pushes the logo-to-login block toward the middle and the terms text
            // toward the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Логотип
            Image(
                painter = painterResource(id = R.drawable.dorvarel_central_img),
                contentDescription = stringResource(R.string.cd_dorvarel_logo)
            )

            // The two thin boxes act as horizontal rules above and below the caption, and they are
            // tinted at 30% alpha.
            Spacer(modifier = Modifier.height(16.dp))

            // Разделитель
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColorPalette.GrayLight.color.copy(alpha = 0.3f))
            )

            // Текст sports betting
            Text(
                text = stringResource(R.string.sports_betting),
                modifier = Modifier.padding(vertical = 8.dp),
                style = TextStyle(
                    color = AppColorPalette.GrayLight.color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )

            // Разделитель
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColorPalette.GrayLight.color.copy(alpha = 0.3f))
            )

            // The fixed gaps of 60, 32, 24, 18 and 24 dp are independent of the weighted spacers.
            // They set the spacing inside the centered block.
            Spacer(modifier = Modifier.height(60.dp))

            // The string is resolved here, within composition, because stringResource can only be
            // called from a composable.
            val playGamesText = stringResource(R.string.login_sign_in_play_games)

            // Both gradient colors are the same, so the button gets a solid fill. It is disabled
            // while either sign-in is loading. For example, with isLoadingGoogle true and
            // isLoadingPlayGames false, isEnabled is false and isLoading is false.
            SocialLoginButton(
                buttonText = playGamesText,
                backgroundColor = Brush.verticalGradient(
                    colors = listOf(
                        AppColorPalette.GrayDark.color,
                        AppColorPalette.GrayDark.color
                    )
                ),
                fontColor = AppColorPalette.White.color,
                iconId = R.drawable.ic_play_games_controller,
                onClick = onPlayGamesClick,
                isLoading = isLoadingPlayGames,
                isEnabled = !isLoadingPlayGames && !isLoadingGoogle,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The corner radius is 100dp on a 50dp-high box, which is more than half its height,
            // so both ends are fully round. Enablement here checks only isLoadingGoogle.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .border(
                        1.dp,
                        AppColorPalette.VKButtonColor.color,
                        RoundedCornerShape(100.dp)
                    )
                    .clickAnimation(
                        onClick = onRegisterClick,
                        isEnabled = !isLoadingGoogle
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The label uses the same color as the border, so the button reads as an
                // outline-only pill.
                Text(
                    text = stringResource(R.string.sign_up),
                    style = TextStyle(
                        color = AppColorPalette.VKButtonColor.color,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // This is plain text with no click handler. It only introduces the log-in button below
            // it.
            Text(
                text = stringResource(R.string.already_registred_login_into_your_account),
                style = TextStyle(
                    color = AppColorPalette.GrayLight.color,
                    fontSize = 14.sp
                )
            )

            Spacer(modifier = Modifier.height(18.dp))

            // This has the same pill shape as the sign-up button, but in white. It forwards to
            // onLogInClick and is likewise gated only on isLoadingGoogle.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .border(
                        1.dp,
                        AppColorPalette.White.color,
                        RoundedCornerShape(100.dp)
                    )
                    .clickAnimation(
                        onClick = onLogInClick,
                        isEnabled = !isLoadingGoogle
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.login),
                    style = TextStyle(
                        color = AppColorPalette.White.color,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // This is the second weighted spacer that balances the one at the top of the column.
            Spacer(modifier = Modifier.weight(1f))

            // onPrivacyPolicyClick is passed to clickAnimation by position, with no isEnabled
            // argument. The 62dp bottom padding keeps the link above the screen's lower edge.
            Text(
                text = stringResource(R.string.terms_privacy_policy),
                modifier = Modifier
                    .padding(bottom = 62.dp)
                    .clickAnimation(
                        onPrivacyPolicyClick
                    ),
                style = TextStyle(
                    color = AppColorPalette.GrayLight.color,
                    fontSize = 14.sp,
                    textDecoration = TextDecoration.Underline
                )
            )
        }
    }
}
