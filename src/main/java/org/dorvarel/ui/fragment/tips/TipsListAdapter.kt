/*
 * Turns tip lists into item_tip rows, and each row holds its own nested RecyclerView backed by a
 * TipsBetAdapter for that tip list's placed bet tips. The odd type and both click listeners pass
 * from this adapter to every view holder and then into its nested adapter, so clicks inside a row
 * reach the listeners given here. Binding a row hands the tip list to the holder, which refreshes
 * its nested adapter.
 */
package org.dorvarel.ui.fragment.tips

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.tips.TiplistModel
import org.dorvarel.ui.base.BaseSingleItemAdapter

class TipsListAdapter(
    context: Context,
    val oddType: OddType,
    private val matchClickListener: OnTipMatchClickListener,
    private val copyClickListener: OnTipCopyClickListener
) : BaseSingleItemAdapter<TiplistModel, TipsListAdapter.TipViewHolder>(context) {

    override fun getViewHolder(view: View): TipViewHolder {
        return TipViewHolder(view, oddType, matchClickListener, copyClickListener)
    }

    override fun bindData(viewHolder: TipViewHolder, item: TiplistModel, position: Int) {
        viewHolder.setItems(item)
    }

    override fun getLayoutId(): Int = R.layout.item_tip

    class TipViewHolder(containerView: View,
                        val oddType: OddType,
                        matchClickListener: OnTipMatchClickListener,
                        copyClickListener: OnTipCopyClickListener) : RecyclerView.ViewHolder(containerView) {
        /**
         * Each holder creates one nested adapter and reuses it every time the row is rebound.
         */
        var adapter: TipsBetAdapter = TipsBetAdapter(containerView.context, oddType, matchClickListener, copyClickListener)

        init {
            containerView.findViewById<RecyclerView>(R.id.tipBets).let {
                it.layoutManager = LinearLayoutManager(containerView.context)
                it.adapter = adapter
            }
        }


        fun setItems(tiplist: TiplistModel) {
            // The tiplist is assigned before newItems so that it is already current when the new
            // items are set.
            adapter.tiplist = tiplist
            adapter.newItems(tiplist.placedBetTips)
        }

    }
}
