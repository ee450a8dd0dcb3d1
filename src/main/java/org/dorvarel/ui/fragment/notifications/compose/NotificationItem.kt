/*
 * Draws one notification row in Compose from an Event: an 8 dp dot, then a column with the title
 * and creation time on one line and the message below. Event.isNew drives three things: the row
 * background, the dot colour and the title weight. The whole row is a single click target calling
 * onClick.
 */
package org.dorvarel.ui.fragment.notifications.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.model.local.entity.Event
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.DateHelper

/**
 * One notification: title, message and time, with a gold dot and a lighter background while new.
 */
@Composable
fun NotificationItem(notification: Event, onClick: () -> Unit) {
    // Read rows use Surface, the same colour NotificationsList draws behind the list, so only
    // unread rows stand out.
    val background = if (notification.isNew) {
        ComposeUtils.AppColorPalette.BackgroundListBetsItem.color
    } else {
        ComposeUtils.AppColorPalette.Surface.color
    }
    // clickable is applied before padding, so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The dot is laid out for read rows too, only transparent, so titles stay aligned whether
        // or not a row is new.
        Box(
            modifier = Modifier
                .padding(top = 6.dp)
                .size(8.dp)
                .background(
                    if (notification.isNew) ComposeUtils.AppColorPalette.Gold.color
                    else androidx.compose.ui.graphics.Color.Transparent,
                    CircleShape
                )
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the dot and the spacer.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The title takes the remaining width of its line, so the time keeps its full
                // width and a long title wraps instead. A null title shows as empty text.
                Text(
                    text = notification.title.orEmpty(),
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 15.sp,
                        fontWeight = if (notification.isNew) FontWeight.Bold else FontWeight.Medium,
                        fontFamily = ComposeUtils.sfProFontFamily()
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
                // created goes to DateHelper unchanged; the display format is decided there.
                Text(
                    text = DateHelper.getDateTimeFromTimestamp(notification.created),
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.Gray.color,
                        fontSize = 12.sp,
                        fontFamily = ComposeUtils.sfProFontFamily()
                    )
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // A null message shows as empty text, while the 4 dp spacer above it still takes its
            // space.
            Text(
                text = notification.message.orEmpty(),
                style = TextStyle(
                    color = ComposeUtils.AppColorPalette.GrayLight.color,
                    fontSize = 13.sp,
                    fontFamily = ComposeUtils.sfProFontFamily()
                )
            )
        }
    }
}
