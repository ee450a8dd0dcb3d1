/*
 * Maps a ChatModel to a ChatListItemUi row, turning the last message time into a short age label.
 */
package org.dorvarel.ui.fragment.user

import android.text.format.DateUtils
import org.dorvarel.model.remote.entity.messaging.ChatModel
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.user.compose.messages.ChatListItemUi

/** Named only by AppComponent's inject(...); nothing else in the program shows what it holds. */
class UserDetailsFragmentK : BaseFragment()

internal fun ChatModel.toListUi(): ChatListItemUi {
    val timeLabel = lastMessageDate?.let { relativeTimeLabel(it.time) } ?: ""
    return ChatListItemUi(
            chatId = chatId,
            correspondentId = correspondentId,
            title = name.orEmpty(),
            avatarUrl = photoUrl,
            preview = lastMessageText.orEmpty(),
            timeLabel = timeLabel,
            unread = !isRead
    )
}

private fun relativeTimeLabel(timestamp: Long): String {
    // Integer division floors the age to whole minutes; a future timestamp gives a negative count,
    // which falls into "now".
    val minutes = (System.currentTimeMillis() - timestamp) / DateUtils.MINUTE_IN_MILLIS

    // Each branch divides by its own unit: 90 minutes gives "1 h", and 45 days (64800 minutes)
    // gives "1 mo".
    return when {
        minutes < 1 -> "now"
        minutes < 60 -> "${minutes}m"
        minutes < 60 * 24 -> "${minutes / 60} h"
        minutes < 60 * 24 * 30  -> "${minutes / (60 * 24)} d"
        minutes < 60 * 24 * 365 -> "${minutes / (60 * 24 * 30)} mo"
        else -> "${minutes / (60 * 24 * 365)} y"
    }
}
