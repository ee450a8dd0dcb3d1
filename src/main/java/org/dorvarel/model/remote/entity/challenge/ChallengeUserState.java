package org.dorvarel.model.remote.entity.challenge;

/**
 * A participant's state in a challenge. NOT_SET and HIDDEN are shown for a bet that has not been
 * placed or must not be revealed yet.
 */
public enum ChallengeUserState {
    Pending,
    Accepted,
    Won,
    Lost,
    Draw,
    Return,
    NOT_SET,
    HIDDEN
}
