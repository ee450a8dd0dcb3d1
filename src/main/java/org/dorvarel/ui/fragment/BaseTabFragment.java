package org.dorvarel.ui.fragment;

/**
 * A page inside a screen's tabs or pager. It leaves the host's menu bars to the screen that holds
 * it.
 */
public abstract class BaseTabFragment extends BaseFragment {

    public BaseTabFragment() {
        setControllingMenus(false);
    }
}
