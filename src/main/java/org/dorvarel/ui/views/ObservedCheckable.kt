package org.dorvarel.ui.views

/**
 * A checkable child of AdvancedRadioGroup that reports its changes to the group.
 */
interface ObservedCheckable {
    val isChecked: Boolean

    fun setChecked(checked: Boolean)

    fun setCheckedChangeListener(listener: CheckedChangeListener)
}
