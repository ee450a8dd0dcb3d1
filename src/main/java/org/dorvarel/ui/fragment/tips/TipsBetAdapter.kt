package org.dorvarel.ui.fragment.tips

import android.content.Context
import android.view.View

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.model.remote.entity.tips.TipModel
import org.dorvarel.model.remote.entity.tips.TiplistModel
import org.dorvarel.ui.base.BaseSingleItemAdapter

/**
 * Binds one TipModel per row into item_tip_single_match.
 */
class TipsBetAdapter(
    context: Context, val oddType: OddType,
    private val matchClickListener: OnTipMatchClickListener,
    private val copyClickListener: OnTipCopyClickListener
) : BaseSingleItemAdapter<TipModel, TipsBetAdapter.TipBetViewHolder>(context) {

    var tiplist: TiplistModel? = null

    override fun getLayoutId(): Int {
        return R.layout.item_tip_single_match
    }

    /**
     * Each holder gets the same two listeners this adapter was built with.
     */
    override fun getViewHolder(view: View): TipBetViewHolder {
        return TipBetViewHolder(view, matchClickListener, copyClickListener)
    }

    override fun bindData(viewHolder: TipBetViewHolder, item: TipModel, position: Int) {
    }

    class TipBetViewHolder(
        val containerView: View,
        private val matchClickListener: OnTipMatchClickListener,
        private val copyClickListener: OnTipCopyClickListener
    ) :
        RecyclerView.ViewHolder(containerView) {

        var tiplistModel: TiplistModel? = null
        var tipModel: TipModel? = null
    }

    /**
     * Any state other than WON, LOST or PENDING shows tip_returned, including states added to
     * BetState later.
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


    private fun getStateLabel(state: BetState): Int {

        return when (state) {
            BetState.WON -> R.string.full_won
            BetState.LOST -> R.string.full_lost
            BetState.PENDING -> R.string.full_pending
            else -> R.drawable.drawer_returned
        }
    }
}
