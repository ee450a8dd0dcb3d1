/*
 * Compose rows for the search screen. Each result kind and each recent term is drawn by the same
 * private SearchRow: a single clickable line of text in one font and size. Result rows show the
 * item's name, recent terms are tinted light gray, and callers can add their own modifier.
 */
package org.dorvarel.ui.fragment.search.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.model.remote.entity.search.V7LeagueSearchResult
import org.dorvarel.model.remote.entity.search.V7MatchSearchResult
import org.dorvarel.model.remote.entity.search.V7TeamSearchResult
import org.dorvarel.model.remote.entity.search.V7UserSearchResult
import org.dorvarel.ui.views.ComposeUtils

/** One row of the search screen: a single line of text that reports a tap. */
@Composable
private fun SearchRow(text: String, onClick: () -> Unit, modifier: Modifier, color: Color = Color.White) {
    // The caller's modifier is applied first. clickable comes before padding, so the whole padded
    // row, not just the text, reacts to a tap.
    Text(
        text = text,
        style = TextStyle(fontFamily = ComposeUtils.sfProFontFamily(), fontSize = 15.sp, color = color),
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
}

/**
 * When the name is null, the row falls back to the id as text. For example, a league with no name
 * and id 42 shows "42".
 */
@Composable
fun SearchLeagueItem(item: V7LeagueSearchResult, onClick: () -> Unit, modifier: Modifier = Modifier) =
    SearchRow(item.name ?: item.id.toString(), onClick, modifier)

/**
 * Uses the same name-or-id fallback as the league row.
 */
@Composable
fun SearchTeamItem(item: V7TeamSearchResult, onClick: () -> Unit, modifier: Modifier = Modifier) =
    SearchRow(item.name ?: item.id.toString(), onClick, modifier)

/**
 * The text comes from the match's name, which SearchController builds from the home and away team
 * names.
 */
@Composable
fun SearchMatchItem(item: V7MatchSearchResult, onClick: () -> Unit, modifier: Modifier = Modifier) =
    SearchRow(item.name ?: item.id.toString(), onClick, modifier)

/**
 * Uses the same name-or-id fallback as the league row.
 */
@Composable
fun SearchUserItem(item: V7UserSearchResult, onClick: () -> Unit, modifier: Modifier = Modifier) =
    SearchRow(item.name ?: item.id.toString(), onClick, modifier)

/** A recent or trending search term; a tap searches it again. */
@Composable
fun RecentSearchItem(search: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    SearchRow(search, onClick, modifier, Color.LightGray)
