package org.dorvarel.ui.fragment.home.controller

/**
 * What the home screen shows after a video bonus request.
 */
sealed class HomeVideoBonusEvent {
    data class ShowCollectDialog(val amount: Long) : HomeVideoBonusEvent()

    data class ShowMessage(val messageResId: Int) : HomeVideoBonusEvent()
}
