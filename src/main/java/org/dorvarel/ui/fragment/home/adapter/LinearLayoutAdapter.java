/*
 * Single-method contract taking a LinearLayout and an AdapterAppliedListener; implementations
 * decide when to call applied.
 */
package org.dorvarel.ui.fragment.home.adapter;

import android.widget.LinearLayout;

import org.dorvarel.ui.fragment.home.AdapterAppliedListener;

public interface LinearLayoutAdapter {

    void apply(LinearLayout linearLayout, AdapterAppliedListener listener);

}
