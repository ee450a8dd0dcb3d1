/*
 * An empty holder with no fields, so parsing into it keeps no data.
 */
package org.dorvarel.model.remote.entity.reward;

public class RewardBetlistInfo {
}
