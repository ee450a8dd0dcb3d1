/*
 * Declares the main backend's calls for Retrofit, which builds each HTTP request from these
 * annotations when the returned Call is run; a Call runs once, by execute or enqueue. Path values
 * are filled in and percent-encoded, query values appended in parameter order, and the form and
 * multipart calls carry their data in the body. A null header, query or form value is left out of
 * the request, while a null path value fails the call before anything is sent. Replies are decoded
 * by the Retrofit instance's converters, except ResponseBody, which arrives raw and must be
 * closed, and Void, whose body is discarded.
 */
package org.dorvarel.model.remote.api.infrastructure;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.dorvarel.model.remote.api.rest.user.bets.models.BetsModel;
import org.dorvarel.model.remote.api.rest.user.changephoto.model.ChangePhotoModel;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.achievements.AchievementModel;
import org.dorvarel.model.remote.entity.bets.SavingBetInfo;
import org.dorvarel.model.remote.entity.betslip.BetSlipModel;
import org.dorvarel.model.remote.entity.betslip.GrabbedBetResponseModel;
import org.dorvarel.model.remote.entity.betslip.SingleBetlistModel;
import org.dorvarel.model.remote.entity.casino.CasinoAuthTokenModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeInfoModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeListResponseModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeSingleResponseModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeStats;
import org.dorvarel.model.remote.entity.competition.CompetitionAcceptModel;
import org.dorvarel.model.remote.entity.competition.CompetitionDataModel;
import org.dorvarel.model.remote.entity.competition.CompetitionMyStatisticsResponse;
import org.dorvarel.model.remote.entity.competition.CompetitionParticipantListResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionParticipantWithBetsResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionPrizeModel;
import org.dorvarel.model.remote.entity.competition.CompetitionRankModel;
import org.dorvarel.model.remote.entity.competition.CompetitionWinnersResponseModel;
import org.dorvarel.model.remote.entity.competition.CompetitionsHistoryResponse;
import org.dorvarel.model.remote.entity.competition.CompetitionsMeResponseModel;
import org.dorvarel.model.remote.entity.country.CountryResponseModel;
import org.dorvarel.model.remote.entity.energy.EnergyInfoPriceModel;
import org.dorvarel.model.remote.entity.energy.EnergyMeInfoModel;
import org.dorvarel.model.remote.entity.energy.EnergyRewardModel;
import org.dorvarel.model.remote.entity.energy.TicketToEnergyExchangeModel;
import org.dorvarel.model.remote.entity.followers.FollowerInfo;
import org.dorvarel.model.remote.entity.followers.UserFollowerResponseModel;
import org.dorvarel.model.remote.entity.leagues.LeaguesInfoModel;
import org.dorvarel.model.remote.entity.leagues.LeaguesModel;
import org.dorvarel.model.remote.entity.leagues.SearchLeaguesModel;
import org.dorvarel.model.remote.entity.leagues.SearchLeaguesResponseModel;
import org.dorvarel.model.remote.entity.matches.MatchesModel;
import org.dorvarel.model.remote.entity.matches.championship.ChampionshipModel;
import org.dorvarel.model.remote.entity.matches.championship.specific.MatchesForLeagueModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsModel;
import org.dorvarel.model.remote.entity.matches.details.PlacedBetsForMatchResponseModel;
import org.dorvarel.model.remote.entity.matches.details.standings.StandingsModel;
import org.dorvarel.model.remote.entity.matches.like.PostLikeModel;
import org.dorvarel.model.remote.entity.matches.observable.MatchesListModel;
import org.dorvarel.model.remote.entity.matches.stats.StatHeaderResponseModel;
import org.dorvarel.model.remote.entity.matches.stats.h2h.Head2HeadResponseModel;
import org.dorvarel.model.remote.entity.matches.stats.highlights.HighlightResponseModel;
import org.dorvarel.model.remote.entity.matches.stats.lineups.LineupsResponseModel;
import org.dorvarel.model.remote.entity.matches.stats.standings.StandingsStatsResponseModel;
import org.dorvarel.model.remote.entity.matches.stats.statistics.StatisticsResponseModel;
import org.dorvarel.model.remote.entity.missions.MissionModel;
import org.dorvarel.model.remote.entity.rank.RankByIdModel;
import org.dorvarel.model.remote.entity.rank.RankModel;
import org.dorvarel.model.remote.entity.reward.DailyRewardInfo;
import org.dorvarel.model.remote.entity.reward.RewardBetlistInfo;
import org.dorvarel.model.remote.entity.reward.RewardInfo;
import org.dorvarel.model.remote.entity.search.MatchSearchResultModel;
import org.dorvarel.model.remote.entity.search.SuggestionResultModel;
import org.dorvarel.model.remote.entity.server.ServerInfo;
import org.dorvarel.model.remote.entity.shop.BetTicketExchangeModel;
import org.dorvarel.model.remote.entity.shop.BoostLevelModel;
import org.dorvarel.model.remote.entity.shop.BoostResultResponseModel;
import org.dorvarel.model.remote.entity.shop.CancelBetInfoModel;
import org.dorvarel.model.remote.entity.shop.ShopItemModel;
import org.dorvarel.model.remote.entity.shop.SingleShopModel;
import org.dorvarel.model.remote.entity.shop.UnlockShopItemModel;
import org.dorvarel.model.remote.entity.signin.SignUpModel;
import org.dorvarel.model.remote.entity.sports.SportsDataModel;
import org.dorvarel.model.remote.entity.sports.SportsModel;
import org.dorvarel.model.remote.entity.subscription.MakeSubscriptionModel;
import org.dorvarel.model.remote.entity.subscription.SubscriptionResponse;
import org.dorvarel.model.remote.entity.support.FAQModel;
import org.dorvarel.model.remote.entity.teams.SingleTeamModel;
import org.dorvarel.model.remote.entity.teams.TeamsInfoModel;
import org.dorvarel.model.remote.entity.teams.TeamsModel;
import org.dorvarel.model.remote.entity.teams.search.SearchTeamModel;
import org.dorvarel.model.remote.entity.teams.search.SearchTeamResponseModel;
import org.dorvarel.model.remote.entity.tips.TipExpertModel;
import org.dorvarel.model.remote.entity.tips.TiplistModel;
import org.dorvarel.model.remote.entity.user.AccountDeletionRequest;
import org.dorvarel.model.remote.entity.user.BaseUserModel;
import org.dorvarel.model.remote.entity.user.ExchangeAllTicketsResponseModel;
import org.dorvarel.model.remote.entity.user.UserFavouritesInfoModel;
import org.dorvarel.model.remote.entity.user.UserProgressModel;
import org.dorvarel.model.remote.entity.user.UserRankInfoModel;
import org.dorvarel.model.remote.entity.user.balance.BalanceModel;
import org.dorvarel.model.remote.entity.user.details.UserBetStatsModel;
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;
import org.dorvarel.model.remote.entity.user.homescreen.HomeHotMatchesModel;
import org.dorvarel.model.remote.entity.user.homescreen.HomescreenSlidesModel;
import org.dorvarel.model.remote.entity.user.homescreen.HomescreenTopUsersModel;
import org.dorvarel.model.remote.entity.user.referrals.ReferralResponse;
import org.dorvarel.model.remote.entity.user.reward.RewardModel;
import org.dorvarel.model.remote.entity.user.stats.UserBalanceChartModel;
import org.dorvarel.model.remote.entity.user.stats.UserExBetsStatsModel;
import org.dorvarel.model.remote.entity.user.video.VideoResponseModel;
import org.dorvarel.model.remote.request.AcceptCompetitionModel;
import org.dorvarel.model.remote.request.ActOnChallengeModel;
import org.dorvarel.model.remote.request.CreateChallengeModel;
import org.dorvarel.model.remote.request.FavoriteLeaguesModel;
import org.dorvarel.model.remote.request.FavoriteSportsModel;
import org.dorvarel.model.remote.request.FavoriteTeamsModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the main betting API, under "api/". The session token goes in the "Auth"
 * header; a few catalogue calls (sports, leagues, teams, matches) send none. Comma-joined id
 * lists are sent as one "ids" query value; arrays repeat their query parameter.
 */
public interface BettingApi {

    // Server and sign-in

    @GET("api/server/info")
    Call<ServerInfo> getServerInfo(@Header("Auth") String token);

    /**
     * Sends no Auth header: id, email and type all ride in the query of a POST with no body.
     */
    @POST("api/auth/custom-token")
    Call<SignUpModel> getCustomToken(@Query("id") String id,
                                     @Query("email") String email,
                                     @Query("type") String type);

    /**
     * The token goes in Auth and appVersion, a primitive int, is always appended; the raw
     * ResponseBody reply must be closed.
     */
    @POST("api/auth/firebase")
    Call<ResponseBody> loginFirebase(@Header("Auth") String token, @Query("appVersion") int appVersion);

    @FormUrlEncoded
    @POST("api/auth/sign-in")
    Call<SignUpModel> signIn(@Field("email") String email, @Field("password") String password);

    /**
     * Four form fields in the body, written in the order declared: username, name, email,
     * password.
     */
    @FormUrlEncoded
    @POST("api/auth/sign-up")
    Call<SignUpModel> signUp(@Field("username") String username,
                             @Field("name") String name,
                             @Field("email") String email,
                             @Field("password") String password);

    // Current user

    @GET("api/users/me")
    Call<ResponseModel<BaseUserModel>> getMyInfo(@Header("Auth") String token);

    /**
     * Like every me call, the user is chosen only by the Auth token; there is no id parameter.
     */
    @GET("api/users/me/favourites")
    Call<ResponseModel<UserFavouritesInfoModel>> getMyFavourites(@Header("Auth") String token);

    /**
     * The reply is wrapped in ResponseModel, so the ranks model sits inside that wrapper.
     */
    @GET("api/users/me/ranks")
    Call<ResponseModel<UserRankInfoModel>> getMyRanks(@Header("Auth") String token);

    /**
     * Progress comes wrapped in ResponseModel; the same UserProgressModel type is also the reply
     * of saveBet, two ticket exchanges and a daily-reward claim.
     */
    @GET("api/users/me/progress")
    Call<ResponseModel<UserProgressModel>> getMyProgress(@Header("Auth") String token);

    /**
     * Bet stats of the token's user; getUserBetStatsById asks the same for any user id.
     */
    @GET("api/users/me/stats/bets")
    Call<ResponseModel<UserBetStatsModel>> getMyBetStats(@Header("Auth") String token);

    /**
     * Only the token is sent; the reply is a ChallengeInfoModel inside ResponseModel.
     */
    @GET("api/users/me/challenges")
    Call<ResponseModel<ChallengeInfoModel>> getMyChallengesInfo(@Header("Auth") String token);

    /**
     * state is a BetState name in lower case, e.g. "won"; null for all bet lists.
     */
    @GET("api/users/me/betlists")
    Call<BetsModel> getMyBetlists(@Header("Auth") String token,
                                  @Query("state") String state,
                                  @Query("offset") int offset,
                                  @Query("limit") int limit,
                                  @Query("lang") String lang);

    /**
     * Here limit comes before offset, the reverse of getMyBetlists, so the query reads
     * ?limit=..&offset=..; both ints are always sent.
     */
    @GET("api/users/me/balance/history")
    Call<BalanceModel> getBalanceHistory(@Header("Auth") String token,
                                         @Query("limit") int limit,
                                         @Query("offset") int offset,
                                         @Query("lang") String lang);

    /**
     * Takes a continuationToken; a null token leaves the parameter out of the URL.
     */
    @GET("api/users/me/followers")
    Call<UserFollowerResponseModel> getUserFollowersInfo(@Header("Auth") String token,
                                                         @Query("continuationToken") String continuationToken);

    /**
     * Same continuationToken handling as the followers call; the path ends in following instead.
     */
    @GET("api/users/me/following")
    Call<UserFollowerResponseModel> getUserFollowingInfo(@Header("Auth") String token,
                                                         @Query("continuationToken") String continuationToken);

    /**
     * A PUT with the new name in the query and no body; Retrofit percent-encodes the value.
     */
    @PUT("api/users/me/name")
    Call<ResponseBody> changeName(@Query("name") String name, @Header("Auth") String token);

    @Multipart
    @POST("api/users/me/photo")
    Call<ChangePhotoModel> changePhoto(@Header("Auth") String token, @Part MultipartBody.Part photo);

    /**
     * countryId is a boxed Integer: null drops the parameter, so the PUT goes out with no country
     * value.
     */
    @PUT("api/users/me/country")
    Call<ResponseBody> changeCountry(@Header("Auth") String token, @Query("countryId") Integer countryId);

    /**
     * version is text, sent as a query value on a body-less PUT; the token is declared second
     * here.
     */
    @PUT("api/users/me/app-version")
    Call<ResponseBody> sendAppVersion(@Query("version") String version, @Header("Auth") String token);

    /**
     * timezone is sent as given text; nothing here checks its format.
     */
    @PUT("api/users/me/timezone")
    Call<ResponseBody> sendTimezone(@Query("timezone") String timezone, @Header("Auth") String token);

    /**
     * Three values: pushToken and lang in the query, token in Auth; a null lang is simply left
     * out.
     */
    @PUT("api/users/me/push-token")
    Call<ResponseBody> sendPushToken(@Query("pushToken") String pushToken,
                                     @Query("lang") String lang,
                                     @Header("Auth") String token);

    /**
     * Both flags are primitive booleans, always sent as true or false, e.g. ?match=true&bet=false.
     */
    @PUT("api/users/me/push-settings")
    Call<ResponseBody> sendPushAvailable(@Query("match") boolean match,
                                         @Query("bet") boolean bet,
                                         @Header("Auth") String token);

    /**
     * completed is sent as the text true or false on a body-less PUT.
     */
    @PUT("api/users/me/tutorial")
    Call<ResponseBody> sendTourCompleted(@Query("completed") boolean completed, @Header("Auth") String token);

    /**
     * The three favourites PUTs send their list as a converter-written body, unlike most updates
     * here, which use the query.
     */
    @PUT("api/users/me/favourites/leagues")
    Call<ResponseBody> sendFavoriteLeagues(@Body FavoriteLeaguesModel body, @Header("Auth") String token);

    /**
     * Sports favourites, same body-plus-token shape as leagues.
     */
    @PUT("api/users/me/favourites/sports")
    Call<ResponseBody> sendFavoriteSports(@Body FavoriteSportsModel body, @Header("Auth") String token);

    /**
     * Teams favourites, same shape; only the path segment and body type differ.
     */
    @PUT("api/users/me/favourites/teams")
    Call<ResponseBody> sendFavoriteTeams(@Body FavoriteTeamsModel body, @Header("Auth") String token);

    /**
     * No input but the token; the reply is a SignUpModel, the same type the sign-in and sign-up
     * calls return.
     */
    @PUT("api/users/me/connect")
    Call<SignUpModel> updateProfileAfterConnect(@Header("Auth") String token);

    /**
     * Like the general connect call but with an id, email and type in the query; null ones are
     * left out.
     */
    @PUT("api/users/me/connect/vk")
    Call<SignUpModel> updateProfileAfterVKConnect(@Header("Auth") String token,
                                                  @Query("vkId") String vkId,
                                                  @Query("email") String email,
                                                  @Query("type") String type);

    /**
     * GET, POST and DELETE on the same deletion-request path read, create and cancel it.
     */
    @GET("api/users/me/deletion-request")
    Call<AccountDeletionRequest> getAccountDeletionRequest(@Header("Auth") String token);

    /**
     * message and email go in the query of this POST rather than a body, so both are
     * percent-encoded into the URL.
     */
    @POST("api/users/me/deletion-request")
    Call<ResponseBody> sendDeleteAccountRequest(@Header("Auth") String token,
                                                @Query("message") String message,
                                                @Query("email") String email);

    /**
     * DELETE with only the token; the ResponseBody reply has to be closed.
     */
    @DELETE("api/users/me/deletion-request")
    Call<ResponseBody> cancelAccountDeletionRequest(@Header("Auth") String token);

    /**
     * code and deviceId are query values; a null deviceId is left out while code is still sent.
     */
    @POST("api/referrals")
    Call<ReferralResponse> sendInviteCode(@Query("code") String code,
                                          @Query("deviceId") String deviceId,
                                          @Header("Auth") String token);

    /**
     * experimentKey is a String path value, percent-encoded, and the POST has no body.
     */
    @POST("api/experiments/{experimentKey}/enter")
    Call<ResponseBody> enterExperiment(@Header("Auth") String token, @Path("experimentKey") String experimentKey);

    /**
     * level is a boxed Integer in the path, so a null level fails the call before sending.
     */
    @GET("api/levels/{level}")
    Call<BoostLevelModel> getLevelInfo(@Path("level") Integer level,
                                       @Header("Auth") String token,
                                       @Query("lang") String lang);

    // Other users

    @GET("api/users/{userId}")
    Call<ResponseModel<UserDetailsDataModel>> getUserById(@Header("Auth") String token,
                                                          @Path("userId") Integer userId,
                                                          @Query("lang") String lang);

    /**
     * userId is a boxed Integer path value, so null fails the call; e.g. 7 gives
     * api/users/7/favourites.
     */
    @GET("api/users/{userId}/favourites")
    Call<ResponseModel<UserFavouritesInfoModel>> getUserFavouritesById(@Header("Auth") String token,
                                                                       @Path("userId") Integer userId,
                                                                       @Query("lang") String lang);

    /**
     * No lang here, unlike the favourites call; only token and userId are sent.
     */
    @GET("api/users/{userId}/stats/bets")
    Call<ResponseModel<UserBetStatsModel>> getUserBetStatsById(@Header("Auth") String token,
                                                               @Path("userId") Integer userId);

    /**
     * userId is a primitive int, so it can never be null; period is free text in the query.
     */
    @GET("api/users/{userId}/stats/balance-chart")
    Call<ResponseModel<UserBalanceChartModel>> getBalanceChartInfo(@Header("Auth") String token,
                                                                   @Path("userId") int userId,
                                                                   @Query("period") String period);

    /**
     * Same shape as the balance chart: int userId in the path, period in the query.
     */
    @GET("api/users/{userId}/stats/ex-bets")
    Call<ResponseModel<UserExBetsStatsModel>> getExBetStats(@Header("Auth") String token,
                                                            @Path("userId") int userId,
                                                            @Query("period") String period);

    /**
     * userId comes first in the signature, but path and header are placed by annotation, so the
     * order does not change the request.
     */
    @GET("api/users/{userId}/ranks")
    Call<RankByIdModel> getRanksById(@Path("userId") Integer userId, @Header("Auth") String token);

    /**
     * Sends no Auth header at all; only the user id in the path picks the achievements.
     */
    @GET("api/users/{userId}/achievements")
    Call<AchievementModel> getAchievementsById(@Path("userId") Integer userId);

    /**
     * No Auth header either; offset and limit are ints and always sent, lang only when not null.
     */
    @GET("api/users/{userId}/betlists")
    Call<BetsModel> getBetlistsByUserId(@Path("userId") Integer userId,
                                        @Query("offset") int offset,
                                        @Query("limit") int limit,
                                        @Query("lang") String lang);

    // Followers

    @GET("api/users/{userId}/followers")
    Call<UserFollowerResponseModel> getSingleUserFollowersInfo(@Header("Auth") String token,
                                                               @Path("userId") int userId,
                                                               @Query("continuationToken") String continuationToken);

    /**
     * Other user's following list, with the same continuationToken handling as the me variant;
     * userId is an int here.
     */
    @GET("api/users/{userId}/following")
    Call<UserFollowerResponseModel> getSingleUserFollowingInfo(@Header("Auth") String token,
                                                               @Path("userId") int userId,
                                                               @Query("continuationToken") String continuationToken);

    /**
     * The reply holds a plain int array of ids, inside ResponseModel.
     */
    @GET("api/users/{userId}/following/ids")
    Call<ResponseModel<int[]>> getUserFollowingIds(@Header("Auth") String token, @Path("userId") Integer userId);

    /**
     * Boxed Integer path: a null userId fails the call before any request is made.
     */
    @GET("api/users/{userId}/followers/info")
    Call<ResponseModel<FollowerInfo>> getFollowerInfo(@Header("Auth") String token, @Path("userId") Integer userId);

    /**
     * action is "follow" or "unfollow".
     */
    @POST("api/users/{userId}/follow-status")
    Call<ResponseModel<String>> changeFollowStatus(@Header("Auth") String token,
                                                   @Path("userId") Integer userId,
                                                   @Query("action") String action);

    // Achievements, ranks, home screen

    @GET("api/achievements")
    Call<AchievementModel> getAchievements(@Header("Auth") String token, @Query("lang") String lang);

    /**
     * type is a String path segment, so the ranking kind is chosen by text, e.g. type abc gives
     * api/rankings/abc.
     */
    @GET("api/rankings/{type}")
    Call<RankModel> getRankings(@Path("type") String type, @Header("Auth") String token);

    /**
     * Hot matches for the home screen, wrapped in ResponseModel; lang is dropped when null.
     */
    @GET("api/home/hot-matches")
    Call<ResponseModel<HomeHotMatchesModel>> getHomeHotMatches(@Header("Auth") String token, @Query("lang") String lang);

    /**
     * Same token-plus-lang shape as hot matches, returning the slides model.
     */
    @GET("api/home/slides")
    Call<ResponseModel<HomescreenSlidesModel>> getHomescreenSlides(@Header("Auth") String token, @Query("lang") String lang);

    /**
     * Top users for the home screen, same token-plus-lang shape.
     */
    @GET("api/home/top-users")
    Call<ResponseModel<HomescreenTopUsersModel>> getTopUsersForHomescreen(@Header("Auth") String token,
                                                                          @Query("lang") String lang);

    /**
     * Countries list; the token is sent, though a null token only drops the Auth header.
     */
    @GET("api/countries")
    Call<CountryResponseModel> getCountryList(@Header("Auth") String token, @Query("lang") String lang);

    /**
     * The only call in this group with no Auth header; only lang is sent.
     */
    @GET("api/faq")
    Call<FAQModel> getFAQ(@Query("lang") String lang);

    /**
     * All four report fields go in the URL query of a POST with no body, each percent-encoded;
     * null ones are left out.
     */
    @POST("api/support/reports")
    Call<ResponseBody> sendReport(@Query("subject") String subject,
                                  @Query("message") String message,
                                  @Query("email") String email,
                                  @Query("deviceInfo") String deviceInfo,
                                  @Header("Auth") String token);

    // Sports, leagues, teams (catalogue)

    @GET("api/sports")
    Call<SportsModel> getSports(@Query("lang") String lang);

    /**
     * ids is one comma-joined value, e.g. ids=1,4 for sports 1 and 4.
     */
    @GET("api/sports/info")
    Call<ResponseModel<List<SportsDataModel>>> getSportsInfo(@Query("ids") String ids, @Query("lang") String lang);

    /**
     * sportId is a primitive int path value; no Auth header is sent.
     */
    @GET("api/sports/{sportId}/leagues")
    Call<LeaguesModel> getLeague(@Path("sportId") int sportId, @Query("lang") String lang);

    /**
     * Teams of one sport, same shape as the leagues call.
     */
    @GET("api/sports/{sportId}/teams")
    Call<TeamsModel> getTeams(@Path("sportId") int sportId, @Query("lang") String lang);

    /**
     * sportId is a boxed Integer here, so null fails the call; offset and limit are ints and
     * always sent, type, filter and lang only when not null.
     */
    @GET("api/sports/{sportId}/championships")
    Call<ChampionshipModel> getChampionships(@Path("sportId") Integer sportId,
                                             @Query("type") String type,
                                             @Query("offset") int offset,
                                             @Query("limit") int limit,
                                             @Query("filter") String filter,
                                             @Query("lang") String lang);

    /**
     * Leagues by a comma-joined ids value, with no Auth header.
     */
    @GET("api/leagues")
    Call<LeaguesInfoModel> getLeagueInfo(@Query("ids") String ids, @Query("lang") String lang);

    /**
     * term goes in the query percent-encoded; a null term is left out.
     */
    @GET("api/leagues/search")
    Call<SearchLeaguesModel> searchLeague(@Query("term") String term, @Query("lang") String lang);

    /**
     * Five inputs: leagueId in the path, then type, betFormat, filter and lang in the query in
     * that order, each dropped when null.
     */
    @GET("api/leagues/{leagueId}/matches")
    Call<MatchesForLeagueModel> getSpecificChampionship(@Path("leagueId") Integer leagueId,
                                                        @Query("type") String type,
                                                        @Query("betFormat") String betFormat,
                                                        @Query("filter") String filter,
                                                        @Query("lang") String lang);

    /**
     * Teams by a comma-joined ids value, e.g. ids=10,22.
     */
    @GET("api/teams")
    Call<TeamsInfoModel> getTeamInfo(@Query("ids") String ids, @Query("lang") String lang);

    /**
     * Team search by term, same shape as the league search.
     */
    @GET("api/teams/search")
    Call<SearchTeamModel> searchTeams(@Query("term") String term, @Query("lang") String lang);

    /**
     * teamId is a boxed Integer path value; null fails the call.
     */
    @GET("api/teams/{teamId}/details")
    Call<SingleTeamModel> getFullTeamInfo(@Path("teamId") Integer teamId, @Query("lang") String lang);

    // Matches

    /**
     * type is "live" or "future"; filter is the matches filter shortcut.
     */
    @GET("api/matches")
    Call<MatchesModel> getMatches(@Query("type") String type,
                                  @Query("filter") String filter,
                                  @Query("lang") String lang);

    /**
     * The only input is the comma-joined ids value; no Auth header and no lang.
     */
    @GET("api/matches/observable")
    Call<MatchesListModel> getObservableMatchesInfo(@Query("ids") String ids);

    /**
     * The match detail calls below share one shape: matchId in the path, the token in Auth and
     * lang in the query.
     */
    @GET("api/matches/{matchId}")
    Call<MatchDetailsModel> getMatchDetails(@Path("matchId") Integer matchId,
                                            @Header("Auth") String token,
                                            @Query("lang") String lang);

    /**
     * Head-to-head for a match, same three inputs.
     */
    @GET("api/matches/{matchId}/head2head")
    Call<Head2HeadResponseModel> getHead2Head(@Path("matchId") Integer matchId,
                                              @Header("Auth") String token,
                                              @Query("lang") String lang);

    /**
     * Highlights, same shape; a null matchId fails the call before sending.
     */
    @GET("api/matches/{matchId}/highlights")
    Call<HighlightResponseModel> getHighlights(@Path("matchId") Integer matchId,
                                               @Header("Auth") String token,
                                               @Query("lang") String lang);

    /**
     * Lineups, same matchId, token and lang inputs.
     */
    @GET("api/matches/{matchId}/lineups")
    Call<LineupsResponseModel> getLineups(@Path("matchId") Integer matchId,
                                          @Header("Auth") String token,
                                          @Query("lang") String lang);

    /**
     * Standings, same shape as the other match detail calls.
     */
    @GET("api/matches/{matchId}/standings")
    Call<StandingsModel> getStandings(@Path("matchId") Integer matchId,
                                      @Header("Auth") String token,
                                      @Query("lang") String lang);

    /**
     * The standings path with a stats segment added, e.g. api/matches/5/standings/stats for match
     * 5.
     */
    @GET("api/matches/{matchId}/standings/stats")
    Call<StandingsStatsResponseModel> getStandingsStats(@Path("matchId") Integer matchId,
                                                        @Header("Auth") String token,
                                                        @Query("lang") String lang);

    /**
     * Stat headers for a match, same inputs.
     */
    @GET("api/matches/{matchId}/stats/headers")
    Call<StatHeaderResponseModel> getStatHeaders(@Path("matchId") Integer matchId,
                                                 @Header("Auth") String token,
                                                 @Query("lang") String lang);

    /**
     * Statistics, same shape; the reply is a StatisticsResponseModel.
     */
    @GET("api/matches/{matchId}/statistics")
    Call<StatisticsResponseModel> getStatistics(@Path("matchId") Integer matchId,
                                                @Header("Auth") String token,
                                                @Query("lang") String lang);

    /**
     * Placed bets on one match with a continuationToken that is left out when null; the Auth
     * header comes last in the signature but is placed by its annotation.
     */
    @GET("api/matches/{matchId}/placed-bets")
    Call<ResponseModel<PlacedBetsForMatchResponseModel>> getPlacedBetsForMatch(@Path("matchId") Integer matchId,
                                                                               @Query("lang") String lang,
                                                                               @Query("continuationToken") String continuationToken,
                                                                               @Header("Auth") String token);

    /**
     * A body-less POST that returns a PostLikeModel rather than a raw body.
     */
    @POST("api/matches/{matchId}/like")
    Call<PostLikeModel> postLikeMatch(@Path("matchId") Integer matchId, @Header("Auth") String token);

    // Scores

    @GET("api/scores/sports")
    Call<MatchesModel> getScoreSports(@Header("Auth") String token,
                                      @Query("offset") int offset,
                                      @Query("limit") int limit,
                                      @Query("type") String type,
                                      @Query("lang") String lang);

    /**
     * Score leagues for a boxed Integer sportId; offset and limit always go in the query, type,
     * term and lang only when not null.
     */
    @GET("api/scores/sports/{sportId}/leagues")
    Call<ChampionshipModel> getScoreLeagues(@Header("Auth") String token,
                                            @Path("sportId") Integer sportId,
                                            @Query("offset") int offset,
                                            @Query("limit") int limit,
                                            @Query("type") String type,
                                            @Query("term") String term,
                                            @Query("lang") String lang);

    /**
     * Score matches for one league, with always-sent offset and limit ints.
     */
    @GET("api/scores/leagues/{leagueId}/matches")
    Call<MatchesForLeagueModel> getScoreMatches(@Header("Auth") String token,
                                                @Path("leagueId") Integer leagueId,
                                                @Query("offset") int offset,
                                                @Query("limit") int limit,
                                                @Query("type") String type,
                                                @Query("lang") String lang);

    // Match subscriptions (notifications)

    @GET("api/subscriptions")
    Call<SubscriptionResponse> getSubscriptions(@Header("Auth") String token,
                                                @Query("offset") Integer offset,
                                                @Query("lang") String lang);

    /**
     * Call<Void> makes Retrofit discard the reply body, so only the status tells the caller how it
     * ended.
     */
    @DELETE("api/subscriptions")
    Call<Void> removeAllSubscriptions(@Header("Auth") String token);

    /**
     * Reads one match's subscription; the subscribe POST on the same path changes it.
     */
    @GET("api/subscriptions/matches/{matchId}")
    Call<MakeSubscriptionModel> getMatchSuubscription(@Header("Auth") String token,
                                                      @Path("matchId") Integer matchId,
                                                      @Query("lang") String lang);

    /**
     * event and lang are dropped when null; action is a primitive int and always sent.
     */
    @POST("api/subscriptions/matches/{matchId}")
    Call<MakeSubscriptionModel> subscribeToMatch(@Header("Auth") String token,
                                                 @Path("matchId") Integer matchId,
                                                 @Query("event") String event,
                                                 @Query("action") int action,
                                                 @Query("lang") String lang);

    // Bets and betslips

    @POST("api/betslips")
    Call<BetSlipModel> placeBetWithBetcoins(@Header("Auth") String token,
                                            @Query("wager") long wager,
                                            @Query("betIds") long[] betIds,
                                            @Query("coefficients") double[] coefficients,
                                            @Query("isTour") boolean isTour);

    /**
     * betlistId is a boxed Integer path value, so null fails the call.
     */
    @GET("api/betlists/{betlistId}")
    Call<SingleBetlistModel> getSingleBetlistInfo(@Path("betlistId") Integer betlistId,
                                                  @Header("Auth") String token,
                                                  @Query("lang") String lang);

    /**
     * ids is one comma-joined value of bet ids; the token here is the last parameter.
     */
    @GET("api/bets/grabbed")
    Call<GrabbedBetResponseModel> getGrabbedBets(@Query("ids") String ids,
                                                 @Query("lang") String lang,
                                                 @Header("Auth") String token);

    /**
     * betId is a boxed Long path value written in decimal, e.g. api/bets/9/save-info.
     */
    @GET("api/bets/{betId}/save-info")
    Call<ResponseModel<SavingBetInfo>> getBetSaveInfo(@Path("betId") Long betId, @Header("Auth") String token);

    /**
     * POST on the same bet path ending in save; the reply wraps a UserProgressModel.
     */
    @POST("api/bets/{betId}/save")
    Call<ResponseModel<UserProgressModel>> saveBet(@Path("betId") Long betId, @Header("Auth") String token);

    /**
     * Cancel info for a bet; the token is declared first here but is still placed by its
     * annotation.
     */
    @GET("api/bets/{betId}/cancel-info")
    Call<ResponseModel<CancelBetInfoModel>> getCancelBetInfo(@Header("Auth") String token, @Path("betId") Long betId);

    // Challenges and competitions

    @GET("api/challenges")
    Call<ChallengeListResponseModel> getChallengeList(@Header("Auth") String token,
                                                      @Query("category") String category,
                                                      @Query("continuationToken") String continuationToken,
                                                      @Query("lang") String lang);

    /**
     * Challenge stats of the token's user; lang is dropped when null.
     */
    @GET("api/users/me/challenges/stats")
    Call<ResponseModel<ChallengeStats>> getChallengeStats(@Header("Auth") String token, @Query("lang") String lang);

    /**
     * challengeId is a boxed Integer path value; the reply is a single challenge.
     */
    @GET("api/challenges/{challengeId}")
    Call<ChallengeSingleResponseModel> getChallengeInfo(@Header("Auth") String token,
                                                        @Path("challengeId") Integer challengeId,
                                                        @Query("lang") String lang);

    /**
     * The body's state is "accept" or "reject".
     */
    @POST("api/challenges/{challengeId}/act")
    Call<ChallengeSingleResponseModel> actOnChallenge(@Header("Auth") String token,
                                                      @Path("challengeId") Integer challengeId,
                                                      @Body ActOnChallengeModel body);

    /**
     * Energy variant of the act call: same body type, but the path starts with api/energy,
     * challengeId is a primitive int and the reply is a String.
     */
    @POST("api/energy/challenges/{challengeId}/act")
    Call<String> energyActOnChallenge(@Header("Auth") String token,
                                      @Path("challengeId") int challengeId,
                                      @Body ActOnChallengeModel body);

    /**
     * All active competitions, as a list inside ResponseModel.
     */
    @GET("api/competitions/active")
    Call<ResponseModel<List<CompetitionDataModel>>> getActiveCompetitions(@Header("Auth") String token,
                                                                          @Query("lang") String lang);

    /**
     * type is the competition type in lower case, e.g. "daily".
     */
    @GET("api/competitions/active-with-bets")
    Call<ResponseModel<CompetitionDataModel>> getActiveCompetitionWithBets(@Header("Auth") String token,
                                                                           @Query("type") String type,
                                                                           @Query("lang") String lang);

    /**
     * Takes a continuationToken declared before lang, so the URL holds it first when it is not
     * null.
     */
    @GET("api/competitions/me")
    Call<ResponseModel<CompetitionsMeResponseModel>> getCompetitionsMeInfo(@Header("Auth") String token,
                                                                           @Query("continuationToken") String continuationToken,
                                                                           @Query("lang") String lang);

    /**
     * Competition history, same continuationToken handling as the me call.
     */
    @GET("api/competitions/history")
    Call<ResponseModel<CompetitionsHistoryResponse>> getCompetitionsHistory(@Header("Auth") String token,
                                                                            @Query("continuationToken") String continuationToken,
                                                                            @Query("lang") String lang);

    /**
     * Here lang is declared before continuationToken, so it comes first in the query.
     */
    @GET("api/competitions/participations")
    Call<ResponseModel<CompetitionParticipantListResponseModel>> getCompetitionParticipations(@Header("Auth") String token,
                                                                                              @Query("lang") String lang,
                                                                                              @Query("continuationToken") String continuationToken);

    /**
     * participationId is a boxed Long in the path; null fails the call.
     */
    @GET("api/competitions/participations/{participationId}")
    Call<ResponseModel<CompetitionParticipantWithBetsResponseModel>> getCompetitionParticipationDetails(@Header("Auth") String token,
                                                                                                        @Path("participationId") Long participationId,
                                                                                                        @Query("lang") String lang);

    /**
     * The competition calls below take a boxed Integer competitionId in the path, e.g.
     * api/competitions/12/matches.
     */
    @GET("api/competitions/{competitionId}/matches")
    Call<ResponseModel<CompetitionDataModel>> getCompetitionMatches(@Header("Auth") String token,
                                                                    @Path("competitionId") Integer competitionId,
                                                                    @Query("lang") String lang);

    /**
     * Rank for one competition, same inputs.
     */
    @GET("api/competitions/{competitionId}/rank")
    Call<ResponseModel<CompetitionRankModel>> getParticipantCompetitionRank(@Header("Auth") String token,
                                                                            @Path("competitionId") Integer competitionId,
                                                                            @Query("lang") String lang);

    /**
     * Stats for one competition, same inputs.
     */
    @GET("api/competitions/{competitionId}/stats")
    Call<ResponseModel<CompetitionMyStatisticsResponse>> getParticipantCompetitionStats(@Header("Auth") String token,
                                                                                        @Path("competitionId") Integer competitionId,
                                                                                        @Query("lang") String lang);

    /**
     * Prizes of one competition as a list inside ResponseModel.
     */
    @GET("api/competitions/{competitionId}/prizes")
    Call<ResponseModel<List<CompetitionPrizeModel>>> getCompetitionPrizes(@Header("Auth") String token,
                                                                          @Path("competitionId") Integer competitionId,
                                                                          @Query("lang") String lang);

    /**
     * Winners of one competition, same token, path and lang inputs.
     */
    @GET("api/competitions/{competitionId}/winners")
    Call<ResponseModel<CompetitionWinnersResponseModel>> getCompetitionWinners(@Header("Auth") String token,
                                                                               @Path("competitionId") Integer competitionId,
                                                                               @Query("lang") String lang);

    /**
     * Unlike the other competition calls, competitionId is a String here; the request data travels
     * in the AcceptCompetitionModel body.
     */
    @POST("api/competitions/{competitionId}/accept")
    Call<CompetitionAcceptModel> acceptDailyCompetition(@Header("Auth") String token,
                                                        @Path("competitionId") String competitionId,
                                                        @Body AcceptCompetitionModel body);

    // Energy: the same actions paid with energy instead of betcoins, and the energy itself

    @POST("api/energy/betslips")
    Call<BetSlipModel> energyPlaceBet(@Header("Auth") String token,
                                      @Query("wager") long wager,
                                      @Query("betIds") long[] betIds,
                                      @Query("coefficients") double[] coefficients,
                                      @Query("isTour") boolean isTour);

    /**
     * Energy counterpart of accept, with the same String competitionId and body type under
     * api/energy.
     */
    @POST("api/energy/competitions/{competitionId}/accept")
    Call<CompetitionAcceptModel> energyAcceptDailyCompetition(@Header("Auth") String token,
                                                              @Path("competitionId") String competitionId,
                                                              @Body AcceptCompetitionModel body);

    /**
     * Creates a challenge from the body; in this interface creating a challenge exists only under
     * api/energy.
     */
    @POST("api/energy/challenges")
    Call<ChallengeSingleResponseModel> energyCreateChallenge(@Header("Auth") String token,
                                                             @Body CreateChallengeModel body);

    /**
     * Current energy of the token's user, wrapped in ResponseModel.
     */
    @GET("api/energy/me")
    Call<ResponseModel<EnergyMeInfoModel>> getEnergyMe(@Header("Auth") String token);

    /**
     * A body-less POST whose reply has the same EnergyMeInfoModel type as the read call.
     */
    @POST("api/energy/recover")
    Call<ResponseModel<EnergyMeInfoModel>> recoverUserEnergy(@Header("Auth") String token);

    /**
     * Energy price info; only the token is sent.
     */
    @GET("api/energy/price")
    Call<ResponseModel<EnergyInfoPriceModel>> getEnergyPriceInfo(@Header("Auth") String token);

    /**
     * tickets is a boxed Integer: null drops the parameter from the POST.
     */
    @POST("api/energy/exchange-tickets")
    Call<ResponseModel<TicketToEnergyExchangeModel>> exchangeTicketsForEnergy(@Header("Auth") String token,
                                                                             @Query("tickets") Integer tickets);

    /**
     * No input but the token; the reply is an EnergyRewardModel in ResponseModel.
     */
    @POST("api/energy/video-reward")
    Call<ResponseModel<EnergyRewardModel>> sendEnergyVideoWatched(@Header("Auth") String token);

    // Missions

    @GET("api/missions/current")
    Call<ResponseModel<MissionModel>> getCurrentMissionWithTasks(@Header("Auth") String token, @Query("lang") String lang);

    /**
     * Same inputs as the full mission call; the reply type is the same MissionModel.
     */
    @GET("api/missions/current/overview")
    Call<ResponseModel<MissionModel>> getCurrentMissionOverview(@Header("Auth") String token, @Query("lang") String lang);

    /**
     * missionId is a boxed Long path value; the reply wraps a String.
     */
    @POST("api/missions/{missionId}/start")
    Call<ResponseModel<String>> startMission(@Header("Auth") String token, @Path("missionId") Long missionId);

    /**
     * Complete pairs with start on the same mission path; only the last segment differs.
     */
    @POST("api/missions/{missionId}/complete")
    Call<ResponseModel<String>> completeMission(@Header("Auth") String token, @Path("missionId") Long missionId);

    // Rewards

    @POST("api/rewards/daily")
    Call<RewardModel> getDailyBonus(@Header("Auth") String token);

    /**
     * A GET under the same daily path as the getDailyBonus POST; only the token is sent.
     */
    @GET("api/rewards/daily/info")
    Call<ResponseModel<DailyRewardInfo>> getDailyBonusesInfo(@Header("Auth") String token);

    /**
     * dayId is a primitive long, so it is always in the path, e.g. api/rewards/daily/3/claim.
     */
    @POST("api/rewards/daily/{dayId}/claim")
    Call<ResponseModel<UserProgressModel>> getBonusForDayWithoutTickets(@Header("Auth") String token,
                                                                        @Path("dayId") long dayId);

    /**
     * type is a query value; a null type is left out.
     */
    @GET("api/rewards/info")
    Call<ResponseModel<RewardInfo>> getRewardInfo(@Header("Auth") String token, @Query("type") String type);

    /**
     * betlistId is a boxed Integer here, while the video call below takes a primitive int for the
     * same path value.
     */
    @GET("api/rewards/betlists/{betlistId}")
    Call<ResponseModel<RewardBetlistInfo>> getRewardForLostBetlist(@Header("Auth") String token,
                                                                   @Path("betlistId") Integer betlistId);

    /**
     * A primitive int betlistId, e.g. 8 gives api/rewards/betlists/8/video.
     */
    @POST("api/rewards/betlists/{betlistId}/video")
    Call<VideoResponseModel> sendBetlistVideoWatched(@Header("Auth") String token, @Path("betlistId") int betlistId);

    /**
     * type is a query value on a body-less POST; the reply has the same VideoResponseModel type as
     * the betlist video call.
     */
    @POST("api/rewards/video")
    Call<VideoResponseModel> sendVungleCallback(@Header("Auth") String token, @Query("type") String type);

    // Shop

    @GET("api/shop/items")
    Call<ResponseModel<List<ShopItemModel>>> getShopItems(@Header("Auth") String token, @Query("lang") String lang);

    /**
     * itemId is a String path value and is percent-encoded.
     */
    @GET("api/shop/items/{itemId}")
    Call<SingleShopModel> getShopItem(@Header("Auth") String token,
                                      @Path("itemId") String itemId,
                                      @Query("lang") String lang);

    /**
     * Energy shop items, with the same list-in-ResponseModel reply as the main shop list.
     */
    @GET("api/shop/energy")
    Call<ResponseModel<List<ShopItemModel>>> getEnergyShopItems(@Header("Auth") String token, @Query("lang") String lang);

    /**
     * No lang here, unlike the items and energy lists.
     */
    @GET("api/shop/betcoins")
    Call<ResponseModel<List<ShopItemModel>>> getBetcoinsForTickets(@Header("Auth") String token);

    /**
     * Tickets list with the same token-only shape.
     */
    @GET("api/shop/tickets")
    Call<ResponseModel<List<ShopItemModel>>> getTicketsNew(@Header("Auth") String token);

    /**
     * Unlocks come back as UnlockShopItemModel, not ShopItemModel like the other shop lists.
     */
    @GET("api/shop/unlocks")
    Call<ResponseModel<List<UnlockShopItemModel>>> getUnlocks(@Header("Auth") String token);

    /**
     * A body-less POST whose raw reply must be closed.
     */
    @POST("api/shop/visit")
    Call<ResponseBody> visitShop(@Header("Auth") String token);

    /**
     * Returns RewardModel, the same type as the daily bonus call under api/rewards.
     */
    @POST("api/shop/daily-bonus")
    Call<RewardModel> getShopDailyBonus(@Header("Auth") String token);

    /**
     * GET and POST share the boost-level path and both send token and lang; they differ in reply
     * type.
     */
    @GET("api/shop/boost-level")
    Call<BoostLevelModel> getBoostLevelInfo(@Header("Auth") String token, @Query("lang") String lang);

    /**
     * POST variant; the reply is BoostResultResponseModel, not BoostLevelModel.
     */
    @POST("api/shop/boost-level")
    Call<BoostResultResponseModel> boostLevel(@Header("Auth") String token, @Query("lang") String lang);

    /**
     * purchaseToken goes in the query; a null one is left out.
     */
    @POST("api/shop/tickets/exchange")
    Call<ResponseModel<UserProgressModel>> exchangeTicketsFor(@Header("Auth") String token,
                                                              @Query("purchaseToken") String purchaseToken);

    /**
     * No input but the token on this POST.
     */
    @POST("api/shop/tickets/exchange-all")
    Call<ResponseModel<ExchangeAllTicketsResponseModel>> exchangeAllTicketsForBetcoins(@Header("Auth") String token);

    /**
     * GET and POST on exchange-for-coins take the same boxed Long betcoins; the GET returns a
     * BetTicketExchangeModel.
     */
    @GET("api/shop/tickets/exchange-for-coins")
    Call<ResponseModel<BetTicketExchangeModel>> getTicketsForCoinsExchangeInfo(@Header("Auth") String token,
                                                                               @Query("betcoins") Long betcoins);

    /**
     * POST variant with the same betcoins value; the reply wraps a UserProgressModel.
     */
    @POST("api/shop/tickets/exchange-for-coins")
    Call<ResponseModel<UserProgressModel>> exchangeTicketsForCoinsDirectly(@Header("Auth") String token,
                                                                           @Query("betcoins") Long betcoins);

    /**
     * environment is "google"; productId is the store product and purchaseToken its receipt.
     */
    @POST("api/shop/subscriptions/purchase")
    Call<Boolean> makeSubscriptionPurchase(@Header("Auth") String token,
                                           @Query("environment") String environment,
                                           @Query("productId") String productId,
                                           @Query("purchaseToken") String purchaseToken);

    /**
     * Only the token is sent; the reply is a CasinoAuthTokenModel in ResponseModel.
     */
    @GET("api/casino/token")
    Call<ResponseModel<CasinoAuthTokenModel>> getCasinoAuthToken(@Header("Auth") String token);

    // Tips

    @GET("api/tips/experts")
    Call<ResponseModel<List<TipExpertModel>>> getTipsExperts(@Header("Auth") String token);

    /**
     * expertId is a boxed Long path value; offset and limit are always-sent ints, e.g.
     * ?offset=0&limit=20.
     */
    @GET("api/tips/experts/{expertId}/tips")
    Call<ResponseModel<List<TiplistModel>>> getTipsFromExpert(@Header("Auth") String token,
                                                              @Path("expertId") Long expertId,
                                                              @Query("offset") int offset,
                                                              @Query("limit") int limit);

    /**
     * The two arrays repeat their names in order, e.g. betIds {3, 4} and coefficients {1.5, 2.0}
     * give ?betIds=3&betIds=4&coefficients=1.5&coefficients=2.0; values pair only by position.
     */
    @POST("api/tips")
    Call<ResponseBody> addTip(@Header("Auth") String token,
                              @Query("betIds") long[] betIds,
                              @Query("coefficients") double[] coefficients);

    // Search

    @GET("api/search/suggestions")
    Call<ResponseModel<SuggestionResultModel>> getSearchSuggestions(@Header("Auth") String token,
                                                                    @Query("userId") String userId,
                                                                    @Query("lang") String lang);

    /**
     * term goes in the query of this POST, which returns a String.
     */
    @POST("api/search/suggestions")
    Call<String> sendNewSearchAsSuggestion(@Header("Auth") String token, @Query("term") String term);

    /**
     * userId is empty to search everything, or a user id to search within that user's items.
     */
    @GET("api/search/leagues")
    Call<ResponseModel<SearchLeaguesResponseModel>> searchLeaguesByTerm(@Header("Auth") String token,
                                                                        @Query("term") String term,
                                                                        @Query("userId") String userId,
                                                                        @Query("offset") int offset,
                                                                        @Query("limit") int limit,
                                                                        @Query("lang") String lang);

    /**
     * Same inputs as the league search: term and userId dropped when null, offset and limit always
     * sent.
     */
    @GET("api/search/matches")
    Call<ResponseModel<MatchSearchResultModel>> searchMatchesByTerm(@Header("Auth") String token,
                                                                    @Query("term") String term,
                                                                    @Query("userId") String userId,
                                                                    @Query("offset") int offset,
                                                                    @Query("limit") int limit,
                                                                    @Query("lang") String lang);

    /**
     * Team search with the same six inputs; lang is the last query value.
     */
    @GET("api/search/teams")
    Call<ResponseModel<SearchTeamResponseModel>> searchTeamsByTerm(@Header("Auth") String token,
                                                                   @Query("term") String term,
                                                                   @Query("userId") String userId,
                                                                   @Query("offset") int offset,
                                                                   @Query("limit") int limit,
                                                                   @Query("lang") String lang);
}
