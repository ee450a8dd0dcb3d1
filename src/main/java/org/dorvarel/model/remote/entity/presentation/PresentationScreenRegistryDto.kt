package org.dorvarel.model.remote.entity.presentation

/**
 * The presentation screen registry; the app reads none of its fields.
 */
class PresentationScreenRegistryDto
