package org.dorvarel.ui.fragment;

/**
 * A page inside a screen's tabs or pager that needs the user's profile. Like BaseTabFragment it
 * leaves the host's menu bars to the screen that holds it.
 */
public abstract class BaseTabFragmentWithProfileInfo extends BaseFragmentWithProfileInfo {

    public BaseTabFragmentWithProfileInfo() {
        setControllingMenus(false);
    }
}
