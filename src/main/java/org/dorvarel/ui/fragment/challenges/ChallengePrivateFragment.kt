/*
 * Shows a paged list of challenges from the INVITES category that the user can accept, as one tab
 * of a tabbed screen. onViewCreated builds the RecyclerView, the adapter and a
 * ContinuationTokenPaginator. The paginator calls loadItems with a continuation token, which asks
 * ChallengeListInteractor to load a page. Results return through onChallengesFetched, which
 * replaces or appends adapter items, switches the empty-state views and sends a count to the tab
 * title. Adapter clicks open a bet dialog or post navigation messages on EventBus, and a
 * ChallengesChangedMessage received between onStart and onStop reloads the list from the first
 * page.
 */
package org.dorvarel.ui.fragment.challenges

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.OnClick
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.ChallengesChangedMessage
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.model.domain.SelectBetForChallengeModel
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.challenge.ChallengeListInteractor
import org.dorvarel.model.remote.entity.analytics.TrackEventType
import org.dorvarel.model.remote.entity.challenge.ChallengeCategory
import org.dorvarel.model.remote.entity.challenge.ChallengeDataModel
import org.dorvarel.model.remote.entity.challenge.ChallengeListResponseModel
import org.dorvarel.model.remote.entity.challenge.ChallengePaginableResponseModel
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel
import org.dorvarel.services.analytics.AnalyticsService
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.common.ContinuationTokenPaginator
import org.dorvarel.ui.common.Paginator
import org.dorvarel.ui.dialogs.SelectBetForChallengeDialog
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.challenges.adapter.ChallengeJoinAdapter
import org.dorvarel.ui.fragment.followers.UpdateTabTitleListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChallengePrivateFragment : BaseFragment(), ChallengeJoinAdapter.ChallengeActionListener,
    Paginator.DynamicPageContentLoader {

    @BindView(R.id.swipeRefreshLayout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.list)
    lateinit var list: RecyclerView

    @BindView(R.id.createChallengeButton)
    lateinit var createChallengeButton: View

    @BindView(R.id.no_challenges)
    lateinit var noChallengesView: TextView

    @BindView(R.id.progressBar)
    lateinit var progress: View


    @Inject lateinit var analyticsService: AnalyticsService
    @Inject lateinit var userService: UserService
    @Inject lateinit var challengeListInteractor: ChallengeListInteractor

    /**
     * Both adapter and paginator stay null until onViewCreated, so every callback reaches them
     * through safe calls.
     */
    private var adapter: ChallengeJoinAdapter? = null
    private var paginator: ContinuationTokenPaginator? = null
    private var participantId: Int? = null

    /**
     * Supplied by setTitleListener; while it is null, fetched pages never update the tab title.
     */
    private var titleListenerListener: UpdateTabTitleListener? = null

    /**
     * Held as a field so the same listener serves every page request; responses are dropped
     * entirely while isActive is false or the model is null.
     */
    private val onChallengesFetched: BaseCachedSharedInteractor.OnFetchedListener<ChallengeListResponseModel, ChallengeCategory> =
        object : BaseCachedSharedInteractor.OnFetchedListener<ChallengeListResponseModel, ChallengeCategory> {

            override fun onFetched(responseMessage: FetchedResponseMessage<ChallengeListResponseModel,
                    ChallengeCategory>) {
                if (isActive && responseMessage.model != null) {
                    val continuationResponseData: ChallengePaginableResponseModel? =
                        responseMessage.model?.response
                    // no token yet means this is the first page
                    val isFirstRequest = paginator?.continuationToken == null
                    paginator?.requestCompleted(continuationResponseData?.continuationToken)

                    // The spinner is hidden for failed responses too, while the list and title
                    // change only on SUCCESS with a non-null response.
                    progress.visibility =  View.GONE
                    if (responseMessage.stat === FetchStat.SUCCESS && continuationResponseData != null) {
                        val responseModelList: List<ChallengeDataModel> = continuationResponseData.challenges
                        // A first page replaces the list and later pages are appended; a first
                        // page of 10 followed by a page of 5 leaves 15 items.
                        if (isFirstRequest) adapter?.newItems(responseModelList) else adapter?.addItems(responseModelList)
                        // The empty-state text and create button are decided from the adapter's
                        // total after the update, not from the size of this page.
                        if (adapter != null && adapter!!.itemCount == 0) {
                            noChallengesView.text = Html.fromHtml(
                                context?.getString(R.string.no_challenges_to_join)
                            )
                            noChallengesView.visibility = View.VISIBLE
                            createChallengeButton.visibility = View.VISIBLE
                        } else {
                            noChallengesView.visibility = View.GONE
                            createChallengeButton.visibility = View.GONE
                        }

                        // The title is the private_title string, then ": ", then the adapter's
                        // item count, for example "<title>: 15".
                        val s: String? = (context?.getString(R.string.private_title) ?: null) + ": " +
                                (adapter?.itemCount ?: 0)
                        titleListenerListener?.updateTitle(s, 2)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The @Inject fields are filled here, before onViewCreated and any click handler use them.
        super.onCreate(savedInstanceState)
        setControllingMenus(false)
        (lifecycleActivity?.applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The @BindView fields are read from onViewCreated onwards, after this layout is inflated
        // and bound.
        val viewRoot: View = inflater.inflate(R.layout.challenge_private_fragment, container, false)
        bindView(viewRoot)

        return viewRoot
    }

    override fun onStop() {
        super.onStop()
        // Unregistering in onStop means a ChallengesChangedMessage posted while the fragment is
        // stopped is not delivered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when a subscriber registers twice, so the check guards repeated onStart
        // calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With arguments present but no such key, Bundle.getInt gives 0; it is null only when the
        // fragment has no arguments, as with createNewInstance.
        participantId = getArguments()?.getInt("participantId")
        list.layoutManager = LinearLayoutManager(
            lifecycleActivity as Context?, LinearLayoutManager.VERTICAL, false
        )
        val divider = DividerItemDecoration(
            lifecycleActivity as Context?,
            DividerItemDecoration.VERTICAL
        )
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.challenges_divider
        )?.let { divider.setDrawable(it) }
        list.addItemDecoration(divider)
        adapter = ChallengeJoinAdapter(
            (lifecycleActivity as Context?)
        )
        adapter?.setListener(this)
        list.adapter =
            adapter
        // The paginator is given the list, the swipe layout and this fragment as its loader, and
        // it drives loadItems.
        paginator = ContinuationTokenPaginator(
            list,
            swipeRefreshLayout, this
        )
        paginator?.attach()
    }

    /**
     * Builds the dialog model from the challenge: the buy-in is moneyAccept and the prize is twice
     * that, so moneyAccept 50 gives buy-in 50 and prize 100; challengeId falls back to 0 for a
     * null challenge.
     */
    override fun onChallengeAcceptClicked(challenge: ChallengeDataModel?) {
        val selectBetForChallengeModel = SelectBetForChallengeModel()
        selectBetForChallengeModel.firstUserName = challenge?.getFirstUser()?.name
        selectBetForChallengeModel.firstUserPhotoUrl = challenge?.firstUser?.photoUrl
        selectBetForChallengeModel.challengeId = challenge?.id ?: 0
        challenge?.matches?.get(0)?.id?.let { selectBetForChallengeModel.matchId = it.toInt() }

        challenge?.matches?.get(0)?.id?.let {
            selectBetForChallengeModel.matchId = it.toInt()
        }
        challenge?.let { selectBetForChallengeModel.prize = 2 * it.moneyAccept }
        challenge?.let { selectBetForChallengeModel.buyIn = it.moneyAccept }
        selectBetForChallengeModel.secondUserName =
            userService.shortProfile?.userModel?.name
        selectBetForChallengeModel.secondUserPhotoUrl =
            userService.shortProfile.userModel.photoUrl
        // The dialog appears only while an activity is attached, but the analytics event is sent
        // either way.
        val fm: FragmentManager? = lifecycleActivity?.supportFragmentManager
        if (fm != null) {
            SelectBetForChallengeDialog.newInstance(selectBetForChallengeModel).show(fm, null)
        }

        analyticsService.sendTrackEvent(TrackEventType.CHALLENGE_ACCEPTED)
    }

    /**
     * Navigation to user details happens only when the participant has an id, passed under the
     * "id" key.
     */
    override fun onParticipantClicked(participant: UserDetailsDataModel?) {
        val id: Int? = participant?.id?.toInt()
        if (id != null) {
            val args = Bundle()
            args.putInt("id", id)
            EventBus.getDefault().post(
                NavigateMessage(NavigateMessage.Target.USER_DETAILS, args)
            )
        }
    }

    /**
     * Called by the paginator; a null token requests the first page, and the result arrives in
     * onChallengesFetched.
     */
    override fun loadItems(continuationToken: String?) {
        val parameters = Bundle()
        parameters.putString("continuationToken", continuationToken)

        challengeListInteractor.load(onChallengesFetched, ChallengeCategory.INVITES,
            parameters)
    }

    /**
     * Navigates to the followers screen, passing the signed-in user's id under "userId".
     */
    @OnClick(R.id.createChallengeButton)
    fun onChallengeButtonClick() {
        val args = Bundle()
        args.putInt("userId", userService.shortProfile!!.userModel!!.id)
        EventBus.getDefault().post(
            NavigateMessage(NavigateMessage.Target.FOLLOWERS, args)
        )
    }

    /**
     * Invalidating the interactor and emptying the adapter come before the refresh, so the reload
     * starts from an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleChallengesChanged(message: ChallengesChangedMessage) {
        challengeListInteractor.invalidate()
        adapter?.clearAll()
        paginator?.refresh()
    }

    /**
     * The parent must call this before pages arrive, or the count is not shown in the tab title.
     */
    fun setTitleListener(titleListenerListener: UpdateTabTitleListener) {
        this.titleListenerListener = titleListenerListener
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so participantId stays null.
         */
        fun createNewInstance(): ChallengePrivateFragment {
            return ChallengePrivateFragment()
        }
    }
}
