package org.dorvarel.ui.fragment.login.compose

/** The screens of the sign-in flow; AuthContent shows one at a time. */
sealed class AuthScreen {
    object GuestEntry : AuthScreen()
    object SignInOptions : AuthScreen()
    object SignUpOptions : AuthScreen()
    object Login : AuthScreen()
    object Registration : AuthScreen()
    object EmailVerification : AuthScreen()
}
