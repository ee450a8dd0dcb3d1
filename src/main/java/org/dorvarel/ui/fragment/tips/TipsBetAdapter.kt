/*
 * Shows the tips of one tip list as rows, one row per TipModel. getLayoutId and getViewHolder
 * supply the row layout and holder, and bindData fills a holder for one item. The caller sets
 * tiplist before binding so the copy button has a list to hand back. Each holder stores the models
 * it last showed, and its click listeners read them at tap time. A missing bet state is shown as
 * pending.
 */
package org.dorvarel.ui.fragment.tips

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.model.remote.entity.tips.TipModel
import org.dorvarel.model.remote.entity.tips.TiplistModel
import org.dorvarel.ui.base.BaseSingleItemAdapter
import org.dorvarel.utils.OddHelper

class TipsBetAdapter(
    context: Context, val oddType: OddType,
    private val matchClickListener: OnTipMatchClickListener,
    private val copyClickListener: OnTipCopyClickListener
) : BaseSingleItemAdapter<TipModel, TipsBetAdapter.TipBetViewHolder>(context) {

    /**
     * Shared by every row and copied into each holder at bind time, so a change reaches a row only
     * when it is rebound.
     */
    var tiplist: TiplistModel? = null

    override fun getLayoutId(): Int {
        return R.layout.item_tip_single_match
    }

    /**
     * Both listeners are attached once, in the holder's init block.
     */
    override fun getViewHolder(view: View): TipBetViewHolder {
        return TipBetViewHolder(view, matchClickListener, copyClickListener)
    }

    /**
     * The copy button shows only under the last bet of the tip list.
     */
    override fun bindData(viewHolder: TipBetViewHolder, item: TipModel, position: Int) {
        // The listeners were set once in init, so storing the current models here makes a recycled
        // row report the item it shows now.
        viewHolder.tiplistModel = tiplist
        viewHolder.tipModel = item
        val placedBet = item.placedBet
        val match = placedBet?.sportMatch
        // Shows the home and away team names, or blank when the bet has no match.
        viewHolder.matchName.text = if (match != null) "${match.homeTeam?.name} - ${match.awayTeam?.name}" else ""
        viewHolder.betName.text = placedBet?.betName
        // The coefficient is formatted for the adapter's oddType; with no coefficient the text is
        // left empty.
        viewHolder.coefficient.text = placedBet?.placedCoeficient?.let { OddHelper.format(oddType, it) }
        // A null bet or state falls back to PENDING, so the row shows the not-started icon and the
        // pending label.
        val state = placedBet?.state ?: BetState.PENDING
        viewHolder.stateIcon.setImageResource(getImageResForState(state))
        viewHolder.stateLabel.setText(getStateLabel(state))
        // With three tips, only position 2 shows copy; the other rows use GONE, so the button
        // takes no space.
        viewHolder.copy.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
    }

    class TipBetViewHolder(
        val containerView: View,
        private val matchClickListener: OnTipMatchClickListener,
        private val copyClickListener: OnTipCopyClickListener
    ) :
        RecyclerView.ViewHolder(containerView) {

        var tiplistModel: TiplistModel? = null
        var tipModel: TipModel? = null
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val matchName: TextView = containerView.findViewById(R.id.matchName)
        val betName: TextView = containerView.findViewById(R.id.betName)
        val coefficient: TextView = containerView.findViewById(R.id.coefficient)
        val stateIcon: ImageView = containerView.findViewById(R.id.stateIcon)
        val stateLabel: TextView = containerView.findViewById(R.id.stateLabel)
        val copy: TextView = containerView.findViewById(R.id.copy)

        init {
            // Tapping the row opens its match; a tip with no placed bet or match ignores the tap.
            containerView.setOnClickListener { tipModel?.placedBet?.sportMatch?.let { matchClickListener.matchClicked(it) } }
            // Copy passes back the whole list, not the single tip, so one button per list is
            // enough.
            copy.setOnClickListener { tiplistModel?.let { copyClickListener.tiplistCopyClicked(it) } }
        }
    }

    /**
     * Any state other than WON, LOST or PENDING gets the returned icon.
     */
    @DrawableRes
    private fun getImageResForState(state: BetState): Int {

        return when (state) {
            BetState.WON -> R.drawable.tip_won
            BetState.LOST -> R.drawable.tip_lost
            BetState.PENDING -> R.drawable.tip_not_started
            else -> R.drawable.tip_returned
        }
    }


    /**
     * Returns a string resource id, with the same fallback to the returned text as the icon
     * mapping.
     */
    private fun getStateLabel(state: BetState): Int {

        return when (state) {
            BetState.WON -> R.string.full_won
            BetState.LOST -> R.string.full_lost
            BetState.PENDING -> R.string.full_pending
            else -> R.string.full_returned
        }
    }
}
