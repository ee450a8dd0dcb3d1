package org.dorvarel.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a dialog only when its fragment manager can take it and no dialog with the same tag is
 * already up.
 */
object DialogManager {

    private val shownTags = HashSet<String>()

    /** True when the dialog was shown. */
    @JvmStatic
    fun showDialogSafely(dialog: DialogFragment, manager: FragmentManager, tag: String): Boolean {
        if (manager.isStateSaved || manager.isDestroyed) return false
        val existing = manager.findFragmentByTag(tag)
        if (existing != null && existing.isAdded && !existing.isRemoving) return false
        if (tag in shownTags && existing == null) {
            // The dialog went away without reporting its dismissal.
            shownTags.remove(tag)
        }
        return try {
            dialog.showNow(manager, tag)
            shownTags.add(tag)
            true
        } catch (e: IllegalStateException) {
            false
        }
    }

    @JvmStatic
    fun onDialogDismissed(tag: String) {
        shownTags.remove(tag)
    }
}
