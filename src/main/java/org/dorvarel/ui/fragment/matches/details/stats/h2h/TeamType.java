/*
 * Two-valued enum that tells the home side apart from the away side.
 */
package org.dorvarel.ui.fragment.matches.details.stats.h2h;

public enum TeamType {
    HOME,
    AWAY
}
