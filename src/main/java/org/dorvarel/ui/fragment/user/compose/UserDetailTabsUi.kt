/*
 * Renders a horizontal strip of tabs from a list of BaseButtonMatchUIItem, with one equal-width
 * cell per item in list order. Each cell reads the item's isSelected flag to choose its icon,
 * background tint and animated label color. It shows a small red dot when isActive is true and
 * passes taps to the item's onClick. No state is kept here: selection lives in the items, so the
 * caller must supply a new list with changed flags for the tabs to change.
 */
package org.dorvarel.ui.fragment.user.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.fragment.matches.details.compose.butons.base.BaseButtonMatchUIItem
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

/**
 * An empty list gives an empty row, and duplicate entries are drawn as duplicate tabs.
 */
@Composable
fun UserDetailTabsUi(
    listBaseButtons: List<BaseButtonMatchUIItem>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every tab gets weight 1, so with four items each takes a quarter of the width left after
        // the three 4dp gaps and the 8dp of horizontal padding.
        listBaseButtons.forEach { item ->
            CompactProfileTab(item = item, modifier = Modifier.weight(1f))
        }
    }
}

@Composable
private fun CompactProfileTab(
    item: BaseButtonMatchUIItem,
    modifier: Modifier = Modifier
) {
    // When isSelected flips, the label color fades over 250 ms toward gold or gray instead of
    // jumping; the icon and background switch at once because they are not animated.
    val textColor by animateColorAsState(
        targetValue = if (item.isSelected)
            AppColorPalette.Gold.color
        else
            AppColorPalette.GrayUnselectedMatchButton.color,
        animationSpec = tween(250),
        label = "profileTabColor"
    )

    // Clip comes before background so the tint follows the 4dp rounded corners; padding comes
    // last, so it insets the icon and label inside the tinted box.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(
                if (item.isSelected)
                    AppColorPalette.Gold.color.copy(alpha = 0.1f)
                else
                    AppColorPalette.GrayDark.color.copy(alpha = 0.35f)
            )
            .clickAnimation(onClick = item.onClick)
            .padding(horizontal = 4.dp, vertical = 6.dp)
    ) {
        // Red dot marking a tab with new activity
        if (item.isActive) {
            // The dot is aligned to the content's top-end corner and shifted 2dp right and 2dp up.
            // The shift stays within the 4dp and 6dp padding, so the outer clip does not cut it. A
            // 100dp radius exceeds half of 6dp, which makes the dot a full circle.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 2.dp, y = (-2).dp)
                    .size(6.dp)
                    .background(
                        color = AppColorPalette.Red.color,
                        shape = RoundedCornerShape(100.dp)
                    )
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description, so accessibility services get only the label
            // text.
            Image(
                painter = painterResource(
                    id = if (item.isSelected) item.selectedImage else item.unselectedImage
                ),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )

            Spacer(modifier = Modifier.width(4.dp))

            // A label too long for its cell is cut to one line with an ellipsis rather than
            // wrapping, which keeps all tabs the same height.
            Text(
                text = stringResource(id = item.label),
                color = textColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.W500,
                fontFamily = ComposeUtils.sfProFontFamily(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * This preview only renders sample data on a dark background.
 */
@Preview(
    name = "User Detail Tabs",
    showBackground = true,
    backgroundColor = 0xFF1C1C1E
)
@Composable
fun PreviewUserDetailTabs() {
    // Each sample item gets an empty lambda, so tapping a tab in the preview does nothing and
    // selection never changes.
    val items = listOf(
        BaseButtonMatchUIItem(
            R.drawable.profile_ic_selected,
            R.drawable.profile_ic_gray,
            true,
            R.string.profile,
            {},
            false
        ),
        BaseButtonMatchUIItem(
            R.drawable.followers_ic_selected,
            R.drawable.followers_ic_unselected,
            false,
            R.string.followers,
            {},
            false
        ),
        BaseButtonMatchUIItem(
            R.drawable.battles_icon_new_selected,
            R.drawable.battles_icon_new_unselected,
            false,
            R.string.battles,
            {},
            false
        ),
        BaseButtonMatchUIItem(
            R.drawable.comments_icon_new_selected,
            R.drawable.comments_icon_new_unselected,
            false,
            R.string.messages,
            {},
            true
        )
    )

    UserDetailTabsUi(listBaseButtons = items)
}
