package org.dorvarel.ui.fragment;

public abstract class BaseAnimatedFragment extends BaseFragmentWithProfileInfo {
}
