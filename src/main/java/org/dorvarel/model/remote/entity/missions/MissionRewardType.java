/*
 * The reward kinds Gson reads from the exact JSON names BETCOINS and TICKETS.
 */
package org.dorvarel.model.remote.entity.missions;

public enum MissionRewardType {
    BETCOINS,
    TICKETS
}
