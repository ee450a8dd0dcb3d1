/*
 * Lists the user's quiz participations. Once the view exists it injects dependencies and asks
 * GetParticipationListInteractor for the list. On success the listener replaces the local list and
 * rebuilds the RecyclerView with a new ParticipationHistoryAdapter. Failed or null responses leave
 * the current list and views as they are.
 */
package org.dorvarel.ui.fragment.bets.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import org.dorvarel.DorvaRelApp
import org.dorvarel.databinding.FragmentParticipationHistoryBinding
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.matches.details.GetParticipationListInteractor
import org.dorvarel.model.remote.api.rest.user.bets.models.Participation
import org.dorvarel.model.remote.entity.matches.details.QuizParticipationListResponseModel
import org.dorvarel.model.remote.entity.matches.details.QuizParticipationModel
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.bets.challenge.adapter.ParticipationHistoryAdapter

class ParticipationHistoryFragment : BaseFragment() {
    private lateinit var binding: FragmentParticipationHistoryBinding

    @Inject
    lateinit var getParticipationListInteractor: GetParticipationListInteractor

    /**
     * Refilled on each successful fetch; it is cleared first so that repeated responses do not
     * duplicate rows.
     */
    private val participationList = mutableListOf<QuizParticipationModel>()

    private val participationListListener: BaseCachedSharedInteractor.OnFetchedListener<QuizParticipationListResponseModel<QuizParticipationModel>, Int> =
        BaseCachedSharedInteractor.OnFetchedListener<QuizParticipationListResponseModel<QuizParticipationModel>, Int> { message ->
            if (message == null) return@OnFetchedListener
            if (message.stat == FetchStat.SUCCESS) {
                val model: QuizParticipationListResponseModel<QuizParticipationModel> = message.model
                participationList.clear()
                participationList.addAll(model.content)
                initViews()
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentParticipationHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().applicationContext as DorvaRelApp).component.inject(this)

        // Runs after the injection just above, which sets this interactor; the result arrives in
        // participationListListener.
        getParticipationListInteractor.load(
            participationListListener, 0
        )
    }

    private fun initViews() {
        initRecyclerView()
    }

    /**
     * Maps each model with Participation.from and sets a new layout manager and adapter on every
     * call. When the fragment is no longer added, nothing is bound, so a late response is dropped.
     */
    private fun initRecyclerView() {
        val participations = participationList.map { Participation.from(it) }
        if (isAdded) {
            binding.participationHistoryRv.apply {
                layoutManager = LinearLayoutManager(
                    context
                )
                // The adapter receives parentFragmentManager so that a tapped row can show the
                // quiz dialog.
                adapter = ParticipationHistoryAdapter(participations, parentFragmentManager)
            }
        }

    }


    companion object {

        fun newInstance() =
            ParticipationHistoryFragment()
    }
}
