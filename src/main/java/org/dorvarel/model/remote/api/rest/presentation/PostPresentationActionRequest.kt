/*
 * Id for PostPresentationActionInteractor: the campaign, the action kind and an optional screen
 * key.
 */
package org.dorvarel.model.remote.api.rest.presentation

data class PostPresentationActionRequest(
    val campaignId: String,
    val actionType: PresentationActionType,
    val screenKey: String?
)
