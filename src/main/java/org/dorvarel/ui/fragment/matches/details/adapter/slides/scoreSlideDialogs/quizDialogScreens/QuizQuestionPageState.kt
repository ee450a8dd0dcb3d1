/*
 * Where a page sits relative to the current page: before, at, or after.
 */
package org.dorvarel.ui.fragment.matches.details.adapter.slides.scoreSlideDialogs.quizDialogScreens

enum class QuizQuestionPageState {
    GONE,
    CURRENT,
    NEXT
}
