/*
 * Callback with a single start method that takes no arguments.
 */
package org.dorvarel.ui.fragment.competitions;

public interface UnlockBetsFlowListener {
    void start();
}
