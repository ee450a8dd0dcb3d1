package org.dorvarel.model.local.entity.competitions;

/**
 * How a picked bet's coefficient moved since it was picked.
 */
public enum BetCoefState {
    NONE,
    EQUALS,
    INCREASED,
    DECREASED
}
