/*
 * Shows a full-width dialog that lists the users who follow a given user, or the users they
 * follow, with two tabs, a search box and a result count. All of this state comes from flows on an
 * injected FollowersDialogController. The fragment reads its four arguments in onCreate and starts
 * the controller in onViewCreated. Its composable then redraws FollowersDialogContent whenever the
 * loading flag, the filtered lists, the tab index or the query change. Tapping a row normally
 * posts a navigation message to user details and dismisses; in private league invite mode it posts
 * an invite selection event instead. FollowersListWithScrollbar chooses between a spinner, an
 * empty message and a scrollable list.
 */
package org.dorvarel.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.bus.ReturnToLastTabMessage
import org.dorvarel.ui.fragment.user.FollowersDialogController
import org.greenrobot.eventbus.EventBus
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
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.dialogs.events.FollowerSelectedForPrivateLeagueInviteEvent
import org.dorvarel.ui.common.compose.rememberLazyListStateWithoutSavedState
import org.dorvarel.ui.fragment.bets.betslip.compose.CustomScrollbar
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.views.ComposeUtils

/**
 * Fragment host that turns the controller's flows into composable parameters and turns user
 * actions back into controller calls, EventBus posts or dismissal.
 */
class FollowersDialog : DialogFragment() {
    companion object {
        /**
         * Packs the arguments under the same keys onCreate reads back. JvmOverloads lets Java
         * callers leave out the two trailing flags, which default to false.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            userId: Int,
            lastSelectedTabIndex: Int,
            isInBattle: Boolean = false,
            isPrivateLeagueInvite: Boolean = false
        ): FollowersDialog {
            val dialog = FollowersDialog()
            val bundle = Bundle()
            bundle.putInt("userId", userId)
            bundle.putInt("lastSelectedTabIndex", lastSelectedTabIndex)
            bundle.putBoolean("isInBattle", isInBattle)
            bundle.putBoolean("isPrivateLeagueInvite", isPrivateLeagueInvite)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Filled by the application component in onAttach, so it is set before onCreate, onCreateView
     * and onViewCreated use it.
     */
    @Inject
    lateinit var followersDialogController: FollowersDialogController

    /**
     * These fields keep their defaults (0 and false) until onCreate copies them from the arguments
     * bundle.
     */
    private var userId: Int = 0
    private var lastSelectedTabIndex: Int = 0
    private var isInBattle: Boolean = false
    private var isPrivateLeagueInvite: Boolean = false

    /**
     * Injection happens here, before any other lifecycle callback touches the controller. The cast
     * fails with ClassCastException if the application object is not a DorvaRelApp.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, or a key is missing, each field falls back to the same 0 or
        // false default as its declaration.
        arguments?.let {
            userId = it.getInt("userId", 0)
            lastSelectedTabIndex = it.getInt("lastSelectedTabIndex", 0)
            isInBattle = it.getBoolean("isInBattle", false)
            isPrivateLeagueInvite = it.getBoolean("isPrivateLeagueInvite", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Each collectAsState subscribes to one controller flow, so any emission recomposes the
        // whole FollowersDialogContent call with fresh values.
        return ComposeView(requireContext()).apply {
            setContent {
                val isLoading by followersDialogController.isLoading.collectAsState()
                val filteredFollowers by followersDialogController.filteredFollowers.collectAsState()
                val filteredFollowing by followersDialogController.filteredFollowing.collectAsState()
                val selectedTabIndex by followersDialogController.selectedTabIndex.collectAsState()
                val query by followersDialogController.query.collectAsState()

                // count is the size of the list for the active tab: followers when the index is 0,
                // following for any other index. For example, tab 1 with 7 filtered following
                // entries gives 7.
                FollowersDialogContent(
                    isLoading = isLoading,
                    followers = filteredFollowers,
                    following = filteredFollowing,
                    selectedTab = selectedTabIndex,
                    query = query,
                    count = if (selectedTabIndex == 0) filteredFollowers.size else filteredFollowing.size,
                    currentUserId = followersDialogController.getCurrentUserId(),
                    isPrivateLeagueInvite = isPrivateLeagueInvite,
                    onTabSelected = { followersDialogController.setSelectedTab(it) },
                    onQueryChange = { followersDialogController.onQueryChanged(it) },
                    onSearch = { followersDialogController.performSearch(it) },
                    onClearSearch = { followersDialogController.resetSearchState() },
                    onDismiss = { dismiss() },
                    onUserClick = { userIdToNavigate ->
                        FollowersDialogStateManager.storeDialogState(
                            userId,
                            lastSelectedTabIndex,
                            isInBattle
                        )
                        val bundle = Bundle().apply {
                            // The tapped user travels under "id", while this dialog's own userId
                            // only reaches storeDialogState. The state is stored before the
                            // navigation post and cleared right after it, then the dialog
                            // dismisses.
                            putInt("id", userIdToNavigate)
                        }
                        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.USER_DETAILS, bundle))
                        FollowersDialogStateManager.clearDialogState()
                        dismiss()
                    },
                    onMergeWithPrivateLeague = {
                        // Open the private league user search dialog
                        PrivateLeagueUserSearchDialogFragment.newInstance()
                            .show(parentFragmentManager, "private_league_user_search")
                    },
                )
            }
        }
    }

    /**
     * Posted on every destruction, whether from dismiss(), back press or the fragment being
     * recreated, before the superclass teardown runs.
     */
    override fun onDestroy() {
        EventBus.getDefault().post(ReturnToLastTabMessage())
        super.onDestroy()
    }

    /**
     * Runs after onCreate has filled userId and lastSelectedTabIndex, so the controller gets the
     * argument values. The flows collected in onCreateView show whatever the controller publishes
     * from here on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        followersDialogController.initialize(
            userId = userId,
            context = requireContext(),
            lastSelectedTabIndex = lastSelectedTabIndex
        )
    }

    /**
     * The window exists only once the dialog is shown, so it is sized here. It spans the full
     * width and wraps its content height. It has no background drawable and no decor padding, so
     * only the composed content is visible, over a 0.6 dim.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
            setDimAmount(0.6f)
        }
    }
}

/**
 * Holds no state of its own; everything comes in through parameters. FollowersDialog does not pass
 * isSearchExpanded, isCompact or onEmpty, so it gets the non-compact layout and a no-op onEmpty.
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
    onEmpty: () -> Unit = {},
    currentUserId: Int = 0,
    isPrivateLeagueInvite: Boolean = false,
    onMergeWithPrivateLeague: () -> Unit = {},
) {
    // In invite mode a picked user gets the private league invite instead of opening the profile;
    // the signed-in user can't invite themself.
    val onRowClick: (Int) -> Unit = if (isPrivateLeagueInvite) {
        { id ->
            if (id != currentUserId) {
                // The name is searched across both lists and the first match wins. If the id is in
                // neither list, an empty name is sent. The id is widened to Long for the event.
                val name = (followers + following).firstOrNull { it.id == id }?.name.orEmpty()
                EventBus.getDefault().post(FollowerSelectedForPrivateLeagueInviteEvent(id.toLong(), name))
            }
        }
    } else {
        // Outside invite mode, rows use the caller's handler unchanged, including for the current
        // user's own row.
        onUserClick
    }
    // isCompact shrinks the outer vertical padding from 32 to 16 dp, and several spacers and
    // paddings below shrink with it.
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
        // Flexible gap above the card: 12 to 24 dp in compact mode, otherwise 32 to 100 dp.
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
                    // Tab 0 shows the followers_list title; any other index shows using_app.
                    Text(
                        text = stringResource(id = if (selectedTab == 0) R.string.followers_list else R.string.using_app),
                        color = ComposeUtils.AppColorPalette.Gold.color,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // Taps on the tab that is already selected are dropped here, so onTabSelected
                    // (setSelectedTab in FollowersDialog) only sees real changes.
                    CustomTabLayout(
                        selectedTab = selectedTab,
                        onTabSelected = { index ->
                            if (index != selectedTab) {
                                onTabSelected(index)
                            }
                        }
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    // Typing goes to onQueryChange and submitting goes to onSearch. The back
                    // action goes to onClearSearch, which FollowersDialog maps to
                    // resetSearchState.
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

                    // Only the active tab's list is passed down, chosen by the same tab 0 rule as
                    // the title. Rows use onRowClick, so invite mode is applied here.
                    FollowersListWithScrollbar(
                        followers = if (selectedTab == 0) followers else following,
                        isLoading = isLoading,
                        selectedTab = selectedTab,
                        isSearchExpanded = isSearchExpanded,
                        isCompact = isCompact,
                        onUserClick = onRowClick
                    )
                    // Only in invite mode. FollowersDialog wires this button to open
                    // PrivateLeagueUserSearchDialogFragment on top of this dialog without
                    // dismissing it.
                    if (isPrivateLeagueInvite) {
                        Spacer(modifier = Modifier.height(24.dp))
                        CommonButton(
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(R.string.private_leagues_invite_search_user),
                            onClick = onMergeWithPrivateLeague,
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // With a blank query the label shows count. Otherwise it shows the active
                    // list's size: query "ab" on tab 0 with 3 matching followers shows 3. When
                    // called from FollowersDialog, both branches yield the same number, since
                    // count is computed from the same lists.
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
        // Bottom gap of at most 24 dp in compact mode, otherwise at most 65 dp; the minimum is 0.
        Spacer(
            modifier = Modifier
                .heightIn(min = 0.dp, max = if (isCompact) 24.dp else 65.dp)
        )
    }

}

/**
 * The branches are checked in order, so isLoading shows the spinner even when the list already has
 * entries. An empty list comes next, then the list itself. selectedTab is not used in this body.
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
    // The same state object drives both the LazyColumn and CustomScrollbar, so the scrollbar
    // follows the list's scroll position.
    val listState = rememberLazyListStateWithoutSavedState()
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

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
                    // Both tabs use the same no_followers text when their list is empty.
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
                    // Compact mode caps the list at 280 dp and lets it scroll; otherwise it wraps
                    // its height. The 16 dp end padding leaves room for the 8 dp scrollbar aligned
                    // at the end.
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
                            // Every row gets a trailing spacer: 15 dp when the list has more than
                            // one entry, and 20 dp when it has exactly one.
                            if (index <= followers.size && followers.size != 1) {
                                Spacer(modifier = Modifier.height(15.dp))
                            } else {
                                Spacer(modifier = Modifier.height(20.dp))
                            }
                        }
                    }
                    // Drawn over the list's end edge. The 8 dp vertical padding insets the thumb
                    // track from the top and bottom.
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
