/*
 * Names the three ranking periods: day, week and month.
 */
package org.dorvarel.model.remote.entity.rank;

public enum RankType {
    DAY, WEEK, MONTH
}
