/*
 * Declares the Retrofit calls for the messaging service, one HTTP request per method. Retrofit
 * builds each request from the annotations: the token goes in the Auth header, ids go into the URL
 * path, and text and paging values go into the query string. List reads return a PageModel, and
 * the next page is asked for by passing a continuation token. Most send methods return the stored
 * MessageModel, while reactions return an ExtendedMessageModel. Each returned Call can be run only
 * once, by execute or enqueue; a retry needs clone().
 */
package org.dorvarel.model.remote.api.infrastructure;

import java.util.List;

import org.dorvarel.model.remote.entity.PageModel;
import org.dorvarel.model.remote.entity.messaging.ChatInfoModel;
import org.dorvarel.model.remote.entity.messaging.ChatModel;
import org.dorvarel.model.remote.entity.messaging.CorrespondentModel;
import org.dorvarel.model.remote.entity.messaging.ExtendedMessageModel;
import org.dorvarel.model.remote.entity.messaging.MessageModel;
import org.dorvarel.model.remote.entity.messaging.ReactionModel;
import org.dorvarel.model.remote.entity.support.SupportChatDto;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the messaging service (chats, private messages, comments, reactions and
 * the support chat), under "messaging/". The session token goes in the "Auth" header. Pages are
 * fetched by continuationToken; a null token asks for the first page.
 */
public interface MessagingApi {

    // Support chat

    @GET("messaging/support/user")
    Call<CorrespondentModel> getSupportUserInfo(@Header("Auth") String token);

    /**
     * Retrofit leaves out a query parameter whose value is null, so the first request goes out as
     * a plain GET on messaging/support/messages.
     */
    @GET("messaging/support/messages")
    Call<PageModel<ExtendedMessageModel>> getSupportChatMessages(@Header("Auth") String token,
                                                                 @Query("continuationToken") String continuationToken);

    /**
     * The message text travels URL-encoded in the query string, not in a body, so Retrofit sends
     * this POST with an empty body. A null message drops the parameter altogether.
     */
    @POST("messaging/support/messages")
    Call<MessageModel> sendSupportChatMessage(@Header("Auth") String token, @Query("message") String message);

    /**
     * Names the new support chat and carries its first message in the same request. All three
     * values go into the query string, and any that is null is left out of the URL.
     */
    @POST("messaging/support/chats")
    Call<SupportChatDto> createSupportChat(@Header("Auth") String token,
                                           @Query("chatName") String chatName,
                                           @Query("message") String message,
                                           @Query("categoryId") String categoryId);

    // Users

    @GET("messaging/users")
    Call<PageModel<CorrespondentModel>> searchUsersByName(@Header("Auth") String token,
                                                          @Query("name") String name,
                                                          @Query("continuationToken") String continuationToken);

    /**
     * userId is a boxed Long bound to the path. Retrofit throws IllegalArgumentException for a
     * null path value before any request is sent, so callers must pass a real id.
     */
    @GET("messaging/users/{userId}")
    Call<CorrespondentModel> getMessagingUser(@Header("Auth") String token, @Path("userId") Long userId);

    // Chats

    @GET("messaging/chats")
    Call<PageModel<ChatModel>> getChats(@Header("Auth") String token,
                                        @Query("continuationToken") String continuationToken);

    /**
     * Returns the chat's info only. Its messages come from getPublicChatMessages with the same
     * chatId.
     */
    @GET("messaging/chats/{chatId}")
    Call<ChatInfoModel> getPublicChatInfo(@Header("Auth") String token, @Path("chatId") Long chatId);

    /**
     * Pages one public chat with the same continuation scheme as the support chat. chatId must be
     * non-null, as for every Path value.
     */
    @GET("messaging/chats/{chatId}/messages")
    Call<PageModel<ExtendedMessageModel>> getPublicChatMessages(@Header("Auth") String token,
                                                                @Path("chatId") Long chatId,
                                                                @Query("continuationToken") String continuationToken);

    /**
     * Posts into chat chatId. As with the other send methods, the text rides in the query string
     * and the reply is a MessageModel.
     */
    @POST("messaging/chats/{chatId}/messages")
    Call<MessageModel> sendPublicChatMessage(@Header("Auth") String token,
                                             @Path("chatId") Long chatId,
                                             @Query("message") String message);

    /**
     * The private conversation with the correspondent (user) correspondentId.
     */
    @GET("messaging/private/{correspondentId}/messages")
    Call<PageModel<ExtendedMessageModel>> getPrivateMessages(@Header("Auth") String token,
                                                             @Path("correspondentId") Long correspondentId,
                                                             @Query("continuationToken") String continuationToken);

    /**
     * Shares its path with getPrivateMessages and differs from it only by the POST method.
     * correspondentId names the other user of the conversation.
     */
    @POST("messaging/private/{correspondentId}/messages")
    Call<MessageModel> sendPrivateMessage(@Header("Auth") String token,
                                          @Path("correspondentId") Long correspondentId,
                                          @Query("message") String message);

    // Messages, comments, reactions

    @GET("messaging/messages/{messageId}")
    Call<ExtendedMessageModel> getMessageDetails(@Header("Auth") String token, @Path("messageId") Long messageId);

    /**
     * Comments come back as ExtendedMessageModel pages under the parent messageId, fetched with
     * the same continuation-token scheme as the chat reads.
     */
    @GET("messaging/messages/{messageId}/comments")
    Call<PageModel<ExtendedMessageModel>> getMessageComments(@Header("Auth") String token,
                                                             @Path("messageId") Long messageId,
                                                             @Query("continuationToken") String continuationToken);

    /**
     * Adds a comment under messageId. The reply is a MessageModel, not the parent's
     * ExtendedMessageModel.
     */
    @POST("messaging/messages/{messageId}/comments")
    Call<MessageModel> postCommentToMessage(@Header("Auth") String token,
                                            @Path("messageId") Long messageId,
                                            @Query("message") String message);

    /**
     * Returns the whole list in one response with no continuation token, unlike the paged reads
     * above.
     */
    @GET("messaging/reactions")
    Call<List<ReactionModel>> getAllReactions(@Header("Auth") String token);

    /**
     * Both ids are primitive ints here, unlike the boxed Long message ids above, so neither can be
     * null or left out of the request.
     */
    @POST("messaging/messages/{messageId}/reaction")
    Call<ExtendedMessageModel> postReactionToMessage(@Header("Auth") String token,
                                                     @Path("messageId") int messageId,
                                                     @Query("reactionId") int reactionId);

    /**
     * Takes no reactionId. The DELETE goes to the same path that postReactionToMessage posts to
     * and names only the message.
     */
    @DELETE("messaging/messages/{messageId}/reaction")
    Call<ExtendedMessageModel> deleteReactionToMessage(@Header("Auth") String token,
                                                       @Path("messageId") int messageId);
}
