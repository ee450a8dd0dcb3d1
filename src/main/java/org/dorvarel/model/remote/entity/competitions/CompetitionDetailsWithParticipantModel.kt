package org.dorvarel.model.remote.entity.competitions

/**
 * Details of a competition, with a participant's result when one is asked for; the app reads none
 * of its fields.
 */
class CompetitionDetailsWithParticipantModel
