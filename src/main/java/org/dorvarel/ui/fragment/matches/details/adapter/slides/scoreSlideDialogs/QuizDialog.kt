/*
 * Shows a quiz in a dialog in one of two ways: as a row of question pages followed by a result
 * page for a new attempt, or as a single result page for an existing participation. onViewCreated
 * chooses which interactor to load from, and the matching listener fills the header, builds
 * fragmentList and then calls initViews to show its first entry. Question pages write each chosen
 * bet into a map keyed by page index and move forward through navigateToNextFragment. The result
 * page reads that same map. A listener set from outside is told when the dialog closes.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import javax.inject.Inject

import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.databinding.FragmentQuizDialogBinding
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.matches.details.GetParticipationInteractor
import org.dorvarel.model.remote.api.rest.matches.details.GetQuizInteractor
import org.dorvarel.model.remote.api.rest.user.bets.models.ParticipationStatus
import org.dorvarel.model.remote.entity.matches.details.BetDataModel
import org.dorvarel.model.remote.entity.matches.details.QuizModel
import org.dorvarel.model.remote.entity.matches.details.QuizParticipationModel
import org.dorvarel.services.quiz.QuizTourInfoProvider
import org.dorvarel.ui.dialogs.BaseBlurredDialogFragment
import org.dorvarel.ui.fragment.matches.details.adapter.slides.ScoreSlide
import org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.quizDialogScreens.QuizQuestionFragment
import org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.quizDialogScreens.QuizResultFragment
import org.dorvarel.ui.tour.IntroQuizActivity

/**
 * The lateinit fields are filled in order: binding in onCreateView, the injected fields right
 * after it, and the models in the fetch listeners. Reading a model before its listener has run
 * throws.
 */
class QuizDialog() : BaseBlurredDialogFragment() {

    // The ids travel in the arguments, so the system can build the dialog again after a rotation.
    constructor(quizId: Long, participationId: Int = 0) : this() {
        // participationId defaults to 0, and onViewCreated reads 0 as "no participation", so a
        // dialog built only with a quiz id takes the question path.
        arguments = Bundle().apply {
            putLong(QUIZ_ID, quizId)
            putInt(PARTICIPATION_ID, participationId)
        }
    }

    /**
     * Both getters read the arguments on each access, and requireArguments throws if the fragment
     * has no arguments bundle.
     */
    private val quizId: Long get() = requireArguments().getLong(QUIZ_ID)
    private val participationId: Int get() = requireArguments().getInt(PARTICIPATION_ID)

    private lateinit var binding: FragmentQuizDialogBinding

    @Inject
    lateinit var getQuizInteractor: GetQuizInteractor

    @Inject
    lateinit var getParticipationInteractor: GetParticipationInteractor

    @Inject
    lateinit var quizTourInfoProvider: QuizTourInfoProvider

    /**
     * Only one of the two models is set in a given dialog, depending on which load path
     * onViewCreated took.
     */
    private lateinit var quizModel: QuizModel

    private lateinit var participationModel: QuizParticipationModel

    /**
     * On the quiz path this holds question pages 0 to n-1 and then the result page at n. On the
     * participation path it holds just the result page. Page indexes used for navigation refer to
     * positions in this list.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_quiz_dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs here, before onViewCreated uses the interactors, so it must stay ahead of
        // any use of the injected fields.
        binding = FragmentQuizDialogBinding.inflate(inflater, container, false)

        (requireActivity().applicationContext as DorvaRelApp).component.inject(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An existing participation opens straight on the result screen
        if (participationId != 0) {
            // Example: QuizDialog(5L) keeps participationId 0, so the quiz with id 5 is fetched
            // and the question pages are built. QuizDialog(5L, 12) fetches participation 12 and
            // shows only its result.
            getParticipationInteractor.load(participationModelListener, participationId)
        } else {
            getQuizInteractor.load(quizModelListener, quizId)
        }

        // The tour activity is started whatever the load outcome, and it can appear on top of the
        // dialog before the data arrives.
        if (quizTourInfoProvider.shouldDisplayChallengeTour()) {
            startActivity(Intent(activity, IntroQuizActivity::class.java))
        }
    }

    /**
     * The safe cast treats both a null model and a model of another type as a failed load.
     */
    private val quizModelListener =
        BaseCachedSharedInteractor.OnFetchedListener<QuizModel, Long> { eventMessage ->
            quizModel = eventMessage.model as? QuizModel ?: run {
                // A failed load leaves the dialog empty, with only its close button working.
                initClickListeners()
                return@OnFetchedListener
            }

            binding.titleTv.text = getTitle()
            binding.subtitleTv.text = getSubtitle()

            // The same map instance is captured by every question page's lambdas and passed to the
            // result page, so the result sees every pick made before it opens.
            val map = mutableMapOf<Int, BetDataModel>()
            val questions = quizModel.questions

            val questionsCount = questions.size

            // For a page at index i, a selection is stored under key i and then page i+1 is
            // requested. Example: with 3 questions, the last page has index 2, stores key 2 and
            // asks for page 3, which is the result page appended below. totalCoefficient
            // recomputes from the map each time it is called, so it reflects the picks so far.
            val quizQuestionFragments = questions.mapIndexed { index, model ->
                QuizQuestionFragment(
                    currentPage = index,
                    totalPage = questionsCount,
                    totalCoefficient = {
                        QuizResultFragment.getCoefficientMult(map)
                    },
                    quizModel = model,
                    navigateToNextPage = { betSelected ->
                        map[index] = betSelected
                        navigateToNextFragment(index + 1)
                    }
                )
            }

            fragmentList.addAll(quizQuestionFragments)

            // The result page's callback closes this dialog and opens a new one through
            // ScoreSlide.showQuizDialog with the value it receives. The it!! throws if that value
            // is null.
            fragmentList.add(
                QuizResultFragment(
                    quizQuestionList = quizModel.questions.map {
                        it.quizQuestionName
                    },
                    selectedBetDataModelMap = map,
                    quizId = quizId
                ) {
                    dismiss()
                    ScoreSlide.showQuizDialog(
                        requireActivity().applicationContext,
                        0,
                        it!!,
                        parentFragmentManager
                    )
                }
            )

            // With zero questions the list still holds the result page, so initViews can show
            // index 0.
            initViews()
            initClickListeners()
        }

    private val participationModelListener =
        BaseCachedSharedInteractor.OnFetchedListener<QuizParticipationModel, Int> { eventMessage ->
            participationModel = eventMessage.model as? QuizParticipationModel ?: run {
                // A failed load leaves the dialog empty, with only its close button working.
                initClickListeners()
                return@OnFetchedListener
            }

            val participationStatus = ParticipationStatus.from(participationModel.state)

            binding.headerCl.background = getHeaderClBackground(participationStatus)

            binding.titleTv.text = getTitle(participationStatus)
            binding.subtitleTv.text = getSubtitle(participationStatus)
            binding.subtitleTv.setTextColor(subtitleTextColor(participationStatus))

            // Placed bets are turned into the same index-keyed map shape the question path builds.
            // The id is fixed at 0, a null betTypeId becomes 0 and a null name becomes an empty
            // string. Example: two bets give keys 0 and 1.
            val map = mutableMapOf<Int, BetDataModel>()
            val bets = participationModel.bets

            map.putAll(
                bets.mapIndexed { index, model ->
                    Pair(
                        index,
                        BetDataModel(
                            id = 0L,
                            coefficient = model.placedCoeficient.toFloat(),
                            betTypeId = model.betTypeId?.toLong() ?: 0L,
                            name = model.betName ?: "",
                            state = model.state,
                            available = true
                        )
                    )
                }
            )

            // Each label is "<game type>. <group name>". A missing group leaves the label ending
            // in ". ". The callback here only closes the dialog.
            fragmentList.add(
                QuizResultFragment(
                    quizQuestionList = bets.map { "${it.betsGameType}. ${it.betGroup?.name ?: ""}" },
                    selectedBetDataModelMap = map,
                    quizId = quizId,
                    participationState = participationStatus,
                    leagueName = participationModel.quiz.match.league.name,
                    homeTeamName = participationModel.quiz.match.homeTeam.name,
                    awayTeamName = participationModel.quiz.match.awayTeam.name,
                    homeScore = participationModel.quiz.match.scoreHome.toInt(),
                    awayScore = participationModel.quiz.match.scoreAway.toInt(),
                    selectedTierId = participationModel.tier.id,
                    match = participationModel.quiz.match,
                    participationId = participationModel.id
                ) {
                    dismiss()
                }
            )

            initViews()
            initClickListeners()
        }

    /**
     * The when covers the four statuses with no else branch, and each drawable is resolved against
     * the view's theme.
     */
    private fun getHeaderClBackground(state: ParticipationStatus): Drawable {
        return when (state) {
            ParticipationStatus.CANCELLED -> resources.getDrawable(
                R.drawable.quiz_dialog_header_cancelled_background_ic,
                binding.root.context.theme
            )

            ParticipationStatus.LOST -> resources.getDrawable(
                R.drawable.quiz_dialog_header_lost_background_ic,
                binding.root.context.theme
            )

            ParticipationStatus.WON -> resources.getDrawable(
                R.drawable.quiz_dialog_header_won_background_ic,
                binding.root.context.theme
            )

            ParticipationStatus.IN_PROGRESS -> resources.getDrawable(
                R.drawable.quiz_dialog_header_in_progress_background_ic,
                binding.root.context.theme
            )
        }
    }

    /**
     * The result is the default title with its first character upper-cased, a space, and then the
     * status text. With a null state it ends in that trailing space.
     */
    private fun getTitle(state: ParticipationStatus? = null): String {
        val statusStr = when (state) {

            null -> ""

            ParticipationStatus.CANCELLED -> getString(R.string.quiz_title_status_cancelled)

            ParticipationStatus.LOST -> getString(R.string.quiz_title_status_lost)

            ParticipationStatus.WON -> getString(R.string.quiz_title_status_won)

            ParticipationStatus.IN_PROGRESS -> getString(R.string.quiz_title_status_in_progress)

        }

        return "${getString(R.string.quiz_title_status_default).replaceFirstChar { it.uppercase() }} $statusStr"
    }

    /**
     * A null state selects the default subtitle used on the question path. IN_PROGRESS joins two
     * strings with a space.
     */
    private fun getSubtitle(state: ParticipationStatus? = null): String {
        return when (state) {

            null -> getString(R.string.quiz_subtitle_default)

            ParticipationStatus.CANCELLED -> getString(R.string.quiz_subtitle_cancelled)

            ParticipationStatus.LOST -> getString(R.string.quiz_subtitle_lost)

            ParticipationStatus.WON -> getString(R.string.quiz_subtitle_won)

            ParticipationStatus.IN_PROGRESS -> "${getString(R.string.quiz_subtitle_in_progress)} ${getString(R.string.my_bets)}"

        }
    }

    /**
     * Only WON gets white. Every other status and null get gray.
     */
    private fun subtitleTextColor(state: ParticipationStatus? = null): Int {
        return if (state == ParticipationStatus.WON) {
            resources.getColor(R.color.white, binding.root.context.theme)
        } else {
            resources.getColor(R.color.gray, binding.root.context.theme)
        }
    }

    /**
     * The first page is added without a back stack entry, so pressing back from later pages pops
     * down to it and never leaves an empty container.
     */
    private fun initViews() {
        childFragmentManager.beginTransaction()
            .replace(binding.containerFcv.id, fragmentList[0])
            .commit()
    }

    /**
     * An index at or past the end of the list is ignored. Each step goes on the back stack so back
     * returns to the previous page, and the four animations are the enter, exit, pop-enter and
     * pop-exit transitions in that order.
     */
    internal fun navigateToNextFragment(nextPageIndex: Int) {
        if (nextPageIndex < fragmentList.size) {
            val fragment = fragmentList[nextPageIndex]

            val transaction = childFragmentManager.beginTransaction()

            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )

            transaction.replace(R.id.container_fcv, fragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * This is also called on a failed load, so the close button works even when no page was built.
     */
    private fun initClickListeners() {
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    /**
     * The base class handles the dismissal first, and then the outside listener is notified.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    /**
     * These are the keys under which the constructor stores the ids and the getters read them
     * back.
     */
    private companion object {
        const val QUIZ_ID = "quizId"
        const val PARTICIPATION_ID = "participationId"
    }
}
