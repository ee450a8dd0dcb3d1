/*
 * Shows an achievement popup as a Compose UI inside a dialog fragment. The companion's showDialog
 * sets the display fields directly on a new instance, and onSaveInstanceState and onCreate carry
 * them across recreation. Every button in the content goes through closeDialog, which dismisses
 * only once, may ask for an in-app review, and then runs the button's follow-up action. That
 * action posts a navigation or share message on the default EventBus. onStart makes the window
 * full width and dimmed, and onDismiss reports the fragment tag to DialogManager.
 */
package org.dorvarel.ui.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.bus.ShareMessage
import org.dorvarel.utils.DialogManager
import org.dorvarel.utils.InAppReviewHelper
import org.greenrobot.eventbus.EventBus

class AchievementDialogFragment : DialogFragment() {

    private var title: String? = null
    private var subtitle: String? = null
    private var icon: String? = null
    private var price = 0
    private var isUltimateAchievement = false
    /**
     * -1 means no id was given; only a value equal to FIRST_BET_ACHIEVEMENT_ID (1) triggers the
     * review request in closeDialog.
     */
    private var achievementId: Int = -1
    /**
     * Set by the first closeDialog call, so later clicks are ignored.
     */
    private var dismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null, so the values assigned by showDialog are kept.
        // After recreation the fields start at their defaults and are refilled from the keys
        // written in onSaveInstanceState.
        savedInstanceState?.let {
            title = it.getString("title")
            subtitle = it.getString("subtitle")
            icon = it.getString("icon")
            price = it.getInt("price", 0)
            isUltimateAchievement = it.getBoolean("isUltimateAchievement", false)
            achievementId = it.getInt("achievementId", -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Null title or subtitle becomes an empty string; the icon name stays nullable.
        return ComposeView(requireContext()).apply {
            setContent {
                AchievementContent(
                    title = title.orEmpty(),
                    subtitle = subtitle.orEmpty(),
                    imageName = icon,
                    price = price,
                    isOldInterface = isUltimateAchievement,
                    onCloseClick = { closeDialog() },
                    onOpenAchievementsClick = {
                        closeDialog {
                            // This runs as closeDialog's afterDismiss, so the navigation message
                            // is posted only after dismiss() has been called.
                            EventBus.getDefault().post(
                                NavigateMessage(NavigateMessage.Target.ACHIEVEMENTS, null)
                            )
                        }
                    },
                    onFacebookClick = {
                        closeDialog { postShare(ShareMessage.Target.FACEBOOK) }
                    },
                    onVkClick = {
                        closeDialog { postShare(ShareMessage.Target.VK) }
                    },
                    onOtherClick = {
                        closeDialog { postShare(ShareMessage.Target.OTHER) }
                    }
                )
            }
        }
    }

    private fun closeDialog(afterDismiss: () -> Unit = {}) {
        // For example, a quick double tap on a share button returns here on the second tap, so
        // only one ShareMessage is posted.
        if (dismissed) return
        dismissed = true
        dismiss()

        // Ask for an in-app review after the first-bet achievement
        if (achievementId == FIRST_BET_ACHIEVEMENT_ID) {
            activity?.let { InAppReviewHelper.requestReview(it) }
        }

        // This runs last, after dismiss() and any review request.
        afterDismiss()
    }

    /**
     * Attaches the string resource achievement_msg to a share aimed at the chosen target.
     */
    private fun postShare(target: ShareMessage.Target) {
        EventBus.getDefault().post(
            ShareMessage(target).setMsg(getString(R.string.achievement_msg))
        )
    }

    override fun onStart() {
        super.onStart()
        // When there is no dialog or window, the styling is skipped.
        val window = dialog?.window ?: return
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Clearing the background and decor padding lets the composed content set the dialog's
        // visible edges, with the activity dimmed to 0.6 behind it.
        window.setBackgroundDrawable(null)
        window.decorView.setPadding(0, 0, 0, 0)
        window.setDimAmount(0.6f)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The tag is the one given at show time; the fallback literal has the same value as TAG.
        DialogManager.onDialogDismissed(tag ?: "AchievementDialog")
    }

    /**
     * These keys must match the ones read in onCreate, or restored dialogs show defaults.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("subtitle", subtitle)
        outState.putString("icon", icon)
        outState.putInt("price", price)
        outState.putBoolean("isUltimateAchievement", isUltimateAchievement)
        outState.putInt("achievementId", achievementId)
    }

    companion object {
        const val TAG = "AchievementDialog"
        const val FIRST_BET_ACHIEVEMENT_ID = 1

        @JvmStatic
        fun showDialog(
            activity: Activity,
            title: String,
            subtitle: String,
            icon: String,
            price: Int,
            isUltimateAchievement: Boolean = false,
            achievementId: Int = -1
        ): Boolean {
            // The values live only in fields, not in fragment arguments, so after recreation they
            // come back only through the saved-instance bundle.
            val dialog = AchievementDialogFragment().apply {
                this.title = title
                this.subtitle = subtitle
                this.icon = icon
                this.price = price
                this.isUltimateAchievement = isUltimateAchievement
                this.achievementId = achievementId
            }
            Log.d(
                "AchievementDialog",
                "showDialog() called with: title = $title, achievementId = $achievementId"
            )
            // If the activity is not a FragmentActivity, false is returned and nothing is shown;
            // otherwise the result of DialogManager.showDialogSafely is returned.
            val fragmentActivity = activity as? FragmentActivity
            if (fragmentActivity == null) {
                Log.e("AchievementDialog", "Activity is not a FragmentActivity")
                return false
            }
            val manager = fragmentActivity.supportFragmentManager
            return DialogManager.showDialogSafely(dialog, manager, TAG)
        }
    }
}
