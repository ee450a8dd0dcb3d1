/*
 * Declares five reward category constants whose ordinals follow declaration order, starting with
 * BET at 0.
 */
package org.dorvarel.model.remote.api.rest.user.video;

public enum VideoRewardType {
    BET,
    OFFER,
    BET_LOST,
    BET_WON,
    BET_PLACED
}
