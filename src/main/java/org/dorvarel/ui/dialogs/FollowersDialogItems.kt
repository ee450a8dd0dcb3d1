/*
 * These are stateless Compose pieces for the followers dialog. The caller owns the selected tab
 * index and the search text, passes them in, and gets taps and edits back through the lambdas; no
 * piece changes its own state. CustomTabLayout reports a tab index, SearchBox reports text,
 * search, clear and the moment the text empties, and ModernFollowerItem reports a follower id. All
 * colours come from ComposeUtils.AppColorPalette.
 */
package org.dorvarel.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.R
import org.dorvarel.model.remote.entity.followers.UserFollower
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.views.ComposeUtils

/** The followers / following switch of the followers dialog: two equal tabs, the selected one gold. */
@Composable
fun CustomTabLayout(
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
) {
    // One shape both clips and paints the row, so the dark background follows the rounded corners.
    // The 4dp padding leaves a dark rim around the two tabs.
    val shape = RoundedCornerShape(10.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(ComposeUtils.AppColorPalette.GrayDark.color, shape)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A tab's index is its list position, 0 for followers and 1 for following. selectedTab
        // must use the same numbering, and any other value highlights neither tab.
        listOf(R.string.followers, R.string.following).forEachIndexed { index, title ->
            val isSelected = index == selectedTab
            // Both boxes have weight 1f, so they split the width left after the 4dp gap evenly.
            // Since clickable comes before padding, the padded area also takes taps.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        if (isSelected) ComposeUtils.AppColorPalette.Gold.color else ComposeUtils.AppColorPalette.GrayDark.color
                    )
                    .clickable { onTabSelected(index) }
                    .padding(vertical = 10.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(title),
                    color = if (isSelected) ComposeUtils.AppColorPalette.Black.color else ComposeUtils.AppColorPalette.White.color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}

/**
 * One-line search field: the keyboard's search key reports [onSearch] with the text, the clear
 * mark (shown while there is text) reports [onBackClick], and editing the text down to nothing
 * reports [onEmpty].
 */
@Composable
fun SearchBox(
    value: String,
    placeholderText: String,
    onValueChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onBackClick: () -> Unit,
    onEmpty: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(10.dp)
    Row(
        modifier = modifier
            .clip(shape)
            .background(ComposeUtils.AppColorPalette.Black.color, shape)
            .border(1.dp, ComposeUtils.AppColorPalette.ScreenBorder.color, shape)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.weight(1f)) {
            // The placeholder sits beneath the text field in the same Box. It shows only while the
            // value the caller passed in is empty.
            if (value.isEmpty()) {
                Text(
                    text = placeholderText,
                    color = ComposeUtils.AppColorPalette.Gray.color,
                    fontSize = 16.sp,
                    maxLines = 1,
                )
            }
            BasicTextField(
                value = value,
                onValueChange = {
                    onValueChange(it)
                    if (it.isEmpty() && value.isNotEmpty()) onEmpty()
                },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = ComposeUtils.AppColorPalette.White.color, fontSize = 16.sp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch(value) }),
                singleLine = true,
                cursorBrush = SolidColor(ComposeUtils.AppColorPalette.Gold.color),
            )
        }
        // The clear mark calls onBackClick only and leaves the text untouched. Emptying the field
        // is up to the caller, and onEmpty does not fire from this tap.
        if (value.isNotEmpty()) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "\u2715",
                color = ComposeUtils.AppColorPalette.GrayLight.color,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.clickable { onBackClick() },
            )
        }
    }
}

/** A follower row: round photo and name; a tap reports the follower's id. */
@Composable
fun ModernFollowerItem(
    follower: UserFollower,
    isSearchExpanded: Boolean = false,
    isCompact: Boolean = false,
    onClick: (Int) -> Unit,
) {
    // Either flag shrinks the avatar from 44dp to 36dp; compact also reduces the padding and the
    // font size.
    val avatarSize = if (isCompact || isSearchExpanded) 36.dp else 44.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickAnimation(onClick = { onClick(follower.id) })
            .padding(vertical = if (isCompact) 2.dp else 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dark circle is drawn behind the image and shows wherever no photo is painted.
        AsyncImage(
            model = follower.photoUrl,
            contentDescription = follower.name,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(avatarSize)
                .clip(CircleShape)
                .background(ComposeUtils.AppColorPalette.GrayDark.color, CircleShape),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // A null name shows as empty text. weight(1f) gives the name the width left after the
        // avatar, and it is cut to one line with an ellipsis.
        Text(
            text = follower.name.orEmpty(),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = if (isCompact) 14.sp else 16.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f),
        )
    }
}
