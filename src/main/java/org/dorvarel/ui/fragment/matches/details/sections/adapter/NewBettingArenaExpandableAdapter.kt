/*
 * Shows a match's betting groups as a flat RecyclerView list of rows: a header per group, optional
 * rows of bets below it, and at most one promo banner. The adapter keeps one mutable items list.
 * newItems and expandAll rebuild it, while expandGroup, collapseGroup and setBanner edit it in
 * place and send matching range notifications, so each edit has to keep the list and its
 * notifications in step. A group counts as expanded when any row carries its id as parentId. View
 * holders read items by binding position on each click and pass bet, locked-group and banner taps
 * to the OnClickListener given through setClickListener.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.bets.BetGroupModel
import org.dorvarel.model.remote.entity.bets.BetGroupSectionModel
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel
import org.dorvarel.model.remote.entity.promo.PromoBanner
import org.dorvarel.services.betlist.BetListAppender
import org.dorvarel.services.betlist.BetMatchClickResult
import org.dorvarel.ui.common.BetSelectionState
import org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog.BetGroupTutorialDialog
import org.dorvarel.ui.views.BetView
import org.dorvarel.utils.OddHelper
import org.dorvarel.utils.PicassoHelper
import org.dorvarel.utils.SharedPrefs

/**
 * The context must be a FragmentActivity for the header tutorial dialog to open, since it is cast
 * to one. betListAppender decides which bets are drawn as already put, and oddType chooses how
 * odds text is formatted.
 */
class NewBettingArenaExpandableAdapter(
    private val context: Context,
    private val betListAppender: BetListAppender,
    val oddType: OddType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Flat row list in display order. newItems and expandGroup place a group's bet rows directly
     * after its header, and collapseGroup removes them as one range starting at the first such
     * row.
     */
    private var items: MutableList<BettingArenaItem> = mutableListOf()
    /**
     * Kept even while no banner row is shown, so the next newItems rebuild can place it.
     */
    private var promoBanner: PromoBanner? = null
    private var onClickListener: NewBettingArenaExpandableAdapter.OnClickListener? = null

    /**
     * Replaces the items with the given groups, optionally expanding all of them
     * @param groups
     */
    fun newItems(groups: List<BetGroupSectionModel>, expandAll: Boolean) {
        val newItems = mutableListOf<BettingArenaItem>()
        // Empty groups return before the increment, so this counts only non-empty groups and the
        // banner follows the third of them. With fewer than three such groups no banner row is
        // added.
        var counter = 0

        groups.forEach { group ->
            if(group.bets.isEmpty()) return@forEach

            // The header id is the group id, and parentId -1 marks it as top-level so
            // isGroupExpanded never matches it.
            newItems.add(HeaderBettingArenaItem(group, group.group.id.toLong(), -1L)) //Header

            if(expandAll) {
                // chunked splits bets into rows of displayColumns; e.g. 7 bets with 3 columns give
                // rows of 3, 3 and 1. displayColumns must be positive or chunked throws. Each row
                // takes its first bet's grabbedBetId as id and the group id as parentId.
                group.bets.chunked(group.group.displayColumns).forEach { chunckBets ->
                    newItems.add(
                        BetsBettingArenaItem(
                            bets = chunckBets,
                            group = group,
                            parentId = group.group.id.toLong(),
                            id = chunckBets.first().grabbedBetId
                        )
                    ) //Bets
                }
            }

            // The banner goes after the third group
            if(counter == 2) {
                // When expandAll is true the banner lands after that group's bet rows, otherwise
                // straight after its header.
                promoBanner?.let {
                    newItems.add(BannerBettingArenaItem(it))
                }
            }
            counter++
        }

        // The whole list is replaced, so only a full data-set notification matches the change.
        this.items = newItems
        notifyDataSetChanged()
    }

    /**
     * Adds or removes the single banner row in place with a one-row notification, and records the
     * banner for later rebuilds before any early return.
     */
    fun setBanner(banner: PromoBanner?) {
        promoBanner = banner

        val isAlreadyPresent = items.any { it.type == VIEW_TYPE_BANNER }

        // Reads as (banner != null) == isAlreadyPresent: nothing to do when a banner is wanted and
        // a row exists, or when neither holds. A new non-null banner passed while a row exists
        // leaves that row with the banner it was built with until the next newItems.
        if (banner != null == isAlreadyPresent) return

        if (banner == null) {
            // The index is read before removal so the notification points at the row's old
            // position; notifyItemRemoved reports just one row.
            val index = items.indexOfFirst { it.type == VIEW_TYPE_BANNER }

            items.removeIf { it.type == VIEW_TYPE_BANNER }

            notifyItemRemoved(index)
            return
        }

        val bannerItem = BannerBettingArenaItem(banner)

        // The position is flat index 3, not a group boundary: with three collapsed headers that is
        // after the third header, and with fewer than three rows the banner goes at the end.
        if (items.size >= 3) {
            items.add(3, bannerItem)
        } else {
            items.add(bannerItem)
        }

        val index = items.indexOf(bannerItem)
        notifyItemInserted(index)
    }

    /**
     * Headers and banners carry parentId -1, so only bet rows can match a real group id.
     */
    fun isGroupExpanded(groupId: Long): Boolean {
        return items.any { it.parentId == groupId }
    }

    fun expandGroup(groupId: Long) {
        if (items.isEmpty()) {
            return
        }

        // Already expanded; inserting again would duplicate the group's rows.
        if (items.any { it.parentId == groupId }) {
            return
        }

        // Looks up the first row with this id and stops unless it is a header, e.g. when the
        // groupId is not in the list.
        val headerItem = items.firstOrNull { it.id == groupId } as? HeaderBettingArenaItem ?: return

        val headerIndex = items.indexOf(headerItem)
        val bets = headerItem.group.bets
        val groupModel = headerItem.group

        val betsLists = bets.chunked(groupModel.group.displayColumns)

        val setOfBets: MutableList<BettingArenaItem> = mutableListOf()

        betsLists.forEach {
            setOfBets.add(
                BetsBettingArenaItem(
                    bets = it,
                    group = headerItem.group,
                    parentId = headerItem.group.group.id.toLong(),
                    id = it.first().grabbedBetId
                )
            )
        }

        // Rows go right after the header and the notification covers exactly the inserted count;
        // e.g. a header at 4 with 3 rows inserts positions 5 to 7.
        items.addAll(headerIndex + 1, setOfBets)
        notifyItemRangeInserted(headerIndex + 1, setOfBets.size)
    }

    fun collapseGroup(groupId: Long) {
        if (items.all { it.parentId != groupId }) {
            return
        }

        // Removing as one range relies on the group's rows being contiguous, as expandGroup
        // inserts them.
        val betsFirstIndex = items.indexOfFirst { it.parentId == groupId }
        val betsCount = items.filter { it.parentId == groupId }.size

        items.removeIf { it.parentId == groupId }
        notifyItemRangeRemoved(betsFirstIndex, betsCount)
    }

    fun collapseAll() {
        // Headers and the banner stay, but positions shift throughout, so the whole set is
        // redrawn.
        items.removeIf { it.type == VIEW_TYPE_BETS }
        notifyDataSetChanged()
    }

    fun expandAll() {
        // Rebuilds from the current headers, so bets come from each header's stored group, and
        // newItems re-places the banner by its third-group rule.
        val groups: List<BetGroupSectionModel> = items
                .filter { it.type == VIEW_TYPE_HEADER && it is HeaderBettingArenaItem }
                .map { (it as HeaderBettingArenaItem).group }

        newItems(groups, true)
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    /**
     * Any view type other than header or bets falls through to the banner layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = layoutInflater.inflate(R.layout.item_match_details_group, parent, false)
                HeaderViewHolder(view)
            }
            VIEW_TYPE_BETS -> {
                val view = layoutInflater.inflate(R.layout.multibet_container, parent, false)
                BetsViewHolder(view)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.xbet_promo_banner, parent, false)
                BannerHolder(view)
            }
        }
    }


    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HeaderViewHolder -> {
                item as HeaderBettingArenaItem
                holder.level.text = "`"

                // The level background is set in both availability branches, so a recycled header
                // does not keep the other state's icon.
                if(item.group.group.isAvailable) {
                    holder.level.setBackgroundResource(R.mipmap.arrow_opened)
                }

                holder.detailsGroupName.text = item.group.group.name

                if(item.group.group.isAvailable) {
                    holder.detailsGroupName.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    holder.detailsGroupName.setTextColor(ContextCompat.getColor(context, R.color.grayLight))
                    holder.level.setBackgroundResource(R.drawable.level_up_unlock)
                }
            }
            is BetsViewHolder -> {
                item as BetsBettingArenaItem
                val bets = item.bets
                // A bet row shows at most three bets: views beyond the bet count are hidden and
                // bets past the third are not drawn.
                val betViews = listOf(holder.firstBet, holder.secondBet, holder.thirdBet)

                holder.firstBet.visibility = if (bets.isNotEmpty()) View.VISIBLE else View.GONE
                holder.secondBet.visibility = if (bets.size > 1) View.VISIBLE else View.GONE
                holder.thirdBet.visibility = if (bets.size > 2) View.VISIBLE else View.GONE

                bets.take(betViews.size).forEachIndexed { index, betModel ->
                    val betView = betViews[index]
                    // Reset first because a recycled view may still carry the 0.75 alpha of a
                    // locked group.
                    betView.alpha = 1.0f
                    betView.setBetName(betModel.betName)
                    betView.setBetCoef(OddHelper.format(oddType, betModel.grabbedCoeficient))

                    // The lock or not-available mark comes first, then an already-put selection
                    // overrides it, else an available bet is marked available. E.g. locked group,
                    // available unselected bet gives BET_AVAILABLE at 0.75 alpha; locked group,
                    // unavailable unselected bet stays BET_LOCKED.
                    if (!item.group.group.isAvailable && !betModel.isAvailable) betView.setBetState(BetSelectionState.BET_LOCKED)
                    else if (item.group.group.isAvailable && !betModel.isAvailable)
                        betView.setBetState(BetSelectionState.BET_NOT_AVAILABLE)

                    if (betListAppender.isSelectedBetAlready(betModel.grabbedBetId))
                        betView.setBetState(BetSelectionState.BET_PUT)
                    else if (betModel.isAvailable) {
                        betView.setBetState(BetSelectionState.BET_AVAILABLE)
                        if (!item.group.group.isAvailable) betView.alpha = 0.75f
                    }
                }
            }
            is BannerHolder -> {
                item as BannerBettingArenaItem

                val banner = item.banner

                holder.title.text = banner.title

                // The description is parsed as HTML; null clears text left over from a recycled
                // row.
                if (banner.description != null)
                    holder.description.text =
                        Html.fromHtml(banner.description, Html.FROM_HTML_MODE_LEGACY)
                else holder.description.text = null

                // Stored on the holder so the action button's click handler can read it later.
                holder.setUrl(banner.clickUrl)

                holder.action.text = banner.callToAction

                PicassoHelper
                    .with(context)
                    .setImageUrl(banner.bannerUrl)
                    .setImageView(holder.icon)
                    .load()

            }
        }
    }

    fun setClickListener(clickListener: NewBettingArenaExpandableAdapter.OnClickListener) {
        this.onClickListener = clickListener
    }

    inner class HeaderViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        @BindView(R.id.detailsGroupName)
        lateinit var detailsGroupName: TextView

        @BindView(R.id.level)
        lateinit var level: TextView

        @BindView(R.id.subcontainer)
        lateinit var subcontainer: LinearLayout

        @BindView(R.id.promoContainer)
        lateinit var promoContainer: LinearLayout

        @BindView(R.id.container)
        lateinit var container: View

        @BindView(R.id.info_btn)
        lateinit var infoBtnIv: ImageView

        init {
            ButterKnife.bind(this, convertView)
            convertView.setOnClickListener {
                // The position is read at click time, not bind time, because rows shift as groups
                // expand and collapse.
                val item = items[bindingAdapterPosition]
                if(isGroupExpanded(item.id)) {
                    collapseGroup(item.id)
                } else {
                    expandGroup(item.id)
                }
            }

            convertView.setOnLongClickListener {
                val item = items[bindingAdapterPosition]
                Log.d("BettingArenaAdapter", "onLongClick groupId: ${item.id}")
                // The dialog receives the ids of every row, including bet rows and the banner's
                // -1, plus the pressed header's id.
                BetGroupTutorialDialog(items.map { it.id }, item.id)
                    .show((context as FragmentActivity).supportFragmentManager, "BetGroupTutorialDialog")
                true
            }

            // Checked once when the holder is created; holders made while this is false keep the
            // info button hidden even if the preference changes later.
            if (SharedPrefs.shouldBetTutorialGuideShown(context)) {
                infoBtnIv.setOnClickListener {
                    val item = items[bindingAdapterPosition]
                    Log.d("BettingArenaAdapter", "onLongClick groupId: ${item.id}")
                    BetGroupTutorialDialog(items.map { it.id }, item.id)
                        .show((context as FragmentActivity).supportFragmentManager, "BetGroupTutorialDialog")
                }
            } else {
                infoBtnIv.visibility = View.GONE
            }
        }

        @OnClick(R.id.level)
        fun onLevelClick() {
            // Ignores the tap if the position no longer holds a header; only locked groups report
            // it, and available groups do nothing here.
            val item = items[bindingAdapterPosition] as? HeaderBettingArenaItem ?: return


            if(!item.group.group.isAvailable) {
                onClickListener?.onLockedClickListener(item.group.group)
            }
        }
    }

    inner class BetsViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {

        @BindView(R.id.firstBet)
        lateinit var firstBet: BetView

        @BindView(R.id.secondBet)
        lateinit var secondBet: BetView

        @BindView(R.id.thirdBet)
        lateinit var thirdBet: BetView

        init {
            ButterKnife.bind(this, convertView)
        }

        @OnClick(R.id.firstBet)
        fun onFirstBetClicked() {
            handleBetClicked(0)
        }

        @OnClick(R.id.secondBet)
        fun onSecondBetClicked() {
            handleBetClicked(1)
        }

        @OnClick(R.id.thirdBet)
        fun onThirdBetClicked() {
            handleBetClicked(2)
        }

        /**
         * index is the bet's column in the row, 0 to 2; a tap on a column with no bet is ignored.
         */
        private fun handleBetClicked(index: Int) {
            val item = items[bindingAdapterPosition] as? BetsBettingArenaItem
            item ?: return
            val bets = item.bets
            if (index >= bets.size) return
            val bet = bets[index]

            // result holds the listener captured before the checks; the null check below skips the
            // selection call when none is set.
            val result = onClickListener

            // A locked group takes priority over bet availability: tapping any bet in it reports
            // the group instead.
            if (!item.group.group.isAvailable) {
                onClickListener?.onLockedClickListener(item.group.group)
                return
            }

            if (!bet.isAvailable) {
                Toast.makeText(context, context.getString(R.string.bet_not_available), Toast.LENGTH_SHORT).show()
                return
            }

            if (result != null) {
                // REMOVED and PUT are handled by redrawing only this row; any other state redraws
                // the whole list.
                when(result.onChildClick(item.group.group, bet).state) {
                    BetMatchClickResult.State.REMOVED,
                    BetMatchClickResult.State.PUT ->    {
                        notifyItemChanged(bindingAdapterPosition)
                    }
                    else -> notifyDataSetChanged()
                }
            }
        }
    }


    inner class BannerHolder(val view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.icon)
        lateinit var icon: ImageView

        @BindView(R.id.title)
        lateinit var title: TextView

        @BindView(R.id.description)
        lateinit var description: TextView

        @BindView(R.id.action)
        lateinit var action: Button

        private var url: String? = null

        init {
            ButterKnife.bind(this, view)
        }

        fun setUrl(url: String?) {
            this.url = url
        }

        @OnClick(R.id.action)
        fun onClick() {
            // Forwards only when both a url was bound and a listener is set.
            if (url != null && onClickListener != null) onClickListener?.onBannerClick(url!!)
        }
    }

    interface OnClickListener {
        /**
         * The returned state decides how much of the list handleBetClicked redraws.
         */
        fun onChildClick(group: BetGroupModel?, child: MatchDetailsBetDataModel?): BetMatchClickResult
        fun onLockedClickListener(groupModel: BetGroupModel)
        fun onBannerClick(url: String)
    }

    /**
     * id is the group id that expandGroup, collapseGroup and the tutorial dialog look up.
     */
    private data class HeaderBettingArenaItem(
        val group: BetGroupSectionModel,
        override val id: Long,
        override val parentId: Long = -1L,
    ) : BettingArenaItem {
        override var type: Int = VIEW_TYPE_HEADER
    }

    /**
     * parentId ties the row to its header's group id; id is the first bet's grabbedBetId.
     */
    private data class BetsBettingArenaItem(
        val bets: List<MatchDetailsBetDataModel>,
        val group: BetGroupSectionModel,
        override val id: Long,
        override val parentId: Long = -1L,
    ) : BettingArenaItem {
        override val type: Int = VIEW_TYPE_BETS
    }

    private class BannerBettingArenaItem(val banner: PromoBanner) : BettingArenaItem {
        override val type: Int = VIEW_TYPE_BANNER
        /**
         * Both ids are -1, the same marker headers use for parentId.
         */
        override val id: Long = -1
        override val parentId: Long = -1
    }

    companion object {
        /**
         * Values returned by getItemViewType; onCreateViewHolder treats anything but 0 or 1 as a
         * banner.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_BETS = 1
        const val VIEW_TYPE_BANNER = 2
    }

    /**
     * Common row shape: type picks the holder, id identifies the row, and parentId is the owning
     * group id for bet rows and -1 otherwise.
     */
    interface BettingArenaItem {
        val type: Int
        val id: Long
        val parentId: Long
    }

}
