/*
 * Participation outcomes, which Gson matches to the JSON state string by constant name.
 */
package org.dorvarel.model.remote.entity.competition;

public enum CompetitionParticipantState {
    PENDING,
    WON,
    LOST,
    CANCELED
}
