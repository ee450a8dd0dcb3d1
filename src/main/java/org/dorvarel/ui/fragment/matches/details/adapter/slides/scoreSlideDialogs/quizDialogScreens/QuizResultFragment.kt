/*
 * Builds a quiz summary screen that lists the chosen bet for each question, offers reward tier
 * buttons, and shows the total odds and potential win. When participationState is null the user
 * picks a tier they can afford and submits. The make-bet click sends a
 * CreateQuizParticipationModel through the interactor, and onQuizParticipationCreated handles the
 * reply. On success it lowers the local balance, refreshes profile progress, posts
 * BetlistUpdatedMessage and passes the new participation id to navigateToNextPage. For an existing
 * participation the match header is shown and the button only navigates onward. Injection happens
 * in onCreateView, so the injected fields are ready from onViewCreated on.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.quizDialogScreens

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import javax.inject.Inject

import kotlin.math.pow

import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.BetlistUpdatedMessage
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.databinding.FragmentQuizResultBinding
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.matches.details.CreateQuizParticipationInteractor
import org.dorvarel.model.remote.api.rest.user.bets.models.ParticipationStatus
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.model.remote.entity.matches.details.BetDataModel
import org.dorvarel.model.remote.entity.matches.details.CreateQuizParticipationModel
import org.dorvarel.model.remote.entity.matches.details.MatchShortDetailsDataModel
import org.dorvarel.model.remote.entity.matches.details.PlaceBetRequestModel
import org.dorvarel.model.remote.entity.matches.details.QuizParticipationResponseModel
import org.dorvarel.services.user.UserService
import org.greenrobot.eventbus.EventBus

/**
 * participationState selects the mode: null means a new submission, while any status means an
 * existing participation that shows selectedTierId, the team names, the scores and match in the
 * header.
 */
class QuizResultFragment(
    private val quizQuestionList: List<String>,
    private val selectedBetDataModelMap: Map<Int, BetDataModel>,
    private val quizId: Long,
    private val participationState: ParticipationStatus? = null,
    private val leagueName: String = "",
    private val homeTeamName: String = "",
    private val awayTeamName: String = "",
    private val homeScore: Int = 0,
    private val awayScore: Int = 0,
    private val selectedTierId: Long = 0L,
    private val match: MatchShortDetailsDataModel? = null,
    private val participationId: Int = 0,
    private val navigateToNextPage: (participationId: Int?) -> Unit
) : Fragment() {

    /**
     * The tier that every total is computed from; it stays null until a tap in submission mode,
     * and is set from selectedTierId in view mode.
     */
    private var rewardOptionSelected: RewardButtonModel? = null
    /**
     * Non-null while a create request is in flight; it blocks a second submit and keeps the tier
     * that was actually sent.
     */
    private var pendingRewardOption: RewardButtonModel? = null
    private lateinit var binding: FragmentQuizResultBinding

    @Inject
    lateinit var createQuizParticipationInteractor: CreateQuizParticipationInteractor

    @Inject
    lateinit var userService: UserService

    /**
     * Without a selected tier the click only shows a hint toast, in both modes.
     */
    private val makeBetClickListener = OnClickListener {
        val currentRewardSelected = rewardOptionSelected
        if (currentRewardSelected == null) {
            Toast.makeText(
                requireContext(),
                getString(R.string.quiz_result_bet_reward_option_unselected_message),
                Toast.LENGTH_SHORT
            ).show()
            return@OnClickListener
        }

        if (participationState == null) {
            // Ignores repeated taps until the callback clears pendingRewardOption.
            if (pendingRewardOption != null) return@OnClickListener
            // Each selected BetDataModel becomes a PlaceBetRequestModel of its id and coefficient,
            // in the map's iteration order.
            val model = CreateQuizParticipationModel(
                quizId = quizId,
                tierId = currentRewardSelected.getTierId(),
                bets = selectedBetDataModelMap.values.map {
                    PlaceBetRequestModel(it.id, it.coefficient)
                })

            // Stored before load so the callback debits the submitted tier, even if the user picks
            // another tier while waiting.
            pendingRewardOption = currentRewardSelected
            createQuizParticipationInteractor.load(onQuizParticipationCreated, model)
        } else {
            // An existing participation is not resubmitted; navigation gets a null id.
            navigateToNextPage(null)
        }
    }

    private val onQuizParticipationCreated = object :
        BaseCachedSharedInteractor.OnFetchedListener<QuizParticipationResponseModel, CreateQuizParticipationModel> {
        override fun onFetched(responseMessage: FetchedResponseMessage<QuizParticipationResponseModel, CreateQuizParticipationModel>?) {
            // Prefers the tier that was sent and falls back to the current selection if none was
            // recorded.
            val sentRewardOption = pendingRewardOption ?: rewardOptionSelected
            // Cleared before any outcome check, so a failed request lets the user submit again.
            pendingRewardOption = null
            // A null message and any stat other than SUCCESS show the failure message.
            if (responseMessage == null || responseMessage.stat != FetchStat.SUCCESS) {
                // Uses the nullable context because the reply may arrive after the fragment is
                // detached, and in that case no toast is shown.
                context?.let {
                    Toast.makeText(it, it.getString(R.string.quiz_result_bet_failed_message), Toast.LENGTH_SHORT).show()
                }
                return
            }
            // After the guard above this check always holds.
            if (responseMessage.stat == FetchStat.SUCCESS) {
                // A successful fetch that carries no participation is reported like a failure.
                if (responseMessage.model.participation == null) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.quiz_result_bet_failed_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // The local balance drops by the selected tier's rewardAmount so the UI reflects
                // the stake immediately. This uses the tier that was sent with the request.
                val currentBalance = userService.shortProfile.userProgressModel.moneyBalance
                // Example: a balance of 500 and a tier rewardAmount of 100 leaves 400 locally
                // before the server sync runs.
                userService.shortProfile.userProgressModel
                    .setMoneyBalance(currentBalance - sentRewardOption!!.getRewardAmount())
                // The progress data is invalidated first and then synced, so the sync fetches
                // fresh progress.
                userService.invalidate(UserService.InfoKind.PROGRESS)
                userService.syncProfile(UserService.InfoKind.PROGRESS)
                EventBus.getDefault().post(BetlistUpdatedMessage())
                // Navigation runs only after the balance and the bet list have been updated.
                navigateToNextPage(responseMessage.model.participation!!.id)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here and used by every later view access, so nothing may touch it
        // before onCreateView.
        binding = FragmentQuizResultBinding.inflate(inflater, container, false)
        (requireActivity().applicationContext as DorvaRelApp).component.inject(this)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View mode fills the match header from the constructor values.
        if (participationState != null) {
            binding.quizResultMatchNameTv.text = leagueName
            binding.homeTeamNameTv.text = homeTeamName
            binding.awayTeamNameTv.text = awayTeamName

            // A match in progress has no final score, so the score views are hidden and the
            // separator reads "vs".
            if (participationState == ParticipationStatus.IN_PROGRESS) {
                binding.homeTeamScoreTv.visibility = View.GONE
                binding.awayTeamScoreTv.visibility = View.GONE
                binding.separatorTv.text = "vs"
            } else {
                binding.homeTeamScoreTv.text = homeScore.toString()
                binding.awayTeamScoreTv.text = awayScore.toString()
            }

            binding.quizResultMatchInfoCl.setOnClickListener {
                // Without a match model the header tap does nothing.
                val selectedMatch = match ?: return@setOnClickListener
                if (selectedMatch.matchState != MatchState.CANCELED) {
                    val bundle = Bundle()
                    // The match id is narrowed to Int for the bundle, and isLive is true only for
                    // the LIVE state.
                    bundle.putInt("matchId", selectedMatch.id.toInt())
                    bundle.putBoolean("isLive", selectedMatch.matchState == MatchState.LIVE)
                    bundle.putInt(
                        "participationId",
                        participationId
                    )
                    EventBus.getDefault().post(
                        NavigateMessage(NavigateMessage.Target.MATCH_DETAILS, bundle)
                    )
                } else {
                    // A canceled match never opens details; a toast is shown instead.
                    Toast.makeText(
                        binding.root.context,
                        R.string.match_not_available,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Once laid out, both team names share the width left beside the score equally
            binding.quizResultMatchTeamsLl.viewTreeObserver.addOnGlobalLayoutListener(object :
                OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first so the widths are set only once, after the
                    // first layout pass.
                    binding.quizResultMatchTeamsLl.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                    val containerWidth = binding.quizResultMatchTeamsLl.width
                    val scoreWidth = binding.scoreLl.width
                    // Example: a 300px container with a 60px score block gives each team name
                    // 120px.
                    val width = (containerWidth - scoreWidth) / 2
                    binding.homeTeamNameTv.width = width
                    binding.awayTeamNameTv.width = width
                }
            })

            // In view mode the button only moves on, so it is labelled OK.
            binding.makeBetTv.text = requireContext().getString(R.string.ok)

        } else {
            // Submission mode has no match context, so the header is hidden.
            binding.quizResultMatchInfoCl.visibility = View.GONE
        }

        // The i-th question is paired by position with the i-th value of the bet map.
        binding.quizQuestionResultsRv.adapter =
            QuizQuestionResultAdapter(quizQuestionList, selectedBetDataModelMap.values.toList())

        // Must run before the totals below, because in view mode it sets rewardOptionSelected.
        initRewardOptionButtons()

        binding.quizResultTotalOddsTv.text = getResultTotalOddsString()
        binding.quizResultTotalPotentialWinTitleTv.text =
            getTotalPotentialWinTitleString(participationState)
        binding.quizResultTotalPotentialWinTv.text = getTotalPotentialWinString()
        binding.makeBetCl.setOnClickListener(makeBetClickListener)
    }

    /**
     * The full "coefficients * multiplier = odds" formula is shown only when the selected tier is
     * active; otherwise only the label is shown.
     */
    private fun getResultTotalOddsString(): String {
        return if (rewardOptionSelected?.isActive() == true) {
            "${requireContext().getString(R.string.total_odds)} ${getCoefficientMult(selectedBetDataModelMap)} * ${rewardOptionSelected!!.getMultiplier()} = ${calculateOdds()}"
        } else {
            requireContext().getString(R.string.total_odds)
        }
    }

    /**
     * Every status, and null, maps to its own prefix before the shared prize label; CANCELLED and
     * null share the default one.
     */
    private fun getTotalPotentialWinTitleString(participationState: ParticipationStatus?): String =
        when (participationState) {
            ParticipationStatus.WON -> "${getString(R.string.quiz_result_total_won)} ${getString(R.string.quiz_result_total_prize)}:"
            ParticipationStatus.LOST -> "${getString(R.string.quiz_result_total_lost)} ${getString(R.string.quiz_result_total_prize)}:"
            ParticipationStatus.IN_PROGRESS -> "${getString(R.string.quiz_result_total_in_progress)} ${getString(R.string.quiz_result_total_prize)}:"
            ParticipationStatus.CANCELLED, null -> "${getString(R.string.quiz_result_total_default)} ${getString(R.string.quiz_result_total_prize)}:"
        }

    /**
     * A non-positive total, such as 0 before any tier is picked, shows an empty string.
     */
    private fun getTotalPotentialWinString(): String =
        getTotalOdds().takeIf { it > 0 }?.toString() ?: ""

    /**
     * The product is truncated by toInt. Example: odds 3.75 with rewardAmount 100 gives 375.
     */
    private fun getTotalOdds(): Int {
        return (calculateOdds() * (rewardOptionSelected?.getRewardAmount() ?: 0)).toInt()
    }

    /**
     * Example: a coefficient product of 2.5 and a multiplier of 1.5 gives 3.75, and with no tier
     * the result is 0.0.
     */
    private fun calculateOdds(): Double =
        (getCoefficientMult(selectedBetDataModelMap) * (rewardOptionSelected?.getMultiplier() ?: 0.0)).round(2)

    private fun initRewardOptionButtons() {
        // View mode offers exactly one tier, the stored one, already active and selected.
        val rewardOptionList: List<RewardButtonModel> = if (participationState != null) {
            val singleReward = RewardButtonModel.from(selectedTierId).apply {
                setActive()
            }
            rewardOptionSelected = singleReward
            listOf(singleReward)
        } else {
            // Bronze, silver and gold are added in that order, but only those whose rewardAmount
            // is at most the current balance. A balance below all of them leaves the list empty.
            mutableListOf<RewardButtonModel>().also {
                val currentMoneyAmount =
                    userService.shortProfile.userProgressModel.moneyBalance

                RewardButtonModel(RewardButtonModel.RewardType.BRONZE).takeIf { rewardButton ->
                    rewardButton.getRewardAmount() <= currentMoneyAmount
                }?.let { bronzeRewardButton ->
                    it.add(bronzeRewardButton)
                }

                RewardButtonModel(RewardButtonModel.RewardType.SILVER).takeIf { rewardButton ->
                    rewardButton.getRewardAmount() <= currentMoneyAmount
                }?.let { silverRewardButton ->
                    it.add(silverRewardButton)
                }

                RewardButtonModel(RewardButtonModel.RewardType.GOLD).takeIf { rewardButton ->
                    rewardButton.getRewardAmount() <= currentMoneyAmount
                }?.let { goldRewardButton ->
                    it.add(goldRewardButton)
                }
            }
        }

        // The buttons are laid out in one centred row without wrapping.
        binding.quizRewardOptionRv.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.CENTER
            alignItems = AlignItems.CENTER
            flexWrap = FlexWrap.NOWRAP
        }
        // On a tap the previous tier is deactivated and replaced by the new one, and both totals
        // are recomputed.
        binding.quizRewardOptionRv.adapter =
            QuizRewardOptionAdapter(rewardOptionList) { selectedReward ->
                rewardOptionSelected?.setInactive()
                rewardOptionSelected = selectedReward
                binding.quizResultTotalPotentialWinTv.text = getTotalPotentialWinString()
                binding.quizResultTotalOddsTv.text = getResultTotalOddsString()
            }
    }

    companion object {
        /**
         * Multiplies all coefficients and rounds only the final product to two decimals. Example:
         * 1.5 and 2.0 give 3.0, and an empty map gives 0.0 because reduce would throw on it.
         */
        fun getCoefficientMult(map: Map<Int, BetDataModel>): Double {
            if (map.isEmpty()) return 0.0
            return map.values.map { it.coefficient.toDouble() }.reduce { acc, d ->
                acc * d
            }.round(2)
        }
    }
}

/**
 * Scales by 10^digits, rounds to the nearest whole number with Math.round, and scales back.
 * Example: 3.14159 with 2 digits becomes 314.159, then 314, then 3.14.
 */
internal fun Double.round(digits: Int): Double {
    val multiplier = 10.0.pow(digits.toDouble())
    return Math.round(this * multiplier) / multiplier
}
