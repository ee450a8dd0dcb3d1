/*
 * Shows the notifications in a Compose list hosted by a fragment. The controller is injected in
 * onCreate and handed to NotificationsList, which collects its three state flows and passes each
 * change of the last visible list index to LoadMoreCollector. The row callback given to
 * ItemContent posts a DisplayPushInfoMessage on the default EventBus, carrying the event's params
 * converted to a Bundle, so whatever handles that message does the opening.
 */
package org.dorvarel.ui.fragment.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.DisplayPushInfoMessage
import org.dorvarel.model.local.entity.Event
import org.dorvarel.ui.TabMenuItem
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.notifications.compose.ItemContent
import org.dorvarel.ui.fragment.notifications.compose.ItemContentTypeLambda
import org.dorvarel.ui.fragment.notifications.compose.LoadMoreCollector
import org.dorvarel.ui.fragment.notifications.compose.MarkAllAsReadItem
import org.dorvarel.ui.fragment.notifications.compose.NullItemLambda
import org.dorvarel.ui.fragment.notifications.controller.NotificationsController
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.BundleUtil
import org.greenrobot.eventbus.EventBus

/** The user's notifications list: read-all on top, pages loaded on scroll, a tap opens the push's info. */
class NotificationsFragment : BaseFragment() {

    /**
     * Set in onCreate, which the fragment lifecycle runs before onCreateView reads it. One
     * controller therefore lives as long as the fragment, across view recreations.
     */
    @Inject
    lateinit var notificationsController: NotificationsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than to the window, so
            // it is disposed when the view is destroyed and rebuilt by the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // paramsAsMap is converted with BundleUtil so the message carries a Bundle rather
                // than the Event itself.
                NotificationsList(notificationsController) { event ->
                    EventBus.getDefault().post(DisplayPushInfoMessage(BundleUtil.mapToBundle(event.paramsAsMap)))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the title is set again when the fragment's view comes
        // back from the back stack.
        updateMenuBars(getString(R.string.notifications_title), TabMenuItem.NONE)
    }
}

/**
 * Stateless toward the fragment: all list data comes from the controller's flows, and clicks go
 * out through onNotificationClick.
 */
@Composable
private fun NotificationsList(controller: NotificationsController, onNotificationClick: (Event) -> Unit) {
    val notifications = controller.notifications.collectAsState()
    val isLoadingMore = controller.isLoadingMore.collectAsState()
    val hasMore = controller.hasMore.collectAsState()
    val listState = rememberLazyListState()

    // Keyed on listState, so the collector starts once per remembered list state rather than on
    // each recomposition. snapshotFlow re-emits only when the index changes, and gives null while
    // no item is visible.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect(LoadMoreCollector(controller, notifications, isLoadingMore, hasMore))
    }

    // Read once per composition, so the key and content lambdas below index the same list
    // snapshot. Lazy index 0 is the mark-all row, so notification i sits at lazy index i + 1.
    val items = notifications.value
    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeUtils.AppColorPalette.Surface.color)
    ) {
        item { MarkAllAsReadItem(notifications, isLoadingMore, controller) }
        // Keys come from Event.id, and LazyColumn rejects duplicate keys, so ids must be unique
        // within the list.
        items(
            count = items.size,
            key = { index -> items[index].id },
            contentType = ItemContentTypeLambda(NullItemLambda, items)
        ) { index ->
            ItemContent(index, items, controller, onNotificationClick)
        }
        // The spinner is appended after the last notification only while a page is loading, and it
        // also counts as the last visible item when scrolled into view.
        if (isLoadingMore.value) {
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = ComposeUtils.AppColorPalette.Gold.color
                    )
                }
            }
        }
    }
}
