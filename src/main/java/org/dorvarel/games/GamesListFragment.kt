/*
 * Shows the mini-game list as a Compose screen and hands a tapped game to its host activity.
 * onCreateView turns each TargetGame constant into JSON with Gson and passes those strings with
 * the context to buildNativeMiniGameItems. It then draws a title followed by one row per returned
 * item, each showing the item's icon, when it has one, and the name from miniGameTitle.
 */
package org.dorvarel.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import com.google.gson.Gson
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.flashbet.screenColumnView
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.buildNativeMiniGameItems

/**
 * The list of mini-games, each with its icon and name; a game opens in MiniGameActivity. The list
 * holds every NavigateMessage.TargetGame, read through buildNativeMiniGameItems.
 */
class GamesListFragment : BaseFragment() {

    /**
     * Injection runs after super.onCreate and before onCreateView, so whatever the component sets
     * on this fragment is ready when the view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val gson = Gson()
        // The list is rebuilt from every enum constant each time the view is created, with a new
        // Gson each time. Which games appear depends on what buildNativeMiniGameItems returns.
        val items = buildNativeMiniGameItems(NavigateMessage.TargetGame.values().map { gson.toJson(it) }, requireContext())
        return screenColumnView {
            Text(
                stringResource(R.string.mini_games_title),
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // Rows keep the returned order, and an empty list leaves only the title. In each row,
            // clickable sits after background and before padding, so the whole rounded row, 12dp
            // padding included, takes the tap. Outside a MiniGameActivity the as? cast yields null
            // and the tap does nothing.
            items.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ComposeUtils.AppColorPalette.BackgroundListBetsItem.color, RoundedCornerShape(8.dp))
                        .clickable { (activity as? MiniGameActivity)?.openGame(item.game) }
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Without an icon, both the image and its 12dp spacer are left out, so the
                    // name starts at the row's padding.
                    item.icon?.let {
                        Image(bitmap = it.toBitmap().asImageBitmap(), contentDescription = null, modifier = Modifier.size(40.dp))
                        Spacer(Modifier.width(12.dp))
                    }
                    Text(
                        stringResource(miniGameTitle(item.game)),
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }
}
