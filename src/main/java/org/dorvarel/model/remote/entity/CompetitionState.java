/*
 * The states a competition can be in; CANCELED is a separate outcome from FINISHED.
 */
package org.dorvarel.model.remote.entity;

public enum CompetitionState {
    PENDING, STARTED, PROCESSING, FINISHED, CANCELED
}
