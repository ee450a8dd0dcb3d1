/*
 * Lists the answer options for one quiz question, each showing a bet name and its coefficient. A
 * tap runs two 200 ms animations, a background transition on the option and a colour fade on the
 * coefficient. After 200 ms it hands the bet to onItemClick, which QuizQuestionFragment wires to
 * its page navigation.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.quizDialogScreens

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.dorvarel.R
import org.dorvarel.databinding.AdapterQuizQuestionOptionBinding
import org.dorvarel.model.remote.entity.matches.details.BetDataModel

class QuizQuestionOptionAdapter(
    private var dataList: List<BetDataModel>,
    private val onItemClick: (BetDataModel) -> Unit
) : RecyclerView.Adapter<QuizQuestionOptionAdapter.QuizQuestionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizQuestionHolder {
        val binding = AdapterQuizQuestionOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuizQuestionHolder(binding)
    }

    override fun onBindViewHolder(holder: QuizQuestionHolder, position: Int) {
        holder.bind(dataList[position], onItemClick)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class QuizQuestionHolder(
        val binding: AdapterQuizQuestionOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            betDataModel: BetDataModel,
            onItemClick: (BetDataModel) -> Unit
        ) {
            // The listener is set again on every bind and replaces the previous one, so a recycled
            // holder reports the bet it currently shows.
            binding.quizOptionContainerCl.setOnClickListener { container ->
                val drawableResource = ContextCompat.getDrawable(container.context, R.drawable.transition_quiz_option)
                (drawableResource as TransitionDrawable).let {
                    binding.quizOptionCl.background = it
                    it.startTransition(200)
                }
                // The start colour is read from the coefficient view's current ColorDrawable
                // background, so the fade begins from whatever colour is shown at the moment of
                // the tap.
                val (fromColor, toColor) = Pair(
                    (binding.quizOptionCoefficientTv.background as ColorDrawable).color,
                    ContextCompat.getColor(container.context, R.color.quiz_option_button_active_color)
                )
                // The "backgroundColor" property makes the animator call setBackgroundColor on
                // each frame, and ArgbEvaluator blends each colour channel between the two ints.
                ObjectAnimator.ofObject(
                    binding.quizOptionCoefficientTv,
                    "backgroundColor",
                    ArgbEvaluator(),
                    fromColor,
                    toColor
                ).apply {
                    duration = 200
                }.start()
                // This delay matches the 200 ms animation duration, so navigation happens once
                // both animations have finished.
                binding.quizOptionCl.postDelayed({ onItemClick(betDataModel) }, 200)
            }
            binding.quizOptionTv.text = betDataModel.name
            // The coefficient uses Double.toString, not the two-decimal format the fragment
            // applies to the total.
            binding.quizOptionCoefficientTv.text = betDataModel.coefficient.toString()
        }
    }
}
