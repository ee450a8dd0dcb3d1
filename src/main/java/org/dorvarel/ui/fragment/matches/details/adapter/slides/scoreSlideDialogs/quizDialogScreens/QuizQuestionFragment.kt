/*
 * Shows one page of a multi-page quiz: a question title, a grid of answer options, the running
 * total coefficient and a row of numbered page chips. The options come from the first bet group,
 * and tapping one passes the chosen bet to navigateToNextPage through QuizQuestionOptionAdapter.
 * currentPage is zero-based, and it is compared with each index to give every chip a
 * QuizQuestionPageState, while the chip labels start at 1.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.quizDialogScreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.util.Locale
import org.dorvarel.databinding.FragmentQuizQuestionBinding
import org.dorvarel.model.remote.entity.matches.details.BetDataModel
import org.dorvarel.model.remote.entity.matches.details.BetSectionModel

class QuizQuestionFragment(
    private val currentPage: Int,
    private val totalPage: Int,
    private val totalCoefficient: () -> Double,
    private val quizModel: BetSectionModel,
    private val navigateToNextPage: (BetDataModel) -> Unit
) : Fragment() {

    lateinit var binding: FragmentQuizQuestionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so reading it before onCreateView has run throws
        // UninitializedPropertyAccessException.
        binding = FragmentQuizQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // first() throws NoSuchElementException when groups is empty, and any groups after the
        // first are ignored here and for the options below.
        binding.quizQuestionTv.text = quizModel.variety.name + ". " + quizModel.groups.first().group.name

        binding.quizOptionsRv.apply {
            // Flexbox wraps the options onto new rows as needed and spreads each row with equal
            // space around its items.
            layoutManager = FlexboxLayoutManager(context).apply {
                justifyContent = JustifyContent.SPACE_AROUND
                alignItems = AlignItems.CENTER
                flexDirection = FlexDirection.ROW
            }
            adapter = QuizQuestionOptionAdapter(
                quizModel.groups.first().bets
            ) { betSelected ->
                navigateToNextPage(betSelected)
            }
        }

        // totalCoefficient is called once, when the view is built. The default locale sets the
        // decimal separator, so 3.456 shows as "3.46" or "3,46".
        binding.totalOddsCoefTv.text = String.format(Locale.getDefault(), "%.2f", totalCoefficient())

        binding.quizQuestionNumberRv.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
                flexDirection = FlexDirection.ROW
            }

            // mutableMapOf keeps insertion order, so keys run 1..totalPage.
            // QuizQuestionPageAdapter relies on that order because it picks entries by position.
            val quizQuestionPageList = mutableMapOf<Int, QuizQuestionPageState>()

            // With totalPage 3 and currentPage 1, this builds {1: GONE, 2: CURRENT, 3: NEXT}. With
            // totalPage 0 the range 0..-1 is empty and no chips are shown.
            for (index in 0..totalPage.minus(1)) {
                quizQuestionPageList.put(
                    index + 1,
                    when {
                        index < currentPage -> QuizQuestionPageState.GONE
                        index == currentPage -> QuizQuestionPageState.CURRENT
                        else -> QuizQuestionPageState.NEXT
                    }
                )
            }
            adapter = QuizQuestionPageAdapter(quizQuestionPageList)
        }
    }
}
