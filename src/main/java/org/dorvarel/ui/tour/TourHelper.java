package org.dorvarel.ui.tour;

/**
 * The first-bet tour as the host activity runs it: whether it is on, which steps were shown, and
 * ending it.
 */
public interface TourHelper {
    boolean isTour();

    boolean wasShown(Tour tour);

    void complete();
}
