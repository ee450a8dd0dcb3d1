package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import org.dorvarel.R
import org.dorvarel.ui.views.ComposeUtils

internal val AwardGold = ComposeUtils.AppColorPalette.Gold.color

private val TableDivider = Color(0x33FFFFFF)

private val CardBg = ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color

private val TableShape = androidx.compose.foundation.shape.RoundedCornerShape(14.dp)

@Composable
internal fun ResultsTableCard(
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(TableShape)
            .background(CardBg)
            .border(1.dp, ComposeUtils.AppBrushPalette.BorderGray.brush, TableShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}

@Composable
internal fun ResultsRowDivider() {
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(TableDivider)
    )
}

@Composable
private fun ResultsUserAvatar(
    url: String?,
    size: Dp,
    modifier: Modifier = Modifier,
    withAward: Boolean = false
) {
    // Blank or missing avatar URLs fall back to the incognito picture
    val safeUrl = if (url.isNullOrBlank()) "https://avatars.example/uploads_api/user/incognito.jpg" else url
    // Without the award the avatar is drawn alone, with no wrapper box or inset.
    if (!withAward) {
        AsyncImage(
            model = safeUrl,
            contentDescription = null,
            modifier = modifier
                .size(size)
                .clip(CircleShape),
            placeholder = painterResource(R.drawable.default_push),
            error = painterResource(R.drawable.default_push),
            contentScale = ContentScale.Crop
        )
        return
    }
    // For size = 40.dp these give an image 42.dp wide and 27.2.dp tall, a 12.8.dp left shift and a
    // 13.6.dp avatar inset.
    val cupSize = size * 1.05f
    val cupOffset = size * 0.32f
    // The avatar is pushed down by this inset so the overlaid image has room at the top, which
    // makes the box taller than size.
    val avatarInset = size * 0.34f
    val cupHeight = size * 0.68f
    Box(
        modifier = modifier.graphicsLayer {
            clip = false
        },
        contentAlignment = Alignment.TopCenter
    ) {
        AsyncImage(
            model = safeUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(top = avatarInset)
                .size(size)
                .clip(CircleShape)
                .border(
                    width = 1.dp,
                    color = AwardGold.copy(alpha = 0.55f),
                    shape = CircleShape
                ),
            placeholder = painterResource(R.drawable.default_push),
            error = painterResource(R.drawable.default_push),
            contentScale = ContentScale.Crop
        )
        Image(
            painter = painterResource(id = R.drawable.image_98),
            contentDescription = null,
            modifier = Modifier
                .width(cupSize)
                .height(cupHeight)
                .align(Alignment.TopCenter)
                .offset(x = -cupOffset, y = (-2).dp)
                .zIndex(2f)
                .graphicsLayer {
                    rotationZ = -10f
                    clip = false
                }
        )
    }
}
