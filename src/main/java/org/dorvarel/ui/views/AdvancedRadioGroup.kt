/*
 * Makes a LinearLayout act as a single-choice group. addView registers each ObservedCheckable
 * child as a listener source and tracks it in order. onCheckedChanged then unchecks the others or
 * undoes an uncheck. checkedIndex reads or selects by position in that list.
 */
package org.dorvarel.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class AdvancedRadioGroup : LinearLayout, CheckedChangeListener {
    private val checkableViews: MutableList<ObservedCheckable> = mutableListOf()

    // Guards against re-entrant callbacks while toggling other items
    private var protectFromCheckedChange = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        if (child is ObservedCheckable) {
            child.setCheckedChangeListener(this)
            checkableViews.add(child)
        }

        // Keep one item checked: default to the first one
        if (checkableViews.any { it.isChecked }) return
        // This runs after every addView, so the first checkable is forced on only while none is
        // checked. Non-checkable children added to an empty list stop here.
        if (checkableViews.count() == 0) return

        checkableViews[0].setChecked(true)
    }

    override fun onCheckedChanged(sender: ObservedCheckable, checked: Boolean) {
        // Nested calls come from this method's own setChecked on other items, and ignoring them
        // keeps the state it sets.
        if (protectFromCheckedChange) return

        protectFromCheckedChange = true

        if (checked) {
            checkableViews.filter { it.isChecked && it != sender }.forEach { it.setChecked(false) }
        } else {
            // Unchecking the only checked item is reverted, so the group is never left with none
            // checked.
            sender.setChecked(true)
        }

        protectFromCheckedChange = false
    }

    var checkedIndex: Int
        get() {
            checkableViews.forEachIndexed { i, checkable ->
                if (checkable.isChecked) return i
            }

            // The result is -1 when no tracked item is checked, for example before any checkable
            // child has been added.
            return  -1
        }
        set(value) {
            checkableViews[value].setChecked(true)
        }
}
