package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.Image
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.BattleBetHighlightStyle
import org.dorvarel.utils.NavigationHelper
import org.dorvarel.utils.OddHelper
import org.dorvarel.utils.battleBetHighlightBackgroundColor
import org.dorvarel.utils.battleBetHighlightTextColor

// Bet info row for two users, with their avatars, labels, names, odds and coefficient.
@Composable
fun BattleBetInfoRowTwoUsers(
    modifier: Modifier = Modifier,

    /** Bet text and optional labels for the left side. */
    detailOne: String?,
    titleOne: String?,
    sublabelOne: String? = null,
    odd: Double?,
    avatarUrlOne: String?,
    labelOne: String? = null,

    /** Odd format used for the left coefficient badge. */
    oddType: OddType,

    /** Right side fields. */
    detailTwo: String?,
    titleTwo: String?,
    sublabelTwo: String? = null,
    coefficientTwo: String,
    avatarUrlTwo: String?,
    labelTwo: String? = null,

    // Battle state highlight styles for the two sides
    styleOne: BattleBetHighlightStyle = BattleBetHighlightStyle.DEFAULT,
    styleTwo: BattleBetHighlightStyle = BattleBetHighlightStyle.DEFAULT,

    /** Optional note displayed at the bottom of the row. */
    bottomNote: String? = null,

    /** Optional click targets to navigate to a user's profile. */
    userIdOne: Long? = null,
    userIdTwo: Long? = null,

    onUserClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Left side
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // clip comes before clickable, so the press ripple is drawn inside the circle.
                AsyncImage(
                    model = avatarUrlOne,
                    contentDescription = null,
                    modifier = Modifier
                        .size(42.dp)
                        .clip(CircleShape)
                        .clickable(enabled = userIdOne != null) {
                            // The enabled flag already blocks taps when userIdOne is null. This
                            // check lets userIdOne smart-cast to Long for toInt(). onUserClick
                            // runs before navigation and gets no id, so the caller cannot tell
                            // which side was tapped.
                            if (userIdOne != null) {
                                onUserClick?.invoke()
                                NavigationHelper.navigateToForeignUser(userIdOne.toInt())
                            }
                        }
                )
                Spacer(modifier = Modifier.height(3.dp))
                // A null or blank label skips both the Text and its spacer, so an absent label
                // leaves no empty gap.
                if (!labelOne.isNullOrBlank()) {
                    Text(
                        text = labelOne,
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.White.color,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = ComposeUtils.sfProFontFamily(),
                            textAlign = TextAlign.Center
                        ),
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                }

                // A blank sublabel is skipped along with its 4dp spacer, same as the label.
                if (!sublabelOne.isNullOrBlank()) {
                    Text(
                        text = sublabelOne,
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.GrayLight.color,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = ComposeUtils.sfProFontFamily(),
                            textAlign = TextAlign.Center
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }

                // A null title still renders as an empty Text and keeps its spacer, so the
                // vertical layout below stays in place.
                Text(
                    text = titleOne ?: "",
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.Gray.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(6.dp))
                // Detail text is capped at three lines, while titles and sublabels have no line
                // limit.
                Text(
                    text = detailOne ?: "",
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(6.dp))

                // Only a positive odd goes to OddHelper.format with oddType. A null, zero or
                // negative odd shows "-", so odd = 0.0 renders "-" rather than a formatted zero.
                val oddText = if (odd != null && odd > 0.0) {
                    OddHelper.format(oddType, odd)
                } else "-"
                // The 0.5dp padding comes before background, so it leaves a thin transparent
                // margin outside the pill. The 16/8dp padding after it sits inside the colour. A
                // 100dp corner radius is more than half the badge height, so the ends are fully
                // round.
                Box(
                    modifier = Modifier
                        .padding(0.5.dp)
                        .background(
                            color = battleBetHighlightBackgroundColor(styleOne),
                            shape = androidx.compose.foundation.shape.RoundedCornerShape(100.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    androidx.compose.material.Text(
                        text = oddText,
                        style = TextStyle(
                            color = battleBetHighlightTextColor(styleOne),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = ComposeUtils.sfProFontFamily()
                        )
                    )
                }
            }
            // The size is fixed at 47x38dp. ContentScale.Fit scales the drawable to fit inside
            // that box without cropping or distorting it.
            Image(
                painter = androidx.compose.ui.res.painterResource(R.drawable.vs_img),
                contentDescription = "VS",
                modifier = Modifier
                    .width(47.dp)
                    .height(38.dp),
                contentScale = ContentScale.Fit
            )
            // Right side
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImage(
                    model = avatarUrlTwo,
                    contentDescription = null,
                    modifier = Modifier
                        .size(42.dp)
                        .clip(CircleShape)
                        .clickable(enabled = userIdTwo != null) {
                            // Same ordering as the left avatar: the shared onUserClick callback
                            // fires first, then navigation to userIdTwo. Without a userIdTwo the
                            // avatar is not clickable.
                            if (userIdTwo != null) {
                                onUserClick?.invoke()
                                NavigationHelper.navigateToForeignUser(userIdTwo.toInt())
                            }
                        }
                )
                Spacer(modifier = Modifier.height(4.dp))
                if (!labelTwo.isNullOrBlank()) {
                    Text(
                        text = labelTwo,
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.White.color,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = ComposeUtils.sfProFontFamily(),
                            textAlign = TextAlign.Center
                        ),
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                }
                if (!sublabelTwo.isNullOrBlank()) {
                    Text(
                        text = sublabelTwo,
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.GrayLight.color,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = ComposeUtils.sfProFontFamily(),
                            textAlign = TextAlign.Center
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }
                Text(
                    text = titleTwo ?: "",
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.Gray.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = detailTwo ?: "",
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = TextAlign.Center
                    ),
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    modifier = Modifier
                        .padding(0.5.dp)
                        .background(
                            color = battleBetHighlightBackgroundColor(styleTwo),
                            shape = androidx.compose.foundation.shape.RoundedCornerShape(100.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The right badge shows coefficientTwo exactly as passed. Unlike the left
                    // side, it is not formatted through oddType and has no "-" fallback, so the
                    // caller must pre-format it.
                    androidx.compose.material.Text(
                        text = coefficientTwo,
                        style = TextStyle(
                            color = battleBetHighlightTextColor(styleTwo),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = ComposeUtils.sfProFontFamily()
                        )
                    )
                }
            }
        }

        // The note appears only when non-blank. It spans the full width under both columns and the
        // VS image, not under one side.
        if (!bottomNote.isNullOrBlank()) {
            Text(
                text = bottomNote,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                style = TextStyle(
                    color = ComposeUtils.AppColorPalette.GrayLight.color,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
