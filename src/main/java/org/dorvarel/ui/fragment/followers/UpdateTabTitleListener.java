/*
 * Callback for replacing the title of the tab at a given position.
 */
package org.dorvarel.ui.fragment.followers;

public interface UpdateTabTitleListener {

    void updateTitle(String title, int position);
}
