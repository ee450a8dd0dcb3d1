package org.dorvarel.ui.dialogs.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.ui.views.ComposeUtils.AppBrushPalette
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette
import org.dorvarel.ui.views.ComposeUtils.sfProFontFamily
import org.dorvarel.utils.NavigationHelper
import org.dorvarel.utils.OddHelper
import org.jetbrains.compose.resources.stringResource

/**
 * A bet row with three parts: an avatar with an optional label, a weighted text column, and a
 * trailing odds pill. Only the middle column grows; the avatar and pill keep their own size.
 */
@Composable
fun BattleBetInfoRow(
    modifier: Modifier = Modifier,
    subtitle: String?,
    title: String?,
    caption: String? = null,
    odd: Double?,
    imageUrl: String?,
    label: String? = null,
    oddType: OddType,
    userId: Long? = null,
    onClick: (() -> Unit)? = null
) {
    val family = sfProFontFamily()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Avatar, tappable to open the user's profile when a user id is set.
        // The optional `label` sits underneath it.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(38.dp)
                    .clip(CircleShape)
                    .clickable(enabled = userId != null) {
                        // The avatar is clickable only when userId is set, so onClick never fires
                        // without a user id. It runs before navigation starts.
                        userId?.let {
                            onClick?.invoke()
                            NavigationHelper.navigateToForeignUser(it.toInt())
                        }
                    },
            )
            // A null or blank label adds neither the spacer nor the text, so the avatar column
            // stays at its 38dp image height.
            if (!label.isNullOrBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = label,
                    maxLines = 1,
                    style = TextStyle(
                        color = AppColorPalette.White.color,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = family,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
        // Middle text column: optional caption, then the dimmer title and
        // the white subtitle underneath, stacked vertically.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            // The 4dp spacer sits inside this branch, so a missing or blank caption leaves no gap
            // above the title.
            if (!caption.isNullOrBlank()) {
                Text(
                    text = caption,
                    style = TextStyle(
                        color = AppColorPalette.GrayLight.color,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = family,
                        textAlign = TextAlign.Center,
                    ),
                )
                Spacer(Modifier.height(4.dp))
            }
            // A null title still renders as an empty Text, so the line and the 6dp spacer below it
            // keep their space.
            Text(
                text = title ?: "",
                style = TextStyle(
                    color = AppColorPalette.Gray.color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = family,
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(Modifier.height(6.dp))
            // A long subtitle wraps over at most three lines.
            Text(
                text = subtitle ?: "",
                softWrap = true,
                maxLines = 3,
                style = TextStyle(
                    color = AppColorPalette.White.color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = family,
                    textAlign = TextAlign.Center,
                ),
            )
        }
        // Trailing odds pill — gold background + dark text when a quote exists
        // otherwise greyish mask
         Box(
             modifier = Modifier
                 .background(
                     brush = if (odd != null && odd > 0)
                         AppBrushPalette.ButtonBackgroundGold.brush
                     else
                         AppBrushPalette.ButtonBackgroundGrayDouble.brush,
                     shape = RoundedCornerShape(100.dp),
                 )
                 .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
         ) {
            // Zero or negative odds count as no quote, the same as null, and show "-". The same
            // `odd != null && odd > 0` test also picks the pill brush and text colour, so all
            // three must change together.
            val oddText = if (odd != null && odd > 0) OddHelper.format(oddType, odd) else "-"
            androidx.compose.material.Text(
                text = oddText,
                style = TextStyle(
                    color = if (odd != null && odd > 0) AppColorPalette.Black.color
                    else AppColorPalette.GrayLight.color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = family,
                ),
            )
        }
    }
}

@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String
) {
    Text(
        modifier = modifier,
        text = title,
        style = TextStyle(
            color = AppColorPalette.ColorYellow.color,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = sfProFontFamily()
        )
    )
}

/**
 * A selectable container. Selection only changes the background gradient and whether the
 * description is shown; the caller owns the selected state through isSelected and onSelect.
 */
@Composable
fun SectionInputItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onSelect: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
    descriptionContent: String = ""
) {
    // Background comes before clip, and clickable after clip, so the ripple stays inside the 12dp
    // rounded shape. Padding comes after clickable, so the 4dp inset is part of the tap area.
    Column(
        modifier = modifier
            .background(
                shape = RoundedCornerShape(12.dp),
                brush = if (isSelected) AppBrushPalette.EventExpandedGradient.brush
                else AppBrushPalette.Transparent.brush
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                onSelect.invoke()
            }
            .padding(4.dp),
    ) {
        content()
        // The description shows only while the item is selected and the text is not blank. The
        // 56dp start padding indents it past the leading content.
        if (isSelected && descriptionContent.isNotBlank()) {
            InfoLabel(Modifier.padding(start = 56.dp), descriptionContent)
        }
    }
}

/**
 * A collapsible card. A fixed 56dp header holds the title, the description and a chevron, and
 * dropDownContent is appended below the header only while the card is expanded.
 */
@Composable
fun EventGroupCard(
    modifier: Modifier = Modifier,
    description: String,
    title: String,
    dropDownContent: @Composable (ColumnScope.() -> Unit),
) {
    // Held with remember, so a fresh composition of the card always starts collapsed.
    val isTapped = remember { mutableStateOf(false) }
    // Dropdown lives inside the card so opening it stretches the whole
    // card to the dropdown's height (card then acts as the dropdown shell).
    Column(
        modifier = modifier
            .background(
                shape = RoundedCornerShape(16.dp),
                brush = AppBrushPalette.EventCardGradient.brush
            )
            .animateContentSize()
            .animateContentSize()
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .clickable(onClick = {
                isTapped.value = !isTapped.value
            })
    ) {
        // Header (title + sub-label + chevron).
        val chevronRotation by animateFloatAsState(
            targetValue = if (isTapped.value) 180f else 0f,
            label = "chevronRotation"
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp)
            ) {
                Text(
                    text = title,
                    style = TextStyle(
                        color = AppColorPalette.WhiteAlmost.color,
                        fontSize = 16.sp,
                        lineHeight = 19.sp,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        fontWeight = FontWeight(500),
                    )
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = description,
                    style = TextStyle(
                        color = AppColorPalette.GrayLight.color,
                        fontSize = 12.sp,
                        lineHeight = 15.sp,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        fontWeight = FontWeight(500),
                    )
                )
            }
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(20.dp)
                    .rotate(chevronRotation),
                contentAlignment = Alignment.Center,
            ) {
                ChevronDownIcon(modifier = Modifier.fillMaxSize())
            }
        }
        // Dropdown — embedded as the card's tail once expanded. animateContentSize
        // grows the parent card to fit; fillMaxWidth makes the dropdown span the
        // full card width with rounded bottom corners matching the card's.
        if (isTapped.value) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                content = dropDownContent,
            )
        }
    }
}

/**
 * A pill-shaped row: an optional icon and label on the left, the value text, then either a chevron
 * or the "HOT" badge.
 */
@Composable
fun SelectionRow(
    modifier: Modifier,
    iconModifier: Modifier = Modifier,
    label: String,
    value: String,
    onClick: () -> Unit,
    isLast: Boolean = false,
    iconModel: String? = null
) {
    // Clip comes before clickable, so the ripple follows the circular pill outline.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is only composed when iconModel is non-null. iconModifier applies only to
            // the icon.
            iconModel?.let {
                AsyncImage(
                    modifier = iconModifier,
                    model = iconModel,
                    contentDescription = ""
                )
            }
            Text(
                label,
                style = TextStyle(
                    color = AppColorPalette.White.color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = sfProFontFamily()
                )
            )
        }
        // A blank value falls back to the localized "select" placeholder, drawn muted and italic.
        // A filled value is drawn white and upright.
        val isValueEmpty = value.isBlank()
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = value.ifBlank { stringResource(Res.string.select) },
            style = TextStyle(
                color = if (isValueEmpty) AppColorPalette.Muted.color else AppColorPalette.White.color,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = sfProFontFamily(),
                fontStyle = if (isValueEmpty) FontStyle.Italic else FontStyle.Normal
            ),
        )
        // The last row shows the "HOT" badge in place of the chevron button.
        if (!isLast) {
            SelectionChevronButton()
        } else {
            Column(
                modifier = Modifier.border(0.5236.dp, Color(0xFF482D06), CircleShape)
                    .background(
                        brush = AppBrushPalette.ButtonBorderGold.brush,
                        shape = CircleShape
                    )
                    .padding(horizontal = 8.dp, vertical = 2.dp)
            ) {
                Text(
                    text = "HOT",
                    style = TextStyle(
                        color = AppColorPalette.Surface.color,
                        fontSize = 10.sp,
                        lineHeight = 20.sp,
                        fontFamily = sfProFontFamily(),
                        fontWeight = FontWeight(590),
                        letterSpacing = (-0.13).sp
                    )
                )
            }
        }
    }
}

val FIELD_HEIGHT = 32.dp
val FIELD_INNER_INPUT_HEIGHT = 26.dp
