/*
 * Shows one reward option row for each RewardButtonModel in the list. onCreateViewHolder inflates
 * the row binding, and onBindViewHolder passes the model at that position and the click callback
 * to the holder. The holder gives the row's views to the model, which fills them and wires the
 * click itself, so active state lives in the model rather than the holder.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.quizDialogScreens

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dorvarel.databinding.AdapterQuizResultAwardBinding

class QuizRewardOptionAdapter(private var dataList: List<RewardButtonModel>,
                              private val onItemClick: (rewardButton: RewardButtonModel) -> Unit)
    : RecyclerView.Adapter<QuizRewardOptionAdapter.QuizRewardOptionHolder>() {


    class QuizRewardOptionHolder(val binding: AdapterQuizResultAwardBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(reward : RewardButtonModel,
                 onItemClick: (RewardButtonModel) -> Unit,
        ) {

            // Views are assigned before init runs, because init writes through these nullable
            // references and skips any left null.
            reward.apply {
                rewardButtonIconResourceId = binding.quizRewardIv
                amountTv = binding.quizRewardAmountTv
                multiplierTv = binding.quizRewardMultiplierTv
                rewardAmountContainerResourceId = binding.quizRewardAmountLl
                rewardButtonContainerResourceId = binding.root

                // The lambda runs only when an inactive reward is clicked, after setActive, so
                // onItemClick receives a model already marked active.
                init {
                    onItemClick(reward)
                }
            }
        }

        fun rewardSetActive(){
        }

        /**
         * Uses the same alpha values the model applies: 1 when active, 0.7 otherwise.
         */
        fun getRewardAmountLlAlpha(isActive: Boolean): Float {
            return if (isActive) 1F else 0.7F
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizRewardOptionHolder {
        val binding = AdapterQuizResultAwardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuizRewardOptionHolder(binding)
    }

    override fun onBindViewHolder(holder: QuizRewardOptionHolder, position: Int) {
        holder.bind(dataList[position], onItemClick)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
