package org.dorvarel.ui;

/**
 * Something that can show and hide a blocking progress indicator.
 */
public interface ProgressDisplay {
    void displayProgress();

    void hideProgress();
}
