package org.dorvarel.ui.fragment.user.compose.messages

/** One conversation row of the profile's messages page. */
data class ChatListItemUi(
    val chatId: Long,
    val correspondentId: Long,
    val title: String,
    val avatarUrl: String?,
    val preview: String,
    val timeLabel: String,
    val unread: Boolean,
)
