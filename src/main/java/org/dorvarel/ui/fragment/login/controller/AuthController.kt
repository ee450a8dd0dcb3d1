package org.dorvarel.ui.fragment.login.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Patterns
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.auth.FirebaseAuth
import com.vk.sdk.VKAccessToken
import com.vk.sdk.VKCallback
import com.vk.sdk.VKSdk
import com.vk.sdk.VKServiceActivity
import com.vk.sdk.api.VKError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dorvarel.R
import org.dorvarel.auth.EmailVerificationChecker
import org.dorvarel.auth.EmailVerificationHelper
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.signin.SignInInteractor
import org.dorvarel.model.remote.api.rest.signin.SignUpInteractor
import org.dorvarel.model.remote.api.rest.user.GetTokenInteractor
import org.dorvarel.model.remote.api.rest.user.LoginFirebaseInteractor
import org.dorvarel.model.remote.api.rest.user.UpdateProfileInteractor
import org.dorvarel.services.user.SocialConnectionService
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.fragment.login.compose.AuthScreen
import javax.inject.Inject

/**
 * State and actions of the sign-in flow. A session starts with a custom token from the backend
 * (a guest token, or the one the e-mail sign-in and sign-up return), signs in to Firebase Auth
 * with it and then logs in to the backend. Social accounts and a registered e-mail are linked to
 * the guest session.
 */
class AuthController @Inject constructor(
    private val context: Context,
    private val getTokenInteractor: GetTokenInteractor,
    private val loginFirebaseInteractor: LoginFirebaseInteractor,
    private val socialConnectionService: SocialConnectionService,
    private val userService: UserService,
    private val updateProfileInteractor: UpdateProfileInteractor
) {

    /** An error to show; each one is a new object, so the same message shows again. */
    class LoginError(val generalError: String?)

    private val _currentScreen = MutableStateFlow<AuthScreen>(AuthScreen.GuestEntry)
    val currentScreen: StateFlow<AuthScreen> = _currentScreen.asStateFlow()

    private val _isCompletingAuth = MutableStateFlow(false)
    val isCompletingAuth: StateFlow<Boolean> = _isCompletingAuth.asStateFlow()

    private val _isLoadingGoogle = MutableStateFlow(false)
    val isLoadingGoogle: StateFlow<Boolean> = _isLoadingGoogle.asStateFlow()

    private val _isLoadingPlayGames = MutableStateFlow(false)
    val isLoadingPlayGames: StateFlow<Boolean> = _isLoadingPlayGames.asStateFlow()

    private val _loginError = MutableStateFlow<LoginError?>(null)
    val loginError: StateFlow<LoginError?> = _loginError.asStateFlow()

    /** True while the e-mail being registered upgrades the guest account. */
    var isPendingEmailUpgrade = false
        private set

    /** The screen that hosts the flow; the Facebook login and the Google and VK sign-in screens start from it. */
    var hostFragment: Fragment? = null

    /** The host's activity results reach it through onActivityResult, for the Facebook login. */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /** Told when the Google or VK account that the started sign-in screen returns is linked. */
    private var onSocialSignIn: ((isNew: Boolean, pending: Boolean) -> Unit)? = null

    /** Bumped to drop the result of a guest sign-in that was cancelled. */
    private var playGamesAttempt = 0

    fun navigateTo(screen: AuthScreen) {
        _currentScreen.value = screen
    }

    fun clearErrors() {
        _loginError.value = null
    }

    /** Continues as a guest: a guest session is made unless one exists already. */
    fun continueAsGuest(onComplete: (isNew: Boolean) -> Unit) {
        val attempt = ++playGamesAttempt
        _isLoadingPlayGames.value = true
        ensureGuestSession { success, isNew ->
            if (attempt != playGamesAttempt) return@ensureGuestSession
            _isLoadingPlayGames.value = false
            if (success) {
                onComplete(isNew)
            } else {
                showError(null)
            }
        }
    }

    fun cancelPlayGamesSignIn() {
        playGamesAttempt++
        _isLoadingPlayGames.value = false
    }

    /**
     * Logs in to Facebook and links that account to the guest session (made first when there is
     * none). onComplete gets whether the guest session was new, and that nothing is pending.
     */
    fun signInWithFacebook(onComplete: (isNew: Boolean, pending: Boolean) -> Unit) {
        val fragment = hostFragment ?: return
        clearErrors()
        val loginManager = LoginManager.getInstance()
        loginManager.logOut()
        loginManager.logInWithReadPermissions(fragment, listOf("email", "public_profile"))
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                connectToGuest(onComplete) { listener ->
                    socialConnectionService.connectFBToAnonymous(fragment.activity, result.accessToken, listener)
                }
            }

            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
                showError(error.message)
            }
        })
    }

    /** Starts Google's sign-in screen; its account is linked in onActivityResult, as Facebook's is. */
    fun signInWithGoogle(onComplete: (isNew: Boolean, pending: Boolean) -> Unit) {
        val fragment = hostFragment ?: return
        clearErrors()
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        val client = GoogleApiClient.Builder(context.applicationContext)
            .addApi(Auth.GOOGLE_SIGN_IN_API, options)
            .build()
        onSocialSignIn = onComplete
        _isLoadingGoogle.value = true
        fragment.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(client), RC_GOOGLE_SIGN_IN)
    }

    /** Starts VK's login screen; its account is linked in onActivityResult. */
    fun signInWithVk(onComplete: (isNew: Boolean, pending: Boolean) -> Unit) {
        val fragment = hostFragment ?: return
        clearErrors()
        val intent = Intent(fragment.activity, VKServiceActivity::class.java)
            .putExtra("arg1", "Authorization")
            .putStringArrayListExtra("arg2", arrayListOf("offline", "wall", "photos", "email"))
            .putExtra("arg4", VKSdk.isCustomInitialize())
        onSocialSignIn = onComplete
        fragment.startActivityForResult(intent, VKServiceActivity.VKServiceType.Authorization.outerCode)
    }

    /** The host's activity results: the VK and Google sign-ins' accounts are linked, the rest go to Facebook. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val onComplete = onSocialSignIn ?: { _, _ -> }
        val activity = hostFragment?.activity
        if (VKSdk.onActivityResult(requestCode, resultCode, data, object : VKCallback<VKAccessToken> {
                override fun onResult(res: VKAccessToken) {
                    connectToGuest(onComplete) { listener ->
                        socialConnectionService.connectVKToAnonymous(activity, res.email, res.accessToken, listener)
                    }
                }

                override fun onError(error: VKError) {
                    if (error.errorCode != VKError.VK_CANCELED) showError(null)
                }
            })) return
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            // No account: the sign-in was cancelled or failed.
            val account = Auth.GoogleSignInApi.getSignInResultFromIntent(data).signInAccount
            if (account == null) {
                _isLoadingGoogle.value = false
                return
            }
            connectToGuest(onComplete) { listener ->
                socialConnectionService.connectGoogleToAnonymous(activity, account, listener)
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Links a social account to the guest session (made first when there is none) with connect,
     * then has the backend take the linked account's profile, as SocialConnectDialog has it do.
     */
    private fun connectToGuest(
        onComplete: (isNew: Boolean, pending: Boolean) -> Unit,
        connect: (SocialConnectionService.OnLoginOperationCompletedListener) -> Unit
    ) {
        _isCompletingAuth.value = true
        ensureGuestSession { success, isNew ->
            if (!success) {
                fail(null)
                return@ensureGuestSession
            }
            connect(object : SocialConnectionService.OnLoginOperationCompletedListener {
                override fun onLoginOperationCompleted() {
                    updateProfileInteractor.load({ message ->
                        if (message.stat == FetchStat.SUCCESS) {
                            finish()
                            onComplete(isNew, false)
                        } else {
                            fail(null)
                        }
                    }, null)
                }

                override fun onLoginOperationFailed(error: String?) {
                    fail(error)
                }
            })
        }
    }

    /** Signs in with the backend account of the e-mail and password. */
    fun signInWithEmail(email: String, password: String, onComplete: () -> Unit) {
        val validation = socialConnectionService.validateCredentials(email, password)
        if (!validation.isSuccess) {
            showError(validation.error)
            return
        }
        clearErrors()
        SignInInteractor.with(context)
            .setEmail(email.trim())
            .setPass(password)
            .setOnSuccessSignIn { response ->
                _isCompletingAuth.value = true
                signInWithToken(response?.token) { success ->
                    if (success) {
                        finish()
                        onComplete()
                    } else {
                        fail(null)
                    }
                }
            }
            .setOnFailedSignIn { showError(context.getString(R.string.auth_wrong_credentials)) }
            .signIn()
    }

    /**
     * Registers the e-mail: linked to the guest account when a guest is signed in, else a new
     * backend account. onComplete gets whether it was a guest upgrade.
     */
    fun registerWithEmail(
        name: String,
        email: String,
        password: String,
        confirmPassword: String,
        onComplete: (pending: Boolean) -> Unit
    ) {
        if (name.isBlank()) {
            showError(context.getString(R.string.enter_name))
            return
        }
        val validation = socialConnectionService.validateCredentials(email, password)
        if (!validation.isSuccess) {
            showError(validation.error)
            return
        }
        if (password != confirmPassword) {
            showError(context.getString(R.string.passwords_do_not_match))
            return
        }
        clearErrors()
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null && user.isAnonymous) {
            isPendingEmailUpgrade = true
            _isCompletingAuth.value = true
            socialConnectionService.connectEmailToAnonymous(name.trim(), email, password,
                object : SocialConnectionService.OnLoginOperationCompletedListener {
                    override fun onLoginOperationCompleted() {
                        finish()
                        // A linked e-mail and password is confirmed from the mail first.
                        val linked = FirebaseAuth.getInstance().currentUser
                        if (EmailVerificationHelper.requiresVerification(linked)) {
                            linked!!.sendEmailVerification()
                            navigateTo(AuthScreen.EmailVerification)
                        } else {
                            onComplete(true)
                        }
                    }

                    override fun onLoginOperationFailed(error: String?) {
                        fail(error)
                    }
                })
        } else {
            isPendingEmailUpgrade = false
            SignUpInteractor.with(context)
                .setUsername(name.trim())
                .setName(name.trim())
                .setEmail(email.trim())
                .setPass(password)
                .setOnSuccessSignUp { response ->
                    _isCompletingAuth.value = true
                    signInWithToken(response?.token) { success ->
                        if (success) {
                            finish()
                            onComplete(false)
                        } else {
                            fail(null)
                        }
                    }
                }
                .setOnFailedSignUp { showError(context.getString(R.string.auth_sign_up_failed)) }
                .signUp()
        }
    }

    fun resetPassword(email: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            onError(context.getString(R.string.invalid_email))
            return
        }
        FirebaseAuth.getInstance().sendPasswordResetEmail(email.trim()).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                onSuccess(context.getString(R.string.password_reset_sent))
            } else {
                onError(task.exception?.message ?: context.getString(R.string.error))
            }
        }
    }

    /** Goes on once the e-mail is verified (rechecked a few times); else tells it is not yet. */
    fun checkEmailVerified(onVerified: () -> Unit) {
        val user = FirebaseAuth.getInstance().currentUser ?: return
        clearErrors()
        EmailVerificationChecker.isVerifiedNowWithRetry(user, VERIFY_ATTEMPTS, VERIFY_DELAY_MS) { verified ->
            if (verified) onVerified() else showError(context.getString(R.string.auth_email_not_verified))
        }
    }

    /**
     * Leaves the verification screen: a new account is signed out, an upgraded guest stays the
     * guest.
     */
    fun signOutFromEmailVerification() {
        if (!isPendingEmailUpgrade) {
            FirebaseAuth.getInstance().signOut()
            userService.invalidate()
        }
        isPendingEmailUpgrade = false
        clearErrors()
        navigateTo(AuthScreen.GuestEntry)
    }

    /** Tells whether a session exists now, and whether a new guest session was made for it. */
    fun ensureGuestSession(done: (success: Boolean, isNew: Boolean) -> Unit) {
        if (FirebaseAuth.getInstance().currentUser != null) {
            done(true, false)
            return
        }
        val params = Bundle()
        params.putSerializable("type", GetTokenInteractor.Type.ANON)
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        getTokenInteractor.load({ message ->
            if (message.stat == FetchStat.SUCCESS) {
                signInWithToken(message.model?.token) { success -> done(success, success) }
            } else {
                done(false, false)
            }
        }, deviceId, params)
    }

    /** Signs in to Firebase Auth with the backend's custom token, then logs in to the backend. */
    private fun signInWithToken(token: String?, done: (Boolean) -> Unit) {
        if (token == null) {
            done(false)
            return
        }
        FirebaseAuth.getInstance().signInWithCustomToken(token).addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                done(false)
                return@addOnCompleteListener
            }
            loginFirebaseInteractor.load({ message ->
                val success = message.stat == FetchStat.SUCCESS
                if (success) {
                    userService.invalidate()
                }
                done(success)
            }, null)
        }
    }

    private fun finish() {
        _isCompletingAuth.value = false
        _isLoadingGoogle.value = false
    }

    private fun fail(error: String?) {
        _isCompletingAuth.value = false
        _isLoadingGoogle.value = false
        showError(error)
    }

    private fun showError(error: String?) {
        _loginError.value = LoginError(error ?: context.getString(R.string.sign_in_failed))
    }

    private companion object {
        const val VERIFY_ATTEMPTS = 3
        const val VERIFY_DELAY_MS = 1000L

        /** Google's sign-in result; apart from VK's and Facebook's request codes, as in SocialConnectDialog. */
        const val RC_GOOGLE_SIGN_IN = 884
    }
}
