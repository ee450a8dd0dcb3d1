/*
 * Draws the numbered progress chips for the quiz pages from a map of page number to state. Each
 * position takes the map entry at that index in iteration order, shows its key as the label and
 * tints the first layer of the chip background by state. The extra icon is visible only for GONE
 * pages.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.quizDialogScreens

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dorvarel.databinding.AdapterQuizQuestionPageBinding

class QuizQuestionPageAdapter(
    private var data: Map<Int, QuizQuestionPageState>
) : RecyclerView.Adapter<QuizQuestionPageAdapter.QuizQuestionPageHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizQuestionPageHolder {
        val binding = AdapterQuizQuestionPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuizQuestionPageHolder(binding)
    }

    override fun onBindViewHolder(holder: QuizQuestionPageHolder, position: Int) {
        // elementAt walks the entries from the start, so each bind costs time in proportion to its
        // position.
        holder.bind(data.entries.elementAt(position))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class QuizQuestionPageHolder(
        val binding: AdapterQuizQuestionPageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bet: Map.Entry<Int, QuizQuestionPageState>) = with(binding) {
            quizQuestionNumberTv.text = bet.key.toString()
            (quizQuestionNumberLl.background.mutate() as LayerDrawable).getDrawable(0).let {
                (it as GradientDrawable).setColor(
                    when (bet.value) {
                        QuizQuestionPageState.GONE -> {
                            // Every branch sets the icon's visibility explicitly because a
                            // recycled holder keeps the visibility from its last bind.
                            quizQuestionNumberIv.visibility = View.VISIBLE
                            Color.parseColor("#08153e")
                        }

                        QuizQuestionPageState.CURRENT -> {
                            quizQuestionNumberIv.visibility = View.GONE
                            Color.parseColor("#00bb01")
                        }

                        QuizQuestionPageState.NEXT -> {
                            quizQuestionNumberIv.visibility = View.GONE
                            Color.parseColor("#686868")
                        }
                    }
                )
            }
        }
    }
}
