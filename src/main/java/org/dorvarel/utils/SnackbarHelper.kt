/*
 * Shows short messages from any Context. The context is unwrapped to its Activity and a Snackbar
 * is anchored on that activity's content view; with no activity, an application-context Toast is
 * shown instead. The resource-id overloads resolve the string and take the same path, and
 * showShortIfForeground first checks the process lifecycle.
 */
package org.dorvarel.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.material.snackbar.Snackbar

/**
 * Short snackbars over the activity content of a context; a context without an activity gets a
 * toast instead.
 */
object SnackbarHelper {

    @JvmStatic
    fun showShort(context: Context, @StringRes messageResId: Int) {
        showShort(context, context.getString(messageResId))
    }

    @JvmStatic
    fun showShort(context: Context, message: String) {
        val root = context.findActivity()?.findViewById<View>(android.R.id.content)
        if (root == null) {
            // The application context keeps the toast from holding on to a wrapper context.
            Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
            return
        }
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show()
    }

    /** Shows nothing while the app is in the background. */
    @JvmStatic
    fun showShortIfForeground(context: Context, @StringRes messageResId: Int) {
        val state = ProcessLifecycleOwner.get().lifecycle.currentState
        // STARTED or RESUMED means at least one activity of the process is visible.
        if (!state.isAtLeast(Lifecycle.State.STARTED)) return
        showShort(context, messageResId)
    }

    @JvmStatic
    fun showShortWithAction(
        activity: Activity,
        @StringRes messageResId: Int,
        @StringRes actionLabelResId: Int,
        onAction: () -> Unit
    ) {
        // Without a content view nothing is shown and onAction never runs.
        val root = activity.findViewById<View>(android.R.id.content) ?: return
        Snackbar.make(root, messageResId, Snackbar.LENGTH_SHORT)
            .setAction(actionLabelResId) { onAction() }
            .show()
    }

    /**
     * Walks the baseContext chain and stops at the first Activity; a context that is not a
     * ContextWrapper ends the walk with null.
     */
    private fun Context.findActivity(): Activity? {
        var current: Context? = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
