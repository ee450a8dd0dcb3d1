package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.ui.views.ComposeUtils

/** Text style of the feed: the app font in the given size, colour, weight and alignment. */
fun feedTextStyle(
    size: TextUnit,
    color: Color = FeedColors.ink,
    weight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Unspecified,
): TextStyle = TextStyle(
    fontFamily = ComposeUtils.sfProFontFamily(),
    fontSize = size,
    color = color,
    fontWeight = weight,
    textAlign = textAlign,
)

/** Round picture of a user or channel; without a picture it shows the first letter of [name]. */
@Composable
fun Avatar(url: String?, name: String, size: Int) {
    Box(
        modifier = Modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(FeedColors.border),
        contentAlignment = Alignment.Center,
    ) {
        if (url.isNullOrEmpty()) {
            Text(
                text = name.take(1).uppercase(),
                style = feedTextStyle((size * 0.4f).sp, FeedColors.ink, FontWeight.Bold),
            )
        } else {
            AsyncImage(
                model = url,
                contentDescription = name,
                modifier = Modifier.size(size.dp),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/** Small rounded label tinted with [color]. */
@Composable
fun Pill(text: String, color: Color) {
    Text(
        text = text,
        modifier = Modifier
            .clip(CircleShape)
            .background(color.copy(alpha = 0.15f))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        style = feedTextStyle(11.sp, color, FontWeight.Bold),
        maxLines = 1,
    )
}

@Composable
fun SmallSpinner() {
    CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        color = FeedColors.gold,
        strokeWidth = 2.dp,
    )
}
