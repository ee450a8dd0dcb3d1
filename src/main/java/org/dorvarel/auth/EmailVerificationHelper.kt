package org.dorvarel.auth

import com.google.firebase.auth.FirebaseUser

object EmailVerificationHelper {

    /**
     * True when the account uses email+password and still is not verified.
     *
     * Always false for anonymous sessions.
     */
    fun requiresVerification(user: FirebaseUser?): Boolean {
        if (user == null || user.isAnonymous || user.isEmailVerified) return false
        val providers = user.providerData
        // Users without provider entries never require verification.
        if (providers.isEmpty()) return false
        return providers.any { it.providerId == "password" }
    }

    /**
     * A null user or missing email both give an empty string.
     */
    fun currentEmail(user: FirebaseUser?): String = user?.email ?: ""
}
