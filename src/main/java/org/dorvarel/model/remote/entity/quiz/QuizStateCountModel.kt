package org.dorvarel.model.remote.entity.quiz

/**
 * Quiz participation count for one state; the app reads none of its fields.
 */
class QuizStateCountModel
