package org.dorvarel.model.local.entity;

import java.util.Locale;

/**
 * The kind of a push notification and of the event stored for it.
 */
public enum NotificationType {
    FOLLOW,
    PROMO,
    CALLBACK,
    MATCH,
    MATCH_SCORE,
    MATCH_FINISHED,
    COMPETITION,
    BET,
    ACHIEVEMENT,
    LEVEL,
    REWARD,
    RATE,
    CHALLENGE,
    CHALLENGE_PRIVATE,
    CHALLENGE_PRICE,
    CHALLENGE_ACCEPT,
    ENERGY_FULL,
    MESSAGE,
    SUPPORT,
    OTHER;

    /**
     * The type named by a push's "type" value, in any case; OTHER for a missing or unknown one.
     */
    public static NotificationType fromString(String type) {
        if (type == null) {
            return OTHER;
        }
        try {
            return valueOf(type.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return OTHER;
        }
    }
}
