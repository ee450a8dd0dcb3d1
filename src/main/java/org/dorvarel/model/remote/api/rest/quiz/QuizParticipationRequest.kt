/*
 * Pairs a quiz id with the participation body sent for it.
 */
package org.dorvarel.model.remote.api.rest.quiz

import org.dorvarel.model.remote.entity.matches.details.CreateQuizRequestModel

data class QuizParticipationRequest(
    val quizId: Long,
    val request: CreateQuizRequestModel
)
