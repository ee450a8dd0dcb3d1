/*
 * Names the two days a competition can be for: today or tomorrow.
 */
package org.dorvarel.model.domain;

public enum CompetitionType {
    TODAY, TOMORROW
}
