/*
 * Orders search tabs so that tabs whose id appears in the favourite sport id list come first. Two
 * tabs that are both favourites, or both not, compare as 0, so a stable sort keeps their original
 * order within each group.
 */
package org.dorvarel.ui.fragment.search;

import java.util.Comparator;
import java.util.List;

import org.dorvarel.ui.fragment.search.model.SearchTabsModel;

public class SportTabDataModelComparator implements Comparator<SearchTabsModel> {

    private List<Integer> favsSportIds;

    public SportTabDataModelComparator(List<Integer> favsSportIds) {
        this.favsSportIds = favsSportIds;
    }

    @Override
    public int compare(SearchTabsModel o1, SearchTabsModel o2) {
        boolean o1Favourite = favsSportIds.contains(o1.getId());
        boolean o2Favourite = favsSportIds.contains(o2.getId());

        if(o1Favourite == o2Favourite) {
            return 0;
        }
        return o1Favourite ? -1 : 1;
    }
}
