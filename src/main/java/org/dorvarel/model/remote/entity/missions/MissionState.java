/*
 * The mission states, which Gson parses from their exact constant names.
 */
package org.dorvarel.model.remote.entity.missions;

public enum MissionState {
    NEXT, ACTIVE, COMPLETED
}
