package org.dorvarel.ui;

/**
 * A host that lets one screen at a time decide about the back press.
 */
public interface BackPressedController {
    /**
     * Replaces the current listener.
     */
    void setOnBackPressedListener(BackPressedListener listener);

    void removeListener();

    /**
     * Goes back as if the user pressed back, without asking the listener again.
     */
    void pressBack();

    interface BackPressedListener {
        /**
         * @return true to let the host go back, false when the press has been used up here
         */
        boolean onBackPressed();
    }
}
