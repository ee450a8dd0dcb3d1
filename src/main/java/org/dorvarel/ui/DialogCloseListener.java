package org.dorvarel.ui;

/**
 * Told when a dialog-like screen closes, with the way it was closed.
 */
public interface DialogCloseListener<T> {
    void onClose(T closeType);
}
