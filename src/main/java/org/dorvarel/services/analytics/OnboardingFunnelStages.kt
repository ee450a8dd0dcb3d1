/*
 * Holds string identifiers in a singleton object, split by blank lines into groups: splash and
 * privacy, authentication screens, authentication clicks, and final success steps. Each one is a
 * const val, so its value is inlined where it is used, and changing a string changes what every
 * caller carries.
 */
package org.dorvarel.services.analytics

object OnboardingFunnelStages {
    const val SPLASH_SHOWN = "splash_shown"
    const val PRIVACY_SHOWN = "privacy_shown"
    const val PRIVACY_ACCEPTED = "privacy_accepted"
    const val PRIVACY_LINK_POLICY = "privacy_link_policy"
    const val PRIVACY_LINK_TERMS = "privacy_link_terms"

    /**
     * The screen values share the auth_screen_ prefix, which keeps them apart from the auth_click_
     * values below.
     */
    const val AUTH_SCREEN_SIGN_IN_OPTIONS = "auth_screen_sign_in_options"
    const val AUTH_SCREEN_SIGN_UP_OPTIONS = "auth_screen_sign_up_options"
    const val AUTH_SCREEN_LOGIN = "auth_screen_login"
    const val AUTH_SCREEN_REGISTRATION = "auth_screen_registration"
    const val AUTH_SCREEN_GUEST_ENTRY = "auth_screen_guest_entry"
    const val AUTH_SCREEN_EMAIL_VERIFICATION = "auth_screen_email_verification"

    /**
     * The click values cover both provider buttons and form submissions, and each string is unique
     * within the object.
     */
    const val AUTH_CLICK_GOOGLE = "auth_click_google"
    const val AUTH_CLICK_FACEBOOK = "auth_click_facebook"
    const val AUTH_CLICK_VK = "auth_click_vk"
    const val AUTH_CLICK_EMAIL = "auth_click_email"
    const val AUTH_CLICK_LOG_IN = "auth_click_log_in"
    const val AUTH_CLICK_REGISTER = "auth_click_register"
    const val AUTH_CLICK_ENTER_GUEST = "auth_click_enter_guest"
    const val AUTH_CLICK_SUBMIT_LOGIN = "auth_click_submit_login"
    const val AUTH_CLICK_SUBMIT_REGISTER = "auth_click_submit_register"
    const val AUTH_CLICK_FORGOT_PASSWORD = "auth_click_forgot_password"
    const val AUTH_CLICK_PRIVACY = "auth_click_privacy"

    /**
     * These two values carry neither a screen nor a click prefix.
     */
    const val AUTH_SUCCESS = "auth_success"
    const val AUTH_EMAIL_VERIFIED = "auth_email_verified"
}
