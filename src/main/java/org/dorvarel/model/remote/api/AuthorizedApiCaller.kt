/*
 * Runs a Retrofit call authorized with a Firebase ID token and turns the outcome into a
 * FeedResult. call makes one attempt with the cached token. Only when that attempt fails as
 * UNAUTHORIZED does it retry once with a forced token refresh. Each attempt gets a token, executes
 * the blocking call on the IO dispatcher, and maps HTTP error codes through errorOf, which reads
 * the JSON message of 400 responses.
 */
package org.dorvarel.model.remote.api

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.dorvarel.domain.feed.FeedError
import org.dorvarel.domain.feed.FeedResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthorizedApiCaller @Inject constructor() {

    /**
     * The request lambda runs once per attempt, so it must build a fresh Call each time, since a
     * Retrofit Call can be executed only once.
     */
    suspend fun <T> call(request: (token: String) -> Call<T>): FeedResult<T?> {
        val first = attempt(request, forceRefreshToken = false)
        if (first is FeedResult.Failure && first.error == FeedError.UNAUTHORIZED) {
            return attempt(request, forceRefreshToken = true)
        }
        return first
    }

    private suspend fun <T> attempt(
        request: (String) -> Call<T>,
        forceRefreshToken: Boolean
    ): FeedResult<T?> {
        // No signed-in user or a failed token task yields UNAUTHORIZED, so call retries once with
        // a refresh before giving up.
        val token = idToken(forceRefreshToken) ?: return FeedResult.Failure(FeedError.UNAUTHORIZED)
        return withContext(Dispatchers.IO) {
            try {
                // execute blocks the thread, hence the IO dispatcher; a successful response with
                // no body gives Success(null).
                val response = request(token).execute()
                if (response.isSuccessful) FeedResult.Success(response.body())
                else FeedResult.Failure(errorOf(response))
            } catch (io: IOException) {
                FeedResult.Failure(FeedError.NO_CONNECTION)
            } catch (runtime: RuntimeException) {
                FeedResult.Failure(FeedError.GENERIC)
            }
        }
    }

    private suspend fun idToken(forceRefresh: Boolean): String? =
        FirebaseAuth.getInstance().currentUser?.let { user ->
            suspendCancellableCoroutine { cont ->
                user.getIdToken(forceRefresh).addOnCompleteListener { task ->
                    if (cont.isActive) {
                        // The isActive check skips resuming a coroutine that was already
                        // cancelled.
                        cont.resume(if (task.isSuccessful) task.result?.token else null)
                    }
                }
            }
        }

    /** Преобразует HTTP-код в [FeedError]; для 400 разбирает текст ошибки. */
    internal fun errorOf(response: Response<*>): FeedError = when (response.code()) {
        HTTP_UNAUTHORIZED -> FeedError.UNAUTHORIZED
        HTTP_FORBIDDEN -> FeedError.FORBIDDEN
        HTTP_NOT_FOUND -> FeedError.NOT_FOUND
        HTTP_CONFLICT -> FeedError.PRICE_CHANGED
        HTTP_BAD_REQUEST -> {
            // A 400 whose message contains the phrase, in any letter case, maps to
            // NOT_ENOUGH_BETCOINS; any other or unreadable body maps to REJECTED.
            if (messageOf(response).contains(NOT_ENOUGH_BETCOINS, ignoreCase = true)) {
                FeedError.NOT_ENOUGH_BETCOINS
            } else {
                FeedError.REJECTED
            }
        }
        else -> FeedError.GENERIC
    }

    /** Сообщение из тела ошибки (`{"message": "..."}`); пустая строка, если не удалось прочитать. */
    private fun messageOf(response: Response<*>): String = try {
        // Invalid or absent JSON lands in the catch, and optString returns an empty string when
        // the key is missing.
        JSONObject(response.errorBody()?.string().orEmpty()).optString("message")
    } catch (e: Exception) {
        ""
    }

    private companion object {
        private const val HTTP_BAD_REQUEST = 400
        private const val HTTP_UNAUTHORIZED = 401
        private const val HTTP_FORBIDDEN = 403
        private const val HTTP_NOT_FOUND = 404
        private const val HTTP_CONFLICT = 409

        private const val NOT_ENOUGH_BETCOINS = "Not enough betcoins"
    }
}
