/*
 * Shows a paged list of tip lists for one expert, with loading gated behind a subscription check.
 * When the view is created it fetches the experts and takes the first one as the current expert.
 * If the user is a subscriber, or does not cancel the subscription dialog, it then initializes and
 * refreshes the Paginator, which calls loadItems with an offset and limit. loadItems sends those
 * values in a Bundle to the tips interactor, and onTipsFetched reads them back to decide whether
 * to replace or append adapter items and to update the paginator's page state. Row clicks either
 * copy bets into the bet list or post a navigation event for match details.
 */
package org.dorvarel.ui.fragment.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.databinding.FragmentTipsBinding
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor.OnFetchedListener
import org.dorvarel.model.remote.api.rest.tips.GetTipsExpertsInteractor
import org.dorvarel.model.remote.api.rest.tips.GetTipsInteractor
import org.dorvarel.model.remote.entity.PageOptions
import org.dorvarel.model.remote.entity.ResponseModel
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel
import org.dorvarel.model.remote.entity.tips.TipExpertModel
import org.dorvarel.model.remote.entity.tips.TiplistModel
import org.dorvarel.services.betlist.BetListAppender
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.common.Paginator
import org.dorvarel.ui.dialogs.SubscriptionDialog
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.bets.betslip.adapter.model.BetModel
import org.greenrobot.eventbus.EventBus

class TipsFragment : BaseFragment(),
    Paginator.StaticPageContentLoader,
    OnTipMatchClickListener, OnTipCopyClickListener {
    private var paginator: Paginator? = null

    @Inject
    lateinit var getTipsExpertsInteractor: GetTipsExpertsInteractor

    @Inject
    lateinit var getTipsInteractor: GetTipsInteractor

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var betListAppender: BetListAppender

    private lateinit var adapter: TipsListAdapter
    private var currentExpert: TipExpertModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
        // Setup runs only while an activity is attached; without one, the lateinit adapter stays
        // unassigned.
        activity?.let {
            binding.progress.visibility = View.VISIBLE
            adapter = TipsListAdapter(it, userService.getOddType(), this, this)
            binding.tipsList.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            binding.tipsList.adapter = adapter
            paginator = Paginator(this,  binding.tipsList, binding.refreshContainer)
            getTipsExpertsInteractor.load(onExpertsFetched, null)
            binding.refreshContainer.setOnRefreshListener {
                // The tips interactor is invalidated before the paginator refresh triggers
                // loadItems again.
                getTipsInteractor.invalidate()
                paginator?.refresh()
            }
        }
    }

    private val onExpertsFetched =
        OnFetchedListener<ResponseModel<List<TipExpertModel>>, Void> { message ->
            if (message.stat == FetchStat.SUCCESS && isActive()) {
                // The `!!` throws if a successful response carries a null list.
                val expertsList = message.model.response!!
                if (expertsList.any()) {
                    // Only the first expert is used, and currentExpert must be set before loadTips
                    // because loadItems returns early while it is null.
                    currentExpert = expertsList.first()
                    updateExpertInfo(expertsList.first())
                    loadTips()
                } else {
                    Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show()
                }
            }
        }


    private fun calculateRatioOfExpert(info: TipExpertModel): Long {
        val total = info.won + info.lost
        // Integer percentage of won among won plus lost, truncated: won 2 and lost 1 gives 200 / 3
        // = 66. A zero total returns 0 instead of dividing by zero.
        return if (total == 0.toLong()) 0 else info.won.times(100) / total
    }

    private fun updateExpertInfo(info: TipExpertModel) {
    }


    private fun loadTips() {
        if (userService.isSubscriber()) {
            paginator?.init()
            paginator?.refresh()
        } else {
            SubscriptionDialog(activity) {
                // The dialog result can arrive after the fragment has become inactive, so it is
                // ignored in that case.
                if (!isActive()) return@SubscriptionDialog
                if (it == SubscriptionDialog.SubscriptionResult.CANCELED) {
                    // Cancelling the subscription leaves this screen by popping the back stack.
                    fragmentManager?.popBackStack()
                } else {
                    paginator?.init()
                    paginator?.refresh()
                }
            }.show()
        }
    }

    private val onTipsFetched =
        OnFetchedListener<ResponseModel<List<TiplistModel>>, Long> { message ->
            if (message.stat == FetchStat.SUCCESS && isActive()) {
                binding.progress.visibility = View.GONE
                binding.refreshContainer.isRefreshing = false
                val tips = message.model.response
                // An offset of 0 means a first load or a refresh, so the list is replaced; any
                // other offset appends the page.
                if (message.args.getInt("offset") == 0) adapter.newItems(tips) else adapter.addItems(tips)
                paginator?.run {
                    setBusy(false)
                    // A page shorter than the requested limit marks the end: with limit 20, a page
                    // of 12 tips is the last one.
                    setLast(tips.size < message.args.getInt("limit"))
                    pageOptions = PageOptions().apply {
                        this.pageSize = message.args.getInt("limit")
                        this.offset = message.args.getInt("offset")
                    }
                }
            }
        }


    override fun loadItems(offset: Int, limit: Int) {
        // Paginator requests are ignored until an expert has been chosen.
        if (currentExpert == null) return
        // Offset and limit travel with the request so that onTipsFetched knows which page the
        // response belongs to.
        val args = Bundle().apply {
            putInt("limit", limit)
            putInt("offset", offset)
        }
        getTipsInteractor.load(onTipsFetched, currentExpert?.id, args)
    }

    override fun tiplistCopyClicked(tiplist: TiplistModel) {
        betListAppender.addBetsToList(
            tiplist.placedBetTips.map {
                // Each placed-bet tip becomes a BetModel built from its placed and grabbed bet.
                BetModel(it.placedBet, it.grabbedBet)
            }
        )
    }

    override fun matchClicked(match: MatchDetailsDataModel) {
        EventBus.getDefault()
            .post(
                NavigateMessage(
                    NavigateMessage.Target.MATCH_DETAILS, Bundle().apply {
                        putInt("matchId", match.id)
                        // The match counts as live only when its state is LIVE.
                        putBoolean("isLive", match.state == MatchState.LIVE)
                    }
                )
            )
    }


    companion object {
        fun newInstance(): TipsFragment {
            return TipsFragment()
        }
    }

    /**
     * Throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentTipsBinding? = null
}
