package org.dorvarel.ui.tour;

/**
 * Where a tour step's helper stands beside the view it points at.
 */
public enum TourHelperPosition {
    Left
}
