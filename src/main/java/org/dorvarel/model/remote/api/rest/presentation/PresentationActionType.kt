/*
 * Action kinds that PostPresentationActionInteractor maps one-to-one onto four AnalyticsApi calls.
 */
package org.dorvarel.model.remote.api.rest.presentation

enum class PresentationActionType {
    IMPRESSION,
    CLOSE,
    SKIP,
    LATER
}
