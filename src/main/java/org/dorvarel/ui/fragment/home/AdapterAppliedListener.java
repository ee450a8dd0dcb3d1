/*
 * No-argument callback passed with a layout to LinearLayoutAdapter.apply.
 */
package org.dorvarel.ui.fragment.home;

public interface AdapterAppliedListener {
    void applied();
}
