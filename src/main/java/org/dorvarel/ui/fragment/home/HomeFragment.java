package org.dorvarel.ui.fragment.home;

import org.dorvarel.ui.fragment.BaseFragment;

/* PLACEHOLDER: to be written from its callers */
public class HomeFragment extends BaseFragment {
}
