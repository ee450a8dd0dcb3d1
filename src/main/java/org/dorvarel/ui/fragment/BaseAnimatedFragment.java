package org.dorvarel.ui.fragment;

public abstract class BaseAnimatedFragment extends BaseFragmentWithProfileInfo {

    /** Whether the screen's view is in place, so loaded data can be laid out on it. */
    protected boolean isLoaded() {
        return getView() != null;
    }
}
