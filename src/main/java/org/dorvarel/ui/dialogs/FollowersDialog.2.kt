package org.dorvarel.ui.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.remote.entity.followers.UserFollower
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.common.compose.rememberLazyListStateWithoutSavedState
import org.dorvarel.ui.fragment.bets.betslip.compose.CustomScrollbar
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.views.ComposeUtils

/**
 * Stateless dialog body: tab, query, lists and loading flag all come from the caller, and every
 * user action is reported through the callbacks. isCompact shrinks paddings, spacers and the list
 * height.
 */
@Composable
fun FollowersDialogContent(
    isLoading: Boolean,
    followers: List<UserFollower>,
    following: List<UserFollower>,
    selectedTab: Int,
    query: String,
    count: Int,
    isSearchExpanded: Boolean = false,
    isCompact: Boolean = false,
    onTabSelected: (Int) -> Unit,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onClearSearch: () -> Unit,
    onDismiss: () -> Unit,
    onUserClick: (Int) -> Unit,
    onEmpty: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 32.dp, vertical = if (isCompact) 16.dp else 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopActionButtons(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClickBack = onDismiss,
            test = false
        )
        Spacer(
            modifier = Modifier
                .heightIn(
                    min = if (isCompact) 12.dp else 32.dp,
                    max = if (isCompact) 24.dp else 100.dp
                )
        )
        TicketDark(
            Modifier.wrapContentHeight(),
            {},
            {
                Column(
                    modifier = Modifier.padding(
                        start = 24.dp, end = 24.dp,
                        top = if (isCompact) 16.dp else 48.dp,
                        bottom = if (isCompact) 20.dp else 30.dp
                    )
                ) {
                    Text(
                        text = stringResource(id = if (selectedTab == 0) R.string.followers_list else R.string.using_app),
                        color = ComposeUtils.AppColorPalette.Gold.color,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    CustomTabLayout(
                        selectedTab = selectedTab,
                        onTabSelected = { index ->
                            if (index != selectedTab) {
                                onTabSelected(index)
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    SearchBox(
                        value = query,
                        placeholderText = stringResource(R.string.write_the_name),
                        onValueChange = onQueryChange,
                        onSearch = onSearch,
                        onBackClick = onClearSearch,
                        onEmpty = onEmpty,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(32.dp))

                    FollowersListWithScrollbar(
                        followers = if (selectedTab == 0) followers else following,
                        isLoading = isLoading,
                        selectedTab = selectedTab,
                        isSearchExpanded = isSearchExpanded,
                        isCompact = isCompact,
                        onUserClick = onUserClick
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = stringResource(
                            R.string.count_results,
                            if (query.isNullOrBlank()) count.toString() else (if (selectedTab == 0) followers.size else following.size).toString()
                        ),
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            },
            {},
            false,
            false
        )
        Spacer(
            modifier = Modifier
                .heightIn(min = 0.dp, max = if (isCompact) 24.dp else 65.dp)
        )
    }

}

/**
 * Shows a spinner while loading, a message when the list is empty, and otherwise the list with an
 * overlaid scrollbar.
 */
@Composable
fun FollowersListWithScrollbar(
    followers: List<UserFollower>,
    isLoading: Boolean,
    selectedTab: Int,
    isSearchExpanded: Boolean = false,
    isCompact: Boolean = false,
    onUserClick: (Int) -> Unit = {}
) {
    // Remembered above the when, so one state object is kept across loading, empty and list
    // branches and across tab changes.
    val listState = rememberLazyListStateWithoutSavedState()
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        // Order matters: loading wins over empty, so the "no followers" text appears only after
        // loading ends with an empty list.
        when {
            isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = ComposeUtils.AppColorPalette.Gold.color
                    )
                }
            }

            followers.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 12.dp, vertical = 32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.no_followers),
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }

            else -> {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    LazyColumn(
                        state = listState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(
                                if (isCompact) {
                                    Modifier.heightIn(max = 280.dp)
                                } else {
                                    Modifier.wrapContentHeight()
                                }
                            )
                            .padding(end = 16.dp)
                    ) {
                        itemsIndexed(followers) { index, follower ->
                            ModernFollowerItem(
                                follower = follower,
                                isSearchExpanded = isSearchExpanded,
                                isCompact = isCompact,
                                onClick = onUserClick
                            )
                            // Row indices never reach followers.size, so every row gets a 15.dp
                            // gap whenever the list holds more than one entry; a single-row list
                            // gets 20.dp instead.
                            if (index <= followers.size && followers.size != 1) {
                                Spacer(modifier = Modifier.height(15.dp))
                            } else {
                                Spacer(modifier = Modifier.height(20.dp))
                            }
                        }
                    }
                    // Drawn after the list in the same Box, so it overlays the list and reads the
                    // same listState.
                    CustomScrollbar(
                        scrollableState = listState,
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(8.dp)
                            .align(Alignment.CenterEnd)
                            .padding(vertical = 8.dp)
                    )
                }
            }
        }
    }
}
