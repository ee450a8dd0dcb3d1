/*
 * Shows a blurred dialog that loads tutorial pages for a set of bet group ids and lets the user
 * swipe through them horizontally. The ids and the active id live in the fragment arguments.
 * onCreateView injects the interactor and records in shared preferences that the guide was shown,
 * and onViewCreated starts the load with the ids joined by commas. When the response arrives,
 * onFetched orders the pages like the requested ids, builds a snapping carousel, scrolls to the
 * active group's page and plays a short swipe hint that fades out. During scrolling, adjustAlpha
 * dims each page by how far its centre sits from the list's centre.
 */
package org.dorvarel.ui.fragment.matches.details.sections.adapter.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.nineoldandroids.animation.ObjectAnimator
import javax.inject.Inject
import kotlin.math.abs
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.databinding.BetGroupTutorialDialogBinding
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.betslip.AllBetGroupTutorialInteractor
import org.dorvarel.ui.dialogs.BaseBlurredDialogFragment
import org.dorvarel.utils.SharedPrefs

class BetGroupTutorialDialog() : BaseBlurredDialogFragment(),
    BaseCachedSharedInteractor.OnFetchedListener<BetGroupTutorialDialogDataResponseModel, String> {

    // The ids travel in the arguments, so the system can build the dialog again after a rotation.
    constructor(groupIdList: List<Long>, activeGroupId: Long) : this() {
        arguments = Bundle().apply {
            putLongArray(GROUP_IDS, groupIdList.toLongArray())
            putLong(ACTIVE_GROUP_ID, activeGroupId)
        }
    }

    /**
     * Both getters read the arguments on every access. They need the GROUP_IDS entry that the
     * secondary constructor stores; with the empty constructor alone the !! throws.
     */
    private val groupIdList: List<Long> get() = requireArguments().getLongArray(GROUP_IDS)!!.toList()
    private val activeGroupId: Long get() = requireArguments().getLong(ACTIVE_GROUP_ID)

    /**
     * This is set only in onCreateView, so it can't be used before the view is created.
     */
    @Inject
    lateinit var betGroupTutorialInteractor: AllBetGroupTutorialInteractor

    private lateinit var binding: BetGroupTutorialDialogBinding

    override fun getLayoutId(): Int = R.layout.bet_group_tutorial_dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BetGroupTutorialDialogBinding.inflate(inflater, container, false)
        (requireActivity().applicationContext as DorvaRelApp).component.inject(this@BetGroupTutorialDialog)
        // The flag is saved as soon as the view is created, before any data loads, so it is set
        // even when no pages ever arrive.
        SharedPrefs.saveBetTutorialGuideShown(context, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ids = groupIdList.joinToString(",")
        println(ids)
        // This dialog receives the result in onFetched. The carousel is built only there, so until
        // then the layout shows no pages.
        betGroupTutorialInteractor.load(this, ids)
    }

    override fun onFetched(responseMessage: FetchedResponseMessage<BetGroupTutorialDialogDataResponseModel, String>?) {
        // A null message or model returns without building anything, and the dialog stays open but
        // empty.
        if (responseMessage?.model == null) return
        val request = responseMessage.model!!


        // Orders the pages the same way as the requested group ids
        val priorityMap = groupIdList.withIndex().associate { it.value to it.index }
        // For ids [7,3,9] the map is 7→0, 3→1, 9→2, so pages for groups 9,7,3 sort to 7,3,9.
        // groupId is converted to Long to match the map keys. A page whose id is null or not
        // requested gets a null key, which compareBy sorts first.
        val sortedData = request.data.orEmpty().sortedWith(compareBy { priorityMap[it.groupId?.toLong()] })

        binding.dialogCl.setOnClickListener {
            dismiss()
        }

        // Empty listeners make each direct child consume its taps, so only taps on the bare
        // background dismiss.
        for (i in 0 until binding.dialogCl.childCount) {
            binding.dialogCl.getChildAt(i).setOnClickListener { }
        }

        val snapHelper = LinearSnapHelper()
        val recyclerView = binding.betGroupTutorialRv
        snapHelper.attachToRecyclerView(recyclerView)
        val adapter = BetGroupTutorialAdapter(sortedData) {
            dismiss()
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.requestLayout()
        // RecyclerView also calls onScrolled with zero deltas after a layout pass, so the alpha is
        // applied before the first swipe.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                adjustAlpha()
            }
        })
        // groupId is an Int, so the active Long id is narrowed with toInt(). If no page matches,
        // the list stays on its first page.
        val snapIndex = sortedData.indexOfFirst {
            activeGroupId.toInt() == it.groupId
        }
        if (snapIndex != -1) {
            // Posting defers the scroll until the adapter and layout manager have laid out the
            // items.
            recyclerView.post {
                recyclerView.smoothScrollToPosition(snapIndex)
            }
        }
        binding.apply {
            swipeGestureIv.visibility = View.VISIBLE
            betGroupTutorialTitleTv.visibility = View.VISIBLE
            betGroupTutorialHintTv.visibility = View.VISIBLE
        }
        val animator = ObjectAnimator.ofFloat(binding.swipeGestureIv, "rotation", 20f, -20f, 20f)
        animator.duration = 2000
        // With a repeat count of 5 the swing plays six times, 2 s each, for about 12 s in total.
        animator.repeatCount = 5
        animator.start()

        // After 3 s the three hint views fade to zero alpha over 200 ms. They stay VISIBLE and
        // only become transparent.
        Handler(Looper.getMainLooper()).postDelayed({
            ObjectAnimator.ofFloat(binding.swipeGestureIv, "alpha", 1f, 0f).apply {
                duration = 200
                start()
            }
            ObjectAnimator.ofFloat(binding.betGroupTutorialTitleTv, "alpha", 1f, 0f).apply {
                duration = 200
                start()
            }
            ObjectAnimator.ofFloat(binding.betGroupTutorialHintTv, "alpha", 1f, 0f).apply {
                duration = 200
                start()
            }
        }, 3000)
    }

    /**
     * Each laid-out child's alpha follows the distance d between its centre and the list centre,
     * measured against its own width w. For d under w/2 the alpha is 1, between w/2 and w it falls
     * linearly, and past w it is 0; the result is then floored. For example, with w=800 and d=600
     * the alpha is 1-(600-400)/400 = 0.5.
     */
    private fun adjustAlpha() {
        val layoutManager = (binding.betGroupTutorialRv.layoutManager as LinearLayoutManager)
        val centerX = binding.betGroupTutorialRv.width / 2

        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i)
            // Integer division rounds the centre down to a whole pixel.
            val childCenterX = (child!!.left + child.right) / 2
            val distanceFromCenter = abs(centerX - childCenterX)

            val maxDistance = child.width
            val weakZoneStart = maxDistance * 0.5
            val weakZoneEnd = maxDistance

            val alpha = when {
                distanceFromCenter < weakZoneStart -> 1f
                distanceFromCenter < weakZoneEnd -> (1f - ((distanceFromCenter - weakZoneStart) / (weakZoneEnd - weakZoneStart).toFloat())).toFloat()
                else -> 0.0f
            }

            val minVisibility = 0.5f
            // Pages never drop below half opacity, so the zero branch always ends up at 0.5.
            val finalAlpha = if (alpha < minVisibility) minVisibility else alpha

            child.alpha = finalAlpha
        }
    }

    private companion object {
        const val GROUP_IDS = "groupIds"
        const val ACTIVE_GROUP_ID = "activeGroupId"
    }
}
