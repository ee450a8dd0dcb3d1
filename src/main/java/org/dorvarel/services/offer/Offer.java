package org.dorvarel.services.offer;

import android.os.Bundle;

/**
 * An offer the host activity can present (a rewarded video, a timed purchase offer), following
 * the activity's lifecycle through init, pause and resume.
 */
public interface Offer {

    void init();

    /**
     * @return true when the offer was presented right away
     */
    boolean show(Bundle bundle, String placementId);

    boolean isLoaded();

    void pause();

    void resume();
}
