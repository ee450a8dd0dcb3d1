package org.dorvarel.model.local.entity;

/**
 * How odds are shown to the user.
 */
public enum OddType {
    DECIMAL,
    FRACTIONAL,
    AMERICAN
}
