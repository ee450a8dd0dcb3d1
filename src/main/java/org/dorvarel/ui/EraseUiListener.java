package org.dorvarel.ui;

/**
 * Clears what a screen shows, e.g. after its content has been used up.
 */
public interface EraseUiListener {
    void erase();
}
