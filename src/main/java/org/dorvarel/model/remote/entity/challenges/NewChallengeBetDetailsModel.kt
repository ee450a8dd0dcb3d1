package org.dorvarel.model.remote.entity.challenges

/**
 * The bet inside a NewChallengeBetModel; the app reads none of its fields.
 */
class NewChallengeBetDetailsModel
