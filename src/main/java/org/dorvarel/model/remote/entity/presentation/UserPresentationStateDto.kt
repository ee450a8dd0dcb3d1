package org.dorvarel.model.remote.entity.presentation

/**
 * The user's presentation state returned by the action calls; the app reads none of its fields.
 */
class UserPresentationStateDto
