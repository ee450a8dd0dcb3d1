/*
 * Callback through which an ObservedCheckable reports its new checked state, as AdvancedRadioGroup
 * receives it.
 */
package org.dorvarel.ui.views

interface CheckedChangeListener {
    fun onCheckedChanged(sender: ObservedCheckable, checked: Boolean)
}
