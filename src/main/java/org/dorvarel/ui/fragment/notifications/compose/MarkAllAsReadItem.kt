/*
 * Adds a list item with a centred, clickable text that calls the controller's markAllAsRead when
 * tapped, shown only while there are events and no page is loading.
 */
package org.dorvarel.ui.fragment.notifications.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.local.entity.Event
import org.dorvarel.ui.fragment.notifications.controller.NotificationsController
import org.dorvarel.ui.views.ComposeUtils

@Composable
fun LazyItemScope.MarkAllAsReadItem(
    notifications: State<List<Event>>,
    isLoadingMore: State<Boolean>,
    controller: NotificationsController
) {
    // Both State values are read here, so the item recomposes and appears or disappears as the
    // list or the loading flag changes; an empty list or a running load emits nothing.
    if (notifications.value.isNotEmpty() && !isLoadingMore.value) {
        // The box fills the row width with 16dp padding on every side and centres the text inside
        // it.
        androidx.compose.foundation.layout.Box(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.mark_all_as_read),
                modifier = androidx.compose.ui.Modifier
                    .clickable { controller.markAllAsRead() },
                style = TextStyle(
                    color = ComposeUtils.AppColorPalette.Gold.color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ComposeUtils.sfProFontFamily()
                )
            )
        }
    }
}
