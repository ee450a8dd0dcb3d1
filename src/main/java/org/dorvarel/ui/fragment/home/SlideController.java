/*
 * Exposes an Activity and a slideNext action, with no parameters or results.
 */
package org.dorvarel.ui.fragment.home;

import android.app.Activity;

public interface SlideController {
    Activity getActivity();

    void slideNext();
}
