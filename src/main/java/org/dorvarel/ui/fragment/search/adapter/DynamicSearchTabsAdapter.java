/*
 * Gives a view pager one page per element of the supplied tab list. Each page is a fresh
 * SearchTabFragment built from that element's id and titled with its tab title.
 */
package org.dorvarel.ui.fragment.search.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import org.dorvarel.ui.fragment.search.SearchTabFragment;
import org.dorvarel.ui.fragment.search.model.SearchTabsModel;

public class DynamicSearchTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * This is the caller's list itself, not a copy. Page count, fragment ids and titles all read
     * index i from it.
     */
    private ArrayList<SearchTabsModel> searchTabsModels;

    public DynamicSearchTabsAdapter(FragmentManager fm, ArrayList<SearchTabsModel> searchTabsModels) {
        super(fm);
        this.searchTabsModels = searchTabsModels;
    }

    @Override
    public SearchTabFragment getItem(int position) {
        return SearchTabFragment.newInstance(searchTabsModels.get(position).getId());
    }

    @Override
    public int getCount() {
        return searchTabsModels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return searchTabsModels.get(position).getTabTitle();
    }
}
