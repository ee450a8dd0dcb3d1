package org.dorvarel.model.remote.entity.challenges

/**
 * Details of one challenge; the app reads none of its fields.
 */
class V7ChallengeDetailsResponseModel
