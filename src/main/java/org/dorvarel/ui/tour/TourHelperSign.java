package org.dorvarel.ui.tour;

/**
 * What a tour step's helper shows: a pointing finger, the step number, or a side arrow.
 */
public enum TourHelperSign {
    Finger,
    Nr1,
    Side
}
