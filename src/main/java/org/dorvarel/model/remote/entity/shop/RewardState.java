package org.dorvarel.model.remote.entity.shop;

/**
 * Whether a reward can be taken now, was already taken, or is not offered.
 */
public enum RewardState {
    AVAILABLE,
    CONSUMED,
    NOT_AVAILABLE
}
