/*
 * Reads email-verification links and checks whether a Firebase user's email is verified, reporting
 * each outcome through a boolean callback. verificationCode pulls the code from a link, and
 * applyVerificationLink submits it. isVerifiedNow forces an ID token refresh, then reloads the
 * user, and accepts either source as proof. isVerifiedNowWithRetry repeats that check after a
 * delay on the main thread until it passes or attempts run out.
 */
package org.dorvarel.auth

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlin.jvm.JvmStatic

object EmailVerificationChecker {

    const val MODE_VERIFY_EMAIL = "verifyEmail"
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun verificationCode(uri: Uri?): String? {
        if (uri == null) return null
        // Any link whose mode is missing or not verifyEmail returns null, as does a blank oobCode.
        val mode = uri.getQueryParameter("mode") ?: return null
        if (mode != MODE_VERIFY_EMAIL) return null
        val code = uri.getQueryParameter("oobCode")
        return code?.takeIf { it.isNotBlank() }
    }

    @JvmStatic
    fun applyVerificationLink(uri: Uri?, onComplete: BooleanCallback) {
        val code = verificationCode(uri)
        // A link without a usable code reports false without calling Firebase.
        if (code == null) {
            onComplete.onResult(false)
            return
        }
        FirebaseAuth.getInstance().applyActionCode(code)
            .addOnCompleteListener { onComplete.onResult(it.isSuccessful) }
    }

    @JvmStatic
    fun isVerifiedNow(user: FirebaseUser, onResult: BooleanCallback) {
        user.getIdToken(true).addOnCompleteListener { tokenTask ->
            val claims = if (tokenTask.isSuccessful) tokenTask.result?.claims else null
            val emailClaimVerified = isEmailVerifiedClaim(claims)

            user.reload().addOnCompleteListener {
                val current = FirebaseAuth.getInstance().currentUser
                val userSaysVerified = current?.isEmailVerified == true
                onResult.onResult(emailClaimVerified || userSaysVerified)
            }
        }
    }

    @JvmStatic
    fun isVerifiedNowWithRetry(
        user: FirebaseUser,
        attempts: Int,
        delayMs: Long,
        onResult: BooleanCallback,
    ) {
        isVerifiedNow(user) { verified ->
            if (verified || attempts <= 1) {
                onResult.onResult(verified)
                return@isVerifiedNow
            }
            val auth = FirebaseAuth.getInstance()
            mainHandler.postDelayed({
                // The user is re-read on each retry, so signing out between attempts ends with
                // false.
                val current = auth.currentUser
                if (current == null) {
                    onResult.onResult(false)
                } else {
                    isVerifiedNowWithRetry(current, attempts - 1, delayMs, onResult)
                }
            }, delayMs)
        }
    }

    private fun isEmailVerifiedClaim(claims: Map<String, Any>?): Boolean {
        val v = claims?.get("email_verified") ?: return false
        // Boolean and case-insensitive "true" strings count; any other value counts as unverified.
        if (v is Boolean) return v
        if (v is String) return v.equals("true", ignoreCase = true)
        return false
    }

    fun interface BooleanCallback {
        fun onResult(value: Boolean)
    }
}
