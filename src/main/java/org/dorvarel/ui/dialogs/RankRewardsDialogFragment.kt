/*
 * Shows the reward tiers for the day, week and month ranks in a blurred dialog. onViewCreated sets
 * up the list and asks RankInteractor for all three rank types, with this fragment as the
 * listener. Each successful reply is stored in a map keyed by rank type. Once all three types are
 * present and the fragment is active, the progress view is hidden and the list is built. In that
 * list each period has a label followed by up to three reward rows.
 */
package org.dorvarel.ui.dialogs

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import javax.inject.Inject

import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.rank.RankInteractor
import org.dorvarel.model.remote.entity.rank.RankDataModel
import org.dorvarel.model.remote.entity.rank.RankModel
import org.dorvarel.model.remote.entity.rank.RankType
import org.dorvarel.model.remote.entity.rank.RankUserModel
import org.dorvarel.ui.dialogs.adapter.RankRewardsAdapter

class RankRewardsDialogFragment : BaseBlurredDialogFragment(),
    BaseCachedSharedInteractor.OnFetchedListener<RankModel, RankType> {

    @Inject
    lateinit var rankInteractor: RankInteractor

    @BindView(R.id.rewardList)
    lateinit var rewardList: RecyclerView

    @BindView(R.id.ok)
    lateinit var ok: View

    @BindView(R.id.progress)
    lateinit var progress: View

    override fun getLayoutId() = R.layout.dialog_rank_rewards

    private val rewards = mutableMapOf<RankType, RankDataModel>()
    private var adapter: RankRewardsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Empties the map before the three loads in onViewCreated, so the size check in onFetched
        // starts counting from zero.
        rewards.clear()
        (context?.applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter, layout manager and OK click handler are set only when the fragment has an
        // activity; the loads below run either way.
        activity?.let {
            adapter = RankRewardsAdapter(it)

            rewardList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            ok.setOnClickListener { dismiss() }
        }

        // Three separate requests whose replies can arrive in any order; onFetched gathers them by
        // rank type.
        rankInteractor.load(this, RankType.DAY)
        rankInteractor.load(this, RankType.WEEK)
        rankInteractor.load(this, RankType.MONTH)
    }

    override fun onFetched(responseMessage: FetchedResponseMessage<RankModel, RankType>) {
        if (responseMessage.stat != FetchStat.SUCCESS) return
        // Keyed by rank type, so a repeated reply for the same type replaces the earlier one and
        // the map never holds more than 3 entries.
        rewards[responseMessage.id] = responseMessage.model.response

        // Fill the list once day, week and month ranks have all arrived
        if (rewards.size == 3 && isActive) {
            progress.visibility = View.GONE
            fillList()
        }
    }

    private fun fillList() {
        // Built in a fixed order of day, week and month. A type whose ranks are missing gets only
        // its label, so the list holds from 3 to 12 items.
        val listItems = mutableListOf<RewardListItem>()
        listItems.add(LabelRewardItem(getString(R.string.rank_day)))
        listItems.addAll(mapToListItem(rewards[RankType.DAY]?.ranks ?: emptyList()))

        listItems.add(LabelRewardItem(getString(R.string.week)))
        listItems.addAll(mapToListItem(rewards[RankType.WEEK]?.ranks ?: emptyList()))

        listItems.add(LabelRewardItem(getString(R.string.month)))
        listItems.addAll(mapToListItem(rewards[RankType.MONTH]?.ranks ?: emptyList()))

        // If adapter is null because there was no activity at view creation, the list gets no
        // adapter and the safe call skips newItems.
        rewardList.adapter = adapter
        adapter?.newItems(listItems)
    }

    private fun mapToListItem(items: List<RankUserModel>): List<RankRewardItem> {
        // Keeps the first three entries in the order given; for example, ten ranks become three
        // rows built from rank, rewardPrize and rewardTickets.
        return items.take(3).map { RankRewardItem(it.rank, it.rewardPrize, it.rewardTickets) }
    }

    /**
     * Common type for labels and reward rows, so both can go into one list handed to the adapter.
     */
    interface RewardListItem

    data class LabelRewardItem(val title: String) : RewardListItem

    data class RankRewardItem(val place: Int, val betcoins: Long, val tickets: Long) : RewardListItem

    companion object {
        fun newInstance(): RankRewardsDialogFragment {
            return RankRewardsDialogFragment()
        }
    }
}
