/*
 * Declares the Retrofit calls for the Flash Bet mini-game. A caller lists categories for a sport,
 * starts a session in one of them, posts answers, and may leave the session. Each of these session
 * steps returns the session as a FlashBetGameSessionDto. Finished sessions are read back through
 * the history call, and every method sends lang. @JvmSuppressWildcards keeps wildcards out of the
 * Java signatures that Retrofit reads by reflection.
 */
package org.dorvarel.model.remote.api.infrastructure

import org.dorvarel.games.flashbet.model.FlashBetAnswerRequest
import org.dorvarel.games.flashbet.model.FlashBetCategoryDto
import org.dorvarel.games.flashbet.model.FlashBetGameSessionDto
import org.dorvarel.games.flashbet.model.FlashBetSessionHistoryPageDto

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints of the mini-games service (Flash Bet), under "games/". The session token
 * goes in the "Auth" header.
 */
@JvmSuppressWildcards
interface MiniGameApi {

    /**
     * sportId is a String here, so a numeric sport id has to be turned into text before the call.
     */
    @GET("games/flashbet/categories")
    fun getFlashBetCategoriesForSport(
        @Header("Auth") token: String,
        @Query("sportId") sportId: String,
        @Query("lang") lang: String
    ): Call<List<FlashBetCategoryDto>>

    /**
     * The session it returns is the one that the sessionId calls below continue. The category
     * comes from getFlashBetCategoriesForSport.
     */
    @POST("games/flashbet/sessions")
    fun startFlashBetGame(
        @Header("Auth") token: String,
        @Query("categoryId") categoryId: String,
        @Query("lang") lang: String
    ): Call<FlashBetGameSessionDto>

    /**
     * The session the user left unfinished, if any.
     */
    @GET("games/flashbet/pending-session")
    fun getFlashBetPendingSession(
        @Header("Auth") token: String,
        @Query("lang") lang: String
    ): Call<FlashBetGameSessionDto>

    @GET("games/flashbet/sessions/{sessionId}")
    fun getFlashBetSession(
        @Header("Auth") token: String,
        @Path("sessionId") sessionId: String,
        @Query("lang") lang: String
    ): Call<FlashBetGameSessionDto>

    /**
     * The answer object is converted into the request body, while lang stays in the query string.
     * The reply is the session as it stands after the answer.
     */
    @POST("games/flashbet/sessions/{sessionId}/answers")
    fun submitFlashBetAnswer(
        @Header("Auth") token: String,
        @Path("sessionId") sessionId: String,
        @Query("lang") lang: String,
        @Body answer: FlashBetAnswerRequest
    ): Call<FlashBetGameSessionDto>

    @POST("games/flashbet/sessions/{sessionId}/leave")
    fun leaveFlashBetSession(
        @Header("Auth") token: String,
        @Path("sessionId") sessionId: String,
        @Query("lang") lang: String
    ): Call<FlashBetGameSessionDto>

    /**
     * Paged by page number and size, not by offset as in the v7 betting API or by continuation
     * token as in messaging.
     */
    @GET("games/flashbet/history")
    fun getFlashBetSessionHistory(
        @Header("Auth") token: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("lang") lang: String
    ): Call<FlashBetSessionHistoryPageDto>
}
