/*
 * Declares the analytics backend calls for Retrofit, which builds each request from these
 * annotations when the returned Call is run: path values are filled in and percent-encoded, query
 * values appended, and bodies written by the Retrofit instance's converter. Each method returns an
 * unstarted Call that can run once, by execute or enqueue. Nullable query parameters are typed
 * String?, and Retrofit leaves a null one out of the URL. @JvmSuppressWildcards keeps Kotlin from
 * writing wildcard generic types into the Java signatures that Retrofit reads by reflection.
 */
package org.dorvarel.model.remote.api.infrastructure

import okhttp3.ResponseBody
import org.dorvarel.model.remote.entity.analytics.OfferModel
import org.dorvarel.model.remote.entity.analytics.OfferType
import org.dorvarel.model.remote.entity.analytics.TrackEventModel
import org.dorvarel.model.remote.entity.presentation.PresentationActionRequest
import org.dorvarel.model.remote.entity.presentation.PresentationScreenRegistryDto
import org.dorvarel.model.remote.entity.presentation.UserPresentationStateDto
import org.dorvarel.model.remote.entity.privateleague.CreatePrivateClubRequestDto
import org.dorvarel.model.remote.entity.privateleague.JoinPrivateClubRequestDto
import org.dorvarel.model.remote.entity.privateleague.PatchPrivateClubSettingsRequestDto
import org.dorvarel.model.remote.entity.privateleague.PlacePrivateClubPickRequestDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubCurrentRoundMatchDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubGrabbedBetsResponseDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubJoinRequestDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubJoinRequestsPageDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubLeaderboardResponseDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubMemberRoundPicksResponseDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubMemberSeasonSummaryDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubPayoutDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubPlacedBetDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubPlacedBetsResponseDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubRoundSummaryDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubTemplatesPageDto
import org.dorvarel.model.remote.entity.promo.InterstitialPolicyResponse
import org.dorvarel.model.remote.entity.promo.PromoBanner
import org.dorvarel.model.remote.entity.quest.UserClaimDailyQuestResponseDto
import org.dorvarel.model.remote.entity.quest.UserDailyQuestInstanceDto
import org.dorvarel.model.remote.entity.rewardedprompt.RewardedPromptActionRequest
import org.dorvarel.model.remote.entity.rewardedprompt.RewardedPromptCampaignDto
import org.dorvarel.model.remote.entity.rewardedprompt.UserRewardedPromptStateDto
import org.dorvarel.model.remote.entity.user.UserTagSlugsDto

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints of the analytics service, under "analytics/": event tracking, offers, ad
 * policy, daily quests, presentations, rewarded prompts and private clubs. The session token goes
 * in the "Auth" header.
 */
@JvmSuppressWildcards
interface AnalyticsApi {

    /**
     * The event becomes the request body through the Retrofit converter; the reply is a raw
     * ResponseBody that the caller has to close once read.
     */
    @POST("analytics/events")
    fun postTrackEvent(
        @Header("Auth") token: String,
        @Body event: TrackEventModel
    ): Call<ResponseBody>

    /**
     * adId is a String path value, so characters such as a slash are percent-encoded instead of
     * adding a path segment.
     */
    @POST("analytics/home/match-ads/{adId}/click")
    fun trackHomeMatchAdClick(
        @Header("Auth") token: String,
        @Path("adId") adId: String
    ): Call<ResponseBody>

    /**
     * matchId is a Long written as decimal text in the path, e.g. 42 gives
     * analytics/promo/matches/42/banner.
     */
    @GET("analytics/promo/matches/{matchId}/banner")
    fun getPromoBannerForMatch(
        @Header("Auth") token: String,
        @Path("matchId") matchId: Long
    ): Call<PromoBanner>

    /**
     * Shares the match path with the banner call but ends in click and is a POST; its ResponseBody
     * reply has to be closed by the caller.
     */
    @POST("analytics/promo/matches/{matchId}/click")
    fun trackPromoClick(
        @Header("Auth") token: String,
        @Path("matchId") matchId: Long
    ): Call<ResponseBody>

    /**
     * No id is sent: the only input is the Auth header, so the answer depends on whose token it
     * is.
     */
    @GET("analytics/me/tags")
    fun getUserTagSlugs(
        @Header("Auth") token: String
    ): Call<UserTagSlugsDto>

    // Offers

    @GET("analytics/offers/{offerId}")
    fun getSingleOfferInfo(
        @Header("Auth") token: String,
        @Path("offerId") offerId: String,
        @Query("type") type: OfferType
    ): Call<String>

    /**
     * osType and buildNumber are appended in that order, e.g. offer ab with android and 120 gives
     * analytics/offers/ab/signature?osType=android&buildNumber=120; buildNumber is a primitive Int
     * and so always sent.
     */
    @GET("analytics/offers/{offerId}/signature")
    fun getSignedOffer(
        @Header("Auth") token: String,
        @Path("offerId") offerId: String,
        @Query("osType") osType: String,
        @Query("buildNumber") buildNumber: Int
    ): Call<OfferModel>

    /**
     * Both values go in the URL query, since Retrofit allows no body on a GET; productId comes
     * before purchaseToken.
     */
    @GET("analytics/pending-offer")
    fun getSignedPendingOffer(
        @Header("Auth") token: String,
        @Query("productId") productId: String,
        @Query("purchaseToken") purchaseToken: String
    ): Call<OfferModel>

    /**
     * Only the token is sent; the reply is decoded into InterstitialPolicyResponse by the
     * converter.
     */
    @GET("analytics/ads/interstitial-policy")
    fun getInterstitialPolicy(
        @Header("Auth") token: String
    ): Call<InterstitialPolicyResponse>

    // Daily quests

    @GET("analytics/quests/daily")
    fun getDailyQuests(
        @Header("Auth") token: String,
        @Query("lang") lang: String
    ): Call<UserDailyQuestInstanceDto>

    /**
     * A POST with no body: the quest id sits in the path and lang in the query, e.g.
     * analytics/quests/daily/q1/claim?lang=en.
     */
    @POST("analytics/quests/daily/{questId}/claim")
    fun claimDailyQuest(
        @Header("Auth") token: String,
        @Path("questId") questId: String,
        @Query("lang") lang: String
    ): Call<UserClaimDailyQuestResponseDto>

    // Presentations

    @GET("analytics/presentations/screens")
    fun getPresentationScreenRegistry(
        @Header("Auth") token: String
    ): Call<PresentationScreenRegistryDto>

    /**
     * The four presentation actions below differ only in their last path segment; each posts the
     * same request type and gets back a UserPresentationStateDto.
     */
    @POST("analytics/presentations/{campaignId}/impression")
    fun markPresentationImpression(
        @Header("Auth") token: String,
        @Path("campaignId") campaignId: String,
        @Body body: PresentationActionRequest
    ): Call<UserPresentationStateDto>

    /**
     * Close action: same campaignId path and body type as the impression call.
     */
    @POST("analytics/presentations/{campaignId}/close")
    fun markPresentationClose(
        @Header("Auth") token: String,
        @Path("campaignId") campaignId: String,
        @Body body: PresentationActionRequest
    ): Call<UserPresentationStateDto>

    /**
     * Skip action: only the last segment changes, so the body alone cannot tell the actions apart.
     */
    @POST("analytics/presentations/{campaignId}/skip")
    fun markPresentationSkip(
        @Header("Auth") token: String,
        @Path("campaignId") campaignId: String,
        @Body body: PresentationActionRequest
    ): Call<UserPresentationStateDto>

    /**
     * Later action, the last of the four; campaignId is percent-encoded like every String path
     * value.
     */
    @POST("analytics/presentations/{campaignId}/later")
    fun markPresentationLater(
        @Header("Auth") token: String,
        @Path("campaignId") campaignId: String,
        @Body body: PresentationActionRequest
    ): Call<UserPresentationStateDto>

    // Rewarded prompts. contextParams is a JSON object of string values; null values are left out.

    @GET("analytics/rewarded-prompts")
    fun getEligibleRewardedPrompts(
        @Header("Auth") token: String,
        @Query("eventKey") eventKey: String?,
        @Query("screenKey") screenKey: String?,
        @Query("contextParams") contextParams: String?,
        @Query("buildNumber") buildNumber: Int,
        @Query("osType") osType: String
    ): Call<List<RewardedPromptCampaignDto>>

    /**
     * The nullable keys behave as in the list call, each null one dropped from the URL, while
     * buildNumber, a primitive Int, is always sent.
     */
    @GET("analytics/rewarded-prompts/{campaignId}")
    fun getRewardedPromptCampaign(
        @Header("Auth") token: String,
        @Path("campaignId") campaignId: String,
        @Query("eventKey") eventKey: String?,
        @Query("screenKey") screenKey: String?,
        @Query("contextParams") contextParams: String?,
        @Query("buildNumber") buildNumber: Int,
        @Query("osType") osType: String
    ): Call<RewardedPromptCampaignDto>

    /**
     * The four rewarded-prompt actions share one shape: campaignId in the path, a
     * RewardedPromptActionRequest body and a UserRewardedPromptStateDto as the reply.
     */
    @POST("analytics/rewarded-prompts/{campaignId}/impression")
    fun markRewardedPromptImpression(
        @Header("Auth") token: String,
        @Path("campaignId") campaignId: String,
        @Body body: RewardedPromptActionRequest
    ): Call<UserRewardedPromptStateDto>

    /**
     * Dismiss action, same shape as impression.
     */
    @POST("analytics/rewarded-prompts/{campaignId}/dismiss")
    fun markRewardedPromptDismiss(
        @Header("Auth") token: String,
        @Path("campaignId") campaignId: String,
        @Body body: RewardedPromptActionRequest
    ): Call<UserRewardedPromptStateDto>

    /**
     * Start of a watch; the matching end is the watch-completed call below, a separate request.
     */
    @POST("analytics/rewarded-prompts/{campaignId}/watch-started")
    fun markRewardedPromptWatchStarted(
        @Header("Auth") token: String,
        @Path("campaignId") campaignId: String,
        @Body body: RewardedPromptActionRequest
    ): Call<UserRewardedPromptStateDto>

    /**
     * End of a watch; same campaignId and body type as the start.
     */
    @POST("analytics/rewarded-prompts/{campaignId}/watch-completed")
    fun markRewardedPromptWatchCompleted(
        @Header("Auth") token: String,
        @Path("campaignId") campaignId: String,
        @Body body: RewardedPromptActionRequest
    ): Call<UserRewardedPromptStateDto>

    // Private clubs

    @GET("analytics/me/private-clubs")
    fun getMyPrivateClubs(
        @Header("Auth") token: String
    ): Call<List<PrivateClubDto>>

    /**
     * Paged by offset and limit, both primitive Int and so always in the query, e.g. offset 20 and
     * limit 10 gives ?offset=20&limit=10.
     */
    @GET("analytics/private-club-templates")
    fun getPrivateClubTemplates(
        @Header("Auth") token: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<PrivateClubTemplatesPageDto>

    /**
     * Creates a club from the request body and returns it as a PrivateClubDto, the same type the
     * join, get and patch calls return.
     */
    @POST("analytics/private-clubs")
    fun createPrivateClub(
        @Header("Auth") token: String,
        @Body body: CreatePrivateClubRequestDto
    ): Call<PrivateClubDto>

    /**
     * Joining names no club in the path; whatever identifies the club travels in the body.
     */
    @POST("analytics/private-clubs/join")
    fun joinPrivateClub(
        @Header("Auth") token: String,
        @Body body: JoinPrivateClubRequestDto
    ): Call<PrivateClubDto>

    /**
     * clubId is a String here and in every club path below, so each is percent-encoded as text.
     */
    @GET("analytics/private-clubs/{clubId}")
    fun getPrivateClub(
        @Header("Auth") token: String,
        @Path("clubId") clubId: String
    ): Call<PrivateClubDto>

    /**
     * PATCH sends only the settings body; the reply is decoded as a whole PrivateClubDto, the same
     * type a get returns.
     */
    @PATCH("analytics/private-clubs/{clubId}")
    fun patchPrivateClub(
        @Header("Auth") token: String,
        @Path("clubId") clubId: String,
        @Body body: PatchPrivateClubSettingsRequestDto
    ): Call<PrivateClubDto>

    /**
     * A body-less POST whose ResponseBody reply has to be closed by the caller.
     */
    @POST("analytics/private-clubs/{clubId}/dismiss")
    fun dismissPrivateClub(
        @Header("Auth") token: String,
        @Path("clubId") clubId: String
    ): Call<ResponseBody>

    /**
     * Only clubId varies; the rounds list is decoded element by element into
     * PrivateClubRoundSummaryDto.
     */
    @GET("analytics/private-clubs/{clubId}/rounds")
    fun getPrivateClubRounds(
        @Header("Auth") token: String,
        @Path("clubId") clubId: String
    ): Call<List<PrivateClubRoundSummaryDto>>

    /**
     * current is a literal path segment, not a value, so only the club's current round can be
     * asked for here.
     */
    @GET("analytics/private-clubs/{clubId}/rounds/current/matches")
    fun getPrivateClubCurrentRoundMatches(
        @Header("Auth") token: String,
        @Path("clubId") clubId: String
    ): Call<List<PrivateClubCurrentRoundMatchDto>>

    /**
     * A null roundId asks for the whole season.
     */
    @GET("analytics/private-clubs/{clubId}/leaderboard")
    fun getPrivateClubLeaderboard(
        @Header("Auth") token: String,
        @Path("clubId") clubId: String,
        @Query("roundId") roundId: String?
    ): Call<PrivateClubLeaderboardResponseDto>

    /**
     * Payouts of one club as a list; no paging parameters exist on this call, so each request
     * takes whatever the server sends in one reply.
     */
    @GET("analytics/private-clubs/{clubId}/payouts")
    fun getPrivateClubPayouts(
        @Header("Auth") token: String,
        @Path("clubId") clubId: String
    ): Call<List<PrivateClubPayoutDto>>

    /**
     * The reply is a List of PrivateClubPlacedBetDto, so a single body can yield any number of
     * placed bets.
     */
    @POST("analytics/private-clubs/{clubId}/picks")
    fun placePrivateClubPicks(
        @Header("Auth") token: String,
        @Path("clubId") clubId: String,
        @Body body: PlacePrivateClubPickRequestDto
    ): Call<List<PrivateClubPlacedBetDto>>

    /**
     * Three path values: clubId and roundId as encoded text, matchId as a Long's decimal form,
     * e.g. rounds/r1/matches/42/grabbed-bets.
     */
    @GET("analytics/private-clubs/{clubId}/rounds/{roundId}/matches/{matchId}/grabbed-bets")
    fun getPrivateClubGrabbedBets(
        @Header("Auth") token: String,
        @Path("clubId") clubId: String,
        @Path("roundId") roundId: String,
        @Path("matchId") matchId: Long
    ): Call<PrivateClubGrabbedBetsResponseDto>

    /**
     * Same path shape as grabbed-bets, ending in placed-bets; the header parameter is named
     * authToken here but fills the same Auth header.
     */
    @GET("analytics/private-clubs/{clubId}/rounds/{roundId}/matches/{matchId}/placed-bets")
    fun getPrivateClubPlacedBets(
        @Header("Auth") authToken: String,
        @Path("clubId") clubId: String,
        @Path("roundId") roundId: String,
        @Path("matchId") matchId: Long
    ): Call<PrivateClubPlacedBetsResponseDto>

    /**
     * memberUserId, a Long, picks whose round picks come back; it is written as decimal text in
     * the path.
     */
    @GET("analytics/private-clubs/{clubId}/rounds/{roundId}/members/{memberUserId}/picks")
    fun getPrivateClubMemberRoundPicks(
        @Header("Auth") authToken: String,
        @Path("clubId") clubId: String,
        @Path("roundId") roundId: String,
        @Path("memberUserId") memberUserId: Long
    ): Call<PrivateClubMemberRoundPicksResponseDto>

    /**
     * Unlike the round picks call this path has no roundId, only club and member.
     */
    @GET("analytics/private-clubs/{clubId}/members/{memberUserId}/season-summary")
    fun getPrivateClubMemberSeasonSummary(
        @Header("Auth") authToken: String,
        @Path("clubId") clubId: String,
        @Path("memberUserId") memberUserId: Long
    ): Call<PrivateClubMemberSeasonSummaryDto>

    /**
     * The reply is a page type, yet no offset or limit is sent, so the request carries no paging
     * input.
     */
    @GET("analytics/private-clubs/{clubId}/join-requests")
    fun getPrivateClubJoinRequests(
        @Header("Auth") token: String,
        @Path("clubId") clubId: String
    ): Call<PrivateClubJoinRequestsPageDto>

    /**
     * Approve and reject differ only in the last segment; both return the join request as a
     * PrivateClubJoinRequestDto.
     */
    @POST("analytics/private-clubs/{clubId}/join-requests/{requestId}/approve")
    fun approvePrivateClubJoinRequest(
        @Header("Auth") token: String,
        @Path("clubId") clubId: String,
        @Path("requestId") requestId: String
    ): Call<PrivateClubJoinRequestDto>

    /**
     * Reject action; requestId, like clubId, is a String and percent-encoded into the path.
     */
    @POST("analytics/private-clubs/{clubId}/join-requests/{requestId}/reject")
    fun rejectPrivateClubJoinRequest(
        @Header("Auth") token: String,
        @Path("clubId") clubId: String,
        @Path("requestId") requestId: String
    ): Call<PrivateClubJoinRequestDto>
}
