package org.dorvarel.model.remote.entity.competitions

/**
 * A page of the user's competitions history; the app reads none of its fields.
 */
class CompetitionHistoryResponseModel
