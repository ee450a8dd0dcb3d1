/*
 * Wraps a single nullable screen key, so equality compares only that key.
 */
package org.dorvarel.model.remote.api.rest.presentation

data class PresentationEligibilityContext(
    val screenKey: String?
)
