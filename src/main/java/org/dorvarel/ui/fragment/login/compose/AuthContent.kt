/*
 * Renders a multi-screen sign-in and registration flow, showing whichever AuthScreen the
 * controller currently holds. Every click is wired either to a controller method or to a callback
 * from the host. Most clicks that leave a screen first cancel any running Play Games sign-in, then
 * log an onboarding step, clear errors and navigate. Text field values are held here rather than
 * in the screens, so they outlive screen switches. A completing-auth overlay is stacked on top of
 * every screen.
 */
package org.dorvarel.ui.fragment.login.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import org.dorvarel.services.analytics.AnalyticsHelper
import org.dorvarel.ui.fragment.login.PlayGamesSession
import org.dorvarel.ui.fragment.login.controller.AuthController
import org.dorvarel.utils.SnackbarHelper

/**
 * Each path derives the (isGuest, guestPending) pair for onLoginCompleted in its own way: email
 * login always passes (false, false), Facebook forwards the controller's pair as given, and
 * registration and email verification build the pair from a single boolean. onGoogleClick,
 * onVkClick, onSkip and onGuestContinue are handed back to the host without any controller call.
 */
@Composable
fun AuthContent(
    controller: AuthController,
    initialScreen: AuthScreen? = null,
    isEmailRequired: Boolean = false,
    onLoginCompleted: (isGuest: Boolean, guestPending: Boolean) -> Unit,
    onPrivacyClick: () -> Unit = {},
    onGoogleClick: () -> Unit = {},
    onGuestContinue: () -> Unit = {},
    onSkip: () -> Unit = {},
    onVkClick: () -> Unit = {}
) {
    // Read through a delegate, so every new value from the controller recomposes this function and
    // changes which branch of the when below is shown.
    val currentScreen by controller.currentScreen.collectAsState()
    // Only passed to AuthCompletingOverlay; nothing else here reacts to it.
    val isCompletingAuth by controller.isCompletingAuth.collectAsState()
    val context = LocalContext.current

    // This starts as true when an initial screen is given, which keeps the Play Games button
    // without effect on the guest entry screen from the start. A click also sets it to true, so the
    // guest continuation can run only once. remember keeps the value across recomposition but not
    // across a configuration change.
    var guestLoginTriggered by remember { mutableStateOf(initialScreen != null) }

    // Keyed on Unit, so this runs once when the composable enters composition. Later changes to
    // initialScreen do not navigate again. With null, the controller keeps whatever screen it
    // already holds.
    LaunchedEffect(Unit) {
        if (initialScreen != null) {
            controller.navigateTo(initialScreen)
        }
    }

    // Keyed on currentScreen, so it relaunches and logs once per screen change. This when is an
    // expression without else, so it must cover every AuthScreen type; a new screen type needs a
    // branch here as well as below.
    LaunchedEffect(currentScreen) {
        val stepName = when (currentScreen) {
            is AuthScreen.GuestEntry -> "auth_screen_guest_entry"
            is AuthScreen.SignInOptions -> "auth_screen_sign_in_options"
            is AuthScreen.SignUpOptions -> "auth_screen_sign_up_options"
            is AuthScreen.Login -> "auth_screen_login"
            is AuthScreen.Registration -> "auth_screen_registration"
            is AuthScreen.EmailVerification -> "auth_screen_email_verification"
        }
        AnalyticsHelper.logOnboardingStep(stepName)
    }

    // Plain remember keeps these values while the user moves between screens in this composition,
    // but they reset on a configuration change. Login and registration keep separate email and
    // password copies, so text typed on one screen never fills the other.
    var loginEmail by remember { mutableStateOf("") }
    var loginPassword by remember { mutableStateOf("") }
    var regName by remember { mutableStateOf("") }
    var regEmail by remember { mutableStateOf("") }
    var regPassword by remember { mutableStateOf("") }
    var regConfirmPassword by remember { mutableStateOf("") }

    // Children of a Box draw in order, which is what lets the overlay added last cover the active
    // screen.
    Box(modifier = Modifier.fillMaxSize()) {
        when (currentScreen) {
            is AuthScreen.GuestEntry -> {
                // The Play Games button and onDirectEnter share guestLoginTriggered, so whichever
                // runs first calls onGuestContinue and the other does nothing. Log In and Register
                // cancel Play Games before leaving, so an automatic sign-in cannot finish behind
                // the next screen.
                GuestEntryScreen(
                    controller = controller,
                    onLogInClick = {
                        controller.cancelPlayGamesSignIn()
                        AnalyticsHelper.logOnboardingStep("auth_click_log_in")
                        controller.navigateTo(AuthScreen.SignInOptions)
                    },
                    onRegisterClick = {
                        controller.cancelPlayGamesSignIn()
                        AnalyticsHelper.logOnboardingStep("auth_click_register")
                        controller.clearErrors()
                        controller.navigateTo(AuthScreen.SignUpOptions)
                    },
                    onPrivacyPolicyClick = {
                        AnalyticsHelper.logOnboardingStep("auth_click_privacy")
                        onPrivacyClick()
                    },
                    onPlayGamesClick = {
                        if (!guestLoginTriggered) {
                            // The flag is set before the host callback runs, so a second tap in
                            // the same composition is ignored even if onGuestContinue does not
                            // leave this screen.
                            guestLoginTriggered = true
                            onGuestContinue()
                        }
                    },
                    // Play Games signs in by itself unless the user blocked its auto sign-in
                    // (PlayGamesSession); it goes the way of the Play Games button, at most once.
                    autoSignIn = !PlayGamesSession.isAutoSignInBlocked(context),
                    onDirectEnter = {
                        if (!guestLoginTriggered) {
                            // Same guard as the button, so an automatic entry after a manual tap,
                            // or the reverse, calls onGuestContinue only once.
                            guestLoginTriggered = true
                            onGuestContinue()
                        }
                    }
                )
            }

            is AuthScreen.SignInOptions -> {
                // Facebook is completed inside the controller, and its callback pair goes straight
                // to onLoginCompleted. Google and VK only cancel Play Games, log, and defer to the
                // host. Skip is passed through bare, so it neither logs nor cancels Play Games.
                SignInOptionsScreen(
                    controller = controller,
                    onEmailClick = {
                        controller.cancelPlayGamesSignIn()
                        AnalyticsHelper.logOnboardingStep("auth_click_email")
                        controller.clearErrors()
                        controller.navigateTo(AuthScreen.Login)
                    },
                    onFacebookClick = {
                        controller.cancelPlayGamesSignIn()
                        AnalyticsHelper.logOnboardingStep("auth_click_facebook")
                        controller.signInWithFacebook { isNew, pending -> onLoginCompleted(isNew, pending) }
                    },
                    onVkClick = {
                        controller.cancelPlayGamesSignIn()
                        AnalyticsHelper.logOnboardingStep("auth_click_vk")
                        onVkClick()
                    },
                    onGoogleClick = {
                        controller.cancelPlayGamesSignIn()
                        AnalyticsHelper.logOnboardingStep("auth_click_google")
                        onGoogleClick()
                    },
                    onSkipClick = onSkip,
                    onPrivacyClick = {
                        AnalyticsHelper.logOnboardingStep("auth_click_privacy")
                        onPrivacyClick()
                    },
                    onBackClick = {
                        controller.cancelPlayGamesSignIn()
                        controller.clearErrors()
                        controller.navigateTo(AuthScreen.GuestEntry)
                    },
                    onRegisterClick = {
                        AnalyticsHelper.logOnboardingStep("auth_click_register")
                        controller.clearErrors()
                        controller.navigateTo(AuthScreen.SignUpOptions)
                    }
                )
            }

            is AuthScreen.Login -> {
                // Forgot password sends whatever loginEmail currently holds, even if empty.
                // Success and error messages both appear as a short snackbar, so the user sees the
                // controller's text either way.
                LoginScreen(
                    controller = controller,
                    email = loginEmail,
                    password = loginPassword,
                    onEmailChange = { loginEmail = it },
                    onPasswordChange = { loginPassword = it },
                    onSubmit = {
                        AnalyticsHelper.logOnboardingStep("auth_click_submit_login")
                        controller.signInWithEmail(loginEmail, loginPassword) {
                            // Email login reports a regular account with nothing pending, no
                            // matter how the account was created.
                            onLoginCompleted(false, false)
                        }
                    },
                    onForgotPassword = {
                        AnalyticsHelper.logOnboardingStep("auth_click_forgot_password")
                        controller.resetPassword(
                            email = loginEmail,
                            onSuccess = { SnackbarHelper.showShort(context, it) },
                            onError = { SnackbarHelper.showShort(context, it) }
                        )
                    },
                    onRegisterClick = {
                        AnalyticsHelper.logOnboardingStep("auth_click_register")
                        controller.clearErrors()
                        controller.navigateTo(AuthScreen.SignUpOptions)
                    },
                    onBackClick = {
                        controller.clearErrors()
                        controller.navigateTo(AuthScreen.SignInOptions)
                    }
                )
            }

            is AuthScreen.SignUpOptions -> {
                // The provider clicks match the sign-in options screen. Back here only clears
                // errors before returning to guest entry, while the sign-in options back also
                // cancels Play Games.
                SignUpOptionsScreen(
                    controller = controller,
                    onEmailClick = {
                        controller.cancelPlayGamesSignIn()
                        AnalyticsHelper.logOnboardingStep("auth_click_email")
                        controller.clearErrors()
                        controller.navigateTo(AuthScreen.Registration)
                    },
                    onFacebookClick = {
                        controller.cancelPlayGamesSignIn()
                        AnalyticsHelper.logOnboardingStep("auth_click_facebook")
                        controller.signInWithFacebook { isNew, pending -> onLoginCompleted(isNew, pending) }
                    },
                    onVkClick = {
                        controller.cancelPlayGamesSignIn()
                        AnalyticsHelper.logOnboardingStep("auth_click_vk")
                        onVkClick()
                    },
                    onGoogleClick = {
                        controller.cancelPlayGamesSignIn()
                        AnalyticsHelper.logOnboardingStep("auth_click_google")
                        onGoogleClick()
                    },
                    onSkipClick = onSkip,
                    onPrivacyClick = {
                        AnalyticsHelper.logOnboardingStep("auth_click_privacy")
                        onPrivacyClick()
                    },
                    onBackClick = {
                        controller.clearErrors()
                        controller.navigateTo(AuthScreen.GuestEntry)
                    },
                    onLoginClick = {
                        AnalyticsHelper.logOnboardingStep("auth_click_log_in")
                        controller.clearErrors()
                        controller.navigateTo(AuthScreen.SignInOptions)
                    }
                )
            }

            is AuthScreen.Registration -> {
                // The legal texts are shown only when the host marks the email as required. On
                // success the controller's pending flag becomes isGuest and its inverse becomes
                // guestPending: pending true gives (true, false), pending false gives (false,
                // true).
                RegistrationScreen(
                    controller = controller,
                    showLegalTexts = isEmailRequired,
                    name = regName,
                    email = regEmail,
                    password = regPassword,
                    confirmPassword = regConfirmPassword,
                    onNameChange = { regName = it },
                    onEmailChange = { regEmail = it },
                    onPasswordChange = { regPassword = it },
                    onConfirmPasswordChange = { regConfirmPassword = it },
                    onSubmit = {
                        AnalyticsHelper.logOnboardingStep("auth_click_submit_register")
                        controller.registerWithEmail(regName, regEmail, regPassword, regConfirmPassword) { pending ->
                            onLoginCompleted(pending, !pending)
                        }
                    },
                    onBackClick = {
                        controller.clearErrors()
                        controller.navigateTo(AuthScreen.SignUpOptions)
                    }
                )
            }

            is AuthScreen.EmailVerification -> {
                // On verification the controller's isPendingEmailUpgrade is read at click time and
                // mapped like registration: true gives (true, false), false gives (false, true).
                // Cancel only signs out and navigates nowhere itself, so any move off this screen
                // has to come through controller.currentScreen.
                EmailVerificationScreen(
                    controller = controller,
                    onVerified = {
                        AnalyticsHelper.logOnboardingStep("auth_email_verified")
                        val isGuest = controller.isPendingEmailUpgrade
                        onLoginCompleted(isGuest, !isGuest)
                    },
                    onCancel = {
                        controller.signOutFromEmailVerification()
                    }
                )
            }
        }

        // The overlay is the last child, so it draws above the active screen. It receives the flag
        // on every recomposition and decides for itself whether to show.
        AuthCompletingOverlay(isCompletingAuth)
    }
}
