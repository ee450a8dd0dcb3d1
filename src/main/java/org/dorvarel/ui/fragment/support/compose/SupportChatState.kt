package org.dorvarel.ui.fragment.support.compose

import org.dorvarel.model.remote.entity.messaging.CorrespondentModel
import org.dorvarel.model.remote.entity.messaging.ExtendedMessageModel

/**
 * The support chat: loaded pages of messages, the token for the next page and the support user.
 */
internal data class SupportChatState(
    val isLoading: Boolean = false,
    val messages: List<ExtendedMessageModel> = emptyList(),
    val continuationToken: String? = null,
    val supportUser: CorrespondentModel? = null,
    val isSending: Boolean = false,
    val errorMessage: String? = null,
)
