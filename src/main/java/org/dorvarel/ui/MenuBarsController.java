package org.dorvarel.ui;

/**
 * The host's top bar title and bottom tab menu, driven by the screen on top.
 */
public interface MenuBarsController {
    void updateTitle(String title);

    void updateTabMenu(TabMenuItem item);
}
