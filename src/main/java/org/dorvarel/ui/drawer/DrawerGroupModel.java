package org.dorvarel.ui.drawer;

import org.dorvarel.ui.drawer.adapter.DrawerListAdapter.DrawerItem;

/**
 * One drawer row: its title, its icon (a drawable resource id) and the item it stands for.
 */
public class DrawerGroupModel {
    private final String title;
    private final int iconRes;
    private final DrawerItem drawerItem;

    public DrawerGroupModel(String title, int iconRes, DrawerItem drawerItem) {
        this.title = title;
        this.iconRes = iconRes;
        this.drawerItem = drawerItem;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public DrawerItem getDrawerItem() {
        return drawerItem;
    }
}
