/*
 * Gson matches the JSON state string to these names, and unknown strings give null.
 */
package org.dorvarel.model.remote.entity.challenge;

public enum ChallengeState {
    PENDING,
    ACCEPTED,
    STARTED,
    FINISHED,
    CANCELED,
    REJECTED
}
