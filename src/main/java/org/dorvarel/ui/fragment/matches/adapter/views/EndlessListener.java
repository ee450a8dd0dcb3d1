/*
 * Callback whose single method asks the implementer to load data.
 */
package org.dorvarel.ui.fragment.matches.adapter.views;

public interface EndlessListener {
    void loadData();
}
