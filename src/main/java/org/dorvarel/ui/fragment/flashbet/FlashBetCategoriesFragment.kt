/*
 * Lists the flash bet categories for the sport id given in the arguments, which may be null. The
 * view is built once from two Compose states, categories and failed. onViewCreated starts the
 * fetch whose callback fills them, so the screen redraws when the answer arrives. Tapping a row
 * opens FlashBetMatchStartFragment over this screen with the category and the same sport id.
 */
package org.dorvarel.ui.fragment.flashbet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.games.flashbet.model.FlashBetCategoryDto
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.flashbet.GetFlashBetCategoriesInteractor
import org.dorvarel.ui.TabMenuItem
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.views.ComposeUtils

/**
 * The flash bet categories of a sport (every sport without one): name, subtitle, entry fee and
 * the matches played of the category's total. A category opens FlashBetMatchStartFragment.
 */
class FlashBetCategoriesFragment : BaseFragment() {

    @Inject
    lateinit var categoriesInteractor: GetFlashBetCategoriesInteractor

    /**
     * Null means no answer yet, or an answer without a model. The states live on the fragment
     * instance, so after returning from the back stack the old list shows until the reload in
     * onViewCreated replaces it.
     */
    private val categories = mutableStateOf<List<FlashBetCategoryDto>?>(null)
    private val failed = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // arguments is null when the screen is built without newInstance, as FlashBetFragment's
        // Play does, so sportId is null then.
        val sportId = arguments?.getString(ARG_SPORT_ID)
        return screenColumnView {
            val list = categories.value
            // failed is checked first, so an error hides the spinner; the rows below are drawn
            // from the list alone, independent of this when.
            when {
                failed.value -> Text(stringResource(R.string.error), color = ComposeUtils.AppColorPalette.GrayLight.color)
                list == null -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = ComposeUtils.AppColorPalette.Gold.color
                )
            }
            // Each row passes the sportId read above, so the match start screen gets the same
            // sport this list was loaded for.
            list?.forEach { category ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ComposeUtils.AppColorPalette.BackgroundListBetsItem.color, RoundedCornerShape(8.dp))
                        .clickable { openFlashBetScreen(FlashBetMatchStartFragment.newInstance(category, sportId)) }
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(category.name, color = ComposeUtils.AppColorPalette.White.color, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        // The subtitle line is left out when the category has none.
                        category.subtitle?.let {
                            Text(it, color = ComposeUtils.AppColorPalette.Gray.color, fontSize = 12.sp)
                        }
                        // Format arguments in order: played matches, then total matches.
                        Text(
                            stringResource(R.string.flash_bet_played_matches, category.playedMatches, category.totalMatches),
                            color = ComposeUtils.AppColorPalette.GrayLight.color,
                            fontSize = 12.sp
                        )
                    }
                    Text(
                        stringResource(R.string.flash_bet_entry_fee, category.entryFee),
                        color = ComposeUtils.AppColorPalette.Gold.color,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateMenuBars(getString(R.string.flash_bet_categories), TabMenuItem.NONE)
        // Runs each time the view is created. categories takes the model even on failure, so a
        // failed call with no model leaves it null, and the error text shows instead of the
        // spinner.
        categoriesInteractor.load({ message ->
            failed.value = message.stat != FetchStat.SUCCESS
            categories.value = message.model
        }, arguments?.getString(ARG_SPORT_ID))
    }

    companion object {
        private const val ARG_SPORT_ID = "sportId"

        @JvmStatic
        fun newInstance(sportId: String?): FlashBetCategoriesFragment = FlashBetCategoriesFragment().apply {
            // A null sportId is stored as is and read back as null.
            arguments = Bundle().apply { putString(ARG_SPORT_ID, sportId) }
        }
    }
}
