/*
 * Renders a fixed list of Participation rows for the participation history screen. The adapter
 * only creates and binds holders and never changes its list after construction, so new data needs
 * a new adapter. Each holder fills in the icon, match, date, time, coefficient and status. It
 * colours the status text by outcome and opens the quiz dialog on a tap through the given
 * FragmentManager.
 */
package org.dorvarel.ui.fragment.bets.challenge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import org.dorvarel.R
import org.dorvarel.databinding.ParticipationHistoryAdapterBinding
import org.dorvarel.model.remote.api.rest.user.bets.models.Participation
import org.dorvarel.model.remote.api.rest.user.bets.models.ParticipationStatus
import org.dorvarel.ui.fragment.matches.details.adapter.slides.ScoreSlide

class ParticipationHistoryAdapter(
    private val dataList: List<Participation>,
    private val fragmentManager: FragmentManager
) :
    RecyclerView.Adapter<ParticipationHistoryAdapter.ParticipationHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipationHolder {
        return ParticipationHolder(
            ParticipationHistoryAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), fragmentManager
        )
    }

    override fun onBindViewHolder(holder: ParticipationHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun getItemCount() = dataList.size

    class ParticipationHolder(
        val binding: ParticipationHistoryAdapterBinding,
        private val fragmentManager: FragmentManager
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(participation: Participation) = with(binding) {
            // Clips the row's content to the outline of its background, so the children follow the
            // container's shape.
            adapterContainerCl.clipToOutline = true

            iconIv.setImageResource(participation.placeIconResource)
            matchNameTv.text = participation.matchName
            participationDateTv.text = participation.date
            participationTimeTv.text = participation.time

            coefficientTv.text = participation.coef
            // The status icon is shown only for won entries.
            participationStatusIconIv.isVisible = participation.isWon
            // getString is passed as a function, so the status text is looked up in this view's
            // resources.
            participationStatusTv.text = participation.getStatus(binding.root.context::getString)
            participationStatusTv.setTextColor(
                when (participation.status) {
                    ParticipationStatus.WON -> binding.root.context.getColor(R.color.quiz_status_won)
                    ParticipationStatus.LOST -> binding.root.context.getColor(R.color.quiz_status_lost)
                    ParticipationStatus.IN_PROGRESS -> binding.root.context.getColor(R.color.quiz_status_in_progress)
                    ParticipationStatus.CANCELLED -> binding.root.context.getColor(R.color.quiz_status_returned)
                }
            )

            // A tap opens the quiz dialog for this participation's id through the fragment manager
            // that the fragment passed in.
            root.setOnClickListener {
                ScoreSlide.showQuizDialog(
                    it.context,
                    0,
                    participation.id,
                    fragmentManager
                )
            }
        }
    }
}
