/*
 * Declares the Retrofit calls of the v7 betting API, grouped into users, favourites, leagues and
 * teams, matches, quizzes, challenges, competitions, bets and shop. Retrofit builds each request
 * from the annotations: the Auth token goes in the header, ids go in the path, filters and paging
 * go in the query, and id lists or request models go in the body. List endpoints page by offset
 * and limit. Endpoints whose reply has no model return a raw ResponseBody, so no converter parses
 * them. Each returned Call can be run only once.
 */
package org.dorvarel.model.remote.api.infrastructure

import okhttp3.ResponseBody
import org.dorvarel.model.remote.api.rest.shop.SellBetParams
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel
import org.dorvarel.model.remote.entity.ResponseModel
import org.dorvarel.model.remote.entity.achievements.AchievementsGroupedResponseDto
import org.dorvarel.model.remote.entity.billing.SubscriptionPurchaseRequestModel
import org.dorvarel.model.remote.entity.challenges.NewChallengesResponseModel
import org.dorvarel.model.remote.entity.challenges.NewUserBattlesResponseModel
import org.dorvarel.model.remote.entity.challenges.UserBattleActionCountsModel
import org.dorvarel.model.remote.entity.challenges.V7ChallengeDetailsResponseModel
import org.dorvarel.model.remote.entity.challenges.V7UserBattlesHistoryResponseModel
import org.dorvarel.model.remote.entity.competitions.CompetitionDetailsWithParticipantModel
import org.dorvarel.model.remote.entity.competitions.CompetitionHistoryResponseModel
import org.dorvarel.model.remote.entity.followers.NewUserFollowerResponseModel
import org.dorvarel.model.remote.entity.leagues.NewLeaguesResponse
import org.dorvarel.model.remote.entity.matches.details.CreateQuizParticipationModel
import org.dorvarel.model.remote.entity.matches.details.CreateQuizRequestModel
import org.dorvarel.model.remote.entity.matches.details.MatchBettingStatsModel
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsQuizAvailabilityModel
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsResponseModel
import org.dorvarel.model.remote.entity.matches.details.QuizModel
import org.dorvarel.model.remote.entity.matches.details.QuizParticipationListResponseModel
import org.dorvarel.model.remote.entity.matches.details.QuizParticipationModel
import org.dorvarel.model.remote.entity.matches.details.QuizParticipationResponseModel
import org.dorvarel.model.remote.entity.matches.events.NewMatchEventRecordModel
import org.dorvarel.model.remote.entity.matches.history.NewMatchHistoryResponseModel
import org.dorvarel.model.remote.entity.matches.statistics.NewMatchStatisticsResponseModel
import org.dorvarel.model.remote.entity.matches.statistics.VarietyStatsModel
import org.dorvarel.model.remote.entity.quiz.QuizStateCountModel
import org.dorvarel.model.remote.entity.search.V7UserSearchResponse
import org.dorvarel.model.remote.entity.server.ServerInfoModel
import org.dorvarel.model.remote.entity.share.BetShareInstallLinkResponse
import org.dorvarel.model.remote.entity.shop.CancelBetInfoModel
import org.dorvarel.model.remote.entity.shop.SellBetInfoModel
import org.dorvarel.model.remote.entity.shop.SellResultModel
import org.dorvarel.model.remote.entity.shop.ShopEntitlementClaimResultModel
import org.dorvarel.model.remote.entity.shop.ShopItemModel
import org.dorvarel.model.remote.entity.shop.ShopLayoutModel
import org.dorvarel.model.remote.entity.shop.SingleShopModel
import org.dorvarel.model.remote.entity.teams.NewTeamsResponse
import org.dorvarel.model.remote.entity.user.NewUserFollowersModel
import org.dorvarel.model.remote.entity.user.NewUserInfoModel
import org.dorvarel.model.remote.entity.user.NewUserRankingItemModel
import org.dorvarel.model.remote.entity.user.NewUserRankingStatisticsModel
import org.dorvarel.model.remote.entity.user.NewUserRanksModel
import org.dorvarel.model.remote.entity.user.OneClickBetSettingsModel
import org.dorvarel.model.remote.entity.user.insights.UserInsightsModel
import org.dorvarel.model.remote.entity.user.profile.UserProfileStatsResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints of the v7 betting API, under "api/v7/". The session token goes in the "Auth"
 * header.
 */
@JvmSuppressWildcards
interface NewVersionBettingApi {

    /**
     * No id goes in the path, unlike the users/{userId} calls below. lang is the only query value.
     */
    @GET("api/v7/server/info")
    fun getV7ServerInfo(
        @Header("Auth") token: String,
        @Query("lang") lang: String
    ): Call<ServerInfoModel>

    // Users

    @GET("api/v7/users/me/one-click-bet-settings")
    fun getV7OneClickBetSettings(
        @Header("Auth") token: String
    ): Call<OneClickBetSettingsModel>

    /**
     * userId is a primitive Int, so each users/{userId} call always carries a path value. The
     * users/me paths send no id at all and rely on the Auth token alone.
     */
    @GET("api/v7/users/{userId}")
    fun getV7UserInfo(
        @Header("Auth") token: String,
        @Path("userId") userId: Int,
        @Query("lang") lang: String
    ): Call<NewUserInfoModel>

    /**
     * Sends no lang, unlike getV7UserInfo and the other per-user reads around it.
     */
    @GET("api/v7/users/{userId}/insights")
    fun getV7UserInsights(
        @Header("Auth") token: String,
        @Path("userId") userId: Int
    ): Call<UserInsightsModel>

    /**
     * Reads the grouped form of one user's achievements, localized by lang like the other per-user
     * reads.
     */
    @GET("api/v7/users/{userId}/achievements/grouped")
    fun getV7UserAchievementsGrouped(
        @Header("Auth") token: String,
        @Path("userId") userId: Int,
        @Query("lang") lang: String
    ): Call<AchievementsGroupedResponseDto>

    /**
     * Returns one user's ranks. The leaderboards by type come from getV7RanksByType.
     */
    @GET("api/v7/users/{userId}/ranks")
    fun getV7UserRanks(
        @Header("Auth") token: String,
        @Path("userId") userId: Int,
        @Query("lang") lang: String
    ): Call<NewUserRanksModel>

    /**
     * A null limit leaves the parameter out and the server picks the length.
     */
    @GET("api/v7/users/{userId}/ranking-statistics")
    fun getV7UserRankingStatistics(
        @Header("Auth") token: String,
        @Path("userId") userId: Int,
        @Query("lang") lang: String,
        @Query("limit") limit: Int?
    ): Call<NewUserRankingStatisticsModel>

    /**
     * type is "ALL" for the whole profile.
     */
    @GET("api/v7/users/{userId}/profile-statistics")
    fun getUserProfileStatistics(
        @Header("Auth") token: String,
        @Path("userId") userId: Int,
        @Query("type") type: String
    ): Call<UserProfileStatsResponse>

    /**
     * offset and limit are primitives, so every request names a page; offset 0 asks for the start
     * of the list.
     */
    @GET("api/v7/users/{userId}/followers")
    fun getV7UserFollowers(
        @Header("Auth") token: String,
        @Path("userId") userId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("lang") lang: String
    ): Call<NewUserFollowersModel>

    /**
     * Sends a POST with no body. The path names the user to follow, and the only other input is
     * the Auth token.
     */
    @POST("api/v7/users/{userId}/follow")
    fun followUser(
        @Header("Auth") token: String,
        @Path("userId") userId: Int
    ): Call<NewUserFollowerResponseModel>

    /**
     * Retrofit URL-encodes term, so spaces and symbols in a name are sent as encoded query text.
     */
    @GET("api/v7/search/users")
    fun searchV7Users(
        @Header("Auth") token: String,
        @Query("term") term: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("lang") lang: String
    ): Call<V7UserSearchResponse>

    /**
     * type is put into the path as one URL-encoded segment. The reply is a bare list, with no
     * paging parameters.
     */
    @GET("api/v7/rankings/{type}")
    fun getV7RanksByType(
        @Header("Auth") token: String,
        @Path("type") type: String,
        @Query("lang") lang: String
    ): Call<List<NewUserRankingItemModel>>

    // Favourites: PUT replaces the list, POST adds to it.

    @PUT("api/v7/users/me/favourites/leagues")
    fun putFavoriteLeaguesMatches(
        @Header("Auth") token: String,
        @Body leagueIds: List<Int>,
        @Query("lang") lang: String
    ): Call<ResponseBody>

    /**
     * Sends the same body shape as putFavoriteLeaguesMatches. Both reply with a raw ResponseBody,
     * so no model is parsed.
     */
    @POST("api/v7/users/me/favourites/leagues")
    fun postFavoriteLeaguesMatches(
        @Header("Auth") token: String,
        @Body leagueIds: List<Int>,
        @Query("lang") lang: String
    ): Call<ResponseBody>

    @PUT("api/v7/users/me/favourites/sports")
    fun putFavoriteSportsMatches(
        @Header("Auth") token: String,
        @Body sportIds: List<Int>,
        @Query("lang") lang: String
    ): Call<ResponseBody>

    /**
     * Posts sportIds with the same body shape as putFavoriteSportsMatches.
     */
    @POST("api/v7/users/me/favourites/sports")
    fun postFavoriteSportsMatches(
        @Header("Auth") token: String,
        @Body sportIds: List<Int>,
        @Query("lang") lang: String
    ): Call<ResponseBody>

    /**
     * teamIds travel as the body list, while lang stays in the query string even though the body
     * carries only ids.
     */
    @PUT("api/v7/users/me/favourites/teams")
    fun putFavoriteTeamsMatches(
        @Header("Auth") token: String,
        @Body teamIds: List<Int>,
        @Query("lang") lang: String
    ): Call<ResponseBody>

    /**
     * Posts teamIds with the same body shape and lang as putFavoriteTeamsMatches.
     */
    @POST("api/v7/users/me/favourites/teams")
    fun postFavoriteTeamsMatches(
        @Header("Auth") token: String,
        @Body teamIds: List<Int>,
        @Query("lang") lang: String
    ): Call<ResponseBody>

    // Leagues and teams

    /**
     * date is an ISO date (yyyy-MM-dd) read in the timeZone zone id.
     */
    @GET("api/v7/leagues/by-date")
    fun getLeaguesByDate(
        @Header("Auth") token: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sportId") sportId: Int,
        @Query("searchTerm") searchTerm: String,
        @Query("date") date: String,
        @Query("timeZone") timeZone: String,
        @Query("lang") lang: String
    ): Call<NewLeaguesResponse>

    /**
     * Takes the same offset, limit, sportId and searchTerm parameters as getLeaguesByDate, but
     * filters by matchDateFilter instead of a date and time zone.
     */
    @GET("api/v7/teams/relevant")
    fun getRelevantTeams(
        @Header("Auth") token: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sportId") sportId: Int,
        @Query("searchTerm") searchTerm: String,
        @Query("matchDateFilter") matchDateFilter: String,
        @Query("lang") lang: String
    ): Call<NewTeamsResponse>

    // Matches

    @GET("api/v7/matches/{matchId}")
    fun getMatchInfo(
        @Header("Auth") token: String,
        @Path("matchId") matchId: Int,
        @Query("lang") lang: String
    ): Call<MatchDetailsResponseModel>

    /**
     * Both excludeWhales and whaleThreshold are primitives, so whaleThreshold is sent even when
     * excludeWhales is false. matchId is a Long here, while getMatchInfo takes an Int.
     */
    @GET("api/v7/matches/{matchId}/betting-stats")
    fun getMatchBettingStats(
        @Header("Auth") token: String,
        @Path("matchId") matchId: Long,
        @Query("excludeWhales") excludeWhales: Boolean,
        @Query("whaleThreshold") whaleThreshold: Long
    ): Call<MatchBettingStatsModel>

    /**
     * Event records come back as a bare list, with no paging and no lang.
     */
    @GET("api/v7/matches/{matchId}/events")
    fun getV7MatchEvents(
        @Header("Auth") token: String,
        @Path("matchId") matchId: Long
    ): Call<List<NewMatchEventRecordModel>>

    /**
     * History also comes back as an unpaged list, but unlike the events call it is localized with
     * lang.
     */
    @GET("api/v7/matches/{matchId}/history")
    fun getV7MatchHistory(
        @Header("Auth") token: String,
        @Path("matchId") matchId: Long,
        @Query("lang") lang: String
    ): Call<List<NewMatchHistoryResponseModel>>

    /**
     * The one match endpoint here paged by offset and limit, within the match given by matchId.
     */
    @GET("api/v7/matches/{matchId}/statistics")
    fun getV7MatchStatistics(
        @Header("Auth") token: String,
        @Path("matchId") matchId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("lang") lang: String
    ): Call<NewMatchStatisticsResponseModel>

    /**
     * Returns the stats per variety as a list and takes no lang or paging.
     */
    @GET("api/v7/matches/{matchId}/stats/varieties")
    fun getV7StatsByVarieties(
        @Header("Auth") token: String,
        @Path("matchId") matchId: Long
    ): Call<List<VarietyStatsModel>>

    /**
     * Pages the challenges tied to one match. The user-level challenge lists live under
     * challenges/user below.
     */
    @GET("api/v7/matches/{matchId}/challenges")
    fun getNewChallenges(
        @Header("Auth") token: String,
        @Path("matchId") matchId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("lang") lang: String
    ): Call<NewChallengesResponseModel>

    /**
     * matchId is an Int here but a Long in getMatchQuizParticipation, so one match id has to be
     * passed as both types.
     */
    @GET("api/v7/matches/{matchId}/quiz/availability")
    fun getMatchDetailsQuizAvailability(
        @Header("Auth") token: String,
        @Path("matchId") matchId: Int
    ): Call<MatchDetailsQuizAvailabilityModel>

    /**
     * Looks up the quiz participation by match. The quizzes/{quizId} calls below address a quiz by
     * its own id instead.
     */
    @GET("api/v7/matches/{matchId}/quiz/participation")
    fun getMatchQuizParticipation(
        @Header("Auth") token: String,
        @Path("matchId") matchId: Long,
        @Query("lang") lang: String
    ): Call<QuizParticipationModel>

    // Quizzes

    @GET("api/v7/quizzes/{quizId}")
    fun getQuiz(
        @Header("Auth") token: String,
        @Path("quizId") quizId: Long,
        @Query("lang") lang: String
    ): Call<QuizModel>

    /**
     * placeQuizParticipation hits the same URL. The two differ only in which request model the
     * converter turns into the body.
     */
    @POST("api/v7/quizzes/{quizId}/participations")
    fun addQuizParticipation(
        @Header("Auth") token: String,
        @Path("quizId") quizId: Long,
        @Body participation: CreateQuizParticipationModel,
        @Query("lang") lang: String
    ): Call<QuizParticipationResponseModel>

    /**
     * Same endpoint and JSON body as addQuizParticipation.
     */
    @POST("api/v7/quizzes/{quizId}/participations")
    fun placeQuizParticipation(
        @Header("Auth") token: String,
        @Path("quizId") quizId: Long,
        @Body request: CreateQuizRequestModel,
        @Query("lang") lang: String
    ): Call<QuizParticipationResponseModel>

    /**
     * Pages the caller's own participations through the generic
     * QuizParticipationListResponseModel, typed here to QuizParticipationModel.
     */
    @GET("api/v7/users/me/quiz-participations")
    fun getOldQuizParticipationList(
        @Header("Auth") token: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("lang") lang: String
    ): Call<QuizParticipationListResponseModel<QuizParticipationModel>>

    /**
     * Addresses one item under the same users/me/quiz-participations path that
     * getOldQuizParticipationList pages. Its id is an Int, while quiz ids are Long.
     */
    @GET("api/v7/users/me/quiz-participations/{participationId}")
    fun getQuizParticipation(
        @Header("Auth") token: String,
        @Path("participationId") participationId: Int,
        @Query("lang") lang: String
    ): Call<QuizParticipationModel>

    /**
     * Returns counts per quiz state as a list, with no paging or lang.
     */
    @GET("api/v7/users/me/quiz-participation-counts")
    fun getQuizParticipationCounts(
        @Header("Auth") token: String
    ): Call<List<QuizStateCountModel>>

    // Challenges

    @GET("api/v7/challenges/{challengeId}/details")
    fun getChallengeDetails(
        @Header("Auth") token: String,
        @Path("challengeId") challengeId: Long,
        @Query("lang") lang: String
    ): Call<V7ChallengeDetailsResponseModel>

    /**
     * The available and private lists share NewUserBattlesResponseModel and the same paging, so
     * code that reads one can read the other.
     */
    @GET("api/v7/challenges/user/available")
    fun getNewUserAvailableChallenges(
        @Header("Auth") token: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("lang") lang: String
    ): Call<NewUserBattlesResponseModel>

    /**
     * Takes the same parameters as getNewUserAvailableChallenges; only the private path segment
     * differs.
     */
    @GET("api/v7/challenges/user/private")
    fun getNewUserPrivateChallenges(
        @Header("Auth") token: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("lang") lang: String
    ): Call<NewUserBattlesResponseModel>

    /**
     * Sends no user id and no paging, so the counts are tied to the Auth token alone.
     */
    @GET("api/v7/challenges/user/action-counts")
    fun getUserBattleActionCounts(
        @Header("Auth") token: String,
        @Query("lang") lang: String
    ): Call<UserBattleActionCountsModel>

    /**
     * participantState 0 means all states.
     */
    @GET("api/v7/challenges/history")
    fun getNewUserChallengesHistoryWithState(
        @Header("Auth") token: String,
        @Query("participantState") participantState: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("lang") lang: String
    ): Call<V7UserBattlesHistoryResponseModel>

    // Competitions

    /**
     * filterState 0 means all states.
     */
    @GET("api/v7/competitions/history")
    fun getNewCompetitionsHistory(
        @Header("Auth") token: String,
        @Query("filterState") filterState: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("lang") lang: String
    ): Call<CompetitionHistoryResponseModel>

    /**
     * Returns the same model as getCompetitionDetailsWithParticipant, but this form names no
     * participant in the path.
     */
    @GET("api/v7/competitions/{competitionId}/details")
    fun getCompetitionDetails(
        @Header("Auth") token: String,
        @Path("competitionId") competitionId: Long,
        @Query("lang") lang: String
    ): Call<CompetitionDetailsWithParticipantModel>

    /**
     * Both path ids are Long, and Retrofit needs both of them non-null to build the URL.
     */
    @GET("api/v7/competitions/{competitionId}/participants/{participantId}")
    fun getCompetitionDetailsWithParticipant(
        @Header("Auth") token: String,
        @Path("competitionId") competitionId: Long,
        @Path("participantId") participantId: Long,
        @Query("lang") lang: String
    ): Call<CompetitionDetailsWithParticipantModel>

    // Bets

    @GET("api/v7/betlists/{betlistId}")
    fun getSingleBetlistInfo(
        @Header("Auth") token: String,
        @Path("betlistId") betlistId: Int,
        @Query("lang") lang: String
    ): Call<BetsListModel>

    /**
     * Reads the cancel info for betId. The cancel itself is the separate POST in postCancelBet.
     */
    @GET("api/v7/bets/{betId}/cancel-info")
    fun getCancelBetInfo(
        @Header("Auth") token: String,
        @Path("betId") betId: Long
    ): Call<CancelBetInfoModel>

    /**
     * Sends a POST with no body. The reply is a BetsListModel, the same type that
     * getSingleBetlistInfo returns.
     */
    @POST("api/v7/bets/{betId}/cancel")
    fun postCancelBet(
        @Header("Auth") token: String,
        @Path("betId") betId: Long
    ): Call<BetsListModel>

    /**
     * Pairs with sellBet, which names the bet by betlistId in its body rather than by betId in the
     * path.
     */
    @GET("api/v7/bets/{betId}/sell-info")
    fun getSellBetInfo(
        @Header("Auth") token: String,
        @Path("betId") betId: Long
    ): Call<SellBetInfoModel>

    /**
     * The body is {"betlistId": ..., "sellCoefficient": ...}.
     */
    @POST("api/v7/bets/sell")
    fun sellBet(
        @Header("Auth") token: String,
        @Body params: SellBetParams
    ): Call<ResponseModel<SellResultModel>>

    /**
     * Fetches the share link for betId with no lang and no body.
     */
    @GET("api/v7/bets/{betId}/share-link")
    fun getBetShareInstallLink(
        @Header("Auth") token: String,
        @Path("betId") betId: Long
    ): Call<BetShareInstallLinkResponse>

    // Shop

    /**
     * platform is "ANDROID".
     */
    @GET("api/v7/shop/layout")
    fun getShopLayout(
        @Header("Auth") token: String,
        @Query("platform") platform: String,
        @Query("shopType") shopType: String?,
        @Query("lang") lang: String
    ): Call<ShopLayoutModel>

    /**
     * itemId is a String, unlike the numeric ids elsewhere, and is URL-encoded as a path segment.
     */
    @GET("api/v7/shop/items/{itemId}")
    fun getV7ShopItem(
        @Header("Auth") token: String,
        @Path("itemId") itemId: String,
        @Query("lang") lang: String
    ): Call<SingleShopModel>

    /**
     * The ticket items come wrapped in the generic ResponseModel, as the sellBet result is.
     */
    @GET("api/v7/shop/tickets")
    fun getV7TicketsShop(
        @Header("Auth") token: String,
        @Query("lang") lang: String
    ): Call<ResponseModel<List<ShopItemModel>>>

    /**
     * Claims one entitlement, named by its Long id in the path, with an empty POST body.
     */
    @POST("api/v7/shop/entitlements/{entitlementId}/claim")
    fun claimShopEntitlement(
        @Header("Auth") token: String,
        @Path("entitlementId") entitlementId: Long
    ): Call<ShopEntitlementClaimResultModel>

    /**
     * The purchase details travel in the body, and the reply is converted into a bare Boolean
     * rather than a model.
     */
    @POST("api/v7/shop/subscriptions/purchase")
    fun makeV7SubscriptionPurchase(
        @Header("Auth") token: String,
        @Body body: SubscriptionPurchaseRequestModel
    ): Call<Boolean>
}
