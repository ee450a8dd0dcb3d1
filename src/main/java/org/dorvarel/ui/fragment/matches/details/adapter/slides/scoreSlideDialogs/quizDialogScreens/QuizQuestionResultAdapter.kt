/*
 * Lists a quiz summary, one row per question, pairing questionList[i] with betDataModelList[i] by
 * position. Each row shows the question title, the chosen bet name and its coefficient. The
 * coefficient's background colour is chosen from the bet's state.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.quizDialogScreens

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dorvarel.R
import org.dorvarel.databinding.AdapterQuizQuestionResultBinding
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.model.remote.entity.matches.details.BetDataModel

class QuizQuestionResultAdapter(
    private var questionList: List<String>,
    private val betDataModelList: List<BetDataModel>,
) : RecyclerView.Adapter<QuizQuestionResultAdapter.QuizQuestionResultHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizQuestionResultHolder {
        val binding = AdapterQuizQuestionResultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuizQuestionResultHolder(binding)
    }

    override fun onBindViewHolder(holder: QuizQuestionResultHolder, position: Int) {
        // The item count comes from questionList, so betDataModelList needs at least as many
        // entries or this indexing throws IndexOutOfBoundsException.
        holder.bind(questionList[position], betDataModelList[position])
    }

    override fun getItemCount(): Int {
        return questionList.size
    }

    class QuizQuestionResultHolder(
        val binding: AdapterQuizQuestionResultBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(questionTitle: String, betDataModel: BetDataModel) {
            binding.quizQuestionTitleTv.text = questionTitle
            binding.quizQuestionSelectedTv.text = betDataModel.name
            binding.quizQuestionCoefficientTv.text = betDataModel.coefficient.toString()
            // getDrawable on a colour resource yields a plain colour drawable. RETURNED and
            // CANCELED share one colour, and every other state, including any not named here, gets
            // the in-progress colour.
            binding.quizQuestionCoefficientTv.background = when (betDataModel.state) {
                BetState.WON -> {
                    binding.root.context.getDrawable(R.color.quiz_status_won)
                }

                BetState.LOST -> {
                    binding.root.context.getDrawable(R.color.quiz_status_lost)
                }

                BetState.RETURNED, BetState.CANCELED -> {
                    binding.root.context.getDrawable(R.color.quiz_status_returned)
                }

                else -> {
                    binding.root.context.getDrawable(R.color.quiz_status_in_progress)
                }
            }
        }
    }
}
