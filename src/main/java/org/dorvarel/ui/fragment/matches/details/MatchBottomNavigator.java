/*
 * Contract for switching between tab menu items and querying the current tab.
 */
package org.dorvarel.ui.fragment.matches.details;

import org.dorvarel.ui.TabMenuItem;

public interface MatchBottomNavigator {
    void navigate(TabMenuItem menuItem);

    boolean isEmpty();

    TabMenuItem getCurrent();
}
